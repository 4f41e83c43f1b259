/*
 * Attaches a LoanFragment's views from a given root view and sends clicks on five of them to the
 * fragment's single onClick. The constructor looks up each required view, stores it in the
 * fragment's fields, and gives each clickable view a debounced listener. unbind undoes this once:
 * it clears the fragment's fields and removes the listeners, and a second call throws. The five
 * View fields exist so that unbind can still reach those listeners after the fragment's own fields
 * have been cleared.
 */
package com.norvivik.deerloan.ui.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvivik.deerloan.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class LoanFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether the bindings have already been cleared.
   */
  private LoanFragment target;

  /**
   * Holds the same view as lfAmountSelectLayout, so unbind can still detach its listener after
   * that fragment field is nulled.
   */
  private View amountSelectLayoutView;
  private View typeSelectLayoutView;
  private View sortSelectLayoutView;
  private View dismissView;
  private View whereLayoutView;

  @UiThread
  public LoanFragment_ViewBinding(final LoanFragment target, View source) {
    this.target = target;

    View view;
    target.lfStatusLayout = Utils.findRequiredViewAsType(source, R.id.lf_status_layout, "field 'lfStatusLayout'", LinearLayout.class);
    target.lfAmountSelect = Utils.findRequiredViewAsType(source, R.id.lf_amount_select, "field 'lfAmountSelect'", TextView.class);
    target.lfAmountStatus = Utils.findRequiredViewAsType(source, R.id.lf_amount_status, "field 'lfAmountStatus'", ImageView.class);
    // Looked up once as a plain View, so the same instance is cast into the field, kept for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.lf_amount_select_layout, "field 'lfAmountSelectLayout' and method 'onClick'");
    target.lfAmountSelectLayout = Utils.castView(view, R.id.lf_amount_select_layout, "field 'lfAmountSelectLayout'", LinearLayout.class);
    amountSelectLayoutView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick, so the fragment must tell them apart by
        // view id.
        target.onClick(p0);
      }
    });
    target.lfTypeSelect = Utils.findRequiredViewAsType(source, R.id.lf_type_select, "field 'lfTypeSelect'", TextView.class);
    target.lfTypeStatus = Utils.findRequiredViewAsType(source, R.id.lf_type_status, "field 'lfTypeStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lf_type_select_layout, "field 'lfTypeSelectLayout' and method 'onClick'");
    target.lfTypeSelectLayout = Utils.castView(view, R.id.lf_type_select_layout, "field 'lfTypeSelectLayout'", LinearLayout.class);
    typeSelectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lfSortSelect = Utils.findRequiredViewAsType(source, R.id.lf_sort_select, "field 'lfSortSelect'", TextView.class);
    target.lfSortStatus = Utils.findRequiredViewAsType(source, R.id.lf_sort_status, "field 'lfSortStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lf_sort_select_layout, "field 'lfSortSelectLayout' and method 'onClick'");
    target.lfSortSelectLayout = Utils.castView(view, R.id.lf_sort_select_layout, "field 'lfSortSelectLayout'", LinearLayout.class);
    sortSelectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four lists are bound as fields only and get no click handling here.
    target.lfLoans = Utils.findRequiredViewAsType(source, R.id.lf_loans, "field 'lfLoans'", LRecyclerView.class);
    target.lfAmount = Utils.findRequiredViewAsType(source, R.id.lf_amount, "field 'lfAmount'", LRecyclerView.class);
    target.lfType = Utils.findRequiredViewAsType(source, R.id.lf_type, "field 'lfType'", LRecyclerView.class);
    target.lfSort = Utils.findRequiredViewAsType(source, R.id.lf_sort, "field 'lfSort'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lf_dismiss, "field 'lfDismiss' and method 'onClick'");
    // No cast is needed because the fragment field is a plain View.
    target.lfDismiss = view;
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lf_where_layout, "field 'lfWhereLayout' and method 'onClick'");
    target.lfWhereLayout = Utils.castView(view, R.id.lf_where_layout, "field 'lfWhereLayout'", LinearLayout.class);
    whereLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it, as the annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoanFragment target = this.target;
    // Clearing twice is treated as an error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views that are no longer shown.
    target.lfStatusLayout = null;
    target.lfAmountSelect = null;
    target.lfAmountStatus = null;
    target.lfAmountSelectLayout = null;
    target.lfTypeSelect = null;
    target.lfTypeStatus = null;
    target.lfTypeSelectLayout = null;
    target.lfSortSelect = null;
    target.lfSortStatus = null;
    target.lfSortSelectLayout = null;
    target.lfLoans = null;
    target.lfAmount = null;
    target.lfType = null;
    target.lfSort = null;
    target.lfDismiss = null;
    target.lfWhereLayout = null;

    // Removing the listeners drops the views' references back to the fragment through the
    // anonymous classes.
    amountSelectLayoutView.setOnClickListener(null);
    amountSelectLayoutView = null;
    typeSelectLayoutView.setOnClickListener(null);
    typeSelectLayoutView = null;
    sortSelectLayoutView.setOnClickListener(null);
    sortSelectLayoutView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
    whereLayoutView.setOnClickListener(null);
    whereLayoutView = null;
  }
}
