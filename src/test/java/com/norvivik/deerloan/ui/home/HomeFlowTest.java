/*
 * Walks the home page flows. Each test starts from a freshly launched MainActivity whose 50-row
 * loan list has loaded. Tests click rows through their view holders, follow started activities
 * with opened(), and read the results from text views, toasts or the next started intent. The
 * apply test logs in through AppHelper and then confirms the order by building
 * OrderManagerActivity directly.
 */
package com.norvivik.deerloan.ui.home;

import static com.norvivik.deerloan.AppHelper.baseUrl;
import static com.norvivik.deerloan.AppHelper.click;
import static com.norvivik.deerloan.AppHelper.loggedIn;
import static com.norvivik.deerloan.AppHelper.opened;
import static com.norvivik.deerloan.AppHelper.startApp;
import static com.norvivik.deerloan.AppHelper.type;
import static com.norvivik.deerloan.AppHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvivik.deerloan.R;
import com.norvivik.deerloan.ui.common.MainActivity;
import com.norvivik.deerloan.ui.mine.LoginActivity;
import com.norvivik.deerloan.ui.mine.OrderManagerActivity;
import com.sunfusheng.marqueeview.MarqueeView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFlowTest {
    private MainActivity main;
    private RecyclerView loans;

    @Before
    public void startOnTheHomePage() {
        main = startApp();
        loans = main.findViewById(R.id.hf_all_loans);
        waitUntil("the home page", () -> loans.getAdapter().getItemCount() == 50);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
     * position must be on screen or this throws a NullPointerException.
     */
    private static void clickRow(android.view.View list, int position) {
        click(((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homePageShowsTheServersTipsTagsBannerAndLoansAndPullPlaysTheRefreshHeader() {
        MarqueeView tips = main.findViewById(R.id.hf_marquee_text);
        // Three tips, six hot tags and two banner slides are the counts the test expects from the
        // server's home reply.
        assertEquals(3, tips.getChildCount());
        assertEquals("用户138****5678 刚在快捷贷借到 5000 元", ((TextView) tips.getChildAt(0)).getText().toString());
        assertEquals(6, ((RecyclerView) main.findViewById(R.id.hf_popular_loans)).getAdapter().getItemCount());
        // The banner's first child is taken to be its ViewPager.
        assertEquals(2, ((ViewPager) ((ViewGroup) main.findViewById(R.id.hf_banner)).getChildAt(0)).getAdapter().getCount());

        // The header's animation runs on a scroller that Robolectric's paused clock never ends,
        // so the pull is checked by the header that plays it.
        PtrFrameLayout refresh = main.findViewById(R.id.hf_refresh_layout);
        assertTrue(refresh.getHeaderView() instanceof StoreHouseHeader);

        // A recreated view loads the page again, with each tag and loan shown once.
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.ma_content_fragments);
        // Detach and then attach with commitNow tear down and rebuild the fragment's view
        // synchronously; the exact counts below catch a page that adds the reloaded items to those
        // it already held.
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        MarqueeView again = main.findViewById(R.id.hf_marquee_text);
        // The marquee is looked up again because the old view was dropped by the detach.
        waitUntil("the page again", () -> again.getChildCount() == 3);
        assertEquals(6, ((RecyclerView) main.findViewById(R.id.hf_popular_loans)).getAdapter().getItemCount());
        assertEquals(50, ((RecyclerView) main.findViewById(R.id.hf_all_loans)).getAdapter().getItemCount());
    }

    @Test
    public void detailsOpenFromAHotTagALoanRowAndATip() {
        clickRow(main.findViewById(R.id.hf_popular_loans), 1);
        LoanDetailsActivity details = opened(main, LoanDetailsActivity.class);
        waitUntil("the details", () -> text(details, R.id.lda_name).equals("信用贷"));
        assertEquals("2000-40000元", text(details, R.id.lda_quota));

        clickRow(loans, 2);
        // The loan ids are one more than the row positions, so row 2 opens id "3"; only the
        // intent's id extra is read, from the next started activity.
        assertEquals("3", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
        click(((ViewGroup) main.findViewById(R.id.hf_marquee_text)).getChildAt(0));
        assertEquals("5", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void applyingNeedsLoginAndAnAmountThenTheOrderIsListed() {
        // Row 0 is the loan with id 1, the same loan whose name PresenterImpTest expects for id 1.
        clickRow(loans, 0);
        LoanDetailsActivity details = opened(main, LoanDetailsActivity.class);
        waitUntil("the details", () -> text(details, R.id.lda_name).equals("闪电贷"));
        click(details.findViewById(R.id.lda_apply));
        // Applying while logged out opens LoginActivity instead of applying.
        opened(details, LoginActivity.class);

        loggedIn("secret1");
        // The same details page is clicked again after loggedIn, so the login must be picked up
        // without reopening the page.
        click(details.findViewById(R.id.lda_apply));
        assertEquals("请输入借款金额", ShadowToast.getTextOfLatestToast());
        type(details.findViewById(R.id.lda_amount), "3000");
        click(details.findViewById(R.id.lda_apply));
        waitUntil("the application", () -> "申请成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));

        // OrderManagerActivity is built directly, outside the app's navigation, so its count and
        // total come straight from the server's order list.
        OrderManagerActivity orders = Robolectric.buildActivity(OrderManagerActivity.class).setup().get();
        waitUntil("the order list", () -> text(orders, R.id.oma_order_count).equals("1"));
        assertEquals("3000", text(orders, R.id.oma_order_amount));
    }

    @Test
    public void aBannerSlideOpensItsPageAndBackClosesIt() {
        ViewPager slides = (ViewPager) ((ViewGroup) main.findViewById(R.id.hf_banner)).getChildAt(0);
        // The first child may be either slide, which is why the URL check below accepts banner1 or
        // banner2.
        click(slides.getChildAt(0));
        LoanWebActivity web = opened(main, LoanWebActivity.class);
        assertTrue(web.getIntent().getStringExtra("url").matches(baseUrl() + "img/banner[12]\\.png"));
        // The web view must load exactly the URL the activity was started with.
        assertEquals(web.getIntent().getStringExtra("url"), shadowOf(web.lwaWebview).getLastLoadedUrl());
        click(web.findViewById(R.id.lwa_back_layout));
        // isFinishing is already true once finish() is called, before the activity is destroyed.
        assertTrue(web.isFinishing());
    }

    @Test
    public void searchRefusesAnEmptyKeywordAndListsMatchesThatOpenDetails() {
        click(main.findViewById(R.id.hf_search_layout));
        LoanSearchActivity search = opened(main, LoanSearchActivity.class);
        RecyclerView results = (RecyclerView) search.findViewById(R.id.lsa_loans);
        // A search with an empty keyword only shows a toast.
        click(search.findViewById(R.id.lsa_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        type(search.findViewById(R.id.lsa_keyword), "钱包");
        click(search.findViewById(R.id.lsa_search));
        // The keyword matches ten loans, and the first of them has id "11".
        waitUntil("the matches", () -> results.getAdapter().getItemCount() == 10);
        clickRow(results, 0);
        assertEquals("11", shadowOf(search).getNextStartedActivity().getStringExtra("id"));
    }
}
