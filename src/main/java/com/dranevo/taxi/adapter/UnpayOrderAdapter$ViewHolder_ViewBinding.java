/*
 * Binds each view field of an UnpayOrderAdapter row holder to the matching child of an inflated
 * row, and clears those fields again on unbind. The constructor must run on the UI thread, with
 * the row's root view as source. After that, unbind may be called once; a second call throws
 * because the stored holder is already null.
 */
package com.dranevo.taxi.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.dranevo.taxi.view.widget.OrderListLeftSileRelativeLayout;
import com.dranevo.taxi.view.widget.SpannableTextView;

public class UnpayOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private UnpayOrderAdapter.ViewHolder holder;

  @UiThread
  public UnpayOrderAdapter$ViewHolder_ViewBinding(UnpayOrderAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup needs the id to exist under source and the view found to be of the given class;
    // the quoted field name goes into the error raised when either check fails.
    holder.tvPassangerOncar = Utils.findRequiredViewAsType(source, R.id.tv_passanger_oncar, "field 'tvPassangerOncar'", OrderListLeftSileRelativeLayout.class);
    holder.tvReassignment = Utils.findRequiredViewAsType(source, R.id.tv_reassignment, "field 'tvReassignment'", TextView.class);
    holder.tvNavi = Utils.findRequiredViewAsType(source, R.id.tv_navi, "field 'tvNavi'", TextView.class);
    holder.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    holder.tvOrderCompany = Utils.findRequiredViewAsType(source, R.id.tv_order_company, "field 'tvOrderCompany'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tvPhone is looked up through the com.pelrovik.taxi R class, so that id must be present in the
    // same row layout.
    holder.tvPhone = Utils.findRequiredViewAsType(source, com.pelrovik.taxi.R.id.tv_phone, "field 'tvPhone'", TextView.class);
    holder.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tvAddressStart'", TextView.class);
    holder.tvAddressEnd = Utils.findRequiredViewAsType(source, R.id.tv_address_end, "field 'tvAddressEnd'", TextView.class);
    holder.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", SpannableTextView.class);
    holder.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    holder.tvPriceState = Utils.findRequiredViewAsType(source, R.id.tv_price_state, "field 'tvPriceState'", TextView.class);
    holder.tvCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the method drop its own reference and still null out the
    // holder's views below.
    UnpayOrderAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Clearing every view reference lets the row's views be released even while the holder object
    // stays reachable.
    holder.tvPassangerOncar = null;
    holder.tvReassignment = null;
    holder.tvNavi = null;
    holder.tvOrderType = null;
    holder.tvOrderCompany = null;
    holder.tvTime = null;
    holder.tvPhone = null;
    holder.tvAddressStart = null;
    holder.tvAddressEnd = null;
    holder.tvRemark = null;
    holder.tvPrice = null;
    holder.tvPriceState = null;
    holder.tvCallPhone = null;
  }
}
