/*
 * Connects the login screen's views to its activity: the user, password and code inputs with their
 * layouts, two plain View fields, and ten click targets. Every click target, from back and login
 * to the last three, gets its own debouncing listener that forwards the clicked view to the
 * activity's one onClick, so that method must branch on the view's id. All lookups run in the
 * constructor and all are required: a missing id or a wrong type throws partway and leaves the
 * earlier fields assigned. unbind clears the thirteen activity fields and the ten listeners, and
 * may be called only once.
 */
package com.norvivik.deerloan.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.norvivik.deerloan.widget.ClearEditText;
import com.norvivik.deerloan.widget.PasswordEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvivik.deerloan.R;

/**
 * Binds LoginActivity's fields and sends clicks on the ids of its @OnClick to onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * This field and the nine below keep each click target so that unbind can detach its listener,
   * including the six targets that have no field on the activity.
   */
  private View laBackLayoutView;

  private View laGetcodeView;

  private View laLoginView;

  private View laWithCodeView;

  private View laWithPwdView;

  private View laForgetPwdView;

  private View laRegisterView;

  private View laWechatView;

  private View laQqView;

  private View laSinaView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so this form needs the content view already set;
    // before that, the lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.la_back_layout, "method 'onClick'");
    laBackLayoutView = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been
    // re-enabled on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.laUserCet = Utils.findRequiredViewAsType(source, R.id.la_user_cet, "field 'laUserCet'", ClearEditText.class);
    target.laUserTil = Utils.findRequiredViewAsType(source, R.id.la_user_til, "field 'laUserTil'", TextInputLayout.class);
    // The password field is typed as PasswordEditText; a plain EditText under this id would fail
    // the type check and throw.
    target.laPwdPet = Utils.findRequiredViewAsType(source, R.id.la_pwd_pet, "field 'laPwdPet'", PasswordEditText.class);
    target.laPwdTil = Utils.findRequiredViewAsType(source, R.id.la_pwd_til, "field 'laPwdTil'", TextInputLayout.class);
    // Found once and used twice: cast for the field, then given the listener, so the field and the
    // click target are the same view.
    view = Utils.findRequiredView(source, R.id.la_getcode, "field 'laGetcode' and method 'onClick'");
    target.laGetcode = Utils.castView(view, R.id.la_getcode, "field 'laGetcode'", TextView.class);
    laGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.laCodeLayout = Utils.findRequiredViewAsType(source, R.id.la_code_layout, "field 'laCodeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.la_login, "field 'laLogin' and method 'onClick'");
    target.laLogin = Utils.castView(view, R.id.la_login, "field 'laLogin'", Button.class);
    laLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.laCodeCet = Utils.findRequiredViewAsType(source, R.id.la_code_cet, "field 'laCodeCet'", ClearEditText.class);
    // Bound as a bare View with no cast, so any view type under this id is accepted.
    target.laCodeLine = Utils.findRequiredView(source, R.id.la_code_line, "field 'laCodeLine'");
    view = Utils.findRequiredView(source, R.id.la_with_code, "field 'laWithCode' and method 'onClick'");
    target.laWithCode = Utils.castView(view, R.id.la_with_code, "field 'laWithCode'", TextView.class);
    laWithCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.la_with_pwd, "field 'laWithPwd' and method 'onClick'");
    target.laWithPwd = Utils.castView(view, R.id.la_with_pwd, "field 'laWithPwd'", TextView.class);
    laWithPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.laPwdLine = Utils.findRequiredView(source, R.id.la_pwd_line, "field 'laPwdLine'");
    target.laCodeTil = Utils.findRequiredViewAsType(source, R.id.la_code_til, "field 'laCodeTil'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.la_forget_pwd, "method 'onClick'");
    laForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.la_register, "method 'onClick'");
    laRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three targets only forward clicks; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.la_wechat, "method 'onClick'");
    laWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.la_qq, "method 'onClick'");
    laQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.la_sina, "method 'onClick'");
    laSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these stops the activity from holding views after unbind; any code that touches them
    // later sees null.
    target.laUserCet = null;
    target.laUserTil = null;
    target.laPwdPet = null;
    target.laPwdTil = null;
    target.laGetcode = null;
    target.laCodeLayout = null;
    target.laLogin = null;
    target.laCodeCet = null;
    target.laCodeLine = null;
    target.laWithCode = null;
    target.laWithPwd = null;
    target.laPwdLine = null;
    target.laCodeTil = null;

    // Each stored click view has its listener removed, so no view keeps a path back to the
    // activity through the listener's captured target.
    laBackLayoutView.setOnClickListener(null);
    laBackLayoutView = null;
    laGetcodeView.setOnClickListener(null);
    laGetcodeView = null;
    laLoginView.setOnClickListener(null);
    laLoginView = null;
    laWithCodeView.setOnClickListener(null);
    laWithCodeView = null;
    laWithPwdView.setOnClickListener(null);
    laWithPwdView = null;
    laForgetPwdView.setOnClickListener(null);
    laForgetPwdView = null;
    laRegisterView.setOnClickListener(null);
    laRegisterView = null;
    laWechatView.setOnClickListener(null);
    laWechatView = null;
    laQqView.setOnClickListener(null);
    laQqView = null;
    laSinaView.setOnClickListener(null);
    laSinaView = null;
  }
}
