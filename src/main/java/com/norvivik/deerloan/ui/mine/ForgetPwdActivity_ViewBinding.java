/*
 * Connects the forgotten-password screen's views to its activity: six views are stored on the
 * activity's fields, and three get a debouncing click listener that forwards the clicked view to
 * onClick. The get-code and next views are both a field and a click target, found once and then
 * cast. Every lookup is required, so the layout must hold all seven ids, or the constructor throws
 * partway and leaves the earlier fields set. unbind nulls the fields and detaches the listeners,
 * and may be called only once.
 */
package com.norvivik.deerloan.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.norvivik.deerloan.widget.ClearEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvivik.deerloan.R;

/**
 * Binds ForgetPwdActivity's fields and sends clicks on back, get-code and next to onClick.
 */
public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * Back is a click target only, so this reference is what lets unbind detach its listener.
   */
  private View fpaBackLayoutView;

  private View fpaGetcodeView;

  private View fpaNextView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fpa_back_layout, "method 'onClick'");
    fpaBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fpaUserCet = Utils.findRequiredViewAsType(source, R.id.fpa_user_cet, "field 'fpaUserCet'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.fpa_getcode, "field 'fpaGetcode' and method 'onClick'");
    // castView checks that the view already found is a TextView; a different type under this id
    // throws here.
    target.fpaGetcode = Utils.castView(view, R.id.fpa_getcode, "field 'fpaGetcode'", TextView.class);
    fpaGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fpaCodeCet = Utils.findRequiredViewAsType(source, R.id.fpa_code_cet, "field 'fpaCodeCet'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.fpa_next, "field 'fpaNext' and method 'onClick'");
    target.fpaNext = Utils.castView(view, R.id.fpa_next, "field 'fpaNext'", Button.class);
    fpaNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fpaUserTil = Utils.findRequiredViewAsType(source, R.id.fpa_user_til, "field 'fpaUserTil'", TextInputLayout.class);
    target.fpaCodeTil = Utils.findRequiredViewAsType(source, R.id.fpa_code_til, "field 'fpaCodeTil'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // target is read and nulled before anything else, so a second call fails here instead of
    // touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fpaUserCet = null;
    target.fpaGetcode = null;
    target.fpaCodeCet = null;
    target.fpaNext = null;
    target.fpaUserTil = null;
    target.fpaCodeTil = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity, from these
    // views.
    fpaBackLayoutView.setOnClickListener(null);
    fpaBackLayoutView = null;
    fpaGetcodeView.setOnClickListener(null);
    fpaGetcodeView = null;
    fpaNextView.setOnClickListener(null);
    fpaNextView = null;
  }
}
