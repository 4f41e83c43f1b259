/*
 * The constructor looks up each tab by id, stores it in the activity's field and attaches a click
 * listener. unbind undoes both for all three tabs. The View fields keep the views that own the
 * listeners, so unbind can still detach them after it has cleared the activity's fields.
 */
package com.norvivik.deerloan.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvivik.deerloan.R;

/**
 * Binds MainActivity's three bottom tabs and sends their clicks to onClick.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View maHomeView;

  private View maLoanView;

  private View maMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With only the activity given, the lookup starts at its window's decor view, so the content
    // view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the layout lacks
    // the id; castView throws when the view found is not a TextView.
    view = Utils.findRequiredView(source, R.id.ma_home, "field 'maHome' and method 'onClick'");
    target.maHome = Utils.castView(view, R.id.ma_home, "field 'maHome'", TextView.class);
    maHomeView = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable has run on the
    // main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ma_loan, "field 'maLoan' and method 'onClick'");
    target.maLoan = Utils.castView(view, R.id.ma_loan, "field 'maLoan'", TextView.class);
    maLoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ma_mine, "field 'maMine' and method 'onClick'");
    target.maMine = Utils.castView(view, R.id.ma_mine, "field 'maMine'", TextView.class);
    maMineView = view;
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
    MainActivity target = this.target;
    // A second unbind throws instead of passing quietly, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maHome = null;
    target.maLoan = null;
    target.maMine = null;

    // Detaching the listeners drops their hold on the activity through the captured target.
    maHomeView.setOnClickListener(null);
    maHomeView = null;
    maLoanView.setOnClickListener(null);
    maLoanView = null;
    maMineView.setOnClickListener(null);
    maMineView = null;
  }
}
