/*
 * Runs the sign-in screen, where the user enters a phone number and either a password or a
 * verification code. login() checks the input locally and hands it to the presenter; a successful
 * reply stores the user id, token and phone through SPUtil, posts a "logined" event and closes the
 * screen. The field logintype is the shared mode switch: onClick sets it to 1 for password or 2
 * for code while swapping which input block is shown, and login() and checkStatus() read it to
 * pick the field to check. obtaincode() asks the presenter to send a code and, on success, starts
 * a TimerCount on the get-code view. The EventBus registration made in onCreate is dropped in
 * onDestroy.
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
import android.widget.LinearLayout;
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
import com.norvivik.deerloan.utils.NetworkUtil;
import com.norvivik.deerloan.utils.SPUtil;
import com.norvivik.deerloan.utils.TimerCount;
import com.norvivik.deerloan.widget.ClearEditText;
import com.norvivik.deerloan.widget.PasswordEditText;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.la_user_cet)
    ClearEditText laUserCet;
    @BindView(R.id.la_user_til)
    TextInputLayout laUserTil;
    @BindView(R.id.la_pwd_pet)
    PasswordEditText laPwdPet;
    @BindView(R.id.la_pwd_til)
    TextInputLayout laPwdTil;
    @BindView(R.id.la_getcode)
    TextView laGetcode;
    @BindView(R.id.la_code_layout)
    LinearLayout laCodeLayout;
    @BindView(R.id.la_login)
    Button laLogin;
    @BindView(R.id.la_code_cet)
    ClearEditText laCodeCet;
    @BindView(R.id.la_code_line)
    View laCodeLine;
    @BindView(R.id.la_with_code)
    TextView laWithCode;
    @BindView(R.id.la_with_pwd)
    TextView laWithPwd;
    @BindView(R.id.la_pwd_line)
    View laPwdLine;
    @BindView(R.id.la_code_til)
    TextInputLayout laCodeTil;

    /**
     * Created in initviews; every network request on this screen goes through it and reports back
     * through an IView callback.
     */
    private IPresenter presenter;
    /**
     * Holds the latest countdown; stays null until the first successful code request, which is why
     * onDestroy checks it before cancelling.
     */
    private TimerCount tc;
    /**
     * 1 means password mode and 2 means code mode; its string form, "1" or "2", is also what the
     * presenter receives as the login type.
     */
    private int logintype = 1;
    private String togo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding has to come before initviews and performClick, because the view fields and the
        // click listener that onClick relies on are attached here.
        ButterKnife.bind(this);
        // Registered for the life of the activity and unregistered in onDestroy, so the bus stops
        // delivering to this screen once it is gone.
        EventBus.getDefault().register(this);
        initviews();

        // Runs the bound onClick for la_with_pwd, so the screen always opens in password mode with
        // that tab highlighted and logintype set to 1, whatever the layout shows by default.
        laWithPwd.performClick();
    }


    private void initviews() {
        presenter = new PresenterImp(this);
        // Tints the status bar with the linecolor resource.
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.linecolor), 40);
    }


    /**
     * These ids must stay in step with the cases in the switch below; a view missing from this list
     * never reaches onClick.
     */
    @OnClick({R.id.la_back_layout, R.id.la_with_pwd, R.id.la_with_code, R.id.la_getcode, R.id.la_login, R.id.la_forget_pwd,
            R.id.la_register, R.id.la_wechat, R.id.la_qq, R.id.la_sina})
    public void onClick(View view) {
        // Branches on the clicked view's id; only ids listed in the annotation above can arrive
        // here.
        switch (view.getId()) {
            case R.id.la_back_layout:
                finish();
                break;
            case R.id.la_register:
                RegisterActivity.actionStart(this);
                break;
            case R.id.la_forget_pwd:
                ForgetPwdActivity.actionStart(this);
                break;
            case R.id.la_getcode:
                obtaincode();
                break;
            case R.id.la_login:
                login();
                break;
            // Code mode dims the password tab, highlights the code tab and its underline, hides
            // the password field and shows the code row.
            case R.id.la_with_code:
                laWithPwd.setTextColor(ContextCompat.getColor(this, R.color.textnormal));
                laPwdLine.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

                laWithCode.setTextColor(ContextCompat.getColor(this, R.color.textfocus));
                laCodeLine.setBackgroundColor(ContextCompat.getColor(this, R.color.textfocus));
                laPwdTil.setVisibility(View.GONE);
                laCodeLayout.setVisibility(View.VISIBLE);

                // With 2, login() skips the password length check and instead requires a
                // six-character code.
                logintype = 2;

                break;

            // Mirror image of the code branch: restores the password tab and field and hides the
            // code row.
            case R.id.la_with_pwd:
                laWithCode.setTextColor(ContextCompat.getColor(this, R.color.textnormal));
                laCodeLine.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

                laWithPwd.setTextColor(ContextCompat.getColor(this, R.color.textfocus));
                laPwdLine.setBackgroundColor(ContextCompat.getColor(this, R.color.textfocus));
                laPwdTil.setVisibility(View.VISIBLE);
                laCodeLayout.setVisibility(View.GONE);

                logintype = 1;
                break;
        }
    }

    /**
     * Checks run in a fixed order (phone, then password in mode 1, then code in mode 2, then
     * network), and the first failure shows its error and stops; each check that passes clears its
     * own earlier error. Example: mode 2, a valid phone and code "12345" clears the phone error,
     * skips and clears the password check, then shows the code error because the length is 5, not
     * 6, so no request is sent.
     */
    private void login() {

        String userphone = laUserCet.getText().toString().trim();
        // Accepts exactly 11 digits with an allowed prefix, for example 13812345678 matches, while
        // 15412345678 does not because 154 is excluded.
        String regex = "((13[\\d])|(15[^4\\D])|(18[0235-9])|(17[0-8])|(147))\\d{8}";
        if (!userphone.matches(regex)) {
            laUserTil.setErrorEnabled(true);
            laUserTil.setError("手机号输入有误");
        } else {
            laUserTil.setErrorEnabled(false);
            laUserTil.setError(null);
            String password = laPwdPet.getText().toString().trim();
            // The password was already trimmed, so this is its plain length: "abc12" (5) is
            // rejected and "abc123" (6) passes.
            if (logintype == 1 && TextUtils.getTrimmedLength(password) < 6) {
                laPwdTil.setErrorEnabled(true);
                laPwdTil.setError("密码不能少于6位字符");
            } else {
                laPwdTil.setErrorEnabled(false);
                laPwdTil.setError(null);
                String code = laCodeCet.getText().toString().trim();
                // Only the length is tested, not the characters, so "abcdef" passes here.
                if (logintype == 2 && TextUtils.getTrimmedLength(code) != 6) {
                    laCodeTil.setErrorEnabled(true);
                    laCodeTil.setError("验证码输入有误");
                } else {
                    laCodeTil.setErrorEnabled(false);
                    laCodeTil.setError(null);
                    if (!NetworkUtil.isNetworkAvailable(this)) {
                        Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
                    } else {
                        // Both password and code are sent whatever the mode, with the mode passed
                        // as String.valueOf(logintype); the device token is read from SPUtil at
                        // the moment of the call.
                        presenter.login(userphone, String.valueOf(logintype), password, code, SPUtil.getInstance(this).obtain("devicetoken"), new IView<UserInfo>() {
                            @Override
                            public void onSuccess(UserInfo userInfo) {
                                Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                                // MineFragment reads these same keys and treats the user as logged
                                // in only when both userid and token are non-empty.
                                SPUtil.getInstance(LoginActivity.this)
                                        .put("userid", userInfo.getData().getUid())
                                        .put("token", userInfo.getData().getToken())
                                        .put("userphone", userInfo.getData().getPhone());
//                                发送消息，通知ui更改
                                EventBus.getDefault().post(new EventUtils("logined", "", ""));
                                // The event is posted before finish, so subscribers such as
                                // MineFragment refresh as this screen closes.
                                finish();
                            }

                            @Override
                            public void onFailed(String message) {
                                // The inputs are left as they are, so the user can correct them
                                // and retry.
                                Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(LoginActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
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

    /**
     * Validates the phone with the same pattern as login(), so the two copies must change
     * together; the code field itself is not checked before asking the presenter to send a code.
     */
    private void obtaincode() {
        String userphone = laUserCet.getText().toString().trim();
        String regex = "((13[\\d])|(15[^4\\D])|(18[0235-9])|(17[0-8])|(147))\\d{8}";
        if (!userphone.matches(regex)) {
            laUserTil.setErrorEnabled(true);
            laUserTil.setError("手机号输入有误");
        } else {
            laUserTil.setErrorEnabled(false);
            laUserTil.setError(null);
            if (!NetworkUtil.isNetworkAvailable(this)) {
                Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            } else {
                presenter.obtaincode(userphone, new IView<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        Toast.makeText(LoginActivity.this, commonBean.getMessage(), Toast.LENGTH_SHORT).show();
                        // Each successful request creates a new TimerCount on laGetcode with
                        // 60000L and 1000L and stores it in tc, so onDestroy can cancel it.
                        tc = new TimerCount(60000L, 1000L, laGetcode);
                        tc.start();
                    }

                    @Override
                    public void onFailed(String message) {
                        Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(LoginActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }
    }

    /**
     * Events with any other action are ignored, including the "logined" event that this activity
     * posts itself.
     */
    @Subscribe
    public void onMainThread(EventUtils eu) {
        String action = eu.getAction();
        String position = eu.getPosition();
        String description = eu.getDescription();
        if (TextUtils.equals("check_status", action)) {
            // The login button's enabled state follows checkStatus, which reads the current mode.
            laLogin.setEnabled(checkStatus());
        }
        if (TextUtils.equals("userinfo", action)) {
            // A "userinfo" event reuses position as the phone and description as the password;
            // filling them does not change the login mode.
            laUserCet.setText(position);
            laPwdPet.setText(description);
        }
    }


    /**
     * Tests only for emptiness after trimming: true when the phone and the current mode's field
     * both have text. Example: mode 2 with phone "138" and code "1" returns true, although login()
     * would still reject both values.
     */
    private boolean checkStatus() {
        if (!TextUtils.isEmpty(laUserCet.getText().toString().trim())) {
            if (logintype == 1) {
                if (!TextUtils.isEmpty(laPwdPet.getText().toString().trim())) {
                    return true;
                } else {
                    return false;
                }
            } else {
                if (!TextUtils.isEmpty(laCodeCet.getText().toString().trim())) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }


    /**
     * No extras are passed, and onCreate forces password mode, so the screen always opens in that
     * mode.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A countdown still running is stopped with the screen.
        if (tc != null) tc.cancel();
    }
}
