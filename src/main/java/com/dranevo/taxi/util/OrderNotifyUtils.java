/*
 * Turns driver-side push messages about orders, duty state, payments and shuttle plans into local
 * effects. Each handler parses the message's JSON payload into a model, updates the cached order
 * list through OrderListManager, records a message entry, shows a dialog, speaks a prompt through
 * the speech helper and broadcasts action_notify_adapter_bbx so list screens refresh. Public entry
 * methods such as payOnline or cancelOrder drop an empty payload and pass the rest to a matching
 * Action method, along with a string resource for the title. Most Action methods look the order up
 * locally first; on a miss they load it with DriverOrderInfoTask and repeat the same work in the
 * success callback after inserting the fetched order. The static fields titles, msgs and msg_title
 * are shared scratch text, and dialogs are built on BaseApplication's context but shown only when
 * isRunningAct accepts that context.
 */
package com.dranevo.taxi.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.driver.OrderStart;
import com.dranevo.api.sdk.model.driver.notify.Msg;
import com.dranevo.api.sdk.model.driver.order.ChangeOrder;
import com.dranevo.api.sdk.model.driver.order.ChangeOrderPrice;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.order.OrderBasePriceChanged;
import com.dranevo.api.sdk.model.driver.order.OrderCancel;
import com.dranevo.api.sdk.model.driver.order.OrderPayOnline;
import com.dranevo.api.sdk.model.driver.order.OrderPriceChanged;
import com.dranevo.api.sdk.model.driver.order.SubwayPlan;
import com.dranevo.api.sdk.model.driver.order.SubwayPlanDetail;
import com.dranevo.api.sdk.model.driver.port.AddCardResult;
import com.dranevo.api.sdk.model.driver.port.DriverOrderInfo;
import com.dranevo.api.sdk.model.driver.port.MeteredFee;
import com.dranevo.api.sdk.model.driver.port.Notice;
import com.dranevo.api.sdk.model.driver.port.UserCacheSetBuild;
import com.dranevo.api.sdk.model.driver.returns.NotifyDispatch;
import com.dranevo.api.sdk.model.driver.returns.NotifyLine;
import com.dranevo.api.sdk.model.driver.returns.UserCache;
import com.dranevo.api.sdk.model.passanger.Return.PriceDetail;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.InCityTakeOrderActivity;
import com.dranevo.taxi.activity.MineOrdersActivity;
import com.dranevo.taxi.activity.OrderDeailsActivity;
import com.dranevo.taxi.activity.daijia.order.mydriver.MySubstituteDrivingActivity;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.activity.map.OrderHomePageActivity;
import com.dranevo.taxi.activity.submitOrder.SubmitOrderActivity;
import com.dranevo.taxi.baselib.constant.CommonValue;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.baselib.util.manager.AppAcitvityManager;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.entity.response.PassengerPushBean;
import com.dranevo.taxi.fastbus.entity.response.SchedulePlanResponse;
import com.dranevo.taxi.fastbus.entity.response.SchedulePlanResponseBean;
import com.dranevo.taxi.fastbus.journey.stationdetail.StationListDetailActivity;
import com.dranevo.taxi.fastbus.passenger.ContractPassengerListActivity;
import com.dranevo.taxi.fastbus.scheduleplan.SchedulingPlanActivity;
import com.dranevo.taxi.fastbus.utils.GsonUtil;
import com.dranevo.taxi.fastbus.utils.SharedPreferenceUtil;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.response.DispatchIdListRespone;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.DispatchOrderListTask;
import com.dranevo.taxi.net.task.DriverOrderInfoTask;
import com.dranevo.taxi.net.task.GetCurLineIdTask;
import com.dranevo.taxi.net.task.GetDriverInfoTask;
import com.dranevo.taxi.net.task.UserCacheSetTask;
import com.dranevo.taxi.view.dialog.DialogSingleBtn;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.dranevo.taxi.view.dialog.NewOrderNotifyDialog;
import com.dranevo.taxi.view.dialog.OrderCancelDialog;
import com.dranevo.taxi.view.dialog.OrderUpdateDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lh.baseutil.gclient.GMsg;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no instance state: every handler is static and works from the Context passed in. State that
 * outlives a call lives in the static fields below, in the BaseApplication singleton's maps and
 * lists, and in OrderListManager's stored orders.
 */
public class OrderNotifyUtils implements CommValues {

    /**
     * Shared scratch text. titles holds the last resolved title resource and msgs the last notice
     * body from showNoticeDialog. msg_title is the message-list heading chosen by onOrderAction.
     * Fetch callbacks read these fields when they run rather than when the handler was called, so
     * they see whatever value the most recent handler stored.
     */
    public static String titles, msgs, msg_title;

    /**
     * Passes the context and error text unchanged to LoginUtil.isReLogin and returns nothing of
     * its own.
     */
    public static void isReLogin(Context context, String error) {
        LoginUtil.isReLogin(context, error);
    }

    /**
     * 司机上班
     *
     * @param context
     * @param gMsg
     * @param is_dialog
     */
    public static void onOrderStart(Context context, Object gMsg, boolean is_dialog) {
        // getGmsg yields an empty string for anything other than a JSONObject carrying the data
        // field. JsonBuild maps the text onto OrderStart, and the null test below covers a failed
        // parse. The driver-info refresh at the end runs whether or not a dialog was requested, so
        // is_dialog only controls what the driver sees and hears.
        String data = getGmsg(gMsg);
        OrderStart result = new JsonBuild().getData(OrderStart.class,data);
        if (is_dialog) {
            // An is_auto value of exactly 1 selects the dialog that shows the server's own
            // message. Any other value, or a null parse, falls back to the fixed start-of-work
            // notice, which showNoticeDialog handles as type 3.
            if (result != null && result.is_auto == 1) {
                MyAlertDailog myAlertDailog = new MyAlertDailog(BaseApplication.getmInstance().getBaseAppContext());
                // Only the first full-width comma becomes a line break, which splits the message
                // into a first line and the remainder. For example, "A，B，C" is shown as "A" above
                // "B，C". A message with no such comma is shown unchanged.
                myAlertDailog.setContent(result.message.replaceFirst("，", "\n"));
                myAlertDailog.setSingle(context.getString(R.string.order_awarder_know));
                // The dialog uses the application-level context but is shown only when that
                // context is an Activity that is not finishing. If the test fails, the dialog is
                // built and never shown, while the speech below still plays.
                if (isRunningAct(BaseApplication.getmInstance().getBaseAppContext()))
                    myAlertDailog.show();
                // Util.isChengDuCode() only lengthens the spoken text with an extra reminder
                // phrase after the server message. The dialog content is identical in both
                // branches.
                if (Util.isChengDuCode()) {
                    BaiduTTSUtil.play(context, context.getString(R.string.app_sign) + context.getString(R.string.mydailog_title) + result.message +
                            context.getString(R.string.remind_new_airport_report_success));
                } else{
                    BaiduTTSUtil.play(context, context.getString(R.string.app_sign) + context.getString(R.string.mydailog_title) + result.message);
                }

            } else {
                // Type 3 shows the fixed start-of-work notice and speaks the can-start reminder,
                // with the same extra phrase under isChengDuCode.
                showNoticeDialog(context, R.string.server_tag, R.string.driver_start, 3);
            }
        }
        /**更新司机信息*/
        new GetDriverInfoTask(context, 0).start();
    }

    /**
     * 待命成功，保存线路信息并更新司机信息
     *
     * @param context
     * @param data
     * @param is_dialog
     */
    public static void standbyStart(Context context, String data, boolean is_dialog) {
        // An empty payload skips storage but still shows the dialog and refreshes driver info, so
        // a successful standby is reported even without line details. A payload that fails to
        // parse is treated the same way.
        if (!TextUtils.isEmpty(data)) {
            NotifyLine notifyLine = new JsonBuild().getData(NotifyLine.class, data);
            if (notifyLine != null) {
                // The limits are stored as strings built by concatenation; for example, a
                // max_package_go of 4 is stored as "4". Readers of sha_max_package and
                // sha_max_user must parse the text back into numbers.
                SharedPreUtil.putStringValue(context, "sha_max_package", "" + notifyLine.max_package_go);
                SharedPreUtil.putStringValue(context, "sha_max_user", "" + notifyLine.max_user_go);
                SharedPreUtil.putStringValue(context, "line_ID_bbx", notifyLine.line_id);
            }
        }
        if (is_dialog)
            showNoticeDialog(context, R.string.server_tag, R.string.success_standby, 1);
        // Unlike the refresh in onOrderStart, this call passes an extra true flag to
        // GetDriverInfoTask. The refresh happens whether or not the payload held line data.
        new GetDriverInfoTask(context, 0, true).start();
    }

    /**
     * 取消待命
     *
     * @param context
     * @param is_dialog
     */
    public static void cancleStandbyStart(Context context, boolean is_dialog) {
        // Only the notice dialog and its spoken cancel-standby reminder happen here. No stored
        // line data or limits are cleared by this method.
        if (is_dialog)
            showNoticeDialog(context, R.string.server_tag, R.string.cancle_standby, 2);
    }

    /**
     * An empty payload returns silently. Otherwise R.string.addcard is handed on as the title
     * resource, and the whole Msg travels with it so the message list entry can be tied to the
     * original push.
     */
    public static void addCard(Context context, Msg msg) {
        String data = msg.data;
        if (TextUtils.isEmpty(data))
            return;
        addCardAction(msg, context, data, R.string.addcard);
    }

    public static void addCardAction(Msg msg, Context context, String msgServer, int res) {
        /**获取添加结果*/
        AddCardResult addCardResult = new JsonBuild().getData(AddCardResult.class,msgServer);
        // A null parse skips the message entry and the notification entirely, but the list refresh
        // broadcast below still goes out.
        if (addCardResult != null) {
            String message = null;
            String content = null;
            // An empty status is treated like a failed parse. A status of exactly "0" means
            // success; any other value, such as "1", builds the failure text with the server's
            // message inserted into the content string.
            if (!TextUtils.isEmpty(addCardResult.status)) {
                titles = context.getString(res);
                if (addCardResult.status.equals("0")) {
                    message = context.getString(R.string.bind_card_success_notice);
                    content = context.getString(R.string.bind_card_success_notice_content);
                } else {
                    message = context.getString(R.string.bind_card_fail_notice);
                    content = context.getString(R.string.bind_card_fail_notice_content, addCardResult.message);
                }
                // The entry is written to the message list before the system notification is
                // raised, and both use the same title and body text.
                OrderMessageUtils.insertMsg(context, msg, message, content);
                NotificationUtil.newNotification(context, message, content);
            }

        }
        /**刷新列表*/
        context.sendBroadcast(new Intent("action_notify_adapter_bbx"));

    }

