/*
 * Binds the helper row holder's icon ImageView and name TextView to views found in the item view,
 * and nulls them again on unbind.
 */
package com.dranevo.taxi.activity.myaccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class DriverHelperAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DriverHelperAdapter.ViewHolder target;

  @UiThread
  public DriverHelperAdapter$ViewHolder_ViewBinding(DriverHelperAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivItemName = Utils.findRequiredViewAsType(source, R.id.iv_item_name, "field 'ivItemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverHelperAdapter.ViewHolder target = this.target;
    // Because this.target is nulled first, a second unbind call fails with IllegalStateException
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivItemName = null;
  }
}
