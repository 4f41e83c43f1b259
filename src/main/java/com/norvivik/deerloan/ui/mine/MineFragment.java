/*
 * Shows the account tab. The header shows the stored phone when SPUtil holds both a non-empty
 * userid and token, and a login label otherwise. The same pair decides whether taps on the profile
 * and order areas open their screens or LoginActivity. The fragment is registered on EventBus from
 * onAttach to onDestroy, and changeUI reruns initViews on "logined" or "loginout", so the header
 * follows login changes made elsewhere, such as the keys LoginActivity stores before posting
 * "logined".
 */
package com.norvivik.deerloan.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvivik.deerloan.R;
import com.norvivik.deerloan.api.ACache;
import com.norvivik.deerloan.beans.UserInfo;
import com.norvivik.deerloan.ui.home.MessageCenterActivity;
import com.norvivik.deerloan.utils.EventUtils;
import com.norvivik.deerloan.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends Fragment {


    @BindView(R.id.mf_msg)
    ImageView mfMsg;
    @BindView(R.id.mf_setting)
    ImageView mfSetting;
    @BindView(R.id.mf_userphoto)
    ImageView mfUserphoto;
    @BindView(R.id.mf_userphone)
    TextView mfUserphone;
    @BindView(R.id.mf_improve_info)
    TextView mfImproveInfo;
    @BindView(R.id.mf_increase_amount)
    TextView mfIncreaseAmount;
    @BindView(R.id.mf_userinfo_layout)
    LinearLayout mfUserinfoLayout;
    @BindView(R.id.mf_order_layout)
    RelativeLayout mfOrderLayout;
    @BindView(R.id.mf_repayment_layout)
    RelativeLayout mfRepaymentLayout;
    @BindView(R.id.mf_cash_layout)
    LinearLayout mfCashLayout;
    @BindView(R.id.mf_coupons_layout)
    LinearLayout mfCouponsLayout;
    @BindView(R.id.mf_integral_layout)
    LinearLayout mfIntegralLayout;
    @BindView(R.id.mf_calculator_layout)
    LinearLayout mfCalculatorLayout;
    @BindView(R.id.mf_friends_layout)
    LinearLayout mfFriendsLayout;
    @BindView(R.id.mf_lottery_layout)
    LinearLayout mfLotteryLayout;
    @BindView(R.id.mf_wechat_layout)
    LinearLayout mfWechatLayout;
    @BindView(R.id.mf_problem_layout)
    LinearLayout mfProblemLayout;

    private ACache aCache;
    private UserInfo userInfo;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must come first because initViews writes to mfUserphone.
        ButterKnife.bind(this, view);
        initViews();

        return view;
    }


    private void initViews() {

        // Both keys are required; a stored userid with an empty token counts as logged out.
        if (!TextUtils.isEmpty(SPUtil.getInstance(getActivity()).obtain("userid")) && !TextUtils.isEmpty(SPUtil.getInstance(getActivity()).obtain("token"))) {

            mfUserphone.setText(SPUtil.getInstance(getActivity()).obtain("userphone"));
        } else {

            // Label shown when logged out; it is replaced by the phone once both keys are present.
            mfUserphone.setText("登     录");
        }

    }


    @OnClick({R.id.mf_msg, R.id.mf_userinfo_layout, R.id.mf_order_layout, R.id.mf_setting})
    public void onClick(View view) {
        // The message and settings entries open regardless of login state; the profile and order
        // entries are gated.
        switch (view.getId()) {
            case R.id.mf_userinfo_layout:
                // Uses the same test as initViews, read again on each tap so the decision reflects
                // what is stored right now.
                if (!TextUtils.isEmpty(SPUtil.getInstance(getActivity()).obtain("userid")) && !TextUtils.isEmpty(SPUtil.getInstance(getActivity()).obtain("token"))) {

                    ImproveInfoActivity.actionStart(getActivity());
                } else {

                    LoginActivity.actionStart(getActivity());
                }
                break;
            case R.id.mf_setting:
                SettingActivity.actionStart(getActivity());
                break;
            case R.id.mf_order_layout:
                // An order tap while logged out goes to LoginActivity instead of the order screen.
                if (!TextUtils.isEmpty(SPUtil.getInstance(getActivity()).obtain("userid")) && !TextUtils.isEmpty(SPUtil.getInstance(getActivity()).obtain("token"))) {

                    OrderManagerActivity.actionStart(getActivity());
                } else {

                    LoginActivity.actionStart(getActivity());
                }
                break;
            case R.id.mf_msg:
                MessageCenterActivity.actionStart(getActivity());
                break;
        }
    }

    @Subscribe
    public void changeUI(EventUtils eu) {
        String action = eu.getAction();
        if (TextUtils.equals("logined", action)) {
            initViews();
        }
        if (TextUtils.equals("loginout", action)) {
            initViews();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the unregister in onDestroy, so the fragment gets events from attach until
        // it is destroyed.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
