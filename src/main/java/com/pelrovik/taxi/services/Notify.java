/*
 * Turns push messages from the long-connection client into app events and dialogs.
 * Message.onLineNotify and Response.onBack unwrap the gmsg JSON, onLineNotifyNext checks msg_type
 * and msg_data, and dispatchMessage parses the data into a GMsgDataBean and, by type, publishes
 * it, posts it on RxBus, stores it or queues it for a dialog. MyApplication.pushList is a shared
 * queue whose index 0 is the dialog on screen. Each dialog's dismiss listener, and skipPush when a
 * dialog cannot be shown, calls showNextPush, which drops index 0 and shows the next entry.
 * Response also handles keepalive, GPS-head and offline-push replies and keeps the next offline id
 * in MMKV.
 */
package com.pelrovik.taxi.services;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.lh.base.notify.Publisher;
import com.lh.base.widget.dialog.DialogDoubleBtn;
import com.lh.base.widget.dialog.DialogSingleBtn;
import com.lh.baseutil.Config;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.db.manager.MessageListManager;
import com.lh.baseutil.entity.bean.GMsgDataBean;
import com.lh.baseutil.entity.bean.Jmsg;
import com.lh.baseutil.entity.bean.Msg;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.respone.msg.MessageBean;
import com.lh.baseutil.gclient.GMsg;
import com.lh.baseutil.manager.AppManager;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.MMkvUtils;
import com.lh.baseutil.utils.ServiceUtil;
import com.lh.baseutil.utils.StringUtils;
import com.lh.baseutil.utils.TimeUtil;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.sdk.ForSDk;
import com.pelrovik.taxi.ui.order.OrderTripActivity;
import com.pelrovik.taxi.ui.order.invited.OrderPassengerInvitedActivity;
import com.pelrovik.taxi.ui.order.netcar.OrderNetTripActivity;
import com.pelrovik.taxi.utils.LoginUtil;
import com.pelrovik.taxi.utils.OrderCheckUtils;
import com.pelrovik.taxi.utils.OrderNotifyUtils;
import com.pelrovik.taxi.utils.map.BaiduTTSUtil;
import com.pelrovik.taxi.utils.map.CommonMapUtil;
import com.pelrovik.taxi.utils.map.gaode.GaodeMapUtils;
import com.pelrovik.taxi.widget.dialog.CancelGlobalDialog;
import com.pelrovik.taxi.widget.dialog.RushGlobalDialog;

import java.util.List;

import org.json.JSONObject;

public class Notify {
    public static long preUpLocationSendTime = 0;
    public static long preSendTime = 0;
    /**
     * Set to the keepalive reply's jmsg.sn when that reply has status 0; it starts as "0".
     */
    public static String TimeData = "0";

    /**
     * Advances the dialog queue. Every dialog built in this class calls it from its dismiss
     * listener.
     */
    static void onDialogDismissed() {
        showNextPush();
    }

