/*
 * Handles the server reply to the drop-off request sent by OrderUtil.orderFinishZhaohu. On success
 * with a non-null order it clears local data for that order: the goods entry for type 2, offCar in
 * the store, the key_faremeter entry and all metered rows. It then requests fresh order info,
 * whose DriverOrderInfoCallback closes the screen. A null order stops before any of this. On
 * failure it speaks and toasts the server message.
 */
package com.dranevo.taxi.util;

import android.app.Activity;

import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.DriverOrderInfoTask;

final class OffCarCallback implements BaseBBXTask.Back {
        final Order order;
        final Activity activity;

        OffCarCallback(Order order, Activity activity) {
            this.order = order;
            this.activity = activity;
        }

        @Override
        public void success(Object data) {
            if (order == null)
                return;

            if (2 == order.order_type) {
                GoodsUtils.removeGoodsBeanByid(order.order_id);
            }
            OrderListManager.getInstance(activity).offCar(order.order_id);

            BaseApplication.getmInstance().put("key_faremeter", null);
            OrderListManager.getInstance(activity).deletedMeteredAll();


            new DriverOrderInfoTask(activity, order.order_id, new DriverOrderInfoCallback(OffCarCallback.this)).start();
        }

        @Override
        public void fail(int err_no, String msg, Object data) {
            BaiduTTSUtil.play(activity, msg);
            ToastUtil.showToast(activity, msg);
            // After a failure, only type 3 with calc_type and calc_typeFlag both 1, or type 1 with
            // business_type 1 or 2, is passed to FareMeterUtil.fareMeter.
            if (order != null
                    && ((order.order_type == 3 && order.calc_type == 1
                    && order.calc_typeFlag == 1) || (order.order_type == 1
                    && (order.business_type == 1
                    || order.business_type == 2)))){
                FareMeterUtil.fareMeter(order.order_id);
            }
        }
    }
