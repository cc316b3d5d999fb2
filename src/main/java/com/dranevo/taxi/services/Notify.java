/*
 * Turns messages from the push client into app events. Response.onBack handles replies by service
 * type: a keepalive reply stores its sn in TimeData, a push reply either moves the stored offline
 * offset forward or hands its messages to onPush, and a GPS reply may trigger another position
 * upload. Message.onLineNotify unwraps the jmsg object of an online message, and onLineNotifyNext
 * maps its type to a Publisher code, an RxBus post or a stored reassignment record. Both paths
 * call savePushLog, which keeps a file log of raw payloads in the test environment.
 */
package com.dranevo.taxi.services;

import android.content.Context;
import android.text.TextUtils;

import com.dranevo.androidapi.util.DebugUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.jmsg.Jmsg;
import com.dranevo.api.sdk.model.driver.notify.Msg;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.order.OrderCancel;
import com.dranevo.api.sdk.model.driver.port.OrderMessage;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.passanger.Token;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.util.LogUtils;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.ForSDk;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.baselib.rxbus.RxBusMessage;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.interfaces.comm.HttpComm;
import com.dranevo.taxi.interfaces.notify.Publisher;
import com.dranevo.taxi.util.LocationUtils;
import com.dranevo.taxi.util.OrderUtil;
import com.lh.baseutil.gclient.GMsg;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 推送消息处理
 */
public class Notify implements HttpComm, CommValues {
    public static long preSendTime;
    /**
     * Holds the sn of the last keepalive reply with status 0 and starts as "0".
     */
    public static String TimeData = "0";
    public static long preUpLocationSendTime;

    /**
     * 处理各种回调信息
     */
    public static class Response {
        public static void onBack(Context context, JSONObject jobj) throws Exception {
            // Messages lacking either the jmsg object or srvtype are dropped silently. srvtype and
            // msg_status are read from the outer object, while everything else comes from jmsg.
            if (jobj == null) return;
            if (!jobj.has(GMsg.msg_jmsg)) return;
            if (!jobj.has(GMsg.msg_srvtype)) return;
            JSONObject jmsgJSONObject = jobj.getJSONObject(GMsg.msg_jmsg);
            int srvtype = jobj.getInt(GMsg.msg_srvtype);
            JsonBuild build = new JsonBuild();
            // The inner object is re-serialized and parsed into Jmsg so the switch can read sn,
            // msgs, maxid and cmd as fields. A null parse result ends handling.
            Jmsg jmsg = build.getData(Jmsg.class, jmsgJSONObject.toString());
            if (jmsg == null) return;
            switch (srvtype) {
                case GMsg.SRVTYPE_KEEPALIVE:
                    // Only status 0 updates TimeData. getInt throws if msg_status is absent, and
                    // the exception leaves onBack through its throws clause.
                    if (jobj.getInt(GMsg.msg_status) == 0) {
                        TimeData = jmsg.sn;
                    }
                    break;
                case GMsg.SRVTYPE_PUSH:
                    List<Msg> msgs = jmsg.msgs;
                    // A null or empty msgs list means nothing to deliver, so the stored offline_id
                    // is set to one past maxid. For example, maxid "41" stores 42.
                    if (msgs != null) {
                        if (msgs.isEmpty()) {
                            //更新偏移量
                            SharedPreUtil.putLongValue(context, "offline_id", StringUtils.parseStringToLong(jmsg.maxid) + 1);
                        } else {
                            // Only cmd 4 pushes are written to the test log here, labelled
                            // offline, before onPush publishes them.
                            if (jmsg.cmd == 4) {
                                savePushLog(jmsgJSONObject.toString(), false);
                            }
                            onPush(context, jmsg);
                        }
                    } else {
                        //更新偏移量
                        SharedPreUtil.putLongValue(context, "offline_id", StringUtils.parseStringToLong(jmsg.maxid) + 1);
                    }
                    break;
                case GMsg.SRVTYPE_GPS:
                    // Only the reply whose sn equals SN_SET_POSITION_HEAD is acted on. A non-zero
                    // status on it calls upDriverCurGpsHead for the current uid.
                    if (!TextUtils.isEmpty(jmsg.getSn()) && jmsg.getSn().equals(ForSDk.SN_SET_POSITION_HEAD)) {
                        if (jobj.getInt(GMsg.msg_status) != 0) {
                            LocationUtils.upDriverCurGpsHead(context, BaseApplication.getmInstance().getUid());
                        }
                    }
                    break;
            }
        }

