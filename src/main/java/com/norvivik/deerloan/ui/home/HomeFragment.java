/*
 * Builds the home screen: it inflates the layout, binds its views, sets up a pull-down header, a
 * horizontal hot-tag row and a vertical loan list, then makes one presenter request whose success
 * fills the marquee, both lists and the banner. Both lists are field-owned and refilled in place,
 * so each adapter keeps showing the same list object. Taps on list items, marquee lines and banner
 * slides open detail or web screens by the tapped item's id or image URL. The fragment is
 * registered with EventBus from attach to destroy, and the marquee flips only between onStart and
 * onStop.
 */
package com.norvivik.deerloan.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norvivik.deerloan.R;
import com.norvivik.deerloan.api.HttpHelper;
import com.norvivik.deerloan.api.IView;
import com.norvivik.deerloan.beans.HomeBean;
import com.norvivik.deerloan.presenter.IPresenter;
import com.norvivik.deerloan.presenter.PresenterImp;
import com.norvivik.deerloan.ui.mine.LoginActivity;
import com.norvivik.deerloan.utils.DeviceUtil;
import com.norvivik.deerloan.utils.EventUtils;
import com.norvivik.deerloan.utils.SPUtil;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends Fragment {

    @BindView(R.id.hf_msg_dot)
    ImageView hfMsgDot;
    @BindView(R.id.hf_marquee_text)
    MarqueeView hfMarqueeText;
    @BindView(R.id.hf_refresh_layout)
    PtrFrameLayout hfRefreshLayout;
    @BindView(R.id.hf_popular_loans)
    RecyclerView hfPopularLoans;
    @BindView(R.id.hf_banner)
    Banner hfBanner;
    @BindView(R.id.hf_quota_layout)
    LinearLayout hfQuotaLayout;
    @BindView(R.id.hf_loans_layout)
    LinearLayout hfLoansLayout;
    @BindView(R.id.hf_nonet)
    ImageView hfNonet;
    @BindView(R.id.hf_all_loans)
    LRecyclerView hfAllLoans;
    /**
     * Replaced each time the view is created, because initViews runs from onCreateView.
     */
    private IPresenter presenter;
    private CommonAdapter<HomeBean.DataBean.LoanListBean> allsCAdapter;
    private CommonAdapter<HomeBean.DataBean.HotTagBean> popularsCAdapter;
    /**
     * Wraps allsCAdapter; this wrapper, not the inner adapter, is what hfAllLoans displays.
     */
    private LRecyclerViewAdapter allsLRAdapter;

    /**
     * The two adapters hold these exact list instances, so the lists are only ever refilled and
     * never reassigned.
     */
    private List<HomeBean.DataBean.HotTagBean> populars = new ArrayList<>();
    private List<HomeBean.DataBean.LoanListBean> alls = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come first: initViews and every callback below read the bound view fields.
        ButterKnife.bind(this, view);
        initViews();

        return view;
    }

    private void initViews() {
        // Both setup calls run before the request, so the adapters already exist when onSuccess
        // notifies them.
        initRefreshLayout();
        initOthers();
        presenter = new PresenterImp(getActivity());
        presenter.obtainHomeDatas(new IView<HomeBean>() {
            @Override
            public void onSuccess(HomeBean homeBean) {
                // initMarquee tolerates a null tip list; the other getters below are used without
                // a null check.
                initMarquee(homeBean.getData().getTipMsg());
                // The lists outlive the view, so a recreated view's request replaces their items
                // rather than showing every one twice.
                populars.clear();
                populars.addAll(homeBean.getData().getHotTag());
                popularsCAdapter.notifyDataSetChanged();
                // The banner is configured and started again on every successful response.
                initBanner(homeBean.getData().getGetBanner());
                alls.clear();
                alls.addAll(homeBean.getData().getLoanList());
                allsCAdapter.notifyDataSetChanged();
                // The list view observes the wrapper, so the wrapper is notified as well as the
                // inner adapter.
                allsLRAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String message) {
                // Shows the message the presenter passes for a failed response.
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Shows one fixed text for any thrown error; the throwable itself is not shown.
                Toast.makeText(getActivity(), "网络连接异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initRefreshLayout() {
        StoreHouseHeader header = new StoreHouseHeader(getContext());
        // Top and bottom padding of 20 dp each, converted to pixels for the current screen
        // density.
        header.setPadding(0, DeviceUtil.dp2px(getActivity(), 20), 0, DeviceUtil.dp2px(getActivity(), 20));
        header.initWithString("DeerLoan");
        // The header takes 1500 ms to close once refreshComplete is called.
        hfRefreshLayout.setDurationToCloseHeader(1500);
        hfRefreshLayout.setHeaderView(header);
        hfRefreshLayout.addPtrUIHandler(header);
        hfRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the content cannot scroll further up, i.e. it is already
                // at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh only plays the header animation and closes it after a delay
                hfRefreshLayout.postDelayed(() -> hfRefreshLayout.refreshComplete(), 1500);
            }
        });
    }

    private void initOthers() {
        // Given the populars field itself, which is why onSuccess refills that list instead of
        // assigning a new one.
        popularsCAdapter = new CommonAdapter<HomeBean.DataBean.HotTagBean>(getActivity(), R.layout.item_hf_popular, populars) {
            @Override
            protected void convert(ViewHolder holder, HomeBean.DataBean.HotTagBean hotTagBean, int position) {
                Log.e("dais","hotTagBean: "+hotTagBean.toString());
                // Image paths from the response are relative: a path such as "img/a.png" is loaded
                // from HttpHelper.baseUrl followed by "img/a.png".
                Glide.with(getActivity()).load(HttpHelper.baseUrl + hotTagBean.getImage()).into(((ImageView) holder.getView(R.id.ihpl_logo)));
                holder.setText(R.id.ihpl_name, hotTagBean.getName());
            }
        };
        popularsCAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // This adapter has no header rows, so the click position indexes populars
                // directly.
                LoanDetailsActivity.actionStart(getActivity(), String.valueOf(populars.get(position).getId()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Horizontal and not reversed, so hot tags read left to right in response order.
        hfPopularLoans.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        hfPopularLoans.setAdapter(popularsCAdapter);

        allsCAdapter = new CommonAdapter<HomeBean.DataBean.LoanListBean>(getActivity(), R.layout.item_hf_all, alls) {
            @Override
            protected void convert(ViewHolder holder, HomeBean.DataBean.LoanListBean loan, int position) {
                Glide.with(getActivity()).load(HttpHelper.baseUrl + loan.getImg()).into(((ImageView) holder.getView(R.id.ihal_logo)));

                Log.e("dais","convert: "+loan.toString());

                holder.setText(R.id.ihal_name, loan.getName())
                        .setText(R.id.ihal_quota, loan.getBetween())
                        .setText(R.id.ihal_interest, loan.getLoan_rate())
                        .setText(R.id.ihal_description, loan.getTip());
            }
        };
        // The item click listener is set on this wrapper, not on allsCAdapter.
        allsLRAdapter = new LRecyclerViewAdapter(allsCAdapter);
        // The list sits inside the scrolling page, so it must not scroll by itself
        hfAllLoans.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Refresh is handled by the outer hfRefreshLayout; together with load-more being off
        // below, the list shows exactly the items of the last response.
        hfAllLoans.setPullRefreshEnabled(false);
        hfAllLoans.setAdapter(allsLRAdapter);
        hfAllLoans.setLayoutFrozen(false);
        allsLRAdapter.setOnItemClickListener((view, position) -> {
            // The position reported by the wrapper is used as an index into alls.
            LoanDetailsActivity.actionStart(getActivity(), String.valueOf(alls.get(position).getId()));
        });
        hfAllLoans.setLoadMoreEnabled(false);
    }

    private void initMarquee(List<HomeBean.DataBean.TipMsgBean> tipMsg) {
        // With a null list nothing is restarted, so any marquee already shown keeps its old lines.
        if (tipMsg != null) {
            List<String> notice = new ArrayList<>();
            for (HomeBean.DataBean.TipMsgBean tsb : tipMsg) {
                notice.add(tsb.getMsg());
            }
            // The strings keep the order of tipMsg, so the position passed to the click listener
            // below points at the matching bean.
            hfMarqueeText.startWithList(notice, R.anim.anim_bottom_in, R.anim.anim_top_out);
            // A marquee line opens the loan whose id is that tip's lid.
            hfMarqueeText.setOnItemClickListener((position, textView) -> LoanDetailsActivity.actionStart(getActivity(), String.valueOf(tipMsg.get(position).getLid())));
        }
    }

    /**
     * Expects a non-null list; each image path is prefixed with HttpHelper.baseUrl, just as in the
     * adapters.
     */
    private void initBanner(List<HomeBean.DataBean.GetBannerBean> getBanner) {
        List<String> urls = new ArrayList<>();
        for (HomeBean.DataBean.GetBannerBean gbb : getBanner) {
            urls.add(HttpHelper.baseUrl + gbb.getImage());
        }
        hfBanner.setBannerStyle(1);
        hfBanner.setIndicatorGravity(7);
        hfBanner.setBannerAnimation(Transformer.DepthPage);
        hfBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // path is one of the URL strings placed in urls, so toString returns it unchanged.
                Glide.with(context).load(path.toString()).into(imageView);
            }
        });
        hfBanner.setDelayTime(1500);
        hfBanner.setIndicatorGravity(6);
        hfBanner.setImages(urls);
        // A tapped slide opens its full image URL in the web screen, found by the same position in
        // urls.
        hfBanner.setOnBannerListener(position -> LoanWebActivity.actionStart(getActivity(), urls.get(position)));
        // Called last so the loader, timing and images set above are in place when the banner
        // starts.
        hfBanner.start();
    }

    @OnClick({R.id.hf_msg_layout, R.id.hf_marquee_text, R.id.hf_quota_layout, R.id.hf_loans_layout, R.id.hf_search_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hf_msg_layout:
                // Both the stored user id and the token must be non-empty to open the message
                // centre; if either is missing the login screen opens instead.
                if (!TextUtils.isEmpty(SPUtil.getInstance(getActivity()).obtain("userid")) && !TextUtils.isEmpty(SPUtil.getInstance(getActivity()).obtain("token"))) {
                    MessageCenterActivity.actionStart(getActivity());
                } else {
                    LoginActivity.actionStart(getActivity());
                }
                break;
            case R.id.hf_search_layout:
                LoanSearchActivity.actionStart(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with unregister in onDestroy; EventBus rejects registering the same subscriber
        // twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void changeUI(EventUtils eu) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Flipping is tied to visibility: started here and stopped again in onStop.
        hfMarqueeText.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        hfMarqueeText.stopFlipping();
    }
}
