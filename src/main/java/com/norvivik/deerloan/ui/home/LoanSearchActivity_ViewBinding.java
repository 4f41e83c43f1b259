/*
 * Looks up the search screen's views by id, stores the keyword field and the list on the activity,
 * and routes clicks on back and search to its one onClick, which tells them apart by the view
 * passed in. A missing id or a wrong view type throws during construction. unbind reverses all of
 * it and may run only once.
 */
package com.norvivik.deerloan.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvivik.deerloan.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Binds LoanSearchActivity's keyword field and result list, and sends clicks on back and search to
 * onClick.
 */
public class LoanSearchActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second unbind sees this and throws.
   */
  private LoanSearchActivity target;

  /**
   * Kept only so unbind can remove the listener, since the activity has no field for this view.
   */
  private View lsaBackLayoutView;

  private View lsaSearchView;

  @UiThread
  public LoanSearchActivity_ViewBinding(LoanSearchActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanSearchActivity_ViewBinding(final LoanSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lsa_back_layout, "method 'onClick'");
    lsaBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lsaKeyword = Utils.findRequiredViewAsType(source, R.id.lsa_keyword, "field 'lsaKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lsa_search, "method 'onClick'");
    lsaSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lsaLoans = Utils.findRequiredViewAsType(source, R.id.lsa_loans, "field 'lsaLoans'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lsaKeyword = null;
    target.lsaLoans = null;

    lsaBackLayoutView.setOnClickListener(null);
    lsaBackLayoutView = null;
    lsaSearchView.setOnClickListener(null);
    lsaSearchView = null;
  }
}
