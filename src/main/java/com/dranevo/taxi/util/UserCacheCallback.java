/*
 * Handles the reply to the UserCacheSetTask that OrderNotifyCallback.fail starts, reading order,
 * cancel and context from that callback. A failure only broadcasts "action_notify_adapter_bbx", so
 * listeners refresh with no stored change. A success does the same work as
 * OrderNotifyCallback.success: it updates and re-stores the order and broadcasts. It then builds a
 * zero-amount MeteredFee from the stored order, caches and inserts it, and starts FareMeterUtil
 * for the order.
 */
package com.dranevo.taxi.util;

import android.content.Intent;
import android.text.TextUtils;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.MeteredFee;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.net.base.BaseBBXTask;

class UserCacheCallback implements BaseBBXTask.Back {

    /**
     * The originating callback's package-visible fields are the only source of order, cancel
     * record and context here.
     */
    final OrderNotifyCallback callback;

    UserCacheCallback(OrderNotifyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void fail(int code, String msg, Object data) {
        // There is no retry, so the list refreshes with whatever is already stored.
        Intent intent = new Intent("action_notify_adapter_bbx");
        callback.context.sendBroadcast(intent);
    }

    @Override
    public void success(Object result) {

        callback.order.calc_typeFlag = 1;
        // The order takes the cancel record's boarding time only when it is non-empty.
        if (!TextUtils.isEmpty(callback.cancel.oncar_time)) {
            callback.order.oncar_time = callback.cancel.oncar_time;
        }
        // jsonData is nulled so the old JSON string is not part of the model being serialized.
        callback.order.jsonData = null;
        callback.order.jsonData = new JsonBuild().setModel(callback.order)
                .getJsonString1();
        OrderListManager.getInstance(callback.context).updapteOrder(
                callback.order);
        // The order is re-read after updapteOrder, so the fare fields come from the stored order
        // rather than the in-memory one.
        Order order = OrderListManager.getInstance(callback.context).getOrder(
                callback.order.order_id);
        Intent intent = new Intent("action_notify_adapter_bbx");
        callback.context.sendBroadcast(intent);
        MeteredFee fare = new MeteredFee();
        fare.order_status = order.getOrder_status();
        fare.order_type = order.getOrder_type();
        fare.calc_type = order.calc_type;
        fare.line_id = order.line_id;
        fare.order_id = order.order_id;
        // Without price_detail, base_discount and price_id keep MeteredFee's defaults.
        if (order.price_detail != null)
            fare.base_discount = order.price_detail.base_discount;
        fare.business_type = order.business_type;
        fare.appoint_time = order.appoint_time;
        if (order.price_detail != null)
            fare.price_id = order.price_detail.price_id;
        fare.car_class_id = order.car_class_id;
        GpsInfo gpsInfo = BaseSDK.getLocationBD(BaseApplication.getmInstance()
                .getBaseAppContext());
        // The start time is the cancel record's oncar_time when present, otherwise the current
        // time, converted by getStringToDate into a string.
        fare.start_time = ""
                + TimeUtil
                .getStringToDate(TextUtils
                        .isEmpty(callback.cancel.oncar_time) ? TimeUtil.getTime()
                        : callback.cancel.oncar_time);
        fare.location = gpsInfo;
        fare.combo_price = "0";
        fare.miles = 0;
        fare.mile_price = "0";
        fare.minutes = "0";
        fare.time_price = "0";
        fare.total_price = "0";
        fare.wait_times = 1;
        fare.jsonData = null;
        fare.jsonData = new JsonBuild().setModel(fare).getJsonString1();
        // The fare is kept in memory and in the database before metering starts for this order id.
        BaseApplication.getmInstance().put("key_faremeter", fare);
        OrderListManager.getInstance(callback.context).insert(fare);
        FareMeterUtil.fareMeter(order.order_id);
    }

}
