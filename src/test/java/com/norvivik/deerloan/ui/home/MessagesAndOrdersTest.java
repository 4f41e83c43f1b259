/*
 * Exercises the message center and the order list against the server, mixing UI actions with
 * direct server calls made through post() as the stored user. Read state is checked in two ways:
 * by each row's dot visibility, and by the read_time the server returns, where 0 means unread.
 * Order paging is checked through adapter counts. The offline test switches the network and the
 * session token off and on to show that a failed page is requested again rather than skipped.
 */
package com.norvivik.deerloan.ui.home;

import static com.norvivik.deerloan.AppHelper.click;
import static com.norvivik.deerloan.AppHelper.loggedIn;
import static com.norvivik.deerloan.AppHelper.network;
import static com.norvivik.deerloan.AppHelper.opened;
import static com.norvivik.deerloan.AppHelper.post;
import static com.norvivik.deerloan.AppHelper.pull;
import static com.norvivik.deerloan.AppHelper.startApp;
import static com.norvivik.deerloan.AppHelper.toTheEnd;
import static com.norvivik.deerloan.AppHelper.waitUntil;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonElement;
import com.norvivik.deerloan.R;
import com.norvivik.deerloan.ui.common.MainActivity;
import com.norvivik.deerloan.ui.mine.LoginActivity;
import com.norvivik.deerloan.ui.mine.OrderManagerActivity;
import com.norvivik.deerloan.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessagesAndOrdersTest {

    /**
     * Builds the form body from the userid and token kept in SPUtil, so these server calls act as
     * the logged-in user.
     */
    private static String session(MainActivity main) {
        return "userid=" + SPUtil.getInstance(main).obtain("userid") + "&token=" + SPUtil.getInstance(main).obtain("token");
    }

    /**
     * Returns the visibility of a row's unread dot; the row must be laid out, or
     * findViewHolderForAdapterPosition returns null.
     */
    private static int dot(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iuml_dot).getVisibility();
    }

    /**
     * Labels each message "read" or "unread" by its read_time, in the server's order; with two
     * messages of which only the second is read, it returns "unread read".
     */
    private static String readTimes(MainActivity main) {
        StringBuilder read = new StringBuilder();
        for (JsonElement msg : post("api/Personal/message_center", session(main)).getAsJsonArray("data")) {
            read.append(msg.getAsJsonObject().get("read_time").getAsLong() == 0 ? "unread " : "read ");
        }
        return read.toString().trim();
    }

    @Test
    public void aTapMarksThatMessageReadAndMarkAllReadClearsEveryDot() {
        MainActivity main = startApp();
        // Without a login, the message entry opens LoginActivity.
        click(main.findViewById(R.id.hf_msg_layout));
        opened(main, LoginActivity.class);

        loggedIn("secret1");
        click(main.findViewById(R.id.hf_msg_layout));
        MessageCenterActivity center = opened(main, MessageCenterActivity.class);
        RecyclerView msgs = (RecyclerView) center.findViewById(R.id.mca_msgs);
        waitUntil("the messages", () -> msgs.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, dot(msgs, 0));
        assertEquals(View.VISIBLE, dot(msgs, 1));

        // Tapping row 1 must clear only that row's dot and mark only that message read on the
        // server.
        click(msgs.findViewHolderForAdapterPosition(1).itemView);
        waitUntil("the tapped message read", () -> dot(msgs, 1) == View.GONE);
        assertEquals(View.VISIBLE, dot(msgs, 0));
        assertEquals("unread read", readTimes(main));

        click(center.findViewById(R.id.mca_mark));
        // Polling row 0 is enough because row 1 is already read.
        waitUntil("all messages read", () -> dot(msgs, 0) == View.GONE);
        assertEquals("read read", readTimes(main));
    }

    /** 16 orders: the first page holds 15, the next one the last; a refresh starts again at page 1. */
    @Test
    public void ordersShowCountTotalAndPagesAlsoAfterARefresh() {
        MainActivity main = startApp();
        loggedIn("secret1");
        for (int i = 0; i < 16; i++) {
            // The amounts run 1000, 1100 and so on up to 2500, so the total is 16 × 1000 + 100 ×
            // (0 + … + 15) = 16000 + 12000 = 28000.
            post("api/personal/creaet_order", session(main) + "&product_id=1&payment_id=1&loan_amount=" + (1000 + i * 100));
        }
        click(main.findViewById(R.id.ma_mine));
        click(main.findViewById(R.id.mf_order_layout));
        OrderManagerActivity orders = opened(main, OrderManagerActivity.class);
        LRecyclerView list = (LRecyclerView) orders.findViewById(R.id.oma_orders);
        // The first page shows 15 of the orders, while the count and total below cover all 16.
        waitUntil("the orders", () -> list.getAdapter().getItemCount() == 15);
        assertEquals("16", ((TextView) orders.findViewById(R.id.oma_order_count)).getText().toString());
        assertEquals("28000", ((TextView) orders.findViewById(R.id.oma_order_amount)).getText().toString());

        // Scrolling far past the last row reaches the bottom and triggers the load-more for page
        // 2.
        list.scrollBy(0, 100000);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 16);
        // A refresh reloads page 1 and the list drops back to 15 rows, so the next load-more must
        // ask for page 2 again and not for page 3.
        list.forceToRefresh();
        waitUntil("the refresh", () -> list.getAdapter().getItemCount() == 15);
        list.scrollToPosition(0);
        // The list must settle at its top before the next scroll, so that the scroll runs from the
        // first row to the end.
        waitUntil("the list at its top", () -> !list.canScrollVertically(-1));
        list.scrollBy(0, 100000);
        waitUntil("the second page again", () -> list.getAdapter().getItemCount() == 16);
    }

    /**
     * Opened offline, both lists end their refresh, so a pull once online loads them; an order
     * page that is not loaded, offline or refused, is asked for again by the next load-more.
     */
    @Test
    public void listsOpenedOfflineLoadOnAPullAndAFailedPageIsAskedForAgain() {
        MainActivity main = startApp();
        // The phone number is kept to log in again on the server further down.
        String phone = loggedIn("secret1");
        for (int i = 0; i < 16; i++) {
            post("api/personal/creaet_order", session(main) + "&product_id=1&payment_id=1&loan_amount=1000");
        }
        network(false);
        click(main.findViewById(R.id.hf_msg_layout));
        MessageCenterActivity center = opened(main, MessageCenterActivity.class);
        RecyclerView msgs = (RecyclerView) center.findViewById(R.id.mca_msgs);
        // With the network off, opening the message center shows the network toast at once.
        assertEquals("网络不可用", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.ma_mine));
        click(main.findViewById(R.id.mf_order_layout));
        OrderManagerActivity orders = opened(main, OrderManagerActivity.class);
        LRecyclerView list = (LRecyclerView) orders.findViewById(R.id.oma_orders);

        network(true);
        pull(msgs);
        // 18 is this account's 2 messages plus one for each of the 16 orders created above.
        waitUntil("the messages, one more for each order", () -> msgs.getAdapter().getItemCount() == 18);
        pull(list);
        waitUntil("the orders", () -> list.getAdapter().getItemCount() == 15);

        network(false);
        // The offline load-more fails with a toast, and the later load-more calls must ask for
        // that same page.
        toTheEnd(list);
        assertEquals("网络连接不可用", ShadowToast.getTextOfLatestToast());
        network(true);
        // A login elsewhere ends this session: the page is refused until the user logs in again.
        String token = post("api/Login/login", "phone=" + phone + "&logintype=1&password=secret1")
                .getAsJsonObject("data").get("token").getAsString();
        // The new token is held back and not yet stored, so the app still sends the old token and
        // this page is refused.
        toTheEnd(list);
        waitUntil("the refusal", () -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // Storing the new token lets the next load-more fetch page 2, which brings the list to 16
        // rows.
        SPUtil.getInstance(main).put("token", token);
        toTheEnd(list);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 16);
    }
}
