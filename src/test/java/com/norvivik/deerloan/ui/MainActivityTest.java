/*
 * Checks MainActivity's bottom tabs and its exit. Selection is read from each tab label's text
 * colour, compared with R.color.textfocus, and the current page is read from the one visible
 * fragment in the support fragment manager. The double-back exit is checked with Robolectric
 * shadows that report the latest toast and whether the process was killed.
 */
package com.norvivik.deerloan.ui;

import static com.norvivik.deerloan.AppHelper.click;
import static com.norvivik.deerloan.AppHelper.startApp;
import static com.norvivik.deerloan.AppHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norvivik.deerloan.R;
import com.norvivik.deerloan.ui.common.MainActivity;
import com.norvivik.deerloan.ui.home.HomeFragment;
import com.norvivik.deerloan.ui.loan.LoanFragment;
import com.norvivik.deerloan.ui.mine.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the one visible fragment, or null if no fragment is visible; the assertion fails as
     * soon as a second visible fragment appears, while hidden fragments may stay added.
     */
    private static Fragment shown(MainActivity activity) {
        Fragment visible = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertEquals("one page at a time", null, visible);
                visible = f;
            }
        }
        return visible;
    }

    /**
     * Each of the three tabs must have the focus colour exactly when it is the selected one, so a
     * tab that stays highlighted after a switch also fails.
     */
    private static void assertSelected(MainActivity activity, int selected) {
        int focus = ContextCompat.getColor(activity, R.color.textfocus);
        for (int tab : new int[]{R.id.ma_home, R.id.ma_loan, R.id.ma_mine}) {
            assertEquals(tab == selected, ((TextView) activity.findViewById(tab)).getCurrentTextColor() == focus);
        }
    }

    @Test
    public void startShowsTheHomeTabSelectedAndTheHomePageFromTheServer() {
        MainActivity activity = startApp();
        assertSelected(activity, R.id.ma_home);
        assertTrue(shown(activity) instanceof HomeFragment);
        RecyclerView loans = activity.findViewById(R.id.hf_all_loans);
        // The count is polled because the server's reply of 50 loans arrives after startApp
        // returns.
        waitUntil("the home loan list", () -> loans.getAdapter().getItemCount() == 50);
    }

    @Test
    public void tabsSwitchPagesAndBackTwiceExits() {
        MainActivity activity = startApp();
        click(activity.findViewById(R.id.ma_loan));
        assertSelected(activity, R.id.ma_loan);
        assertTrue(shown(activity) instanceof LoanFragment);
        click(activity.findViewById(R.id.ma_mine));
        assertSelected(activity, R.id.ma_mine);
        assertTrue(shown(activity) instanceof MineFragment);
        click(activity.findViewById(R.id.ma_home));
        assertSelected(activity, R.id.ma_home);
        assertTrue(shown(activity) instanceof HomeFragment);

        // Cleared first so that a kill recorded by an earlier test cannot make the checks below
        // pass.
        ShadowProcess.clearKilledProcesses();
        activity.onBackPressed();
        assertEquals("再按一次返回键退出程序", ShadowToast.getTextOfLatestToast());
        // The first back press only shows the toast; the second press, made right after it, must
        // kill the process.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        activity.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
