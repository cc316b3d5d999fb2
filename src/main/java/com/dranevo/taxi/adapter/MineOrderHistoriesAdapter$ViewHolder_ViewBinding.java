/*
 * Binds each view field of a MineOrderHistoriesAdapter row holder to its child in the row layout
 * under ButterKnife's Unbinder contract. The constructor looks up each id in the source view and
 * stores the typed result on the holder. unbind drops the holder reference and nulls the same
 * fields, so it works only once per binding.
 */
package com.dranevo.taxi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class MineOrderHistoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MineOrderHistoriesAdapter.ViewHolder target;

  @UiThread
  public MineOrderHistoriesAdapter$ViewHolder_ViewBinding(MineOrderHistoriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails when the id is absent from source or the view is not of the given class.
    // The quoted field name is used only in that failure message.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivTypeSfc = Utils.findRequiredViewAsType(source, R.id.iv_type_sfc, "field 'ivTypeSfc'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'tvCreatTime'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvFromaddress = Utils.findRequiredViewAsType(source, R.id.tv_fromaddress, "field 'tvFromaddress'", TextView.class);
    target.tvToaddress = Utils.findRequiredViewAsType(source, R.id.tv_toaddress, "field 'tvToaddress'", TextView.class);
    target.tvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_appoint_time, "field 'tvAppointTime'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderHistoriesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the already-cleared check.
    this.target = null;

    target.tvType = null;
    target.ivTypeSfc = null;
    target.tvPrice = null;
    target.tvCreatTime = null;
    target.tvPayStatus = null;
    target.tvFromaddress = null;
    target.tvToaddress = null;
    target.tvAppointTime = null;
    target.tvCoupon = null;
  }
}
