/*
 * Binds the eleven views of an add-order row to the ViewHolder's fields and releases them. The
 * constructor finds each view by id in the row and requires it to exist and have the expected
 * type. For the price-and-slide area that type is OrderListLeftSileRelativeLayout rather than
 * TextView. unbind nulls every field so the holder drops its views, and it may be called only
 * once.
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

public class AddOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddOrderListAdapter.ViewHolder target;

  @UiThread
  public AddOrderListAdapter$ViewHolder_ViewBinding(AddOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the row or the view
    // found there has another type.
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderCompany = Utils.findRequiredViewAsType(source, R.id.tv_order_company, "field 'tvOrderCompany'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tvAddressStart'", TextView.class);
    target.tvAddressEnd = Utils.findRequiredViewAsType(source, R.id.tv_address_end, "field 'tvAddressEnd'", TextView.class);
    target.tvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // This field holds the slide widget despite its tv prefix; the adapter calls reset,
    // setDefaultText, setPriceText and setOnSlideListener on it, so the layout must use this
    // class.
    target.tvPassangerOncar = Utils.findRequiredViewAsType(source, R.id.tv_passanger_oncar, "field 'tvPassangerOncar'", OrderListLeftSileRelativeLayout.class);
    target.tvTabNotice = Utils.findRequiredViewAsType(source, R.id.tv_tab_notice, "field 'tvTabNotice'", TextView.class);
    target.tvOrderSfc = Utils.findRequiredViewAsType(source, R.id.tv_order_sfc, "field 'tvOrderSfc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrderListAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated call fail at once instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderType = null;
    target.tvOrderCompany = null;
    target.tvTime = null;
    target.tvDistance = null;
    target.tvAddressStart = null;
    target.tvAddressEnd = null;
    target.tvGoodsDesc = null;
    target.tvRemark = null;
    target.tvPassangerOncar = null;
    target.tvTabNotice = null;
    target.tvOrderSfc = null;
  }
}
