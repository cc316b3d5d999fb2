/*
 * Connects a SetServiceLineStartAdapter.ViewHolder to its row view: the constructor looks up the
 * city text, GPS icon, right arrow image and row layout by id and assigns each to its holder
 * field, and unbind clears all of them.
 */
package com.dranevo.taxi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class SetServiceLineStartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SetServiceLineStartAdapter.ViewHolder target;

  @UiThread
  public SetServiceLineStartAdapter$ViewHolder_ViewBinding(
      SetServiceLineStartAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a row layout missing any of these ids fails while binding rather
    // than later in getView.
    target.itemCity = Utils.findRequiredViewAsType(source, R.id.item_city, "field 'itemCity'", TextView.class);
    target.itemGpsImg = Utils.findRequiredViewAsType(source, R.id.item_gps_img, "field 'itemGpsImg'", ImageView.class);
    target.itemRightImg = Utils.findRequiredViewAsType(source, R.id.item_right_img, "field 'itemRightImg'", ImageView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetServiceLineStartAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCity = null;
    target.itemGpsImg = null;
    target.itemRightImg = null;
    target.itemLayout = null;
  }
}
