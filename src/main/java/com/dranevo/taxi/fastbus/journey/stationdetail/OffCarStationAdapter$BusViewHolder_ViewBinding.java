/*
 * Wires a bus passenger row holder to its views: the constructor looks up six views in the row's
 * view tree by resource id, casts each to its declared type and stores it in the holder's field,
 * and unbind clears those fields again. The binding keeps the holder only until unbind, which must
 * be called at most once.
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

public class OffCarStationAdapter$BusViewHolder_ViewBinding implements Unbinder {
  private OffCarStationAdapter.BusViewHolder target;

  @UiThread
  public OffCarStationAdapter$BusViewHolder_ViewBinding(OffCarStationAdapter.BusViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing view or a view of another type raises an error naming the
    // field in the quoted description.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
    target.tvNavi = Utils.findRequiredViewAsType(source, R.id.tv_navi, "field 'tvNavi'", TextView.class);
    target.tvPayoffPassenger = Utils.findRequiredViewAsType(source, R.id.tv_payoff_passenger, "field 'tvPayoffPassenger'", TextView.class);
    target.rlItemOffcar = Utils.findRequiredViewAsType(source, R.id.rl_item_offcar, "field 'rlItemOffcar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffCarStationAdapter.BusViewHolder target = this.target;
    // A second unbind fails here, since the first one already dropped the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.tvPayStatus = null;
    target.tvStation = null;
    target.tvNavi = null;
    target.tvPayoffPassenger = null;
    target.rlItemOffcar = null;
  }
}
