/*
 * Binds MessageCenterActivity's three fields to views in its layout. Clicks on the back row and on
 * the mark button both go to the same onClick, which tells them apart by view id. The one-argument
 * constructor searches the window's decor view. unbind clears the fields and detaches both click
 * listeners, and it throws if the bindings were already cleared.
 */
package com.norvivik.deerloan.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvivik.deerloan.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  private View view2131230969;

  private View view2131230970;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // Fails, quoting the given names, if the layout lacks this id. The view it finds is both
    // stored in the field and given a click listener.
    view = Utils.findRequiredView(source, R.id.mca_back_layout, "field 'mcaBackLayout' and method 'onClick'");
    target.mcaBackLayout = Utils.castView(view, R.id.mca_back_layout, "field 'mcaBackLayout'", LinearLayout.class);
    view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view variable is reused here; the back row is already saved in its own field, so
    // unbind can still reach it.
    view = Utils.findRequiredView(source, R.id.mca_mark, "field 'mcaMark' and method 'onClick'");
    target.mcaMark = Utils.castView(view, R.id.mca_mark, "field 'mcaMark'", TextView.class);
    view2131230970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list has no click binding, so a typed lookup is all it needs.
    target.mcaMsgs = Utils.findRequiredViewAsType(source, R.id.mca_msgs, "field 'mcaMsgs'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mcaBackLayout = null;
    target.mcaMark = null;
    target.mcaMsgs = null;

    // Removing the listeners drops the anonymous classes' references to the old target.
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
    view2131230970.setOnClickListener(null);
    view2131230970 = null;
  }
}
