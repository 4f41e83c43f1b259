/*
 * Shows a list of loans under three filter headers (amount, type, sort), each of which opens its
 * own list in a shared drop-down panel. When the loans list refreshes, it is cleared, the page
 * goes back to 1, and each header's label is turned into a filter id by matching it against that
 * header's filter items. Load-more then asks for later pages with the same ids. The first
 * successful response that finds a filter list empty fills it, and that list is never refilled
 * while it has items. Tapping a filter item posts an EventBus event that this fragment handles in
 * changeUI: it marks the item, copies its label to the header, closes the panel and forces a
 * refresh.
 */
package com.norvivik.deerloan.ui.loan;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.norvivik.deerloan.beans.LFUI;
import com.norvivik.deerloan.beans.LoansBean;
import com.norvivik.deerloan.presenter.IPresenter;
import com.norvivik.deerloan.presenter.PresenterImp;
import com.norvivik.deerloan.ui.home.LoanDetailsActivity;
import com.norvivik.deerloan.utils.EventUtils;
import com.norvivik.deerloan.utils.NetworkUtil;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.util.RecyclerViewStateUtils;
import com.github.jdsjlzx.view.LoadingFooter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Needs a host activity before its view is created, because the presenter, every adapter, the
 * colours and the toasts all take getActivity().
 */
public class LoanFragment extends Fragment {

    @BindView(R.id.lf_amount_select)
    TextView lfAmountSelect;
    @BindView(R.id.lf_amount_status)
    ImageView lfAmountStatus;
    @BindView(R.id.lf_amount_select_layout)
    LinearLayout lfAmountSelectLayout;
    @BindView(R.id.lf_type_select)
    TextView lfTypeSelect;
    @BindView(R.id.lf_type_status)
    ImageView lfTypeStatus;
    @BindView(R.id.lf_type_select_layout)
    LinearLayout lfTypeSelectLayout;
    @BindView(R.id.lf_sort_select)
    TextView lfSortSelect;
    @BindView(R.id.lf_sort_status)
    ImageView lfSortStatus;
    @BindView(R.id.lf_sort_select_layout)
    LinearLayout lfSortSelectLayout;
    @BindView(R.id.lf_status_layout)
    LinearLayout lfStatusLayout;
    @BindView(R.id.lf_dismiss)
    View lfDismiss;
    @BindView(R.id.lf_loans)
    LRecyclerView lfLoans;
    @BindView(R.id.lf_type)
    LRecyclerView lfType;
    @BindView(R.id.lf_sort)
    LRecyclerView lfSort;
    @BindView(R.id.lf_amount)
    LRecyclerView lfAmount;
    @BindView(R.id.lf_where_layout)
    LinearLayout lfWhereLayout;

    /**
     * True while the filter panel is visible. showWhereLayout plays the show animation only when
     * this is false, and the dismiss click sets it back to false.
     */
    private boolean isShow = false;

    /**
     * Each CommonAdapter draws rows from the list of the same name and is wrapped by the matching
     * LRecyclerViewAdapter below. Whenever a list changes, the code notifies both adapters of the
     * pair.
     */
    private CommonAdapter<LFUI> amountsCAdapter, typesCAdapter, sortsCAdapter;
    private CommonAdapter<LoansBean.DataBean.LoanBean> loansCAdapter;

    private LRecyclerViewAdapter amountsLRAdapter, typesLRAdapter, sortsLRAdapter, loansLRAdapter;

    /**
     * The adapters are given these lists by reference, so changing a list and then notifying its
     * adapters is how the views update. A filter list is filled only by a response that finds it
     * empty.
     */
    private List<LFUI> amounts = new ArrayList<>(), types = new ArrayList<>(), sorts = new ArrayList<>();
    private List<LoansBean.DataBean.LoanBean> loans = new ArrayList<>();

    /**
     * Page number sent with each loans request. The refresh listener sets it to 1, loadmore raises
     * it before asking and lowers it again if the request fails. Example: after a refresh page is
     * 1, the first load-more sends 2, and if that fails page returns to 1.
     */
    private int page = 1;

