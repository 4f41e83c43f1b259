/*
 * initViews links the list view to a CommonAdapter that draws each loan from the loans list,
 * wrapped in an LRecyclerViewAdapter. search fills that same list and notifies both adapters, and
 * a tap reads the loan at the tapped position from it. So loans is the one state shared by the
 * adapter, the search reply and the click handler.
 */
package com.norvivik.deerloan.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norvivik.deerloan.R;
import com.norvivik.deerloan.api.HttpHelper;
import com.norvivik.deerloan.api.IView;
import com.norvivik.deerloan.beans.LoansBean;
import com.norvivik.deerloan.beans.SearchResultBean;
import com.norvivik.deerloan.presenter.IPresenter;
import com.norvivik.deerloan.presenter.PresenterImp;
import com.norvivik.deerloan.ui.common.BaseActivity;
import com.norvivik.deerloan.utils.NetworkUtil;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the loans by a keyword and lists the matches like the home page's loan rows; a row
 * opens the loan's details.
 */
public class LoanSearchActivity extends BaseActivity {

    @BindView(R.id.lsa_keyword)
    EditText lsaKeyword;
    @BindView(R.id.lsa_loans)
    LRecyclerView lsaLoans;

    private IPresenter presenter;
    private CommonAdapter<LoansBean.DataBean.LoanBean> loansCAdapter;
    private LRecyclerViewAdapter loansLRAdapter;
    /**
     * Made once and never replaced, because the adapter holds this exact list; assigning a new
     * list would leave the adapter showing the old one.
     */
    private List<LoansBean.DataBean.LoanBean> loans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_search);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        presenter = new PresenterImp(this);
        // Reuses the home page's item_hf_all row layout, so a match looks like a home loan row;
        // convert runs for each row that is bound.
        loansCAdapter = new CommonAdapter<LoansBean.DataBean.LoanBean>(this, R.layout.item_hf_all, loans) {
            @Override
            protected void convert(ViewHolder holder, LoansBean.DataBean.LoanBean loan, int position) {
                // Loads the logo from baseUrl followed by the loan's img path, the same way as the
                // details screen.
                Glide.with(LoanSearchActivity.this).load(HttpHelper.baseUrl + loan.getImg()).into((ImageView) holder.getView(R.id.ihal_logo));
                holder.setText(R.id.ihal_name, loan.getName())
                        .setText(R.id.ihal_quota, loan.getBetween())
                        .setText(R.id.ihal_interest, loan.getLoan_rate())
                        .setText(R.id.ihal_description, loan.getTip());
            }
        };
        loansLRAdapter = new LRecyclerViewAdapter(loansCAdapter);
        lsaLoans.setLayoutManager(new LinearLayoutManager(this));
        // Pull refresh and load more are off, because a search reply holds the whole match list at
        // once and the request has no page fields.
        lsaLoans.setPullRefreshEnabled(false);
        lsaLoans.setLoadMoreEnabled(false);
        lsaLoans.setAdapter(loansLRAdapter);
        // Inside the lambda, this is the activity. The loan id goes as text, so id 12 opens the
        // details with "12".
        loansLRAdapter.setOnItemClickListener((view, position) -> LoanDetailsActivity.actionStart(this, String.valueOf(loans.get(position).getId())));
    }

    @OnClick({R.id.lsa_back_layout, R.id.lsa_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lsa_back_layout:
                finish();
                break;
            case R.id.lsa_search:
                search();
                break;
        }
    }

    /**
     * An empty keyword is refused before any request; each search replaces the shown matches.
     */
    private void search() {
        String keyword = lsaKeyword.getText().toString().trim();
        // Here the keyword is checked before the network, so an empty keyword gets its toast even
        // when offline.
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
        } else if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
        } else {
            presenter.searchLoans(keyword, new IView<SearchResultBean>() {
                @Override
                public void onSuccess(SearchResultBean searchResultBean) {
                    // Clears before addAll, so a new search replaces the shown matches instead of
                    // adding to them; an empty result leaves the list empty and shows a toast.
                    loans.clear();
                    loans.addAll(searchResultBean.getData());
                    loansCAdapter.notifyDataSetChanged();
                    // The wrapper is notified too, since it is the adapter the list view holds.
                    loansLRAdapter.notifyDataSetChanged();
                    if (loans.isEmpty()) {
                        Toast.makeText(LoanSearchActivity.this, "没有找到相关贷款", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailed(String message) {
                    // On a failed reply the earlier matches stay on screen, because the list is
                    // touched only in onSuccess.
                    Toast.makeText(LoanSearchActivity.this, message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(Throwable e) {
                    // On a thrown error the earlier matches stay as well, and a fixed toast is
                    // shown.
                    Toast.makeText(LoanSearchActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Adds no extras, so the screen opens with an empty keyword and no matches.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, LoanSearchActivity.class);
        context.startActivity(intent);
    }
}
