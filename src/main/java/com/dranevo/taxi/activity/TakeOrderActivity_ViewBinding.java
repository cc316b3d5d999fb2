/*
 * Binds TakeOrderActivity's order list, get-order button, map view and list shade from its layout.
 * It routes clicks on the get-order button, the title-bar back area and the change button to the
 * activity's onClick through debouncing listeners. This object holds the clickable views so unbind
 * can remove their listeners. unbind may run once: it nulls the target first and throws on a
 * repeat call.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dranevo.taxi.R;

public class TakeOrderActivity_ViewBinding implements Unbinder {
  private TakeOrderActivity target;

  private View m_btnChangeView;
  private View m_btnGetView;
  private View topLeftLayoutView;

  @UiThread
  public TakeOrderActivity_ViewBinding(TakeOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOrderActivity_ViewBinding(final TakeOrderActivity target, View source) {
    this.target = target;

    View view;
    target.lv_orders = Utils.findRequiredViewAsType(source, R.id.lv_orders, "field 'lv_orders'", ListView.class);
    view = Utils.findRequiredView(source, R.id.m_btnGet, "field 'm_btnGet' and method 'onClick'");
    target.m_btnGet = Utils.castView(view, R.id.m_btnGet, "field 'm_btnGet'", TextView.class);
    m_btnGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The map field is filled from the bmapViews id, so the field name and the layout id differ
    // here.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapViews, "field 'mMapView'", MapView.class);
    // listShade is bound without a cast, so any View type found under list_shade satisfies it.
    target.listShade = Utils.findRequiredView(source, R.id.list_shade, "field 'listShade'");
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    topLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // m_btnChange is only a click source; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.m_btnChange, "method 'onClick'");
    m_btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_orders = null;
    target.m_btnGet = null;
    // Only the activity's reference is dropped; unbind does nothing else to the map view.
    target.mMapView = null;
    target.listShade = null;

    m_btnGetView.setOnClickListener(null);
    m_btnGetView = null;
    topLeftLayoutView.setOnClickListener(null);
    topLeftLayoutView = null;
    m_btnChangeView.setOnClickListener(null);
    m_btnChangeView = null;
  }
}
