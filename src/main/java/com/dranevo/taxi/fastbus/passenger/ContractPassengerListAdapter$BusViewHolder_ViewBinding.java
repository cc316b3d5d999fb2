/*
 * Wires the bus-row holder of the contract passenger adapter to its layout. The constructor finds
 * each required view in the row's root by id, casts it to the field's class and stores it on the
 * holder, and unbind later clears the same fields. The holder's constructor reaches this class
 * through ButterKnife.bind before it attaches click listeners, so the fields are filled before
 * they are used. Unbind may run only once.
 */
package com.dranevo.taxi.fastbus.passenger;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class ContractPassengerListAdapter$BusViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  private ContractPassengerListAdapter.BusViewHolder target;

  /**
   * Must run on the UI thread, because it reads views from the inflated row.
   */
  @UiThread
  public ContractPassengerListAdapter$BusViewHolder_ViewBinding(
      ContractPassengerListAdapter.BusViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivTellPhone = Utils.findRequiredViewAsType(source, R.id.iv_tell_phone, "field 'ivTellPhone'", ImageView.class);
    target.llItemOncar = Utils.findRequiredViewAsType(source, R.id.ll_item_oncar, "field 'llItemOncar'", LinearLayout.class);
    target.llEndAddr = Utils.findRequiredViewAsType(source, R.id.ll_end_addr, "field 'llEndAddr'", LinearLayout.class);
    target.tvEndAddr = Utils.findRequiredViewAsType(source, R.id.tv_end_addr, "field 'tvEndAddr'", TextView.class);
    target.tvNaviEnd = Utils.findRequiredViewAsType(source, R.id.tv_navi_end, "field 'tvNaviEnd'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
    target.tvTicketCode = Utils.findRequiredViewAsType(source, R.id.tv_ticket_code, "field 'tvTicketCode'", TextView.class);
    target.tvTellphone = Utils.findRequiredViewAsType(source, R.id.tv_tellphone, "field 'tvTellphone'", TextView.class);
    target.tvNavi = Utils.findRequiredViewAsType(source, R.id.tv_navi, "field 'tvNavi'", TextView.class);
    target.tvChangeOrder = Utils.findRequiredViewAsType(source, R.id.tv_change_order, "field 'tvChangeOrder'", TextView.class);
    target.tvPassengerState = Utils.findRequiredViewAsType(source, R.id.tv_passenger_state, "field 'tvPassengerState'", TextView.class);
    target.rlBusBottom = Utils.findRequiredViewAsType(source, R.id.rl_bus_bottom, "field 'rlBusBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractPassengerListAdapter.BusViewHolder target = this.target;
    // Clearing twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled before the holder fields, so the binding counts as cleared even if a
    // later step fails.
    this.target = null;

    target.tvInfo = null;
    target.tvStatus = null;
    target.ivTellPhone = null;
    target.llItemOncar = null;
    target.llEndAddr = null;
    target.tvEndAddr = null;
    target.tvNaviEnd = null;
    target.tvPayStatus = null;
    target.tvStation = null;
    target.tvTicketCode = null;
    target.tvTellphone = null;
    target.tvNavi = null;
    target.tvChangeOrder = null;
    target.tvPassengerState = null;
    target.rlBusBottom = null;
  }
}
