/*
 * Sets the three TextView fields of an adapter row holder from that row's view, and nulls them
 * again on unbind. The holder's constructor reaches this class through ButterKnife.bind, before it
 * attaches its click listener to one of these fields.
 */
package com.dranevo.taxi.fastbus.qrcode.caryards;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class PassengerCarYardsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PassengerCarYardsListAdapter.ViewHolder target;

  @UiThread
  public PassengerCarYardsListAdapter$ViewHolder_ViewBinding(
      PassengerCarYardsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView, so no field
    // is left null.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvCarYards = Utils.findRequiredViewAsType(source, R.id.tv_car_yards, "field 'tvCarYards'", TextView.class);
    target.tvCheckOk = Utils.findRequiredViewAsType(source, R.id.tv_check_ok, "field 'tvCheckOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerCarYardsListAdapter.ViewHolder target = this.target;
    // The target is cleared on the first unbind, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.tvCarYards = null;
    target.tvCheckOk = null;
  }
}
