/*
 * Binds LoanWebActivity's fields to its layout views, routes clicks on the back row to onClick,
 * and undoes all of it in unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument one can search any root. unbind may run only once, because a second call
 * finds target null and throws.
 */
package com.norvivik.deerloan.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvivik.deerloan.R;

public class LoanWebActivity_ViewBinding implements Unbinder {
  private LoanWebActivity target;

  private View view2131230958;

  @UiThread
  public LoanWebActivity_ViewBinding(LoanWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanWebActivity_ViewBinding(final LoanWebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, quoting the field and method names, when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.lwa_back_layout, "field 'lwaBackLayout' and method 'onClick'");
    target.lwaBackLayout = Utils.castView(view, R.id.lwa_back_layout, "field 'lwaBackLayout'", LinearLayout.class);
    // The view is kept so unbind can still detach its listener after the activity's fields are
    // cleared.
    view2131230958 = view;
    // The debouncing listener forwards the click to the activity's onClick, passing the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lwaWebview = Utils.findRequiredViewAsType(source, R.id.lwa_webview, "field 'lwaWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lwaBackLayout = null;
    target.lwaWebview = null;

    view2131230958.setOnClickListener(null);
    view2131230958 = null;
  }
}
