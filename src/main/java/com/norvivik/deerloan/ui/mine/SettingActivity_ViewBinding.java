/*
 * Connects the settings screen's five layouts to its activity, each of them both a field and a
 * click target. For every id the constructor finds the view once, casts it to its declared layout
 * type, stores it, and attaches a debouncing listener that hands the view to onClick, so the
 * activity tells the rows apart by id. The back view must be a LinearLayout and the others
 * RelativeLayouts, or construction throws. unbind clears the fields and the listeners, and throws
 * if it was already called.
 */
package com.norvivik.deerloan.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvivik.deerloan.R;

/**
 * Binds SettingActivity's back layout and its four rows, each of which routes its click to
 * onClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind, which makes a second unbind throw.
   */
  private SettingActivity target;

  /**
   * Holds the same object as target.saBackLayout; it is kept here because unbind nulls the
   * activity's field first and still needs the view to detach its listener.
   */
  private View saBackLayoutView;

  private View saPwdLayoutView;

  private View saAboutLayoutView;

  private View saCustomLayoutView;

  private View saOutloginLayoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the whole window from its decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.sa_back_layout, "field 'saBackLayout' and method 'onClick'");
    target.saBackLayout = Utils.castView(view, R.id.sa_back_layout, "field 'saBackLayout'", LinearLayout.class);
    saBackLayoutView = view;
    // A click that lands while an earlier debounced click is still pending is dropped rather than
    // queued.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sa_pwd_layout, "field 'saPwdLayout' and method 'onClick'");
    target.saPwdLayout = Utils.castView(view, R.id.sa_pwd_layout, "field 'saPwdLayout'", RelativeLayout.class);
    saPwdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sa_about_layout, "field 'saAboutLayout' and method 'onClick'");
    target.saAboutLayout = Utils.castView(view, R.id.sa_about_layout, "field 'saAboutLayout'", RelativeLayout.class);
    saAboutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sa_custom_layout, "field 'saCustomLayout' and method 'onClick'");
    target.saCustomLayout = Utils.castView(view, R.id.sa_custom_layout, "field 'saCustomLayout'", RelativeLayout.class);
    saCustomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sa_outlogin_layout, "field 'saOutloginLayout' and method 'onClick'");
    target.saOutloginLayout = Utils.castView(view, R.id.sa_outlogin_layout, "field 'saOutloginLayout'", RelativeLayout.class);
    saOutloginLayoutView = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first; the saved copies below are still needed for
    // removing the listeners.
    target.saBackLayout = null;
    target.saPwdLayout = null;
    target.saAboutLayout = null;
    target.saCustomLayout = null;
    target.saOutloginLayout = null;

    saBackLayoutView.setOnClickListener(null);
    saBackLayoutView = null;
    saPwdLayoutView.setOnClickListener(null);
    saPwdLayoutView = null;
    saAboutLayoutView.setOnClickListener(null);
    saAboutLayoutView = null;
    saCustomLayoutView.setOnClickListener(null);
    saCustomLayoutView = null;
    saOutloginLayoutView.setOnClickListener(null);
    saOutloginLayoutView = null;
  }
}
