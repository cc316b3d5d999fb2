/*
 * Looks up the five views of an OrderCancelDialog layout in a source view tree and stores them in
 * the dialog's fields; unbind clears them again. No click listeners are attached here, since the
 * dialog wires tv_i_know itself.
 */
package com.dranevo.taxi.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class OrderCancelDialog_ViewBinding implements Unbinder {
  private OrderCancelDialog target;

  @UiThread
  public OrderCancelDialog_ViewBinding(OrderCancelDialog target) {
    // Defaults the source to the window's decor view, which requires the dialog's content to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCancelDialog_ViewBinding(OrderCancelDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tvAddressStart'", TextView.class);
    target.tvAddressEnd = Utils.findRequiredViewAsType(source, R.id.tv_address_end, "field 'tvAddressEnd'", TextView.class);
    target.tvIKnow = Utils.findRequiredViewAsType(source, R.id.tv_i_know, "field 'tvIKnow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCancelDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvAddressStart = null;
    target.tvAddressEnd = null;
    target.tvIKnow = null;
  }
}
