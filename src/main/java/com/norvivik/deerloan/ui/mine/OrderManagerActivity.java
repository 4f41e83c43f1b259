/*
 * Shows the signed-in user's orders as a paged list, with an order count and an amount taken from
 * the first page. Pull-to-refresh fetches page 1 and replaces the rows, and reaching the end of
 * the list fetches the next page and appends its rows. Both paths first check the network and the
 * stored userid and token, and open the login screen instead when either value is empty. The
 * orders list is the row data for CommonAdapter, which LRecyclerViewAdapter wraps to add the
 * refresh header and loading footer. The page counter is shared by both paths.
 */
package com.norvivik.deerloan.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norvivik.deerloan.R;
import com.norvivik.deerloan.api.HttpHelper;
import com.norvivik.deerloan.api.IView;
import com.norvivik.deerloan.beans.OrderBean;
import com.norvivik.deerloan.presenter.IPresenter;
import com.norvivik.deerloan.presenter.PresenterImp;
import com.norvivik.deerloan.ui.common.BaseActivity;
import com.norvivik.deerloan.utils.NetworkUtil;
import com.norvivik.deerloan.utils.SPUtil;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.util.RecyclerViewStateUtils;
import com.github.jdsjlzx.view.LoadingFooter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderManagerActivity extends BaseActivity {

    @BindView(R.id.oma_order_count)
    TextView omaOrderCount;
    @BindView(R.id.oma_order_amount)
    TextView omaOrderAmount;
    @BindView(R.id.oma_orders)
    LRecyclerView omaOrders;
    /**
     * The same list object is handed to ordersCAdapter at creation and only changed in place with
     * clear and addAll, so the adapter always renders its current contents.
     */
    private List<OrderBean.DataBean.HistoryBean> orders = new ArrayList<>();
    private CommonAdapter<OrderBean.DataBean.HistoryBean> ordersCAdapter;
    private LRecyclerViewAdapter ordersLRAdapter;
    /**
     * Last page number asked for. Refresh sets it back to 1, and load-more raises it before each
     * request.
     */
    private int page = 1;
    /**
     * Sent as the page size in every request and also passed to the footer and to refreshComplete.
     */
    private final int PAGESIZE = 15;
    private IPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manager);
        // Must run after setContentView so the bound views exist before initViews uses omaOrders.
        ButterKnife.bind(this);
        initViews();
    }

    @OnClick(R.id.oma_back_layout)
    public void onClick(View view){
        // Only the back layout is wired to this handler, so any other id falls through and does
        // nothing.
        switch (view.getId()){
            case R.id.oma_back_layout:
                finish();
                break;
        }
    }

    private void initViews() {
        presenter = new PresenterImp(this);
        ordersCAdapter = new CommonAdapter<OrderBean.DataBean.HistoryBean>(this,R.layout.item_oma_order_layout,orders) {
            @Override
            protected void convert(ViewHolder holder, OrderBean.DataBean.HistoryBean historyBean, int position) {
                Glide.with(OrderManagerActivity.this).
                        load(HttpHelper.baseUrl + historyBean.getImg()).
                        into((ImageView) holder.getView(R.id.iocl_logo));
                holder.setText(R.id.iocl_name,historyBean.getName())
                .setText(R.id.iocl_time,historyBean.getCreate_time())
                .setText(R.id.iocl_amount,historyBean.getMoney())
                .setText(R.id.iocl_status,historyBean.getStatus());
            }
        };
        // The list is given this wrapper rather than ordersCAdapter, so every change must be
        // notified on both adapters.
        ordersLRAdapter = new LRecyclerViewAdapter(ordersCAdapter);
        omaOrders.setLayoutManager(new LinearLayoutManager(this));
        omaOrders.setOnRefreshListener(() -> refresh());
        omaOrders.setOnLoadMoreListener(() -> loadmore());
        omaOrders.setAdapter(ordersLRAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.vertical_divider)
                .setPadding(R.dimen.vertical_divider)
                .setColorResource(R.color.linecolor)
                .build();
        omaOrders.addItemDecoration(divider);

        // Starts a refresh as soon as the list is set up, so the first page is requested when the
        // screen opens.
        omaOrders.forceToRefresh();
    }

    private void loadmore() {
        // A footer already showing Loading means a load-more is in flight, so a second trigger
        // returns without asking for the same page twice.
        LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(omaOrders);
        if (state == LoadingFooter.State.Loading ){
            return;
        }
        // The footer is set to Loading before the checks below. Every branch that sends no request
        // sets it back to Normal, so the footer never stays stuck.
        RecyclerViewStateUtils.setFooterViewState(OrderManagerActivity.this, omaOrders,
                PAGESIZE, LoadingFooter.State.Loading, null);
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this,"网络连接不可用",Toast.LENGTH_SHORT).show();
            RecyclerViewStateUtils.setFooterViewState(omaOrders, LoadingFooter.State.Normal);
        } else {
            if (TextUtils.isEmpty(SPUtil.getInstance(this).obtain("userid"))
                    || TextUtils.isEmpty(SPUtil.getInstance(this).obtain("token"))) {
                LoginActivity.actionStart(this);
                RecyclerViewStateUtils.setFooterViewState(omaOrders, LoadingFooter.State.Normal);
            } else {
                // Raised before the request is sent and lowered again when it fails, so the next
                // load-more asks for the same page.
                page++;

                presenter.obtainOrders(SPUtil.getInstance(this).obtain("userid"),
                        SPUtil.getInstance(this).obtain("token"),
                        String.valueOf(page),
                        String.valueOf(PAGESIZE), new IView<OrderBean>() {
                            @Override
                            public void onSuccess(OrderBean orderBean) {
                                // Row count before appending. For example, 15 rows plus a page of
                                // 15 gives notifyItemRangeInserted(15, 15). A null history gives a
                                // count of 0.
                                int lastIndex = orders.size();
                                // A null history adds no rows, as in refresh.
                                if (orderBean.getData().getHistory() != null)
                                    orders.addAll(orderBean.getData().getHistory());
                                ordersCAdapter.notifyItemRangeInserted(lastIndex,orders.size() - lastIndex);
                                RecyclerViewStateUtils.setFooterViewState(omaOrders,
                                        LoadingFooter.State.Normal);
                                // The wrapper is notified as well because the header and footer
                                // shift the adapter positions the list sees.
                                ordersLRAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailed(String message) {
                                page--;
                                Toast.makeText(OrderManagerActivity.this,message,Toast.LENGTH_SHORT).show();
                                RecyclerViewStateUtils.setFooterViewState(omaOrders,
                                        LoadingFooter.State.Normal);
                            }

                            @Override
                            public void onError(Throwable e) {
                                page--;
                                Toast.makeText(OrderManagerActivity.this,"网络连接异常",Toast.LENGTH_SHORT).show();
                                RecyclerViewStateUtils.setFooterViewState(omaOrders,
                                        LoadingFooter.State.Normal);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }
    }

    private void refresh() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this,"网络不可用",Toast.LENGTH_SHORT).show();
            // Ends the refresh header even though no request is sent.
            omaOrders.refreshComplete(PAGESIZE);
        } else {
            if (TextUtils.isEmpty(SPUtil.getInstance(this).obtain("userid"))
                    || TextUtils.isEmpty(SPUtil.getInstance(this).obtain("token"))) {
                LoginActivity.actionStart(this);
                omaOrders.refreshComplete(PAGESIZE);
            } else {
                // Asks for page 1 and resets page, so the next load-more asks for page 2.
                page = 1;
                presenter.obtainOrders(SPUtil.getInstance(this).obtain("userid"),
                        SPUtil.getInstance(this).obtain("token"),
                        "1",
                        String.valueOf(PAGESIZE), new IView<OrderBean>() {
                            @Override
                            public void onSuccess(OrderBean orderBean) {
                                // Count and amount are updated on every successful refresh, even
                                // when the history is null.
                                omaOrderCount.setText(String.valueOf(orderBean.getData().getCount()));
                                // The amount field shows the total amount of the user's orders.
                                omaOrderAmount.setText(orderBean.getData().getAmount());
                                // With a null history, the rows already shown stay in place rather
                                // than being cleared.
                                if (orderBean.getData().getHistory() != null) {
                                    orders.clear();
                                    orders.addAll(orderBean.getData().getHistory());
                                    ordersCAdapter.notifyDataSetChanged();
                                    ordersLRAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onFailed(String message) {
                                Toast.makeText(OrderManagerActivity.this,message,Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("dais", "onError: " + e.toString());
                                Toast.makeText(OrderManagerActivity.this,"网络连接异常",Toast.LENGTH_SHORT).show();
                                // onError ends the refresh itself. On the success path, onComplete
                                // does it instead.
                                omaOrders.refreshComplete(PAGESIZE);
                            }

                            @Override
                            public void onComplete() {
                                omaOrders.refreshComplete(PAGESIZE);
                            }
                        });
            }
        }
    }
    /**
     * Starts the screen with no extras, because all of its data comes from the network and the
     * stored userid and token.
     */
    public static void actionStart(Context context){
        Intent intent = new Intent(context,OrderManagerActivity.class);
        context.startActivity(intent);
    }
}
