/*
 * Looks up each of the eight required TextViews of a MoreOrderAdapter.ViewHolder inside a row view
 * and stores them in the holder's fields, then sets them back to null on unbind. The constructor
 * does all the binding at once, and unbind may run only once for each binding object.
 */
package com.dranevo.taxi.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class MoreOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled, which unbind sets to null so that a second unbind can be detected.
   */
  private MoreOrderAdapter.ViewHolder target;

  @UiThread
  public MoreOrderAdapter$ViewHolder_ViewBinding(MoreOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is not a
    // TextView, and the quoted field name appears in that error message.
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", TextView.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
    target.itemStartAddr = Utils.findRequiredViewAsType(source, R.id.item_start_addr, "field 'itemStartAddr'", TextView.class);
    target.itemEndAddr = Utils.findRequiredViewAsType(source, R.id.item_end_addr, "field 'itemEndAddr'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
    target.itemDispatchPrice = Utils.findRequiredViewAsType(source, R.id.item_dispatch_price, "field 'itemDispatchPrice'", TextView.class);
    target.tv_price_unit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tv_price_unit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreOrderAdapter.ViewHolder target = this.target;
    // A repeated unbind fails fast instead of clearing a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.itemTime = null;
    target.itemType = null;
    target.itemNum = null;
    target.itemStartAddr = null;
    target.itemEndAddr = null;
    target.itemPrice = null;
    target.itemDispatchPrice = null;
    target.tv_price_unit = null;
  }
}
