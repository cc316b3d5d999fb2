/*
 * Generated-style ButterKnife binding that fills every view field of
 * SchedulingPlanAdapter.ViewHolder from an inflated schedule row, and later clears them again. The
 * constructor looks up each view by resource id inside the source view and stores it into the
 * holder. unbind nulls the same fields. ButterKnife.bind, called in the holder's constructor,
 * creates this object by its class name. unbind can succeed only once, because the target
 * reference is dropped on the first call.
 */
package com.dranevo.taxi.fastbus.scheduleplan;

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

public class SchedulingPlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind, and a null value is how a second unbind
   * call is detected.
   */
  private SchedulingPlanAdapter.ViewHolder target;

  /**
   * Runs on the UI thread because it touches views. Each lookup throws an IllegalStateException
   * that names the field if the id is absent from source or the view is not of the requested
   * class, so the row layout must contain every one of these ids.
   */
  @UiThread
  public SchedulingPlanAdapter$ViewHolder_ViewBinding(SchedulingPlanAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only to build that exception message.
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item,
        "field 'layoutItem'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'",
        TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'",
        TextView.class);
    target.tvSellCount = Utils.findRequiredViewAsType(source, R.id.tv_sell_count,
        "field 'tvSellCount'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'",
        TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address,
        "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address,
        "field 'tvEndAddress'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'",
        ImageView.class);
    target.imgData = Utils.findRequiredViewAsType(source, R.id.img_data, "field 'imgData'",
        ImageView.class);
    target.tvStatusBtn = Utils.findRequiredViewAsType(source, R.id.tv_status_btn,
        "field 'tvStatusBtn'", TextView.class);
    target.tvSeeFlight = Utils.findRequiredViewAsType(source, R.id.tv_see_flight,
        "field 'tvSeeFlight'", TextView.class);
    target.tvLookPassenger = Utils.findRequiredViewAsType(source, R.id.tv_look_passenger,
        "field 'tvLookPassenger'", TextView.class);
    target.imgStartAddress = Utils.findRequiredViewAsType(source, R.id.img_start_address,
        "field 'imgStartAddress'", ImageView.class);
    target.imgEndAddress = Utils.findRequiredViewAsType(source, R.id.img_end_address,
        "field 'imgEndAddress'", ImageView.class);
    target.ivNewOrder = Utils.findRequiredViewAsType(source, R.id.iv_new_order, "field 'ivNewOrder'",
        ImageView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'",
        RelativeLayout.class);
    // The station-panel views are required as well, even for rows where the adapter keeps the
    // panel hidden.
    target.rlScheduleInfo = Utils.findRequiredViewAsType(source, R.id.rl_schedule_info,
        "field 'rlScheduleInfo'", RelativeLayout.class);
    target.llStationInfo = Utils.findRequiredViewAsType(source, R.id.ll_station_info,
        "field 'llStationInfo'", LinearLayout.class);
    target.ivEndStationFlag = Utils.findRequiredViewAsType(source, R.id.iv_end_station_flag,
        "field 'ivEndStationFlag'", ImageView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name,
        "field 'tvStationName'", TextView.class);
    target.llMultiStation = Utils.findRequiredViewAsType(source, R.id.ll_multi_station,
        "field 'llMultiStation'", LinearLayout.class);
    target.tvOffcarCount = Utils.findRequiredViewAsType(source, R.id.tv_offcar_count,
        "field 'tvOffcarCount'", TextView.class);
    target.tvOncarCount = Utils.findRequiredViewAsType(source, R.id.tv_oncar_count,
        "field 'tvOncarCount'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'",
        TextView.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must still run this clearing.
   */
  @Override
  @CallSuper
  public void unbind() {
    SchedulingPlanAdapter.ViewHolder target = this.target;
    // A second call fails loudly here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above trips on any later call.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.layoutItem = null;
    target.tvStatus = null;
    target.tvNumber = null;
    target.tvSellCount = null;
    target.tvData = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.imgArrow = null;
    target.imgData = null;
    target.tvStatusBtn = null;
    target.tvSeeFlight = null;
    target.tvLookPassenger = null;
    target.imgStartAddress = null;
    target.imgEndAddress = null;
    target.ivNewOrder = null;
    target.layoutTop = null;
    target.rlScheduleInfo = null;
    target.llStationInfo = null;
    target.ivEndStationFlag = null;
    target.tvStationName = null;
    target.llMultiStation = null;
    target.tvOffcarCount = null;
    target.tvOncarCount = null;
    target.tvDistance = null;
  }
}
