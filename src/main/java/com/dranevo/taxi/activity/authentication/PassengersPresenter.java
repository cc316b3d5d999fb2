/*
 * Loads and submits the passengers of one order for the passenger screen. readIntentExtras must
 * run first, because it sets the order id sent by both requests and the order type that decides
 * the seat count. loadPassengers fetches the list and splits it into editable adults and counted
 * children for the view. submitPassengers sends the edited list. Both requests are registered with
 * addDisposable and end loading with view.complete(true), whether they succeed or fail.
 */
package com.dranevo.taxi.activity.authentication;

import android.content.Context;
import android.content.Intent;

import com.dranevo.api.sdk.model.driver.returns.PassengerReqBean;
import com.dranevo.api.sdk.model.driver.returns.PassengersBean;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.model.request.ModifyPassengerRequest;
import com.dranevo.taxi.model.request.PassengersRequest;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 乘客信息
 */
public class PassengersPresenter extends PassengersContract.PassengersBasePresenter {

    private PassengersContract.PassengersView view;

    private Context context;
    private String orderId;
    /**
     * Defaults to 4. It is replaced either by the intent extra or by the loaded passenger count,
     * depending on isCarSeatEditable.
     */
    private int carSeatNum = 4;
    private int orderType;
    private String authenticationUserId;

    int getCarSeatNum() {
        return carSeatNum;
    }

    String getAuthenticationUserId() {
        return authenticationUserId;
    }

    /**
     * 订单类型为 1 或 5 时座位数可修改
     *
     * @return
     */
    boolean isCarSeatEditable() {
        // Any other order type, including 0 when the extra is missing, makes the seat count fixed.
        return orderType == 1 || orderType == 5;
    }


    public PassengersPresenter(Context context, PassengersContract.PassengersView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    void loadPassengers() {
        // The request carries the session token and uid from the application together with the
        // order id from the intent.
        PassengersRequest request = new PassengersRequest(context);
        request.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        request.setUid(BaseApplication.getmInstance().getUid());
        request.setOrder_id(orderId);

        view.showLoading(true);

        addDisposable(RetrofitEncryptClient
                .getInstance()
                .getApiService()
                .getPassengersList(request)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<List<PassengersBean>>>(context) {
                    @Override
                    public void onNext(BaseResponse<List<PassengersBean>> listBaseResponse) {
                        view.complete(true);
                        // A status of 0 means success; any other status shows the server message
                        // as a toast.
                        if (listBaseResponse.getStatus() == 0) {
                            List<PassengersBean> allPassengers = listBaseResponse.getResult();
                            // On an empty or null result the method returns without calling
                            // setPassengers or setTopPassengers, so the view keeps whatever it
                            // showed before.
                            if (allPassengers == null || allPassengers.size() <= 0) {
                                return;
                            }
                            // 座位数不可修改时以乘客总数为座位数
                            if (!isCarSeatEditable()) {
                                // For example, with order type 2 and three returned passengers,
                                // carSeatNum becomes 3.
                                carSeatNum = allPassengers.size();
                            }
                            List<PassengersBean> adultPassengers = new ArrayList<>();
                            int childNum = 0;
                            for (PassengersBean item : allPassengers) {
                                // Type "1" entries go into the list, and type "2" entries are only
                                // counted. Entries of any other type count only toward the total.
                                if ("1".equals(item.getUser_type())) {
                                    // 可修改信息的用户(成人)列表
                                    adultPassengers.add(item);
                                } else if ("2".equals(item.getUser_type())) {
                                    // 儿童数量
                                    ++childNum;
                                }
                            }

                            view.setPassengers(adultPassengers);
                            // For five passengers with three of type 1, one of type 2 and one
                            // other, this sends (5, 3, 1).
                            view.setTopPassengers(allPassengers.size(), adultPassengers.size(), childNum);
                        } else {
                            ToastUtil.showToast(context, listBaseResponse.getMessage());
                        }
                    }

                    @Override
                    protected void onError(int code, String message) {
                        view.complete(true);
                        ToastUtil.showToast(context, message);
                    }
                }));

    }

    @Override
    void readIntentExtras(Intent intent) {
        // orderType must be read before isCarSeatEditable is called on the next line.
        orderId = intent.getStringExtra("order_id");
        orderType = intent.getIntExtra("order_type", 0);
        // 座位数可修改时才读取传入的座位数
        if (isCarSeatEditable()) {
            // For an editable order without the extra, the seat count falls back to 4.
            carSeatNum = intent.getIntExtra("car_seat_num", 4);
        }
        authenticationUserId = intent.getStringExtra("authentication_user_id");
    }

    @Override
    void submitPassengers(List<PassengerReqBean> passengers) {
        // The order id comes from readIntentExtras. The given list is sent as the order's
        // passenger info.
        ModifyPassengerRequest request = new ModifyPassengerRequest(context);
        request.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        request.setUid(BaseApplication.getmInstance().getUid());
        request.setOrder_id(orderId);
        request.setPassenger_info(passengers);

        view.showLoading(true);
        addDisposable(RetrofitEncryptClient
                .getInstance()
                .getApiService()
                .modifyOrderDetailPassenger(request)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<String>>(context) {
                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        view.complete(true);
                        // Only a status of 0 reaches view.onSubmit. Other statuses show the server
                        // message.
                        if (baseResponse.getStatus() == 0) {
                            view.onSubmit();
                        } else {
                            ToastUtil.showToast(context, baseResponse.getMessage());
                        }
                    }

                    @Override
                    protected void onError(int code, String message) {
                        view.complete(true);
                        ToastUtil.showToast(context, message);
                    }
                }));
    }

    @Override
    protected void releaseResource() {

    }
}
