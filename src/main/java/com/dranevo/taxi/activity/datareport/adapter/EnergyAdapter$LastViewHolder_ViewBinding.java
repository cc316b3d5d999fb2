/*
 * Links an EnergyAdapter.LastViewHolder to the single add-item image in its row layout, and
 * unlinks it again. The constructor does a required lookup by id, which throws if the view is
 * absent or of another type. unbind nulls the field and throws if it is called twice.
 */
package com.dranevo.taxi.activity.datareport.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class EnergyAdapter$LastViewHolder_ViewBinding implements Unbinder {
  private EnergyAdapter.LastViewHolder target;

  @UiThread
  public EnergyAdapter$LastViewHolder_ViewBinding(EnergyAdapter.LastViewHolder target,
      View source) {
    this.target = target;

    target.iv_add_item = Utils.findRequiredViewAsType(source, R.id.iv_add_item, "field 'iv_add_item'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnergyAdapter.LastViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_add_item = null;
  }
}
