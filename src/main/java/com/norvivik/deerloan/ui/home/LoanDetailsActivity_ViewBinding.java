/*
 * The constructor attaches the back listener, then fills the seven view fields, then attaches the
 * apply listener. unbind clears those fields and detaches both listeners. Any id missing from the
 * layout throws IllegalStateException while the constructor runs, so the layout must hold every
 * bound id.
 */
package com.norvivik.deerloan.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvivik.deerloan.R;

/**
 * Binds LoanDetailsActivity's views and sends clicks on back and apply to onClick.
 */
public class LoanDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which marks this binding as used up.
   */
  private LoanDetailsActivity target;

  private View ldaBackLayoutView;

  private View ldaApplyView;

  @UiThread
  public LoanDetailsActivity_ViewBinding(LoanDetailsActivity target) {
    // Starts the lookup at the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanDetailsActivity_ViewBinding(final LoanDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Back is bound for clicks only, so its view is kept here rather than on the activity, where
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.lda_back_layout, "method 'onClick'");
    ldaBackLayoutView = view;
    // Debounced, so a fast double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType finds the view and casts it, and throws when the view has another
    // type; a plain TextView under lda_amount, for example, would fail the EditText cast.
    target.ldaLogo = Utils.findRequiredViewAsType(source, R.id.lda_logo, "field 'ldaLogo'", ImageView.class);
    target.ldaName = Utils.findRequiredViewAsType(source, R.id.lda_name, "field 'ldaName'", TextView.class);
    target.ldaQuota = Utils.findRequiredViewAsType(source, R.id.lda_quota, "field 'ldaQuota'", TextView.class);
    target.ldaInterest = Utils.findRequiredViewAsType(source, R.id.lda_interest, "field 'ldaInterest'", TextView.class);
    target.ldaDescription = Utils.findRequiredViewAsType(source, R.id.lda_description, "field 'ldaDescription'", TextView.class);
    target.ldaAmount = Utils.findRequiredViewAsType(source, R.id.lda_amount, "field 'ldaAmount'", EditText.class);
    target.ldaPayments = Utils.findRequiredViewAsType(source, R.id.lda_payments, "field 'ldaPayments'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.lda_apply, "method 'onClick'");
    ldaApplyView = view;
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
    LoanDetailsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ldaLogo = null;
    target.ldaName = null;
    target.ldaQuota = null;
    target.ldaInterest = null;
    target.ldaDescription = null;
    target.ldaAmount = null;
    target.ldaPayments = null;

    // Detaching both listeners drops their hold on the activity.
    ldaBackLayoutView.setOnClickListener(null);
    ldaBackLayoutView = null;
    ldaApplyView.setOnClickListener(null);
    ldaApplyView = null;
  }
}
