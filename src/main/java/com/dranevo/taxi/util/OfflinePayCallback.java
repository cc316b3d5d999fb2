/*
 * Reports the outcome of an offline cash collection request. On failure it restores the order
 * locally and announces the server message. On success it announces a fixed message and refreshes
 * the list that opened the dialog.
 */
package com.dranevo.taxi.util;

import android.content.Context;
import android.content.Intent;

import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.net.base.BaseBBXTask;

class OfflinePayCallback implements BaseBBXTask.Back{
    final OfflinePayClickListener clickListener;

    OfflinePayCallback(OfflinePayClickListener offlinePayClickListener){
        clickListener = offlinePayClickListener;
    }
    @Override
    public void fail(int errCode, String msg, Object d) {
        // Undoes the local paid mark made before the request was sent, using the order id and the
        // status captured when the dialog was built.
        OrderListManager.getInstance(clickListener.context).reBackCar(clickListener.order.order_id, clickListener.order.order_status);
        BaiduTTSUtil.play(clickListener.context, msg);
        ToastUtil.showToast(clickListener.context, msg);
    }

    @Override
    public void success(Object d) {
        BaiduTTSUtil.play(clickListener.context, clickListener.context.getString(R.string.offline_collection_success));
        ToastUtil.showToast(clickListener.context, clickListener.context.getString(R.string.offline_collection_success));
        // listType 0 refreshes the order list and 1 the pay line list; any other value sends no
        // broadcast.
        if (clickListener.listType == 0) {
            clickListener.context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
        } else if (clickListener.listType == 1) {
            clickListener.context.sendBroadcast(new Intent("action_notify_payline"));
        }
    }
}
