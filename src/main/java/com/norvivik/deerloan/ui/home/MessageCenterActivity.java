/*
 * Lists the user's messages in a pull-to-refresh list and marks them read, either one at a time by
 * tapping a message or all at once with the mark button. Each refresh asks the presenter for every
 * message using the stored userid and token, then replaces the list contents. Marking read is a
 * separate request. When it succeeds, the activity posts a "read" event on the default EventBus,
 * and its own changeUI subscriber sets read_time on the matching messages and redraws. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy, so it receives events
 * only while it exists.
 */
package com.norvivik.deerloan.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norvivik.deerloan.R;
import com.norvivik.deerloan.api.HttpHelper;
import com.norvivik.deerloan.api.IView;
import com.norvivik.deerloan.beans.CommonBean;
import com.norvivik.deerloan.beans.MsgBean;
import com.norvivik.deerloan.presenter.IPresenter;
import com.norvivik.deerloan.presenter.PresenterImp;
import com.norvivik.deerloan.ui.common.BaseActivity;
import com.norvivik.deerloan.ui.mine.LoginActivity;
import com.norvivik.deerloan.utils.EventUtils;
import com.norvivik.deerloan.utils.NetworkUtil;
import com.norvivik.deerloan.utils.SPUtil;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageCenterActivity extends BaseActivity {

    @BindView(R.id.mca_back_layout)
    LinearLayout mcaBackLayout;
    @BindView(R.id.mca_mark)
    TextView mcaMark;
    @BindView(R.id.mca_msgs)
    LRecyclerView mcaMsgs;

    private IPresenter presenter;
    /**
     * Draws each message. msgsLRAdapter wraps it and is the adapter set on the list, so every data
     * change notifies both.
     */
    private CommonAdapter<MsgBean.DataBean> msgsCAdapter;
    private LRecyclerViewAdapter msgsLRAdapter;
    /**
     * Backing list shared by the adapter, the item click handler and changeUI; it is cleared and
     * refilled in place, never replaced.
     */
    private List<MsgBean.DataBean> msgs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unread_message);
        ButterKnife.bind(this);
        // Registering here puts the subscriber in place before any tap can send a mark-read
        // request.
        EventBus.getDefault().register(this);
        initViews();
    }

    private void initViews() {
        presenter = new PresenterImp(this);
        msgsCAdapter = new CommonAdapter<MsgBean.DataBean>(this, R.layout.item_uma_msg_layout, msgs) {
            @Override
            protected void convert(ViewHolder holder, MsgBean.DataBean dataBean, int position) {
                Log.e("dais", "convert: " + dataBean.toString());
                // Image paths are relative and are appended to HttpHelper.baseUrl.
                Glide.with(MessageCenterActivity.this).load(HttpHelper.baseUrl + dataBean.getTitle_img()).into((ImageView) holder.getView(R.id.iuml_logo));
                // A read_time of 0 means unread and shows the dot; changeUI sets it to 1, which
                // hides the dot on the next redraw.
                holder.setText(R.id.iuml_title, dataBean.getTitle())
                        .setVisible(R.id.iuml_dot, dataBean.getRead_time() == 0)
                        .setText(R.id.iuml_content, dataBean.getContent());
            }
        };
        msgsLRAdapter = new LRecyclerViewAdapter(msgsCAdapter);

        mcaMsgs.setLayoutManager(new LinearLayoutManager(this));
        mcaMsgs.setOnRefreshListener(() -> refresh());
        mcaMsgs.setAdapter(msgsLRAdapter);

        msgsLRAdapter.setOnItemClickListener((view, position) -> {
            // A tap marks the tapped message read by its id; the "read" event then hides its dot.
            markMsgRead(String.valueOf(msgs.get(position).getId()));
        });
        // There is no paging, so each successful refresh replaces the whole list.
        mcaMsgs.setLoadMoreEnabled(false);
        // The list gets data only through refresh(), which is the refresh listener set above.
        mcaMsgs.forceToRefresh();
    }

    private void refresh() {
        // No request is sent without a network or without a stored userid and token, and the
        // refresh ends at once. Missing credentials open the login screen instead.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mcaMsgs.refreshComplete(15);
        } else if (TextUtils.isEmpty(SPUtil.getInstance(this).obtain("userid")) || TextUtils.isEmpty(SPUtil.getInstance(this).obtain("token"))) {
            LoginActivity.actionStart(this);
            mcaMsgs.refreshComplete(15);
        } else {
            presenter.obtainAllMsg(SPUtil.getInstance(this).obtain("userid"), SPUtil.getInstance(this).obtain("token"), new IView<MsgBean>() {
                @Override
                public void onSuccess(MsgBean msgBean) {
                    // Clearing first means messages missing from the new response drop out instead
                    // of piling up on the old ones.
                    msgs.clear();
                    msgs.addAll(msgBean.getData());
                    msgsCAdapter.notifyDataSetChanged();
                    msgsLRAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(String message) {
                    Toast.makeText(MessageCenterActivity.this, message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("dais", "onError: " + e.getMessage());
                    Toast.makeText(MessageCenterActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                    // onError ends the refresh itself, as onComplete does on the normal path.
                    mcaMsgs.refreshComplete(15);
                }

                @Override
                public void onComplete() {
                    mcaMsgs.refreshComplete(15);
                }
            });
        }
    }

    @OnClick({R.id.mca_back_layout, R.id.mca_mark})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mca_back_layout:
                finish();
                break;
            case R.id.mca_mark:
                // "-1" stands for all messages
                markMsgRead("-1");
                break;
        }
    }

    /**
     * Uses the same network and credential checks as refresh, but has no refresh indicator to end.
     * msgid is either one message's id or "-1" for all.
     */
    private void markMsgRead(String msgid) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(SPUtil.getInstance(this).obtain("userid")) || TextUtils.isEmpty(SPUtil.getInstance(this).obtain("token"))) {
            LoginActivity.actionStart(this);
        } else {
            presenter.markMsgRead(SPUtil.getInstance(this).obtain("userid"), SPUtil.getInstance(this).obtain("token"), msgid, new IView<CommonBean>() {
                @Override
                public void onSuccess(CommonBean commonBean) {
                    // The list is not touched here; the event carries msgid as its position, and
                    // changeUI applies it.
                    EventBus.getDefault().post(new EventUtils("read", msgid, ""));
                }

                @Override
                public void onFailed(String message) {
                    Toast.makeText(MessageCenterActivity.this, message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(MessageCenterActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Receives every EventUtils posted to the default bus, not only the ones this screen posts.
     */
    @Subscribe
    public void changeUI(EventUtils eu) {
        String action = eu.getAction();
        String position = eu.getPosition();
        // Example: ("read", "42") sets read_time to 1 on the message whose id is 42, and ("read",
        // "-1") marks every loaded message.
        if (TextUtils.equals("read", action) && !TextUtils.equals("-1", position)) {
            for (MsgBean.DataBean db : msgs) {
                if (TextUtils.equals(position, String.valueOf(db.getId()))) {
                    db.setRead_time(1);
                }
            }
        }
        if (TextUtils.equals("read", action) && TextUtils.equals("-1", position)) {
            for (MsgBean.DataBean db : msgs) {
                db.setRead_time(1);
            }
        }
        // Runs for any event, so an action other than "read" changes no data but still triggers a
        // redraw.
        msgsCAdapter.notifyDataSetChanged();
        msgsLRAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity whose views are gone.
        EventBus.getDefault().unregister(this);
    }
}
