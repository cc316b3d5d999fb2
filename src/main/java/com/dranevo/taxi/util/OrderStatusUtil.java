/*
 * Moves an order through status changes and shows the confirmation dialog for finishing a trip.
 * finish, offCar and onCar each set the status on the in-memory order, write the matching change
 * through OrderListManager and broadcast "action_notify_adapter_bbx" so listeners refresh. Dialog
 * builds the confirmation view and keeps the shown dialog in a shared static field. The OK
 * button's FinishCarClick runs a FinishCarTask; only that task's success marks the order finished,
 * while both success and failure dismiss the dialog.
 */
package com.dranevo.taxi.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.taxi.R;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.FinishCarTask;

/**
 * 更改订单状态
 */
public class OrderStatusUtil implements CommValues {

    /**
     * This is the same broadcast action the order callbacks send, so a single receiver covers
     * every change.
     */
    private static void notifyOrderChanged(Context context) {
        Intent intent = new Intent("action_notify_adapter_bbx");
        context.sendBroadcast(intent);
    }

    public static void finish(Context context, Order order) {
        order.order_status = Order.STATUS_FINISH;
        OrderListManager.getInstance(context).finishCar(order.order_id);
        notifyOrderChanged(context);
    }

    public static void offCar(Context context, Order order) {
        order.order_status = Order.STATUS_OFFCAR;
        OrderListManager.getInstance(context).offCar(order.order_id);
        notifyOrderChanged(context);
    }

    public static void onCar(Context context, Order order) {
        order.order_status = Order.STATUS_ONCAR;
        OrderListManager.getInstance(context).onCar(order.order_id);
        notifyOrderChanged(context);
    }

    public static class Dialog {

        /**
         * Holds the most recently created dialog. The dismiss listener clears it only while it
         * still refers to the dialog being dismissed, so dismissing an older dialog does not drop
         * a newer one.
         */
        public static AlertDialog dialog;

        /**
         * It passes 100, which matches neither case in create, so the title falls to the finish
         * text.
         */
        public static void showFinishCarDialog(Context context, Order order) {
            FinishCarClick click = new FinishCarClick(context, order);
            create(context, order, 100, click);
        }

        /**
         * The server call runs first, and the local status change and broadcast follow only on
         * success. On failure the order is left unchanged and the dialog just closes.
         */
        private static void finishCarWithTask(final Context context, final Order order) {
            FinishCarTask task = new FinishCarTask(context, new BaseBBXTask.Back() {

                @Override
                public void success(Object result) {
                    OrderStatusUtil.finish(context, order);
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void fail(int code, String msg, Object data) {
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                }
            }, order.uid, order.order_id);
            task.start();
        }

        /**
         * orderStatus only selects the title: 4 and 10 pick the goods or passenger text by
         * order.isGoods(), and any other value picks the finish text. Each view lookup is
         * null-checked, so a missing id only skips that view.
         */
        public static AlertDialog create(Context context, Order order, int orderStatus, View.OnClickListener clickListener) {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_car, null);
            TextView titleView = (TextView) view.findViewById(R.id.tv_title);
            if (null != titleView) {
                switch (orderStatus) {
                case 4:
                    titleView.setText(order.isGoods() ? R.string.sure_goods_up : R.string.sure_pass_up);
                    break;
                case 10:
                    titleView.setText(order.isGoods() ? R.string.sure_goods_down : R.string.sure_pass_down);
                    break;
                default:
                    titleView.setText(R.string.sure_finish);
                    break;
                }
            }
            TextView startView = (TextView) view.findViewById(R.id.tv_start);
            if (null != startView) {
                startView.setText(order.getStartAddress());
            }
            TextView endView = (TextView) view.findViewById(R.id.tv_end);
            if (null != endView) {
                endView.setText(order.getEndAddress());
            }
            TextView infoView = (TextView) view.findViewById(R.id.tv_info);
            if (null != infoView) {
                infoView.setText(order.getStartName(true) + " " + order.getHourTime() + " " + OrderUtil.getCountType(context, order));
            }
            Button btnOk = (Button) view.findViewById(R.id.btn_ok);
            if (null != btnOk) {
                btnOk.setOnClickListener(clickListener);
            }
            Button btnCancel = (Button) view.findViewById(com.lh.base.R.id.btn_cancel);
            if (null != btnCancel) {
                btnCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (null != dialog) {
                            dialog.dismiss();
                        }
                    }
                });
            }
            dialog = builder.create();
            // The new dialog is captured here so the listener can tell whether the static field
            // still refers to this dialog.
            final AlertDialog created = dialog;
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface d) {
                    if (dialog == created) {
                        dialog = null;
                    }
                }
            });
            // show is called first, and the inflated view is then set as the window's whole
            // content.
            dialog.show();
            dialog.setContentView(view);
            return dialog;
        }

        /**
         * Binds the order and context for the OK button. A click starts the finish task but does
         * not close the dialog, which waits for the task's callback.
         */
        public static class FinishCarClick implements android.view.View.OnClickListener {

            public Order order;
            public Context context;

            public FinishCarClick(Context context, Order order) {
                this.order = order;
                this.context = context;
            }

            @Override
            public void onClick(View v) {
                Dialog.finishCarWithTask(context, order);
            }
        }
    }

}
