/*
 * Binds RegisterActivity's annotated fields to views found under a root view and routes clicks on
 * the code button, the register button and the back layout through debouncing listeners to the
 * activity's onClick. Each lookup is required, so a missing id or a view of the wrong type fails
 * during binding. unbind clears every bound field and removes all three listeners, and it may run
 * only once.
 */
package com.norvivik.deerloan.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvivik.deerloan.R;
import com.norvivik.deerloan.widget.ClearEditText;
import com.norvivik.deerloan.widget.PasswordEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These three views are kept only so unbind can detach their click listeners.
   */
  private View raGetcodeView;

  private View raRegisterView;

  private View raBackLayoutView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.raUserCet = Utils.findRequiredViewAsType(source, R.id.ra_user_cet, "field 'raUserCet'", ClearEditText.class);
    target.raUserTil = Utils.findRequiredViewAsType(source, R.id.ra_user_til, "field 'raUserTil'", TextInputLayout.class);
    target.raCodeCet = Utils.findRequiredViewAsType(source, R.id.ra_code_cet, "field 'raCodeCet'", ClearEditText.class);
    target.raCodeTil = Utils.findRequiredViewAsType(source, R.id.ra_code_til, "field 'raCodeTil'", TextInputLayout.class);
    // The view is found once and then cast, because the same view serves as the field and as the
    // click target.
    view = Utils.findRequiredView(source, R.id.ra_getcode, "field 'raGetcode' and method 'onClick'");
    target.raGetcode = Utils.castView(view, R.id.ra_getcode, "field 'raGetcode'", TextView.class);
    raGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.raNewPet = Utils.findRequiredViewAsType(source, R.id.ra_new_pet, "field 'raNewPet'", PasswordEditText.class);
    target.raNewTil = Utils.findRequiredViewAsType(source, R.id.ra_new_til, "field 'raNewTil'", TextInputLayout.class);
    target.raComfirmPet = Utils.findRequiredViewAsType(source, R.id.ra_comfirm_pet, "field 'raComfirmPet'", PasswordEditText.class);
    target.raComfirmTil = Utils.findRequiredViewAsType(source, R.id.ra_comfirm_til, "field 'raComfirmTil'", TextInputLayout.class);
    // Same pattern as the code button: one lookup feeds both the raRegister field and its click
    // listener.
    view = Utils.findRequiredView(source, R.id.ra_register, "field 'raRegister' and method 'onClick'");
    target.raRegister = Utils.castView(view, R.id.ra_register, "field 'raRegister'", Button.class);
    raRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back layout has no field in the activity and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.ra_back_layout, "method 'onClick'");
    raBackLayoutView = view;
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
    RegisterActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.raUserCet = null;
    target.raUserTil = null;
    target.raCodeCet = null;
    target.raCodeTil = null;
    target.raGetcode = null;
    target.raNewPet = null;
    target.raNewTil = null;
    target.raComfirmPet = null;
    target.raComfirmTil = null;
    target.raRegister = null;

    // Listeners are removed so the views no longer call into the unbound activity.
    raGetcodeView.setOnClickListener(null);
    raGetcodeView = null;
    raRegisterView.setOnClickListener(null);
    raRegisterView = null;
    raBackLayoutView.setOnClickListener(null);
    raBackLayoutView = null;
  }
}
