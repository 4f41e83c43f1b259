/*
 * A registration screen that checks the phone number, a 6-character code, a password and its
 * confirmation, then sends them to presenter.register together with the stored devicetoken. On
 * success it posts an EventUtils "userinfo" event carrying the phone number and password. The code
 * button checks only the phone number, requests a code, and on success starts a 60-second
 * countdown on that button. The activity is an EventBus subscriber from onCreate to onDestroy. A
 * "check_status" event enables the register button once all four fields are filled.
 */
package com.norvivik.deerloan.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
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
import com.norvivik.deerloan.beans.UserInfo;
import com.norvivik.deerloan.presenter.IPresenter;
import com.norvivik.deerloan.presenter.PresenterImp;
import com.norvivik.deerloan.ui.common.BaseActivity;
import com.norvivik.deerloan.utils.EventUtils;
import com.norvivik.deerloan.utils.SPUtil;
import com.norvivik.deerloan.utils.TimerCount;
import com.norvivik.deerloan.widget.ClearEditText;
import com.norvivik.deerloan.widget.PasswordEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.ra_user_cet)
    ClearEditText raUserCet;
    @BindView(R.id.ra_user_til)
    TextInputLayout raUserTil;
    @BindView(R.id.ra_code_cet)
    ClearEditText raCodeCet;
    @BindView(R.id.ra_code_til)
    TextInputLayout raCodeTil;
    @BindView(R.id.ra_getcode)
    TextView raGetcode;
    @BindView(R.id.ra_new_pet)
    PasswordEditText raNewPet;
    @BindView(R.id.ra_new_til)
    TextInputLayout raNewTil;
    @BindView(R.id.ra_comfirm_pet)
    PasswordEditText raComfirmPet;
    @BindView(R.id.ra_comfirm_til)
    TextInputLayout raComfirmTil;
    @BindView(R.id.ra_register)
    Button raRegister;
    private IPresenter presenter;
    /**
     * Countdown for the code button, created anew after each successful code request.
     */
    private TimerCount tc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so events reach this screen only while it
        // exists.
        EventBus.getDefault().register(this);
        initViews();
    }

    private void initViews() {
        presenter = new PresenterImp(this);
    }

    @OnClick({R.id.ra_back_layout, R.id.ra_getcode, R.id.ra_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ra_back_layout:
                finish();
                break;
            case R.id.ra_getcode:
                obtaincode();
                break;
            case R.id.ra_register:
                register();
                break;
        }
    }

    private void register() {
        String userphone = raUserCet.getText().toString().trim();
        // matches needs the whole string to fit, which makes 11 digits. For example, "13812345678"
        // passes, while "15412345678" fails because 15 may not be followed by 4.
        String regex = "((13[\\d])|(15[^4\\D])|(18[0235-9])|(17[0-8])|(147))\\d{8}";
        if (!userphone.matches(regex)) {
            // Fields are checked in order, and only the first one that fails shows an error.
            raUserTil.setErrorEnabled(true);
            raUserTil.setError("手机号输入有误");
        } else {
            raUserTil.setErrorEnabled(false);
            raUserTil.setError(null);
            String code = raCodeCet.getText().toString();
            // Length is counted after trimming, so "123456" passes and "12345" fails.
            if (TextUtils.getTrimmedLength(code) != 6) {
                raCodeTil.setErrorEnabled(true);
                raCodeTil.setError("验证码长度不合法");
            } else {
                raCodeTil.setErrorEnabled(false);
                raCodeTil.setError(null);
                String newspwd = raNewPet.getText().toString();
                // At least 6 characters after trimming, with no upper limit.
                if (TextUtils.getTrimmedLength(newspwd) < 6) {
                    raNewTil.setErrorEnabled(true);
                    raNewTil.setError("请输入6位或以上密码");
                } else {
                    raNewTil.setErrorEnabled(false);
                    raNewTil.setError(null);
                    String comfirmpwd = raComfirmPet.getText().toString();
                    if (TextUtils.getTrimmedLength(comfirmpwd) < 6) {
                        raComfirmTil.setErrorEnabled(true);
                        raComfirmTil.setError("请输入6位或以上密码");
                    } else if (!TextUtils.equals(newspwd, comfirmpwd)) {
                        raComfirmTil.setErrorEnabled(true);
                        raComfirmTil.setError("与密码不一致");
                    } else {
                        raComfirmTil.setErrorEnabled(false);
                        raComfirmTil.setError(null);
                        // The confirmation is sent as the password, and by this point it equals
                        // newspwd.
                        presenter.register(userphone,
                                code, comfirmpwd,
                                SPUtil.getInstance(this).obtain("devicetoken"), new IView<UserInfo>() {
                                    @Override
                                    public void onSuccess(UserInfo userInfo) {
                                        // The phone and password are handed to other EventBus
                                        // subscribers, and this screen does nothing more on
                                        // success.
                                        EventBus.getDefault().post(new EventUtils("userinfo", userphone, comfirmpwd));
                                    }

                                    @Override
                                    public void onFailed(String message) {
                                        Toast.makeText(RegisterActivity.this, message, Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Toast.makeText(RegisterActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                }
            }
        }
    }

    private void obtaincode() {
        // Uses the same phone rule as register, so a code is requested only for a number that
        // register would also accept.
        String userphone = raUserCet.getText().toString().trim();
        String regex = "((13[\\d])|(15[^4\\D])|(18[0235-9])|(17[0-8])|(147))\\d{8}";
        if (!userphone.matches(regex)) {
            raUserTil.setErrorEnabled(true);
            raUserTil.setError("手机号输入有误");
        } else {
            raUserTil.setErrorEnabled(false);
            raUserTil.setError(null);
            presenter.obtaincode(userphone, new IView<CommonBean>() {
                @Override
                public void onSuccess(CommonBean commonBean) {
                    Toast.makeText(RegisterActivity.this, commonBean.getMessage(), Toast.LENGTH_SHORT).show();
                    // 60000 ms in total with a tick every 1000 ms, and the countdown drives
                    // raGetcode.
                    tc = new TimerCount(60000L, 1000L, raGetcode);
                    tc.start();
                }

                @Override
                public void onFailed(String message) {
                    Toast.makeText(RegisterActivity.this, message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(RegisterActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    @Subscribe
    public void onMainThread(EventUtils eu) {
        String action = eu.getAction();
        if (TextUtils.equals("check_status", action)) {
            raRegister.setEnabled(checkStatus());
        }
    }

    private boolean checkStatus() {
        // Returns true when all four fields are non-empty after trimming, whether or not the
        // passwords match. When they match, it also clears the confirmation error as a side
        // effect.
        if (!TextUtils.isEmpty(raUserCet.getText().toString().trim())
                && !TextUtils.isEmpty(raCodeCet.getText().toString().trim())
                && !TextUtils.isEmpty(raNewPet.getText().toString().trim())
                && !TextUtils.isEmpty(raComfirmPet.getText().toString().trim())) {
            if (TextUtils.equals(raNewPet.getText().toString().trim(), raComfirmPet.getText().toString().trim())) {
                raComfirmTil.setErrorEnabled(false);
                raComfirmTil.setError(null);
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, so no later event reaches the destroyed screen.
        EventBus.getDefault().unregister(this);
        // A countdown still running is stopped with the screen.
        if (tc != null) tc.cancel();
    }

    public static void actionStart(Context context){
        Intent intent = new Intent(context,RegisterActivity.class);
        context.startActivity(intent);
    }
}