        //推送来的消息
        public static void onPush(Context context, Jmsg jmsg) {
            // Only cmd 4 reaches subscribers, published under code 4 with the whole Jmsg. cmd 3
            // and 5 write an empty verbose log, and other values do nothing.
            switch (jmsg.cmd) {
                case 3:
                    LogUtils.v("", "");
                    break;
                case 5:
                    LogUtils.v("", "");
                    break;
                case 4:
                    Publisher.publish(4, jmsg);
                    break;
            }
        }

        public static void onGps(Context context, String sn) {

        }

        public static void onSendTime(Context context, String sn) {

        }
    }

    /**
     * 处理服务推送的各种在线信息
     */
    public static class Message {
        /**
         * Null input or a missing jmsg key returns quietly. Otherwise the nested jmsg object is
         * handled as an online message.
         */
        public static void onLineNotify(Context context, JSONObject jobj) throws Exception {

            if (jobj == null) return;
            if (!jobj.has(GMsg.msg_jmsg)) return;
            JSONObject jmsgJSONObject = jobj.getJSONObject(GMsg.msg_jmsg);
            onLineNotifyNext(context, jmsgJSONObject);
        }

        public static void onLineNotifyNext(Context context, JSONObject jmsg) throws Exception {
            // This form labels the log entry as online. The three-argument form takes false to
            // label an entry offline.
            onLineNotifyNext(context, jmsg, true);
        }

