/*
 * Drives the station-list detail screen. It loads a scheduled run's details over the network and
 * caches them, and it finishes the run, pays on a passenger's behalf, creates rebooking orders and
 * submits driver checks of passengers. Successful detail loads write the flight info and car
 * status to shared preferences and rebuild the local order table. When a load fails,
 * setCacheDetailData replays the cached flight info if it belongs to the same dispatched id.
 * replacePay stores the passenger it paid for, and refreshPassengerInfo later re-reads that
 * passenger's pay status. Every request is registered through addDisposable.
 */
package com.dranevo.taxi.fastbus.journey.stationdetail;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.share.CancelOrderBean;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.baselib.rxbus.RxBusMessage;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.entity.request.PassengerRequestBean;
import com.dranevo.taxi.fastbus.entity.request.SchedulingDetailsBean;
import com.dranevo.taxi.fastbus.entity.response.FlightInfoBean;
import com.dranevo.taxi.fastbus.entity.response.PassengerBean;
import com.dranevo.taxi.fastbus.entity.response.PassengerDetailsResponseBean;
import com.dranevo.taxi.fastbus.entity.response.SchedulePlanResponseBean;
import com.dranevo.taxi.fastbus.entity.response.SchedulingDetailsResponseBean;
import com.dranevo.taxi.fastbus.entity.response.StationInfosBean;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.utils.UpdateCachaUtil;
import com.dranevo.taxi.model.request.PayRequest;
import com.dranevo.taxi.model.response.CancelRespone;
import com.dranevo.taxi.model.response.FinishFlightOrderResponse;
import com.dranevo.taxi.model.response.PayResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.google.gson.Gson;
import com.lh.base.app.LhBaseAplication;
import com.pelrovik.taxi.utils.AppForegroundChecker;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.disposables.Disposable;

public class StationListDetailPresenter extends StationListDetailContract.Presenter {

    private Context context;
    private StationListDetailContract.View view;
    private Disposable disposable;
    private IWXAPI wxApi;
    /**
     * Set only by replacePay; until then refreshPassengerInfo does nothing.
     */
    private PassengerBean passenger;

