/*
 * Looks up the activity's three radio buttons and radio group from the layout, assigns them to its
 * fields, and wires the back image to onClick through a debounced listener. unbind clears those
 * fields and the listener.
 */
package com.dranevo.taxi.activity.map;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class OrderHomePageActivity_ViewBinding implements Unbinder {
  private OrderHomePageActivity target;

  private View mapBackView;

  @UiThread
  public OrderHomePageActivity_ViewBinding(OrderHomePageActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderHomePageActivity_ViewBinding(final OrderHomePageActivity target, View source) {
    this.target = target;

    target.rbtnOrderList = Utils.findRequiredViewAsType(source, R.id.rbtn_order_list, "field 'rbtnOrderList'", RadioButton.class);
    target.rbtnPickUp = Utils.findRequiredViewAsType(source, R.id.rbtn_pick_up, "field 'rbtnPickUp'", RadioButton.class);
    target.rbtnDelivery = Utils.findRequiredViewAsType(source, R.id.rbtn_delivery, "field 'rbtnDelivery'", RadioButton.class);
    target.mapType = Utils.findRequiredViewAsType(source, R.id.map_type, "field 'mapType'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_map_back, "method 'onClick'");
    mapBackView = view;
    // The debounced listener drops extra clicks that come in quickly after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderHomePageActivity target = this.target;
    // A second unbind fails because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbtnOrderList = null;
    target.rbtnPickUp = null;
    target.rbtnDelivery = null;
    target.mapType = null;

    mapBackView.setOnClickListener(null);
    mapBackView = null;
  }
}
