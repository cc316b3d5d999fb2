/*
 * Fills OrderListFragment's view fields from a root view by id, failing when a required view is
 * missing or has the wrong type. Clicks on the take-order row and the add-order layout go to the
 * fragment's onClick through debouncing listeners. unbind reverses this and may run only once.
 */
package com.dranevo.taxi.activity.map;

import android.view.View;
import android.widget.FrameLayout;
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

public class OrderListFragment_ViewBinding implements Unbinder {
    private OrderListFragment target;

    /**
     * Views kept only so unbind can remove their click listeners.
     */
    private View llNewTakeOrderView;
    private View layoutAddOrderView;

    @UiThread
    public OrderListFragment_ViewBinding(final OrderListFragment target, View source) {
        this.target = target;

        View view;
        target.myListView = Utils.findRequiredViewAsType(source, R.id.MyListView, "field 'myListView'", MyListView.class);
        target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
        target.tvNoDataPrompt = Utils.findRequiredViewAsType(source, R.id.tv_no_data_prompt, "field 'tvNoDataPrompt'", TextView.class);
        target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
        target.tvNewTakeOrderTip = Utils.findRequiredViewAsType(source, R.id.tv_new_take_order_tip, "field 'tvNewTakeOrderTip'", TextView.class);
        target.tvNewTakeOrder = Utils.findRequiredViewAsType(source, R.id.tv_new_take_order, "field 'tvNewTakeOrder'", TextView.class);
        // Looked up as a plain view first because it needs both a field cast and a listener. The
        // error text names both.
        view = Utils.findRequiredView(source, R.id.ll_new_take_order, "field 'llNewTakeOrder' and method 'onClick'");
        target.llNewTakeOrder = Utils.castView(view, R.id.ll_new_take_order, "field 'llNewTakeOrder'", LinearLayout.class);
        llNewTakeOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_addOrder, "field 'layoutAddOrder' and method 'onClick'");
        target.layoutAddOrder = Utils.castView(view, R.id.layout_addOrder, "field 'layoutAddOrder'", FrameLayout.class);
        layoutAddOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderListFragment target = this.target;
        // A second unbind throws instead of acting on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myListView = null;
        target.pullToRefreshLayout = null;
        target.tvNoDataPrompt = null;
        target.nodata = null;
        target.tvNewTakeOrderTip = null;
        target.tvNewTakeOrder = null;
        target.llNewTakeOrder = null;
        target.layoutAddOrder = null;

        // Clearing the listeners drops their hold on the fragment, because each listener
        // references the target.
        llNewTakeOrderView.setOnClickListener(null);
        llNewTakeOrderView = null;
        layoutAddOrderView.setOnClickListener(null);
        layoutAddOrderView = null;
    }
}
