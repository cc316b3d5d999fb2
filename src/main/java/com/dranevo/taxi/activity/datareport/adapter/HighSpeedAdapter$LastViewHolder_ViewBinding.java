/*
 * Connects the add-item image of a HighSpeedAdapter.LastViewHolder to its view, looked up by id in
 * the inflated row, and drops that reference again on unbind.
 */
package com.dranevo.taxi.activity.datareport.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class HighSpeedAdapter$LastViewHolder_ViewBinding implements Unbinder {
  private HighSpeedAdapter.LastViewHolder target;

  @UiThread
  public HighSpeedAdapter$LastViewHolder_ViewBinding(HighSpeedAdapter.LastViewHolder target,
      View source) {
    this.target = target;

    // If the id is missing from source or the view is not an ImageView, this lookup throws with
    // the quoted field name in its message.
    target.iv_add_item = Utils.findRequiredViewAsType(source, R.id.iv_add_item, "field 'iv_add_item'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighSpeedAdapter.LastViewHolder target = this.target;
    // target is cleared first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_add_item = null;
  }
}
