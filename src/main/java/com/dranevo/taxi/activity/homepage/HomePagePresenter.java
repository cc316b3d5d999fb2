/*
 * Drives the driver home screen: it takes the driver on and off duty, switches the service-point
 * record on and off, decides when the add-order button shows, and gates going on duty behind face
 * recognition, a pre-dispatch timing check and a server clock check. Every network result is
 * reported back through the HomePageContract.View and the Activity passed to the constructor. The
 * usual on-duty path runs queryUnpayOrder, then handleFaceResult or checkPreSentReport, then
 * setCarClassReport, reportClassWithLine, selectLine, activeCarWithLocation and finally activeCar.
 * Add-order visibility runs startTaskHall, which stores pickEndTime, and then cancelReport(),
 * which either evaluates the car once or starts a ten-second poll that showDriverStatus stops.
 * Cached driver data is read from BaseApplication under "key_info", and the current dispatch id
 * from shared preferences under "dispatch_id_bbx".
 */
package com.dranevo.taxi.activity.homepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.comm.returns.Area;
import com.dranevo.api.sdk.model.comm.returns.DriverLineInfo;
import com.dranevo.api.sdk.model.driver.CancelReportBuilder;
import com.dranevo.api.sdk.model.driver.GetDriverRankBuild;
import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.DriverActivecar;
import com.dranevo.api.sdk.model.driver.port.DriverActivecarBuild;
import com.dranevo.api.sdk.model.driver.port.DriverUnactivecarBuild;
import com.dranevo.api.sdk.model.driver.returns.GetDriverRankBack;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.Location;
import com.dranevo.api.util.LogUtils;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.AddOrderListActivity;
import com.dranevo.taxi.activity.InCityTakeOrderActivity;
import com.dranevo.taxi.activity.OrderMessageAcitivity;
import com.dranevo.taxi.activity.TakeOrderActivity;
import com.dranevo.taxi.activity.facerecognition.FaceDetectionActivity;
import com.dranevo.taxi.activity.facerecognition.UploadBaseFacePictureActivity;
import com.dranevo.taxi.activity.submitOrder.SubmitOrderActivity;
import com.dranevo.taxi.activity.uadd.UADDAddOrderlistActivity;
import com.dranevo.taxi.adapter.OrderNetFreeAdapter;
import com.dranevo.taxi.baselib.listener.OnCustomPermissions;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.manager.AppAcitvityManager;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.view.dialog.PermissionsDialog;
import com.dranevo.taxi.model.DriverCountsBean;
import com.dranevo.taxi.model.request.ChangeDriverRecordRequest;
import com.dranevo.taxi.model.request.CheckDriverAddOrderRequest;
import com.dranevo.taxi.model.request.DriverCountRequest;
import com.dranevo.taxi.model.request.DriveringServiceLotRequest;
import com.dranevo.taxi.model.request.EnableFaceRecognitionRequest;
import com.dranevo.taxi.model.request.PreSentReportRequest;
import com.dranevo.taxi.model.response.DriverPickExpireResponse;
import com.dranevo.taxi.model.response.DriverPromiseResponse;
import com.dranevo.taxi.model.response.DriveringServiceLotBean;
import com.dranevo.taxi.model.response.EnableFaceRecognitionResponse;
import com.dranevo.taxi.model.response.OrderResponse;
import com.dranevo.taxi.model.response.RemoteNetTimeResponse;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitClient;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.net.task.CancelReportTask;
import com.dranevo.taxi.net.task.DispatchOrderListTask;
import com.dranevo.taxi.net.task.DriverActivecarTask;
import com.dranevo.taxi.net.task.DriverLineTask;
import com.dranevo.taxi.net.task.DriverUnactivecarTask;
import com.dranevo.taxi.net.task.GetDriverInfoTask;
import com.dranevo.taxi.net.task.GetUnDispatchIdsTask;
import com.dranevo.taxi.net.task.MyOrderTask;
import com.dranevo.taxi.net.task.SubmitStandByTask;
import com.dranevo.taxi.services.Notify;
import com.dranevo.taxi.util.BaiduNaviUtil;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.CommonUtil;
import com.dranevo.taxi.util.DriverInfoUtil;
import com.dranevo.taxi.util.HomeActUtils;
import com.dranevo.taxi.util.LoginUtil;
import com.dranevo.taxi.util.OrderOperateUtil;
import com.dranevo.taxi.util.PermissionsUtils;
import com.dranevo.taxi.util.PrevalenceUtil;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.lh.baseutil.entity.respone.main.HomeScheduleBean;
import com.lh.mvvmhabit.base.CommonModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Presenter tied to one Activity and one View for its whole life. Many methods only start a
 * request and act in its callback, so the fields below carry state from one call to the next
 * instead of being passed as arguments, and the order of calls between methods matters.
 */
public class HomePagePresenter extends HomePageContract.Presenter implements CommValues {

    private Activity activity;
    private HomePageContract.View view;

    private boolean unusedFlag = false;
    /**
     * promiseFlag is written only by setNewbieGuideVisible and noDispatchFlag only by
     * setMsgVisible.
     */
    private boolean promiseFlag = false;
    private boolean noDispatchFlag = false;

    private int retryCount = 0;
    private Handler handler = new Handler();
    private int pollIntervalMs = 2000;
    /**
     * Holds the running ten-second poll from startPollTimer so that showDriverStatus can dispose
     * it and set it back to null.
     */
    private Disposable pollDisposable;
    /**
     * Non-null and not disposed while a getDriverPickExpire request is pending; startTaskHall
     * returns early in that state, so only one such request runs at a time.
     */
    private Disposable pickExpireDisposable;
    /**
     * Pick deadline in "yyyy-MM-dd HH:mm:ss" form, set only from a getDriverPickExpire response.
     * An empty or null value sends cancelReport() and checkFaceRecognition down their no-deadline
     * branches.
     */
    private String pickEndTime;
    /**
     * Request codes that handleFaceResult switches on; the values in the 0x67–0x69 range are
     * public so other screens can start activities with them.
     */
    public static final int MYACCOUNT_RESULT = 0X67;
    public static final int REQUEST_CODE_TO_SUBWAY_SHUTTLE = 0X68;
    public static final int REQUEST_CODE_RESET_PWD = 0x69;
    /**
     * Used by showUnpayOrder when it starts OrderMessageAcitivity for a result.
     */
    private static final int ORDER_MESSAGE_REQUEST_CODE = 102;
    private static final int DRIVER_LINE_REQUEST_CODE = 101;
    /**
     * Set by selectLine just before activeCarWithLocation reads it to choose the line_id and the
     * reported location.
     */
    private DriverLineInfo driverLineInfo;
    private Area area;
    private PermissionsDialog permissionsDialog;

    private OrderNetFreeAdapter netFreeAdapter;

    /**
     * Used both to start FaceDetectionActivity for a result and to match that result in
     * handleFaceResult, which can restart the same activity with this code.
     */
    public static final int FACE_RECOGNTION_CODE = 111;
    /**
     * Built lazily on the first toggleLineSelection call, with the token and uid captured at that
     * moment; later calls only update its location.
     */
    private DriveringServiceLotRequest driveServiceLotRequest;
    private ChangeDriverRecordRequest recordRequest;

    /**
     * Written by switchReportMode and returned by isReportAvailable; toggleLineSelection acts on a
     * successful response only while it is true.
     */
    private boolean driveServiceEnabled;
    /**
     * The selection argument of the last toggleLineSelection call. The dialog button listeners
     * read it when clicked, so one dialog instance serves both the open and the close prompt.
     */
    private boolean driveServiceMode;

