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
 * Binds LoginActivity's fields and sends clicks on the ids of its @OnClick, given there as numbers, to
 * onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131230877;

  private View laGetcodeView;

  private View laLoginView;

  private View laWithCodeView;

  private View laWithPwdView;

  private View view2131230882;

  private View view2131230889;

  private View view2131230893;

  private View view2131230888;

  private View view2131230890;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131230877, "method 'onClick'");
    view2131230877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.laUserCet = Utils.findRequiredViewAsType(source, R.id.la_user_cet, "field 'laUserCet'", ClearEditText.class);
    target.laUserTil = Utils.findRequiredViewAsType(source, R.id.la_user_til, "field 'laUserTil'", TextInputLayout.class);
    target.laPwdPet = Utils.findRequiredViewAsType(source, R.id.la_pwd_pet, "field 'laPwdPet'", PasswordEditText.class);
    target.laPwdTil = Utils.findRequiredViewAsType(source, R.id.la_pwd_til, "field 'laPwdTil'", TextInputLayout.class);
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
    view = Utils.findRequiredView(source, 2131230882, "method 'onClick'");
    view2131230882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131230889, "method 'onClick'");
    view2131230889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131230893, "method 'onClick'");
    view2131230893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131230888, "method 'onClick'");
    view2131230888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131230890, "method 'onClick'");
    view2131230890 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    view2131230877.setOnClickListener(null);
    view2131230877 = null;
    laGetcodeView.setOnClickListener(null);
    laGetcodeView = null;
    laLoginView.setOnClickListener(null);
    laLoginView = null;
    laWithCodeView.setOnClickListener(null);
    laWithCodeView = null;
    laWithPwdView.setOnClickListener(null);
    laWithPwdView = null;
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
    view2131230889.setOnClickListener(null);
    view2131230889 = null;
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
    view2131230888.setOnClickListener(null);
    view2131230888 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
  }
}
