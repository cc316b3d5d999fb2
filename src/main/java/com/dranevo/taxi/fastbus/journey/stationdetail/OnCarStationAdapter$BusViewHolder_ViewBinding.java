/*
 * Binds the views of a bus passenger row to the fields of an OnCarStationAdapter.BusViewHolder,
 * and clears them again. The constructor looks up each required view by id in the inflated row and
 * casts it to the field's type. unbind drops the holder reference and nulls every field it set,
 * and it may run only once.
 */
package com.dranevo.taxi.fastbus.journey.stationdetail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class OnCarStationAdapter$BusViewHolder_ViewBinding implements Unbinder {
  private OnCarStationAdapter.BusViewHolder target;

  @UiThread
  public OnCarStationAdapter$BusViewHolder_ViewBinding(OnCarStationAdapter.BusViewHolder target,
      View source) {
    // The holder is kept only so unbind can null the same fields later; a null here marks the
    // bindings as already cleared.
    this.target = target;

    // Each lookup is required: if the row layout lacks the id or holds another view type there,
    // the call throws and names the field in its message.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
    target.tvTicketCode = Utils.findRequiredViewAsType(source, R.id.tv_ticket_code, "field 'tvTicketCode'", TextView.class);
    target.tvTellphone = Utils.findRequiredViewAsType(source, R.id.tv_tellphone, "field 'tvTellphone'", TextView.class);
    target.tvNavi = Utils.findRequiredViewAsType(source, R.id.tv_navi, "field 'tvNavi'", TextView.class);
    target.tvChangeOrder = Utils.findRequiredViewAsType(source, R.id.tv_change_order, "field 'tvChangeOrder'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rlItemOncar = Utils.findRequiredViewAsType(source, R.id.rl_item_oncar, "field 'rlItemOncar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnCarStationAdapter.BusViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.tvPayStatus = null;
    target.tvStation = null;
    target.tvTicketCode = null;
    target.tvTellphone = null;
    target.tvNavi = null;
    target.tvChangeOrder = null;
    target.tvStatus = null;
    target.rlItemOncar = null;
  }
}
