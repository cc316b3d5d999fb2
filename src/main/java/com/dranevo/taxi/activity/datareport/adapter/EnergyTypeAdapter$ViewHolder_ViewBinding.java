/*
 * Links a view holder's tv_item_energy field to the R.id.tv_item_energy TextView in its item view,
 * and clears the link on unbind. Unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.dranevo.taxi.activity.datareport.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class EnergyTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EnergyTypeAdapter.ViewHolder holder;

  @UiThread
  public EnergyTypeAdapter$ViewHolder_ViewBinding(EnergyTypeAdapter.ViewHolder holder, View source) {
    this.holder = holder;
    // ButterKnife's findRequiredViewAsType throws if the id is missing from the item view or its
    // view is not a TextView.
    holder.tv_item_energy = Utils.findRequiredViewAsType(source, R.id.tv_item_energy, "field 'tv_item_energy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnergyTypeAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored holder is cleared before its field, so any later unbind fails the null check
    // above.
    this.holder = null;

    holder.tv_item_energy = null;
  }
}
