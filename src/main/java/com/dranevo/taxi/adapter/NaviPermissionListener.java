/*
 * Carries one order, one of its stops and that stop's row position into a permission request, then
 * hands them to the row adapter's slide listener to start navigation once the request finishes.
 */
package com.dranevo.taxi.adapter;

import com.dranevo.api.sdk.model.driver.order.Location;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.taxi.baselib.util.permission.acp.AcpListener;

import java.util.List;

/**
 * 调启导航
 */
class NaviPermissionListener implements AcpListener {
    final HavedGotOrderAdapter.MultipleAddressHolder holder;
    final Order order;
    final Location.Multiple multiple;
    final int position;

    NaviPermissionListener(HavedGotOrderAdapter.MultipleAddressHolder holder, Order order, Location.Multiple multiple, int position) {
        this.holder = holder;
        this.order = order;
        this.multiple = multiple;
        this.position = position;
    }

    @Override
    public void onGranted() {
        holder.adapter.onSlideListener.onStartNavi(order, multiple, position);
    }

    @Override
    public void onDenied(List<String> permissions, boolean alwaysDenied) {
        // Runs the same navigation start as onGranted, so a denial does not prevent navigation
        // from starting.
        holder.adapter.onSlideListener.onStartNavi(order, multiple, position);
    }

}
