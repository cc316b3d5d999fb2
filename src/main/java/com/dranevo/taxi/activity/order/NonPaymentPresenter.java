/*
 * Lists the logged-in driver's unpaid orders and starts payment for one of them. requestOrders
 * fetches the unpaid list and passes it to the view together with an empty-state flag. swipeOrder
 * builds a PayRequest from the order and the current user and sends it. If that succeeds, it opens
 * the returned payment URL in an external app; otherwise it shows a toast and reloads the list.
 * Each request is registered through addDisposable, and every result reaches the view on the main
 * thread through RxSchedulersHelper.io_main().
 */
package com.dranevo.taxi.activity.order;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.request.PayRequest;
import com.dranevo.taxi.model.response.OrderResponse;
import com.dranevo.taxi.model.response.PayResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.SecurityNumberUtil;
import com.lh.base.app.LhBaseAplication;
import com.pelrovik.taxi.utils.AppForegroundChecker;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

public class NonPaymentPresenter extends NonPaymentContract.NonPaymentBasePresenter {

    /**
     * Read once in the constructor and used only by callPhone; swipeOrder reads the user from
     * BaseSDK again at call time.
     */
    private final Login user;
    private IWXAPI wxApi;
    private SecurityNumberUtil securityNumberUtil;
    private Context context;
    private NonPaymentContract.NonPaymentView view;

    public NonPaymentPresenter(Context context, NonPaymentContract.NonPaymentView view) {
        this.context = context;
        this.view = view;
        user = BaseSDK.getUser(context);
    }

    @Override
    void callPhone(OrderResponse orderResponse, String phone) {
        // Created on the first call and reused for every later call.
        if (securityNumberUtil == null) {
            securityNumberUtil = new SecurityNumberUtil(context);
        }
        // A null order still places the call, with an empty order id.
        securityNumberUtil.callPhone(orderResponse != null ? orderResponse.getOrder_id() : "", phone, user);
    }

    @Override
    void requestOrders(boolean loading) {
        BaseRequest baseRequest = new BaseRequest(context);
        // The uid and token come from the BaseApplication singleton, not from the user field.
        baseRequest.setUid(BaseApplication.getmInstance().getUid());
        baseRequest.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        // When loading is false no spinner is shown, but both callbacks still call
        // view.complete(true).
        if (loading) {
            view.showLoading(loading);
        }
        addDisposable(RetrofitEncryptClient.getInstance().getApiService()
                .getOrderListUnpay(baseRequest)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<List<OrderResponse>>>(context) {
                    @Override
                    public void onNext(BaseResponse<List<OrderResponse>> listBaseResponse) {
                        view.complete(true);
                        LogUtils.e("orderResponseBaseResponse = onNext =  " + listBaseResponse);
                        List<OrderResponse> listData = listBaseResponse.getResult();
                        // A null result is handled like an empty list: the no-data flag is set and
                        // an empty list is passed, so the view never receives null.
                        if (listData != null) {
                            if (listData.size() != 0) {
                                view.setNoData(false);
                            } else {
                                view.setNoData(true);
                            }
                            view.setOrderList(listData);
                        } else {
                            view.setNoData(true);
                            view.setOrderList(new ArrayList<>());
                        }
                    }

                    @Override
                    protected void onError(int code, String message) {
                        ToastUtil.showToast(context, message);
                        view.complete(true);
                        view.setNoData(true);
                    }
                })
        );
    }

    @Override
    void swipeOrder(OrderResponse orderResponse) {
        // A null order does nothing: no request is made and no loading is shown.
        if (orderResponse != null) {
            PayRequest request = new PayRequest(context);
            Login user = BaseSDK.getUser(context);
            request.uid = user.uid;
            request.access_token = user.access_token;
            request.order_id = orderResponse.getOrder_id();
            // Both uid and driver_id carry the logged-in user's uid.
            request.driver_id = user.uid;
            request.gateway = "ali_DFH5";
            request.orderType= "1";
            OrderResponse.PriceDetailBean price_detail = orderResponse.getPrice_detail();
            if (price_detail != null){
                // The coupon id is copied only when the discount pay mode is not "1" and the order
                // has a non-empty coupon id; otherwise coupon_id keeps whatever PayRequest's
                // constructor set.
                if (!"1".equals(price_detail.getDiscount_paymode()) && !TextUtils.isEmpty(orderResponse.getCoupon_id())){
                    request.coupon_id = orderResponse.getCoupon_id();
                }
                PayRequest.Pricedetail priceDetail = new PayRequest.Pricedetail();
                if (!StringUtils.isEmpty(price_detail.getSale_type())) {
                    // The sale type may arrive as decimal text, so it is parsed as a double and
                    // truncated: "1.0" and "1.9" both become 1.
                    int sale_type = new Double(Double.valueOf(String.valueOf(price_detail.getSale_type()))).intValue();
                    // Sale fields are filled only when the coupon id is "0" and the sale type is
                    // 1; otherwise an empty Pricedetail is sent.
                    if (request.coupon_id.equals("0") && sale_type == 1) {
                        priceDetail.sale_id = String.valueOf(price_detail.getSale_id());
                        priceDetail.sale_amount = price_detail.getSale_amount();
                        priceDetail.sale_type = sale_type;
                    }
                }
                // Set whenever the order has a price detail, even if it is empty; left unset when
                // the order has none.
                request.price_detail = priceDetail;
            }
            view.showLoading(true);
            addDisposable(RetrofitEncryptClient.getInstance().getApiService().driverReplacePay(request)
                    .compose(RxSchedulersHelper.io_main())
                    .subscribeWith(new BaseObserver<PayResponse>(context, true) {
                        @Override
                        public void onNext(PayResponse payResponse) {
                            view.complete(true);
                            if (payResponse != null) {
                                // Status 0 with a detail means the detail's data is used as the
                                // payment URL. The AppForegroundChecker flag is set after the
                                // browser launch is attempted.
                                if (payResponse.getStatus() == 0 && payResponse.getDetail() != null) {
                                    String do_url = payResponse.getDetail().getData();
                                    openUrlInBrowser(do_url);
                                    AppForegroundChecker.getInstance().needToHome = true;
                                } else if (payResponse.getStatus() == -10141) {
                                    ToastUtil.showToast(context, payResponse.getMessage());
                                    requestOrders(true);
                                } else {
                                    if (payResponse.getDetail() != null) {
                                        requestOrders(true);
                                        ToastUtil.showToast(context, payResponse.getDetail().getResult());
                                    } else {
                                        requestOrders(true);
                                        ToastUtil.showToast(context, payResponse.getMessage());
                                    }
                                }
                            }
                        }

                        @Override
                        protected void onError(int code, String message) {
                            // Transport or server errors end loading and show the message, without
                            // reloading the list.
                            view.complete(true);
                            ToastUtil.showToast(context, message);
                        }
                    }));
        }
    }
    /**
     * A null or empty URL is ignored without feedback. A URL that is not http or https shows a
     * toast and launches nothing. The launch uses the application context from LhBaseAplication
     * rather than the presenter's context.
     */
    public void openUrlInBrowser(String url) {
        if (url != null && !url.isEmpty()) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                ToastUtil.showToast(LhBaseAplication.getInstance().context,"未能获得支付链接");
                return;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 从非Activity的Context启动需要此标志
                LhBaseAplication.getInstance().context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtil.showToast(LhBaseAplication.getInstance().context,"没有找到可打开链接的应用");
            }
        }
    }

    @Override
    protected void releaseResource() {

    }
}
