/*
 * Binds the order-list activity's list, pull-to-refresh container, empty-state views and new-order
 * prompt, and wires four clickable views to its onClick through debouncing listeners. Views that
 * carry a listener are also kept in private fields so unbind can remove the listeners after it has
 * nulled the activity's fields. All lookups are required, so the layout must contain every id with
 * the matching type. unbind may run only once.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.swipemenu.MyListView;

public class HavedGotOrderActivity_ViewBinding implements Unbinder {
  private HavedGotOrderActivity target;

  /**
   * Two of these views, top-left and top-right, exist only here and have no activity field.
   */
  private View layoutAddOrderView;
  private View llNewTakeOrderView;
  private View topLeftLayoutView;
  private View topRightView;

  @UiThread
  public HavedGotOrderActivity_ViewBinding(HavedGotOrderActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HavedGotOrderActivity_ViewBinding(final HavedGotOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mMyListView = Utils.findRequiredViewAsType(source, R.id.MyListView, "field 'mMyListView'", MyListView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
    target.tvNoDataPrompt = Utils.findRequiredViewAsType(source, R.id.tv_no_data_prompt, "field 'tvNoDataPrompt'", TextView.class);
    // layoutAddOrder is stored as a plain View, so unlike llNewTakeOrder it gets no castView type
    // check.
    view = Utils.findRequiredView(source, R.id.layout_addOrder, "field 'layoutAddOrder' and method 'onClick'");
    target.layoutAddOrder = view;
    layoutAddOrderView = view;
    // Every listener forwards to the same onClick, so the activity tells the controls apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNewTakeOrderTip = Utils.findRequiredViewAsType(source, R.id.tv_new_take_order_tip, "field 'tvNewTakeOrderTip'", TextView.class);
    target.tvNewTakeOrder = Utils.findRequiredViewAsType(source, R.id.tv_new_take_order, "field 'tvNewTakeOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_new_take_order, "field 'llNewTakeOrder' and method 'onClick'");
    target.llNewTakeOrder = Utils.castView(view, R.id.ll_new_take_order, "field 'llNewTakeOrder'", LinearLayout.class);
    llNewTakeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    topLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // top_right is bound only for its click, and the activity never receives a reference to it.
    view = Utils.findRequiredView(source, R.id.top_right, "method 'onClick'");
    topRightView = view;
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
    HavedGotOrderActivity target = this.target;
    // Throws on a second call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyListView = null;
    target.pullToRefreshLayout = null;
    target.nodata = null;
    target.tvNoDataPrompt = null;
    target.layoutAddOrder = null;
    target.tvNewTakeOrderTip = null;
    target.tvNewTakeOrder = null;
    target.llNewTakeOrder = null;

    // Listeners are removed through the private copies, so the views stop calling into the
    // activity after unbinding.
    layoutAddOrderView.setOnClickListener(null);
    layoutAddOrderView = null;
    llNewTakeOrderView.setOnClickListener(null);
    llNewTakeOrderView = null;
    topLeftLayoutView.setOnClickListener(null);
    topLeftLayoutView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
  }
}
