/*
 * Binds InCityTakeOrderActivity's text views, map view and two clickable views from the layout.
 * Clicks on layout_take_order and on iv_cancel both go to onViewClicked, which gets the clicked
 * view and can tell them apart by it. unbind clears every field and listener.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dranevo.taxi.R;

public class InCityTakeOrderActivity_ViewBinding implements Unbinder {
  private InCityTakeOrderActivity target;

  private View layoutTakeOrderView;

  private View ivCancelView;

  @UiThread
  public InCityTakeOrderActivity_ViewBinding(InCityTakeOrderActivity target) {
    // Searches for the views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InCityTakeOrderActivity_ViewBinding(final InCityTakeOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or has the wrong view
    // type, so the layout must contain every id used here.
    target.tvTypeNum = Utils.findRequiredViewAsType(source, R.id.tv_type_num, "field 'tvTypeNum'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.tvTakeOrder = Utils.findRequiredViewAsType(source, R.id.tv_take_order, "field 'tvTakeOrder'", TextView.class);
    target.tvOriginCarName = Utils.findRequiredViewAsType(source, R.id.tv_origin_car_name, "field 'tvOriginCarName'", TextView.class);
    // layout_take_order is stored on the activity as layoutTakeOrder and also gets a click
    // listener. It is kept here as well so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.layout_take_order, "field 'layoutTakeOrder' and method 'onViewClicked'");
    target.layoutTakeOrder = view;
    layoutTakeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFixedPrice = Utils.findRequiredViewAsType(source, R.id.tv_fixed_price, "field 'tvFixedPrice'", TextView.class);
    // iv_cancel is not stored on the activity; only its listener is set, and the view is kept here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InCityTakeOrderActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeNum = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.mMapView = null;
    target.tvTakeOrder = null;
    target.tvOriginCarName = null;
    target.layoutTakeOrder = null;
    target.tvFixedPrice = null;

    // Listeners are removed before the views are released, so the views no longer hold the
    // activity through the click handlers.
    layoutTakeOrderView.setOnClickListener(null);
    layoutTakeOrderView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
