/*
 * Binds the single area-name TextView of an AreasAdapter.AreaItem by id and clears it again in
 * unbind, which may be called once per binding.
 */
package com.dranevo.taxi.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class AreasAdapter$AreaItem_ViewBinding implements Unbinder {
  private AreasAdapter.AreaItem target;

  @UiThread
  public AreasAdapter$AreaItem_ViewBinding(AreasAdapter.AreaItem target, View source) {
    this.target = target;

    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreasAdapter.AreaItem target = this.target;
    // The target was nulled by a previous unbind, so a repeated call fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_area = null;
  }
}