        public static void onLineNotifyNext(Context context, JSONObject jmsg, boolean isOnLine) throws Exception {
            // A message without a type is neither logged nor dispatched. One with a type is logged
            // even when it has no data, but the data check below stops it before the switch.
            if (!jmsg.has(GMsg.msg_type)) return;
            savePushLog(jmsg.toString(), isOnLine);
            int type = jmsg.getInt(GMsg.msg_type);
            DebugUtil.printDebugInfo("获取消息类型：" + type);
            if (!jmsg.has(GMsg.msg_data)) return;
            // Most types forward the jmsg JSONObject unchanged to Publisher under an HttpComm
            // code. A few are matched by literal values (23, 82, 83, 86, 100, 999) or published
            // under literal codes (109, 112, 600, 601). Types not listed get no handling beyond
            // the log.
            switch (type) {
                case GMsg.ONLINE_PAIDAN:
                    Publisher.publish(HttpComm.NOTIFY_NEW_ORDERS, jmsg);
                    break;
                case GMsg.ONLINE_CANCEL:
                    Publisher.publish(HttpComm.NOTIFY_ORDER_CANCEL, jmsg);
                    break;
                case GMsg.ONLINE_GAIPAI:
                    //改派通知
                    LogUtils.e("xmbbx", "--------GMsg.ONLINE_GAIPAI-----");

                    // Reassignment is stored locally instead of being published. A single
                    // OrderMessage with msg_isshow "0" is built from the raw type, to, id, time
                    // and data fields.
                    List<OrderMessage> inmsgs = new ArrayList<OrderMessage>();
                    OrderMessage gaipai = new OrderMessage();
                    gaipai.msg_createtime = TimeUtil.getTime();
                    gaipai.msg_isshow = "0";
                    gaipai.msg_type = jmsg.getInt(GMsg.msg_type) + "";
                    gaipai.msg_to = jmsg.getString("to");
                    gaipai.msg_id = jmsg.getString("id");
                    gaipai.msg_time = jmsg.getString("time");
                    gaipai.msg_data = jmsg.getString(GMsg.msg_data);


                    gaipai.msg_title = context.getString(R.string.order_reassignment_notice);
                    // The text body is filled only when data parses to an OrderCancel whose
                    // order_id matches an order held in OrderListManager's getOrdersT list.
                    // Otherwise msg_context stays unset and only the title is stored.
                    OrderCancel orderCancel = new JsonBuild().getData(OrderCancel.class, jmsg.getString(GMsg.msg_data));
                    String gai_paisj = context.getString(R.string.you_have_reassignment_order);
                    if (orderCancel != null) {
                        String orderid = orderCancel.order_id;
                        Order order = OrderUtil.getOrderById(OrderListManager.getInstance(context).getOrdersT(), orderid);
                        if (order != null) {
                            // appoint_time is formatted twice, as MM-dd and HH:mm. This gives text
                            // shaped like prefix：MM-dd HH:mm + from + start address + till + end
                            // address + 。 using the localized from and till strings.
                            String fromTime = TimeUtil.changeTimeFormat(order.appoint_time, "MM-dd");
                            String toTime = TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm");
                            gaipai.msg_context = gai_paisj + "：" + fromTime + " " + toTime + context.getString(R.string.from) + order.getStartAddress() + context.getString(R.string.till) + order.getEndAddress() + "。";
                        }
                    }
                    // jsonData is cleared before serialization, so the JSON copy stored in
                    // jsonData carries no nested jsonData of its own.
                    gaipai.jsonData = null;
                    gaipai.jsonData = new JsonBuild().setModel(gaipai).getJsonString1();
                    inmsgs.add(gaipai);
                    // Nothing is published for reassignment. The inserted record is the only
                    // effect besides the logs.
                    OrderListManager.getInstance(context).inserts(inmsgs);
                    break;
                case GMsg.ONLINE_RELOGIN:
                case GMsg.ONLINE_RELOGIN_BBX:
                    //司机的信息发生了改变
                    String data = jmsg.getString(GMsg.msg_data);
                    Login userInfo = BaseSDK.getUser(context);
                    String oldToken = userInfo.access_token;
                    BaseRequest newToken = new JsonBuild().getData(Token.class, data);
                    if (!TextUtils.isEmpty(oldToken)) {
                        if (!oldToken.equals(newToken.access_token)) {
                            Publisher.publish(HttpComm.NOTIFY_RELOGIN, jmsg);
                        }
                    }
                    break;
                case GMsg.ONLINE_KF_ONCAR:
                    LogUtils.e("xmbbx", "--------GMsg.ONLINE_KF_ONCAR-----");
                    //客服上车
                    Publisher.publish(HttpComm.NOTIFY_SERVICE_ONCAR, jmsg);
                    break;
                case GMsg.ONLINE_KF_OFFCAR:
                    LogUtils.e("xmbbx", "--------GMsg.ONLINE_KF_OFFCAR-----");
                    //客服下车
                    Publisher.publish(HttpComm.NOTIFY_SERVICE_OFFCAR, jmsg);
                    break;
                case GMsg.ONLINE_FINISH:
                    LogUtils.e("xmbbx", "--------GMsg.ONLINE_FINISH-----");
                    break;
                case GMsg.ONLINE_KF_CANCEL:
                // Literal 23 shares the customer-service cancel code with ONLINE_KF_CANCEL.
                case 23:
                    Publisher.publish(HttpComm.NOTIFY_SERVICE_CANCEL, jmsg);
                    break;
                case GMsg.ONLINE_KF_GAIPAIL:
                    Publisher.publish(HttpComm.NOTIFY_SERVICE_CHANGE, jmsg);
                    break;
                case GMsg.ONLINE_KF_CANCEL_StandBy:
                    LogUtils.e("xmbbx", "--------GMsg.ONLINE_KF_CANCEL_StandBy-----");
                    //取消待命推送
                    Publisher.publish(HttpComm.NOTIFY_SERVICE_CANCEL_STANDBY, jmsg);
                    break;
                case GMsg.ONLINE_KF_StandBy:
                    LogUtils.e("xmbbx", "--------GMsg.ONLINE_KF_StandBy-----");
                    //待命推送
                    Publisher.publish(HttpComm.NOTIFY_SERVICE_STANDBY, jmsg);
                    break;
                case GMsg.ONLINE_KF_PAY_ONLINE:
                    Publisher.publish(HttpComm.NOTIFY_SERVICE_PAY_ONLINE, jmsg);
                    break;
                case 82:
                    Publisher.publish(HttpComm.NOTIFY_SERVICE_CHANGE_ORDER_PRICE, jmsg);
                    break;
                case 83:
                    Publisher.publish(HttpComm.NOTIFY_CHANGE_ORDER_KF, jmsg);
                    break;
                case GMsg.ONLINE_CHANGE_BASEPRICE_BY_KF:
                    Publisher.publish(HttpComm.NOTIFY_CHANGE_BASEPRICE_BY_KF, jmsg);
                    break;
                case 86:
                    Publisher.publish(HttpComm.NOTIFY_CHANGE_OtherPRICE_BY_KF, jmsg);
                    break;
                case GMsg.ONLINE_SYS_NOTICE:
                    Publisher.publish(HttpComm.NOTIFY_SYS_NOTICE, jmsg);
                    break;
                case GMsg.BANKINFO_NOTIFY:
                    Publisher.publish(HttpComm.NOTIFY_ADDCARD, jmsg);
                    break;
                case GMsg.ONLINE_NEW_ORDER_CANCEL:
                    Publisher.publish(HttpComm.NOTIFY_TAKE_ORDER_CANCEL, jmsg);
                    break;
                case GMsg.ONLINE_PASSANGER_PAY:
                    Publisher.publish(HttpComm.NOTIFY_PASSANGER_PAY, jmsg);
                    break;
                case GMsg.ONLINE_START:
                    LogUtils.e("xmbbx", "--------GMsg.ONLINE_START-----");
                    //开始上车信息
                    Publisher.publish(HttpComm.NOTIFY_DRIVER_START, jmsg);
                    break;
                // Literal 100 publishes NOTIFY_TAKE_NEW_ORDERS, which is a different code from the
                // NOTIFY_NEW_ORDERS used by ONLINE_PAIDAN and 999.
                case 100:
                    LogUtils.e("xmbbx", "--------GMsg.ONLINE_NEW_ORDER-----");
                    //新订单信息
                    Publisher.publish(HttpComm.NOTIFY_TAKE_NEW_ORDERS, jmsg);
                    break;
                case GMsg.ONLINE_FASTBUS_NEW_ORDER:
                    Publisher.publish(HttpComm.FASTBUS_NEW_ORDER, jmsg);
                    break;
                case GMsg.CODE_BUY_TICKET_SUCESS:
                    // Ticket purchase and check-in on-car both also post RxBus event 7. Here the
                    // post comes after the Publisher call; for check-in it comes before.
                    Publisher.publish(HttpComm.CODE_BUY_TICKET_SUCESS, jmsg);
                    RxBus.getDefault().post(new RxBusMessage(7, null));
                    break;
                case GMsg.ONLINE_CHECKIN_ONCAR:
                    RxBus.getDefault().post(new RxBusMessage(7, null));
                    Publisher.publish(HttpComm.NOTIFY_SERVICE_ONCAR, jmsg);
                    break;
                case GMsg.SUBWAY_SHUTTLE_PLAN_NOTIFY:
                    Publisher.publish(109, jmsg);
                    break;
                // Passenger change and cancel share FASTBUS_CANCEL_ORDER. Driver-side change and
                // endorse share FASTBUS_CHANGE_ORDER.
                case GMsg.ONLINE_FASTBUS_PASSENGER_CHANGE_ORDER:
                case GMsg.ONLINE_FASTBUS_CANCEL_ORDER:
                    Publisher.publish(HttpComm.FASTBUS_CANCEL_ORDER, jmsg);
                    break;
                case GMsg.ONLINE_FASTBUS_CHANGE_ORDER:
                case GMsg.ONLINE_FASTBUS_ENDORSE_ORDER:
                    Publisher.publish(HttpComm.FASTBUS_CHANGE_ORDER, jmsg);
                    break;
                case GMsg.CK_ONCAR:
                    Publisher.publish(HttpComm.CK_ONCAR, jmsg);
                    break;
                case GMsg.ONLINE_CHECKIN_FINISH:
                    // Check-in finish reuses the customer-service off-car code, just as check-in
                    // on-car reuses the on-car code.
                    Publisher.publish(HttpComm.NOTIFY_SERVICE_OFFCAR, jmsg);
                    break;
                case GMsg.ONLINE_MODIFY_CARSEAT:
                    Publisher.publish(HttpComm.MODIFY_CARSEAT, jmsg);
                    break;
                case GMsg.ONLINE_CHECK_ZHAOHU_PRICE_CHANGE:
                    Publisher.publish(600, jmsg);
                    break;
                case GMsg.ONLINE_CHECK_ZHAOHU_PRICE_SPREAD:
                    Publisher.publish(601, jmsg);
                    break;
                case GMsg.DATAREPORT_RESULT:
                    Publisher.publish(HttpComm.DATAREPORT_RESULT, jmsg);
                    break;
                case 999:
                    // 999 is delivered the same way as ONLINE_PAIDAN.
                    Publisher.publish(HttpComm.NOTIFY_NEW_ORDERS, jmsg);
                    break;
                case GMsg.ONLINE_OFFICIAL_TEXTMSG:
                    Publisher.publish(HttpComm.NOTIFY_TEXTMSG, jmsg);
                    break;
                case GMsg.ONLINE_ALTER_ADDRESS:
                    // Address change is the one type sent both to RxBus and to the Publisher in
                    // com.lh.base.notify, each with code 301000, rather than to this package's
                    // Publisher.
                    RxBus.getDefault().post(new RxBusMessage(301000, jmsg));
                    com.lh.base.notify.Publisher.publish(301000, jmsg);
                    break;
                case GMsg.U_SHARE_ORDER_MSG:
                    LogUtils.e("Notify", "onLineNotify: 9527");
                    Publisher.publish(112, jmsg);
                    break;
                case GMsg.ORDER_CHANGE_NOTIFY:
                    LogUtils.e("Notify", "onLineNotify: 9528");
                    Publisher.publish(HttpComm.ORDER_CHANGE_NOFITY, jmsg);
                    break;
                case GMsg.ORDER_GET_NOTIFY:
                    LogUtils.e("Notify", "onLineNotify: 9529");
                    Publisher.publish(HttpComm.ORDER_GET_NOTIFY, jmsg);
                    break;
                case GMsg.ORDER_CANCE_NOTIFY:
                    LogUtils.e("Notify", "onLineNotify: 9530");
                    Publisher.publish(HttpComm.ORDER_CANCLE_NOFITY, jmsg);
                    break;
                case GMsg.ORDER_AWARDER_NOTIFY:
                    LogUtils.e("Notify", "onLineNotify: 9531");
                    Publisher.publish(HttpComm.ORDER_AWARDER_NOTIFY, jmsg);
                    break;
                case GMsg.USER_ARREARS:
                    Publisher.publish(HttpComm.USER_ARREARS, jmsg);
                    break;
            }
        }
    }

    /**
     * Writes only when Config.Env == Config.ENV_TEST. Each entry is appended with a timestamp and an online or
     * offline label. Write failures are printed, not thrown.
     */
    public static void savePushLog(String pushMsg, boolean isOnLine) {
        if (Config.Env == Config.ENV_TEST) {
            try {
                // BBX_PATH comes from one of the implemented interfaces. The FileWriter opens
                // push_log.txt there in append mode, so earlier entries are kept.
                File logFile = new File(BBX_PATH + "push_log.txt");
                String notifyType = isOnLine ? "在线消息：" : "离线消息：";
                // Each entry starts on a new line as label, time as yyyy-MM-dd HH:mm:ss, "--->",
                // then the raw payload.
                String data = "\n" + notifyType + TimeUtil.getCurTime("yyyy-MM-dd HH:mm:ss") + "--->" + pushMsg;
                FileWriter fileWriter = new FileWriter(logFile, true);
                fileWriter.write(data);
                fileWriter.flush();
                fileWriter.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
