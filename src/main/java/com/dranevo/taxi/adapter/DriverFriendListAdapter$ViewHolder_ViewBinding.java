/*
 * Binds the five row views of a DriverFriendListAdapter.ViewHolder: the check mark, name, car
 * number, cooperation count and online label. unbind clears them again.
 */
package com.dranevo.taxi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class DriverFriendListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DriverFriendListAdapter.ViewHolder target;

  @UiThread
  public DriverFriendListAdapter$ViewHolder_ViewBinding(DriverFriendListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws right away if the id is missing from driver_friend_list_item or has the
    // wrong view type. The adapter's ViewHolder then never holds a null field.
    target.itemCheckBtn = Utils.findRequiredViewAsType(source, R.id.item_check_btn, "field 'itemCheckBtn'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemCarNum = Utils.findRequiredViewAsType(source, R.id.item_car_num, "field 'itemCarNum'", TextView.class);
    target.itemHzNum = Utils.findRequiredViewAsType(source, R.id.item_hz_num, "field 'itemHzNum'", TextView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverFriendListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind throw "Bindings already cleared."
    this.target = null;

    target.itemCheckBtn = null;
    target.itemName = null;
    target.itemCarNum = null;
    target.itemHzNum = null;
    target.itemType = null;
  }
}
