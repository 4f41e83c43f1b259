/*
 * Checks the loan tab's list: the type filter panel, paging in pages of 20 that keep the filter,
 * and recovery after a failed load-more or refresh. network() switches the device connection and
 * backend() switches whether the server can be reached, and the two failures show different
 * toasts. The second test turns the backend back on in a finally block, so a failed assertion does
 * not leave it off for later tests.
 */
package com.norvivik.deerloan.ui.loan;

import static com.norvivik.deerloan.AppHelper.backend;
import static com.norvivik.deerloan.AppHelper.click;
import static com.norvivik.deerloan.AppHelper.network;
import static com.norvivik.deerloan.AppHelper.pull;
import static com.norvivik.deerloan.AppHelper.startApp;
import static com.norvivik.deerloan.AppHelper.toTheEnd;
import static com.norvivik.deerloan.AppHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvivik.deerloan.R;
import com.norvivik.deerloan.ui.common.MainActivity;
import com.norvivik.deerloan.ui.home.LoanDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoanFragmentTest {

    /**
     * 25 of the 50 loans are of the type "信用贷": its first page holds 20 and the next page the
     * other 5; a next page without the filter would hold 20 more.
     */
    @Test
    public void aChosenFilterReloadsTheListAndTheNextPageKeepsIt() {
        MainActivity main = startApp();
        click(main.findViewById(R.id.ma_loan));
        RecyclerView loans = main.findViewById(R.id.lf_loans);
        // The first page, with no filter, holds 20 of the 50 loans.
        waitUntil("the loan list", () -> loans.getAdapter().getItemCount() == 20);

        click(main.findViewById(R.id.lf_type_select_layout));
        View panel = main.findViewById(R.id.lf_where_layout);
        assertEquals(View.VISIBLE, panel.getVisibility());
        RecyclerView types = main.findViewById(R.id.lf_type);
        // Position 1 of the type list is the type that the selection label must show; choosing it
        // hides the panel at once.
        click(types.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("信用贷", ((TextView) main.findViewById(R.id.lf_type_select)).getText().toString());
        waitUntil("the filtered first page", () -> loans.getAdapter().getItemCount() == 20);

        // Scrolling far past the last row triggers the load-more for the filtered page 2.
        loans.scrollBy(0, 100000);
        waitUntil("the second page", () -> loans.getAdapter().getItemCount() > 20);
        assertEquals(25, loans.getAdapter().getItemCount());

        // Clicks whichever row is first on screen after the scroll, because the rows at the top
        // may have been recycled.
        click(loans.findViewHolderForAdapterPosition(loans.getChildAdapterPosition(loans.getChildAt(0))).itemView);
        assertEquals(LoanDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A page not loaded, offline or with the backend out of reach, is the one the next load-more
     * asks for; a failed refresh ends, so a pull once the backend is back reloads the list.
     */
    @Test
    public void aFailedPageIsAskedForAgainAndAFailedRefreshLetsAPullReload() {
        MainActivity main = startApp();
        click(main.findViewById(R.id.ma_loan));
        RecyclerView loans = main.findViewById(R.id.lf_loans);
        waitUntil("the loan list", () -> loans.getAdapter().getItemCount() == 20);

        network(false);
        toTheEnd(loans);
        // Offline, the load-more shows the connection toast; with the network on but the server
        // out of reach, the next attempt shows a different toast.
        assertEquals("网络连接不可用", ShadowToast.getTextOfLatestToast());
        network(true);
        try {
            backend(false);
            toTheEnd(loans);
            waitUntil("the failed page", () -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
            backend(true);
            toTheEnd(loans);
            waitUntil("the second page", () -> loans.getAdapter().getItemCount() > 20);
            // 40 is 20 plus a full second page, which shows that the failed page 2 was requested
            // again and not skipped for page 3.
            assertEquals(40, loans.getAdapter().getItemCount());

            backend(false);
            loans.scrollToPosition(0);
            waitUntil("the list at its top", () -> !loans.canScrollVertically(-1));
            // The toast count is saved because the refresh failure's text is not pinned down, so
            // any new toast marks the failed refresh.
            int shown = ShadowToast.shownToastCount();
            pull(loans);
            waitUntil("the failed refresh", () -> ShadowToast.shownToastCount() > shown);
        } finally {
            backend(true);
        }
        pull(loans);
        // After the reload, the list holds only page 1 again, which is 20 rows.
        waitUntil("the list again", () -> loans.getAdapter().getItemCount() == 20);
    }
}
