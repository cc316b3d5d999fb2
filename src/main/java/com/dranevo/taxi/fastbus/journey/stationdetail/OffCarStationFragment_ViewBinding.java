/*
 * Connects the fragment's four view fields to views in the inflated layout and clears them on
 * unbind. Each lookup throws if the id is absent or the view has another type, so the layout must
 * hold all four.
 */
package com.dranevo.taxi.fastbus.journey.stationdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.view.widget.LeftSileRelativeLayout;
import com.pelrovik.taxi.R;

public class OffCarStationFragment_ViewBinding implements Unbinder {
  private OffCarStationFragment target;

  @UiThread
  public OffCarStationFragment_ViewBinding(OffCarStationFragment target, View source) {
    this.target = target;

    // recyclerView is looked up by an id from a different R class than the other three, matching
    // the fragment's annotations.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvFinishWay = Utils.findRequiredViewAsType(source, com.dranevo.taxi.R.id.tv_finish_way, "field 'tvFinishWay'", LeftSileRelativeLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, com.dranevo.taxi.R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.tvPayoffTip = Utils.findRequiredViewAsType(source, com.dranevo.taxi.R.id.tv_payoff_tip, "field 'tvPayoffTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffCarStationFragment target = this.target;
    // target is cleared after the first unbind, so a second call throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvFinishWay = null;
    target.layoutNoData = null;
    target.tvPayoffTip = null;
  }
}
