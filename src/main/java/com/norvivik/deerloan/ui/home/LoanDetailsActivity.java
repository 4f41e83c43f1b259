/*
 * onCreate binds the views, makes a presenter, reads the id and requests the details straight
 * away. The reply fills the header and builds one radio button for each repayment way. Apply sends
 * the amount, the checked radio id and the stored userid and token, together with the same id. So
 * id is the state both requests share, and it is set before obtainDetails runs.
 */
package com.norvivik.deerloan.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norvivik.deerloan.R;
import com.norvivik.deerloan.api.HttpHelper;
import com.norvivik.deerloan.api.IView;
import com.norvivik.deerloan.beans.ApplyBean;
import com.norvivik.deerloan.beans.LoanDetailBean;
import com.norvivik.deerloan.presenter.IPresenter;
import com.norvivik.deerloan.presenter.PresenterImp;
import com.norvivik.deerloan.ui.common.BaseActivity;
import com.norvivik.deerloan.ui.mine.LoginActivity;
import com.norvivik.deerloan.utils.NetworkUtil;
import com.norvivik.deerloan.utils.SPUtil;

/**
 * One loan's details, loaded by the id that actionStart puts in the "id" extra, with an amount and
 * a repayment choice to apply for it.
 */
public class LoanDetailsActivity extends BaseActivity {

    @BindView(R.id.lda_logo)
    ImageView ldaLogo;
    @BindView(R.id.lda_name)
    TextView ldaName;
    @BindView(R.id.lda_quota)
    TextView ldaQuota;
    @BindView(R.id.lda_interest)
    TextView ldaInterest;
    @BindView(R.id.lda_description)
    TextView ldaDescription;
    @BindView(R.id.lda_amount)
    EditText ldaAmount;
    @BindView(R.id.lda_payments)
    RadioGroup ldaPayments;

    private IPresenter presenter;
    /**
     * Loan id as text, taken from the intent; it is null when the screen is started without
     * actionStart's extra.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_details);
        // Binding must come after setContentView, because it searches the decor view that the
        // layout has just filled.
        ButterKnife.bind(this);
        presenter = new PresenterImp(this);
        id = getIntent().getStringExtra("id");
        obtainDetails();
    }

    private void obtainDetails() {
        presenter.obtainLoanDetailsById(id, new IView<LoanDetailBean>() {
            @Override
            public void onSuccess(LoanDetailBean loanDetailBean) {
                LoanDetailBean.DataBean loan = loanDetailBean.getData();
                Glide.with(LoanDetailsActivity.this).load(HttpHelper.baseUrl + loan.getImg()).into(ldaLogo);
                ldaName.setText(loan.getName());
                ldaQuota.setText(loan.getBetween());
                ldaInterest.setText(loan.getLoan_rate());
                ldaDescription.setText(loan.getTip());
                // Each repayment choice is a radio button whose id is the choice's id, so the
                // checked id is what applyloan sends.
                ldaPayments.removeAllViews();
                for (LoanDetailBean.DataBean.PaymentBean payment : loan.getPayment()) {
                    RadioButton rb = new RadioButton(LoanDetailsActivity.this);
                    rb.setId(payment.getId());
                    rb.setText(payment.getName());
                    ldaPayments.addView(rb);
                }
                // Checks the first choice by default, so applying without touching the group still
                // sends a server id. With no choices nothing is checked, and
                // getCheckedRadioButtonId later gives -1, sent as "-1".
                if (ldaPayments.getChildCount() > 0) {
                    ldaPayments.check(ldaPayments.getChildAt(0).getId());
                }
            }

            @Override
            public void onFailed(String message) {
                // Shows the server's message as it came.
                Toast.makeText(LoanDetailsActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {
                // Every thrown error gets the same fixed toast, whatever its cause.
                Toast.makeText(LoanDetailsActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Both ids come to this one method; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.lda_back_layout, R.id.lda_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lda_back_layout:
                finish();
                break;
            case R.id.lda_apply:
                applyloan();
                break;
        }
    }

    /**
     * Without a stored userid and token the login screen opens instead; an empty amount is refused
     * before any request.
     */
    private void applyloan() {
        // trim runs before the empty check, so an amount of only spaces counts as empty. Otherwise
        // the amount goes out as typed, with no number check here.
        String amount = ldaAmount.getText().toString().trim();
        // Checks run in the order network, login, amount, so a user who is offline and logged out
        // sees only the network toast.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(SPUtil.getInstance(this).obtain("userid")) || TextUtils.isEmpty(SPUtil.getInstance(this).obtain("token"))) {
            LoginActivity.actionStart(this);
        } else if (TextUtils.isEmpty(amount)) {
            Toast.makeText(this, "请输入借款金额", Toast.LENGTH_SHORT).show();
        } else {
            // The payment id is the checked radio button's id as text; for example, choice 3 gives
            // "3". userid and token are read again from SPUtil after the check above found them
            // non-empty.
            presenter.applyloan(SPUtil.getInstance(this).obtain("userid"), SPUtil.getInstance(this).obtain("token"), id,
                    String.valueOf(ldaPayments.getCheckedRadioButtonId()), amount, new IView<ApplyBean>() {
                        @Override
                        public void onSuccess(ApplyBean applyBean) {
                            // Shows the success reply's own message, since ApplyBean carries
                            // nothing beyond code and message.
                            Toast.makeText(LoanDetailsActivity.this, applyBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFailed(String message) {
                            Toast.makeText(LoanDetailsActivity.this, message, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(LoanDetailsActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Puts the loan id under "id", the key onCreate reads, then starts the screen from the given
     * context.
     */
    public static void actionStart(Context context, String id) {
        Intent intent = new Intent(context, LoanDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