    StationListDetailPresenter(Context context,
                               StationListDetailContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    protected void releaseResource() {
    }

    boolean loaded = false;

    @Override
    void loadSchedulingDetails(String dispatchedId, String passengers) {
        view.showLoading(false);
        // Any detail request still in flight is disposed, so only the latest call's response
        // reaches the view and the caches.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        SchedulingDetailsBean bean = new SchedulingDetailsBean(context, dispatchedId, passengers);
        bean.setUid(BaseApplication.getmInstance().getUid());
        bean.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        disposable = RetrofitEncryptClient.getInstance().getApiService().getSchedulingDetails(bean)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<SchedulingDetailsResponseBean>>(context, false, false) {
                    @Override
                    public void onNext(BaseResponse<SchedulingDetailsResponseBean> response) {
                        // A response counts as success only with status 0 and a non-null result;
                        // anything else falls through to the cached copy.
                        if (response != null && response.getStatus() == 0 && response.getResult() != null) {
                            view.complete(false);
                            // dataProcessing runs before the driver info, lists and flight info
                            // are read below.
                            response.getResult().dataProcessing();
                            SchedulingDetailsResponseBean.DriverLineInfo driverLineInfo = response.getResult().getDriver_line_info();
                            // Car status is the driver line status parsed as an int, for example
                            // "2" gives 2. It is -1 when there is no driver info or the status is
                            // empty.
                            int carStatus = driverLineInfo != null && !TextUtils.isEmpty(driverLineInfo.getStatus()) ?
                                    Integer.parseInt(driverLineInfo.getStatus()) : -1;
                            // The cache key is the stored phone value joined to a fixed suffix, so
                            // each account keeps its own flight info JSON for setCacheDetailData
                            // to restore.
                            BaseApplication.getmInstance().getSharedPreferenceUtil().saveData("journey_info_save_file_name_sp",
                                    SharedPreUtil.getStringValue(context, "sha_phone_c", "")
                                            + "journey_info_save_key", new Gson().toJson(response.getResult().getFlight_info()));
                            // The car status entry is written when driver info exists and deleted
                            // otherwise, so the cache never keeps a status from an earlier run.
                            if (driverLineInfo != null) {
                                BaseApplication.getmInstance().getSharedPreferenceUtil().saveData("journey_info_save_file_name_sp",
                                        SharedPreUtil.getStringValue(context, "sha_phone_c", "")
                                                + "journey_info_car_status", driverLineInfo.getStatus());
                            } else {
                                BaseApplication.getmInstance().getSharedPreferenceUtil().deleteData("journey_info_save_file_name_sp",
                                        SharedPreUtil.getStringValue(context, "sha_phone_c", "")
                                                + "journey_info_car_status");
                            }
                            // The local order table is emptied first so it mirrors only this
                            // response; a null or empty order list leaves it empty.
                            OrderListManager.getInstance(context).deletedAll();
                            if (response.getResult().getOrderList() != null && response.getResult().getOrderList().size() > 0) {
                                for (int i = 0; i < response.getResult().getOrderList().size(); i++) {
                                    // Each order is stamped with the run's dispatched id before
                                    // its JSON snapshot is built, so the stored jsonData includes
                                    // that id.
                                    response.getResult().getOrderList().get(i).dispatched_id = response.getResult().getFlight_info().getDispatched_id();
                                    response.getResult().getOrderList().get(i).jsonData = new JsonBuild().setModel(response.getResult().getOrderList().get(i)).getJsonString1();
                                }
                                OrderListManager.getInstance(context).insert1(response.getResult().getOrderList());
                            }
                            // The passenger count is the size of the result's list, the order
                            // count is the size of its order list, and either is 0 when its list
                            // is null.
                            view.showDetails(response.getResult().getFlight_info(),
                                    response.getResult().getList() != null ? response.getResult().getList().size() : 0,
                                    response.getResult().getOrderList() != null ? response.getResult().getOrderList().size() : 0,
                                    carStatus);
                        } else {
                            // Non-success response: this falls back to the cache and shows "no
                            // data" if the cache misses.
                            setCacheDetailData(dispatchedId, false);
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String errorMsg) {
                        // Network or request error: this falls back to the cache and shows the
                        // network error if the cache misses.
                        setCacheDetailData(dispatchedId, true);
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Marks the passenger as paid locally (pay_status "1") and writes it to the cache, for use
     * when the server says the order is already paid.
     */
    void markPaid(final PassengerBean detailsBean) {
        detailsBean.setPay_status("1");
        UpdateCachaUtil.updateCache(context, detailsBean);
    }

    /**
     * 提交司机核验乘客
     */
    @Override
    void checkDriver(final PassengerBean mPassenger) {
        // Without a passenger there is nothing to verify, so no request is sent.
        if (mPassenger == null) {
            return;
        }
        PassengerRequestBean bean = new PassengerRequestBean(context);
        bean.access_token = BaseApplication.getmInstance().getAccess_token();
        bean.uid = BaseApplication.getmInstance().getUid();
        bean.setPassenger_id(mPassenger.getPassenger_id());
        bean.setOrder_id(mPassenger.getOrder_id());
        addDisposable(RetrofitEncryptClient.getInstance()
                .getApiService().driverChecked(bean)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<PassengerBean>>(context, true) {
                    @Override
                    public void onNext(BaseResponse<PassengerBean> response) {
                        // On failure only the server message is shown, when present, and the cache
                        // is left untouched.
                        if (response == null || response.getStatus() != 0 || response.getResult() == null) {
                            if (response != null && !StringUtils.isEmpty(response.getMessage())) {
                                ToastUtil.showToast(context, response.getMessage());
                            }
                            return;
                        }
                        if (!TextUtils.isEmpty(response.getResult().getTts_msg()))
                            BaiduTTSUtil.play(context, response.getResult().getTts_msg());
                        // Empty travel code and pay status in the reply are filled from the local
                        // passenger, so updating the cache does not blank them.
                        if (TextUtils.isEmpty(response.getResult().getTravel_code())) {
                            response.getResult().setTravel_code(mPassenger.getTravel_code());
                        }
                        if (TextUtils.isEmpty(response.getResult().getPay_status())) {
                            response.getResult().setPay_status(mPassenger.getPay_status());
                        }
                        UpdateCachaUtil.updateCache(context, response.getResult());
                    }

                    // Errors are ignored; the cached passenger stays as it was.
                    @Override
                    protected void onError(int errorCode, String errorMsg) {
                    }
                }));
    }

    /**
     * 创建改签订单
     */
    public void createChangeOrder(final Context context, final String order_id, String passenger_id){
        // Builds a cancel request for the order and passenger with an empty reason and reason type
        // 0, which is what creates the rebooking.
        CancelOrderBean cancelOrderBean = new CancelOrderBean(context);
        cancelOrderBean.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        cancelOrderBean.setUid(BaseApplication.getmInstance().getUid());
        cancelOrderBean.setOrder_id(order_id);
        cancelOrderBean.setPassenger_id(passenger_id);
        cancelOrderBean.setReason("");
        cancelOrderBean.setReason_type(0);
        // The loading state shown here is closed by complete(true) in both onNext and onError.
        view.showLoading(true);
        addDisposable(
                RetrofitEncryptClient.getInstance().getApiService().getDriverFlightCancel(cancelOrderBean)
                        .compose(RxSchedulersHelper.io_main())
                        .subscribeWith(new BaseObserver<BaseResponse<CancelRespone>>(context, false) {
                            @Override
                            public void onNext(BaseResponse<CancelRespone> cancelRespone) {
                                view.complete(true);
                                if (cancelRespone.getStatus() == 0) {
                                    BaiduTTSUtil.play(context, context.getString(R.string.reassignment_success));
                                    ToastUtil.showToast(context, context.getString(R.string.reassignment_success));
                                    // On success the order is first marked cancelled and then
                                    // removed from the local table, before the list refresh is
                                    // signalled.
                                    OrderListManager.getInstance(context).cancelCar(order_id);
                                    OrderListManager.getInstance(context).delete(order_id);
                                    // After 500 ms a broadcast and RxBus message 7 are sent so
                                    // listeners refresh. The Handler binds to the thread running
                                    // onNext, which io_main places on the main thread.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
                                            RxBus.getDefault().post(new RxBusMessage(7, null));
                                        }
                                    }, 500L);
                                } else {
                                    // A non-zero status speaks and toasts the server's message
                                    // instead.
                                    BaiduTTSUtil.play(context, cancelRespone.getMessage());
                                    ToastUtil.showToast(context, cancelRespone.getMessage());
                                }
                            }

                            @Override
                            protected void onError(int errorCode, String errorMsg) {
                                view.complete(true);
                                if (!TextUtils.isEmpty(errorMsg)) {
                                    BaiduTTSUtil.play(context, errorMsg);
                                }
                            }
                        })
        );
    }

    @Override
    void replacePay(final PassengerBean mPassenger) {
        // Remembered so refreshPassengerInfo can re-query this passenger's pay status after the
        // payment page is used.
        passenger = mPassenger;
        PayRequest payRequest = new PayRequest(context);
        payRequest.uid = BaseApplication.getmInstance().getUid();
        payRequest.access_token = BaseApplication.getmInstance().getAccess_token();
        payRequest.order_id = mPassenger.getOrder_id();
        // The driver id sent is the logged-in uid, the same value as uid.
        payRequest.driver_id = BaseApplication.getmInstance().getUid();
        payRequest.gateway = "ali_DFH5";
        payRequest.orderType = "1";
        PayRequest.Pricedetail mPriceDetail = new PayRequest.Pricedetail();
        if (mPassenger.getPrice_detail() != null) {
            // A coupon is attached only when discount_paymode is not 1 and the passenger has a
            // non-empty coupon id.
            if (mPassenger.getPrice_detail().discount_paymode != 1
                    && !TextUtils.isEmpty(mPassenger.getCoupon_id()))
                payRequest.coupon_id = mPassenger.getCoupon_id();
            // Sale details are copied only when the request's coupon_id is exactly "0" and
            // sale_type is 1. For example, coupon id "0", discount_paymode 2 and sale_type 1 copy
            // sale_id, amount and type. Coupon id "15" leaves the price detail empty.
            if ("0".equals(payRequest.coupon_id) && mPassenger.getPrice_detail().sale_type == 1) {
                mPriceDetail.sale_id = String.valueOf(mPassenger.getPrice_detail().sale_id);
                mPriceDetail.sale_amount = mPassenger.getPrice_detail().sale_amount;
                mPriceDetail.sale_type = mPassenger.getPrice_detail().sale_type;
            }
        }
        // The price detail is always sent, and it is empty when the passenger has no price detail
        // or the sale rule did not match.
        payRequest.price_detail = mPriceDetail;
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().driverReplacePay(payRequest)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<PayResponse>(context, true) {
                    @Override
                    public void onNext(PayResponse response) {
                        if (response != null) {
                            // Success opens the returned payment URL in a browser and sets the
                            // foreground checker's needToHome flag.
                            if (response.getStatus() == 0 && response.getDetail() != null) {
                                final String url = response.getDetail().getData();
                                openUrlInBrowser(url);
                                AppForegroundChecker.getInstance().needToHome = true;
                            } else {
                                // 订单已支付
                                if (response.getStatus() == -10141) {
                                    // Status -10141 means the order is already paid, so the
                                    // passenger is marked paid locally as well as told.
                                    ToastUtil.showToast(context, response.getMessage());
                                    markPaid(mPassenger);
                                } else if (response.getDetail() != null) {
                                    ToastUtil.showToast(context, response.getDetail().getResult());
                                } else {
                                    ToastUtil.showToast(context, response.getMessage());
                                }
                            }
                        }
                    }


                    @Override
                    protected void onError(int errorCode, String errorMsg) {
                    }
                }));
    }

    @Override
    void refreshPassengerInfo() {
        // Returns without a request until replacePay has stored a passenger.
        if (passenger == null) {
            return;
        }
        PassengerRequestBean bean = new PassengerRequestBean(context);
        bean.setPassenger_id(passenger.getPassenger_id());
        bean.setOrder_id(passenger.getOrder_id());
        bean.access_token = BaseApplication.getmInstance().getAccess_token();
        bean.uid = BaseApplication.getmInstance().getUid();
        addDisposable(RetrofitEncryptClient.getInstance()
                .getApiService().getPassengerInfo(bean)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<PassengerDetailsResponseBean>>(context, true) {
                    @Override
                    public void onNext(BaseResponse<PassengerDetailsResponseBean> response) {
                        if (response == null || response.getStatus() != 0 || response.getResult() == null) {
                            if (response != null && !StringUtils.isEmpty(response.getMessage())) {
                                ToastUtil.showToast(context, response.getMessage());
                            }
                            return;
                        }
                        // Only the pay status is taken from the server; the rest of the remembered
                        // passenger is cached unchanged.
                        passenger.setPay_status(response.getResult().getPay_status());
                        UpdateCachaUtil.updateCache(context, passenger);
                    }

                    @Override
                    protected void onError(int errorCode, String errorMsg) {
                    }
                }));
    }

    /**
     * 完成行程
     */
    @Override
    void finishFlight(final String dispatchedId, final String passengers) {
        // Only the dispatched id goes to the server; passengers is used only in the event posted
        // after success.
        SchedulingDetailsBean bean = new SchedulingDetailsBean(context);
        bean.access_token = BaseApplication.getmInstance().getAccess_token();
        bean.uid = BaseApplication.getmInstance().getUid();
        bean.setDispatched_id(dispatchedId);
        view.showLoading(true);
        addDisposable(RetrofitEncryptClient.getInstance()
                .getApiService().finishFlight(bean)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<FinishFlightOrderResponse>>(context, false) {
                    @Override
                    public void onNext(BaseResponse<FinishFlightOrderResponse> response) {
                        view.complete(true);
                        // A null or non-zero response shows the server message, when present, and
                        // keeps the screen open.
                        if (response == null || response.getStatus() != 0) {
                            if (response != null && !StringUtils.isEmpty(response.getMessage())) {
                                ToastUtil.showToast(context, response.getMessage());
                            }
                            return;
                        }
                        // Remaining cross-city orders keep the screen open with a tip. Otherwise
                        // the run's phone entry is cleared, event 10 is posted with status -1,
                        // today's plan cache is updated and the screen is closed, which requires
                        // context to be an Activity.
                        if (response.getResult() != null && response.getResult().getLeft_citys_order() != null && response.getResult().getLeft_citys_order().size() > 0) {
                            view.showOnlinecarOrderTip();
                        } else {
                            BaseApplication.getmInstance().getSharedPreferenceUtil().deleteData("journey_info_save_file_name_sp",
                                    dispatchedId+"tell_phone_key");
                            RxBus.getDefault().post(10, new SchedulePlanResponseBean(dispatchedId, passengers, -1));
                            UpdateCachaUtil.updateToDaySchedulingPlan(context, dispatchedId);
                            ((Activity) context).finish();
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String errorMsg) {
                        view.complete(true);
                    }
                }));
    }

    /**
     * Opens a payment link in an external app. A null or empty URL is ignored silently, a URL that
     * is not http or https gets a toast, and no app able to open it gets a different toast.
     */
    public void openUrlInBrowser(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            ToastUtil.showToast(LhBaseAplication.getInstance().context, "未能获得支付链接");
            return;
        }
        try {
            Intent viewIntent =
                    new Intent("android.intent.action.VIEW", Uri.parse(url));
            // NEW_TASK is required because the activity is started from the application-level
            // context rather than from an activity.
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LhBaseAplication.getInstance().context.startActivity(viewIntent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(LhBaseAplication.getInstance().context, "没有找到可打开链接的应用");
        }
    }

    /**
     * 从缓存中获取数据
     */
    public void setCacheDetailData(String dispatchedId, boolean isError) {
        //获取缓存
        FlightInfoBean flightInfoBean = new Gson().fromJson(BaseApplication.getmInstance().getSharedPreferenceUtil().getData("journey_info_save_file_name_sp",
                SharedPreUtil.getStringValue(context, "sha_phone_c", "")
                        + "journey_info_save_key"), FlightInfoBean.class);
        // Car status is read from the same account-prefixed cache that loadSchedulingDetails
        // writes.
        String carStatus = BaseApplication.getmInstance().getSharedPreferenceUtil().getData("journey_info_save_file_name_sp",
                SharedPreUtil.getStringValue(context, "sha_phone_c", "")
                        + "journey_info_car_status");
        // The cache is used only if it holds the same dispatched id; otherwise the view shows a
        // network error or no data, depending on isError.
        if (flightInfoBean != null && flightInfoBean.getDispatched_id().equals(dispatchedId)) {
            int passengerCount = 0, orderList = 0;
            // The passenger count here sums each station's on-board total, for example stations
            // with 3 and 2 give 5, unlike the online path, which uses a list size.
            for (StationInfosBean station_info : flightInfoBean.getStation_infos()) {
                passengerCount += station_info.getOnPassengerAllCount();
            }
            orderList = flightInfoBean.getOrderList()!=null?flightInfoBean.getOrderList().size():0;
            view.complete(false);
            view.showDetails(flightInfoBean, passengerCount, orderList,
                    !TextUtils.isEmpty(carStatus) ? Integer.parseInt(carStatus) : 0);
        } else {
            if (isError) {
                view.showNetworkErr(false);
            } else {
                view.showNoData(false);
            }
        }
    }
}
