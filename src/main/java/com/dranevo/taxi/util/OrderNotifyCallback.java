/*
 * Handles the reply to a network task for an order together with its OrderCancel record. On
 * failure it sends a UserCacheSetTask carrying only the order id and hands itself to a
 * UserCacheCallback, which reads order, cancel and context back from these fields. That callback's
 * success does the same work as success here. On success the order is marked, given the boarding
 * time from the cancel record, re-serialized and stored, and a list refresh is broadcast. A
 * MeteredFee with zero amounts is then built from the stored order, cached under "key_faremeter",
 * persisted, and FareMeterUtil starts metering that order.
 */
package com.dranevo.taxi.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.order.OrderCancel;
import com.dranevo.api.sdk.model.driver.port.MeteredFee;
import com.dranevo.api.sdk.model.driver.port.UserCacheSetBuild;
import com.dranevo.api.sdk.model.driver.returns.UserCache;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.UserCacheSetTask;

final class OrderNotifyCallback implements BaseBBXTask.Back {

    /**
     * The fields are package-visible so that UserCacheCallback can read order, cancel and context
     * after fail hands this object over.
     */
    final Order order;

    final OrderCancel cancel;

    final Context context;

    OrderNotifyCallback(Order order, OrderCancel cancel, Context context) {
        this.order = order;
        this.cancel = cancel;
        this.context = context;
    }

    @Override
    public void fail(int code, String msg, Object data) {
        // Only order_id is set on the cache object, and the reply goes to UserCacheCallback rather
        // than back to this class.
        UserCache userCache = new UserCache();
        userCache.order_id = order.order_id;
        UserCacheSetBuild build = new UserCacheSetBuild(context);
        build.data = userCache;
        UserCacheSetTask userCacheSetTask = new UserCacheSetTask(context, build, new UserCacheCallback(this));
        userCacheSetTask.start();
    }

    @Override
    public void success(Object result) {
        order.calc_typeFlag = 1;
        // The order's oncar_time is replaced only when the cancel record's value is non-empty;
        // otherwise the order keeps the value it had.
        if (!TextUtils.isEmpty(cancel.oncar_time)) {
            order.oncar_time = cancel.oncar_time;
        }
        // jsonData is nulled before serializing, so the previous JSON string is not part of the
        // model passed to JsonBuild.
        order.jsonData = null;
        order.jsonData = new JsonBuild().setModel(order).getJsonString1();
        OrderListManager.getInstance(context).updapteOrder(order);
        // The order is read back from the database after the update and shadows the field, so the
        // fare below is built from the stored copy.
        Order order = OrderListManager.getInstance(context).getOrder(this.order.order_id);
        Intent intent = new Intent("action_notify_adapter_bbx");
        context.sendBroadcast(intent);
        MeteredFee fare = new MeteredFee();
        fare.order_status = order.getOrder_status();
        fare.order_type = order.getOrder_type();
        fare.calc_type = order.calc_type;
        fare.line_id = order.line_id;
        fare.order_id = order.order_id;
        // When price_detail is null, base_discount and price_id keep MeteredFee's defaults.
        if (order.price_detail != null) {
            fare.base_discount = order.price_detail.base_discount;
        }
        fare.business_type = order.business_type;
        fare.appoint_time = order.appoint_time;
        if (order.price_detail != null) {
            fare.price_id = order.price_detail.price_id;
        }
        fare.car_class_id = order.car_class_id;
        GpsInfo gpsInfo = BaseSDK.getLocationBD(BaseApplication.getmInstance()
                .getBaseAppContext());
        // The cancel record's oncar_time is used when present, otherwise TimeUtil.getTime(); the
        // value passes through getStringToDate and is turned into a string.
        fare.start_time = "" + TimeUtil.getStringToDate(TextUtils.isEmpty(cancel.oncar_time) ? TimeUtil.getTime() : cancel.oncar_time);
        fare.location = gpsInfo;
        // Distance, time and price all start at zero and wait_times at 1.
        fare.combo_price = "0";
        fare.miles = 0;
        fare.mile_price = "0";
        fare.minutes = "0";
        fare.time_price = "0";
        fare.total_price = "0";
        fare.wait_times = 1;
        fare.jsonData = null;
        fare.jsonData = new JsonBuild().setModel(fare).getJsonString1();
        // The fare is kept both in the application's in-memory map and in the database before
        // metering starts for the stored order's id.
        BaseApplication.getmInstance().put("key_faremeter", fare);
        OrderListManager.getInstance(context).insert(fare);
        FareMeterUtil.fareMeter(order.order_id);
    }

}
