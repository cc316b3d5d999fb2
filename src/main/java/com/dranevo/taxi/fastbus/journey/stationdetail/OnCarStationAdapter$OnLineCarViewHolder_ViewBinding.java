/*
 * Binds the twenty views of an online-car order row to an OnCarStationAdapter.OnLineCarViewHolder,
 * and clears them again. The row holds two alternative layouts, one for single-stop orders and one
 * whose ids end in 1 for multi-stop orders. Both are bound up front so the adapter can switch
 * between them on each bind. The constructor must finish before the holder's fields are read, and
 * unbind nulls every field and can run only once.
 */
package com.dranevo.taxi.fastbus.journey.stationdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.dranevo.taxi.view.widget.OrderListLeftSileRelativeLayout;

public class OnCarStationAdapter$OnLineCarViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which makes a second unbind throw.
   */
  private OnCarStationAdapter.OnLineCarViewHolder target;

  @UiThread
  public OnCarStationAdapter$OnLineCarViewHolder_ViewBinding(
      OnCarStationAdapter.OnLineCarViewHolder target, View source) {
    this.target = target;

    // Every lookup throws if its id is missing from the inflated layout, so the layout must
    // contain all twenty views, including the ones in whichever layout is hidden.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTypePhone = Utils.findRequiredViewAsType(source, R.id.tv_type_phone, "field 'tvTypePhone'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlOnlineCar = Utils.findRequiredViewAsType(source, R.id.rl_online_car, "field 'rlOnlineCar'", RelativeLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    target.rl_online_car_controll = Utils.findRequiredViewAsType(source, R.id.rl_online_car_controll, "field 'rl_online_car_controll'", RelativeLayout.class);
    // The phone, navigation and status fields use ids ending in _online rather than the
    // tv_tellphone, tv_navi and tv_status ids of the bus row. The adapter's shared click listener
    // can therefore tell by view id which kind of row a click came from.
    target.tvTellphone = Utils.findRequiredViewAsType(source, R.id.tv_tellphone_online, "field 'tvTellphone'", TextView.class);
    target.tvNavi = Utils.findRequiredViewAsType(source, R.id.tv_navi_online, "field 'tvNavi'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_online, "field 'tvStatus'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.itemDetail = Utils.findRequiredViewAsType(source, R.id.item_detail, "field 'itemDetail'", LinearLayout.class);
    target.tvPayStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_pay_status1, "field 'tvPayStatus1'", TextView.class);
    target.tvPayStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_status2, "field 'tvPayStatus2'", TextView.class);
    target.rlOnlineCar1 = Utils.findRequiredViewAsType(source, R.id.rl_online_car1, "field 'rlOnlineCar1'", RelativeLayout.class);
    target.rl_online_car_controll1 = Utils.findRequiredViewAsType(source, R.id.rl_online_car_controll1, "field 'rl_online_car_controll1'", RelativeLayout.class);
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status_online1, "field 'tvStatus1'", TextView.class);
    // The slide control is bound as the custom OrderListLeftSileRelativeLayout type; any other
    // view under this id fails the type check and throws.
    target.leftSileRelativeLayout = Utils.findRequiredViewAsType(source, R.id.orderListLeftSileRelativeLayout, "field 'leftSileRelativeLayout'", OrderListLeftSileRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnCarStationAdapter.OnLineCarViewHolder target = this.target;
    // Guards against unbinding twice: the target is cleared before the fields, so any later call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTypePhone = null;
    target.tvPayStatus = null;
    target.tvAddress = null;
    target.rlOnlineCar = null;
    target.ivArrow = null;
    target.rlStatus = null;
    target.rl_online_car_controll = null;
    target.tvTellphone = null;
    target.tvNavi = null;
    target.tvStatus = null;
    target.tvTime1 = null;
    target.tvType1 = null;
    target.itemDetail = null;
    target.tvPayStatus1 = null;
    target.tvPayStatus2 = null;
    target.rlOnlineCar1 = null;
    target.rl_online_car_controll1 = null;
    target.tvStatus1 = null;
    target.leftSileRelativeLayout = null;
  }
}
