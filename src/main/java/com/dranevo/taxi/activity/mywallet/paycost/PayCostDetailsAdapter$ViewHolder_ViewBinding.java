/*
 * Fills the four TextView fields of a PayCostDetailsAdapter row holder. ButterKnife.bind runs this
 * from the ViewHolder constructor, with the row's inflated view as the source. Each lookup throws
 * if the row layout lacks the id or if the view there is not a TextView. unbind nulls the fields
 * and accepts only one call.
 */
package com.dranevo.taxi.activity.mywallet.paycost;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class PayCostDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayCostDetailsAdapter.ViewHolder target;

  @UiThread
  public PayCostDetailsAdapter$ViewHolder_ViewBinding(PayCostDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The source is the row's itemView, so these ids are resolved inside item_pay_cost_details and
    // not in the activity layout.
    target.tvPayCostDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_cost_details_price, "field 'tvPayCostDetailsPrice'", TextView.class);
    target.tvPayCostDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_cost_details_time, "field 'tvPayCostDetailsTime'", TextView.class);
    target.tvPayCostDetailsSize = Utils.findRequiredViewAsType(source, R.id.tv_pay_cost_details_size, "field 'tvPayCostDetailsSize'", TextView.class);
    target.tvPayCostDetailsStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_cost_details_status, "field 'tvPayCostDetailsStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCostDetailsAdapter.ViewHolder target = this.target;
    // This guard makes unbind one-shot, the same as in the activity bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayCostDetailsPrice = null;
    target.tvPayCostDetailsTime = null;
    target.tvPayCostDetailsSize = null;
    target.tvPayCostDetailsStatus = null;
  }
}
