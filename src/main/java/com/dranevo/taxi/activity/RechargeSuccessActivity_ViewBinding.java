/*
 * Uses Butter Knife Utils to connect RechargeSuccessActivity to its layout. It stores the amount
 * and mineYE TextViews in the activity's fields and sends clicks on mineYE and on the back layout
 * to the activity's onClick. unbind clears these once.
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

public class RechargeSuccessActivity_ViewBinding implements Unbinder {
  private RechargeSuccessActivity target;

  private View viewMineYE;

  private View viewTopLeftLayout;

  @UiThread
  public RechargeSuccessActivity_ViewBinding(RechargeSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeSuccessActivity_ViewBinding(final RechargeSuccessActivity target, View source) {
    this.target = target;

    View view;
    // The amount view is bound as a field only; a missing id or wrong type throws here.
    target.mTVRecharge = Utils.findRequiredViewAsType(source, R.id.mTVRecharge, "field 'mTVRecharge'", TextView.class);
    // mineYE is looked up once and used both as a field and as a debounced click source that
    // passes the view to onClick.
    view = Utils.findRequiredView(source, R.id.mineYE, "field 'mineYE' and method 'onClick'");
    target.mineYE = Utils.castView(view, R.id.mineYE, "field 'mineYE'", TextView.class);
    viewMineYE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back layout is kept only so unbind can remove its listener.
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
    RechargeSuccessActivity target = this.target;
    // A second unbind call throws IllegalStateException, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVRecharge = null;
    target.mineYE = null;

    // Removing the listeners drops the views' references to the activity.
    viewMineYE.setOnClickListener(null);
    viewMineYE = null;
    viewTopLeftLayout.setOnClickListener(null);
    viewTopLeftLayout = null;
  }
}