    /**
     * For an entry whose dialog is not shown: once it is at index 0, moves on to the next.
     */
    private static void skipPush(final GMsgDataBean messageBean) {
        // Posting to the main looper defers the check until the caller has finished.
        // showRushDialog can call this before dispatchMessage reaches pushList.add, so a check
        // made at once would not yet find the entry at index 0.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Comparison is by reference, so a skip only advances the queue when this exact
                // bean is still the head and cannot remove another dialog's entry.
                if (MyApplication.pushList.size() > 0 && MyApplication.pushList.get(0) == messageBean) {
                    showNextPush();
                }
            }
        });
    }

    private static void updateLogIfForeground(String msgData, int msgType) {
        // The server-side log update is made only while the app runs in the foreground.
        if (!ServiceUtil.isRunningForeground(MyApplication.mIns.context)) return;
        CommonModel.getInstance().updateLog(msgData, msgType);
    }

    private static void dispatchMessage(Context context, JSONObject jsonObject, int msgType) {
        // ========== 公共预处理 ==========
        String msgData = OrderNotifyUtils.getGmsg(jsonObject);
        LogUtils.e("msgData =========== " + msgData);
        // A null parse result is replaced by an empty bean, so the cases below can call getters
        // without null checks.
        GMsgDataBean gsgData = JSON.parseObject(msgData, GMsgDataBean.class);
        if (gsgData == null)
            gsgData = new GMsgDataBean();
        // The log is updated before the online check, so messages are logged even when the driver
        // is offline.
        updateLogIfForeground(msgData, msgType);
        // While offline the message is only logged: nothing is published or queued. Because case
        // 200001 clears isOnline, every later message stops here while the flag stays false.
        if (!MyApplication.isOnline)
            return;
        switch (msgType) {
            case GMsg.ONLINE_ORDER_PASSENGER_INVITED:
                // Queue pattern used by the dialog cases: with an empty queue the dialog is shown
                // now and the entry becomes index 0 without a type. Otherwise the type is recorded
                // so that showNextPush can pick the right dialog when the entry reaches the head.
                if (MyApplication.pushList.size() == 0) {
                    showPassengerInviteDialog(MyApplication.mIns.context, gsgData);
                } else {
                    gsgData.setType(msgType);
                }
                MyApplication.pushList.add(gsgData);
                break;
            case GMsg.ONLINE_NEW_ORDER:
                if (MyApplication.pushList.size() == 0) {
                    showInviteDialog(MyApplication.mIns.context, gsgData);
                } else {
                    gsgData.setType(msgType);
                }
                MyApplication.pushList.add(gsgData);
                // Besides queuing, ONLINE_NEW_ORDER posts the schedule id on RxBus code 2, as
                // ONLINE_ORDER_STATUS_CHANGE does.
                RxBus.getDefault().post(RxBusFlags.MSG_SCHDULE_REFRESH, gsgData.getSchedule_id());
                Publisher.publish(msgType, gsgData);
                break;
            case GMsg.ONLINE_AUTHENTICATION_RESULT:
                // ONLINE_AUTHENTICATION_RESULT is not queued and carries the raw msgData string, not
                // the parsed bean.
                RxBus.getDefault().post(RxBusFlags.MSG_ONLINE_AUTHENTICATION_RESULT, msgData);
                Publisher.publish(msgType, msgData);
                break;
            // Published first, then shown or queued as a payment-success dialog.
            case 100003:
                Publisher.publish(msgType, gsgData);
                if (MyApplication.pushList.size() == 0) {
                    showPaySuccessDialog(MyApplication.mIns.context, gsgData, msgType);
                } else {
                    gsgData.setType(msgType);
                }
                MyApplication.pushList.add(gsgData);
                break;
            case GMsg.ONLINE_ORDER_STATUS_CHANGE:
                RxBus.getDefault().post(RxBusFlags.MSG_SCHDULE_REFRESH, gsgData.getSchedule_id());
                Publisher.publish(msgType, gsgData);
                break;
            // These three types are only published, never queued.
            case 100004:
            case 100007:
            case GMsg.ONLINE_NEW_ORDER_NOTIFY:
                Publisher.publish(msgType, gsgData);
                break;
            // The entry is queued only for an order that is not yet checked. Example: with an
            // empty queue and a checked order, showRushDialog calls skipPush, but the bean was
            // never added, so skipPush finds no matching head and removes nothing.
            case 101001:
                if (MyApplication.pushList.size() == 0) {
                    showRushDialog(gsgData, msgType);
                } else {
                    gsgData.setType(msgType);
                }
                if (!OrderCheckUtils.isCheckOrder(gsgData.getOrder_id())) {
                    MyApplication.pushList.add(gsgData);
                }
                break;
            // Shown or queued unconditionally; the checked-order filter runs later inside
            // showRushDialog.
            case GMsg.ONLINE_ORDER_RUSH:
                if (MyApplication.pushList.size() == 0) {
                    showRushDialog(gsgData, msgType);
                } else {
                    gsgData.setType(msgType);
                }
                MyApplication.pushList.add(gsgData);
                break;

            // Spoken, toasted and published, without entering the dialog queue.
            case GMsg.ONLINE_SN_ORDER_PAY:
                BaiduTTSUtil.play(gsgData.getMessage());
                Toast.makeText(context, gsgData.getMessage(), Toast.LENGTH_LONG).show();
                Publisher.publish(msgType, gsgData);
                break;
            // Speech plays here only when the dialog is shown at once; a queued entry gets its
            // speech from showNextPush when it reaches the head.
            case 400005:
                if (MyApplication.pushList.size() == 0) {
                    BaiduTTSUtil.play(gsgData.getMessage());
                    showRushDialog(gsgData, msgType);
                } else {
                    gsgData.setType(msgType);
                }
                MyApplication.pushList.add(gsgData);
                break;
            case GMsg.ONLINE_NEW_ORDER_SN:
                BaiduTTSUtil.play(gsgData.getMessage());
                Publisher.publish(msgType, gsgData);
                break;
            // Only order_status 20 queues a cancel dialog; the publish below happens for every
            // status.
            case GMsg.ONLINE_SN_ORDER_STATUS_CHANGE:
                if (gsgData != null && gsgData.getOrder_status() == 20) {
                    if (MyApplication.pushList.size() == 0) {
                        showCancelOrderDialog(gsgData);
                    } else {
                        gsgData.setType(msgType);
                    }
                    MyApplication.pushList.add(gsgData);
                }
                Publisher.publish(msgType, gsgData);
                break;
            case GMsg.ONLINE_MESSAGE_LOCAL: {
                MessageBean messageBean = JSON.parseObject(msgData, MessageBean.class);
                // ONLINE_MESSAGE_LOCAL is stored as a MessageBean in the message list, and is
                // neither published nor queued.
                MessageListManager.getInstance(context).insert(messageBean);
                break;
            }
            // isOnline is cleared before queuing, so showNextPush will move this entry ahead of
            // older ones and hold the rest back. Example: queue [A rush, B new order] gets C
            // (200001) appended. On A's dismissal A is removed, C moves to index 0 giving [C, B],
            // and the login dialog shows while B waits.
            case 200001:
                MyApplication.isOnline = false;
                if (MyApplication.pushList.size() == 0) {
                    showLoginElsewhereDialog(MyApplication.mIns.context);
                } else {
                    gsgData.setType(msgType);
                }
                MyApplication.pushList.add(gsgData);
                MyApplication.setFinishTrace();
                break;
            case GMsg.ONLINE_ALTER_ADDRESS:
                Publisher.publish(msgType, gsgData);
                break;
            default:
                break;
        }

    }

    /**
     * Speaks the message, then fetches the order detail. If the fetched order is the one being
     * traced, tracing is finished. The dialog is shown only for code 0 with a non-null order; any
     * other response skips the entry so the queue keeps moving.
     */
    private static void showCancelOrderDialog(GMsgDataBean gsgData) {
        BaiduTTSUtil.play(gsgData.getMessage());
        CommonModel.getInstance()
                .getNetOrerDetail(gsgData.getOrder_id(), -1)
                .observeForever(new Observer<BaseResponse<Order>>() {
                    @Override
                    public void onChanged(BaseResponse<Order> orderBaseResponse) {
                        Order order = orderBaseResponse.getResult();
                        if (order != null && !TextUtils.isEmpty(MyApplication.getTraceOrderId())) {
                            if (order.getOrder_id().equals(MyApplication.getTraceOrderId())) {
                                MyApplication.setFinishTrace();
                            }
                        }
                        if (orderBaseResponse.getCode() == 0 && order != null) {
                            LogUtils.e("================CancelGlobalDialog=======================================");
                            CancelGlobalDialog myDialog = new CancelGlobalDialog(MyApplication.mIns.context);
                            myDialog.show();
                            myDialog.setOrder(order, gsgData.getDriver_oid());
                            myDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    onDialogDismissed();
                                }
                            });
                        } else {
                            skipPush(gsgData);
                        }
                    }
                });
    }

    /**
     * Cannot be cancelled by back or by touching outside. Its button calls LoginUtil.exit, and
     * dismissal still advances the queue.
     */
    private static void showLoginElsewhereDialog(Context context) {
        final DialogSingleBtn dialogSingleBtn = new DialogSingleBtn(context);
        dialogSingleBtn.setDialogTitle(context.getString(R.string.kind_remind))
                .setDialogContent("您的账号已在别处登录")
                .setCancelableAndTouchOutide(false)
                .setDialogContentGravity(Gravity.CENTER_HORIZONTAL)
                .setOnClickListener(new DialogSingleBtn.OnBtnClickListener() {
                    @Override
                    public void onSure() {
                        LoginUtil.exit(context);
                    }
                })
                .show();
        dialogSingleBtn.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDialogDismissed();
            }
        });
    }

    /**
     * The right button opens OrderTripActivity with the schedule id unless it is already the
     * current activity; any existing instance is finished before the new one starts. The left
     * button runs no code of its own.
     */
    private static void showInviteDialog(Context context, final GMsgDataBean gsgData) {
        DialogDoubleBtn dialogDoubleBtn = new DialogDoubleBtn(context);
        dialogDoubleBtn
                .setDialogTitle(context.getString(R.string.string_order_should_invite_title))
                .setDialogContent(gsgData.getMessage())
                .setDialogContentGravity(Gravity.CENTER_HORIZONTAL)
                .setDialogBtnRightStr(context.getString(R.string.string_order_check_now))
                .setDialogBtnLeftStr(context.getString(R.string.string_order_auto_later))
                .setDialogBtnRightColor(context.getResources().getColor(R.color.blue_4977ff))
                .setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                    @Override
                    public void onClickLeft() {

                    }

                    @Override
                    public void onClickRight() {
                        if (!AppManager.getAppManager().isCurrentActivity(OrderTripActivity.class)) {
                            Intent intent = new Intent(context, OrderTripActivity.class);
                            intent.putExtra("intent_schedule_id", gsgData.getSchedule_id());
                            AppManager.getAppManager().finishActivityIsContain(OrderTripActivity.class);
                            context.startActivity(intent);
                        }
                    }
                })
                .show();
        dialogDoubleBtn.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDialogDismissed();
            }
        });
    }

    /**
     * Speaks the message, then shows a non-cancelable dialog whose right button opens
     * OrderNetTripActivity with the driver oid.
     */
    private static void showNewSnOrderDialog(Context context, final GMsgDataBean gsgData) {
        BaiduTTSUtil.play(gsgData.getMessage());
        DialogDoubleBtn dialogDoubleBtn = new DialogDoubleBtn(context);
        dialogDoubleBtn
                .setDialogTitle(context.getString(R.string.string_new_sn_order))
                .setDialogContent(gsgData.getMessage())
                .setCancel(false)
                .setDialogBtnLeftStr(context.getString(R.string.string_know))
                .setDialogBtnLeftColor(context.getResources().getColor(R.color.gray_999))
                .setDialogBtnRightStr(context.getString(R.string.string_to_check))
                .setDialogBtnRightColor(context.getResources().getColor(R.color.blue_4977ff))
                .setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                    @Override
                    public void onClickLeft() {

                    }

                    @Override
                    public void onClickRight() {
                        Intent intent = new Intent(context, OrderNetTripActivity.class);
                        intent.putExtra("intent_driver_oid", gsgData.getDriver_oid());
                        context.startActivity(intent);
                    }
                }).show();
        dialogDoubleBtn.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDialogDismissed();
            }
        });
    }

    /**
     * Navigation happens only when pushType is 100003 and OrderTripActivity is not current, using
     * the same finish-then-start order as the invite dialog.
     */
    private static void showPaySuccessDialog(Context context, final GMsgDataBean gsgData, int pushType) {
        DialogSingleBtn dialogSingleBtn = new DialogSingleBtn(context);
        dialogSingleBtn.setDialogTitle(context.getString(R.string.string_order_pay_success))
                .setDialogContent(gsgData.getMessage())
                .setDialogBtnStr(context.getString(R.string.string_know))
                .setDialogBtnColor(context.getResources().getColor(R.color.blue_4977ff))
                .setOnClickListener(new DialogSingleBtn.OnBtnClickListener() {
                    @Override
                    public void onSure() {
                        if (pushType == 100003
                                && !AppManager.getAppManager().isCurrentActivity(OrderTripActivity.class)) {
                            Intent intent = new Intent(context, OrderTripActivity.class);
                            intent.putExtra("intent_schedule_id", gsgData.getSchedule_id());
                            AppManager.getAppManager().finishActivityIsContain(OrderTripActivity.class);
                            context.startActivity(intent);
                        }
                    }
                }).show();
        dialogSingleBtn.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDialogDismissed();
            }
        });
    }

    /**
     * The right button opens OrderPassengerInvitedActivity with the invite, schedule and order ids
     * from the push.
     */
    private static void showPassengerInviteDialog(Context context, final GMsgDataBean gsgData) {
        {
            DialogDoubleBtn dialogDoubleBtn = new DialogDoubleBtn(context);
            dialogDoubleBtn
                    .setDialogTitle(context.getString(R.string.string_get_passenger_invite))
                    .setDialogContent(gsgData.getMessage())
                    .setDialogBtnLeftStr(context.getString(R.string.string_know))
                    .setDialogBtnLeftColor(context.getResources().getColor(R.color.gray_999))
                    .setDialogBtnRightStr(context.getString(R.string.string_to_check))
                    .setDialogBtnRightColor(context.getResources().getColor(R.color.blue_4977ff))
                    .setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                        @Override
                        public void onClickLeft() {

                        }

                        @Override
                        public void onClickRight() {
                            Intent intent = new Intent(context, OrderPassengerInvitedActivity.class);
                            intent.putExtra("intent_invited_id", gsgData.getInvite_id());
                            intent.putExtra("intent_schedule_id", gsgData.getSchedule_id());
                            intent.putExtra("intent_order_id", gsgData.getOrder_id());


                            context.startActivity(intent);
                        }
                    })
                    .show();
            dialogDoubleBtn.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onDialogDismissed();
                }
            });

        }
    }

    /**
     * Index 0 is the dialog just dismissed. The next entry is shown only while online; when
     * offline, only a queued login-elsewhere entry is shown and the rest stay queued.
     */
    private static void showNextPush() {
        // Example while online: [A, B] becomes [B] and B's dialog is shown. Example from [A]
        // alone: the queue becomes empty and nothing is shown.
        GMsgDataBean messageBean = null;
        if (MyApplication.pushList.size() > 0) {
            // Removes the entry whose dialog was just dismissed or skipped.
            MyApplication.pushList.remove(0);
        }
        // While offline, the first queued login-elsewhere entry is moved to index 0; the others
        // keep their relative order.
        if (!MyApplication.isOnline) {
            for (int i = 0; i < MyApplication.pushList.size(); i++) {
                if (MyApplication.pushList.get(i).getType() == 200001) {
                    MyApplication.pushList.add(0, MyApplication.pushList.remove(i));
                    break;
                }
            }
        }
        // Stops on an empty queue, or when offline with no login-elsewhere entry at the head.
        // Entries held this way stay queued until a later call.
        if (MyApplication.pushList.size() == 0
                || (!MyApplication.isOnline && MyApplication.pushList.get(0).getType() != 200001)) {
            return;
        } else {
            messageBean = MyApplication.pushList.get(0);
            // Switches on the type recorded at queue time; each type that dispatchMessage queues
            // has a case here.
            switch (messageBean.getType()) {
                case GMsg.ONLINE_ORDER_PASSENGER_INVITED:
                    showPassengerInviteDialog(MyApplication.mIns.context, messageBean);
                    break;
                case GMsg.ONLINE_NEW_ORDER:
                    showInviteDialog(MyApplication.mIns.context, messageBean);
                    break;
                case 100003:
                    showPaySuccessDialog(MyApplication.mIns.context, messageBean, 100003);
                    break;
                case GMsg.ONLINE_ORDER_RUSH:
                    showRushDialog(messageBean, GMsg.ONLINE_ORDER_RUSH);
                    break;
                case 101001:
                    showRushDialog(messageBean, 101001);
                    break;
                // Queued entries of this type all have order_status 20, since dispatchMessage
                // queues no other status. The publish repeats the one made on arrival.
                case GMsg.ONLINE_SN_ORDER_STATUS_CHANGE: {
                    if (messageBean != null && messageBean.getOrder_status() == 20) {
                        showCancelOrderDialog(messageBean);
                    }
                    Publisher.publish(GMsg.ONLINE_SN_ORDER_STATUS_CHANGE, messageBean);
                    break;
                }
                case 400005:
                    BaiduTTSUtil.play(messageBean.getMessage());
                    showRushDialog(messageBean, 400005);
                    break;
                case 200001:
                    showLoginElsewhereDialog(MyApplication.mIns.context);
                    break;
            }
        }
    }

    /**
     * Skips the entry if the current location is invalid, or if the order is already checked.
     * Otherwise it fetches the order detail and shows a RushGlobalDialog only when the response
     * has code 0 and a non-null order.
     */
    private static void showRushDialog(GMsgDataBean messageBean, int pushType) {
        double latitude = MyApplication.mIns.getMapLocationData().getLatitude();
        double longitude = MyApplication.mIns.getMapLocationData().getLongitude();
        if (CommonMapUtil.isPointInvalid(latitude, longitude)) {
            skipPush(messageBean);
            return;
        }
        // Type 400005 bypasses the checked-order filter; the other rush types do not.
        if (OrderCheckUtils.isCheckOrder(messageBean.getOrder_id()) && pushType != 400005) {
            skipPush(messageBean);
            return;
        }
        CommonModel.getInstance()
                .getNetOrerDetail(messageBean.getOrder_id(), -1)
                .observeForever(new Observer<BaseResponse<Order>>() {
                    @Override
                    public void onChanged(BaseResponse<Order> orderBaseResponse) {
                        Order order = orderBaseResponse.getResult();
                        // For 400005 the driver oid from the push replaces the one on the fetched
                        // order before it is handed to the dialog.
                        if (pushType == 400005 && order != null) {
                            order.setDriver_oid(messageBean.getDriver_oid());
                        }
                        if (orderBaseResponse.getCode() == 0 && order != null) {
                            RushGlobalDialog rushGlobalDialog = new RushGlobalDialog(MyApplication.mIns.context);
                            rushGlobalDialog.show();
                            rushGlobalDialog.setPushType(pushType);
                            // A positive relay_order_cancel_time is used as is; zero or negative
                            // falls back to 12. For example, 20 gives 20 and 0 gives 12.
                            rushGlobalDialog.initCounDownTimer(messageBean.getRelay_order_cancel_time() > 0 ? messageBean.getRelay_order_cancel_time() : 12);
                            rushGlobalDialog.setOrder(order);
                            rushGlobalDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    onDialogDismissed();

                                }
                            });
                        } else {
                            skipPush(messageBean);
                        }
                    }
                });
    }


    /**
     * Same as the three-argument form with isBack set to true.
     */
    public static void onLineNotifyNext(Context context, JSONObject jmsgJson) throws Exception {
        onLineNotifyNext(context, jmsgJson, true);
    }

    public static void savePushLog(String gmsg, boolean isBack) {
        int env = Config.Env;
    }

    /**
     * A missing msg_type or msg_data ends processing silently. getInt throws if msg_type cannot be
     * read as an int, and the exception reaches the caller.
     */
    public static void onLineNotifyNext(Context context, JSONObject jmsgJson, boolean isBack) throws Exception {
        // ========== 1️⃣ 基础校验 ==========
        if (!jmsgJson.has(GMsg.msg_type))
            return;

        // The log call happens before the msg_data check, so it also sees messages that are later
        // dropped.
        savePushLog(String.valueOf(jmsgJson), isBack);

        int msgType = jmsgJson.getInt(GMsg.msg_type);
        LogUtils.e("获取消息类型：" + msgType);

        if (!jmsgJson.has(GMsg.msg_data))
            return;

        // ========== 2️⃣ 统一分发（核心） ==========
        dispatchMessage(context, jmsgJson, msgType);
    }

    public static class Response {
        /**
         * Requires both the jmsg and srvtype keys, then parses jmsg into a Jmsg bean for the
         * service-type switch.
         */
        public static void onBack(final Context context, JSONObject gmsgJson) throws Exception {
            if (gmsgJson == null)
                return;
            if (!gmsgJson.has(GMsg.msg_jmsg))
                return;
            if (!gmsgJson.has(GMsg.msg_srvtype))
                return;
            JSONObject jmsgJson = gmsgJson.getJSONObject(GMsg.msg_jmsg);
            int srvType = gmsgJson.getInt(GMsg.msg_srvtype);
            Jmsg jmsg = JSON.parseObject(jmsgJson.toString(), Jmsg.class);
            if (jmsg == null)
                return;
            switch (srvType) {
                case GMsg.SRVTYPE_KEEPALIVE:
                    int status = gmsgJson.getInt(GMsg.msg_status);
                    LogUtils.d("SRVTYPE_KEEPALIVE  =====--KeepAliveLocationTask---- +status = " + status);
                    if (status == 0) {
                        TimeData = jmsg.sn;
                    }
                    break;
                case GMsg.SRVTYPE_GPS:
                    // Only a reply whose sn equals SN_SET_POSITION_HEAD is handled. A non-zero
                    // status triggers a fresh upload of the driver's GPS heading.
                    if (!TextUtils.isEmpty(jmsg.getSn()) && jmsg.getSn().equals(ForSDk.SN_SET_POSITION_HEAD)) {
                        // status is declared in the SRVTYPE_KEEPALIVE case. Switch cases share one
                        // scope, so it is visible here but must be assigned before it is read.
                        status = gmsgJson.getInt(GMsg.msg_status);
                        if (status != 0) {
                            GaodeMapUtils.upDriverCurGpsHead(context, UserDb.getUid());
                        }

                    }
                    break;
                case GMsg.SRVTYPE_PUSH:
                    List<Msg> msgs = jmsg.msgs;
                    // Null or empty msgs stores maxid + 1 as the next offline id, for example
                    // maxid "57" stores 58. A non-empty batch goes to onPush, and cmd 4 batches
                    // are logged first with isBack false.
                    if (msgs != null) {
                        if (msgs.isEmpty()) {
                            //返回最大的推送id 作为唯一值
                            MMkvUtils.putLongValue("notity_last_offline_id", StringUtils.parseStringToLong(jmsg.maxid) + 1);
                        } else {
                            if (jmsg.cmd == 4) {
                                savePushLog(String.valueOf(jmsgJson), false);
                            }
                            onPush(context, jmsgJson);
                        }
                    } else {
                        MMkvUtils.putLongValue("notity_last_offline_id", StringUtils.parseStringToLong(jmsg.maxid) + 1);
                    }


                    break;
            }
        }

        public static void onSendTime(Context context, String sn) {

        }

        public static void onGps(Context context, String sn) {
        }

        /**
         * The JSON is parsed again into a Jmsg. Only cmd 4 does work, publishing the Jmsg on code
         * 4 and then handling the batch; cmd 3 and 5 only log.
         */
        public static void onPush(Context context, JSONObject jmsgJson) {
            Jmsg jmsg = JSON.parseObject(jmsgJson.toString(), Jmsg.class);
            switch (jmsg.cmd) {
                case 3:
                    LogUtils.v("", "");
                    break;
                case 4:
                    Publisher.publish(4, jmsg);
                    handleOfflineMessages(context, jmsgJson, jmsg);
                    break;
                case 5:
                    LogUtils.v("", "");
                    break;
            }
        }

        private static void handleOfflineMessages(Context context, JSONObject jmsgJson, Jmsg jmsg) {
            LogUtils.e("离线消息 =jmsgJson " + jmsgJson.toString());
            // With msgs null this stores maxid itself, not maxid + 1 as the other branches do.
            if (jmsg == null || jmsg.msgs == null) {
                if (jmsg != null && jmsg.msgs == null) {
                    MMkvUtils.putLongValue("notity_last_offline_id", StringUtils.parseStringToLong(jmsg.maxid));
                }
                return;
            }
            for (int i = 0; i < jmsg.msgs.size(); i++) {
                Msg msg = jmsg.msgs.get(i);
                long beforeTime = TimeUtil.getBeforeTime(msg.time);
                int result;
                if (beforeTime < 30) {
                    result = -1;
                } else if (beforeTime == 30) {
                    result = 0;
                } else {
                    result = 1;
                }
                if (msg != null) {
                    // Each message goes on as its own JSON, whose data the dispatch reads.
                    Notify.dispatchMessage(context, new JSONObject((java.util.Map<?, ?>) JSON.toJSON(msg)), msg.type);
                }
                // After the last message, maxid + 1 is stored. If maxid is above that message's
                // id, another offline fetch is posted: maxid 120 with last id 100 fetches again,
                // while maxid 100 with last id 100 does not.
                if (jmsg.msgs.size() - 1 == i) {
                    //返回最大的推送id 作为唯一值
                    MMkvUtils.putLongValue("notity_last_offline_id", StringUtils.parseStringToLong(jmsg.maxid) + 1);
                    if (StringUtils.parseStringToLong(jmsg.maxid) > StringUtils.parseStringToLong(msg.id)) {
                        {
                            // The no-argument Handler binds to the calling thread's Looper, so
                            // this path needs a thread that has one.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    ForSDk.getOffNotify(context);
                                }
                            });

                        }
                    }
                }
            }
        }
    }

    public static class Message {

        /**
         * Unwraps jmsg and passes it on with isBack true; a null input or a missing jmsg key is
         * ignored.
         */
        public static void onLineNotify(Context context, JSONObject gmsgJson) throws Exception {
            if (gmsgJson == null)
                return;
            if (!gmsgJson.has(GMsg.msg_jmsg))
                return;
            JSONObject jmsgJson = gmsgJson.getJSONObject(GMsg.msg_jmsg);
            Notify.onLineNotifyNext(context, jmsgJson);
        }
    }
}
