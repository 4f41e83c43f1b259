/*
 * Binds OrderManagerActivity's annotated view fields and its back-button handler to views found
 * under a root view, and releases them on unbind. Each view is looked up as required, so a missing
 * id or a view of the wrong type fails during binding, not later. Clicks on the back layout reach
 * the activity's onClick through a debouncing listener.
 */
package com.norvivik.deerloan.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvivik.deerloan.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class OrderManagerActivity_ViewBinding implements Unbinder {
  private OrderManagerActivity target;

  /**
   * Kept so unbind can remove the click listener from the back layout.
   */
  private View omaBackLayoutView;

  @UiThread
  public OrderManagerActivity_ViewBinding(OrderManagerActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderManagerActivity_ViewBinding(final OrderManagerActivity target, View source) {
    this.target = target;

    View view;
    target.omaOrderCount = Utils.findRequiredViewAsType(source, R.id.oma_order_count, "field 'omaOrderCount'", TextView.class);
    target.omaOrderAmount = Utils.findRequiredViewAsType(source, R.id.oma_order_amount, "field 'omaOrderAmount'", TextView.class);
    target.omaOrders = Utils.findRequiredViewAsType(source, R.id.oma_orders, "field 'omaOrders'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.oma_back_layout, "method 'onClick'");
    omaBackLayoutView = view;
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
    OrderManagerActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.omaOrderCount = null;
    target.omaOrderAmount = null;
    target.omaOrders = null;

    omaBackLayoutView.setOnClickListener(null);
    omaBackLayoutView = null;
  }
}
