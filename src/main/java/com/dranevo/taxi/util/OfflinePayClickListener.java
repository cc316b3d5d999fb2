/*
 * Handles the confirm click of the offline payment dialog: it closes the dialog, marks the order
 * as paid offline in the local store, then sends the cash finish request, whose result
 * OfflinePayCallback handles.
 */
package com.dranevo.taxi.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dranevo.api.sdk.model.driver.LineDownCashFinishBuild;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.net.task.LineDownCashFinishTask;

final class OfflinePayClickListener implements View.OnClickListener {
    /**
     * Package-visible so OfflinePayCallback can read the order, context and listType.
     */
    final Order order;
    final Dialog dialog;
    final Context context;
    final int listType;
    OfflinePayClickListener(Dialog dialog, Context context, Order order, int listType){
        this.dialog = dialog;
        this.context = context;
        this.order = order;
        this.listType = listType;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // The local mark is written before the request, so OfflinePayCallback undoes it on
        // failure.
        OrderListManager.getInstance(this.context).payOutlineCar(this.order.order_id);
        LineDownCashFinishBuild build = new LineDownCashFinishBuild(this.context);
        build.line_id = this.order.line_id;
        build.order_id = this.order.order_id;
        build.passenger_id = this.order.uid;
        new LineDownCashFinishTask(this.context, build, new OfflinePayCallback(this)).start();
    }
}
