/*
 * Uses Butter Knife Utils to connect RechargeFailActivity to its layout. It stores the retry
 * TextView in the activity's field and sends clicks on it and on the back layout to the activity's
 * onClick. unbind clears both bindings once.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class RechargeFailActivity_ViewBinding implements Unbinder {
  private RechargeFailActivity target;

  private View viewMReRecharge;

  private View viewTopLeftLayout;

  @UiThread
  public RechargeFailActivity_ViewBinding(RechargeFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeFailActivity_ViewBinding(final RechargeFailActivity target, View source) {
    this.target = target;

    View view;
    // The retry text is found once and used both as the mReRecharge field and as a click source; a
    // missing id throws.
    view = Utils.findRequiredView(source, R.id.mReRecharge, "field 'mReRecharge' and method 'onClick'");
    target.mReRecharge = Utils.castView(view, R.id.mReRecharge, "field 'mReRecharge'", TextView.class);
    viewMReRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back layout gets only a debounced click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    viewTopLeftLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeFailActivity target = this.target;
    // A second unbind call throws, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReRecharge = null;

    // Removing the listeners drops the views' hold on the activity.
    viewMReRecharge.setOnClickListener(null);
    viewMReRecharge = null;
    viewTopLeftLayout.setOnClickListener(null);
    viewTopLeftLayout = null;
  }
}
