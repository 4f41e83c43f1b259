/*
 * Starts password recovery. The user enters a phone number, asks for an SMS code, enters the code,
 * and moves on to EditPwdActivity in "set" mode with both values. The code is not checked against
 * the server here; it is only passed on. The activity listens on the default EventBus from
 * onCreate until onDestroy, and a "check_status" event turns the next button on only when both
 * fields have text. A TimerCount on the get-code view starts once the server accepts a code
 * request.
 */
package com.norvivik.deerloan.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvivik.deerloan.R;
import com.norvivik.deerloan.api.IView;
import com.norvivik.deerloan.beans.CommonBean;
import com.norvivik.deerloan.presenter.IPresenter;
import com.norvivik.deerloan.presenter.PresenterImp;
import com.norvivik.deerloan.ui.common.BaseActivity;
import com.norvivik.deerloan.utils.EventUtils;
import com.norvivik.deerloan.utils.TimerCount;
import com.norvivik.deerloan.widget.ClearEditText;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.fpa_user_cet)
    ClearEditText fpaUserCet;
    @BindView(R.id.fpa_getcode)
    TextView fpaGetcode;
    @BindView(R.id.fpa_code_cet)
    ClearEditText fpaCodeCet;
    @BindView(R.id.fpa_next)
    Button fpaNext;
    @BindView(R.id.fpa_user_til)
    TextInputLayout fpaUserTil;
    @BindView(R.id.fpa_code_til)
    TextInputLayout fpaCodeTil;

    private IPresenter presenter;
    /**
     * Null until the first accepted code request, and replaced by each later one.
     */
    private TimerCount tc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        // This registration matches the unregister in onDestroy; without it the bus would keep a
        // reference to the finished activity.
        EventBus.getDefault().register(this);
        presenter = new PresenterImp(this);
        StatusBarUtil.setColorForSwipeBack(this,ContextCompat.getColor(this, R.color.statusbarcolor),38);
    }

    @OnClick({R.id.fpa_back_layout, R.id.fpa_getcode, R.id.fpa_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fpa_back_layout:
                finish();
                break;
            case R.id.fpa_getcode:
                obtaincode();
                break;
            case R.id.fpa_next:
                retrievePwd();
                break;
        }
    }

    /**
     * Validation runs in order: the code is checked only once the phone number passes, so at most
     * one field shows an error per call. When both pass, the set-password screen opens with them.
     */
    private void retrievePwd() {
        String userphone = fpaUserCet.getText().toString().trim();
        // The whole string must match: either one of the listed three-digit prefixes followed by
        // eight digits, or 170 then 0, 5 or 9 followed by seven digits, which is 11 digits either
        // way. For example, "13012345678" passes as 130 plus 8 digits, while "1301234567" has only
        // 7 digits after the prefix and fails.
        String regex = "(13\\d|14[57]|15[^4,\\D]|17[678]|18\\d)\\d{8}|170[059]\\d{7}";
        if (!userphone.matches(regex)) {
            // Error display is turned on before the message is set, and both are cleared on
            // success so the message area goes away.
            fpaUserTil.setErrorEnabled(true);
            fpaUserTil.setError("手机号输入有误");
        } else {
            fpaUserTil.setErrorEnabled(false);
            fpaUserTil.setError(null);
            String code = fpaCodeCet.getText().toString().trim();
            // The code is already trimmed and must be exactly 6 characters: "12345" fails and
            // "123456" passes.
            if(TextUtils.getTrimmedLength(code) != 6) {
                fpaCodeTil.setErrorEnabled(true);
                fpaCodeTil.setError("验证码输入有误");
            }else {
                fpaCodeTil.setErrorEnabled(false);
                fpaCodeTil.setError(null);
                // The phone and code are passed on unchecked; the set screen sends them along with
                // the new password.
                EditPwdActivity.actionStart(this, "set", userphone, code);
            }
        }
    }

    /**
     * Asks the server for a code for a number that passes the same pattern used in retrievePwd; the
     * countdown starts once the server accepts.
     */
    private void obtaincode() {
        String userphone = fpaUserCet.getText().toString().trim();
        String regex = "(13\\d|14[57]|15[^4,\\D]|17[678]|18\\d)\\d{8}|170[059]\\d{7}";
        if (!userphone.matches(regex)) {
            fpaUserTil.setErrorEnabled(true);
            fpaUserTil.setError("手机号输入有误");
        } else {
            fpaUserTil.setErrorEnabled(false);
            fpaUserTil.setError(null);
            // A failed or errored request starts no countdown, so the button can be used again at
            // once.
            presenter.obtaincode(userphone, new IView<CommonBean>() {
                @Override
                public void onSuccess(CommonBean commonBean) {
                    Toast.makeText(ForgetPwdActivity.this, commonBean.getMessage(), Toast.LENGTH_SHORT).show();
                    // 60-second resend countdown on the get-code button
                    tc = new TimerCount(60000, 1000, fpaGetcode);
                    tc.start();
                }

                @Override
                public void onFailed(String message) {
                    Toast.makeText(ForgetPwdActivity.this, message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(ForgetPwdActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Runs for each EventUtils posted on the default bus while this activity is registered; all
     * other actions are ignored.
     */
    @Subscribe
    public void onMainThread(EventUtils eu) {
        String action = eu.getAction();
        if (TextUtils.equals("check_status", action)) {
            fpaNext.setEnabled(checkStatus());
        }
    }

    private boolean checkStatus() {
        // Checks only that both fields are non-empty; the format is checked later in retrievePwd.
        return !TextUtils.isEmpty(fpaUserCet.getText().toString().trim()) && !TextUtils.isEmpty(fpaCodeCet.getText().toString().trim());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A countdown still running is stopped with the screen.
        if (tc != null) tc.cancel();
    }

    /**
     * Needs no extras, because the phone and code are entered on this screen.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        context.startActivity(intent);
    }

}
