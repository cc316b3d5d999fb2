/*
 * Turns server push notifications into driver-side effects: dialogs, spoken prompts, broadcasts,
 * RxBus events, local message records and calls into OrderNotifyUtils helpers. Each call to
 * onNotify(action, body) runs exactly one branch, chosen by the action code, and most branches
 * also wake and unlock the screen. The public context field is set at the start of every call, and
 * delayed runnables and dialog callbacks read it later. Action 4 carries a batch of offline
 * messages. Each inner message is dispatched again through a switch on its own type, and after the
 * batch the next offline id is saved and another fetch may be posted.
 */
package com.dranevo.taxi.interfaces.notify;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.NewOrderCancelRes;
import com.dranevo.api.sdk.model.driver.PrePay;
import com.dranevo.api.sdk.model.driver.jmsg.Jmsg;
import com.dranevo.api.sdk.model.driver.notify.Msg;
import com.dranevo.api.sdk.model.driver.order.DataReportMessage;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.order.OrderCancel;
import com.dranevo.api.sdk.model.driver.port.DriverOrderInfo;
import com.dranevo.api.sdk.model.driver.port.OrderMessage;
import com.dranevo.api.sdk.model.driver.returns.NotifyNewOrder;
import com.dranevo.api.sdk.model.official.driver.returns.TextMsg;
import com.dranevo.api.sdk.model.share.GetOrderBackAmtResBean;
import com.dranevo.api.sdk.model.share.GetOrderResBean;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.util.LogUtils;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.ForSDk;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.InCityTakeOrderActivity;
import com.dranevo.taxi.activity.MineBalanceActivity;
import com.dranevo.taxi.baselib.constant.CommonValue;
import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.baselib.rxbus.RxBusMessage;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.manager.AppAcitvityManager;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.entity.response.PassengerBean;
import com.dranevo.taxi.fastbus.entity.response.PassengerPushBean;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.utils.UpdateCachaUtil;
import com.dranevo.taxi.interfaces.comm.HttpComm;
import com.dranevo.taxi.model.ModifyCarSeatPushData;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.DriverOrderInfoTask;
import com.dranevo.taxi.net.task.MyOrderTask;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.ChangeToOrderUtil;
import com.dranevo.taxi.util.DriverInfoUtil;
import com.dranevo.taxi.util.LoginUtil;
import com.dranevo.taxi.util.NotificationUtil;
import com.dranevo.taxi.util.NotifyDialogUtil;
import com.dranevo.taxi.util.NumberTransfromUtil;
import com.dranevo.taxi.util.OrderMessageUtils;
import com.dranevo.taxi.util.OrderNotifyUtils;
import com.dranevo.taxi.util.OrderOperateUtil;
import com.dranevo.taxi.util.OrderUtil;
import com.dranevo.taxi.util.PriceUnitUtil;
import com.dranevo.taxi.util.WakeAppUtil;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.lh.baseutil.gclient.GMsg;
import com.pelrovik.taxi.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single observer that handles both live pushes and offline batches. HttpComm and CommValues are
 * implemented here for their constants; the shown code only uses the HttpComm ones.
 */
public class NotifyImp implements Publisher.MyObserver, HttpComm, CommValues {

    /**
     * Holds the context that delayed runnables and dialog click handlers use. Those handlers run
     * after onNotify has returned, so they see whatever value the most recent notification wrote
     * here, not the value from the notification that created them.
     */
    public Context context;

