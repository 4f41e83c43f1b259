/*
 * Binds ImproveInfoActivity's views and sends clicks on the back layout and the save view to its
 * single onClick. unbind clears the fields and the listeners, and it can run only once.
 */
package com.norvivik.deerloan.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvivik.deerloan.R;

public class ImproveInfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind then throws.
   */
  private ImproveInfoActivity target;

  private View backLayoutView;
  /**
   * Save has no field in the activity, so this reference is the only way unbind can reach its
   * listener.
   */
  private View saveView;

  @UiThread
  public ImproveInfoActivity_ViewBinding(ImproveInfoActivity target) {
    // The window's decor view is the root, so this must run after setContentView, or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImproveInfoActivity_ViewBinding(final ImproveInfoActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and then cast, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.iia_back_layout, "field 'iiaBackLayout' and method 'onClick'");
    target.iiaBackLayout = Utils.castView(view, R.id.iia_back_layout, "field 'iiaBackLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iiaUserphoe = Utils.findRequiredViewAsType(source, R.id.iia_userphoe, "field 'iiaUserphoe'", TextView.class);
    target.iiaUsername = Utils.findRequiredViewAsType(source, R.id.iia_username, "field 'iiaUsername'", EditText.class);
    target.iiaUseridcard = Utils.findRequiredViewAsType(source, R.id.iia_useridcard, "field 'iiaUseridcard'", EditText.class);
    // Only a click handler is bound here, so the text names the method and not a field.
    view = Utils.findRequiredView(source, R.id.iia_save, "method 'onClick'");
    saveView = view;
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
    ImproveInfoActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's four fields are cleared; save has no field to clear.
    target.iiaBackLayout = null;
    target.iiaUserphoe = null;
    target.iiaUsername = null;
    target.iiaUseridcard = null;

    // Removing the listeners drops the views' references back to the activity.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
