/*
 * Robolectric tests that drive the account screens reached from the app's Mine tab: registering,
 * logging in by password or SMS code, resetting and changing the password, saving the profile, and
 * logging out. Each test starts the app on the Mine tab. It then types and clicks through
 * AppHelper, follows each newly started screen with opened, and uses waitUntil for results that
 * arrive only after a reply. Form checks are asserted through TextInputLayout errors, field errors
 * or toasts, and the session through the phone and token that SPUtil stores. The private helpers
 * build on each other: getCode fetches an SMS code, registerAndLogIn uses it, and logIn returns
 * the toast a password login produces.
 */
package com.norvivik.deerloan.ui.mine;

import static com.norvivik.deerloan.AppHelper.click;
import static com.norvivik.deerloan.AppHelper.loggedIn;
import static com.norvivik.deerloan.AppHelper.newPhone;
import static com.norvivik.deerloan.AppHelper.opened;
import static com.norvivik.deerloan.AppHelper.smsCode;
import static com.norvivik.deerloan.AppHelper.startApp;
import static com.norvivik.deerloan.AppHelper.type;
import static com.norvivik.deerloan.AppHelper.waitUntil;
import static com.norvivik.deerloan.AppHelper.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import com.norvivik.deerloan.R;
import com.norvivik.deerloan.ui.common.MainActivity;
import com.norvivik.deerloan.ui.home.MessageCenterActivity;
import com.norvivik.deerloan.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Assigned before every test by startOnTheMineTab, so each test reads the Mine tab's mf_ views
     * from it.
     */
    private MainActivity main;

    @Before
    public void startOnTheMineTab() {
        main = startApp();
        // Selecting the Mine tab first is what makes the mf_ rows and labels the tests click and
        // read reachable on main.
        click(main.findViewById(R.id.ma_mine));
    }

    /**
     * Reads the current text of a label or an input field; a view of another type fails with
     * ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Gives the error shown by a TextInputLayout, or null when none is set, which is how tests
     * check that a field has passed.
     */
    private static CharSequence error(Activity activity, int til) {
        return ((TextInputLayout) activity.findViewById(til)).getError();
    }

    /**
     * Presses the get-code button for the given phone and waits for two things: a code existing
     * for that phone and the button being disabled. The test therefore goes on only after the
     * request was answered and the screen reacted to it.
     */
    private static void getCode(Activity screen, String phone, int phoneField, int button) {
        type(screen.findViewById(phoneField), phone);
        click(screen.findViewById(button));
        waitUntil("the SMS code", () -> smsCode(phone) != null && !screen.findViewById(button).isEnabled());
    }

    /** Logs in on a login screen by password and returns the toast it shows. */
    private static String logIn(LoginActivity login, String phone, String password) {
        // Clearing earlier toasts matters because the wait below ends on any toast; a toast left
        // from an earlier step would end it at once with the wrong text.
        ShadowToast.reset();
        type(login.findViewById(R.id.la_user_cet), phone);
        type(login.findViewById(R.id.la_pwd_pet), password);
        // Fails at once if the typed phone and password do not enable the button, instead of
        // clicking a disabled button and waiting for a toast that never comes.
        assertTrue(login.findViewById(R.id.la_login).isEnabled());
        click(login.findViewById(R.id.la_login));
        waitUntil("the login reply", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Opens a new login screen for each attempt, so no text typed in an earlier attempt carries
     * over.
     */
    private static String logIn(String phone, String password) {
        return logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, password);
    }

    /**
     * Goes from the Mine tab's user row to login, then to register, signs up a new phone with its
     * SMS code and the given password, and logs in with the filled form. Returns the phone used.
     */
    private String registerAndLogIn(String password) {
        click(main.findViewById(R.id.mf_userinfo_layout));
        LoginActivity login = opened(main, LoginActivity.class);
        click(login.findViewById(R.id.la_register));
        RegisterActivity register = opened(login, RegisterActivity.class);
        String phone = newPhone();
        getCode(register, phone, R.id.ra_user_cet, R.id.ra_getcode);
        type(register.findViewById(R.id.ra_code_cet), smsCode(phone));
        type(register.findViewById(R.id.ra_new_pet), password);
        type(register.findViewById(R.id.ra_comfirm_pet), password);
        assertTrue(register.findViewById(R.id.ra_register).isEnabled());
        click(register.findViewById(R.id.ra_register));
        // After registering, the screen returns to login with the new phone and the same password
        // filled in. Waiting on the phone field covers the asynchronous reply.
        waitUntil("the login form filled", () -> text(login, R.id.la_user_cet).equals(phone));
        assertEquals(password, text(login, R.id.la_pwd_pet));
        click(login.findViewById(R.id.la_login));
        // The login screen finishing is the sign that the login went through.
        waitUntil("the login", login::isFinishing);
        return phone;
    }

    @Test
    public void registerFillsTheLoginFormAndLoginShowsThePhoneOnTheMineTab() {
        // Before any login, the label shows the spaced login prompt instead of a phone.
        assertEquals("登     录", text(main, R.id.mf_userphone));
        String phone = registerAndLogIn("secret1");
        // A successful login stores the phone under userphone and a non-empty token.
        assertEquals(phone, SPUtil.getInstance(main).obtain("userphone"));
        assertFalse(SPUtil.getInstance(main).obtain("token").isEmpty());
        assertEquals(phone, text(main, R.id.mf_userphone));
    }

    @Test
    public void loginBySmsCodeChecksTheFieldsFirst() {
        String phone = loggedIn("secret1");
        // Dropping userid and token from SPUtil ends the local session while the account stays
        // registered, so the login screen below starts logged out.
        SPUtil.getInstance(main).remove("userid").remove("token");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switching to code login shows the code field, which the visibility check confirms.
        click(login.findViewById(R.id.la_with_code));
        assertEquals(View.VISIBLE, login.findViewById(R.id.la_code_layout).getVisibility());
        // This eleven-digit number is refused. The error is asserted straight after the click,
        // with no wait, so the check happens on the screen itself.
        type(login.findViewById(R.id.la_user_cet), "15412345678");
        click(login.findViewById(R.id.la_login));
        assertEquals("手机号输入有误", error(login, R.id.la_user_til));

        // getCode replaces the phone field's text with the registered phone before requesting the
        // code.
        getCode(login, phone, R.id.la_user_cet, R.id.la_getcode);
        // A three-digit code is refused locally in the same way, before the real code is typed.
        type(login.findViewById(R.id.la_code_cet), "123");
        click(login.findViewById(R.id.la_login));
        assertEquals("验证码输入有误", error(login, R.id.la_code_til));
        type(login.findViewById(R.id.la_code_cet), smsCode(phone));
        click(login.findViewById(R.id.la_login));
        waitUntil("the login", login::isFinishing);
        assertEquals(phone, text(main, R.id.mf_userphone));
    }

    @Test
    public void registerChecksPhoneCodeAndPasswordsBeforeAnyRequest() {
        // The register screen is opened directly; its field checks need no session.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register.findViewById(R.id.ra_user_cet), "15412345678");
        click(register.findViewById(R.id.ra_register));
        assertEquals("手机号输入有误", error(register, R.id.ra_user_til));
        type(register.findViewById(R.id.ra_user_cet), "13912345678");
        type(register.findViewById(R.id.ra_code_cet), "12345");
        click(register.findViewById(R.id.ra_register));
        // Checks run in order of the fields, phone, code, new password, then confirmation. Each
        // error appears only once the earlier fields pass, and a field that now passes has its
        // error cleared to null.
        assertEquals(null, error(register, R.id.ra_user_til));
        assertEquals("验证码长度不合法", error(register, R.id.ra_code_til));
        type(register.findViewById(R.id.ra_code_cet), "123456");
        type(register.findViewById(R.id.ra_new_pet), "12345");
        click(register.findViewById(R.id.ra_register));
        assertEquals("请输入6位或以上密码", error(register, R.id.ra_new_til));
        type(register.findViewById(R.id.ra_new_pet), "secret1");
        type(register.findViewById(R.id.ra_comfirm_pet), "secret2");
        click(register.findViewById(R.id.ra_register));
        assertEquals("与密码不一致", error(register, R.id.ra_comfirm_til));
        // Every refusal above came as a field error, and no toast was shown.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aForgottenPasswordIsSetWithAnSmsCode() {
        String phone = loggedIn("secret1");
        SPUtil.getInstance(main).remove("userid").remove("token");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.la_forget_pwd));
        ForgetPwdActivity forget = opened(login, ForgetPwdActivity.class);
        getCode(forget, phone, R.id.fpa_user_cet, R.id.fpa_getcode);
        type(forget.findViewById(R.id.fpa_code_cet), "12345");
        click(forget.findViewById(R.id.fpa_next));
        assertEquals("验证码输入有误", error(forget, R.id.fpa_code_til));
        // No next activity means the refused code did not lead on to the password screen.
        assertEquals(null, shadowOf(forget).getNextStartedActivity());
        type(forget.findViewById(R.id.fpa_code_cet), smsCode(phone));
        assertTrue(forget.findViewById(R.id.fpa_next).isEnabled());
        click(forget.findViewById(R.id.fpa_next));
        EditPwdActivity set = opened(forget, EditPwdActivity.class);
        // EditPwdActivity serves both the forgotten-password path, titled for setting a password,
        // and the settings path, titled for changing it.
        assertEquals("设置密码", text(set, R.id.epa_title));
        type(set.findViewById(R.id.epa_new_pet), "newpass1");
        type(set.findViewById(R.id.epa_comfirm_pet), "newpass1");
        click(set.findViewById(R.id.epa_comfirm));
        waitUntil("the new password", set::isFinishing);

        // The old password is now refused and the new one accepted, told apart by the toast each
        // login attempt shows.
        assertEquals("密码错误", logIn(phone, "secret1"));
        assertEquals("登录成功", logIn(phone, "newpass1"));
    }

    @Test
    public void settingsChangeThePassword() {
        String phone = loggedIn("secret1");
        click(main.findViewById(R.id.mf_setting));
        SettingActivity settings = opened(main, SettingActivity.class);
        click(settings.findViewById(R.id.sa_pwd_layout));
        EditPwdActivity edit = opened(settings, EditPwdActivity.class);
        assertEquals("修改密码", text(edit, R.id.epa_title));
        type(edit.findViewById(R.id.epa_new_pet), "changed1");
        type(edit.findViewById(R.id.epa_comfirm_pet), "changed2");
        click(edit.findViewById(R.id.epa_comfirm));
        // Here the mismatch error is set on the confirmation field itself rather than on a
        // TextInputLayout, so it is read with TextView.getError.
        assertEquals("与密码不一致", ((TextView) edit.findViewById(R.id.epa_comfirm_pet)).getError());
        type(edit.findViewById(R.id.epa_comfirm_pet), "changed1");
        click(edit.findViewById(R.id.epa_comfirm));
        waitUntil("the new password", edit::isFinishing);

        assertEquals("密码错误", logIn(phone, "secret1"));
        assertEquals("登录成功", logIn(phone, "changed1"));
    }

    @Test
    public void mineRowsOpenLoginOrTheirScreensAndImproveInfoSavesTheProfile() {
        // Before login, the orders row leads to the login screen instead of the order list.
        click(main.findViewById(R.id.mf_order_layout));
        opened(main, LoginActivity.class);
        registerAndLogIn("secret1");

        click(main.findViewById(R.id.mf_order_layout));
        opened(main, OrderManagerActivity.class);
        click(main.findViewById(R.id.mf_msg));
        opened(main, MessageCenterActivity.class);
        click(main.findViewById(R.id.mf_userinfo_layout));
        ImproveInfoActivity info = opened(main, ImproveInfoActivity.class);
        click(info.findViewById(R.id.iia_save));
        // The name and then the ID card are checked on the screen in that order. These toasts are
        // read without waiting, while the success toast below needs a wait.
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(info.findViewById(R.id.iia_username), "张三");
        click(info.findViewById(R.id.iia_save));
        assertEquals("身份证号不能为空", ShadowToast.getTextOfLatestToast());
        type(info.findViewById(R.id.iia_useridcard), "110101199001011234");
        click(info.findViewById(R.id.iia_save));
        waitUntil("the saved profile", () -> "资料保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logoutAfterConfirmingClearsTheSession() {
        registerAndLogIn("secret1");
        click(main.findViewById(R.id.mf_setting));
        SettingActivity settings = opened(main, SettingActivity.class);
        click(settings.findViewById(R.id.sa_outlogin_layout));
        // The logout row opens a confirmation dialog, and its confirm button is found by its text
        // inside the dialog's decor view.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(withText(dialog, "退 出"));
        // Confirming empties the stored token and puts the login prompt back on the Mine tab.
        assertEquals("", SPUtil.getInstance(main).obtain("token"));
        assertEquals("登     录", text(main, R.id.mf_userphone));
    }
}