    /**
     * Resolves the title and body resources into the shared titles and msgs fields and shows a
     * single-button dialog. It then speaks a prompt chosen by type: 1 speaks nothing, 2 speaks the
     * cancel-standby reminder, and 3 speaks the can-start reminder, plus an extra phrase under
     * isChengDuCode. Any other type shows the dialog silently.
     */
    private static void showNoticeDialog(Context context, int title, int content, int type) {
        titles = context.getString(title);
        msgs = context.getString(content);
        // The dialog is built on the application-level context from BaseApplication rather than
        // the context passed in. The passed context is used only to resolve strings and to play
        // speech.
        final MyAlertDailog dialog = new MyAlertDailog(BaseApplication.getmInstance().getBaseAppContext());
        dialog.setTitle(titles);
        dialog.setContent1(msgs);
        dialog.setSingle(context.getString(R.string.order_awarder_know));
        // Showing requires that context to be a live Activity and the dialog not already showing.
        // When either test fails, the spoken reminder below still plays with no visible dialog.
        if (isRunningAct(BaseApplication.getmInstance().getBaseAppContext()) && !dialog.isShowing())
            dialog.show();
        // The click listener is attached after show(). Its only effect is to dismiss the dialog;
        // no navigation or broadcast follows.
        dialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
            @Override
            public void onClickSingle() {
                dialog.dismiss();
            }
        });

        switch (type) {
            case 1:// 待命成功
                break;
            case 2:// 取消待命
                BaiduTTSUtil.play(context, context.getString(R.string.app_sign)
                        + context.getString(R.string.remind_report_cancel));
                break;
            case 3:// 服务器上班
                if (Util.isChengDuCode()) {
                    BaiduTTSUtil.play(context, context.getString(R.string.app_sign)
                            + context.getString(R.string.remind_can_start) +
                            context.getString(R.string.remind_new_airport_report_success));
                } else {
                    BaiduTTSUtil.play(context, context.getString(R.string.app_sign)
                            + context.getString(R.string.remind_can_start));
                }

                break;
        }
    }

    /**
     * 服务器通知下车
     *
     * @param context
     * @param gMsg
     * @param is_dialog
     */
    public static void offcarByService(Context context, Object gMsg, boolean is_dialog) {
        // Extracts the data field from the raw push object and routes it to mCarAction as a
        // drop-off (type 1) with the service drop-off title. A missing or non-JSON payload ends
        // here with no broadcast.
        String data = getGmsg(gMsg);
        if (TextUtils.isEmpty(data))
            return;
        mCarAction(context, data, R.string.tag_order_offcar_service, 1, is_dialog);
    }

    /**
     * 上下车处理
     *
     * @param context
     * @param msgServer
     * @param res
     * @param type    0、上车；1、下车
     * @param is_dialog
     */
    public static void mCarAction(Context context, String msgServer, int res, int type, boolean is_dialog) {
        // The payload is read as an OrderCancel, which supplies the order_id and, for boarding, an
        // optional oncar_time. A failed parse or an empty order_id ends the method with no dialog,
        // no status change and no broadcast.
        OrderCancel orderCancel = new JsonBuild().getData(OrderCancel.class,msgServer);
        if (orderCancel != null && !TextUtils.isEmpty(orderCancel.order_id)) {
            // Looks the order up in the full list from getOrders. A hit shows the address dialog
            // right away; a miss starts a server fetch, and the dialog appears from its callback
            // instead.
            Order order = OrderUtil.getOrderById(OrderListManager.getInstance(context).getOrders(), orderCancel.order_id);
            if (order != null) {
                titles = context.getString(res);
                if (is_dialog) {
                    final MyAlertDailog dialog = new MyAlertDailog(BaseApplication.getmInstance().getBaseAppContext());
                    dialog.setTitle(titles);
                    dialog.setContent1(context.getString(R.string.start_and_end_address, order.getStartAddress(), order.getEndAddress()));
                    dialog.setContentGravity(Gravity.LEFT);
                    dialog.setSingle(context.getString(R.string.order_awarder_know));
                    if (isRunningAct(BaseApplication.getmInstance().getBaseAppContext()) && !dialog.isShowing())
                        dialog.show();
                    // Dismissing the dialog on this local path also broadcasts
                    // action_notify_oncar_bbx. The server-fetch path below only dismisses its
                    // dialog and does not send that broadcast.
                    dialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
                        @Override
                        public void onClickSingle() {
                            context.sendBroadcast(new Intent("action_notify_oncar_bbx"));
                            dialog.dismiss();
                        }
                    });
                    // Type 0 speaks the boarding reminder and any other type speaks the drop-off
                    // reminder, each prefixed by the app_sign string.
                    if (type == 0) {
                        BaiduTTSUtil.play(context, context.getString(R.string.app_sign) + context.getString(R.string.remind_order_on_car));
                    } else {
                        BaiduTTSUtil.play(context, context.getString(R.string.app_sign) + context.getString(R.string.remind_order_off_car));
                    }
                }
            } else {
                // On a cache miss the order is fetched, serialized into jsonData, inserted with
                // insert2 and the current line id refreshed. The same dialog and speech then
                // follow. A fetch failure is ignored, so no dialog appears.
                new DriverOrderInfoTask(context, orderCancel.order_id, new BaseBBXTask.Back() {

                    @Override
                    public void success(Object arg) {
                        // The callback checks the result type before casting. A null or
                        // differently typed result is ignored, and nothing is inserted or shown.
                        if (arg != null && arg instanceof DriverOrderInfo) {
                            DriverOrderInfo orderInfo = (DriverOrderInfo) arg;
                            if (null != orderInfo) {
                                Order order = orderInfo.info;
                                if (null != order && order != null) {
                                    order.jsonData = null;
                                    order.jsonData = new JsonBuild().setModel(order).getJsonString1();
                                    List<Order> orders = new ArrayList<Order>();
                                    orders.add(order);
                                    /**插入order到订阅列表*/
                                    OrderListManager.getInstance(context).insert2(orders, false);
                                    new GetCurLineIdTask(context, false).start();
                                    titles = context.getString(res);
                                    if (is_dialog) {
                                        final MyAlertDailog dialog = new MyAlertDailog(BaseApplication.getmInstance().getBaseAppContext());
                                        dialog.setTitle(titles);
                                        dialog.setContent1(context.getString(R.string.start_and_end_address, order.getStartAddress(), order.getEndAddress()));
                                        dialog.setContentGravity(Gravity.LEFT);
                                        dialog.setSingle(context.getString(R.string.order_awarder_know));
                                        if (isRunningAct(BaseApplication.getmInstance().getBaseAppContext()) && !dialog.isShowing())
                                            dialog.show();
                                        dialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
                                            @Override
                                            public void onClickSingle() {
                                                dialog.dismiss();
                                            }
                                        });
                                        if (type == 0) {
                                            BaiduTTSUtil.play(context, context.getString(R.string.app_sign) + context.getString(R.string.remind_order_on_car));
                                        } else {
                                            BaiduTTSUtil.play(context, context.getString(R.string.app_sign) + context.getString(R.string.remind_order_off_car));
                                        }
                                    }
                                }

                            }
                        }
                    }

                    @Override
                    public void fail(int errno, String what, Object arg) {
                    }
                }).start();
            }
            // This block runs right after the lookup, or right after starting the fetch task, not
            // after the fetch finishes. It re-reads the order by id instead of reusing the earlier
            // lookup, and when that re-read returns null only the refresh broadcast is sent.
            if (type == 0) {
                // onCar is applied to the stored order before the re-read on the next line, so the
                // copy read back is taken after that change.
                OrderListManager.getInstance(context).onCar(orderCancel.order_id);
                order = OrderListManager.getInstance(context).getOrder(orderCancel.order_id);
                if (order != null) {
                    // Chooses between fare-meter handling and flag handling. Any order whose type
                    // is neither 3 nor 8, or whose calc_type is not 1, takes the first branch. For
                    // example, type 3 with calc_type 1 goes on to the getPos test, while type 3
                    // with calc_type 2, or type 1 with any calc_type, stays in the first branch.
                    if ((order.getOrder_type() != 3 && order.getOrder_type() != 8) || order.calc_type != 1) {
                        // Only order_type 1 with business_type 1 or 2 starts a fare meter. For
                        // instance, order_type 2 or business_type 3 just refreshes the list
                        // without touching the meter.
                        if (order.getOrder_type() == 1 && (order.business_type == 1 || order.business_type == 2)) {
                            // A pushed oncar_time overrides the stored one, and an empty value
                            // keeps whatever the order already had. The order is then
                            // re-serialized and persisted before the meter record is built.
                            if (!TextUtils.isEmpty(orderCancel.oncar_time)) {
                                order.oncar_time = orderCancel.oncar_time;
                            }

                            order.jsonData = null;
                            order.jsonData = new JsonBuild().setModel(order).getJsonString1();
                            OrderListManager.getInstance(context).updapteOrder(order);
                            // A fresh MeteredFee copies the order's status, type, calc_type, line,
                            // id, business type, appointment time and car class. All running
                            // amounts start at "0" or 0 and wait_times starts at 1, so the meter
                            // begins from an empty trip.
                            MeteredFee meteredFees = new MeteredFee();
                            meteredFees.order_status = order.getOrder_status();
                            meteredFees.order_type = order.getOrder_type();
                            meteredFees.calc_type = order.calc_type;
                            meteredFees.line_id = order.line_id;
                            meteredFees.order_id = order.order_id;
                            // A null price_detail leaves base_discount here, and price_id two
                            // lines below, at whatever MeteredFee's defaults are.
                            if (order.price_detail != null)
                                meteredFees.base_discount = order.price_detail.base_discount;
                            meteredFees.business_type = order.business_type;
                            meteredFees.appoint_time = order.appoint_time;
                            if (order.price_detail != null)
                                meteredFees.price_id = order.price_detail.price_id;
                            meteredFees.car_class_id = order.car_class_id;
                            // The location snapshot comes from BaseSDK on the application-level
                            // context and is stored in the fee record as its starting location.
                            GpsInfo locationBD = BaseSDK.getLocationBD(BaseApplication.getmInstance().getBaseAppContext());
                            // start_time uses the pushed oncar_time when present, otherwise the
                            // current time from TimeUtil.getTime, converted by getStringToDate and
                            // stored as text through concatenation with an empty string.
                            meteredFees.start_time = "" + TimeUtil.getStringToDate(!TextUtils.isEmpty(orderCancel.oncar_time) ? orderCancel.oncar_time : TimeUtil.getTime());
                            meteredFees.location = locationBD;
                            meteredFees.combo_price = "0";
                            meteredFees.miles = 0;
                            meteredFees.mile_price = "0";
                            meteredFees.minutes = "0";
                            meteredFees.time_price = "0";
                            meteredFees.total_price = "0";
                            meteredFees.wait_times = 1;

                            meteredFees.jsonData = null;
                            meteredFees.jsonData = new JsonBuild().setModel(meteredFees).getJsonString1();
                            // The same fee object is kept in BaseApplication's map under
                            // key_faremeter and inserted into OrderListManager. Only then is
                            // FareMeterUtil.fareMeter started for the order id.
                            BaseApplication.getmInstance().put("key_faremeter", meteredFees);
                            OrderListManager.getInstance(context).insert(meteredFees);
                            FareMeterUtil.fareMeter(order.order_id);
                            context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
                        } else {
                            context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
                        }
                    } else if (1 == OrderOperateUtil.getPos(context)) {
                        UserCache userCache = new UserCache();
                        userCache.order_id = order.order_id;
                        UserCacheSetBuild build = new UserCacheSetBuild(context);
                        build.data = userCache;
                        new UserCacheSetTask(context, build, new OrderNotifyCallback(order, orderCancel, context)).start();
                    } else {
                        // Otherwise calc_typeFlag is reset to 0, and the order is re-serialized
                        // and persisted before the refresh broadcast.
                        order.calc_typeFlag = 0;
                        order.jsonData = null;
                        order.jsonData = new JsonBuild().setModel(order).getJsonString1();
                        OrderListManager.getInstance(context).updapteOrder(order);
                        context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
                    }
                } else {
                    context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
                }
            } else if (type == 1) {
                OrderListManager.getInstance(context).offCar(orderCancel.order_id);
                context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
            }
        }
    }

    /**
     * 服务器通知上车
     *
     * @param context
     * @param gMsg
     * @param is_dialog
     */
    public static void oncarByService(Context context, Object gMsg, boolean is_dialog) {
        // Same extraction as offcarByService, but routed as boarding (type 0). This is the entry
        // that can reach the fare-meter and user-cache branches of mCarAction.
        String data = getGmsg(gMsg);
        if (TextUtils.isEmpty(data))
            return;
        mCarAction(context, data, R.string.tag_order_oncar_service, 0, is_dialog);
    }


    /**
     * A plain instanceof test; a null context yields false.
     */
    private static boolean isActivity(Context context) {
        if (context instanceof Activity) {
            return true;
        }

        return false;
    }

    /**
     * 判断context是否为仍在运行的Activity
     *
     * @param context
     * @return
     */
    public static boolean isRunningAct(Context context) {
        // The cast runs only after instanceof succeeds, so an Application or Service context, or
        // null, returns false without throwing. Only an Activity that is not finishing returns
        // true.
        boolean mIsRunningAct = isActivity(context) && !((Activity) context).isFinishing();

        return mIsRunningAct;
    }

    /**
     * 弹出指派单提示窗口
     */
    public static void newOrderDialog(final NotifyDispatch dispatch, final Context context, final List<Order> orders, boolean is_dialog, String body) {
        // A null or empty list ends here with no effect. Because of this check,
        // handleDispatchedOrders can read orders.get(0).
        if (orders != null && !orders.isEmpty() && orders.size() != 0) {
            // This isMaasFlight value comes from cached dispatch data and is used only when the
            // dispatch id is already known. The callback below derives its own flag from the
            // response.
            final boolean isMaasFlight = OrderUtil.getIsMaasFlight(dispatch.dispatched_id);

            // A known dispatch id goes straight to handleDispatchedOrders. For an unknown one, the
            // outcome is decided in the DispatchOrderListTask callback.
            if (OrderUtil.getIsContainsDispatchedId(dispatch.dispatched_id)) {
                handleDispatchedOrders(dispatch, context, orders, is_dialog, body, isMaasFlight);
            } else {
                new DispatchOrderListTask(context, dispatch.dispatched_id, new BaseBBXTask.Back() {
                    @Override
                    public void success(Object result) {
                        boolean isMaasOrder = false;
                        if (result != null) {
                            BaseResponse baseResponse = (BaseResponse) result;
                            // Only a status-0 response with a non-empty list counts. Its first
                            // entry is appended to mDispatchIdList, and type "2" with sub_type "4"
                            // marks the dispatch as a Maas order; any other pair leaves the flag
                            // false.
                            if (baseResponse.getStatus() == 0 && baseResponse.getResult() != null
                                    && ((List) baseResponse.getResult()).size() > 0) {
                                DispatchIdListRespone dispatchIdListRespone = ((List<DispatchIdListRespone>) baseResponse.getResult()).get(0);
                                BaseApplication.getmInstance().mDispatchIdList.add(dispatchIdListRespone);
                                if ("2".equals(dispatchIdListRespone.getType()) && "4".equals(dispatchIdListRespone.getSub_type())) {
                                    isMaasOrder = true;
                                }
                            }
                        }
                        handleDispatchedOrders(dispatch, context, orders, is_dialog, body, isMaasOrder);
                    }

                    @Override
                    public void fail(int i, String s, Object o) {
                        // A failure still passes the orders on, treating the dispatch as not a
                        // Maas flight, so the driver still gets the new-order alert.
                        handleDispatchedOrders(dispatch, context, orders, is_dialog, body, false);
                    }
                });
            }
        }
    }

    /**
     * 跳转到班次行程页面
     */
    public static void lookFastBusOrderJump(Context context, String dispatchedId) {
        // An empty or null dispatch id returns without opening anything.
        if (TextUtils.isEmpty(dispatchedId)) {
            return;
        }
        Gson gson = new Gson();
        // Today's schedule is read as JSON from the today_order_save_file_name_sp store. Its key
        // joins the saved sha_phone_c value with today_order_save_key, so each phone number has
        // its own entry. The text is parsed with Gson into a SchedulePlanResponse.
        SchedulePlanResponse response = gson.fromJson(BaseApplication.getmInstance().getSharedPreferenceUtil()
                .getData("today_order_save_file_name_sp", SharedPreUtil.getStringValue(BaseApplication.getmInstance().getBaseAppContext(), "sha_phone_c", "")
                        + "today_order_save_key"), new TypeToken<SchedulePlanResponse>() {
        }.getType());
        // The loop guard rechecks the response and its list on every pass, so a null response or a
        // null list ends the search before the first comparison.
        for (int i = 0; response != null && response.getList() != null && i < response.getList().size(); i++) {
            // Only the first plan whose dispatched_id matches is used. The break below stops the
            // search whether or not that plan's status led to a screen.
            if (response.getList().get(i).getDispatched_id().equals(dispatchedId)) {
                // Status 1 always opens the station list at position 0. Status 0 opens the station
                // list only for a Maas flight and otherwise the contract passenger list. Any other
                // status opens nothing, and both ids are passed as extras.
                if (response.getList().get(i).getStatus() == 1) {
                    Intent intent = new Intent(context, StationListDetailActivity.class);
                    intent.putExtra("dispatched_id_key", response.getList().get(i).getDispatched_id());
                    intent.putExtra("flight_id_key", response.getList().get(i).getFlight_id());
                    intent.putExtra("nowPosition", 0);
                    context.startActivity(intent);
                } else if (response.getList().get(i).getStatus() == 0) {
                    Intent intent = new Intent();
                    if (OrderUtil.getIsMaasFlight(response.getList().get(i).getDispatched_id())) {
                        intent.setClass(context, StationListDetailActivity.class)
                                .putExtra("nowPosition", 0);
                    } else {
                        intent.setClass(context, ContractPassengerListActivity.class);
                    }
                    intent.putExtra("dispatched_id_key", response.getList().get(i).getDispatched_id());
                    intent.putExtra("flight_id_key", response.getList().get(i).getFlight_id());
                    context.startActivity(intent);
                }
                break;
            }
        }


    }

    /**
     * Only order types 0, 1, 2, 4 and 5 are considered. Type 3, for example, returns without
     * touching the flag.
     */
    public static void setNeedBroadcastPolice(int orderType) {
        if (orderType == 0
                || 1 == orderType || 2 == orderType || 4 == orderType
                || 5 == orderType) {
            // parserCurTime compares the current time against a fixed timestamp. The flag is set
            // only when that result is negative and the current located city equals the fixed city
            // name in the literal.
            long parserTime = TimeUtil.parserCurTime("yyyy-MM-dd HH:mm:ss", "2021-03-01 00:00:00");
            if (parserTime < 0
                    && "漳州市".equals(BaseApplication.getmInstance().getNowBDLocation().getCity())) {
                // This method only ever sets the flag to true; it never resets it to false.
                BaiduTTSUtil.isNeedBroadcastPolice = true;
            }
        }
    }

    /**
     * 服务器派单
     */
    public static void newOrder(Context context, Msg msg, boolean is_dialog, int pos) {
        // An empty payload returns before parsing. A payload that parses to null, or that has no
        // dispatched_id, is also dropped without effect.
        String data = msg.data;
        if (TextUtils.isEmpty(data))
            return;

        NotifyDispatch notifyDispatch = new JsonBuild().getData(NotifyDispatch.class,data);
        if (notifyDispatch != null) {
            if (!TextUtils.isEmpty(notifyDispatch.dispatched_id)) {
                // The dispatch id is recorded in BaseApplication's cache before any other step in
                // this method.
                BaseApplication.getmInstance().saveDispatchedIdListCache(notifyDispatch.dispatched_id);
                // haveNewOrder is raised only when OrderHomePageActivity is among the tracked
                // activities, and it is not cleared here.
                if (AppAcitvityManager.containActivity(OrderHomePageActivity.class)) {
                    BaseApplication.getmInstance().haveNewOrder = true;
                }
                // The contains test keeps mNewOrdersId free of duplicates when the same order id
                // is pushed more than once.
                if (!BaseApplication.getmInstance().mNewOrdersId.contains(notifyDispatch.order_id)) {
                    BaseApplication.getmInstance().mNewOrdersId.add(notifyDispatch.order_id);
                }
                // Hands the message, the parsed dispatch, the dialog flag and pos to
                // BaseApplication.getDispatchList, which carries the new-order flow on from here.
                BaseApplication.getmInstance().getDispatchList(msg, notifyDispatch, is_dialog, pos);
            }
        }
    }

    /**
     * 订单支付
     *
     * @param msg
     * @param context
     * @param msgServer
     * @param resource
     * @param is_dialog
     */
    public static void payOnlineAction(Msg msg, Context context, String msgServer, int resource, boolean is_dialog) {
        // Parses the payment payload. A null parse or an empty order_id ends the method with no
        // message, dialog or status change.
        OrderPayOnline orderPayOnline = new JsonBuild().getData(OrderPayOnline.class,msgServer);
        if (orderPayOnline != null && !TextUtils.isEmpty(orderPayOnline.order_id)) {
            // The lookup uses getOrdersT, a different accessor from the getOrders used by the
            // boarding and cancel handlers.
            Order order = OrderUtil.getOrderById(OrderListManager.getInstance(context).getOrdersT(), orderPayOnline.order_id);
            if (order != null) {
                titles = context.getString(resource);
                final MyAlertDailog dialog = new MyAlertDailog(BaseApplication.getmInstance().getBaseAppContext());
                String qidian = context.getString(R.string.start_and_end_address, order.getStartAddress(), order.getEndAddress());
                // Derives the passenger's tail digits. A number of 11 or more characters gives
                // characters 8 to 11, so "12345678901" gives "8901". A number of 4 to 10
                // characters gives its last four. One of 1 to 3 characters is kept whole. An empty
                // start phone falls back to the end phone under the same rules.
                String startPhone = order.getStartPhone(false);
                if (!TextUtils.isEmpty(startPhone) && startPhone.length() >= 11) {
                    startPhone = startPhone.substring(7, 11);
                } else if (!TextUtils.isEmpty(startPhone) && startPhone.length() >= 4) {
                    startPhone = startPhone.substring(startPhone.length() - 4, startPhone.length());
                } else if (TextUtils.isEmpty(startPhone)) {
                    startPhone = order.getEndPhone(false);
                    if (!TextUtils.isEmpty(startPhone) && startPhone.length() >= 11) {
                        startPhone = startPhone.substring(7, 11);
                    } else if (!TextUtils.isEmpty(startPhone) && startPhone.length() >= 4) {
                        startPhone = startPhone.substring(startPhone.length() - 4, startPhone.length());
                    }
                }
                // The digits are spaced out for speech, so "8901" becomes " 8 9 0 1" before
                // NumberTransfromUtil converts them. An empty phone stays empty.
                String startPhoneYu = "";
                if (!TextUtils.isEmpty(startPhone)) {
                    for (int i = 0; i < startPhone.length(); i++) {
                        startPhoneYu = startPhoneYu + " " + (startPhone.substring(i, i + 1));
                    }
                } else {
                    startPhoneYu = startPhone;
                }

                // contentOne first holds the formatted amount plus the currency unit, using
                // currency id 0 when price_detail is null. Each gateway branch then either turns
                // it into the spoken sentence or clears it, while contentNew becomes the stored
                // message text.
                String contentOne = FormatUtil.onFormatPrice(orderPayOnline.price)
                        + PriceUnitUtil.getPriceUnit(context, order.price_detail != null ? order.price_detail.getCurrency_id() : 0);
                String contentNew = "";
                int remind = 0;
                // An empty gate_way deletes the cached order and re-enters the method with the
                // payonline title. If the second lookup misses, the fetch branch runs, and that
                // branch has its own handling for an empty gate_way.
                if (TextUtils.isEmpty(orderPayOnline.gate_way)) {
                    OrderListManager.getInstance(context).delete(orderPayOnline.order_id);
                    payOnlineAction(msg, context, msgServer, R.string.payonline, is_dialog);
                    return;
                } else if (orderPayOnline.gate_way.equals(OrderPayOnline.WEIXIN) || orderPayOnline.gate_way.equals(OrderPayOnline.WEIXIN_JSAPI) || orderPayOnline.gate_way.equals(OrderPayOnline.WEIXIN_NATIVE)) {
                    String pay_type = context.getString(R.string.wetchat_pay);
                    contentNew = context.getString(R.string.pay_success_detail_money, TimeUtil.changeTimeFormat(order.appoint_time,
                            context.getString(R.string.date_format_chinese)),
                            startPhone, contentOne, pay_type);

                    contentOne = context.getString(R.string.app_sign) + context.getString(R.string.remind_pay_success_wetchat, NumberTransfromUtil.getNumberTransfrom(startPhoneYu),
                            context.getString(R.string.wetchat_official_account));
                } else if (orderPayOnline.gate_way.equals(OrderPayOnline.ALIPAY)) {
                    String pay_type = context.getString(R.string.alipay_pay);
                    contentNew = context.getString(R.string.pay_success_detail_money, TimeUtil.changeTimeFormat(order.appoint_time,
                            context.getString(R.string.date_format_chinese)),
                            startPhone, contentOne, pay_type);

                    contentOne = context.getString(R.string.app_sign) + context.getString(R.string.remind_pay_success_alipay, NumberTransfromUtil.getNumberTransfrom(startPhoneYu),
                            context.getString(R.string.wetchat_official_account));
                } else if (orderPayOnline.gate_way.equals(OrderPayOnline.LINE)) {
                    String pay_type = "";
                    if (!TextUtils.isEmpty(orderPayOnline.op) && orderPayOnline.op.equals("service")) {
                        pay_type = context.getString(R.string.background_finish_offline);
                    } else {
                        pay_type = context.getString(R.string.passanger_finish_offline);
                    }
                    contentNew = context.getString(R.string.pay_success_detail_money_offline, TimeUtil.changeTimeFormat(order.appoint_time,
                            context.getString(R.string.date_format_chinese)),
                            startPhone, contentOne, pay_type);
                    contentOne = context.getString(R.string.app_sign) + context.getString(R.string.remind_pay_success_offline,
                            NumberTransfromUtil.getNumberTransfrom(startPhoneYu),
                            context.getString(R.string.wetchat_official_account));
                    remind = 1;
                } else if (orderPayOnline.gate_way.equals(OrderPayOnline.PAY_BBX_WEIXIN) || orderPayOnline.gate_way.equals(OrderPayOnline.PAY_LANHAIBBX_WEIXIN)) {
                    contentNew = context.getString(R.string.repalce_pay_success_detail_money, contentOne);
                    remind = 1;
                } else if (orderPayOnline.gate_way.equals(OrderPayOnline.YE_PAY)) {
                    // YE_PAY produces text only for origin_type 500 or 501. Other origins leave
                    // contentNew empty and clear contentOne, so the stored message has an empty
                    // body.
                    if (order.origin_type == 500 || order.origin_type == 501) {
                        String pay_type = context.getString(R.string.order_list_company_paid);
                        String content = context.getString(R.string.pay_success_detail_money, TimeUtil.changeTimeFormat(order.appoint_time,
                                context.getString(R.string.date_format_chinese)),
                                startPhone, contentOne, pay_type);

                        contentOne = context.getString(R.string.app_sign)
                                + context.getString(R.string.remind_pay_success_company, NumberTransfromUtil.getNumberTransfrom(startPhoneYu),
                                context.getString(R.string.wetchat_official_account));
                        contentNew = content;
                    } else {
                        contentOne = "";
                    }
                } else {
                    contentOne = "";
                }

                // The message is recorded for every gateway before the dialog is considered, even
                // when contentNew stayed empty.
                OrderMessageUtils.insertMsg(context, msg, "0", "0",
                        context.getString(R.string.finish_order_notice), contentNew);

                dialog.setTitle(titles);
                dialog.setContent1(qidian);
                dialog.setSingle(context.getString(R.string.order_awarder_know));
                dialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
                    @Override
                    public void onClickSingle() {
                        dialog.dismiss();
                    }
                });
                // The dialog and speech need all three conditions: the caller asked for a dialog,
                // the order status is not 91, and remind is still 0. A branch that cleared
                // contentOne passes an empty string to the speech helper.
                if (is_dialog && order.order_status != 91 && remind != 1) {
                    if (isRunningAct(BaseApplication.getmInstance().getBaseAppContext()) && !dialog.isShowing())
                        dialog.show();
                    BaiduTTSUtil.play(context, contentOne);
                }
                // finishCar runs for every gateway and whether or not a dialog was shown, always
                // after the message has been stored.
                OrderListManager.getInstance(context).finishCar(orderPayOnline.order_id);
            } else {
                // On a cache miss the order comes from the server and the same text is built. The
                // spoken sentences pass app_sign where the local path passes the official-account
                // string. The fetched order is also inserted into the list before finishCar.
                new DriverOrderInfoTask(context, orderPayOnline.order_id, new BaseBBXTask.Back() {

                    @Override
                    public void success(Object arg) {
                        if (arg != null && arg instanceof DriverOrderInfo) {
                            DriverOrderInfo orderInfo = (DriverOrderInfo) arg;
                            if (null != orderInfo) {
                                Order order = orderInfo.info;
                                if (null != order && order != null) {
                                    titles = context.getString(resource);
                                    final MyAlertDailog dialog = new MyAlertDailog(BaseApplication.getmInstance().getBaseAppContext());
                                    String qidian = context.getString(R.string.start_and_end_address, order.getStartAddress(), order.getEndAddress());
                                    String startPhone = order.getStartPhone(false);
                                    if (!TextUtils.isEmpty(startPhone) && startPhone.length() >= 11) {
                                        startPhone = startPhone.substring(7, 11);
                                    } else if (!TextUtils.isEmpty(startPhone) && startPhone.length() >= 4) {
                                        startPhone = startPhone.substring(startPhone.length() - 4, startPhone.length());
                                    } else if (TextUtils.isEmpty(startPhone)) {
                                        startPhone = order.getEndPhone(false);
                                        if (!TextUtils.isEmpty(startPhone) && startPhone.length() >= 11) {
                                            startPhone = startPhone.substring(7, 11);
                                        } else if (!TextUtils.isEmpty(startPhone) && startPhone.length() >= 4) {
                                            startPhone = startPhone.substring(startPhone.length() - 4, startPhone.length());
                                        }
                                    }
                                    String startPhoneYu = "";
                                    if (!TextUtils.isEmpty(startPhone)) {
                                        for (int i = 0; i < startPhone.length(); i++) {
                                            startPhoneYu = startPhoneYu + " " + (startPhone.substring(i, i + 1));
                                        }
                                    } else {
                                        startPhoneYu = startPhone;
                                    }

                                    String contentOne = FormatUtil.onFormatPrice(orderPayOnline.price)
                                            + PriceUnitUtil.getPriceUnit(context, order.price_detail != null ? order.price_detail.getCurrency_id() : 0);
                                    String contentNew = "";
                                    int remind = 0;
                                    if (!TextUtils.isEmpty(orderPayOnline.gate_way)) {
                                        if (orderPayOnline.gate_way.equals(OrderPayOnline.WEIXIN) || orderPayOnline.gate_way.equals(OrderPayOnline.WEIXIN_JSAPI) || orderPayOnline.gate_way.equals(OrderPayOnline.WEIXIN_NATIVE)) {
                                            String pay_type = context.getString(R.string.wetchat_pay);
                                            contentNew = context.getString(R.string.pay_success_detail_money, TimeUtil.changeTimeFormat(order.appoint_time,
                                                    context.getString(R.string.date_format_chinese)),
                                                    startPhone, contentOne, pay_type);

                                            contentOne = context.getString(R.string.app_sign) + context.getString(R.string.remind_pay_success_wetchat,
                                                    NumberTransfromUtil.getNumberTransfrom(startPhoneYu),
                                                    context.getString(R.string.app_sign));
                                        } else if (orderPayOnline.gate_way.equals(OrderPayOnline.ALIPAY)) {
                                            String pay_type = context.getString(R.string.alipay_pay);
                                            contentNew = context.getString(R.string.pay_success_detail_money, TimeUtil.changeTimeFormat(order.appoint_time,
                                                    context.getString(R.string.date_format_chinese)),
                                                    startPhone, contentOne, pay_type);

                                            contentOne = context.getString(R.string.app_sign) + context.getString(R.string.remind_pay_success_alipay,
                                                    NumberTransfromUtil.getNumberTransfrom(startPhoneYu),
                                                    context.getString(R.string.app_sign));
                                        } else if (orderPayOnline.gate_way.equals(OrderPayOnline.LINE)) {
                                            String pay_type = "";
                                            if (!TextUtils.isEmpty(orderPayOnline.op) && orderPayOnline.op.equals("service")) {
                                                pay_type = context.getString(R.string.background_finish_offline);
                                            } else {
                                                pay_type = context.getString(R.string.passanger_finish_offline);
                                            }
                                            contentNew = context.getString(R.string.pay_success_detail_money_offline, TimeUtil.changeTimeFormat(order.appoint_time,
                                                    context.getString(R.string.date_format_chinese)),
                                                    startPhone, contentOne, pay_type);
                                            contentOne = context.getString(R.string.app_sign) + context.getString(R.string.remind_pay_success_offline,
                                                    NumberTransfromUtil.getNumberTransfrom(startPhoneYu),
                                                    context.getString(R.string.app_sign));
                                            remind = 1;
                                        } else if (orderPayOnline.gate_way.equals(OrderPayOnline.PAY_BBX_WEIXIN) || orderPayOnline.gate_way.equals(OrderPayOnline.PAY_LANHAIBBX_WEIXIN)) {
                                            contentNew = context.getString(R.string.repalce_pay_success_detail_money, contentOne);
                                            remind = 1;
                                        } else if (orderPayOnline.gate_way.equals(OrderPayOnline.YE_PAY)) {
                                            if (order.origin_type == 500 || order.origin_type == 501) {
                                                String pay_type = context.getString(R.string.order_list_company_paid);
                                                String content = context.getString(R.string.pay_success_detail_money, TimeUtil.changeTimeFormat(order.appoint_time,
                                                        context.getString(R.string.date_format_chinese)),
                                                        startPhone, contentOne, pay_type);

                                                contentOne = context.getString(R.string.app_sign)
                                                        + context.getString(R.string.remind_pay_success_company, NumberTransfromUtil.getNumberTransfrom(startPhoneYu),
                                                        context.getString(R.string.app_sign));
                                                contentNew = content;
                                            } else {
                                                contentOne = "";
                                            }
                                        } else {
                                            contentOne = "";
                                        }
                                    } else {
                                        // With no gateway, a pushed price of zero or less is
                                        // replaced by the order's actual_price rounded up. When
                                        // actual_price is empty it becomes 0d, which concatenates
                                        // as "0.0" followed by the unit. The text is marked as
                                        // finished online, and nothing is spoken because
                                        // contentOne is cleared.
                                        if (orderPayOnline.price <= 0.0) {
                                            if (!TextUtils.isEmpty(order.actual_price))
                                                contentOne = FormatUtil.onFormatPriceRoundingCeil(Double.valueOf(order.actual_price).doubleValue())
                                                        + PriceUnitUtil.getPriceUnit(context, order.price_detail != null ? order.price_detail.getCurrency_id() : 0);
                                            else
                                                contentOne = 0d
                                                        + PriceUnitUtil.getPriceUnit(context, order.price_detail != null ? order.price_detail.getCurrency_id() : 0);
                                        }
                                        String pay_type = context.getString(R.string.background_finish_online);
                                        contentNew = context.getString(R.string.pay_success_detail_money_offline, TimeUtil.changeTimeFormat(order.appoint_time,
                                                context.getString(R.string.date_format_chinese)),
                                                startPhone, contentOne, pay_type);
                                        contentOne = "";
                                    }

                                    OrderMessageUtils.insertMsg(context, msg, "0", "0",
                                            context.getString(R.string.finish_order_notice), contentNew);

                                    dialog.setTitle(titles);
                                    dialog.setContent1(qidian);
                                    dialog.setSingle(context.getString(R.string.order_awarder_know));
                                    dialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
                                        @Override
                                        public void onClickSingle() {
                                            dialog.dismiss();
                                        }
                                    });
                                    if (is_dialog && order.order_status != 91 && remind != 1) {
                                        if (isRunningAct(BaseApplication.getmInstance().getBaseAppContext()) && !dialog.isShowing())
                                            dialog.show();
                                        BaiduTTSUtil.play(context, contentOne);
                                    }
                                    order.jsonData = null;
                                    order.jsonData = new JsonBuild().setModel(order).getJsonString1();
                                    List<Order> orders = new ArrayList<Order>();
                                    orders.add(order);
                                    /**插入order到订阅列表*/
                                    OrderListManager.getInstance(context).insert2(orders, false);
                                    OrderListManager.getInstance(context).finishCar(orderPayOnline.order_id);
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(int errno, String what, Object arg) {
                        // A failed fetch still marks the order finished and refreshes the current
                        // line id, but stores no message.
                        OrderListManager.getInstance(context).finishCar(orderPayOnline.order_id);
                        new GetCurLineIdTask(context, false).start();
                    }
                }).start();

            }
        }
    }

    /**
     * 修改基础价格
     *
     * @param msg
     * @param context
     * @param msgServer
     * @param resource
     * @param is_dialog
     */
    public static void changgeBasePriceAction(Msg msg, Context context, String msgServer, int resource, boolean is_dialog) {
        // Parses the base-price change. A null parse or an empty order_id skips straight to the
        // final broadcast.
        OrderBasePriceChanged orderBasePriceChanged = new JsonBuild().getData(OrderBasePriceChanged.class,msgServer);
        if (orderBasePriceChanged != null && !TextUtils.isEmpty(orderBasePriceChanged.order_id)) {
            Order order = OrderUtil.getOrderById(OrderListManager.getInstance(context).getOrdersT(), orderBasePriceChanged.order_id);
            if (order != null) {
                // The new base price is truncated to an int, so 25.8 becomes 25.
                // price_detail.total follows it only when it was already positive, so a total of 0
                // stays 0.
                order.price = (int) orderBasePriceChanged.new_price;
                if (order.price_detail != null && order.price_detail.total > 0)
                    order.price_detail.total = order.price;
                order.jsonData = null;
                order.jsonData = new JsonBuild().setModel(order).getJsonString1();
                OrderListManager.getInstance(context).updapteOrder(order);

                titles = context.getString(resource);
                String mO = context.getString(R.string.custom_service_change_price_from) +
                        FormatUtil.onFormatPriceRoundingCeil(orderBasePriceChanged.old_price) + PriceUnitUtil.getPriceUnit(context, order.price_detail != null ? order.price_detail.getCurrency_id() : 0);
                String mT = context.getString(R.string.adjusted_to) + FormatUtil.onFormatPriceRoundingCeil(orderBasePriceChanged.new_price) + PriceUnitUtil.getPriceUnit(context, order.price_detail != null ? order.price_detail.getCurrency_id() : 0);
                String time = TimeUtil.changeTimeFormat(order.appoint_time, "MM-dd") + " " + TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm");
                String qidian = context.getString(R.string.from) + order.getStartAddress();
                String mudi = context.getString(R.string.till) + order.getEndAddress();
                String kanxun = context.getString(R.string.please_care_view);
                String guarenPhone = context.getString(R.string.detail_phone_custom_server1);

                // The stored memo concatenates the title, the old and new prices with units, the
                // service-phone text, the appointment date and time, the start, the end and a
                // reminder. The only separator is the full-width exclamation mark.
                String memo = titles + mO + mT + "！" + guarenPhone
                        + time + qidian + mudi + kanxun;
                OrderMessageUtils.insertMsg(context, msg, context.getString(R.string.order_baseprice_change), memo);
                // The current line id is refreshed once the memo is stored. The fetch path below
                // does the same right after inserting.
                new GetCurLineIdTask(context, false).start();

                if (is_dialog) {
                    // OrderUpdateDialog receives the updated order and a price line formatted from
                    // tv_price_update, with the arguments in the order old price, unit, new price,
                    // unit.
                    OrderUpdateDialog orderUpdateDialog = new OrderUpdateDialog(BaseApplication.getmInstance().getBaseAppContext());
                    orderUpdateDialog.setOrder(order);
                    String tv_price_update = context.getString(R.string.tv_price_update);
                    orderUpdateDialog.setTvPriceUpdate(String.format(tv_price_update, FormatUtil.onFormatPriceRoundingCeil(orderBasePriceChanged.old_price),
                            PriceUnitUtil.getPriceUnit(context, order.price_detail != null ? order.price_detail.getCurrency_id() : 0),
                            FormatUtil.onFormatPriceRoundingCeil(orderBasePriceChanged.new_price),
                            PriceUnitUtil.getPriceUnit(context, order.price_detail != null ? order.price_detail.getCurrency_id() : 0)));
                    // A non-empty order message sets that order's remark state to true in
                    // SharedPreferenceUtil before the dialog is shown.
                    if (!StringUtils.isEmpty(order.getOrder_message())) {
                        new SharedPreferenceUtil(context).upDateOrderRemarkState(order.order_id, true);
                    }
                    if (isRunningAct(BaseApplication.getmInstance().getBaseAppContext()) && !orderUpdateDialog.isShowing())
                        orderUpdateDialog.show();
                    // The list button closes InCityTakeOrderActivity when it is running, then
                    // opens OrderHomePageActivity for every driver type except the fastbus type.
                    orderUpdateDialog.setToOrderListListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(SystemUtil.isActRunning(BaseApplication.getmInstance().getBaseAppContext(), InCityTakeOrderActivity.class.getName())) {
                                AppAcitvityManager.finishActivity(InCityTakeOrderActivity.class);
                            }
                            if (SharedPreUtil.getIntValue(BaseApplication.getmInstance().getBaseAppContext(),
                                    "driver_type", 0) != CommonValue.FASTBUS_DRIVER_TYPE) {
                                BaseApplication.getmInstance().getBaseAppContext().startActivity(new Intent(BaseApplication.getmInstance().getBaseAppContext(), OrderHomePageActivity.class));
                            }
                        }
                    });
                    // The spoken text repeats the old and new prices with units, placed between
                    // the order reminder and the service-phone phrase.
                    BaiduTTSUtil.play(context, context.getString(R.string.app_sign) + context.getString(R.string.remind_you_have_an_order) +
                            FormatUtil.onFormatPriceRoundingCeil(orderBasePriceChanged.old_price) + PriceUnitUtil.getPriceUnit(context,
                            order.price_detail != null ? order.price_detail.getCurrency_id() : 0) +
                            context.getString(R.string.price_change) +
                            FormatUtil.onFormatPriceRoundingCeil(orderBasePriceChanged.new_price) + PriceUnitUtil.getPriceUnit(context,
                            order.price_detail != null ? order.price_detail.getCurrency_id() : 0) + context.getString(R.string.detail_phone_custom_server));
                }

                /**刷新列表*/
                context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
            } else {
                // The fetched order gets the truncated new price. Unlike the local path, its
                // price_detail.total is left as the server sent it.
                new DriverOrderInfoTask(context, orderBasePriceChanged.order_id, new BaseBBXTask.Back() {

                    @Override
                    public void success(Object arg) {
                        if (arg != null && arg instanceof DriverOrderInfo) {
                            DriverOrderInfo orderInfo = (DriverOrderInfo) arg;
                            if (null != orderInfo) {
                                Order order = orderInfo.info;
                                if (null != order && order != null) {
                                    order.price = (int) orderBasePriceChanged.new_price;
                                    order.jsonData = null;
                                    order.jsonData = new JsonBuild().setModel(order).getJsonString1();
                                    List<Order> orders = new ArrayList<Order>();
                                    orders.add(order);
                                    /**插入order到订阅列表*/
                                    OrderListManager.getInstance(context).insert2(orders, false);
                                    new GetCurLineIdTask(context, false).start();

                                    titles = context.getString(resource);
                                    String mO = context.getString(R.string.custom_service_change_price_from) +
                                            FormatUtil.onFormatPriceRoundingCeil(orderBasePriceChanged.old_price) + PriceUnitUtil.getPriceUnit(context, order.price_detail != null ? order.price_detail.getCurrency_id() : 0);
                                    String mT = context.getString(R.string.adjusted_to) + FormatUtil.onFormatPriceRoundingCeil(orderBasePriceChanged.new_price) + PriceUnitUtil.getPriceUnit(context, order.price_detail != null ? order.price_detail.getCurrency_id() : 0);
                                    String time = TimeUtil.changeTimeFormat(order.appoint_time, "MM-dd") + " " + TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm");
                                    String qidian = context.getString(R.string.from) + order.getStartAddress();
                                    String mudi = context.getString(R.string.till) + order.getEndAddress();
                                    String kanxun = context.getString(R.string.please_care_view);
                                    String guarenPhone = context.getString(R.string.detail_phone_custom_server1);

                                    String memo = titles + mO + mT + "！" + guarenPhone
                                            + time + qidian + mudi + kanxun;
                                    OrderMessageUtils.insertMsg(context, msg, context.getString(R.string.order_baseprice_change), memo);

                                    if (is_dialog) {
                                        OrderUpdateDialog orderUpdateDialog = new OrderUpdateDialog(BaseApplication.getmInstance().getBaseAppContext());
                                        orderUpdateDialog.setOrder(order);
                                        String tv_price_update = context.getString(R.string.tv_price_update);
                                        orderUpdateDialog.setTvPriceUpdate(String.format(tv_price_update, FormatUtil.onFormatPriceRoundingCeil(orderBasePriceChanged.old_price),
                                                PriceUnitUtil.getPriceUnit(context, order.price_detail != null ? order.price_detail.getCurrency_id() : 0),
                                                FormatUtil.onFormatPriceRoundingCeil(orderBasePriceChanged.new_price),
                                                PriceUnitUtil.getPriceUnit(context, order.price_detail != null ? order.price_detail.getCurrency_id() : 0)));
                                        if (!StringUtils.isEmpty(order.getOrder_message())) {
                                            new SharedPreferenceUtil(context).upDateOrderRemarkState(order.order_id, true);
                                        }
                                        if (isRunningAct(BaseApplication.getmInstance().getBaseAppContext()) && !orderUpdateDialog.isShowing())
                                            orderUpdateDialog.show();
                                        orderUpdateDialog.setToOrderListListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if(SystemUtil.isActRunning(BaseApplication.getmInstance().getBaseAppContext(), InCityTakeOrderActivity.class.getName())) {
                                                    AppAcitvityManager.finishActivity(InCityTakeOrderActivity.class);
                                                }
                                                if (SharedPreUtil.getIntValue(BaseApplication.getmInstance().getBaseAppContext(),
                                                        "driver_type", 0) != CommonValue.FASTBUS_DRIVER_TYPE) {
                                                    BaseApplication.getmInstance().getBaseAppContext().startActivity(new Intent(BaseApplication.getmInstance().getBaseAppContext(), OrderHomePageActivity.class));
                                                }
                                            }
                                        });
                                        BaiduTTSUtil.play(context, context.getString(R.string.app_sign) + context.getString(R.string.remind_you_have_an_order) +
                                                FormatUtil.onFormatPriceRoundingCeil(orderBasePriceChanged.old_price) + PriceUnitUtil.getPriceUnit(context,
                                                order.price_detail != null ? order.price_detail.getCurrency_id() : 0) +
                                                context.getString(R.string.price_change) +
                                                FormatUtil.onFormatPriceRoundingCeil(orderBasePriceChanged.new_price) + PriceUnitUtil.getPriceUnit(context,
                                                order.price_detail != null ? order.price_detail.getCurrency_id() : 0) + context.getString(R.string.detail_phone_custom_server));
                                    }

                                    /**刷新列表*/
                                    context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(int errno, String what, Object arg) {
                        // A failed fetch only refreshes the current line id; no message or dialog
                        // is produced.
                        new GetCurLineIdTask(context, false).start();
                    }
                }).start();
            }
        }

        // This broadcast runs on every path, including a failed parse, so the local path sends two
        // refreshes in a row.
        context.sendBroadcast(new Intent("action_notify_adapter_bbx"));

    }

    /**
     * 修改基础价格
     *
     * @param context
     * @param msg
     * @param is_dialog
     */
    public static void changeBasePrice(Context context, Msg msg, boolean is_dialog) {
        // Drops an empty payload, then hands on the order_baseprice_change title, which is also
        // the heading the stored message uses.
        String data = msg.data;
        if (TextUtils.isEmpty(data))
            return;
        changgeBasePriceAction(msg, context, data, R.string.order_baseprice_change, is_dialog);
    }

    /**
     * 订单支付
     *
     * @param context
     * @param msg
     * @param is_dialog
     */
    public static void payOnline(Context context, Msg msg, boolean is_dialog) {
        // Drops an empty payload, then hands on the payonline title that the empty-gateway
        // re-entry in payOnlineAction also uses.
        String data = msg.data;
        if (TextUtils.isEmpty(data))
            return;
        payOnlineAction(msg, context, data, R.string.payonline, is_dialog);
    }

    /**
     * 修改预估价格
     *
     * @param msg
     * @param context
     * @param msgServer
     * @param resource
     * @param is_dialog
     */
    public static void changgeOtherPriceAction(Msg msg, Context context, String msgServer, int resource, boolean is_dialog) {
        // Parses the estimated-price change. A null parse or an empty order_id skips straight to
        // the final broadcast.
        ChangeOrderPrice changeOrderPrice = new JsonBuild().getData(ChangeOrderPrice.class,msgServer);
        if (changeOrderPrice != null && !TextUtils.isEmpty(changeOrderPrice.order_id)) {
            Order order = OrderUtil.getOrderById(OrderListManager.getInstance(context).getOrdersT(), changeOrderPrice.order_id);
            if (order != null) {
                // Mile, time and combo prices are overwritten from the push. Only calc_type 3 also
                // sets formula_price and total to new_total. A missing price_detail leaves the
                // order unchanged apart from re-serialization.
                if (order.price_detail != null) {
                    order.price_detail.mile_price = changeOrderPrice.new_mile_price;
                    order.price_detail.time_price = changeOrderPrice.new_time_price;
                    order.price_detail.combo_price = changeOrderPrice.new_combo_price;
                    if (order.calc_type == 3) {
                        order.price_detail.formula_price = changeOrderPrice.new_total;
                        order.price_detail.total = changeOrderPrice.new_total;
                    }
                }
                order.jsonData = null;
                order.jsonData = new JsonBuild().setModel(order).getJsonString1();
                OrderListManager.getInstance(context).updapteOrder(order);

                // The title, memo and stored heading match the base-price handler, but the amounts
                // shown and spoken are old_total and new_total.
                titles = context.getString(resource);
                String mO = context.getString(R.string.custom_service_change_price_from) +
                        FormatUtil.onFormatPriceRoundingCeil(changeOrderPrice.old_total) + PriceUnitUtil.getPriceUnit(context, order.price_detail != null ? order.price_detail.getCurrency_id() : 0);
                String mT = context.getString(R.string.adjusted_to) + FormatUtil.onFormatPriceRoundingCeil(changeOrderPrice.new_total) + PriceUnitUtil.getPriceUnit(context, order.price_detail != null ? order.price_detail.getCurrency_id() : 0);
                String time = TimeUtil.changeTimeFormat(order.appoint_time, "MM-dd") + " " + TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm");
                String qidian = context.getString(R.string.from) + order.getStartAddress();
                String mudi = context.getString(R.string.till) + order.getEndAddress();
                String kanxun = context.getString(R.string.please_care_view);
                String guarenPhone = context.getString(R.string.detail_phone_custom_server1);

                String memo = titles + mO + mT + "！" + guarenPhone
                        + time + qidian + mudi + kanxun;
                OrderMessageUtils.insertMsg(context, msg, context.getString(R.string.order_baseprice_change), memo);
                new GetCurLineIdTask(context, false).start();

                if (is_dialog) {
                    OrderUpdateDialog orderUpdateDialog = new OrderUpdateDialog(BaseApplication.getmInstance().getBaseAppContext());
                    orderUpdateDialog.setOrder(order);
                    String tv_price_update = context.getString(R.string.tv_price_update);
                    orderUpdateDialog.setTvPriceUpdate(String.format(tv_price_update, FormatUtil.onFormatPriceRoundingCeil(changeOrderPrice.old_total),
                            PriceUnitUtil.getPriceUnit(context, order.price_detail != null ? order.price_detail.getCurrency_id() : 0),
                            FormatUtil.onFormatPriceRoundingCeil(changeOrderPrice.new_total),
                            PriceUnitUtil.getPriceUnit(context, order.price_detail != null ? order.price_detail.getCurrency_id() : 0)));
                    if (!StringUtils.isEmpty(order.getOrder_message())) {
                        new SharedPreferenceUtil(context).upDateOrderRemarkState(order.order_id, true);
                    }
                    if (isRunningAct(BaseApplication.getmInstance().getBaseAppContext()) && !orderUpdateDialog.isShowing())
                        orderUpdateDialog.show();
                    orderUpdateDialog.setToOrderListListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The list button branches on the order captured at push time. If
                            // calc_type is 3 and the status is not past STATUS_ONCAR, non-fastbus
                            // drivers get the home page and fastbus drivers get nothing. Otherwise
                            // the order is refetched, the mile and time prices are reapplied, the
                            // order is stored under key_order_deails and the details screen opens;
                            // a failed fetch opens MineOrdersActivity.
                            if (order.calc_type == 3 && order.order_status <= Order.STATUS_ONCAR) {
                                if (SharedPreUtil.getIntValue(BaseApplication.getmInstance().getBaseAppContext(),
                                        "driver_type", 0) != CommonValue.FASTBUS_DRIVER_TYPE) {
                                    BaseApplication.getmInstance().getBaseAppContext().startActivity(new Intent(BaseApplication.getmInstance().getBaseAppContext(),
                                            OrderHomePageActivity.class));
                                }
                            } else {
                                new DriverOrderInfoTask(context, changeOrderPrice.order_id, new BaseBBXTask.Back() {

                                    @Override
                                    public void success(Object arg) {
                                        if (arg != null && arg instanceof DriverOrderInfo) {
                                            DriverOrderInfo orderInfo = (DriverOrderInfo) arg;
                                            if (null != orderInfo) {
                                                Order order = orderInfo.info;
                                                if (null != order && order != null) {
                                                    if (order.price_detail != null) {
                                                        order.price_detail.mile_price = changeOrderPrice.new_mile_price;
                                                        order.price_detail.time_price = changeOrderPrice.new_time_price;
                                                        if (order.calc_type == 3)
                                                            order.price_detail.formula_price = changeOrderPrice.new_total;
                                                    }
                                                    order.jsonData = null;
                                                    order.jsonData = new JsonBuild().setModel(order).getJsonString1();
                                                    BaseApplication.getmInstance().put("key_order_deails", order);
                                                    BaseApplication.getmInstance().getBaseAppContext().startActivity(new Intent(BaseApplication.getmInstance().getBaseAppContext(),
                                                            OrderDeailsActivity.class));
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void fail(int errno, String what, Object arg) {
                                        BaseApplication.getmInstance().getBaseAppContext().startActivity(new Intent(BaseApplication.getmInstance().getBaseAppContext(),
                                                MineOrdersActivity.class));
                                    }
                                }).start();
                            }
                        }
                    });
                    BaiduTTSUtil.play(context, context.getString(R.string.app_sign) + context.getString(R.string.remind_you_have_an_order) +
                            FormatUtil.onFormatPriceRoundingCeil(changeOrderPrice.old_total) + PriceUnitUtil.getPriceUnit(context,
                            order.price_detail != null ? order.price_detail.getCurrency_id() : 0) +
                            context.getString(R.string.price_change) +
                            FormatUtil.onFormatPriceRoundingCeil(changeOrderPrice.new_total) + PriceUnitUtil.getPriceUnit(context,
                            order.price_detail != null ? order.price_detail.getCurrency_id() : 0) + context.getString(R.string.detail_phone_custom_server));
                }

                /**刷新列表*/
                context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
            } else {
                // A cache miss fetches the order and applies the mile and time prices. Combo price
                // is not applied here, and total only through formula_price for calc_type 3. The
                // order is then inserted and the line id refreshed, before the same message and
                // dialog steps.
                new DriverOrderInfoTask(context, changeOrderPrice.order_id, new BaseBBXTask.Back() {

                    @Override
                    public void success(Object arg) {
                        if (arg != null && arg instanceof DriverOrderInfo) {
                            DriverOrderInfo orderInfo = (DriverOrderInfo) arg;
                            if (null != orderInfo) {
                                Order order = orderInfo.info;
                                if (null != order && order != null) {
                                    if (order.price_detail != null) {
                                        order.price_detail.mile_price = changeOrderPrice.new_mile_price;
                                        order.price_detail.time_price = changeOrderPrice.new_time_price;
                                        if (order.calc_type == 3)
                                            order.price_detail.formula_price = changeOrderPrice.new_total;
                                    }
                                    order.jsonData = null;
                                    order.jsonData = new JsonBuild().setModel(order).getJsonString1();
                                    List<Order> orders = new ArrayList<Order>();
                                    orders.add(order);
                                    /**插入order到订阅列表*/
                                    OrderListManager.getInstance(context).insert2(orders, false);
                                    new GetCurLineIdTask(context, false).start();

                                    titles = context.getString(resource);
                                    String mO = context.getString(R.string.custom_service_change_price_from) +
                                            FormatUtil.onFormatPriceRoundingCeil(changeOrderPrice.old_total) + PriceUnitUtil.getPriceUnit(context, order.price_detail != null ? order.price_detail.getCurrency_id() : 0);
                                    String mT = context.getString(R.string.adjusted_to) + FormatUtil.onFormatPriceRoundingCeil(changeOrderPrice.new_total) + PriceUnitUtil.getPriceUnit(context, order.price_detail != null ? order.price_detail.getCurrency_id() : 0);
                                    String time = TimeUtil.changeTimeFormat(order.appoint_time, "MM-dd") + " " + TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm");
                                    String qidian = context.getString(R.string.from) + order.getStartAddress();
                                    String mudi = context.getString(R.string.till) + order.getEndAddress();
                                    String kanxun = context.getString(R.string.please_care_view);
                                    String guarenPhone = context.getString(R.string.detail_phone_custom_server1);

                                    String memo = titles + mO + mT + "！" + guarenPhone
                                            + time + qidian + mudi + kanxun;
                                    OrderMessageUtils.insertMsg(context, msg, context.getString(R.string.order_baseprice_change), memo);

                                    if (is_dialog) {
                                        OrderUpdateDialog orderUpdateDialog = new OrderUpdateDialog(BaseApplication.getmInstance().getBaseAppContext());
                                        orderUpdateDialog.setOrder(order);
                                        String tv_price_update = context.getString(R.string.tv_price_update);
                                        orderUpdateDialog.setTvPriceUpdate(String.format(tv_price_update, FormatUtil.onFormatPriceRoundingCeil(changeOrderPrice.old_total),
                                                PriceUnitUtil.getPriceUnit(context, order.price_detail != null ? order.price_detail.getCurrency_id() : 0),
                                                FormatUtil.onFormatPriceRoundingCeil(changeOrderPrice.new_total),
                                                PriceUnitUtil.getPriceUnit(context, order.price_detail != null ? order.price_detail.getCurrency_id() : 0)));
                                        if (!StringUtils.isEmpty(order.getOrder_message())) {
                                            new SharedPreferenceUtil(context).upDateOrderRemarkState(order.order_id, true);
                                        }
                                        if (isRunningAct(BaseApplication.getmInstance().getBaseAppContext()) && !orderUpdateDialog.isShowing())
                                            orderUpdateDialog.show();
                                        orderUpdateDialog.setToOrderListListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // This path opens the details screen directly with
                                                // the order it already fetched, instead of fetching
                                                // again as the local-path button does.
                                                if (order.calc_type == 3 && order.order_status <= Order.STATUS_ONCAR) {
                                                    if (SharedPreUtil.getIntValue(BaseApplication.getmInstance().getBaseAppContext(),
                                                            "driver_type", 0) != CommonValue.FASTBUS_DRIVER_TYPE) {
                                                        BaseApplication.getmInstance().getBaseAppContext().startActivity(new Intent(BaseApplication.getmInstance().getBaseAppContext(),
                                                                OrderHomePageActivity.class));
                                                    }
                                                } else {
                                                    BaseApplication.getmInstance().put("key_order_deails", order);
                                                    BaseApplication.getmInstance().getBaseAppContext().startActivity(new Intent(BaseApplication.getmInstance().getBaseAppContext(),
                                                            OrderDeailsActivity.class));
                                                }
                                            }
                                        });
                                        // Here the new total is followed by the fixed
                                        // tv_price_unit string, not by the currency unit from
                                        // price_detail used elsewhere in this method.
                                        BaiduTTSUtil.play(context, context.getString(R.string.app_sign) + context.getString(R.string.remind_you_have_an_order) +
                                                FormatUtil.onFormatPriceRoundingCeil(changeOrderPrice.old_total) + PriceUnitUtil.getPriceUnit(context,
                                                order.price_detail != null ? order.price_detail.getCurrency_id() : 0) +
                                                context.getString(R.string.price_change) +
                                                FormatUtil.onFormatPriceRoundingCeil(changeOrderPrice.new_total) +
                                                context.getString(R.string.tv_price_unit) +
                                                context.getString(R.string.detail_phone_custom_server));
                                    }

                                    /**刷新列表*/
                                    context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(int errno, String what, Object arg) {
                        new GetCurLineIdTask(context, false).start();
                    }
                }).start();
            }
        }

        // Runs on every path, including a failed parse, so the local path refreshes twice.
        context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
    }

    /**
     * 修改预估价格
     *
     * @param context
     * @param msg
     * @param is_dialog
     */
    public static void changeOtherPrice(Context context, Msg msg, boolean is_dialog) {
        String data = msg.data;
        if (TextUtils.isEmpty(data))
            return;
        // Drops an empty payload and reuses the order_baseprice_change title for estimated-price
        // changes as well.
        changgeOtherPriceAction(msg, context, data, R.string.order_baseprice_change, is_dialog);
    }

    /**
     * 修改价格，订单不存在时先拉取订单并加入订单列表
     *
     * @param msg
     * @param context
     * @param msgServer
     * @param resource
     * @param is_dialog
     */
    public static void changgePriceAction(Msg msg, Context context, String msgServer, int resource, boolean is_dialog) {
        // Parses the full price change. A null parse or an empty order_id skips straight to the
        // final broadcast.
        OrderPriceChanged orderPriceChanged = new JsonBuild().getData(OrderPriceChanged.class,msgServer);
        if (orderPriceChanged != null && !TextUtils.isEmpty(orderPriceChanged.order_id)) {
            Order order = OrderUtil.getOrderById(OrderListManager.getInstance(context).getOrdersT(), orderPriceChanged.order_id);
            if (order != null) {
                // A pushed price_detail replaces the order's whole price-detail object. Without
                // one, the order is not re-saved, and only the message and dialog are produced.
                if (orderPriceChanged.price_detail != null) {
                    order.price_detail = orderPriceChanged.price_detail;
                    order.jsonData = null;
                    order.jsonData = new JsonBuild().setModel(order).getJsonString1();
                    OrderListManager.getInstance(context).updapteOrder(order);
                }

                titles = context.getString(resource);
                String time = TimeUtil.changeTimeFormat(order.appoint_time, "MM-dd") + " " + TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm");
                String qidian = context.getString(R.string.from) + order.getStartAddress();
                String mudi = context.getString(R.string.till) + order.getEndAddress();
                String kanxun = context.getString(R.string.please_care_view);

                // This memo carries no amounts. It holds just the title, a full-width colon, the
                // appointment date and time, the start, the end and the reminder.
                String memo = titles + "：" + time + qidian + mudi + kanxun;
                OrderMessageUtils.insertMsg(context, msg, context.getString(R.string.order_baseprice_change), memo);
                if (is_dialog) {
                    final MyAlertDailog dialog = new MyAlertDailog(BaseApplication.getmInstance().getBaseAppContext());
                    String qidian1 = context.getString(R.string.start_and_end_address, order.getStartAddress(), order.getEndAddress());
                    dialog.setTitle(titles);
                    dialog.setContent1(qidian1);
                    dialog.setSingle(context.getString(R.string.order_awarder_know));
                    dialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
                        @Override
                        public void onClickSingle() {
                            dialog.dismiss();
                        }
                    });
                    if (isRunningAct(BaseApplication.getmInstance().getBaseAppContext()) && !dialog.isShowing())
                        dialog.show();
                    // The speech reads the title, a comma, and then the start-and-end address line
                    // shown in the dialog.
                    BaiduTTSUtil.play(context, titles + "," + qidian1);
                }
            } else {
                // The fetched order is inserted first. When the push carries a price_detail, the
                // order is updated a second time with it, so the list ends up holding the pushed
                // price detail.
                new DriverOrderInfoTask(context, orderPriceChanged.order_id, new BaseBBXTask.Back() {

                    @Override
                    public void success(Object arg) {
                        if (arg != null && arg instanceof DriverOrderInfo) {
                            DriverOrderInfo orderInfo = (DriverOrderInfo) arg;
                            if (null != orderInfo) {
                                Order order = orderInfo.info;
                                if (null != order && order != null) {
                                    order.jsonData = null;
                                    order.jsonData = new JsonBuild().setModel(order).getJsonString1();
                                    List<Order> orders = new ArrayList<Order>();
                                    orders.add(order);
                                    /**插入order到订阅列表*/
                                    OrderListManager.getInstance(context).insert2(orders, false);
                                    new GetCurLineIdTask(context, false).start();

                                    if (orderPriceChanged.price_detail != null) {
                                        order.price_detail = orderPriceChanged.price_detail;
                                        order.jsonData = null;
                                        order.jsonData = new JsonBuild().setModel(order).getJsonString1();
                                        OrderListManager.getInstance(context).updapteOrder(order);
                                    }
                                    titles = context.getString(resource);
                                    String time = TimeUtil.changeTimeFormat(order.appoint_time, "MM-dd") + " " + TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm");
                                    String qidian = context.getString(R.string.from) + order.getStartAddress();
                                    String mudi = context.getString(R.string.till) + order.getEndAddress();
                                    String kanxun = context.getString(R.string.please_care_view);

                                    String memo = titles + "：" + time + qidian + mudi + kanxun;
                                    OrderMessageUtils.insertMsg(context, msg, context.getString(R.string.order_baseprice_change), memo);
                                    if (is_dialog) {
                                        final MyAlertDailog dialog = new MyAlertDailog(BaseApplication.getmInstance().getBaseAppContext());
                                        String qidian1 = context.getString(R.string.start_and_end_address, order.getStartAddress(), order.getEndAddress());
                                        dialog.setTitle(titles);
                                        dialog.setContent1(qidian1);
                                        dialog.setSingle(context.getString(R.string.order_awarder_know));
                                        if (isRunningAct(BaseApplication.getmInstance().getBaseAppContext()) && !dialog.isShowing())
                                            dialog.show();
                                        dialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
                                            @Override
                                            public void onClickSingle() {
                                                dialog.dismiss();
                                            }
                                        });
                                        BaiduTTSUtil.play(context, titles + "," + qidian1);
                                    }
                                }
                            }
                        }
                    }

                    // A failed fetch is ignored; only the final broadcast follows.
                    @Override
                    public void fail(int errno, String what, Object arg) {
                    }
                }).start();
            }
        }
        // Runs after every path, including a failed parse or a fetch still in progress.
        context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
    }

    /**
     * 修改价格
     *
     * @param context
     * @param msg
     * @param is_dialog
     */
    public static void changePrice(Context context, Msg msg, boolean is_dialog) {
        String data = msg.data;
        if (TextUtils.isEmpty(data))
            return;
        // Drops an empty payload and uses the order_price_change title, unlike the two other price
        // entries.
        changgePriceAction(msg, context, data, R.string.order_price_change, is_dialog);
    }

    /**
     * 修改订单
     *
     * @param msg
     * @param context
     * @param msgServer
     * @param resource
     * @param is_dialog
     */
    public static void changeOrderAction(Msg msg, Context context, String msgServer, int resource, boolean is_dialog) {
        // Unlike the price handlers, this one skips the local lookup. Every push with an order_id
        // refetches the order, so the changed details shown come from the server copy.
        ChangeOrder changeOrder = new JsonBuild().getData(ChangeOrder.class,msgServer);
        if (changeOrder != null && !TextUtils.isEmpty(changeOrder.order_id)) {
            new DriverOrderInfoTask(context, changeOrder.order_id, new BaseBBXTask.Back() {

                @Override
                public void success(Object arg) {
                    if (arg != null && arg instanceof DriverOrderInfo) {
                        DriverOrderInfo orderInfo = (DriverOrderInfo) arg;
                        if (null != orderInfo) {
                            Order order = orderInfo.info;
                            if (null != order && order != null) {
                                order.jsonData = null;
                                order.jsonData = new JsonBuild().setModel(order).getJsonString1();
                                List<Order> orders = new ArrayList<Order>();
                                orders.add(order);
                                /**插入order到订阅列表*/
                                OrderListManager.getInstance(context).insert2(orders, false);
                                new GetCurLineIdTask(context, false).start();
                                titles = context.getString(resource);
                                // The first part of the memo joins the title, the change text, the
                                // appointment date and time, the type label from OrderUtil.getType
                                // and the count from OrderUtil.getCount. The parts are separated
                                // by full-width commas.
                                String mO = titles + context.getString(R.string.custom_service_change_order_content) +
                                        TimeUtil.changeTimeFormat(order.appoint_time, "MM-dd") + " " + TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm") + "，" +
                                        context.getString(OrderUtil.getType(order)) + "/" + OrderUtil.getCount(context, order) + "，"; // 修改订单为
                                String qidian = context.getString(R.string.from) + order.getStartAddress();
                                String mudi = context.getString(R.string.till) + order.getEndAddress();
                                String wenxin = context.getString(R.string.please_care_view);


                                String memo = mO + qidian + mudi + wenxin;
                                OrderMessageUtils.insertMsg(context, msg, context.getString(R.string.customer_service_change_order_notice), memo);

                                if (is_dialog) {
                                    OrderUpdateDialog orderUpdateDialog = new OrderUpdateDialog(BaseApplication.getmInstance().getBaseAppContext());
                                    orderUpdateDialog.setOrder(order);
                                    if (!StringUtils.isEmpty(order.getOrder_message())) {
                                        new SharedPreferenceUtil(context).upDateOrderRemarkState(order.order_id, true);
                                    }
                                    if (isRunningAct(BaseApplication.getmInstance().getBaseAppContext()) && !orderUpdateDialog.isShowing())
                                        orderUpdateDialog.show();
                                    // Same list-button behaviour as the base-price handler: it
                                    // closes the running take-order screen and opens the home page
                                    // for non-fastbus drivers.
                                    orderUpdateDialog.setToOrderListListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if(SystemUtil.isActRunning(BaseApplication.getmInstance().getBaseAppContext(), InCityTakeOrderActivity.class.getName())) {
                                                AppAcitvityManager.finishActivity(InCityTakeOrderActivity.class);
                                            }
                                            if (SharedPreUtil.getIntValue(BaseApplication.getmInstance().getBaseAppContext(),
                                                    "driver_type", 0) != CommonValue.FASTBUS_DRIVER_TYPE) {
                                                BaseApplication.getmInstance().getBaseAppContext().startActivity(new Intent(BaseApplication.getmInstance().getBaseAppContext(), OrderHomePageActivity.class));
                                            }

                                        }
                                    });
                                    BaiduTTSUtil.play(context, context.getString(R.string.app_sign)
                                            + context.getString(R.string.change_order_notice));
                                }
                                /**刷新列表*/
                                context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
                            }
                        }
                    }
                }

                @Override
                public void fail(int errno, String what, Object arg) {
                    // A failed fetch only refreshes the current line id, so no message is recorded
                    // for the change.
                    new GetCurLineIdTask(context, false).start();
                }
            }).start();
        }
    }

    /**
     * 修改订单
     *
     * @param context
     * @param msg
     * @param is_dialog
     */
    public static void changeOrder(Context context, Msg msg, boolean is_dialog) {
        String data = msg.data;
        if (TextUtils.isEmpty(data))
            return;
        // Drops an empty payload and uses the change_order title.
        changeOrderAction(msg, context, data, R.string.change_order, is_dialog);
    }

    /**
     * 订单取消/改派处理
     *
     * @param msg
     * @param context
     * @param msgServer
     * @param res
     * @param type    1、改派；2、取消；3、客服取消
     * @param is_dialog
     */
    public static void onOrderAction(Msg msg, Context context, String msgServer, int res, int type, boolean is_dialog) {
        // The payload is parsed before anything is checked, so msg_title is chosen from type even
        // when the payload is unusable. A type outside 1 to 3 keeps the previous msg_title.
        OrderCancel orderCancel = new JsonBuild().getData(OrderCancel.class,msgServer);
        switch (type) {
            case 1:
                msg_title = context.getString(R.string.custom_service_reassignment_notice);
                break;
            case 2:
                msg_title = context.getString(R.string.order_cancel_notice);
                break;
            case 3:
                msg_title = context.getString(R.string.custom_service_cancel_order_notice);
                break;

            default:
                break;
        }

        if (orderCancel != null && !TextUtils.isEmpty(orderCancel.order_id)) {
            // The lookup uses getOrders. A hit drives the message, dialog, speech and notification
            // from the stored addresses; a miss runs the same steps in the fetch callback.
            Order order = OrderUtil.getOrderById(OrderListManager.getInstance(context).getOrders(), orderCancel.order_id);
            if (order != null) {
                titles = context.getString(res);
                String addTime = "";
                // With an end address, the text reads title, time, from the start and till the
                // end. Without one, it ends after the start address with a departure phrase
                // instead.
                if (!TextUtils.isEmpty(order.getEndAddress()))
                    addTime = titles + "：" + TimeUtil.changeTimeFormat(order.appoint_time, "MM-dd") + " " + TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm")
                            + context.getString(R.string.from) + order.getStartAddress()
                            + context.getString(R.string.till) + order.getEndAddress() + "。";
                else
                    addTime = titles + "：" + TimeUtil.changeTimeFormat(order.appoint_time, "MM-dd") + " " + TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm")
                            + context.getString(R.string.from) + order.getStartAddress() + "出发。";
                OrderMessageUtils.insertMsg(context, msg, msg_title, addTime);
                if (is_dialog) {
                    // OrderCancelDialog takes the title text and the order itself for display, and
                    // is shown under the same live-Activity test as the other dialogs.
                    OrderCancelDialog orderCancelDialog = new OrderCancelDialog(BaseApplication.getmInstance().getBaseAppContext());
                    orderCancelDialog.setTvTitle(titles);
                    orderCancelDialog.setOrderData(order);
                    if (isRunningAct(BaseApplication.getmInstance().getBaseAppContext()) && !orderCancelDialog.isShowing())
                        orderCancelDialog.show();
                    // Reassignment (1) and cancellation (2 and 3) differ only in the spoken
                    // reminder and the notification text. Both insert the pushed reason into the
                    // notification.
                    switch (type) {
                        case 1:
                            BaiduTTSUtil.play(context, context.getString(R.string.app_sign) + context.getString(R.string.remind_order_reassignment));
                            // The system notification is raised only when
                            // WakeAppUtil.getTaskRunningStatus does not return 1. The dialog and
                            // speech do not depend on that status.
                            if (WakeAppUtil.getTaskRunningStatus(context) != 1) {
                                NotificationUtil.newNotification(context, context.getString(R.string.reassignment_notice),
                                        context.getString(R.string.order_reassignment_msg,
                                                order.getStartAddress(),
                                                order.getEndAddress(),
                                                orderCancel.reason));
                            }
                            break;
                        case 2:
                        case 3:
                            BaiduTTSUtil.play(context, context.getString(R.string.app_sign) + context.getString(R.string.remind_order_cancel));
                            if (WakeAppUtil.getTaskRunningStatus(context) != 1) {
                                NotificationUtil.newNotification(context, context.getString(R.string.cancel_order_notice),
                                        context.getString(R.string.cancel_order_notice_content,
                                                order.getStartAddress(),
                                                order.getEndAddress(),
                                                orderCancel.reason));
                            }
                            break;
                    }
                }
            } else {
                // The fetch branch always includes the end address. It reads msg_title when the
                // callback runs, so it sees the latest value any onOrderAction call has stored.
                new DriverOrderInfoTask(context, orderCancel.order_id, new BaseBBXTask.Back() {

                    @Override
                    public void success(Object arg) {
                        if (arg != null && arg instanceof DriverOrderInfo) {
                            DriverOrderInfo orderInfo = (DriverOrderInfo) arg;
                            if (null != orderInfo) {
                                Order order = orderInfo.info;
                                if (null != order && order != null) {
                                    titles = context.getString(res);
                                    String addTime = titles + "：" + TimeUtil.changeTimeFormat(order.appoint_time, "MM-dd") + " " + TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm")
                                            + context.getString(R.string.from) + order.getStartAddress()
                                            + context.getString(R.string.till) + order.getEndAddress() + "。";
                                    OrderMessageUtils.insertMsg(context, msg, msg_title, addTime);
                                    if (is_dialog) {
                                        OrderCancelDialog orderCancelDialog = new OrderCancelDialog(BaseApplication.getmInstance().getBaseAppContext());
                                        orderCancelDialog.setTvTitle(titles);
                                        orderCancelDialog.setOrderData(order);
                                        if (isRunningAct(BaseApplication.getmInstance().getBaseAppContext()) && !orderCancelDialog.isShowing())
                                            orderCancelDialog.show();
                                        switch (type) {
                                            case 1:
                                                BaiduTTSUtil.play(context, context.getString(R.string.app_sign) + context.getString(R.string.remind_order_reassignment));
                                                if (WakeAppUtil.getTaskRunningStatus(context) != 1) {
                                                    NotificationUtil.newNotification(context, context.getString(R.string.reassignment_notice),
                                                            context.getString(R.string.order_reassignment_msg,
                                                                    order.getStartAddress(),
                                                                    order.getEndAddress(),
                                                                    orderCancel.reason));
                                                }
                                                break;
                                            case 2:
                                            case 3:
                                                BaiduTTSUtil.play(context, context.getString(R.string.app_sign) + context.getString(R.string.remind_order_cancel));
                                                if (WakeAppUtil.getTaskRunningStatus(context) != 1) {
                                                    NotificationUtil.newNotification(context, context.getString(R.string.cancel_order_notice),
                                                            context.getString(R.string.cancel_order_notice_content,
                                                                    order.getStartAddress(),
                                                                    order.getEndAddress(),
                                                                    orderCancel.reason));
                                                }
                                                break;

                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(int errno, String what, Object arg) {
                    }
                }).start();
            }
        }
        // The delete runs for every parsed payload, right after the fetch is started on a miss.
        // The fetch callback uses only the server copy and never re-inserts the order.
        if (orderCancel != null) {
            OrderListManager.getInstance(context).delete(orderCancel.order_id);
        }
        /**更新列表*/
        context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
    }

    /**
     * 取消订单
     *
     * @param context
     * @param msg
     * @param type    0、取消；1、客服取消
     * @param is_dialog
     */
    public static void cancelOrder(Context context, Msg msg, int type, boolean is_dialog) {
        // Type 0 maps to action type 2 and type 1 to action type 3, both with the tag_order_cancel
        // title. Any other type is ignored, with no broadcast.
        String data = msg.data;
        if (TextUtils.isEmpty(data))
            return;
        if (type == 0) {
            onOrderAction(msg, context, data, R.string.tag_order_cancel, 2, is_dialog);
        } else if (type == 1) {
            onOrderAction(msg, context, data, R.string.tag_order_cancel, 3, is_dialog);
        }
    }

    /**
     * 客服改派
     *
     * @param context
     * @param msg
     * @param is_dialog
     */
    public static void changeByService(Context context, Msg msg, boolean is_dialog) {
        // Drops an empty payload and handles the rest as a reassignment, action type 1, with the
        // service reassignment title.
        String data = msg.data;
        if (TextUtils.isEmpty(data))
            return;
        onOrderAction(msg, context, data, R.string.tag_order_change_service, 1, is_dialog);
    }

    /**
     * 系统公告
     *
     * @param msg
     * @param context
     * @param msgServer
     * @param resource
     */
    public static void sysNoticeAction(Msg msg, Context context, String msgServer, int resource) {
        // On a successful parse, the notice text is stored under the sysNotice heading and spoken
        // after that heading, with no dialog. The refresh broadcast runs even when parsing fails.
        Notice sysNotice = new JsonBuild().getData(Notice.class,msgServer);
        if (sysNotice != null) {
            titles = context.getString(resource);
            OrderMessageUtils.insertMsg(context, msg, context.getString(R.string.sysNotice), sysNotice.notice);
            BaiduTTSUtil.play(context, context.getString(R.string.sysNotice) + sysNotice.notice);
        }
        context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
    }

    /**
     * 系统公告
     *
     * @param context
     * @param msg
     */
    public static void sysNotice(Context context, Msg msg) {
        // Drops an empty payload and passes the sysNotice resource as the title.
        String data = msg.data;
        if (TextUtils.isEmpty(data))
            return;
        sysNoticeAction(msg, context, data, R.string.sysNotice);
    }

    /**
     * 班线计划变更通知
     *
     * @param pContext
     * @param notifyMsg
     */
    public static void subwayPlanNotify(Context pContext, Msg notifyMsg) {
        // A null message or empty data ends here. The payload is parsed with GsonUtil rather than
        // JsonBuild, and its body field holds a second JSON document with the plan details.
        if(notifyMsg == null || TextUtils.isEmpty(notifyMsg.data)){
            return;
        }
        SubwayPlan subwayPlan = GsonUtil.getInstance().fromJson(notifyMsg.data,SubwayPlan.class);
        // An empty body stops before anything is requested or shown.
        if(TextUtils.isEmpty(subwayPlan.getBody())){
            return;
        }
        SubwayPlanDetail subwayPlanDetail = GsonUtil.getInstance().fromJson(subwayPlan.getBody(),SubwayPlanDetail.class);
        // When the DispatchOrderListTask callback, built here with an empty dispatch id, gets a
        // non-empty status-0 result, it replaces the whole mDispatchIdList with that result. Any
        // other result leaves the list as it was.
        new DispatchOrderListTask(pContext, "", new BaseBBXTask.Back() {
            @Override
            public void success(Object arg) {
                if (arg != null) {
                    BaseResponse baseResponse = (BaseResponse) arg;
                    if (baseResponse.getStatus() == 0 && baseResponse.getResult() != null
                            && ((List) baseResponse.getResult()).size() > 0) {
                        List<DispatchIdListRespone> dispatchIdListRespones = (List<DispatchIdListRespone>) baseResponse.getResult();
                        BaseApplication.getmInstance().mDispatchIdList.clear();
                        BaseApplication.getmInstance().mDispatchIdList.addAll(dispatchIdListRespones);
                    }
                }
            }
            @Override
            public void fail(int i, String s, Object o) {
            }
        });
        // Only class_line_type "4" or "5" goes on to speech and dialogs. Any other or empty value
        // returns here.
        if(TextUtils.isEmpty(subwayPlanDetail.getClass_line_type())
                || !("4".equals(subwayPlanDetail.getClass_line_type()) || "5".equals(subwayPlanDetail.getClass_line_type()))){
            return;
        }
        if(!TextUtils.isEmpty(subwayPlan.getTitle())){
            BaiduTTSUtil.play(pContext, pContext.getString(R.string.app_sign) + pContext.getString(R.string.mydailog_title) + subwayPlan.getTitle());
        }
        // Action "0" opens the plan dialog, and any other action shows the single-button
        // adjustment notice. Both end with the same refresh broadcast and RxBus event.
        if("0".equals(subwayPlan.getAction())) {//新增计划弹框
            // Built and shown on the passed context directly, without the isRunningAct check the
            // order dialogs use.
            NewOrderNotifyDialog dailogIos = new NewOrderNotifyDialog(pContext);
            dailogIos.setSubwayPlanInfo(subwayPlanDetail);
            dailogIos.show();
            dailogIos.setToOrderListListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler shadows pContext with the application-level context, so
                    // navigation does not use the context captured when the push arrived.
                    Context pContext = BaseApplication.getmInstance().getBaseAppContext();
                    // Only the close icon and the acknowledge text react; other views in the
                    // dialog do nothing here.
                    if (v.getId() == R.id.iv_cancel || v.getId() == R.id.tv_i_know) {
                        Intent intent = new Intent();
                        // driver_type 400 goes to SchedulingPlanActivity flagged as coming from a
                        // notification, and every other type goes to HomePageActivity.
                        if(SharedPreUtil.getIntValue(BaseApplication.getmInstance().getBaseAppContext(), "driver_type", 0)
                                == 400){
                            intent.setClass(pContext, SchedulingPlanActivity.class)
                                    .putExtra("intent_jump_from_notify", true);
                        }else{
                            intent.setClass(pContext, HomePageActivity.class);
                        }
                        pContext.startActivity(intent);
                        pContext.sendBroadcast(new Intent("action_notify_adapter_bbx"));
                        // After navigating, the refresh broadcast is sent, and RxBus posts code
                        // 104 with a null payload for its subscribers.
                        RxBus.getDefault().post(104, null);
                    }
                }
            });
        }else{//通知弹框
            // Shown at once on the passed context with a fixed icon, text and button colour. There
            // is no live-Activity check.
            DialogSingleBtn dialogSingleBtn = new DialogSingleBtn(pContext);
            dialogSingleBtn.setImageIcon(R.mipmap.icon_warn)
                    .setDialogContent("班线计划有调整，确认后查看")
                    .setDialogBtnColor(pContext.getResources().getColor(R.color.blue2))
                    .setDialogBtnStr("确认，并返回首页")
                    .show();
            dialogSingleBtn.setOnDialogClickListener(new DialogSingleBtn.OnDialogClickListener() {
                @Override
                public void onItemClick() {
                    Context pContext = BaseApplication.getmInstance().getBaseAppContext();
                    Intent intent = new Intent();
                    if(SharedPreUtil.getIntValue(BaseApplication.getmInstance().getBaseAppContext(), "driver_type", 0)
                            == 400){
                        intent.setClass(pContext, SchedulingPlanActivity.class)
                                .putExtra("intent_jump_from_notify", true);
                    }else{
                        // For drivers other than type 400, key_account_maas_flight_access equal to
                        // "1" leads to HomePageActivity, and anything else to
                        // SchedulingPlanActivity with the notification flag.
                        if("1".equals(BaseApplication.getmInstance().get("key_account_maas_flight_access"))){
                            intent.setClass(pContext, HomePageActivity.class);
                        }else{
                            intent.setClass(pContext, SchedulingPlanActivity.class)
                                    .putExtra("intent_jump_from_notify", true);
                        }
                    }
                    pContext.startActivity(intent);
                    pContext.sendBroadcast(new Intent("action_notify_adapter_bbx"));
                    RxBus.getDefault().post(104, null);
                }
            });
        }

    }

    /**
     * 取出推送消息中的数据部分
     *
     * @param msg
     * @return
     */
    public static String getGmsg(Object msg) {
        // Accepts only a JSONObject. A null or other type, a missing GMsg.msg_data key or a
        // JSONException all give an empty string, which every caller here treats as no payload.
        try {
            if (msg == null || !(msg instanceof JSONObject))
                return "";
            JSONObject jsonObject = (JSONObject) msg;
            // getString returns the value as text even when it is a nested object, which lets
            // callers hand it straight to JsonBuild.
            if (jsonObject.has(GMsg.msg_data))
                return jsonObject.getString(GMsg.msg_data).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Requires a non-empty orders list. All orders are inserted, but only the first drives the
     * rank broadcast, the dialog, the speech and the police check.
     */
    private static void handleDispatchedOrders(final NotifyDispatch dispatch, final Context context, final List<Order> orders,
                                               boolean show_dialog, String body, final boolean isMaasFlight) {

        // Reads the DriverDetail stored under key_info and the dispatch id stored under
        // key_takeorder_dispatch_id. Either may be absent, and both null cases are tested below.
        final DriverDetail driverInfo = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        final String orderType = (String) BaseApplication.getmInstance().get("key_takeorder_dispatch_id");

        /**存入订阅列表*/
        OrderListManager.getInstance(context).insert2(orders, false);

        // A first order of any type other than 3 clears mNewOrders and broadcasts
        // action_is_show_rank_gone. A batch whose first order has type 3 leaves both alone.
        if (orders.get(0).getOrder_type() != 3) {
            if (null != BaseApplication.getmInstance().mNewOrders) {
                BaseApplication.getmInstance().mNewOrders.clear();
            }

            context.sendBroadcast(new Intent("action_is_show_rank_gone"));
        }

        // A dispatch id that differs from the stored one, or no stored id, gets the full alert. A
        // matching id only gets the designate-mode speech in the else branch.
        if (TextUtils.isEmpty(orderType) || !orderType.equals(dispatch.dispatched_id)) {
            // order_type 8 forces the dialog, speech and notification even when the caller passed
            // show_dialog as false.
            if (show_dialog || orders.get(0).order_type == 8) {
                // 设置alertDialog
                final NewOrderNotifyDialog dailogIos = new NewOrderNotifyDialog(BaseApplication.getmInstance().getBaseAppContext());
                // A missing app_channel is passed as an empty string rather than null.
                dailogIos.setAppChannel(TextUtils.isEmpty(dispatch.app_channel) ? "" : dispatch.app_channel);
                dailogIos.setOrder(orders.get(0));
                dailogIos.setToOrderListListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // On a non-Maas dispatch, designate-mode drivers open
                        // MySubstituteDrivingActivity with the first order, unless it is already
                        // running. Other drivers close any running take-order and submit screens,
                        // then go to the order home page, or to lookFastBusOrderJump for fastbus
                        // drivers and Maas flights.
                        if (DriverInfoUtil.isDesignateDriverMode((DriverDetail) BaseApplication.getmInstance().get("key_info")) && !isMaasFlight) {
                            if (!SystemUtil.isActRunning(BaseApplication.getmInstance().getBaseAppContext(), MySubstituteDrivingActivity.class.getName())) {
                                BaseApplication.getmInstance().setSubtituteOrder(orders.get(0));
                                BaseApplication.getmInstance().getBaseAppContext().startActivity(new Intent(BaseApplication.getmInstance().getBaseAppContext(), MySubstituteDrivingActivity.class));
                            }
                        } else {
                            if(SystemUtil.isActRunning(BaseApplication.getmInstance().getBaseAppContext(), InCityTakeOrderActivity.class.getName())) {
                                AppAcitvityManager.finishActivity(InCityTakeOrderActivity.class);
                            }
                            if(SystemUtil.isActRunning(BaseApplication.getmInstance().getBaseAppContext(), SubmitOrderActivity.class.getName())) {
                                AppAcitvityManager.finishActivity(SubmitOrderActivity.class);
                            }
                            if (SharedPreUtil.getIntValue(BaseApplication.getmInstance().getBaseAppContext(),
                                    "driver_type", 0) != CommonValue.FASTBUS_DRIVER_TYPE && !isMaasFlight) {
                                BaseApplication.getmInstance().getBaseAppContext().startActivity(new Intent(BaseApplication.getmInstance().getBaseAppContext(), OrderHomePageActivity.class));
                            } else {
                                lookFastBusOrderJump(context, orders.get(0).dispatched_id);
                            }
                        }
                    }
                });

                if (isRunningAct(BaseApplication.getmInstance().getBaseAppContext()))
                    dailogIos.show();

                // order_origin 999 speaks the raw body text instead of a fixed prompt, and skips
                // the designate-mode rule.
                if (orders.get(0).getOrder_origin() == 999) {
                    BaiduTTSUtil.play(context, body);
                } else {
                    if (driverInfo != null && DriverInfoUtil.isDesignateDriverMode(driverInfo) && !isMaasFlight) {
                        // If isqd is true, one short prompt is spoken; otherwise the
                        // designate-mode prompt is repeated three times. isqd is reset to false
                        // either way, so only the first alert after it is set uses the short form.
                        if (BaseApplication.getmInstance().isqd) {
                            BaiduTTSUtil.play(context, context.getString(R.string.app_sign) + context.getString(R.string.remind_you_have_new_order));
                        } else {
                            BaiduTTSUtil.playTimes(context, context.getString(R.string.remind_you_have_driver_new_order), 3);
                        }
                        BaseApplication.getmInstance().isqd = false;
                    } else {
                        BaiduTTSUtil.play(context, context.getString(R.string.app_sign) + context.getString(R.string.remind_you_have_new_order));
                    }
                }
                // 判断是否需要播报交警提示
                setNeedBroadcastPolice(orders.get(0).getOrder_type());
                // The system notification uses the push body as its text and appears only when the
                // task running status is not 1.
                if (WakeAppUtil.getTaskRunningStatus(context) != 1) {
                    NotificationUtil.newNotification(context, context.getString(R.string.new_order_notice), body);
                }
            }
        } else {
            // Same speech rule as above, but with no dialog, no police flag and no notification.
            if (driverInfo != null && DriverInfoUtil.isDesignateDriverMode(driverInfo) && !isMaasFlight) {
                if (BaseApplication.getmInstance().isqd) {
                    BaiduTTSUtil.play(context, context.getString(R.string.app_sign) + context.getString(R.string.remind_you_have_new_order));
                } else {
                    BaiduTTSUtil.playTimes(context, context.getString(R.string.remind_you_have_driver_new_order), 3);
                }
                BaseApplication.getmInstance().isqd = false;
            }
        }

    }

    /**
     * Shows the passenger push dialog with the given status. Its button opens
     * StationListDetailActivity with the pushed dispatch and flight ids. The dialog is built on
     * the passed context but shown only when isRunningAct accepts BaseApplication's context.
     */
    public static void fastBusOrderDialog(final Context pContext, final PassengerPushBean passengers, int status) {
        // 设置alertDialog
        NewOrderNotifyDialog dailogIos = new NewOrderNotifyDialog(pContext);
        dailogIos.setPassengerData(passengers,status);
        dailogIos.setToOrderListListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(pContext, StationListDetailActivity.class);
                intent.putExtra("dispatched_id_key", passengers.getDispatched_id());
                intent.putExtra("flight_id_key", passengers.getFlights_id());
                pContext.startActivity(intent);
            }
        });


        if (isRunningAct(BaseApplication.getmInstance().getBaseAppContext())){
            dailogIos.show();
        }
    }
}
