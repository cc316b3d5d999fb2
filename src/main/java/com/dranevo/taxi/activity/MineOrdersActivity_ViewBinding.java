/*
 * Binds MineOrdersActivity's views and click handlers. The constructor finds each required view in
 * source, which by default is the window's decor view, and assigns it to the matching activity
 * field. It routes both header buttons to the activity's onClick through debouncing listeners.
 * unbind reverses this once.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.swipemenu.MyListView;

public class MineOrdersActivity_ViewBinding implements Unbinder {
  private MineOrdersActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View viewTopLeftLayout;

  private View viewTopRight;

  @UiThread
  public MineOrdersActivity_ViewBinding(MineOrdersActivity target) {
    // Binding against the decor view searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrdersActivity_ViewBinding(final MineOrdersActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or is the wrong type; the quoted text names
    // the field in that error.
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.orderMoney, "field 'orderMoney'", TextView.class);
    target.unPayMoney = Utils.findRequiredViewAsType(source, R.id.unPayMoney, "field 'unPayMoney'", TextView.class);
    target.mMyListView = Utils.findRequiredViewAsType(source, R.id.MyListView, "field 'mMyListView'", MyListView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.nodata = Utils.findRequiredView(source, R.id.nodata, "field 'nodata'");
    target.tv_obligation_fees = Utils.findRequiredViewAsType(source, R.id.tv_obligation_fees, "field 'tv_obligation_fees'", TextView.class);
    target.rlPrice = Utils.findRequiredViewAsType(source,R.id.rl_price,"field 'rlPrice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    viewTopLeftLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_right, "method 'onClick'");
    viewTopRight = view;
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
    MineOrdersActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNum = null;
    target.orderMoney = null;
    target.unPayMoney = null;
    target.mMyListView = null;
    target.pullToRefreshLayout = null;
    target.nodata = null;
    target.tv_obligation_fees = null;
    target.rlPrice = null;
    // Listeners are removed so the views no longer reach the activity after unbind.
    viewTopLeftLayout.setOnClickListener(null);
    viewTopLeftLayout = null;
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
  }
}
