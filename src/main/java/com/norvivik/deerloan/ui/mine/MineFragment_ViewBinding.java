/*
 * Connects the views of the source view passed in to MineFragment's fields, and unbind undoes
 * this. The constructor goes through the ids in a fixed order, looking each one up as a required
 * view and casting it to its field's type. The four clickable views also get a debouncing listener
 * that forwards to target.onClick. unbind may run once: it clears target, then every bound field,
 * then detaches the four listeners, and a second call throws IllegalStateException.
 */
package com.norvivik.deerloan.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvivik.deerloan.R;

/**
 * Binds MineFragment's views by id and sends clicks on the msg, setting, userinfo and order views
 * to its onClick.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, and that null is what marks the bindings as
   * cleared.
   */
  private MineFragment target;

  /**
   * References to the four click targets are kept so unbind can remove their listeners.
   */
  private View view2131230984;

  /**
   * Holds the mf_setting view.
   */
  private View view2131230988;

  /**
   * Holds the mf_userinfo_layout view.
   */
  private View view2131230989;

  /**
   * Holds the mf_order_layout view.
   */
  private View view2131230985;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method because this view serves both,
    // and it appears in the error raised when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.mf_msg, "field 'mfMsg' and method 'onClick'");
    // The cast fails here if the layout puts a view of another type under this id.
    target.mfMsg = Utils.castView(view, R.id.mf_msg, "field 'mfMsg'", ImageView.class);
    view2131230984 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has
    // re-enabled it, so a burst of taps results in one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mf_setting, "field 'mfSetting' and method 'onClick'");
    target.mfSetting = Utils.castView(view, R.id.mf_setting, "field 'mfSetting'", ImageView.class);
    view2131230988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use a single call that both finds the view and casts it.
    target.mfUserphoto = Utils.findRequiredViewAsType(source, R.id.mf_userphoto, "field 'mfUserphoto'", ImageView.class);
    target.mfUserphone = Utils.findRequiredViewAsType(source, R.id.mf_userphone, "field 'mfUserphone'", TextView.class);
    target.mfImproveInfo = Utils.findRequiredViewAsType(source, R.id.mf_improve_info, "field 'mfImproveInfo'", TextView.class);
    target.mfIncreaseAmount = Utils.findRequiredViewAsType(source, R.id.mf_increase_amount, "field 'mfIncreaseAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mf_userinfo_layout, "field 'mfUserinfoLayout' and method 'onClick'");
    target.mfUserinfoLayout = Utils.castView(view, R.id.mf_userinfo_layout, "field 'mfUserinfoLayout'", LinearLayout.class);
    view2131230989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mf_order_layout, "field 'mfOrderLayout' and method 'onClick'");
    target.mfOrderLayout = Utils.castView(view, R.id.mf_order_layout, "field 'mfOrderLayout'", RelativeLayout.class);
    view2131230985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mfRepaymentLayout = Utils.findRequiredViewAsType(source, R.id.mf_repayment_layout, "field 'mfRepaymentLayout'", RelativeLayout.class);
    target.mfCashLayout = Utils.findRequiredViewAsType(source, R.id.mf_cash_layout, "field 'mfCashLayout'", LinearLayout.class);
    target.mfCouponsLayout = Utils.findRequiredViewAsType(source, R.id.mf_coupons_layout, "field 'mfCouponsLayout'", LinearLayout.class);
    target.mfIntegralLayout = Utils.findRequiredViewAsType(source, R.id.mf_integral_layout, "field 'mfIntegralLayout'", LinearLayout.class);
    target.mfCalculatorLayout = Utils.findRequiredViewAsType(source, R.id.mf_calculator_layout, "field 'mfCalculatorLayout'", LinearLayout.class);
    target.mfFriendsLayout = Utils.findRequiredViewAsType(source, R.id.mf_friends_layout, "field 'mfFriendsLayout'", LinearLayout.class);
    target.mfLotteryLayout = Utils.findRequiredViewAsType(source, R.id.mf_lottery_layout, "field 'mfLotteryLayout'", LinearLayout.class);
    target.mfWechatLayout = Utils.findRequiredViewAsType(source, R.id.mf_wechat_layout, "field 'mfWechatLayout'", LinearLayout.class);
    target.mfProblemLayout = Utils.findRequiredViewAsType(source, R.id.mf_problem_layout, "field 'mfProblemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mfMsg = null;
    target.mfSetting = null;
    target.mfUserphoto = null;
    target.mfUserphone = null;
    target.mfImproveInfo = null;
    target.mfIncreaseAmount = null;
    target.mfUserinfoLayout = null;
    target.mfOrderLayout = null;
    target.mfRepaymentLayout = null;
    target.mfCashLayout = null;
    target.mfCouponsLayout = null;
    target.mfIntegralLayout = null;
    target.mfCalculatorLayout = null;
    target.mfFriendsLayout = null;
    target.mfLotteryLayout = null;
    target.mfWechatLayout = null;
    target.mfProblemLayout = null;

    // Listeners are removed so the views no longer call into the fragment after unbinding.
    view2131230984.setOnClickListener(null);
    view2131230984 = null;
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131230989.setOnClickListener(null);
    view2131230989 = null;
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
  }
}
