/*
 * Finishes the drop-off flow once the order-info request started by OffCarCallback returns. A
 * successful DriverOrderInfo reply has its order stamped with the dispatched_id of the callback's
 * order, re-serialised into jsonData and written to the local store. Success and failure then run
 * the same closing steps: reload the order by id, open its detail screen, set
 * MyLinearLayout.isTask, toast the delivered status, finish the activity and broadcast
 * action_notify_offcar.
 */
package com.dranevo.taxi.util;

import android.content.Intent;

import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.DriverOrderInfo;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.view.widget.MyLinearLayout;

class DriverOrderInfoCallback implements BaseBBXTask.Back {
        final OffCarCallback offCarCallback;
        DriverOrderInfoCallback(OffCarCallback offCarCallback) {
            this.offCarCallback = offCarCallback;
        }
        @Override
        public void success(Object data) {
            if (data != null && data instanceof DriverOrderInfo) {
                DriverOrderInfo model = (DriverOrderInfo) data;
                if (model != null) {
                    Order info = model.info;
                    if (info != null && info != null) {
                        info.dispatched_id = offCarCallback.order.dispatched_id;
                        info.jsonData = null;
                        info.jsonData = new JsonBuild().setModel(info).getJsonString1();
                        OrderListManager.getInstance(offCarCallback.activity).updapteOrder(info);
                    }
                }
            }
            // The order is read back from the store instead of being taken from the reply. After a
            // successful update the detail screen therefore shows the updated record, and after a
            // failure it shows what the store already held.
            Order order = OrderListManager.getInstance(offCarCallback.activity)
                    .getOrder(offCarCallback.order.order_id);
            OrderUtil.toOrderDetail(offCarCallback.activity, order);
            MyLinearLayout.isTask = true;
            OrderUtil.showStatus(offCarCallback.activity, offCarCallback.order);
            offCarCallback.activity.finish();
            offCarCallback.activity.sendBroadcast(new Intent("action_notify_offcar"));
        }
        @Override
        public void fail(int err_no, String msg, Object data) {
            Order order = OrderListManager.getInstance(offCarCallback.activity)
                    .getOrder(offCarCallback.order.order_id);
            OrderUtil.toOrderDetail(offCarCallback.activity, order);
            MyLinearLayout.isTask = true;
            OrderUtil.showStatus(offCarCallback.activity, offCarCallback.order);
            offCarCallback.activity.finish();
            offCarCallback.activity.sendBroadcast(new Intent("action_notify_offcar"));
        }
    }
