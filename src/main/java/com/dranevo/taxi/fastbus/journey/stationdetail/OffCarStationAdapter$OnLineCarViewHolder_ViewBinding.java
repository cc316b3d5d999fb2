/*
 * Connects an online car order row holder to the twenty views of its layout and later releases
 * them. The constructor finds each view by resource id inside the given root, casts it to the
 * field's type and assigns it. Unbind drops the holder reference first and then nulls every field,
 * so the holder no longer keeps the row's views alive. The row layout carries two variants, a
 * plain one and one whose names end in 1, and both sets are bound together so the adapter can
 * switch between them without another lookup.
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

public class OffCarStationAdapter$OnLineCarViewHolder_ViewBinding implements Unbinder {
  private OffCarStationAdapter.OnLineCarViewHolder target;

  @UiThread
  public OffCarStationAdapter$OnLineCarViewHolder_ViewBinding(
      OffCarStationAdapter.OnLineCarViewHolder target, View source) {
    // The holder is kept so that unbind can clear the same fields this constructor fills.
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTypePhone = Utils.findRequiredViewAsType(source, R.id.tv_type_phone, "field 'tvTypePhone'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvPayoff = Utils.findRequiredViewAsType(source, R.id.tv_payoff, "field 'tvPayoff'", TextView.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    target.rlOnlineCar = Utils.findRequiredViewAsType(source, R.id.rl_online_car, "field 'rlOnlineCar'", RelativeLayout.class);
    target.rl_online_car_controll = Utils.findRequiredViewAsType(source, R.id.rl_online_car_controll, "field 'rl_online_car_controll'", RelativeLayout.class);
    // Several ids end in an online suffix while the field names do not, so tv_tellphone_online,
    // tv_navi_online and tv_status_online feed tvTellphone, tvNavi and tvStatus, and
    // tv_status_online1 feeds tvStatus1.
    target.tvTellphone = Utils.findRequiredViewAsType(source, R.id.tv_tellphone_online, "field 'tvTellphone'", TextView.class);
    target.tvNavi = Utils.findRequiredViewAsType(source, R.id.tv_navi_online, "field 'tvNavi'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_online, "field 'tvStatus'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.itemDetail = Utils.findRequiredViewAsType(source, R.id.item_detail, "field 'itemDetail'", LinearLayout.class);
    target.tvPayStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_pay_status1, "field 'tvPayStatus1'", TextView.class);
    target.rlOnlineCar1 = Utils.findRequiredViewAsType(source, R.id.rl_online_car1, "field 'rlOnlineCar1'", RelativeLayout.class);
    target.rl_online_car_controll1 = Utils.findRequiredViewAsType(source, R.id.rl_online_car_controll1, "field 'rl_online_car_controll1'", RelativeLayout.class);
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status_online1, "field 'tvStatus1'", TextView.class);
    // The swipe control is bound as its own widget type, so a view of another class under this id
    // makes the lookup fail.
    target.leftSileRelativeLayout = Utils.findRequiredViewAsType(source, R.id.orderListLeftSileRelativeLayout, "field 'leftSileRelativeLayout'", OrderListLeftSileRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffCarStationAdapter.OnLineCarViewHolder target = this.target;
    // Calling unbind twice is rejected, because the first call has already set the reference to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order the constructor filled them; this only clears references
    // and does not detach or destroy the views.
    target.tvTime = null;
    target.tvTypePhone = null;
    target.tvPayStatus = null;
    target.tvAddress = null;
    target.ivArrow = null;
    target.tvPayoff = null;
    target.rlStatus = null;
    target.rlOnlineCar = null;
    target.rl_online_car_controll = null;
    target.tvTellphone = null;
    target.tvNavi = null;
    target.tvStatus = null;
    target.tvTime1 = null;
    target.tvType1 = null;
    target.itemDetail = null;
    target.tvPayStatus1 = null;
    target.rlOnlineCar1 = null;
    target.rl_online_car_controll1 = null;
    target.tvStatus1 = null;
    target.leftSileRelativeLayout = null;
  }
}