    /**
     * Filter ids that the last refresh resolved from the header labels; load-more sends the same.
     */
    private String moneyid = "0", typeid = "0", sortid = "0";

    /**
     * Created in initViews from the host activity. Refresh and load-more requests both go through
     * it.
     */
    private IPresenter presenter;
    public LoanFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife must bind before initViews runs, because all the setup works on the bound
        // views.
        View view = inflater.inflate(R.layout.fragment_loan, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    /**
     * Order matters here: all four adapters must exist before forceToRefresh, because the loans
     * response handler notifies every one of them.
     */
    private void initViews() {
        presenter = new PresenterImp(getActivity());
        initAmount();
        initTypes();
        initSort();
        initLoans();
        lfLoans.forceToRefresh();
    }
    /**
     * 刷新贷款列表数据
     */
    private void refresh() {
        // Each id is rebuilt from scratch. An empty header label gives "0". Otherwise the id of
        // each filter item whose content equals the label is appended as text. Example: the label
        // matches one item with id 3, so moneyid becomes "3".
        moneyid = "";
        if (TextUtils.isEmpty(lfAmountSelect.getText().toString())) {
            moneyid = "0";
        } else {
            for (LFUI lfui : amounts) {
                if (TextUtils.equals(lfui.getContent(), lfAmountSelect.getText().toString()))
                    moneyid += lfui.getId();
            }
        }

        // Same resolution for the type header, matched against types.
        typeid = "";
        if (TextUtils.isEmpty(lfTypeSelect.getText().toString())) {
            typeid = "0";
        } else {
            for (LFUI lfui : types) {
                if (TextUtils.equals(lfui.getContent(), lfTypeSelect.getText().toString()))
                    typeid += lfui.getId();
            }
        }

        // Same resolution for the sort header, matched against sorts.
        sortid = "";
        if (TextUtils.isEmpty(lfSortSelect.getText().toString())) {
            sortid = "0";
        } else {
            for (LFUI lfui : sorts) {
                if (TextUtils.equals(lfui.getContent(), lfSortSelect.getText().toString()))
                    sortid += lfui.getId();
            }
        }

        // Sends the current page together with the ids just resolved. The anonymous callbacks
        // below handle the result.
        presenter.obtainloans(String.valueOf(page), "20", moneyid, typeid, sortid, new IView<LoansBean>() {
            @Override
            public void onSuccess(LoansBean loansBean) {
                // Appends rather than replaces. The refresh listener empties loans before calling
                // refresh, so afterwards the list holds only this page.
                loans.addAll(loansBean.getData().getLoan());
                for (LoansBean.DataBean.LoanBean lb : loans)
                    Log.e("dais", "lb = " + lb.toString());
                loansCAdapter.notifyDataSetChanged();
                loansLRAdapter.notifyDataSetChanged();
                // While a header label is still blank, it is set to the name being added. After
                // the first item the label is no longer blank, so it ends up showing the first
                // item's name, and no item is marked checked. The amount id arrives as a string
                // and is parsed to int, so a non-numeric value throws NumberFormatException.
                if (amounts.size() == 0 && loansBean.getData().getLoanMoney().size() != 0) {
                    for (LoansBean.DataBean.LoanMoneyBean lmb : loansBean.getData().getLoanMoney()) {
                        if (TextUtils.isEmpty(lfAmountSelect.getText().toString().trim()))
                            lfAmountSelect.setText(lmb.getName());

                        LFUI lfui = new LFUI();
                        lfui.setId(Integer.parseInt(lmb.getLmid()));
                        lfui.setChecked(false);
                        lfui.setContent(lmb.getName());
                        amounts.add(lfui);
                    }
                    amountsCAdapter.notifyDataSetChanged();
                    amountsLRAdapter.notifyDataSetChanged();
                }

                // Same one-time fill for types, whose id is already an int.
                if (types.size() == 0 && loansBean.getData().getLoanType().size() != 0) {
                    for (LoansBean.DataBean.LoanTypeBean ltb : loansBean.getData().getLoanType()) {
                        if (TextUtils.isEmpty(lfTypeSelect.getText().toString().trim()))
                            lfTypeSelect.setText(ltb.getName());

                        LFUI lfui = new LFUI();
                        lfui.setId(ltb.getId());
                        lfui.setChecked(false);
                        lfui.setContent(ltb.getName());
                        types.add(lfui);
                    }
                    typesCAdapter.notifyDataSetChanged();
                    typesLRAdapter.notifyDataSetChanged();
                }

                // Same one-time fill for sorts. The olid string is parsed the same way as the
                // amount id.
                if (sorts.size() == 0 && loansBean.getData().getOrderList().size() != 0) {
                    for (LoansBean.DataBean.OrderListBean olb : loansBean.getData().getOrderList()) {
                        if (TextUtils.isEmpty(lfSortSelect.getText().toString().trim()))
                            lfSortSelect.setText(olb.getName());

                        LFUI lfui = new LFUI();
                        lfui.setId(Integer.parseInt(olb.getOlid()));
                        lfui.setChecked(false);
                        lfui.setContent(olb.getName());
                        sorts.add(lfui);
                    }
                    sortsCAdapter.notifyDataSetChanged();
                    sortsLRAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String message) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {
                Log.e("dais", "onError: " + e.getMessage());
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                // The refresh indicator is stopped here as well as in onComplete, so it also ends
                // on the error path.
                lfLoans.refreshComplete(20);
            }

            @Override
            public void onComplete() {
                lfLoans.refreshComplete(20);
            }
        });
    }
    /**
     * 加载更多
     */
    private void loadmore() {
        // Returns early while the footer is already Loading, so a second load-more cannot start
        // until the running one puts the footer back to Normal.
        LoadingFooter.State footerState = RecyclerViewStateUtils.getFooterViewState(lfLoans);
        if (footerState == LoadingFooter.State.Loading) {
            return;
        }

        // The footer goes to Loading before the network check. The offline branch sets it back to
        // Normal, so load-more can fire again later.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), lfLoans, 15,
                LoadingFooter.State.Loading, null);
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), "网络连接不可用", Toast.LENGTH_SHORT).show();
            RecyclerViewStateUtils.setFooterViewState(lfLoans, LoadingFooter.State.Normal);
        } else {
            // Page is incremented before the request is made. The request then asks for page + 1
            // relative to what is already shown; a failed request lowers it again.
            page++;
            // This call passes the filter ids that the refresh before it resolved.
            presenter.obtainloans(String.valueOf(page), "20", moneyid, typeid, sortid, new IView<LoansBean>() {
                @Override
                public void onSuccess(LoansBean loansBean) {
                    // Only the new range is announced. Example: 20 loans are shown and 20 more
                    // arrive, so the insert starts at 20 with a count of 20.
                    int lastIndex = loans.size();
                    loans.addAll(loansBean.getData().getLoan());
                    loansCAdapter.notifyItemRangeInserted(lastIndex, loans.size() - lastIndex);
                    RecyclerViewStateUtils.setFooterViewState(lfLoans, LoadingFooter.State.Normal);
                    loansLRAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(String message) {
                    // Undoes the increment, so the next load-more asks for the same page again.
                    page--;
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    RecyclerViewStateUtils.setFooterViewState(lfLoans, LoadingFooter.State.Normal);
                }

                @Override
                public void onError(Throwable e) {
                    page--;
                    Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                    RecyclerViewStateUtils.setFooterViewState(lfLoans, LoadingFooter.State.Normal);
                }

                @Override
                public void onComplete() {
                    // Same indicator call that refresh's onComplete makes.
                    lfLoans.refreshComplete(20);
                }
            });
        }
    }

    private void initAmount() {
        // Checked items get the focus text colour and focus background, all others the normal
        // pair. Both branches set the text, so a recycled row never keeps an old label.
        amountsCAdapter = new CommonAdapter<LFUI>(getActivity(), R.layout.item_lf_where_layout, amounts) {
            @Override
            protected void convert(ViewHolder holder, LFUI lfui, int position) {
                if (lfui.getChecked()) {
                    holder.setText(R.id.ilwl_text, lfui.getContent())
                            .setTextColor(R.id.ilwl_text, ContextCompat.getColor(getActivity(), R.color.textfocus))
                            .setBackgroundRes(R.id.ilwl_text, R.drawable.lf_where_shape_focus);
                } else {
                    holder.setText(R.id.ilwl_text, lfui.getContent())
                            .setTextColor(R.id.ilwl_text, ContextCompat.getColor(getActivity(), R.color.textcolor))
                            .setBackgroundRes(R.id.ilwl_text, R.drawable.lf_where_shape_normal);
                }
            }
        };

        amountsLRAdapter = new LRecyclerViewAdapter(amountsCAdapter);
        lfAmount.setPullRefreshEnabled(false);
        // Three-column grid. Pull-to-refresh and load-more are turned off, because this list is
        // filled only from loan responses.
        lfAmount.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        lfAmount.setAdapter(amountsLRAdapter);
        // The click changes no state here. It posts an event carrying the position as text, and
        // changeUI parses that back into an index into amounts.
        amountsLRAdapter.setOnItemClickListener((view, position) -> EventBus.getDefault().post(new EventUtils("refreshamount", String.valueOf(position), "")));
        lfAmount.setLoadMoreEnabled(false);
    }

    /**
     * Same setup as initAmount, for the type list with its own event action.
     */
    private void initTypes() {
        typesCAdapter = new CommonAdapter<LFUI>(getActivity(), R.layout.item_lf_where_layout, types) {
            @Override
            protected void convert(ViewHolder holder, LFUI lfui, int position) {
                if (lfui.getChecked()) {
                    holder.setText(R.id.ilwl_text, lfui.getContent())
                            .setTextColor(R.id.ilwl_text, ContextCompat.getColor(getActivity(), R.color.textfocus))
                            .setBackgroundRes(R.id.ilwl_text, R.drawable.lf_where_shape_focus);
                } else {
                    holder.setText(R.id.ilwl_text, lfui.getContent())
                            .setTextColor(R.id.ilwl_text, ContextCompat.getColor(getActivity(), R.color.textcolor))
                            .setBackgroundRes(R.id.ilwl_text, R.drawable.lf_where_shape_normal);
                }
            }
        };

        typesLRAdapter = new LRecyclerViewAdapter(typesCAdapter);
        lfType.setPullRefreshEnabled(false);
        lfType.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        lfType.setAdapter(typesLRAdapter);
        typesLRAdapter.setOnItemClickListener((view, position) -> EventBus.getDefault().post(new EventUtils("refreshtype", String.valueOf(position), "")));
        lfType.setLoadMoreEnabled(false);
    }

    private void initSort() {
        // Sort rows use their own layout. The status view shows only on the checked row, since
        // both branches pass getChecked() to setVisible.
        sortsCAdapter = new CommonAdapter<LFUI>(getActivity(), R.layout.item_lf_sort_layout, sorts) {
            @Override
            protected void convert(ViewHolder holder, LFUI lfui, int position) {
                if (lfui.getChecked()) {
                    holder.setText(R.id.ilsl_explain, lfui.getContent())
                            .setTextColor(R.id.ilsl_explain, ContextCompat.getColor(getActivity(), R.color.textfocus))
                            .setVisible(R.id.ilsl_status,lfui.getChecked());
                } else {
                    holder.setText(R.id.ilsl_explain, lfui.getContent())
                            .setTextColor(R.id.ilsl_explain, ContextCompat.getColor(getActivity(), R.color.textcolor))
                            .setVisible(R.id.ilsl_status,lfui.getChecked());
                }
            }
        };

        sortsLRAdapter = new LRecyclerViewAdapter(sortsCAdapter);
        lfSort.setPullRefreshEnabled(false);
        // Single column, unlike the three-column amount and type grids.
        lfSort.setLayoutManager(new LinearLayoutManager(getActivity()));
        lfSort.setAdapter(sortsLRAdapter);
        sortsLRAdapter.setOnItemClickListener((view, position) -> EventBus.getDefault().post(new EventUtils("refreshsort", String.valueOf(position), "")));
        lfSort.setLoadMoreEnabled(false);
    }

    private void initLoans() {
        // Each loan row loads its logo with Glide from HttpHelper.baseUrl joined to the item's
        // image path, then fills the name, between, rate and tip texts.
        loansCAdapter = new CommonAdapter<LoansBean.DataBean.LoanBean>(getActivity(), R.layout.item_hf_all, loans) {
            @Override
            protected void convert(ViewHolder holder, LoansBean.DataBean.LoanBean loansBean, int position) {
                Glide.with(getActivity()).load(HttpHelper.baseUrl + loansBean.getImg()).into((ImageView) holder.getView(R.id.ihal_logo));
                holder.setText(R.id.ihal_name,loansBean.getName())
                        .setText(R.id.ihal_quota,loansBean.getBetween())
                        .setText(R.id.ihal_interest,loansBean.getLoan_rate())
                        .setText(R.id.ihal_description,loansBean.getTip());
            }
        };

        loansLRAdapter = new LRecyclerViewAdapter(loansCAdapter);
        lfLoans.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The only place paging is reset: it clears the shown loans, notifies the adapter, sets
        // page to 1 and then calls refresh.
        lfLoans.setOnRefreshListener(() -> {
            loans.clear();
            loansLRAdapter.notifyDataSetChanged();
            page = 1;
            refresh();
        });
        // Load-more goes through loadmore, which blocks overlapping requests.
        lfLoans.setOnLoadMoreListener(() -> loadmore());
        // The click position indexes loans directly, and that loan's id is passed as text to the
        // details screen.
        loansLRAdapter.setOnItemClickListener((view, position) -> LoanDetailsActivity.actionStart(getActivity(),String.valueOf(loans.get(position).getId())));
        lfLoans.setAdapter(loansLRAdapter);
    }

    /**
     * A header click opens that header's list in the panel. The dismiss view hides the panel and
     * clears isShow.
     */
    @OnClick({R.id.lf_amount_select_layout, R.id.lf_type_select_layout, R.id.lf_sort_select_layout, R.id.lf_dismiss, R.id.lf_where_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lf_amount_select_layout:
                showWhereLayout(R.id.lf_amount_select_layout);
                break;
            case R.id.lf_type_select_layout:
                showWhereLayout(R.id.lf_type_select_layout);
                break;
            case R.id.lf_sort_select_layout:
                showWhereLayout(R.id.lf_sort_select_layout);
                break;
            case R.id.lf_dismiss:
                isShow = false;
                lfWhereLayout.setVisibility(View.GONE);
                Animation dismiss = AnimationUtils.loadAnimation(getActivity(), R.anim.pophidden_anim);
                lfWhereLayout.setAnimation(dismiss);
                lfWhereLayout.startAnimation(dismiss);
                break;
        }
    }

    /**
     * Resets all three headers to the normal colour and down icon and hides all three lists. It
     * then highlights only the chosen header and shows its list. Example: with the amount list
     * open, tapping the type header swaps the lists without replaying the show animation, because
     * isShow is already true.
     */
    private void showWhereLayout(int type) {
        lfAmountSelect.setTextColor(ContextCompat.getColor(getActivity(), R.color.textcolor));
        lfAmountStatus.setImageResource(R.mipmap.ic_down);
        lfTypeSelect.setTextColor(ContextCompat.getColor(getActivity(), R.color.textcolor));
        lfTypeStatus.setImageResource(R.mipmap.ic_down);
        lfSortSelect.setTextColor(ContextCompat.getColor(getActivity(), R.color.textcolor));
        lfSortStatus.setImageResource(R.mipmap.ic_lf_sort_normal);
        lfAmount.setVisibility(View.GONE);
        lfType.setVisibility(View.GONE);
        lfSort.setVisibility(View.GONE);
        switch (type) {
            case R.id.lf_amount_select_layout:
                lfAmountSelect.setTextColor(ContextCompat.getColor(getActivity(), R.color.textfocus));
                lfAmountStatus.setImageResource(R.mipmap.ic_up);
                lfAmount.setVisibility(View.VISIBLE);
                break;
            case R.id.lf_type_select_layout:
                lfTypeSelect.setTextColor(ContextCompat.getColor(getActivity(), R.color.textfocus));
                lfTypeStatus.setImageResource(R.mipmap.ic_up);
                lfType.setVisibility(View.VISIBLE);
                break;
            case R.id.lf_sort_select_layout:
                lfSortSelect.setTextColor(ContextCompat.getColor(getActivity(), R.color.textfocus));
                lfSortStatus.setImageResource(R.mipmap.ic_lf_sort_focus);
                lfSort.setVisibility(View.VISIBLE);
                break;
        }
        if (!isShow) {
            Animation show = AnimationUtils.loadAnimation(getActivity(), R.anim.popshow_anim);
            lfWhereLayout.setAnimation(show);
            lfWhereLayout.startAnimation(show);
            lfWhereLayout.setVisibility(View.VISIBLE);
            isShow = true;
        }
    }


    /**
     * Runs for each EventUtils posted while this fragment is registered. The position is a list
     * index sent as text by the item click listeners. For the matching action, every item is
     * unchecked, the clicked one is checked, and its content becomes the header label, which
     * refresh later turns back into an id.
     */
    @Subscribe
    public void changeUI(EventUtils eu) {
        String action = eu.getAction();
        String position = eu.getPosition();
        if (TextUtils.equals("refreshamount", action)) {
            for (LFUI lfui : amounts) {
                lfui.setChecked(false);
            }
            amounts.get(Integer.parseInt(position)).setChecked(true);
            lfAmountSelect.setText(amounts.get(Integer.parseInt(position)).getContent());
            lfAmountSelect.setTextColor(ContextCompat.getColor(getActivity(), R.color.textcolor));
            lfAmountStatus.setImageResource(R.mipmap.ic_down);
            amountsCAdapter.notifyDataSetChanged();
            amountsLRAdapter.notifyDataSetChanged();
        }
        if (TextUtils.equals("refreshtype", action)) {
            for (LFUI lfui : types) {
                lfui.setChecked(false);
            }
            types.get(Integer.parseInt(position)).setChecked(true);
            lfTypeSelect.setText(types.get(Integer.parseInt(position)).getContent());
            lfTypeSelect.setTextColor(ContextCompat.getColor(getActivity(), R.color.textcolor));
            lfTypeStatus.setImageResource(R.mipmap.ic_down);
            typesCAdapter.notifyDataSetChanged();
            typesLRAdapter.notifyDataSetChanged();
        }
        if (TextUtils.equals("refreshsort", action)) {
            for (LFUI lfui : sorts) {
                lfui.setChecked(false);
            }
            sorts.get(Integer.parseInt(position)).setChecked(true);
            lfSortSelect.setText(sorts.get(Integer.parseInt(position)).getContent());
            lfSortSelect.setTextColor(ContextCompat.getColor(getActivity(), R.color.textcolor));
            lfSortStatus.setImageResource(R.mipmap.ic_lf_sort_normal);
            sortsCAdapter.notifyDataSetChanged();
            sortsLRAdapter.notifyDataSetChanged();
        }
        // Reuses the dismiss branch of onClick to hide the panel and clear isShow.
        lfDismiss.performClick();

        // Puts all three headers back to normal. forceToRefresh is the same call initViews uses to
        // start the first load, so the new labels are read from here.
        lfAmountSelect.setTextColor(ContextCompat.getColor(getActivity(), R.color.textcolor));
        lfAmountStatus.setImageResource(R.mipmap.ic_down);
        lfTypeSelect.setTextColor(ContextCompat.getColor(getActivity(), R.color.textcolor));
        lfTypeStatus.setImageResource(R.mipmap.ic_down);
        lfSortSelect.setTextColor(ContextCompat.getColor(getActivity(), R.color.textcolor));
        lfSortStatus.setImageResource(R.mipmap.ic_lf_sort_normal);
        lfLoans.forceToRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers in onAttach and unregisters in onDestroy, so item-click events reach changeUI
        // from attach until destroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
