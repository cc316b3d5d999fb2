/*
 * Binds the online-car row holder to its layout in the same way. The constructor looks up seven
 * required views by id and class and assigns them to the holder, and unbind nulls them and throws
 * if called again. The holder's constructor reaches this class through ButterKnife.bind, before it
 * sets the phone icon's click listener.
 */
package com.dranevo.taxi.fastbus.passenger;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class ContractPassengerListAdapter$OnLineCarViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private ContractPassengerListAdapter.OnLineCarViewHolder target;

  @UiThread
  public ContractPassengerListAdapter$OnLineCarViewHolder_ViewBinding(
      ContractPassengerListAdapter.OnLineCarViewHolder target, View source) {
    this.target = target;

    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvTimePhone = Utils.findRequiredViewAsType(source, R.id.tv_time_phone, "field 'tvTimePhone'", TextView.class);
    target.tvRemarkFirst = Utils.findRequiredViewAsType(source, R.id.tv_remark_first, "field 'tvRemarkFirst'", TextView.class);
    target.tvRemarkSecond = Utils.findRequiredViewAsType(source, R.id.tv_remark_second, "field 'tvRemarkSecond'", TextView.class);
    // The phone icon uses the same id as in the bus row. The two rows come from different layouts,
    // so each lookup sees only its own row.
    target.ivTellPhone = Utils.findRequiredViewAsType(source, R.id.iv_tell_phone, "field 'ivTellPhone'", ImageView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractPassengerListAdapter.OnLineCarViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderType = null;
    target.tvTimePhone = null;
    target.tvRemarkFirst = null;
    target.tvRemarkSecond = null;
    target.ivTellPhone = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
  }
}
