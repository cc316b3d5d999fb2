/*
 * Connects the energy-type label of a MixEnergyAdapter.ViewHolder to its view, looked up by id in
 * the inflated row, and sets that field back to null on unbind.
 */
package com.dranevo.taxi.activity.datareport.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class MixEnergyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MixEnergyAdapter.ViewHolder target;

  @UiThread
  public MixEnergyAdapter$ViewHolder_ViewBinding(MixEnergyAdapter.ViewHolder target, View source) {
    this.target = target;

    // If the id is missing from source or the view is not a TextView, this lookup throws with the
    // quoted field name in its message.
    target.tv_energy_type_item = Utils.findRequiredViewAsType(source, R.id.tv_energy_type_item, "field 'tv_energy_type_item'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MixEnergyAdapter.ViewHolder target = this.target;
    // target is cleared first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_energy_type_item = null;
  }
}