    /**
     * Last successful getCurDriveringServiceLot result; it is passed as the "city_info_key" extra
     * whenever SubmitOrderActivity is opened.
     */
    private DriveringServiceLotBean driveServiceLot;
    private MyAlertDailog driveServiceDialog;

    /**
     * Kept so that a new toggleLineSelection call can dispose a request that is still pending
     * before it sends another one.
     */
    private Disposable driveServiceDisposable;
    private PreSentReportRequest preSentRequest;
    /**
     * Written by getPreSentOrder and getPreSentOrderTime when a pre-dispatch order falls in their
     * window, then sent by requestAccountBalance. One of them must run first, or the field keeps
     * its earlier value or null.
     */
    private String dispatchedId;

    HomePagePresenter(Activity activity, HomePageContract.View view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Chooses how to go off duty. The designate-driver test comes first, so such drivers always
     * use unactiveCar with is_incity 4, even when authority is "0". Otherwise authority "0" goes
     * through cancelReport, and every other case, including a null cached detail, goes through
     * unactiveCar without the flag.
     */
    private void finishWork(GpsInfo gpsInfo, String address) {
        DriverDetail detail = (DriverDetail) BaseApplication.getmInstance().get("key_info");

        if (DriverInfoUtil.isDesignateDriverMode(detail)) {
            unactiveCar(gpsInfo, address, true);
        } else if (detail != null && !TextUtils.isEmpty(detail.authority) && detail.authority.equals("0")) {
            cancelReport(gpsInfo, address);
        } else {
            unactiveCar(gpsInfo, address, false);
        }
    }

    /**
     * Switches the record status on the server: isShow true sends 1 and false sends 0. A success
     * with status 0 mirrors the value into the cached DriverDetail.record_status. When switching
     * on, isCheckOrder decides whether an empty local order list opens SubmitOrderActivity.
     */
    private void changeDriverRecord(boolean isShow, boolean isCheckOrder) {
        if (recordRequest == null) {
            recordRequest = new ChangeDriverRecordRequest(activity);
            // Token and uid are copied only when the request is first built, so later calls reuse
            // the values from that first call.
            recordRequest.setAccess_token(BaseApplication.getmInstance().getAccess_token());
            recordRequest.setUid(BaseApplication.getmInstance().getUid());
        }
        // Paired with view.complete(false) in onNext and in onError, so the loading state is
        // closed on every outcome.
        view.showLoading(false);
        recordRequest.setRecord_status(isShow ? 1 : 0);

        addDisposable(RetrofitEncryptClient.getInstance()
                .getApiService()
                .changeDriverRecord(recordRequest)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse>(activity, false) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Read inside the callback, so the new status is written to whichever
                        // detail is cached when the response arrives; a null cache simply skips
                        // the update.
                        DriverDetail detail = (DriverDetail) BaseApplication.getmInstance().get("key_info");

                        if (isShow) {
                            if (baseResponse != null && baseResponse.getStatus() == 0) {

                                if (detail != null) {
                                    detail.record_status = 1;
                                }

                                // Counts local orders, leaving out those marked with the
                                // flights_no "prestandbycitys". Example: flights_no values
                                // [prestandbycitys, A, B] give norderSum 2, so the dialog is
                                // dismissed instead of opening SubmitOrderActivity.
                                int norderSum = 0;
                                List<Order> listOrder = OrderListManager.getInstance(BaseApplication.getmInstance().getBaseAppContext()).getOrdersOrderByStatus("");
                                for (int i = 0; listOrder != null && i < listOrder.size(); i++) {
                                    if ("prestandbycitys".equals(listOrder.get(i).getFlights_no())) {

                                    } else {
                                        norderSum++;
                                    }
                                }
                                // With no counted orders and isCheckOrder set, the driver goes
                                // straight to SubmitOrderActivity carrying driveServiceLot.
                                // Otherwise the prompt dialog is closed, but only if it is showing
                                // and the Activity is not finishing.
                                if (norderSum == 0 && isCheckOrder) {
                                    Intent intent = new Intent(activity, SubmitOrderActivity.class);
                                    intent.putExtra("city_info_key", driveServiceLot);
                                    activity.startActivity(intent);
                                } else {
                                    if (driveServiceDialog != null && driveServiceDialog.isShowing() && !activity.isFinishing()) {
                                        driveServiceDialog.dismiss();
                                    }
                                }
                            } else {
                                if (!StringUtils.isEmpty(baseResponse.getMessage())) {
                                    ToastUtil.showToast(activity, baseResponse.getMessage());
                                }
                            }
                        } else {
                            // Switching off never toasts, either on a non-zero status or in
                            // onError; only the cached record_status changes, and only on status
                            // 0.
                            if (baseResponse != null && baseResponse.getStatus() == 0) {
                                if (detail != null) {
                                    detail.record_status = 0;
                                }
                            }
                        }
                        view.complete(false);
                    }

                    @Override
                    protected void onError(int code, String error) {
                        view.complete(false);
                        // Errors are toasted only for a switch-on attempt with a non-empty
                        // message.
                        if (isShow && !StringUtils.isEmpty(error)) {
                            ToastUtil.showToast(activity, error);
                        }
                    }
                }));


    }

    /**
     * 激活
     *
     * @param build
     */
    private void activeCar(DriverActivecarBuild build) {
        // Sends the activation built by activeCarWithLocation. On success with a DriverActivecar
        // result, it stores the returned line_id under "line_ID_bbx", shows the success dialog and
        // refreshes driver info. The off-duty success paths write an empty string to the same key.
        DriverActivecarTask task = new DriverActivecarTask(activity, build, new BaseBBXTask.Back() {
            @Override
            public void success(Object obj) {
                //成功
                if (obj != null && obj instanceof DriverActivecar) {
                    DriverActivecar bean = (DriverActivecar) obj;
                    SharedPreUtil.putStringValue(activity, "line_ID_bbx", bean.line_id);

                    if (view != null) {
                        view.showReportClassSuccessDialog();
                    }
                    new GetDriverInfoTask(activity, 0, true).start();
                }
            }

            @Override
            public void fail(int returnCode, String msg, Object obj) {
                // -10125 is handled with the tv_debt_ceiling string: it is always spoken, then
                // either toasted when driverPriceUnit is 1 or shown in the arrears dialog with a
                // recharge button. Every other failure speaks and toasts the server message.
                if (returnCode == -10125) {
                    BaiduTTSUtil.play(activity, activity.getString(R.string.tv_debt_ceiling));
                    if (1 == BaseApplication.getmInstance().driverPriceUnit) {
                        ToastUtil.showToast(activity, activity.getString(R.string.tv_debt_ceiling));
                    } else {
                        OrderOperateUtil.createUserArrears(activity, activity.getString(R.string.tv_debt_ceiling),
                                activity.getString(R.string.order_awarder_know),
                                activity.getString(R.string.to_recharge));
                    }
                } else {
                    BaiduTTSUtil.play(activity, msg);
                    ToastUtil.showToast(activity, msg);

                    // Only the -500 and -10122 failures trigger a fresh driver-info fetch after a
                    // failed activation.
                    if (returnCode == -500 || returnCode == -10122) {
                        new GetDriverInfoTask(activity, 0).start();
                    }
                }
            }
        });
        task.start();
    }

    /**
     * Returns true at the first locally stored order on the current line whose order_origin is
     * 999. Orders with an empty line_id or another line are skipped. Example: line "L1" with
     * orders (L1, 5) and (L1, 999) returns true on the second.
     */
    private boolean hasLineOrderFromDispatch() {
        String lineId = BaseSDK.getLineId(activity);
        List<Order> listOrders = OrderListManager.getInstance(activity).getOrdersTS();
        List<Order> initOrder = new ArrayList<>();
        for (Order o : listOrders) {
            if (o != null && !TextUtils.isEmpty(o.line_id) && o.line_id.equals(lineId)) {
                initOrder.add(o);
                if (999 == o.getOrder_origin()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void pushPendingNotifies(int is_freshman) {
        // Only first-time users (is_freshman 1) get stored push messages replayed. The timer emits
        // once after 500 ms and then completes, so the replay in onComplete runs once on the main
        // thread.
        if (is_freshman == 1) {
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onComplete() {
                            List<String> listPush = OrderListManager.getInstance(activity).getPushJson();
                            if (listPush != null && listPush.size() > 0) {
                                // Each stored JSON string is parsed and passed to
                                // Notify.Message.onLineNotifyNext. A string that fails to parse is
                                // printed and skipped, so the remaining entries are still
                                // delivered.
                                for (String result : listPush) {
                                    // 解析json
                                    try {
                                        JSONObject jsonObj = new JSONObject(result);
                                        Notify.Message.onLineNotifyNext(BaseApplication.getmInstance().getBaseAppContext(), jsonObj, false);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registered through addDisposable, the same way as the network
                            // subscriptions in this class.
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(Long aLong) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }

    /**
     * The first tick comes after 10 seconds and then one every 10 seconds, each re-evaluating the
     * add-order button from pickEndTime. The Disposable is stored in pollDisposable;
     * cancelReport() calls showDriverStatus before starting a new poll, so that path never leaves
     * two polls running.
     */
    private void startPollTimer() {
        /**
         * 每10秒检测一次接客按钮
         */
        Observable.interval(10, 10, TimeUnit.SECONDS)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        pollDisposable = d;
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        updateAddOrderButton(true);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void updateAddOrderButton(boolean loop) {
        // Loop mode decides from pickEndTime alone. When the deadline is missing, or
        // TimeUtil.parserCurTime returns 1 or more, it calls showDriverStatus and hides the
        // button, which also ends the poll that called it. Non-loop mode decides from the car
        // counts instead.
        if (view == null) return;
        if (loop) {
            if (!TextUtils.isEmpty(pickEndTime)) {
                long nowToEnd = TimeUtil.parserCurTime("yyyy-MM-dd HH:mm:ss", pickEndTime);
                if (nowToEnd < 1) {
                    view.setAddOrderBtnVisibility(View.VISIBLE);
                } else {
                    showDriverStatus();
                    view.setAddOrderBtnVisibility(View.GONE);
                }
            } else {
                showDriverStatus();
                view.setAddOrderBtnVisibility(View.GONE);
            }
        } else {
            // Non-loop decision tree. Example: getCountOnCar(2) = 3, getCountOnCar(1) = 0,
            // isCarFull(0) true and isCarFull(2) false end in VISIBLE. Any case where
            // getCountOnCar(1) is above 0 ends in GONE.
            if (TakeOrderActivity.getCountOnCar(2, activity, false) > 0) {
                if (TakeOrderActivity.getCountOnCar(1, activity, false) > 0) {
                    view.setAddOrderBtnVisibility(View.GONE);
                } else {
                    if (!TakeOrderActivity.isCarFull(0, activity, false)) {
                        view.setAddOrderBtnVisibility(View.VISIBLE);
                    } else {
                        if (!TakeOrderActivity.isCarFull(2, activity, false)) {
                            view.setAddOrderBtnVisibility(View.VISIBLE);
                        } else {
                            view.setAddOrderBtnVisibility(View.GONE);
                        }
                    }
                }
            } else {
                if (TakeOrderActivity.getCountOnCar(1, activity, false) > 0) {
                    view.setAddOrderBtnVisibility(View.GONE);
                } else {
                    view.setAddOrderBtnVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 下班
     *
     * @param gpsInfo
     * @param address
     */
    private void cancelReport(GpsInfo gpsInfo, String address) {
        // Off-duty request used when authority is "0". It sends the current line id and the
        // dispatch id stored under "dispatch_id_bbx". gpsInfo must not be null, because its
        // latitude and longitude are read directly.
        CancelReportBuilder builder = new CancelReportBuilder(activity);
        builder.access_token = BaseApplication.getmInstance().getAccess_token();
        builder.uid = BaseApplication.getmInstance().getUid();
        builder.line_id = BaseSDK.getLineId(activity);
        builder.location_name = address;
        builder.cur_location.setLat(gpsInfo.getLat());
        builder.cur_location.setLng(gpsInfo.getLng());
        builder.dispatched_id = SharedPreUtil.getStringValue(activity, "dispatch_id_bbx", "");
        CancelReportTask task = new CancelReportTask(activity, new BaseBBXTask.Back() {
            @Override
            public void success(Object obj) {
                // On success the stored line id is cleared, the view shows the not-submitted state
                // and driver info is fetched again. On failure the server message is spoken and
                // toasted, and nothing else changes.
                SharedPreUtil.putStringValue(activity, "line_ID_bbx", "");
                BaiduTTSUtil.play(activity, activity.getString(R.string.cancel_report_success));
                ToastUtil.showToast(activity, activity.getString(R.string.cancel_report_success));
                if (view != null) {
                    view.setNotSubmitClassStatus();
                }

                new GetDriverInfoTask(activity, 0).start();
            }

            @Override
            public void fail(int returnCode, String msg, Object obj) {
                BaiduTTSUtil.play(activity, msg);
                ToastUtil.showToast(activity, msg);
            }
        }, builder);
        task.start();
    }

    /**
     * Off-duty request for everyone except non-designate drivers with authority "0". is_incity is
     * set to 4 only in designate mode. InCityTakeOrderActivity is closed before the request is
     * sent and again after it succeeds, so it is gone even if it was reopened in between.
     */
    private void unactiveCar(GpsInfo gpsInfo, String address, boolean isDesignateMode) {
        DriverUnactivecarBuild builder = new DriverUnactivecarBuild(activity);
        builder.uid = BaseApplication.getmInstance().getUid();
        builder.access_token = BaseApplication.getmInstance().getAccess_token();
        builder.location_name = address;
        builder.cur_location.setLat(gpsInfo.getLat());
        builder.cur_location.setLng(gpsInfo.getLng());
        builder.dispatched_id = SharedPreUtil.getStringValue(activity, "dispatch_id_bbx", "");
        if (isDesignateMode) {
            builder.is_incity = 4;
        }

        //下班,关闭联网接单界面
        if (SystemUtil.isActRunning(activity, InCityTakeOrderActivity.class.getName())) {
            AppAcitvityManager.finishActivity(InCityTakeOrderActivity.class);
        }

        DriverUnactivecarTask task = new DriverUnactivecarTask(activity, builder, new BaseBBXTask.Back() {
            @Override
            public void success(Object obj) {
                //下班成功,停止后台轮询
                MyOrderTask.isStop = true;
                // Pending new orders held in BaseApplication are cleared on success, together with
                // the stored line id.
                if (BaseApplication.getmInstance().mNewOrders != null) {
                    BaseApplication.getmInstance().mNewOrders.clear();
                }
                if (view != null) {
                    view.setNotSubmitClassStatus();
                }

                SharedPreUtil.putStringValue(activity, "line_ID_bbx", "");
                BaiduTTSUtil.play(activity, activity.getString(R.string.cancel_report_success));
                ToastUtil.showToast(activity, activity.getString(R.string.cancel_report_success));

                //下班,关闭联网接单界面
                if (SystemUtil.isActRunning(activity, InCityTakeOrderActivity.class.getName())) {
                    AppAcitvityManager.finishActivity(InCityTakeOrderActivity.class);
                }

                new GetDriverInfoTask(activity, 0).start();
            }

            @Override
            public void fail(int returnCode, String msg, Object obj) {
                BaiduTTSUtil.play(activity, msg);
                ToastUtil.showToast(activity, msg);
            }
        });
        task.start();
    }

    /**
     * Builds the activation from the device location. driverLineInfo supplies line_id only when it
     * is non-empty. A chosen area that is not the current one (curArea false) replaces
     * location_name, sets is_area to 1 and supplies a location parsed from its lat and lng
     * strings.
     */
    private void activeCarWithLocation(GpsInfo gpsInfo, String address) {
        final DriverActivecarBuild builder = new DriverActivecarBuild(activity);
        builder.uid = BaseApplication.getmInstance().getUid();
        builder.access_token = BaseApplication.getmInstance().getAccess_token();
        builder.location_name = address;
        builder.cur_location = gpsInfo;
        if (driverLineInfo != null && !TextUtils.isEmpty(driverLineInfo.line_id)) {
            builder.line_id = driverLineInfo.line_id;
        }

        if (area != null && !TextUtils.isEmpty(area.area_name) && !area.curArea) {
            GpsInfo gpsInfo1 = new GpsInfo();
            gpsInfo1.setLat(StringUtils.parseStringToDouble(area.lat));
            gpsInfo1.setLng(StringUtils.parseStringToDouble(area.lng));
            builder.location_name = area.area_name;
            builder.is_area = 1;
            builder.location = gpsInfo1;
        }

        // Driver type 2 skips the check in PrevalenceUtil and activates immediately with is_incity
        // 4. Every other type activates only from upLoadSuccess; upLoadFail does nothing, so the
        // driver stays off duty without any message from this class.
        if (view != null && view.getNowDriverType() == 2) {
            builder.is_incity = 4;
            activeCar(builder);
        } else {
            PrevalenceUtil.checkPrevalence(activity, builder.line_id, builder.cur_location, "", new PrevalenceUtil.UploadState() {
                @Override
                public void upLoadSuccess(String prevention_id) {
                    // An empty or null id from the check is sent as an empty string, never as
                    // null.
                    if (!TextUtils.isEmpty(prevention_id)) {
                        builder.prevention_id = prevention_id;
                    } else {
                        builder.prevention_id = "";
                    }
                    activeCar(builder);
                }

                @Override
                public void upLoadFail() {

                }
            });
        }

    }

    /**
     * Maps getPreSentOrderTime onto the next step: -1, 0 and 1 show the pre-dispatch dialog with
     * that status, and 2 continues to setCarClassReport. Example: an order 30 minutes ahead that
     * is not the stored dispatch gives 0, so the dialog appears and the on-duty flow stops here.
     */
    private void checkPreSentReport() {
        int status = getPreSentOrderTime();
        switch (status) {
            case -1:
            case 0:
            case 1:
                if (view != null) {
                    view.showPreSentReportDialog(status);
                }
                break;
            default:
                setCarClassReport();
                break;
        }
    }

    @Override
    void requestDriverInfo() {
        DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");

        if (driverDetail != null && DriverInfoUtil.isDesignateDriverMode(driverDetail) &&
                driverDetail.drivering_service_status != -1 && driverDetail.status != -200 && driverDetail.record_status == 1) {
            //指定司机模式，点动下班
            changeDriverRecord(false, false);
        } else {
            //通用模式
            handleTimeError();
        }
    }

    @Override
    void requestAccountBalance() {
        if (CommonUtil.isPointInvalid(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude())) {
            ToastUtil.showToast(activity, activity.getString(R.string.location_fail_designated_driver_start_fail));
            return;
        }
        if (preSentRequest == null) {
            preSentRequest = new PreSentReportRequest(activity);
            preSentRequest.setUid(BaseApplication.getmInstance().getUid());
            preSentRequest.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        }
        preSentRequest.setDispatched_id(dispatchedId);
        preSentRequest.setAllLocation(new Location(BaseApplication.getmInstance().getNowBDLocation().getLongitude(),
                BaseApplication.getmInstance().getNowBDLocation().getLatitude()));

        // gpsInfo stays null unless the request reports a current location after setAllLocation;
        // the check in PrevalenceUtil is then called with that value and the dispatch id.
        GpsInfo gpsInfo = null;
        if (preSentRequest != null && preSentRequest.getCur_location() != null) {
            gpsInfo = new GpsInfo();
            gpsInfo.setLat(preSentRequest.getCur_location().getLat());
            gpsInfo.setLng(preSentRequest.getCur_location().getLng());
        }

        PrevalenceUtil.checkPrevalence(activity, "", gpsInfo, dispatchedId, new PrevalenceUtil.UploadState() {
            @Override
            public void upLoadSuccess(String prevention_id) {
                view.showLoading(false);
                preSentRequest.setPrevention_id(TextUtils.isEmpty(prevention_id) ? "" : prevention_id);

                addDisposable(RetrofitEncryptClient.getInstance()
                        .getApiService()
                        .switchStandby(preSentRequest)
                        .compose(RxSchedulersHelper.io_main())
                        .subscribeWith(new BaseObserver<BaseResponse>(activity) {
                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                view.complete(true);
                                if (baseResponse != null) {
                                    // Status 0 refreshes driver info; any other status toasts the
                                    // server message. The loading view is closed in both onNext
                                    // and onError.
                                    if (baseResponse.getStatus() == 0) {
                                        new GetDriverInfoTask(activity, 0).start();
                                    } else {
                                        ToastUtil.showToast(activity, baseResponse.getMessage());
                                    }
                                }
                            }

                            @Override
                            protected void onError(int code, String error) {
                                view.complete(true);
                            }
                        }));
            }

            @Override
            public void upLoadFail() {

            }
        });

    }

    @Override
    void reportWithLine(final DriverLineInfo lineInfo, final Area area) {
        String lineId = (lineInfo != null && !TextUtils.isEmpty(lineInfo.line_id)) ? lineInfo.line_id : "";
        PrevalenceUtil.checkPrevalence(activity, lineId, null, "", new PrevalenceUtil.UploadState() {
            @Override
            public void upLoadSuccess(String prevention_id) {
                if (CommonUtil.isPointInvalid(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude())) {
                    ToastUtil.showToast(activity, activity.getString(R.string.location_fail_designated_driver_start_fail));
                    return;
                }
                prevention_id = TextUtils.isEmpty(prevention_id) ? "" : prevention_id;
                // The -1 argument and the check result go to SubmitStandByTask. On success it
                // shows the dialog and refreshes driver info in the same way as activeCar.
                new SubmitStandByTask(activity, lineInfo, area, prevention_id, -1, new BaseBBXTask.Back() {
                    @Override
                    public void success(Object obj) {
                        if (view != null) {
                            view.showReportClassSuccessDialog();
                        }
                        new GetDriverInfoTask(activity, 0, true).start();
                    }

                    @Override
                    public void fail(int returnCode, String msg, Object obj) {
                        // Same debt-ceiling handling as activeCar, but no failure code here
                        // triggers a driver-info refresh.
                        if (returnCode == -10125) {
                            BaiduTTSUtil.play(activity, activity.getString(R.string.tv_debt_ceiling));
                            if (1 == BaseApplication.getmInstance().driverPriceUnit) {
                                ToastUtil.showToast(activity, activity.getString(R.string.tv_debt_ceiling));
                            } else {
                                OrderOperateUtil.createUserArrears(activity, activity.getString(R.string.tv_debt_ceiling),
                                        activity.getString(R.string.order_awarder_know),
                                        activity.getString(R.string.to_recharge));
                            }
                        } else {
                            BaiduTTSUtil.play(activity, msg);
                            ToastUtil.showToast(activity, msg);
                        }
                    }
                }).start();
            }

            @Override
            public void upLoadFail() {

            }
        });
    }

    @Override
    void cancelReport() {
        showDriverStatus();

        // This branch repeats the non-loop tree of updateAddOrderButton, so any change to the
        // visibility rules must be made in both places.
        if (TextUtils.isEmpty(pickEndTime)) {
            if (TakeOrderActivity.getCountOnCar(2, activity, false) > 0) {
                if (TakeOrderActivity.getCountOnCar(1, activity, false) > 0) {
                    view.setAddOrderBtnVisibility(View.GONE);
                } else {
                    if (!TakeOrderActivity.isCarFull(0, activity, false)) {
                        view.setAddOrderBtnVisibility(View.VISIBLE);
                    } else {
                        if (!TakeOrderActivity.isCarFull(2, activity, false)) {
                            view.setAddOrderBtnVisibility(View.VISIBLE);
                        } else {
                            view.setAddOrderBtnVisibility(View.GONE);
                        }
                    }
                }
            } else {
                if (TakeOrderActivity.getCountOnCar(1, activity, false) > 0) {
                    view.setAddOrderBtnVisibility(View.GONE);
                } else {
                    view.setAddOrderBtnVisibility(View.VISIBLE);
                }
            }
        } else {
            updateAddOrderButton(true);
            startPollTimer();
        }

    }

    @Override
    void checkFaceRecognition() {
        if (StringUtils.isEmpty(pickEndTime)) {
            Intent intent = new Intent(activity, AddOrderListActivity.class);
            intent.putExtra("is_home", true);
            activity.startActivity(intent);
            return;
        }

        CheckDriverAddOrderRequest request = new CheckDriverAddOrderRequest(activity);
        request.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        request.setUid(BaseApplication.getmInstance().getUid());
        request.setLine_id(BaseSDK.getLineId(activity));
        request.setDispatched_id(SharedPreUtil.getStringValue(activity, "dispatch_id_bbx", ""));
        addDisposable(RetrofitEncryptClient.getInstance()
                .getApiService()
                .checkDriverAddOrder(request)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse>(activity, true) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // -10150 blocks with a toast. Any other result, a null response included,
                        // opens the list. "time_limit_key" is attached only for a non-null
                        // response whose status is not -10113. Example: status 0 passes
                        // pickEndTime; -10113 opens the list without it.
                        if (response != null && response.getStatus() == -10150) {
                            ToastUtil.showToast(activity, response.getMessage());
                        } else {
                            Intent intent = new Intent(activity, AddOrderListActivity.class);
                            if (response != null && response.getStatus() != -10113) {
                                intent.putExtra("time_limit_key", pickEndTime);
                            }
                            intent.putExtra("is_home", true);
                            activity.startActivity(intent);
                        }
                    }

                    @Override
                    protected void onError(int code, String error) {
                        LogUtils.e("error = " + error);
                    }
                }));

    }

    @Override
    void loadMessages() {
        GpsInfo gpsInfo = BaseSDK.getLocationBD(activity);
        String address = BaseApplication.getmInstance().getNowBDLocation().getAddress();
        finishWork(gpsInfo, address);
    }

    @Override
    void reportClassWithLine(boolean isShow, DriverLineInfo lineInfo, Area area) {
        addDisposable(RetrofitClient.getInstance()
                .getApiService()
                .requestRemoteNetTime(new BaseRequest(activity))
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<RemoteNetTimeResponse>>(activity, isShow) {
                    @Override
                    public void onNext(BaseResponse<RemoteNetTimeResponse> remoteTimeBaseResponse) {
                        if (remoteTimeBaseResponse != null && remoteTimeBaseResponse.getStatus() == 0 && remoteTimeBaseResponse.getResult() != null) {
                            // Both sides are in seconds. Example: device 1,000 and server 1,075
                            // give 75, which is 60 or more, so the time-error dialog is shown;
                            // server 1,059 gives 59 and the flow continues.
                            if (Math.abs(System.currentTimeMillis() / 1000 - remoteTimeBaseResponse.getResult().getTime_stamp()) >= 60) {
                                if (view != null) {
                                    view.showTimeErrDialog();
                                }
                            } else {
                                if (isShow) {
                                    selectLine(lineInfo, area);
                                }
                            }
                        }
                    }

                    @Override
                    protected void onError(int code, String error) {
                        LogUtils.e("error = " + error);
                    }
                }));
    }

    @Override
    void showDriverStatus() {
        if (pollDisposable != null) {
            pollDisposable.dispose();
            pollDisposable = null;
        }

        if (pickExpireDisposable != null) {
            pickExpireDisposable.dispose();
            pickExpireDisposable = null;
        }
    }

    @Override
    void refreshOrders() {
        view.showLoading(true);
        BaseRequest request = new BaseRequest(activity);
        request.setUid(BaseApplication.getmInstance().getUid());
        request.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        addDisposable(RetrofitEncryptClient.getInstance()
                .getApiService()
                .cutNetCarDriver(request)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse>(activity) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        view.complete(true);
                        if (baseResponse != null) {
                            if (baseResponse.getStatus() == 0) {
                                new GetDriverInfoTask(activity, 0).start();
                            } else {
                                ToastUtil.showToast(activity, baseResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void onError(int code, String error) {
                        view.complete(true);
                    }
                }));
    }

    @Override
    void queryUnpayOrder() {
        DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");

        EnableFaceRecognitionRequest request = new EnableFaceRecognitionRequest(activity);
        request.uid = BaseApplication.getmInstance().getUid();
        request.access_token = BaseApplication.getmInstance().getAccess_token();
        // om_code is sent empty when no driver detail is cached; the imei comes from shared
        // preferences.
        request.setOm_code(driverDetail != null ? driverDetail.om_code : "");
        request.setImei(SharedPreUtil.getStringValue(activity, "imei", "00:00:00:00:00:00"));
        addDisposable(RetrofitEncryptClient.getInstance()
                .getApiService()
                .enableFaceRecognition(request)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<EnableFaceRecognitionResponse>>(activity, true) {
                    @Override
                    public void onNext(BaseResponse<EnableFaceRecognitionResponse> response) {
                        if (response.getStatus() == 0) {
                            if (response.getResult() != null && response.getResult().getEnable_face() == 1 && response.getResult().getMatched_face() == 0) {

                                PermissionsUtils.permission(activity, PermissionsUtils.needCameraPermissions, false,
                                        "permission_camera_type", new OnCustomPermissions() {
                                            @Override
                                            public void onDenied() {
                                                // The permissions dialog is created once and shown
                                                // only when it is not already showing, so repeated
                                                // denials do not stack dialogs.
                                                if (permissionsDialog == null) {
                                                    permissionsDialog = new PermissionsDialog(activity, false);
                                                }
                                                if (!permissionsDialog.isShowing()) {
                                                    permissionsDialog.show();
                                                }
                                            }

                                            @Override
                                            public void onGranted() {
                                                if (view != null) {
                                                    view.showFaceRecogntionStartDialog();
                                                }
                                            }
                                        });
                            } else {
                                checkPreSentReport();
                            }
                        } else {
                            // A non-zero status stops the on-duty flow with the server message;
                            // errors are only logged.
                            ToastUtil.showToast(activity, response.getMessage());
                        }
                    }

                    @Override
                    protected void onError(int code, String error) {
                        LogUtils.e("error = " + error);
                    }
                }));
    }

    @Override
    void startTaskHall() {
        if (pickExpireDisposable != null && !pickExpireDisposable.isDisposed()) {
            return;
        }
        CheckDriverAddOrderRequest request = new CheckDriverAddOrderRequest(activity);
        request.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        request.setUid(BaseApplication.getmInstance().getUid());
        request.setLine_id(BaseSDK.getLineId(activity));
        request.setDispatched_id(SharedPreUtil.getStringValue(activity, "dispatch_id_bbx", ""));
        addDisposable(pickExpireDisposable = RetrofitEncryptClient.getInstance()
                .getApiService()
                .getDriverPickExpire(request)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<DriverPickExpireResponse>>(activity, false, false) {
                    @Override
                    public void onNext(BaseResponse<DriverPickExpireResponse> response) {
                        // Status 0 or -10151 with a non-empty pick_end_datetime replaces
                        // pickEndTime. Any other response leaves the previous value in place, so
                        // an earlier deadline still drives the button.
                        if (response != null && (response.getStatus() == 0 || response.getStatus() == -10151)
                                && response.getResult() != null && !TextUtils.isEmpty(response.getResult().getPick_end_datetime())) {
                            pickEndTime = response.getResult().getPick_end_datetime();
                        }
                        cancelReport();
                    }

                    @Override
                    protected void onError(int code, String error) {
                        // Errors also refresh the button, using whatever pickEndTime was held
                        // before.
                        cancelReport();
                    }
                }));
    }

    /**
     * Subscribes with observeForever, so updates keep arriving whatever the lifecycle state. Each
     * update rebuilds the adapter data from only the schedule entries that carry a preview order;
     * a null or empty list clears the adapter.
     */
    public void getHomeOrder() {
        CommonModel.getInstance().getHomeSchedule().observeForever(new androidx.lifecycle.Observer<List<HomeScheduleBean>>() {
            @Override
            public void onChanged(List<HomeScheduleBean> homeScheduleBeans) {
                List<HomeScheduleBean> tempList = new ArrayList<>();
                if (homeScheduleBeans != null && homeScheduleBeans.size() > 0) {
                    for (HomeScheduleBean bean : homeScheduleBeans) {
                        if (bean.getPreview_order() != null) {
                            tempList.add(bean);
                        }
                    }
                }
                getOrderNetFreeAdapter().setNewData(tempList);
            }
        });
    }

    /**
     * Created on first use and reused afterwards, so getHomeOrder and the view share one adapter
     * instance.
     */
    public OrderNetFreeAdapter getOrderNetFreeAdapter() {
        if (netFreeAdapter == null) {
            netFreeAdapter = new OrderNetFreeAdapter(activity);
        }
        return netFreeAdapter;
    }

    /**
     * Returns the first pre-dispatch order in the list sorted by appoint_time whose time falls in
     * the window. It returns null when there is none or when that order's dispatched_id already
     * equals the stored "dispatch_id_bbx". Either way it records the found order's id in
     * dispatchedId.
     */
    public Order getPreSentOrder() {
        List<Order> orderList = OrderListManager.getInstance(activity).getOrdersOrderByStatus("");
        String dispatchId = SharedPreUtil.getStringValue(activity, "dispatch_id_bbx", "");
        // Orders are sorted by comparing appoint_time strings through TimeUtil.parserTime before
        // the scan, so "first match" follows that comparator.
        Collections.sort(orderList, (Comparator<Order>) (lhs, rhs) -> TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss", lhs.appoint_time, rhs.appoint_time));
        long nowTimeStamp = System.currentTimeMillis() / 1000;
        for (int i = 0; orderList != null && i < orderList.size(); i++) {
            if ("prestandbycitys".equals(orderList.get(i).getFlights_no())) {
                // The gap between the converted appoint_time and the current epoch seconds is
                // divided by 60 before the test against 720. Example: 36,000 ahead gives 600 and
                // qualifies; 50,000 ahead gives 833 and does not. Orders already in the past give
                // negative values and also qualify.
                long diffSeconds = (TimeUtil.getStringToDate(orderList.get(i).appoint_time) - nowTimeStamp) / 60;
                if (diffSeconds <= 720) {
                    dispatchedId = orderList.get(i).dispatched_id;
                    if (dispatchId.equals(orderList.get(i).dispatched_id)) {
                        return null;
                    } else {
                        return orderList.get(i);
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected int getPreSentOrderTime() {
        int status = 0;
        String dispatchId = SharedPreUtil.getStringValue(activity, "dispatch_id_bbx", "");

        //前先判断有没有预派
        List<Order> orderList = OrderListManager.getInstance(activity).getOrdersOrderByStatus("");
        long nowTimeStamp = System.currentTimeMillis() / 1000;
        status = 2;

        for (int i = 0; orderList != null && i < orderList.size(); i++) {
            if ("prestandbycitys".equals(orderList.get(i).getFlights_no())) {
                long diffSeconds = (TimeUtil.getStringToDate(orderList.get(i).appoint_time) - nowTimeStamp) / 60;

                // Example: gaps of 5,400 and 1,800 give 90 and 30. The first sets 1 and the loop
                // continues; the second sets 0, or -1 if its dispatched_id equals the stored one,
                // and breaks. A gap of 7,260 gives 121, which leaves the status at 2.
                if (diffSeconds <= 60) {
                    dispatchedId = orderList.get(i).dispatched_id;
                    if (dispatchId.equals(orderList.get(i).dispatched_id)) {
                        status = -1;
                    } else {
                        status = 0;
                    }
                    break;
                } else if (diffSeconds <= 120) {
                    status = 1;
                    continue;
                }
            }
        }
        return status;
    }

    @Override
    boolean isReportAvailable() {
        return driveServiceEnabled;
    }

    @Override
    void bindPromise(String dispatchId) {
        DispatchOrderListTask dispatchOrderListTask = new DispatchOrderListTask(activity, dispatchId, new BaseBBXTask.Back() {
            @Override
            public void success(Object obj) {
                if (obj != null) {
                    BaseResponse response = (BaseResponse) obj;
                    if (response.getStatus() == 0 && response.getResult() != null && ((List) response.getResult()).size() > 0) {
                        List imeis = (List) response.getResult();
                        BaseApplication.getmInstance().mDispatchIdList.clear();
                        BaseApplication.getmInstance().mDispatchIdList.addAll(imeis);
                    }
                }
            }

            @Override
            public void fail(int returnCode, String msg, Object obj) {

            }
        });
    }

    @Override
    void checkNewbieGuide() {
        DriverCountRequest request = new DriverCountRequest(activity);
        request.uid = BaseApplication.getmInstance().getUid();
        request.access_token = BaseApplication.getmInstance().getAccess_token();
        request.setIs_drivering_service_mode(view != null && view.getNowDriverType() == 2 ? 1 : 0);
        addDisposable(RetrofitEncryptClient.getInstance()
                .getApiService()
                .driverCountToday(request)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<DriverCountsBean>>(activity) {
                    @Override
                    public void onNext(BaseResponse<DriverCountsBean> response) {
                        if (response.getStatus() == 0 && response.getResult() != null && view != null) {
                            view.showDriverCountInfo(response.getResult());
                        }
                    }

                    @Override
                    protected void onError(int code, String error) {
                        LogUtils.e("error = " + error);
                    }
                }));
    }

    @Override
    void startOrderReceiving() {
        view.showLoading(true);
        BaseRequest request = new BaseRequest(activity);
        request.setUid(BaseApplication.getmInstance().getUid());
        request.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        addDisposable(RetrofitEncryptClient.getInstance()
                .getApiService()
                .getDriverPromise(request)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<DriverPromiseResponse>>(activity) {
                    @Override
                    public void onNext(BaseResponse<DriverPromiseResponse> response) {
                        view.complete(true);
                        if (response != null && response.getResult() != null && response.getResult().getIs_promise() == 1) {
                            view.showPromise(response.getResult().getUrl());
                        } else {
                            view.showReport();
                        }
                    }

                    @Override
                    protected void onError(int code, String error) {
                        view.complete(true);
                    }
                }));

    }

    @Override
    void requestDriverRank(boolean loading) {
        String lineId = BaseSDK.getLineId(activity);
        if (!TextUtils.isEmpty(lineId)) {
            GetDriverRankBuild builder = new GetDriverRankBuild(activity);
            builder.access_token = BaseApplication.getmInstance().getAccess_token();
            builder.uid = BaseApplication.getmInstance().getUid();
            builder.line_id = lineId;
            addDisposable(RetrofitEncryptClient.getInstance()
                    .getApiService()
                    .getDriverRank(builder)
                    .compose(RxSchedulersHelper.io_main())
                    .subscribeWith(new BaseObserver<GetDriverRankBack>(activity, loading) {
                        @Override
                        public void onNext(GetDriverRankBack rankBack) {
                            int rank = 0;
                            if (rankBack != null) {
                                rank = rankBack.result;
                            }
                            String s = SharedPreUtil.getStringValue(activity, "key_driver_last_rank_str", "");
                            if (!TextUtils.isEmpty(s)) {
                                String[] array = s.split(",");
                                if (lineId.equals(array[0])) {
                                    int lastRank = 0;
                                    if (array.length > 1) {
                                        lastRank = StringUtils.parseStringToInt(array[1]);
                                    }
                                    // Example: stored "L1,5" on line L1 with a new rank of 7 shows
                                    // and stores 5, while a new rank of 3 shows and stores 3. A
                                    // stored value without a comma part counts as rank 0.
                                    if (rank >= lastRank) {
                                        rank = lastRank;
                                    }
                                }
                            }
                            SharedPreUtil.putStringValue(activity, "key_driver_last_rank_str", lineId + "," + rank);

                            List<Order> listOrders = OrderListManager.getInstance(BaseApplication.getmInstance().getBaseAppContext()).getOrdersOrderByStatus(SharedPreUtil.getStringValue(activity, "dispatch_id_bbx", ""));

                            // The rank reaches the view only when no local orders exist for the
                            // current dispatch id; it is still saved either way.
                            if ((listOrders == null || listOrders.size() == 0) && view != null) {
                                view.setDriverRankInfo(rank);
                            }
                        }

                        @Override
                        protected void onError(int code, String error) {
                            LogUtils.e("error = " + error);
                        }
                    }));
        }
    }

    @Override
    void queryDriverCounts() {
        HomeActUtils.getInstance().getHomeAct(activity,
                0, new HomeActUtils.HomeActCallback() {
                    @Override
                    public void showHomeAct(boolean isShow, String url, String h5Param) {
                        view.showHomeAct(isShow, url, h5Param);
                    }
                });
    }

    @Override
    void stopReporting() {
        BaseRequest request = new BaseRequest(activity);
        request.setUid(BaseApplication.getmInstance().getUid());
        request.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        addDisposable(RetrofitEncryptClient.getInstance()
                .getApiService()
                .getOrderListUnpay(request)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<List<OrderResponse>>>(activity) {
                    @Override
                    public void onNext(BaseResponse<List<OrderResponse>> orderResponseBaseResponse) {
                        List<OrderResponse> responseList = orderResponseBaseResponse.getResult();
                        LogUtils.e("orderResponseBaseResponse = responseList =  " + responseList);
                        if (responseList != null) {
                            LogUtils.e("orderResponseBaseResponse = responseList =size = " + responseList.size());
                            view.showUnpayOrderInfo(responseList.size());
                        } else {
                            view.showUnpayOrderInfo(0);
                        }
                    }


                    @Override
                    protected void onError(int code, String error) {
                        view.showUnpayOrderInfo(0);
                    }
                }));
    }

    @Override
    void handleTimeError() {
        DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");

        if (driverDetail != null && DriverInfoUtil.isDesignateDriverMode(driverDetail) &&
                driverDetail.drivering_service_status != -1 && driverDetail.status != -200 && driverDetail.record_status == 0) {
            if (driveServiceDialog != null && driveServiceDialog.isShowing() && !activity.isFinishing()) {
                driveServiceDialog.dismiss();
            }
        }
    }

    @Override
    void onResultIntent(Intent data) {
        if (BaseApplication.getmInstance() != null) {
            BaseApplication.getmInstance().addAppObserve();
        }
        // Defaults to 0 when the extra is missing, which counts as a returning user: driver
        // information is refreshed and no pushes are replayed.
        int isFreshman = data.getIntExtra("key_is_firstuser", 0);
        LoginUtil.loginSuccess(activity, isFreshman);

        BaiduNaviUtil.initNavi(activity);

        pushPendingNotifies(isFreshman);

        if (view != null) {
            if (isFreshman == 0) {
                view.setDriverInformaintion();
            }
            view.getMsgDatas();
        }
        reportClassWithLine(false, null, null);
    }

    @Override
    void toggleLineSelection(boolean selection) {
        driveServiceMode = selection;
        if (CommonUtil.isPointInvalid(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude())) {
            // An invalid location is reported only when opening; a closing request with a bad
            // location returns silently.
            if (selection) {
                ToastUtil.showToast(activity, activity.getString(R.string.home_location_error));
            }
            return;
        }
        if (driveServiceLotRequest == null) {
            driveServiceLotRequest = new DriveringServiceLotRequest(activity);
            driveServiceLotRequest.setAccess_token(BaseApplication.getmInstance().getAccess_token());
            driveServiceLotRequest.setUid(BaseApplication.getmInstance().getUid());
        }

        // A pending lookup is disposed before a new one starts, so only the latest toggle's
        // response reaches onNext.
        if (driveServiceDisposable != null && !driveServiceDisposable.isDisposed()) {
            driveServiceDisposable.dispose();
        }
        view.showLoading(false);
        driveServiceLotRequest.setLocation(new Location(BaseApplication.getmInstance().getNowBDLocation().getLongitude(),
                BaseApplication.getmInstance().getNowBDLocation().getLatitude()));

        addDisposable(driveServiceDisposable = RetrofitEncryptClient.getInstance()
                .getApiService()
                .getCurDriveringServiceLot(driveServiceLotRequest)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<DriveringServiceLotBean>>(activity, false) {
                    @Override
                    public void onNext(BaseResponse<DriveringServiceLotBean> response) {
                        view.complete(false);
                        if (response != null) {
                            // Acts on status 0 with a result only while isReportAvailable is true.
                            // Status -13 shows a fixed error string. Other statuses toast the
                            // server message when it is non-empty.
                            if (response.getStatus() == 0 && response.getResult() != null && isReportAvailable()) {
                                driveServiceLot = response.getResult();
                                DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");

                                if (DriverInfoUtil.isDesignateDriverMode(driverDetail)) {
                                    changeDriverRecord(true, true);
                                } else {
                                    // The dialog and its listeners are built once; later calls
                                    // only change its texts, which are chosen from
                                    // driveServiceMode at each call.
                                    if (driveServiceDialog == null) {
                                        driveServiceDialog = new MyAlertDailog(activity);
                                        driveServiceDialog.setLeftButtonColor(com.pelrovik.taxi.R.color
                                                .pub_main_level_text_color);
                                        driveServiceDialog.setRightButtonTextColor(R.color
                                                .home_driving_service_dialog);
                                        // The left button switches the record off only in closing
                                        // mode; in opening mode it just lets the dialog close.
                                        driveServiceDialog.setOnClickLeftListener(() -> {
                                            if(!driveServiceMode){
                                                changeDriverRecord(false, true);
                                            }
                                        });
                                        // The right button switches the record on with the order
                                        // check in opening mode. In closing mode it opens
                                        // SubmitOrderActivity with the last service point.
                                        driveServiceDialog.setOnClickRightListener(() -> {
                                            if (driveServiceMode) {
                                                changeDriverRecord(true, true);
                                            } else {
                                                Intent intent = new Intent(activity, SubmitOrderActivity.class);
                                                intent.putExtra("city_info_key", driveServiceLot);
                                                activity.startActivity(intent);
                                            }
                                        });
                                    }
                                    if (driveServiceMode) {
                                        driveServiceDialog.setContent(activity.getString(R.string.home_driving_service_prompt));
                                        driveServiceDialog.setLeftButtonText(activity.getString(R.string.home_driving_service_cancel));
                                        driveServiceDialog.setRightButtonText(activity.getString(R.string.home_driving_service_ok));
                                    } else {
                                        driveServiceDialog.setContent(activity.getString(R.string.home_driving_service_open_prompt));
                                        driveServiceDialog.setLeftButtonText(activity.getString(R.string.home_driving_service_open_cancel));
                                        driveServiceDialog.setRightButtonText(activity.getString(R.string.home_driving_service_open_ok));
                                    }

                                    // Shown only when not already visible and while the Activity
                                    // is still alive.
                                    if (!driveServiceDialog.isShowing() && !activity.isFinishing()) {
                                        driveServiceDialog.show();
                                    }
                                }
                            } else if (response.getStatus() == -13){
                                ToastUtil.showToast(activity, activity.getString(R.string.home_submit_order_error));
                            } else {
                                if (!StringUtils.isEmpty(response.getMessage())) {
                                    ToastUtil.showToast(activity, response.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    protected void onError(int code, String error) {
                        view.complete(false);
                        if (!StringUtils.isEmpty(error)) {
                            ToastUtil.showToast(activity, error);
                        }
                    }
                }));
    }

    @Override
    void showUnpayOrder() {
        activity.startActivityForResult(new Intent(activity, OrderMessageAcitivity.class),
                ORDER_MESSAGE_REQUEST_CODE);
    }

    @Override
    protected void releaseResource() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (OrderOperateUtil.mPwdDialog != null) {
            OrderOperateUtil.mPwdDialog = null;
        }
    }

    @Override
    protected void setCarClassReport() {
        DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");

        if (driverDetail != null) {
            if (DriverInfoUtil.isDesignateDriverMode(driverDetail)) {
                reportClassWithLine(true, null, null);
            } else if (!TextUtils.isEmpty(driverDetail.authority) && driverDetail.authority.equals("0")) {
                if (view != null) {
                    view.showReportChoiceLineDialog(true);
                }
            } else if (!TextUtils.isEmpty(driverDetail.authority) && driverDetail.authority.equals("1")) {
                if (view != null) {
                    view.showReportChoiceLineDialog(false);
                }
            } else {
                reportClassWithLine(true, null, null);
            }
        }
    }

    /**
     * A cached "key_mima_easy" value decides on its own: 1 shows the easy-password dialog and any
     * other value shows nothing. Only when it is absent do the stored login password message
     * (matching the easy_pwd string) and login type 2 decide.
     */
    public void showMimaEasyDialog() {
        Object object = BaseApplication.getmInstance().get("key_mima_easy");

        if (object != null) {
            if ((int) object == 1) {
                OrderOperateUtil.createEasyPwdDialog(activity);
            }
        } else {
            String message = OrderListManager.getInstance(activity).getLoginPwdMessage();
            if (!TextUtils.isEmpty(message) && message.equals(activity.getString(R.string.easy_pwd))
                    && OrderListManager.getInstance(activity).getLoginTypeMessage() == 2) {
                OrderOperateUtil.createEasyPwdDialog(activity);
            }
        }
    }

    @Override
    void handleFaceResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case DRIVER_LINE_REQUEST_CODE:
                if (resultCode == 100) {
                    DriverLineTask task = new DriverLineTask(activity);
                    task.start();
                }
                break;
            case FACE_RECOGNTION_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    checkPreSentReport();
                } else if (resultCode == UploadBaseFacePictureActivity.UPLOAD_BASE_FACE_SUCCESS) {
                    Intent intent = new Intent();
                    intent.setClass(activity, FaceDetectionActivity.class);
                    activity.startActivityForResult(intent,
                            FACE_RECOGNTION_CODE);
                }
                break;
            case MYACCOUNT_RESULT:
                if (resultCode == Activity.RESULT_OK) {
                    new GetDriverInfoTask(activity, 0).start();
                }
                break;
            case REQUEST_CODE_TO_SUBWAY_SHUTTLE:
                if (resultCode == Activity.RESULT_OK) {
                    // Builds a GetUnDispatchIdsTask with an empty id and false.
                    new GetUnDispatchIdsTask(activity, "", false);
                }
                break;
        }
    }

    @Override
    void selectLine(DriverLineInfo lineInfo, Area area) {
        this.driverLineInfo = lineInfo;
        this.area = area;
        if (CommonUtil.isPointInvalid(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude())) {
            ToastUtil.showToast(activity, activity.getString(R.string.location_fail_designated_driver_start_fail));
            return;
        }
        GpsInfo gpsInfo = new GpsInfo();
        gpsInfo.setLat(BaseApplication.getmInstance().getNowBDLocation().getLatitude());
        gpsInfo.setLng(BaseApplication.getmInstance().getNowBDLocation().getLongitude());
        activeCarWithLocation(gpsInfo, BaseApplication.getmInstance().getNowBDLocation().getAddress());
    }

    @Override
    void startUaddSelectOrder() {
        BaseRequest request = new BaseRequest(activity);
        request.uid = BaseApplication.getmInstance().getUid();
        addDisposable(RetrofitClient.getInstance()
                .getApiService()
                .requestUADDIsExceed(request)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse>(activity, true) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse.getStatus() == 0) {
                            activity.startActivity(new Intent(activity, UADDAddOrderlistActivity.class));
                        } else if (baseResponse != null) {
                            ToastUtil.showToast(activity, baseResponse.getMessage());
                            BaiduTTSUtil.play(baseResponse.getMessage());
                        }
                    }

                    @Override
                    protected void onError(int code, String error) {
                        LogUtils.e("error = " + error);
                    }
                }));
    }

    @Override
    void switchReportMode(boolean isReportAvailable) {
        driveServiceEnabled = isReportAvailable;
    }

    @Override
    void setMsgVisible(boolean visible) {
        noDispatchFlag = visible;
    }

    @Override
    void uploadLocation() {
        view.showLoading(true);
        BaseRequest request = new BaseRequest(activity);
        request.setUid(BaseApplication.getmInstance().getUid());
        request.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        addDisposable(RetrofitEncryptClient.getInstance()
                .getApiService()
                .setDriverPromise(request)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse>(activity) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        view.complete(true);
                        view.showReport();
                    }

                    @Override
                    protected void onError(int code, String error) {
                        view.complete(true);
                    }
                }));
    }

    @Override
    void setNewbieGuideVisible(boolean visible) {
        promiseFlag = visible;
    }

    @Override
    void updateRankInfo() {

    }
}
