/*
 * Fetches orders near the driver for the current line and GPS position, with max_distance set to
 * 50000. Failures show a toast. On success the order list is cached in BaseApplication under
 * "key_order_nearny", and an "action_order_nearby" broadcast tells listeners when the list is not
 * empty. No callback is used; results reach other code only through that cache and broadcast.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;
import android.content.Intent;

import com.dranevo.api.sdk.model.driver.OrderNearbyBuild;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.returns.NearbyOrder;
import com.dranevo.api.sdk.net.driver.conn.OrderNearbyNet;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.net.base.BaseBBXTask;

import java.util.List;

public class OrderNearbyTask extends BaseBBXTask {

    public OrderNearbyTask(Context context) {
        super(context, false);
    }

    @Override
    protected Object doInBackground(Object... params) {
        OrderNearbyBuild b = new OrderNearbyBuild(context);
        Login login = BaseSDK.getUser(context);
        b.access_token = login.access_token;
        b.uid = login.uid;
        b.line_id = BaseSDK.getLineId(context);
        b.max_distance = 50000;
        // The position comes from BaseSDK's stored GPS info at send time, not from the caller.
        b.location = BaseSDK.getGpsInfo(context);
        return new OrderNearbyNet(context, b.toJson());
    }

    @Override
    public void onFailed(int errorCode, String errorMsg, Object data) {
        super.onFailed(errorCode, errorMsg, data);
        // The only failure feedback is a toast of the server message after the base handling.
        ToastUtil.showToast(context, errorMsg);
    }

    @Override
    public void onSuccess(Object data) {
        if (data != null && data instanceof NearbyOrder) {
            NearbyOrder nearbyOrder = (NearbyOrder) data;
            if (nearbyOrder != null) {
                List<Order> listOrder = nearbyOrder.list;
                if (listOrder != null) {
                    // An empty list is still stored, so it replaces any earlier cached orders; a
                    // null list leaves the cache unchanged.
                    BaseApplication.getmInstance().put("key_order_nearny", listOrder);
                    // The broadcast is sent only for a non-empty list, so listeners must read the
                    // cache to notice that it was cleared.
                    if (listOrder.size() > 0) {
                        context.sendBroadcast(new Intent("action_order_nearby"));
                    }
                }
            }
        }
    }
}