    /**
     * Entry point from the publisher. The type of body depends on the action: live pushes arrive
     * as a JSONObject that is unpacked through OrderNotifyUtils.getGmsg or
     * OrderMessageUtils.getPushMsg, while action 4 arrives as a Jmsg. The first two branches
     * return early. Every other branch is part of one else-if chain with no code after it, so a
     * branch with no return still ends the call.
     */
    @Override
    public void onNotify(int action, Object body) {
        // The field is overwritten with the activity in front (the application context when there
        // is none) on every notification. Anonymous
        // callbacks below read the field when they fire, so they use whatever context the latest
        // notification set.
        Context mContext = BaseApplication.getmInstance().getBaseAppContext();
        // Branches pass either the local mContext or the field to helpers. Both hold the same
        // value while this call runs synchronously; they can differ only inside callbacks that
        // fire after a later notification has rewritten the field.
        context = mContext;
        if (action == HttpComm.NOTIFY_TEXTMSG) {
            // The instanceof test also rejects null. Any body that is not a JSONObject is ignored,
            // but the branch still returns at the end.
            if (body != null && body instanceof JSONObject) {
                try {
                    // The message text sits as a string under GMsg.msg_data inside the push JSON.
                    // If that key is missing, getString throws a JSONException, the catch below
                    // swallows it, and no dialog appears and the screen is not woken.
                    final TextMsg msg = new JsonBuild().getData(TextMsg.class, ((JSONObject) body).getString(GMsg.msg_data));
                    final MyAlertDailog dialog = new MyAlertDailog(context);
                    dialog.setTitle(context.getString(R.string.mydailog_title));
                    dialog.setContentWV(msg.content);
                    dialog.setSingle(context.getString(R.string.order_awarder_know));
                    if(!dialog.isShowing()){
                        dialog.show();
                    }
                    // The single button only dismisses the dialog. The listener is attached after
                    // show(), which works because clicks can only happen once the dialog is on
                    // screen.
                    dialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
                        @Override
                        public void onClickSingle() {
                            dialog.dismiss();
                        }
                    });
                    // Runs after the dialog is shown, so the device wakes with the message already
                    // in front.
                    WakeAppUtil.wakeUpAndUnlock(context);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        // The Runnable is posted to a Handler created on the calling thread, so that thread must
        // have a Looper. After 1000 ms a driverPriceUnit of 1 gives only a toast. Any other value
        // opens the arrears prompt with "recharge later" and "recharge now" choices. The context
        // field is read when the runnable fires, not when the push arrives.
        if (action == HttpComm.USER_ARREARS) {//调度单推送次数限制提醒
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(1 == BaseApplication.getmInstance().driverPriceUnit){
                        ToastUtil.showToast(context, context.getString(R.string.dispatch_is_over_limit));
                    }else{
                        OrderOperateUtil.createUserArrears(context, context.getString(R.string.dispatch_is_over_limit), context.getString(R.string.recharge_later), context.getString(R.string.recharge_now));
                    }
                }
            }, 1000);
            return;
        }

        // The inner push JSON is parsed into ModifyCarSeatPushData. Its body text is spoken aloud,
        // and max_user is sent in the action_modify_carseat broadcast for any receiver that shows
        // the seat limit. The screen is not woken in this branch.
        if (action == HttpComm.MODIFY_CARSEAT) {//修改车辆座位限制
            String body1 = OrderNotifyUtils.getGmsg(body);
            ModifyCarSeatPushData data = new JsonBuild().getData(ModifyCarSeatPushData.class, body1);
            BaiduTTSUtil.play(context, data.body);
            Intent intent = new Intent("action_modify_carseat");
            intent.putExtra("max_user", data.max_user);
            context.sendBroadcast(intent);

        } else if (action == 601) {
            RxBus.getDefault().post(new RxBusMessage(102, null));
            WakeAppUtil.wakeUpAndUnlock(context);
            return;
        } else if (action == 600) {
            RxBus.getDefault().post(new RxBusMessage(103, null));
            WakeAppUtil.wakeUpAndUnlock(context);
            return;
        } else if (action == 109) {//地铁接单
            // This branch uses the parsed push message, not the raw body, and has no alert flag
            // argument, unlike most order helpers below.
            OrderNotifyUtils.subwayPlanNotify(mContext, OrderMessageUtils.getPushMsg(body));
            WakeAppUtil.wakeUpAndUnlock(context);
            return;

        } else if (action == HttpComm.NOTIFY_RELOGIN) {// 异地登录
            String imei = "";
            String body1 = OrderMessageUtils.getPushMsg(body).data;
            if (body1 != null) {
                try {
                    JSONObject obj = new JSONObject(body1);
                    imei = obj.getString("imei");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // "00:00:00:00:00:00" is only the default returned when nothing has been saved under
            // "imei".
            String iemMe = SharedPreUtil.getStringValue(context, "imei",
                    "00:00:00:00:00:00");
            if (iemMe.equals(imei)) {
                return;
            }
            // The logout runs before the dialog appears, so the session has already ended even if
            // the driver never taps the button.
            LoginUtil.exit(context, false);

            final MyAlertDailog dailog = new MyAlertDailog(context);
            dailog.setTitle(context.getString(R.string.mydailog_title));
            dailog.setContent(context.getString(R.string.account_is_login_elsewhere));
            dailog.setSingle(context.getString(R.string.ok));
            if(!dailog.isShowing()){
                dailog.show();
            }
            dailog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {

                @Override
                public void onClickSingle() {
                    dailog.dismiss();
                    // LoginActivity is started only if it is not already running, so a second copy
                    // is not pushed. FLAG_ACTIVITY_NEW_TASK is needed because this context may not
                    // be an Activity. finishOtherAllActivity then closes every other screen,
                    // leaving login on top.
                    if (!SystemUtil.isActRunning(context,
                            LoginActivity.class.getName())) {// 若登录页未运行
                        Intent intent = new Intent(context,
                                LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    AppAcitvityManager.finishOtherAllActivity(LoginActivity.class);

                }
            });
            // Spoken as well as shown, so the driver hears the logout even when the screen is off;
            // the wake call follows.
            BaiduTTSUtil.play(context, context.getString(R.string.login_other));
            WakeAppUtil.wakeUpAndUnlock(context);

        } else if (action == HttpComm.NOTIFY_ACCOUNT_OFFLINE) {
            // The online and offline status pushes only broadcast to whatever receiver tracks the
            // driver's status. Neither one wakes the screen.
            mContext.sendBroadcast(new Intent("action_off_line"));
        } else if (action == HttpComm.NOTIFY_ACCOUNT_ONLINE) {
            mContext.sendBroadcast(new Intent("action_on_line"));
        } else if (action == HttpComm.NOTIFY_DRIVER_START) {// 行程开始
            // Live order pushes pass true as the alert flag. The offline switch passes isValid in
            // the same position, so the same helpers handle both live and stored messages.
            OrderNotifyUtils.onOrderStart(mContext, body, true);
            WakeAppUtil.wakeUpAndUnlock(context);
        } else if (action == HttpComm.NOTIFY_SERVICE_CANCEL) {// 取消订单
            // The third argument is 1 for a cancellation by customer service here and in cases 23
            // and ONLINE_KF_CANCEL, but 0 for NOTIFY_ORDER_CANCEL, ONLINE_CANCEL and the fastbus
            // cancel. The helper gets that value unchanged.
            OrderNotifyUtils.cancelOrder(mContext, OrderMessageUtils.getPushMsg(body), 1, true);
            WakeAppUtil.wakeUpAndUnlock(context);
        } else if (action == HttpComm.NOTIFY_SERVICE_CHANGE) {// 改派
            OrderNotifyUtils.changeByService(mContext, OrderMessageUtils.getPushMsg(body), true);
            WakeAppUtil.wakeUpAndUnlock(context);
        } else if (action == HttpComm.NOTIFY_TAKE_NEW_ORDERS) {
            final DriverDetail driver = (DriverDetail) BaseApplication.getmInstance().get("key_info");
            if(driver == null){
                // With no driver info there is nothing to filter against, so the push is dropped.
                return;
            }
            String body1 = OrderNotifyUtils.getGmsg(body);
            NotifyNewOrder res = new JsonBuild().getData(NotifyNewOrder.class, body1);
            if(res == null ){
                return;
            }
            if (DriverInfoUtil.isDesignateDriverMode(driver)) {//指定司机注册
                if (driver.drivering_service_status == -1) {//不可出车
                    if (res.order_type != 8) {
                        return;
                    }
                } else if (driver.drivering_service_status == 0) {//可出车
                    if (driver.record_status != 0) {
                        return;
                    }
                }
            } else if (!"0".equals(driver.authority)) {
                if (driver.city_status == -1 && res.order_type == 8) {
                    return;
                }
            }
            Order order = ChangeToOrderUtil.getToOrder(res);
            // The order is lost without any message if the shared queue mNewOrders has not been
            // created or ChangeToOrderUtil returns null.
            if(BaseApplication.getmInstance().mNewOrders != null && order != null) {
                BaseApplication.getmInstance().mNewOrders.add(order);
            }
            // isStop is a static flag on MyOrderTask. A new task is started only when none is
            // running, so one consumer drains mNewOrders. The task is started even when nothing
            // was added above.
            if(MyOrderTask.isStop) {
                new MyOrderTask().start();
            }

        }else if (action == HttpComm.ORDER_AWARDER_NOTIFY) {//抢单得奖励
            WakeAppUtil.wakeUpAndUnlock(mContext);
            String body1 = OrderNotifyUtils.getGmsg(body);
            if(1 == BaseApplication.getmInstance().driverPriceUnit) {
                GetOrderBackAmtResBean getOrderResBean = new JsonBuild().getData(GetOrderBackAmtResBean.class, body1);
                String assign_driver_name = getOrderResBean.getAssign_driver_name();
                String driver_reward = getOrderResBean.getDriver_reward();
                String sRean = context.getString(R.string.order_awarder_reason, assign_driver_name)+context.getString(R.string.order_awarder_reason1, driver_reward);
                ToastUtil.showToast(context, sRean);
            }else {
                NotifyDialogUtil.OrderAWARDERNotify(BaseApplication.getmInstance().getBaseAppContext(), body1, new NotifyDialogUtil.OnAction() {
                    @Override
                    public void onOk() {
                        if (!SystemUtil.isActRunning(context, MineBalanceActivity.class.getName())) {
                            Intent intent = new Intent(context, MineBalanceActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            context.sendBroadcast(new Intent("action_MineGetCashSuccessActivity"));
                        }
                    }

                    // Dismissing the reward dialog needs no further action.
                    @Override
                    public void onCancel() {

                    }
                });
            }

        }else if (action == HttpComm.ORDER_GET_NOTIFY) {//被抢走订单
            WakeAppUtil.wakeUpAndUnlock(mContext);
            String body1 = OrderNotifyUtils.getGmsg(body);
                NotifyDialogUtil.OrderGetNotify(BaseApplication.getmInstance().getBaseAppContext(), body1, new NotifyDialogUtil.OnAction() {
                    @Override
                    public void onOk() {
                    }

                    @Override
                    public void onCancel() {
                        String body1 = OrderNotifyUtils.getGmsg(body);
                        GetOrderResBean res = new JsonBuild().getData(GetOrderResBean.class, body1);
                        String phone = res.getDriver_phone();
                        if(!TextUtils.isEmpty(phone)) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));// 显示拨号面板
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                });
        } else if (action == HttpComm.NOTIFY_TAKE_ORDER_CANCEL) {//新系统取消订单
            String body1 = OrderNotifyUtils.getGmsg(body);
            NewOrderCancelRes res = new JsonBuild().getData(NewOrderCancelRes.class, body1);
            if(res != null) {
                BaseApplication.getmInstance().cancelNewTakeOrder(res.order_id);
                if(BaseApplication.getmInstance().currentOrder.order_id.equals(res.order_id) && SystemUtil.isActRunning(context,
                        InCityTakeOrderActivity.class.getName())) {
                    Intent intent = new Intent("action_notify_new_order_cancel");
                    intent.putExtra("order_id", res.order_id);
                    intent.putExtra("order_status", res.order_status);
                    context.sendBroadcast(intent);
                }
            }

        } else if (action == HttpComm.NOTIFY_SERVICE_PAY_ONLINE) {// 在线付款
            // The screen is woken before the helper runs in this branch and the next few. The
            // helper gets the context field instead of mContext; both are equal at this point.
            WakeAppUtil.wakeUpAndUnlock(mContext);
            OrderNotifyUtils.payOnline(context, OrderMessageUtils.getPushMsg(body), true);
            LogUtils.e("WakeAppUtil ----------------NOTIFY_SERVICE_PAY_ONLINE == ");
            // replace_pay_success is broadcast only for the live push. The offline
            // ONLINE_KF_PAY_ONLINE case does not send it.
            context.sendBroadcast(new Intent("replace_pay_success"));
        } else if (action == HttpComm.NOTIFY_SERVICE_CHANGE_ORDER_PRICE) {// 滞留费、路桥费、停车点等调整
            OrderNotifyUtils.changePrice(mContext, OrderMessageUtils.getPushMsg(body), true);
            WakeAppUtil.wakeUpAndUnlock(context);
        } else if (action == HttpComm.NOTIFY_SERVICE_ONCAR) {// 上车
            OrderNotifyUtils.oncarByService(mContext, body, true);
            WakeAppUtil.wakeUpAndUnlock(context);
        } else if (action == HttpComm.NOTIFY_SERVICE_OFFCAR) {// 下车
            OrderNotifyUtils.offcarByService(mContext, body, true);
            WakeAppUtil.wakeUpAndUnlock(context);
        } else if (action == HttpComm.NOTIFY_SERVICE_CANCEL_STANDBY) {// 取消待命
            OrderNotifyUtils.cancleStandbyStart(mContext, true);
            // After the helper, a broadcast tells any open screen that standby was cancelled. The
            // offline ONLINE_KF_CANCEL_StandBy case does the same.
            context.sendBroadcast(new Intent("action_SERVICE_CANCEL_STANDBY"));
            WakeAppUtil.wakeUpAndUnlock(context);
        } else if (action == HttpComm.NOTIFY_SERVICE_STANDBY) {// 开始待命
            WakeAppUtil.wakeUpAndUnlock(mContext);
            // standbyStart takes only the raw data string of the push, not the whole message.
            OrderNotifyUtils.standbyStart(context, OrderMessageUtils.getPushMsg(body).data, true);
        } else if (action == HttpComm.NOTIFY_NEW_ORDERS) {// 新订单
            WakeAppUtil.wakeUpAndUnlock(mContext);
            // The action code is passed through so newOrder knows the source. From the offline
            // batch it receives 4, and from FASTBUS_NEW_ORDER it receives that code.
            OrderNotifyUtils.newOrder(context, OrderMessageUtils.getPushMsg(body), true, action);
        } else if (action == HttpComm.NOTIFY_ORDER_CANCEL) {// 取消订单
            WakeAppUtil.wakeUpAndUnlock(mContext);
            OrderNotifyUtils.cancelOrder(context, OrderMessageUtils.getPushMsg(body), 0, true);
        } else if (action == HttpComm.NOTIFY_CHANGE_ORDER_KF) {// 订单修改
            OrderNotifyUtils.changeOrder(mContext, OrderMessageUtils.getPushMsg(body), true);
            WakeAppUtil.wakeUpAndUnlock(context);
        } else if (action == HttpComm.NOTIFY_CHANGE_BASEPRICE_BY_KF) {// 修改底价
            OrderNotifyUtils.changeBasePrice(mContext, OrderMessageUtils.getPushMsg(body), true);
            WakeAppUtil.wakeUpAndUnlock(context);
        } else if (action == HttpComm.NOTIFY_CHANGE_OtherPRICE_BY_KF) {// 费用信息提示
            OrderNotifyUtils.changeOtherPrice(mContext, OrderMessageUtils.getPushMsg(body), true);
            WakeAppUtil.wakeUpAndUnlock(context);
        } else if (action == HttpComm.NOTIFY_SYS_NOTICE) {// 系统推送消息
            OrderNotifyUtils.sysNotice(mContext, OrderMessageUtils.getPushMsg(body));
            WakeAppUtil.wakeUpAndUnlock(context);
        } else if (action == HttpComm.NOTIFY_ADDCARD) {//添加银行卡
            OrderNotifyUtils.addCard(mContext, OrderMessageUtils.getPushMsg(body));
            WakeAppUtil.wakeUpAndUnlock(context);
        } else if (action == HttpComm.DATAREPORT_RESULT) {
            Jmsg tmp = new JsonBuild().getData(Jmsg.class, body.toString());
            String body1 = OrderNotifyUtils.getGmsg(body);
            DataReportMessage drms = new JsonBuild().getData(DataReportMessage.class, body1);
            List<OrderMessage> list = new ArrayList<>();
            OrderMessage om = new OrderMessage();
            om.msg_createtime = TimeUtil.getTime();
            om.msg_isshow = "0";
            om.msg_type = tmp.type + "";
            om.msg_to = tmp.to;
            om.msg_id = tmp.id;
            om.msg_context = drms.getBody();
            om.msg_time = tmp.time;
            om.msg_data = tmp.data;
            om.msg_title = drms.getTitle();
            // jsonData is filled last, so the serialized snapshot includes every field set above.
            om.jsonData = new JsonBuild().setModel(om).getJsonString1();
            list.add(om);
            OrderListManager orderListManager = OrderListManager.getInstance(BaseApplication.getmInstance().getBaseAppContext());
            orderListManager.inserts(list);
            RxBus.getDefault().post(119, null);
        } else if (action == 4) {// 离线消息
            if (body instanceof Jmsg) {
                Jmsg body1 = (Jmsg) body;
                if (body1 != null && body1.msgs != null) {
                    for (int i = 0; i < body1.msgs.size(); i++) {
                        final Msg msg = body1.msgs.get(i);
                        // 超过30秒的离线消息只记录不提醒
                        boolean isValid = true;
                        // isValid takes the place of the true that live branches pass. Cases that
                        // build their own dialog (105 and the reward) do nothing at all when it is
                        // false. GMsg.ONLINE_OFFICIAL_TEXTMSG ignores it and always shows its
                        // dialog.
                        if (TimeUtil.getBeforeTime(msg.time) > 30) {
                            isValid = false;
                        }

                        if (msg != null) {
                            // The cases mix GMsg constants with literal codes such as 105, 999,
                            // 23, 82, 83 and 86. Each case mirrors the live branch with the
                            // matching handler. Unmatched types fall to default and are skipped,
                            // but they still count for the offline id below.
                            switch (msg.type) {
                                case GMsg.ONLINE_KF_CANCEL:// 取消订单
                                    OrderNotifyUtils.cancelOrder(mContext, msg, 1, isValid);
                                    WakeAppUtil.wakeUpAndUnlock(mContext);
                                    break;
                                case GMsg.ONLINE_START: {// 行程开始
                                    // onOrderStart, oncarByService and offcarByService expect the
                                    // JSON form that live pushes carry, so the stored Msg is
                                    // serialized back into a JSONObject before the call.
                                    JSONObject json = new JsonBuild().setModel(msg).getJsonObject();
                                    OrderNotifyUtils.onOrderStart(mContext, json, isValid);
                                    WakeAppUtil.wakeUpAndUnlock(mContext);
                                    break;
                                }
                                case 105:// 被抢走订单
                                    // A stale "order taken" message is dropped entirely. It reuses
                                    // the live dialog logic but reads the phone from msg.data
                                    // instead of from the push body.
                                    if (isValid) {
                                        WakeAppUtil.wakeUpAndUnlock(context);
                                        NotifyDialogUtil.OrderGetNotify(BaseApplication.getmInstance().getBaseAppContext(), msg.data, new NotifyDialogUtil.OnAction() {
                                            @Override
                                            public void onOk() {
                                            }

                                            @Override
                                            public void onCancel() {
                                                GetOrderResBean res = new JsonBuild().getData(GetOrderResBean.class, msg.data);
                                                String phone = res.getDriver_phone();
                                                if(!TextUtils.isEmpty(phone)) {
                                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));// 显示拨号面板
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    context.startActivity(intent);
                                                }
                                            }
                                        });
                                    }
                                    break;
                                // Case 999 and GMsg.ONLINE_PAIDAN are handled the same way: wake,
                                // then newOrder with action 4 and the freshness flag.
                                case 999:
                                    WakeAppUtil.wakeUpAndUnlock(context);
                                    OrderNotifyUtils.newOrder(mContext, msg, isValid, action);
                                    break;
                                case GMsg.ORDER_AWARDER_NOTIFY: //抢单得奖励
                                    if (isValid) {
                                        if(1 == BaseApplication.getmInstance().driverPriceUnit) {
                                            GetOrderBackAmtResBean getOrderResBean = new JsonBuild().getData(GetOrderBackAmtResBean.class, msg.data);
                                            String assign_driver_name = getOrderResBean.getAssign_driver_name();
                                            String driver_reward = getOrderResBean.getDriver_reward();
                                            String sRean = context.getString(R.string.order_awarder_reason, assign_driver_name)+context.getString(R.string.order_awarder_reason1, driver_reward);
                                            ToastUtil.showToast(context, sRean);
                                        }else {
                                            NotifyDialogUtil.OrderAWARDERNotify(BaseApplication.getmInstance().getBaseAppContext(), msg.data, new NotifyDialogUtil.OnAction() {
                                                @Override
                                                public void onOk() {
                                                    if (!SystemUtil.isActRunning(context, MineBalanceActivity.class.getName())) {
                                                        Intent intent = new Intent(context, MineBalanceActivity.class);
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        context.startActivity(intent);
                                                    } else {
                                                        context.sendBroadcast(new Intent("action_MineGetCashSuccessActivity"));
                                                    }
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                        }
                                    }
                                    break;
                                case GMsg.ONLINE_OFFICIAL_TEXTMSG:
                                    try {
                                        TextMsg textMsg = new JsonBuild().getData(TextMsg.class, msg.data);
                                        // The dialog is built on the application context from
                                        // BaseApplication, the same value onNotify stored in the
                                        // field. Any exception, including a parse failure, is
                                        // caught, so a bad message only skips the dialog and the
                                        // wake.
                                        final MyAlertDailog dialog = new MyAlertDailog(BaseApplication.getmInstance().getBaseAppContext());
                                        dialog.setTitle(context.getString(R.string.mydailog_title));
                                        dialog.setContentWV(textMsg.content);
                                        dialog.setSingle(context.getString(R.string.order_awarder_know));
                                        if(!dialog.isShowing()){
                                            dialog.show();
                                        }
                                        dialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
                                            @Override
                                            public void onClickSingle() {
                                                dialog.dismiss();
                                            }
                                        });
                                        WakeAppUtil.wakeUpAndUnlock(context);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                // Handled the same way as the GMsg.ONLINE_KF_CANCEL case, with
                                // cancel mode 1.
                                case 23:// 取消订单
                                    OrderNotifyUtils.cancelOrder(mContext, msg, 1, isValid);
                                    WakeAppUtil.wakeUpAndUnlock(mContext);
                                    break;
                                case GMsg.ONLINE_KF_GAIPAIL://系统改派
                                    // This offline case passes the context field where its
                                    // neighbours pass mContext; at this point they hold the same
                                    // value.
                                    OrderNotifyUtils.changeByService(context, msg, isValid);
                                    WakeAppUtil.wakeUpAndUnlock(context);
                                    break;
                                case GMsg.ONLINE_KF_CANCEL_StandBy:// 取消待命
                                    OrderNotifyUtils.cancleStandbyStart(mContext, isValid);
                                    context.sendBroadcast(new Intent("action_SERVICE_CANCEL_STANDBY"));
                                    WakeAppUtil.wakeUpAndUnlock(mContext);
                                    break;
                                case GMsg.ONLINE_KF_StandBy:// 开始待命
                                    WakeAppUtil.wakeUpAndUnlock(context);
                                    OrderNotifyUtils.standbyStart(mContext, msg.data, isValid);
                                    break;
                                case GMsg.ONLINE_PAIDAN:// 新订单
                                    WakeAppUtil.wakeUpAndUnlock(context);
                                    OrderNotifyUtils.newOrder(mContext, msg, isValid, action);
                                    break;
                                case GMsg.ONLINE_CANCEL:// 取消订单
                                    OrderNotifyUtils.cancelOrder(mContext, msg, 0, isValid);
                                    WakeAppUtil.wakeUpAndUnlock(mContext);
                                    break;
                                // Stores a reassignment notice. The text is the prefix, a
                                // full-width colon, the appointment time as month-day then
                                // hour:minute, then from start to end, ending with an ideographic
                                // full stop. Order details come from the local order list when
                                // present; otherwise they are fetched from the server and the
                                // record is stored in the callback. isValid is ignored. Without a
                                // parsable OrderCancel, the prepared record is discarded and
                                // nothing is stored.
                                case GMsg.ONLINE_GAIPAI: {//补充信息（用于后台取消订单后，重新指派时调用）
                                    // list and om are final because the asynchronous callback
                                    // below fills and stores them after this loop iteration has
                                    // moved on.
                                    final List<OrderMessage> list = new ArrayList<>();
                                    final OrderMessage om = new OrderMessage();
                                    om.msg_createtime = TimeUtil.getTime();
                                    om.msg_isshow = "0";
                                    om.msg_type = msg.type + "";
                                    om.msg_to = msg.to;
                                    om.msg_id = msg.id;
                                    om.msg_time = msg.time;
                                    om.msg_data = msg.data;
                                    om.msg_title = context.getString(R.string.order_reassignment_notice);
                                    OrderCancel cancelInfo = new JsonBuild().getData(OrderCancel.class, msg.data);
                                    {
                                        String order_id = "";
                                        String order_time = "";
                                        String start_name = "";
                                        String target_name = "";
                                        String content = context.getString(R.string.you_have_reassignment_order);
                                        if (cancelInfo != null) {
                                            order_id = cancelInfo.order_id;
                                            // Searches all locally stored orders by id, and only
                                            // that result decides between the local and the
                                            // network path.
                                            Order orders = OrderUtil.getOrderById(OrderListManager.getInstance(BaseApplication.getmInstance().getBaseAppContext()).getOrdersT(), order_id);
                                            if (orders != null) {//本地存在则，直接获取
                                                order_time = TimeUtil.changeTimeFormat(orders.appoint_time, "MM-dd");
                                                order_time += " " + TimeUtil.changeTimeFormat(orders.appoint_time, "HH:mm");
                                                start_name = orders.getStartAddress();
                                                target_name = orders.getEndAddress();
                                                content += "\uff1a"+order_time + context.getString(R.string.from) + start_name + context.getString(R.string.till) + target_name + "\u3002";
                                                om.msg_context = content;
                                                // Cleared before serializing so the stored snapshot
                                                // does not embed an earlier jsonData value.
                                                om.jsonData = null;
                                                om.jsonData = new JsonBuild().setModel(om).getJsonString1();
                                                list.add(om);
                                                OrderListManager orderListManager = OrderListManager.getInstance(BaseApplication.getmInstance().getBaseAppContext());
                                                orderListManager.inserts(list);
                                            } else {//本地不存在，则进行查询数据
                                                // The fetch runs on the application context and
                                                // returns later. If it fails, or returns no
                                                // DriverOrderInfo or no order, nothing is stored and
                                                // the notice is lost. The callback rebuilds the same
                                                // text as the local path, using the context field as
                                                // it is when the result arrives.
                                                DriverOrderInfoTask orderInfoTask = new DriverOrderInfoTask(BaseApplication.getmInstance().getBaseAppContext(), order_id, new BaseBBXTask.Back() {
                                                    @Override
                                                    public void success(Object result) {
                                                        if (result != null && result instanceof DriverOrderInfo) {
                                                            DriverOrderInfo info = (DriverOrderInfo) result;
                                                            if(info != null) {
                                                                Order orders = info.info;
                                                                if (orders != null) {
                                                                    if (orders != null) {
                                                                        String order_time = TimeUtil.changeTimeFormat(orders.appoint_time, "MM-dd");
                                                                        order_time += " " + TimeUtil.changeTimeFormat(orders.appoint_time, "HH:mm");
                                                                        String start_name = orders.getStartAddress();
                                                                        String target_name = orders.getEndAddress();
                                                                        String content = context.getString(R.string.you_have_reassignment_order);
                                                                        content += "\uff1a"+order_time + context.getString(R.string.from) + start_name + context.getString(R.string.till) + target_name + "\u3002";
                                                                        om.msg_context = content;
                                                                        om.jsonData = null;
                                                                        om.jsonData = new JsonBuild().setModel(om).getJsonString1();
                                                                        list.add(om);
                                                                        OrderListManager orderListManager = OrderListManager.getInstance(BaseApplication.getmInstance().getBaseAppContext());
                                                                        orderListManager.inserts(list);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void fail(int errorCode, String error, Object result) {
                                                    }
                                                });
                                                orderInfoTask.start();
                                            }
                                        }
                                    }
                                }
                                break;
                                case GMsg.ONLINE_RELOGIN:// 异地登录
                                    // Unlike the live NOTIFY_RELOGIN branch, the imei check and
                                    // logout are left to OrderNotifyUtils.isReLogin, and the
                                    // screen is not woken.
                                    OrderNotifyUtils.isReLogin(mContext, msg.data);
                                    break;
                                case GMsg.ONLINE_KF_ONCAR: {// 上车
                                    JSONObject json = new JsonBuild().setModel(msg).getJsonObject();
                                    OrderNotifyUtils.oncarByService(mContext, json, isValid);
                                    WakeAppUtil.wakeUpAndUnlock(mContext);
                                    break;
                                }
                                case GMsg.ONLINE_KF_OFFCAR: {// 下车
                                    JSONObject json = new JsonBuild().setModel(msg).getJsonObject();
                                    OrderNotifyUtils.offcarByService(mContext, json,
                                            isValid);
                                    WakeAppUtil.wakeUpAndUnlock(mContext);
                                    break;
                                }
                                case GMsg.ONLINE_KF_PAY_ONLINE://离线在线付款
                                    OrderNotifyUtils.payOnline(mContext, msg, isValid);
                                    WakeAppUtil.wakeUpAndUnlock(mContext);
                                    LogUtils.e("WakeAppUtil ----------------ONLINE_KF_PAY_ONLINE == ");
                                    break;
                                // Codes 82, 83 and 86 reach the same helpers as the live
                                // NOTIFY_SERVICE_CHANGE_ORDER_PRICE, NOTIFY_CHANGE_ORDER_KF and
                                // NOTIFY_CHANGE_OtherPRICE_BY_KF branches, with isValid in place
                                // of true.
                                case 82:
                                    OrderNotifyUtils.changePrice(mContext, msg, isValid);
                                    WakeAppUtil.wakeUpAndUnlock(mContext);
                                    break;
                                case 83:// 订单修改
                                    OrderNotifyUtils.changeOrder(mContext, msg, isValid);
                                    WakeAppUtil.wakeUpAndUnlock(mContext);
                                    break;
                                case GMsg.ONLINE_CHANGE_BASEPRICE_BY_KF:
                                    OrderNotifyUtils.changeBasePrice(mContext, msg, isValid);
                                    WakeAppUtil.wakeUpAndUnlock(mContext);
                                    break;
                                case 86:
                                    OrderNotifyUtils.changeOtherPrice(mContext, msg, isValid);
                                    WakeAppUtil.wakeUpAndUnlock(mContext);
                                    break;
                                case GMsg.ONLINE_SYS_NOTICE:// 系统推送消息
                                    OrderNotifyUtils.sysNotice(mContext, msg);
                                    WakeAppUtil.wakeUpAndUnlock(mContext);
                                    break;
                                case GMsg.BANKINFO_NOTIFY:
                                    OrderNotifyUtils.addCard(mContext, msg);
                                    WakeAppUtil.wakeUpAndUnlock(mContext);
                                    break;
                                default:
                                    break;
                            }//swith
                        }//if(msg!=null)
                        // Computed on every pass but used only for the last message. For example,
                        // with messages 10, 11 and 12 and maxid 20, offline_id becomes 13. Because
                        // 20 is greater than 12, another offline fetch is posted. If maxid were
                        // 12, the batch would be complete and no fetch would be posted.
                        long id = StringUtils.parseStringToLong(msg.id) + 1;
                        if ((body1.msgs.size() - 1) == i) {
                            SharedPreUtil.putLongValue(context, "offline_id", id);
                            long max = StringUtils.parseStringToLong(body1.maxid);
                            long min = StringUtils.parseStringToLong(msg.id);
                            if (max > min) {
                                // The fetch is posted to the Handler, not called directly, so it
                                // runs after this onNotify call has finished and the next batch is
                                // not handled while this one is still running.
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ForSDk.getOffNotify(context);
                                    }
                                });
                            }
                        }
                    }

                } else if (body1 != null && body1.msgs == null) {
                    // With no message list, offline_id is set to maxid itself, without the +1 used
                    // when messages are present.
                    SharedPreUtil.putLongValue(context, "offline_id", StringUtils.parseStringToLong(body1.maxid));
                }
            }

        } else if (action == HttpComm.FASTBUS_NEW_ORDER) {//新订单
            final DriverDetail driver = (DriverDetail) BaseApplication.getmInstance().get("key_info");
            RxBus.getDefault().post(new RxBusMessage(7, null));
            if (driver != null && driver.driver_type != CommonValue.FASTBUS_DRIVER_TYPE) {
                WakeAppUtil.wakeUpAndUnlock(context);
                OrderNotifyUtils.newOrder(context, OrderMessageUtils.getPushMsg(body), true, action);
            } else {
                String msg2 = OrderNotifyUtils.getGmsg(body);
                LogUtils.e("==(NotifyImp.java:122)===FASTBUS_NEW_ORDER  ======= " + msg2);
                PassengerPushBean res = new JsonBuild().getData(PassengerPushBean.class, msg2);
                if (res != null) {
                    OrderNotifyUtils.setNeedBroadcastPolice(4);
                    BaiduTTSUtil.playRemoveEqual(context.getString(R.string.fastbus_neworder, context.getString(R.string.class_line),
                            TimeUtil.changeTimeFormat(res.getAppoint_time(), "HH:mm"), res.getStart_station_name(), res.getEnd_station_name()));
                    OrderNotifyUtils.fastBusOrderDialog(context, res, action);//接机单提醒弹窗
                    NotificationUtil.newNotification(context, context.getString(R.string.app_sign), context.getString(R.string.fastbus_new_order_notify,
                            StringUtils.parseEmpty(res.getFlights_no()), TimeUtil.changeTimeFormat(res.getFlights_dispatched_datetime(), "HH:mm")));
                    // Caching the dispatched id is skipped when the push carries none.
                    if (!TextUtils.isEmpty(res.getDispatched_id())) {//缓存调度单号
                        BaseApplication.getmInstance().saveDispatchedIdListCache(res.getDispatched_id());
                    }
                }
            }

        } else if (action == HttpComm.FASTBUS_CANCEL_ORDER || action == HttpComm.FASTBUS_CHANGE_ORDER) {//订单取消/改派
            final DriverDetail driver = (DriverDetail) BaseApplication.getmInstance().get("key_info");
            if (driver != null && driver.driver_type != CommonValue.FASTBUS_DRIVER_TYPE) {
                WakeAppUtil.wakeUpAndUnlock(context);
                RxBus.getDefault().post(new RxBusMessage(7, null));
                if (action == HttpComm.FASTBUS_CHANGE_ORDER) {
                    OrderNotifyUtils.changeByService(context, OrderMessageUtils.getPushMsg(body), true);
                } else {
                    OrderNotifyUtils.cancelOrder(context, OrderMessageUtils.getPushMsg(body), 0, true);
                }
            } else {
                String msg2 = OrderNotifyUtils.getGmsg(body);
                LogUtils.e("==(NotifyImp.java:101)===FASTBUS_NEW_ORDER  ======= " + msg2);
                PassengerPushBean res = new JsonBuild().getData(PassengerPushBean.class, msg2);
                if (res != null) {
                    //更新乘客本地缓存信息
                    UpdateCachaUtil.removePassengerCache(context, res, res.getDispatched_id());
                    OrderNotifyUtils.fastBusOrderDialog(context, res, action);//接机单提醒弹窗
                    BaiduTTSUtil.playRemoveEqual(context.getString(R.string.fastbus_cancel_order, context.getString(action == HttpComm.FASTBUS_CANCEL_ORDER ? R.string.already_cancel : R.string.already_change),
                            TimeUtil.changeTimeFormat(res.getAppoint_time(), "HH:mm"), res.getStart_station_name(), res.getEnd_station_name()));
                }
            }

        } else if (action == HttpComm.CODE_BUY_TICKET_SUCESS) {
            // Speaks the body text of the ticket purchase push, then posts RxBus 7, the same code
            // the fastbus order branches use.
            BaiduTTSUtil.play(context, StringUtils.parseEmpty(new JsonBuild().getData(PassengerBean.class, OrderNotifyUtils.getGmsg(body)).getBody()));
            RxBus.getDefault().post(new RxBusMessage(7, null));

        } else if (action == HttpComm.CK_ONCAR) {
            // Only broadcasts action_notify_adapter_prepay, the same broadcast the passenger
            // payment branch below sends.
            mContext.sendBroadcast(new Intent("action_notify_adapter_prepay"));
            WakeAppUtil.wakeUpAndUnlock(context);

        } else if (action == HttpComm.NOTIFY_PASSANGER_PAY) {//支付推送
            try {
                String msg2 = OrderNotifyUtils.getGmsg(body);
                PrePay prePay = new JsonBuild().getData(PrePay.class, msg2);
                String phone = prePay.contact_phone;
                int l = phone.length();
                phone = phone.substring(l - 4, l);//取电话号码后四位
                // The four digits are passed through NumberTransfromUtil before being formatted
                // into the spoken string.
                phone = NumberTransfromUtil.getNumberTransfrom(phone);
                String str = context.getString(R.string.order_is_pay_notice, phone, prePay.price + PriceUnitUtil.getPriceUnit(context, prePay.currency_id));
                BaiduTTSUtil.play(context, str);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Outside the try, so the prepay broadcast is sent even when parsing or speech fails.
            context.sendBroadcast(new Intent("action_notify_adapter_prepay"));

        }

    }


}
