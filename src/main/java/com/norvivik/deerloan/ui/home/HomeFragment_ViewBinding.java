/*
 * Links HomeFragment to its inflated layout: the constructor looks up each annotated view by id,
 * assigns it to the fragment's field and routes clicks from five views to the fragment's onClick.
 * Views that carry a click listener are also kept here so unbind can detach those listeners.
 * unbind clears the fragment's view fields and the listeners, and may be called only once.
 */
package com.norvivik.deerloan.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvivik.deerloan.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings are cleared.
   */
  private HomeFragment target;

  /**
   * Only views with a click listener are kept, because unbind must reach them to remove it.
   */
  private View hfMarqueeTextView;

  private View hfQuotaLayoutView;

  private View hfLoansLayoutView;

  private View hfSearchLayoutView;

  private View hfMsgLayoutView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type; the text passed in names the
    // field in that error.
    target.hfMsgDot = Utils.findRequiredViewAsType(source, R.id.hf_msg_dot, "field 'hfMsgDot'", ImageView.class);
    // Looked up once and then cast, so the same view object becomes both the field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.hf_marquee_text, "field 'hfMarqueeText' and method 'onClick'");
    target.hfMarqueeText = Utils.castView(view, R.id.hf_marquee_text, "field 'hfMarqueeText'", MarqueeView.class);
    hfMarqueeTextView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so the fragment's
    // onClick does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hfRefreshLayout = Utils.findRequiredViewAsType(source, R.id.hf_refresh_layout, "field 'hfRefreshLayout'", PtrFrameLayout.class);
    target.hfPopularLoans = Utils.findRequiredViewAsType(source, R.id.hf_popular_loans, "field 'hfPopularLoans'", RecyclerView.class);
    target.hfBanner = Utils.findRequiredViewAsType(source, R.id.hf_banner, "field 'hfBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.hf_quota_layout, "field 'hfQuotaLayout' and method 'onClick'");
    target.hfQuotaLayout = Utils.castView(view, R.id.hf_quota_layout, "field 'hfQuotaLayout'", LinearLayout.class);
    hfQuotaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hf_loans_layout, "field 'hfLoansLayout' and method 'onClick'");
    target.hfLoansLayout = Utils.castView(view, R.id.hf_loans_layout, "field 'hfLoansLayout'", LinearLayout.class);
    hfLoansLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hfNonet = Utils.findRequiredViewAsType(source, R.id.hf_nonet, "field 'hfNonet'", ImageView.class);
    target.hfAllLoans = Utils.findRequiredViewAsType(source, R.id.hf_all_loans, "field 'hfAllLoans'", LRecyclerView.class);
    // The search and message layouts get only a click listener; the fragment has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.hf_search_layout, "method 'onClick'");
    hfSearchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hf_msg_layout, "method 'onClick'");
    hfMsgLayoutView = view;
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
    HomeFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so unbind counts as done even if a later step fails.
    this.target = null;

    target.hfMsgDot = null;
    target.hfMarqueeText = null;
    target.hfRefreshLayout = null;
    target.hfPopularLoans = null;
    target.hfBanner = null;
    target.hfQuotaLayout = null;
    target.hfLoansLayout = null;
    target.hfNonet = null;
    target.hfAllLoans = null;

    // Removing the listeners drops their references to the fragment, which the views would
    // otherwise keep holding.
    hfMarqueeTextView.setOnClickListener(null);
    hfMarqueeTextView = null;
    hfQuotaLayoutView.setOnClickListener(null);
    hfQuotaLayoutView = null;
    hfLoansLayoutView.setOnClickListener(null);
    hfLoansLayoutView = null;
    hfSearchLayoutView.setOnClickListener(null);
    hfSearchLayoutView = null;
    hfMsgLayoutView.setOnClickListener(null);
    hfMsgLayoutView = null;
  }
}
