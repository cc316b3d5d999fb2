/*
 * Builds the order-flow dialogs and starts the network requests behind them, then mirrors each
 * server result into the local order store through OrderListManager. It speaks and toasts the
 * outcome and broadcasts intents such as action_notify_adapter_bbx or
 * action_notify_adapter_bbx_fail so list screens refresh. Boarding goes through oncar, which picks
 * one of several request chains by order type and calc_type and, for some orders, stores a zeroed
 * MeteredFee and starts FareMeterUtil. Reassignment, offline payment, line selection with
 * stand-by, arrears recharge and the off-car start-price lookup each pair a dialog with a task
 * callback. Several paths cast the context to Activity.
 */
package com.dranevo.taxi.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.navi.model.NaviLatLng;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.comm.returns.Area;
import com.dranevo.api.sdk.model.comm.returns.DriverLineInfo;
import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.AccountLeftPortBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.port.MeteredFee;
import com.dranevo.api.sdk.model.driver.port.UserCacheSetBuild;
import com.dranevo.api.sdk.model.driver.returns.OnCarResponse;
import com.dranevo.api.sdk.model.driver.returns.UserCache;
import com.dranevo.api.sdk.model.driver_account.GetMeteredBuild;
import com.dranevo.api.sdk.model.share.BaseModelRespBean;
import com.dranevo.api.sdk.model.share.CancelOrderBean;
import com.dranevo.api.sdk.model.share.GetAvailabeCarTypeBean;
import com.dranevo.api.sdk.model.share.GetAvailabeCarTypeRespBean;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.util.LoadingDialog;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.HavedGotOrderActivity;
import com.dranevo.taxi.activity.MineAddCardFailActivity;
import com.dranevo.taxi.activity.ModifyPwdActivity;
import com.dranevo.taxi.activity.OffCarPayMoneyActivity;
import com.dranevo.taxi.activity.RechargeActivity;
import com.dranevo.taxi.adapter.LinesAdapter2;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.manager.AppAcitvityManager;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitClient;
import com.dranevo.taxi.net.task.BankAccountLeftTask;
import com.dranevo.taxi.net.task.BankAddCardTask;
import com.dranevo.taxi.net.task.BankInfoTak;
import com.dranevo.taxi.net.task.ChangeOrderTask;
import com.dranevo.taxi.net.task.GetAvailabeCarTypeTask;
import com.dranevo.taxi.net.task.GetDriverInfoTask;
import com.dranevo.taxi.net.task.GetMeteredFeeTask;
import com.dranevo.taxi.net.task.OnCarTask;
import com.dranevo.taxi.net.task.SubmitStandByTask;
import com.dranevo.taxi.net.task.UserCacheSetTask;
import com.dranevo.taxi.view.dialog.CarSeatEditDialog;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.pelrovik.taxi.utils.RouterSearchUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 订单操作相关的弹窗及请求工具类
 */

public class OrderOperateUtil implements CommValues {
    /**
     * Single shared password warning dialog, created on the first createEasyPwdDialog call and
     * reused afterwards, so repeated calls never put a second copy on screen.
     */
    public static MyAlertDailog mPwdDialog;

    /**
     * 鉴权返回弹窗
     *
     * @param context
     */
    public static MyAlertDailog createAuthenticationReturnDialog(final Context context) {
        // Returns the dialog without showing it, so the caller decides when to show it. The
        // confirm button closes the dialog and finishes the host, so context must be an Activity
        // or the cast throws ClassCastException.
        final MyAlertDailog dialog = new MyAlertDailog(context);
        dialog.setTitle(context.getString(R.string.dialog_warm_reminder_title));
        dialog.setContent1(context.getString(R.string.fail_certification_back_to_retry));

        dialog.setLeftButtonText(context.getString(R.string.cancel));
        dialog.setLeftButtonColor(R.color.dialog_cancel_color);
        dialog.setRightButtonText(context.getString(R.string.check_back));

        dialog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {
            @Override
            public void onClickLeft() {
                dialog.dismiss();
            }
        });

        dialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
            @Override
            public void onClickRight() {
                dialog.dismiss();
                ((Activity) context).finish();
            }
        });

        return dialog;
    }


    public static void createEasyPwdDialog(Activity activity) {
        // Only the first call builds and styles the dialog with the activity passed then; later
        // calls reuse it and only replace the click listener below.
        if (mPwdDialog == null) {
            mPwdDialog = new MyAlertDailog(activity);
            mPwdDialog.setTitle(activity.getString(R.string.dialog_warm_reminder_title));
            mPwdDialog.setContent1(activity.getString(R.string.pwd_too_simple_txt2));
            mPwdDialog.setSingle(activity.getString(R.string.to_modification));
            mPwdDialog.setSingleBtnColor(R.color.pub_main_color);
        }
        // Re-registered on every call so the click starts ModifyPwdActivity from the activity of
        // the latest call, with request code 105 for that activity's onActivityResult.
        mPwdDialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {

            @Override
            public void onClickSingle() {
                mPwdDialog.dismiss();
                activity.startActivityForResult(new Intent(activity, ModifyPwdActivity.class), 105);
            }
        });
        // Keeps a repeated call from re-showing a dialog that is already on screen.
        if (!mPwdDialog.isShowing()) {
            mPwdDialog.show();
        }
    }

    /**
     * Asks the driver to confirm a bank card before binding it. cardno is only displayed, while
     * cardNumber and bank_id are what BankAddCardTask sends. needFinishFailVcty decides whether an
     * already open MineAddCardFailActivity is closed before a new one opens on failure.
     */
    public static void createCheckDialog(final Context context, final String name, final String card,
                                         final String bank_id, final String cardno, final String cardNumber, boolean needFinishFailVcty) {
        final boolean finishAddCardFail = needFinishFailVcty;
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_cardok_layout, null);
        TextView btnCancle = (TextView) view.findViewById(R.id.btnCancle);
        TextView btnOK = (TextView) view.findViewById(R.id.btnOK);
        TextView tv_name = (TextView) view.findViewById(R.id.name);
        TextView tv_card = (TextView) view.findViewById(R.id.card);
        TextView tv_cardno = (TextView) view.findViewById(R.id.cardno);

        tv_name.setText(name);
        tv_card.setText(card);
        tv_cardno.setText(cardno);

        final Dialog dialog = new Dialog(context, com.pelrovik.taxi.R.style.dialog);
        dialog.setContentView(view);
        // Back and outside touches cannot close the dialog, so it ends only through one of its two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancel is reported the same way as a -1 failure of the bind request, through the
                // action_mine_AddCard_fail broadcast.
                context.sendBroadcast(new Intent("action_mine_AddCard_fail"));

            }
        });

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                BankAddCardTask task = new BankAddCardTask(context, name, bank_id, cardNumber, new BaseBBXTask.Back() {

                    @Override
                    public void success(Object d) {
                        // On success any failure screen left from an earlier attempt is closed and
                        // the card info is reloaded through BankInfoTak.
                        AppAcitvityManager.finishActivity(MineAddCardFailActivity.class);
                        new BankInfoTak(context, false, 2).start();
                    }

                    @Override
                    public void fail(int errCode, String msg, Object d) {
                        // Failures split three ways: -1 broadcasts and announces the message in
                        // place, 0 does nothing, and any other code opens MineAddCardFailActivity
                        // with the message under MSG and finishes the caller, which must be an
                        // Activity for the cast.
                        if (errCode == -1) {
                            context.sendBroadcast(new Intent("action_mine_AddCard_fail"));
                            ToastUtil.showToast(context, msg);
                            BaiduTTSUtil.play(context, msg);
                        } else if (errCode != 0) {
                            if (finishAddCardFail) {
                                AppAcitvityManager.finishActivity(MineAddCardFailActivity.class);
                            }
                            Intent intent2 = new Intent(context, MineAddCardFailActivity.class);
                            intent2.putExtra("MSG", msg);
                            context.startActivity(intent2);
                            ((Activity) context).finish();
                        }
                    }
                });
                task.start();
            }
        });

        // The dialog is shown only while OrderNotifyUtils.isRunningAct accepts the context, but
        // the spoken prompt below plays either way.
        if (OrderNotifyUtils.isRunningAct(context)) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

        BaiduTTSUtil.play(context, context.getString(R.string.check_bank_card_msg));
    }


    /**
     * Uses the current Baidu location from BaseSDK and the address of the last Baidu fix cached in
     * BaseApplication.
     */
    public static void oncar(final Context context, final Order order, int guideType) {
        oncar(context, order, BaseSDK.getLocationBD(context), BaseApplication.getmInstance().getNowBDLocation().getAddress());
    }


    /**
     * Starts a route search from the driver's current Baidu location to a target that depends on
     * the order status. Both ends pass through toNaviLatLng before reaching RouterSearchUtils,
     * together with the order id and status.
     */
    private static void startRouteSearch(Context context,Order order) {
        com.amap.api.maps.model.LatLng startLatLng = new com.amap.api.maps.model.LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(),
                BaseApplication.getmInstance().getNowBDLocation().getLongitude());
        NaviLatLng naviLatLng = toNaviLatLng(startLatLng.latitude, startLatLng.longitude);
        NaviLatLng naviLatLng1;
        // A status below STATUS_ONCAR means the passenger is still to be picked up, so the start
        // location is the target; from boarding on it is the end location. The coordinate strings
        // are parsed with Double.valueOf, which throws on non-numeric text.
        if (order.getOrder_status()<Order.STATUS_ONCAR){
            naviLatLng1 = toNaviLatLng(Double.valueOf(order.getLocations().getStart().location.getLatX()), Double.valueOf(order.getLocations().getStart().location.getLngX()));
        }else {
            naviLatLng1 = toNaviLatLng(Double.valueOf(order.getLocations().getEnd().location.getLatX()), Double.valueOf(order.getLocations().getEnd().location.getLngX()));
        }
        RouterSearchUtils.getInstance().getRouteSearch(context, naviLatLng.getLatitude(), naviLatLng.getLongitude(),
                naviLatLng1.getLatitude(), naviLatLng1.getLongitude(),order.getOrder_id(),order.getOrder_status());
    }

    /**
     * Runs a point through Baidu's CoordinateConverter with BD09LL named as the source type and
     * repacks the result as an AMap NaviLatLng for the route search.
     */
    private static NaviLatLng toNaviLatLng(double lat,double lon){
        CoordinateConverter converter = new CoordinateConverter()
                .from(CoordinateConverter.CoordType.BD09LL);
        converter.coord(new LatLng(lat, lon));
        LatLng convert = converter.convert();
        return new NaviLatLng(convert.latitude, convert.longitude);

    }

    /**
     * Reports boarding with the given location and address, then updates the local order,
     * announces the result and starts a route search; some orders also get a fare meter. Every
     * request failure speaks and toasts the message and broadcasts action_notify_adapter_bbx_fail.
     */
    public static void oncar(final Context context, final Order order, GpsInfo gps, String address) {
        // && binds tighter than ||, so this reads (type not 3 and not 8) or calc_type not 1. Only
        // type 3 or 8 orders with calc_type 1 reach the else branch: type 3 with calc_type 2 takes
        // this branch, type 8 with calc_type 1 does not.
        if (order.getOrder_type() != 3 && order.getOrder_type() != 8 ||
                order.calc_type != 1) {


            OnCarTask task = new OnCarTask(context, new BaseBBXTask.Back() {
                @Override
                public void success(Object d) {
                    // The server's spoken message is optional; getOnCarTtsMsg returns an empty
                    // string when it is missing, which skips playback.
                    if (!TextUtils.isEmpty(getOnCarTtsMsg(d))) {
                        BaiduTTSUtil.play(context, getOnCarTtsMsg(d));
                    }
                    showStatus(context, order);
                    OrderListManager.getInstance(context).onCar(order.order_id);
                    context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
                    // Read back after the local onCar update so the route search works from the
                    // stored copy rather than the passed-in object.
                    Order order1 = OrderListManager.getInstance(context).getOrder(order.order_id);
                    startRouteSearch(context,order1);
                    // In this branch only type 1 orders with business_type 1 or 2 get a fare
                    // meter. The on-car time comes from the response, or from the device clock
                    // when the response has none.
                    if (order.getOrder_type() == 1) {
                        if (order.business_type == 1 || order.business_type == 2) {
                            String date = getOnCarTime(d);
                            Order order2 = OrderListManager.getInstance(context).getOrder(order.order_id);
                            // The stored order gets the on-car time and STATUS_ONCAR, and its
                            // jsonData is rebuilt from the updated fields before it is saved.
                            order2.oncar_time = date;
                            order2.order_status = Order.STATUS_ONCAR;
                            order2.jsonData = null;
                            order2.jsonData = new JsonBuild().setModel(order2).getJsonString1();
                            OrderListManager.getInstance(context).updapteOrder(order2);
                            // A fresh MeteredFee copies the order's identifiers and pricing keys
                            // and starts every running total at zero with wait_times 1. Its
                            // start_time is the on-car time converted by TimeUtil.getStringToDate.
                            MeteredFee meterFee = new MeteredFee();
                            meterFee.order_status = order.getOrder_status();
                            meterFee.order_type = order.getOrder_type();
                            meterFee.calc_type = order.calc_type;
                            meterFee.line_id = order.line_id;
                            meterFee.order_id = order.order_id;
                            if (order.price_detail != null) {
                                meterFee.base_discount = order.price_detail.base_discount;
                            }
                            meterFee.business_type = order.business_type;
                            meterFee.appoint_time = order.appoint_time;
                            if (order.price_detail != null) {
                                meterFee.price_id = order.price_detail.price_id;
                            }
                            meterFee.car_class_id = order.car_class_id;
                            // The location is fetched again from the application context rather
                            // than taken from the gps argument, so the meter starts from the
                            // position at response time.
                            GpsInfo gps = BaseSDK.getLocationBD(BaseApplication.getmInstance().getBaseAppContext());
                            meterFee.start_time = "" + TimeUtil.getStringToDate(date);
                            meterFee.location = gps;
                            meterFee.combo_price = "0";
                            meterFee.miles = 0;
                            meterFee.mile_price = "0";
                            meterFee.minutes = "0";
                            meterFee.time_price = "0";
                            meterFee.total_price = "0";
                            meterFee.wait_times = 1;


                            meterFee.jsonData = null;
                            meterFee.jsonData = new JsonBuild().setModel(meterFee).getJsonString1();
                            // The meter record is kept in memory under key_faremeter and also
                            // inserted into the order database before FareMeterUtil starts
                            // metering this order.
                            BaseApplication.getmInstance().put("key_faremeter", meterFee);
                            OrderListManager.getInstance(context).insert(meterFee);

                            FareMeterUtil.fareMeter(order.order_id);
                        }
                    }
                }

                @Override
                public void fail(int errCode, String msg, Object d) {
                    BaiduTTSUtil.play(context, msg);
                    ToastUtil.showToast(context, msg);
                    context.sendBroadcast(new Intent("action_notify_adapter_bbx_fail"));
                }
            }, order.line_id, order.order_id, order.uid, gps, address);
            task.start();
        } else {

            // getPos returns 1 only when no other type 3 or 8 order with calc_type 1 is already on
            // board with calc_typeFlag set. Only then is this order written to the user cache and
            // metered.
            if (getPos(context) == 1) {
                UserCache cache = new UserCache();
                cache.order_id = order.order_id;
                UserCacheSetBuild build = new UserCacheSetBuild(context);
                build.data = cache;
                // The cache write must succeed before the on-car request is sent. If it fails,
                // boarding is not reported and the list is told to show a failure.
                new UserCacheSetTask(context, build, new BaseBBXTask.Back() {
                    @Override
                    public void success(Object d) {
                        OnCarTask task = new OnCarTask(context, new BaseBBXTask.Back() {
                            @Override
                            public void success(Object d) {
                                // The local updates run inside try, so any exception here is
                                // logged and surfaced as action_notify_adapter_bbx_fail instead of
                                // escaping the callback.
                                try {
                                    showStatus(context, order);

                                    // Type 8 orders always play a fixed boarding phrase; other
                                    // types use the server message when one is present.
                                    if (order.getOrder_type() == 8) {
                                        BaiduTTSUtil.play(context, context.getString(R.string.designted_driver_on_car));
                                    } else if (!TextUtils.isEmpty(getOnCarTtsMsg(d))) {
                                        BaiduTTSUtil.play(context, getOnCarTtsMsg(d));
                                    }
                                    String date = getOnCarTime(d);
                                    Order order2 = OrderListManager.getInstance(context).getOrder(order.order_id);
                                    // calc_typeFlag 1 marks this order as the one being metered.
                                    // getPos looks for this flag and sends later boarding calls
                                    // down the unmetered path.
                                    order2.calc_typeFlag = 1;
                                    order2.oncar_time = date;
                                    order2.order_status = Order.STATUS_ONCAR;
                                    order2.jsonData = null;
                                    order2.jsonData = new JsonBuild().setModel(order2).getJsonString1();
                                    OrderListManager.getInstance(context).updapteOrder(order2);
                                    Order order1 = OrderListManager.getInstance(context).getOrder(order.order_id);
                                    context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
                                    startRouteSearch(context,order1);
                                    // Type 8 orders stop here, after the local update and route
                                    // search, without a meter record.
                                    if (order1.order_type == 8) {
                                        return;
                                    }

                                    // Same zeroed meter as the type 1 path above, but built from
                                    // the reread order1 so its fields reflect the stored copy.
                                    MeteredFee meterFee = new MeteredFee();
                                    meterFee.order_status = order1.getOrder_status();
                                    meterFee.order_type = order1.getOrder_type();
                                    meterFee.calc_type = order1.calc_type;
                                    meterFee.line_id = order1.line_id;
                                    meterFee.order_id = order1.order_id;
                                    if (order1.price_detail != null) {
                                        meterFee.base_discount = order1.price_detail.base_discount;
                                    }
                                    meterFee.business_type = order1.business_type;
                                    meterFee.appoint_time = order1.appoint_time;
                                    if (order1.price_detail != null) {
                                        meterFee.price_id = order1.price_detail.price_id;
                                    }
                                    meterFee.car_class_id = order1.car_class_id;
                                    GpsInfo gps = BaseSDK.getLocationBD(BaseApplication.getmInstance().getBaseAppContext());
                                    meterFee.start_time = "" + TimeUtil.getStringToDate(date);
                                    meterFee.location = gps;
                                    meterFee.combo_price = "0";
                                    meterFee.miles = 0;
                                    meterFee.mile_price = "0";
                                    meterFee.minutes = "0";
                                    meterFee.time_price = "0";
                                    meterFee.total_price = "0";
                                    meterFee.wait_times = 1;

                                    meterFee.jsonData = null;
                                    meterFee.jsonData = new JsonBuild().setModel(meterFee).getJsonString1();

                                    BaseApplication.getmInstance().put("key_faremeter", meterFee);
                                    OrderListManager.getInstance(context).insert(meterFee);

                                    FareMeterUtil.fareMeter(order1.order_id);
                                } catch (Exception e) {
                                    Log.e("OrderOperateUtil", "on car update failed", e);
                                    context.sendBroadcast(new Intent("action_notify_adapter_bbx_fail"));
                                }
                            }

                            @Override
                            public void fail(int errCode, String msg, Object d) {
                                BaiduTTSUtil.play(context, msg);
                                ToastUtil.showToast(context, msg);
                                context.sendBroadcast(new Intent("action_notify_adapter_bbx_fail"));
                            }
                        }, order.line_id, order.order_id, order.uid, gps, address);
                        task.start();
                    }

                    @Override
                    public void fail(int errCode, String msg, Object d) {
                        BaiduTTSUtil.play(context, msg);
                        ToastUtil.showToast(context, msg);
                        context.sendBroadcast(new Intent("action_notify_adapter_bbx_fail"));
                    }
                }).start();
            } else {
                // Another metered order is already running, so this one boards without a user
                // cache write or a meter. Only the local status, the broadcast and the route
                // search are updated.
                OnCarTask task = new OnCarTask(context, new BaseBBXTask.Back() {
                    @Override
                    public void success(Object d) {
                        if (!TextUtils.isEmpty(getOnCarTtsMsg(d))) {
                            BaiduTTSUtil.play(context, getOnCarTtsMsg(d));
                        }
                        showStatus(context, order);
                        OrderListManager.getInstance(context).onCar(order.order_id);
                        Order order1 = OrderListManager.getInstance(context).getOrder(order.order_id);
                        startRouteSearch(context,order1);
                        context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
                    }

                    @Override
                    public void fail(int errCode, String msg, Object d) {
                        BaiduTTSUtil.play(context, msg);
                        ToastUtil.showToast(context, msg);
                        context.sendBroadcast(new Intent("action_notify_adapter_bbx_fail"));
                    }
                }, order.line_id, order.order_id, order.uid, gps, address);
                task.start();
            }
        }
    }


    /**
     * Decides whether a newly boarded order may take the meter. It returns 0 if any stored order
     * is on car, of type 3 or 8, with calc_type 1 and calc_typeFlag 1, and 1 otherwise. Example:
     * one such order on board gives 0; an empty list gives 1.
     */
    public static int getPos(Context context) {
        List<Order> list = OrderListManager.getInstance(context).getOrders();
        // Collections.sort is stable, so after these two passes comp decides the order and comp1
        // only breaks ties; the loop result depends only on whether a match exists.
        Collections.sort(list, HavedGotOrderActivity.comp1);
        Collections.sort(list, HavedGotOrderActivity.comp);
        boolean hasActiveOrder = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).order_status == Order.STATUS_ONCAR && (list.get(i).getOrder_type() == 3 || list.get(i).getOrder_type() == 8)
                    && list.get(i).calc_type == 1 && list.get(i).calc_typeFlag == 1) {
                hasActiveOrder = true;
                break;
            }
        }
        if (hasActiveOrder) {
            return 0;
        }
        return 1;
    }


    /**
     * Starts from the device time given by TimeUtil.getTime and replaces it with the server's
     * on_car_time when the response is an OnCarResponse with a non-empty value. A null or other
     * response keeps the device time.
     */
    private static String getOnCarTime(Object d) {
        String date = TimeUtil.getTime();
        if (d != null && d instanceof OnCarResponse) {
            OnCarResponse onCarResponse = (OnCarResponse) d;
            if (onCarResponse.getResult() != null && !TextUtils.isEmpty(onCarResponse.getResult().getOn_car_time())) {
                date = onCarResponse.getResult().getOn_car_time();
            }
        }
        return date;
    }

    /**
     * Returns the server's tts_msg, or an empty string for a null response, another type or a
     * missing message. Callers skip speech when the result is empty.
     */
    private static String getOnCarTtsMsg(Object d) {
        String msg = "";
        if (d != null && d instanceof OnCarResponse) {
            OnCarResponse onCarResponse = (OnCarResponse) d;
            if (onCarResponse.getResult() != null && !TextUtils.isEmpty(onCarResponse.getResult().getTts_msg())) {
                msg = onCarResponse.getResult().getTts_msg();
            }
        }
        return msg;
    }

    /**
     * Shows a bottom sheet of reasons for giving up an order. type 100 cancels the order through
     * the Retrofit cancelOrder call; any other type reassigns it with ChangeOrderTask. On success
     * both paths remove the order locally and refresh the list.
     */
    public static void createChangeOrderDialog(final Context context, final Order order, int type) {
        final int type1 = type;
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_orderchange_layout, null);
        ImageView close = (ImageView) view.findViewById(R.id.closeDialog);
        final RadioGroup group = (RadioGroup) view.findViewById(R.id.rg_reason);
        TextView btnOK = (TextView) view.findViewById(R.id.btn_ok);

        final Dialog dialog = new Dialog(context, com.pelrovik.taxi.R.style.dialog_no_center);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        // The first reason is preselected, so a button is always checked when OK reads the
        // selection.
        group.check(R.id.tv_reason1);

        // The cast requires an Activity context.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        lp.width = d.getWidth(); // 宽度设置为屏幕
        lp.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(lp);


        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The label of the checked button is sent as the reason text, next to the numeric
                // code from the switch below.
                String reasonstr = ((RadioButton) (group.findViewById(group.getCheckedRadioButtonId()))).getText().toString();
                // Reason codes are not sequential: the fourth to seventh buttons map to 7, 8, 9
                // and 10, and an id outside the switch keeps the default 1. Example: tv_reason5
                // gives 8.
                int reaseon = 1;
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.tv_reason1:
                        reaseon = 1;
                        break;
                    case R.id.tv_reason2:
                        reaseon = 2;
                        break;
                    case R.id.tv_reason3:
                        reaseon = 3;
                        break;
                    case R.id.tv_reason4:
                        reaseon = 7;
                        break;
                    case R.id.tv_reason5:
                        reaseon = 8;
                        break;
                    case R.id.tv_reason6:
                        reaseon = 9;
                        break;
                    case R.id.tv_reason7:
                        reaseon = 10;
                        break;
                }
                // The cancel path sends the reason text with reason_type 0; the switch code is
                // used only by ChangeOrderTask in the other branch.
                if (type1 == 100) {


                    CancelOrderBean cancelOrderBean = new CancelOrderBean(context);
                    Login user = BaseSDK.getUser(context);
                    cancelOrderBean.setDriver_id(user.uid);
                    cancelOrderBean.setAccess_token(user.access_token);
                    cancelOrderBean.setOrder_id(order.order_id);
                    cancelOrderBean.setPassenger_id(order.uid);
                    cancelOrderBean.setReason(reasonstr);
                    cancelOrderBean.setReason_type(0);
                    cancelOrderBean.setLocation(BaseSDK.getLocationBD(context));
                    RetrofitClient.getInstance().getApiService().cancelOrder(cancelOrderBean)
                            .compose(RxSchedulersHelper.io_main())
                            .subscribeWith(new BaseObserver<BaseModelRespBean>(context, true) {
                                @Override
                                public void onNext(BaseModelRespBean baseModelRespBean) {
                                    // A response that arrives can still be refused: only status 0
                                    // counts as success, and any other status speaks and toasts
                                    // the server message.
                                    if (baseModelRespBean.getStatus() == 0) {
                                        BaiduTTSUtil.play(context, context.getString(R.string.reassignment_success));
                                        ToastUtil.showToast(context, context.getString(R.string.reassignment_success));
                                        // The local order is first marked cancelled, then deleted,
                                        // and the list refresh is posted 500 ms later.
                                        OrderListManager.getInstance(context).cancelCar(order.order_id);
                                        OrderListManager.getInstance(context).delete(order.order_id);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
                                            }
                                        }, 500);
                                    } else {
                                        BaiduTTSUtil.play(context, baseModelRespBean.getMessage());
                                        ToastUtil.showToast(context, baseModelRespBean.getMessage());
                                    }
                                }

                                @Override
                                protected void onError(int errorCode, String errorMsg) {
                                    // An error without a message is silent: nothing is spoken and
                                    // no toast is shown.
                                    if (!TextUtils.isEmpty(errorMsg)) {
                                        BaiduTTSUtil.play(context, errorMsg);
                                    }
                                }
                            });
                } else {
                    ChangeOrderTask task = new ChangeOrderTask(context, reasonstr, reaseon, order.order_id, order.uid, new BaseBBXTask.Back() {
                        @Override
                        public void success(Object d) {
                            BaiduTTSUtil.play(context, context.getString(R.string.reassignment_success));
                            ToastUtil.showToast(context, context.getString(R.string.reassignment_success));
                            // Same local removal and delayed refresh as the cancel branch.
                            OrderListManager.getInstance(context).cancelCar(order.order_id);
                            OrderListManager.getInstance(context).delete(order.order_id);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
                                }
                            }, 500);
                        }

                        @Override
                        public void fail(int errCode, String msg, Object d) {
                            BaiduTTSUtil.play(context, msg);
                            ToastUtil.showToast(context, msg);
                        }
                    });
                    task.start();
                }

            }
        });
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Like the other dialogs here, it is shown only while OrderNotifyUtils.isRunningAct
        // accepts the context.
        if (OrderNotifyUtils.isRunningAct(context)) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Shows the offline cash collection summary for an order. The amounts come from the stored
     * copy looked up by order_id, not the passed object, and that copy also goes to
     * OfflinePayClickListener, so the order must exist in OrderListManager.
     */
    public static void createPayDialog(Context context, final Order order, final int listType) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dailog_payoff_layout, null);
        TextView total = (TextView) view.findViewById(R.id.total);
        TextView carmoney = (TextView) view.findViewById(R.id.carmoney);
        TextView coupon = (TextView) view.findViewById(R.id.coupon);
        TextView money = (TextView) view.findViewById(R.id.money);
        TextView carmoney_unit = (TextView) view.findViewById(R.id.carmoney_unit);
        TextView coupon_unit = (TextView) view.findViewById(R.id.coupon_unit);
        TextView money_unit = (TextView) view.findViewById(R.id.money_unit);
        ImageView btnCall = (ImageView) view.findViewById(R.id.btnCall);
        TextView btnOK = (TextView) view.findViewById(R.id.btnOK);
        TextView btnCancle = (TextView) view.findViewById(R.id.btnCancle);

        final Order offLineOrder = OrderListManager.getInstance(context).getOrder(order.order_id);

        // Without price_detail the amount fields keep their layout defaults. actual_price fills
        // both the total and the amount due and total fills the fare line, each formatted by
        // FormatUtil.onFormatPriceRoundingCeil; discountAmt is shown as is.
        if (offLineOrder.price_detail != null) {
            total.setText(FormatUtil.onFormatPriceRoundingCeil(offLineOrder.price_detail.actual_price));
            money.setText(FormatUtil.onFormatPriceRoundingCeil(offLineOrder.price_detail.actual_price));
            carmoney.setText(FormatUtil.onFormatPriceRoundingCeil(offLineOrder.price_detail.total));
            coupon.setText(offLineOrder.price_detail.discountAmt + "");

            // All three unit labels use the same currency id of the order.
            money_unit.setText(PriceUnitUtil.getPriceUnit(context, offLineOrder.price_detail.getCurrency_id()));
            carmoney_unit.setText(PriceUnitUtil.getPriceUnit(context, offLineOrder.price_detail.getCurrency_id()));
            coupon_unit.setText(PriceUnitUtil.getPriceUnit(context, offLineOrder.price_detail.getCurrency_id()));
        }

        final Dialog dialog = new Dialog(context, com.pelrovik.taxi.R.style.dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the start location's phone. FLAG_ACTIVITY_NEW_TASK lets the dial intent
                // start even from a non-Activity context.
                String phone = offLineOrder.locations.getStart().phone;
                if (null != phone) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    ToastUtil.showToast(context, context.getString(R.string.phone_number_no_exist));
                }

            }
        });
        // Confirm passes the dialog, the context, the stored order and listType on, so the
        // listener can close the dialog, mark the order paid offline and report it to the server.
        btnOK.setOnClickListener(new OfflinePayClickListener(dialog, context, offLineOrder, listType));

        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        if (OrderNotifyUtils.isRunningAct(context)) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

    }

    /**
     * Tells the driver about an arrears limit and offers a recharge. The dialog title is fixed,
     * the title argument becomes the body text, and cancel and confirm label the two buttons.
     */
    public static void createUserArrears(final Context context, String title, String cancel, String confirm) {
        final MyAlertDailog dailog = new MyAlertDailog(context);
        dailog.setTitle(context.getString(R.string.mydailog_title));
        dailog.setContent(title);
        dailog.setLeftButtonText(cancel);
        dailog.setRightButtonText(confirm);
        if (!dailog.isShowing()) {
            dailog.show();
        }
        dailog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {

            @Override
            public void onClickLeft() {
                dailog.dismiss();
            }
        });
        dailog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {

            @Override
            public void onClickRight() {
                dailog.dismiss();
                // If RechargeActivity is already running, nothing happens. Otherwise the account
                // balance is fetched first, so RechargeActivity opens with owedBlanch and
                // availBlanck.
                if (!SystemUtil.isActRunning(context, RechargeActivity.class.getName())) {
                    BankAccountLeftTask bankAccountLeftTask = new BankAccountLeftTask(context, true, new BaseBBXTask.Back() {
                        @Override
                        public void success(Object d) {
                            // Only an AccountLeftPortBuild result opens the recharge screen; any
                            // other success payload is ignored.
                            if (d != null && d instanceof AccountLeftPortBuild) {
                                AccountLeftPortBuild accountLeftPortBuild = (AccountLeftPortBuild) d;
                                Intent intent = new Intent();
                                intent.setClass(context, RechargeActivity.class);
                                intent.putExtra("owedBlanch", accountLeftPortBuild.owedBlanch);
                                intent.putExtra("availBlanck", accountLeftPortBuild.availBlanck);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void fail(int errCode, String msg, Object d) {
                            ToastUtil.showToast(context, msg);
                        }
                    });
                    bankAccountLeftTask.start();
                }
            }
        });
    }

    /**
     * Lets the driver pick a line and a city before going on stand-by. type 1 lists only lines
     * whose type is 0 and returns the choice through click. Other types submit stand-by directly,
     * asking for a seat count first when cusRemark is 300.
     */
    public static void createLinesDialog2(final Context context, final int type, final OnButtonClickListener click, int cusRemark) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_lines2, null);
        ListView listView = (ListView) view.findViewById(R.id.mListView);
        TextView btnOK = (TextView) view.findViewById(R.id.btnOK);
        List datas = new ArrayList();
        final LinesAdapter2 adapter2 = new LinesAdapter2(context, datas);
        listView.setAdapter(adapter2);
        // Lines come from the cache under key_driver_lines. When nothing is cached the list stays
        // empty and OK can only show the choose prompt.
        List<DriverLineInfo> list = (List<DriverLineInfo>) BaseApplication.getmInstance().get("key_driver_lines");
        if (list != null) {
            datas.clear();
            if (type == 1) {
                for (DriverLineInfo info : list) {
                    if (info.type == 0) {
                        datas.add(info);
                    }
                }
            } else {
                datas.addAll(list);
            }
            adapter2.setmDatas(datas);
        }

        final Dialog dialog = new Dialog(context, com.pelrovik.taxi.R.style.dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        btnOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The adapter holds its rows as maps with sel and DriverLineInfo entries; the
                // first row whose sel equals 1 is the chosen line.
                Area city = adapter2.getSelArea();
                DriverLineInfo lines = null;
                for (int i = 0; i < adapter2.getmDatas().size(); i++) {
                    if (((Integer) ((Map) adapter2.getmDatas().get(i)).get("sel")).intValue() == 1) {
                        lines = (DriverLineInfo) ((Map) adapter2.getmDatas().get(i)).get("DriverLineInfo");
                        break;
                    }
                }
                // A missing line or city keeps the dialog open and prompts again; only a complete
                // choice dismisses it.
                if (lines == null || city == null) {
                    BaiduTTSUtil.play(context, context.getString(R.string.please_choose_addr_report));
                    ToastUtil.showToast(context, context.getString(R.string.please_choose_addr_report));
                } else {
                    dialog.dismiss();
                    if (type == 1) {
                        // With a null click listener, a type 1 confirmation only closes the
                        // dialog.
                        if (click != null) {
                            click.onOkClick(lines.line_id, city);
                        }
                    } else {
                        // cusRemark 300 asks for a seat count before submitting. Every other value
                        // submits at once with -1 in the seat slot.
                        if (cusRemark == 300) {
                            CarSeatEditDialog seatEditDialog = new CarSeatEditDialog(context);
                            final DriverLineInfo finalLines = lines;
                            seatEditDialog.setOnOkClickListener(new CarSeatEditDialog.OnOkClickListener() {
                                @Override
                                public void onOk(int seatNums) {
                                    setSubmitStandBy(context, finalLines, city, seatNums);
                                }
                            });

                            if (OrderNotifyUtils.isRunningAct(context)) {
                                if (!seatEditDialog.isShowing()) {
                                    seatEditDialog.show();
                                }
                            }
                        } else {
                            setSubmitStandBy(context, lines, city, -1);
                        }

                    }
                }

            }
        });

        if (OrderNotifyUtils.isRunningAct(context)) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

    }

    /**
     * Toasts a pickup confirmation only when sure_on_car equals "0": order_type 2 gets the goods
     * text and every other type the passenger text. Any other value, including null, shows
     * nothing.
     */
    public static void showStatus(Context context, Order order) {
        String on_off_type = order.getLocations().getSure_on_car();
        if ("0".equals(on_off_type)) {
            if (order.order_type == 2) {
                ToastUtil.showToast(context, context.getString(R.string.goods_received));
            } else {
                ToastUtil.showToast(context, context.getString(R.string.passengers_received));
            }
        }
    }

    /**
     * Receives the chosen line id and city from createLinesDialog2 when its type is 1.
     */
    public static interface OnButtonClickListener {
        void onOkClick(String lines, Area city);
    }

    /**
     * Submits stand-by for the chosen line and city, passing cusRemark (the seat count, or -1) to
     * SubmitStandByTask. Success reloads driver info and broadcasts
     * action_submitstandby_successed.
     */
    public static void setSubmitStandBy(final Context context, DriverLineInfo lineInfo, Area city, int cusRemark) {
        SubmitStandByTask task = new SubmitStandByTask(context, lineInfo, city, "", cusRemark, new BaseBBXTask.Back() {

            @Override
            public void success(Object d) {
                GetDriverInfoTask task2 = new GetDriverInfoTask(context, 1, true);
                task2.start();
                context.sendBroadcast(new Intent("action_submitstandby_successed"));
            }

            @Override
            public void fail(int errCode, String msg, Object d) {
                // -10125 is treated as reaching the debt limit. The warning is always spoken; then
                // driverPriceUnit 1 gets only a toast, while other units get the arrears dialog
                // with a recharge button.
                if (errCode == -10125) {
                    BaiduTTSUtil.play(context, context.getString(R.string.tv_debt_ceiling));
                    if (1 == BaseApplication.getmInstance().driverPriceUnit) {
                        ToastUtil.showToast(context, context.getString(R.string.tv_debt_ceiling));
                    } else {
                        OrderOperateUtil.createUserArrears(context, context.getString(R.string.tv_debt_ceiling),
                                context.getString(R.string.order_awarder_know), context.getString(R.string.to_recharge));
                    }
                } else {
                    BaiduTTSUtil.play(context, msg);
                    ToastUtil.showToast(context, msg);
                }
            }
        });
        task.start();

    }

    /**
     * Looks up the start price for the order's car before opening OffCarPayMoneyActivity. It needs
     * cached driver details with level, type and seat count; without them it toasts, broadcasts
     * the failure and sends no request.
     */
    public static void getStartPriceToOffCar(Context context, Order order, String type) {
        DriverDetail driverDetail = (DriverDetail) (BaseApplication.getmInstance().get("key_info"));
        if (driverDetail == null || TextUtils.isEmpty(driverDetail.clevel) || TextUtils.isEmpty(driverDetail.ctype)
                || TextUtils.isEmpty(driverDetail.seat_num)) {
            ToastUtil.showToast(context,context.getString(R.string.no_car_info));
            context.sendBroadcast(new Intent("action_notify_adapter_bbx_fail"));
            return;
        }
        GetAvailabeCarTypeBean bean = new GetAvailabeCarTypeBean(context);
        Login user = BaseSDK.getUser(context);
        bean.uid = user.uid;
        bean.access_token = user.access_token;
        bean.order_type = order.order_type;

        GetAvailabeCarTypeBean.LocationBean startLocationBean = new GetAvailabeCarTypeBean.LocationBean();
        startLocationBean.lat = order.locations.getStart().getLocationLat(true);
        startLocationBean.lng = order.locations.getStart().getLocationLng(true);

        GetAvailabeCarTypeBean.LocationBean endLocationBean = new GetAvailabeCarTypeBean.LocationBean();
        endLocationBean.lat = order.locations.getEnd().getLocationLat(true);
        endLocationBean.lng = order.locations.getEnd().getLocationLng(true);

        bean.start_location = startLocationBean;
        bean.end_location = endLocationBean;

        // Every failure exit below dismisses this loading dialog and broadcasts
        // action_notify_adapter_bbx_fail.
        final LoadingDialog loadingDialog = new LoadingDialog(context, true);
        loadingDialog.setTextMsg("加载中...");
        loadingDialog.show();
        GetAvailabeCarTypeTask task = new GetAvailabeCarTypeTask(context, bean, new BaseBBXTask.Back() {
            @Override
            public void success(Object d) {
                if (null == d) {
                    loadingDialog.dismiss();
                    context.sendBroadcast(new Intent("action_notify_adapter_bbx_fail"));
                    return;
                }
                // A non-null payload is cast to GetAvailabeCarTypeRespBean, so any other type
                // throws ClassCastException here.
                GetAvailabeCarTypeRespBean respBean = (GetAvailabeCarTypeRespBean) d;
                GetAvailabeCarTypeRespBean.ListBean currentAvailabeCar = null;
                if (respBean.getList() != null && respBean.getList().size() > 0) {
                    for (GetAvailabeCarTypeRespBean.ListBean listBean : respBean.getList()) {
                        // The car must have calc_type 2 and match the driver's level, type and
                        // seat count exactly. The cached strings are parsed with Integer.parseInt,
                        // which throws on non-numeric text. Example: clevel "2", ctype "1" and
                        // seat_num "5" match only an entry with level 2, type 1 and 5 seats.
                        if (2 == listBean.getCalc_type() && Integer.parseInt(driverDetail.clevel) == listBean.getCar_level() && Integer.parseInt(driverDetail.ctype) == listBean.getCar_type()
                                && Integer.parseInt(driverDetail.seat_num) == listBean.getCar_seats()) {
                            currentAvailabeCar = listBean;
                            break;
                        }
                    }
                } else {
                    loadingDialog.dismiss();
                    context.sendBroadcast(new Intent("action_notify_adapter_bbx_fail"));
                    return;
                }
                if (currentAvailabeCar == null) {
                    loadingDialog.dismiss();
                    context.sendBroadcast(new Intent("action_notify_adapter_bbx_fail"));
                    return;
                }
                // Builds a fare estimate request (estimate 1, origin 0) from the order and the
                // matched car's level, type, seats, price id and class, with miles set to 100 and
                // the current time as start.
                GetMeteredBuild meteredBuild = new GetMeteredBuild(context);
                meteredBuild.uid = user.uid;
                meteredBuild.access_token = user.access_token;
                meteredBuild.order_id = order.order_id;
                meteredBuild.line_id = order.line_id;
                meteredBuild.business_type = order.business_type;

                meteredBuild.car_level = currentAvailabeCar.getCar_level();
                meteredBuild.car_type = currentAvailabeCar.getCar_type();
                meteredBuild.car_seats = currentAvailabeCar.getCar_seats();
                meteredBuild.price_id = currentAvailabeCar.getPrice_id();
                meteredBuild.car_class_id = currentAvailabeCar.getCar_class_id();
                meteredBuild.appoint_time = order.appoint_time;
                meteredBuild.type = order.order_type;
                meteredBuild.calc_type = order.calc_type;
                meteredBuild.miles = 100;
                meteredBuild.start_time = TimeUtil.getStringToDate(TimeUtil.getTime());
                GpsInfo gps = BaseSDK.getGps(context);
                meteredBuild.location = gps;
                meteredBuild.version = SystemUtil.getAppVersionName(BaseApplication.getmInstance().getBaseAppContext());
                meteredBuild.origin = 0;
                meteredBuild.estimate = 1;

                // Runs on the module's base context (the activity in front), not the calling
                // screen's context.
                GetMeteredFeeTask meteredFeeTask = new GetMeteredFeeTask(BaseApplication.getmInstance().getBaseAppContext(), meteredBuild, new BaseBBXTask.Back() {
                    @Override
                    public void success(Object d) {
                        loadingDialog.dismiss();
                        // A null or non-MeteredFee result only closes the loading dialog; it
                        // neither opens the payment screen nor broadcasts a failure.
                        if (d == null || !(d instanceof MeteredFee))
                            return;
                        MeteredFee fee = (MeteredFee) d;
                        double startPrice = 0.0;
                        // An empty combo_price leaves the start price at 0.0; otherwise it is
                        // parsed and passed through FormatUtil.onFormatPriceUp.
                        if (!TextUtils.isEmpty(fee.combo_price))
                            startPrice = FormatUtil.onFormatPriceUp(Double.valueOf(fee.combo_price));
                        Intent intent = new Intent();
                        intent.putExtra("start_price", startPrice);
                        intent.putExtra("key_order_id", order.order_id);
                        // The caller's type string becomes a boolean extra set to true, so
                        // OffCarPayMoneyActivity can tell which flow opened it.
                        intent.putExtra(type, true);
                        intent.setClass(context, OffCarPayMoneyActivity.class);
                        context.startActivity(intent);
                    }

                    @Override
                    public void fail(int errCode, String msg, Object d) {
                        loadingDialog.dismiss();
                        ToastUtil.showToast(context, msg);
                        context.sendBroadcast(new Intent("action_notify_adapter_bbx_fail"));
                    }
                });
            }

            @Override
            public void fail(int errCode, String msg, Object d) {
                loadingDialog.dismiss();
                ToastUtil.showToast(context, msg);
                context.sendBroadcast(new Intent("action_notify_adapter_bbx_fail"));
            }
        });
        task.start();
    }
    /**
     * Warns about the change-order limit before giving up an order. The left button carries the
     * confirm text and opens createChangeOrderDialog with type 100, which cancels the order
     * through cancelOrder rather than reassigning it, while the right button carries the cancel
     * text.
     */
    public static void showUADDChangeOrderLimit(final Context context, final Order order){
        MyAlertDailog alertDailog = new MyAlertDailog(context);
        alertDailog.setTitle(context.getString(R.string.exit_dialog_title));
        alertDailog.setContent1(context.getString(R.string.uadd_change_order_limit));
        alertDailog.setRightButtonText(context.getString(R.string.cancel));
        alertDailog.setLeftButtonText(context.getString(R.string.confirm_change));
        alertDailog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {
            @Override
            public void onClickLeft() {
                createChangeOrderDialog(context,order,100);
            }
        });
        alertDailog.show();
    }
}
