/*
 * Binds EditPwdActivity's views and sends clicks on the back layout and the confirm button to its
 * single onClick. unbind clears the activity's fields and both listeners, and it can run only
 * once.
 */
package com.norvivik.deerloan.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvivik.deerloan.R;
import com.norvivik.deerloan.widget.PasswordEditText;

public class EditPwdActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks the bindings as cleared.
   */
  private EditPwdActivity target;

  /**
   * These keep the two clickable views so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View backLayoutView;
  private View comfirmView;

  @UiThread
  public EditPwdActivity_ViewBinding(EditPwdActivity target) {
    // The window's decor view is the root, so this must run after setContentView, or each required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPwdActivity_ViewBinding(final EditPwdActivity target, View source) {
    this.target = target;

    View view;
    target.epaTitle = Utils.findRequiredViewAsType(source, R.id.epa_title, "field 'epaTitle'", TextView.class);
    // Found once and then cast, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.fpa_back_layout, "field 'fpaBackLayout' and method 'onClick'");
    target.fpaBackLayout = Utils.castView(view, R.id.fpa_back_layout, "field 'fpaBackLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, which switches on the view id.
        target.onClick(p0);
      }
    });
    target.epaNewPet = Utils.findRequiredViewAsType(source, R.id.epa_new_pet, "field 'epaNewPet'", PasswordEditText.class);
    target.epaComfirmPet = Utils.findRequiredViewAsType(source, R.id.epa_comfirm_pet, "field 'epaComfirmPet'", PasswordEditText.class);
    // If this id is missing, the lookup throws with a message naming the field and method.
    view = Utils.findRequiredView(source, R.id.epa_comfirm, "field 'epaComfirm' and method 'onClick'");
    target.epaComfirm = Utils.castView(view, R.id.epa_comfirm, "field 'epaComfirm'", Button.class);
    comfirmView = view;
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
    EditPwdActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed while the activity object is still held.
    target.epaTitle = null;
    target.fpaBackLayout = null;
    target.epaNewPet = null;
    target.epaComfirmPet = null;
    target.epaComfirm = null;

    // Detaching the listeners removes the views' references back to the activity.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    comfirmView.setOnClickListener(null);
    comfirmView = null;
  }
}
