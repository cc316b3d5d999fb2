/*
 * Drives the driver's order screen by sending requests through the encrypted API client and
 * reporting back to the view. getData chains two requests: the dispatched IDs first, then the
 * orders for those IDs. It streams each order, attaches its JSON form, and replaces the local
 * order table when the stream completes. arrive reruns getData when the server answers with status
 * 0. Each request's subscription is handed to addDisposable. startNavi builds the navigation
 * helper on first use, and releaseResource frees it.
 */
package com.dranevo.taxi.activity.daijia.order.mydriver;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.dranevo.api.sdk.model.driver.DispatchIdsBuild;
import com.dranevo.api.sdk.model.driver.DispatchOrderBuild;
import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.driver.order.Address;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.returns.DispatchIds;
import com.dranevo.api.sdk.model.driver.substitute.SubstituteInfoBuild;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.interfaces.listener.OnShowAndDissDialogListener;
import com.dranevo.taxi.model.response.DispatchOrderResponse;
import com.dranevo.taxi.model.response.MySubstituteResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.AIInfoManager;
import com.dranevo.taxi.util.BaiduNaviUtil;
import com.dranevo.taxi.util.CommonUtil;
import com.dranevo.taxi.util.SecurityNumberUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the view, the context (cast to Activity when navigation starts) and the user read once at
 * construction. callPhone and getData's token check use that cached user, while arrive and
 * cancelOrder read the user again on each call.
 */
public class MySubstituteDriverPresenter extends MySubstituteDriverContract.Presenter {
    MySubstituteDriverContract.MySubstituteDriverView view;
    Context context;
    Login user;
    public MySubstituteDriverPresenter(Context context, MySubstituteDriverContract.MySubstituteDriverView view) {
        this.context = context;
        this.view = view;
        user = BaseSDK.getUser(context);
    }


    /**
     * Reports arrival at the pickup point with the order ID, passenger ID and current location.
     * Loading is shown first and cleared by complete(true) in both onNext and onError. Only a
     * status of 0 triggers a reload of the order list through getData.
     */
    @Override
    public void arrive(Order order) {
        view.showLoading(true);
        SubstituteInfoBuild substituteInfoBuild = new SubstituteInfoBuild(context);
        substituteInfoBuild.order_id = order.order_id;
        substituteInfoBuild.uid = BaseSDK.getUser(context).uid;
        substituteInfoBuild.passenger_id = order.passenger_id;
        substituteInfoBuild.access_token = BaseSDK.getUser(context).access_token;
        // The position comes from the application's latest location fix at call time, not from the
        // order.
        substituteInfoBuild.location = new GpsInfo(BaseApplication.getmInstance().getNowBDLocation().getLatitude(),BaseApplication.getmInstance().getNowBDLocation().getLongitude());
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().doArrive(substituteInfoBuild).compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<String>>(context,true) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResponse<String> stringBaseResponse) {
                        view.complete(true);
                        if (stringBaseResponse.getStatus()==0){
                            getData();
                        }
                    }

                    @Override
                    protected void onError(int code, String message) {
                        view.complete(true);
                    }
                }));
    }

    /**
     * Built on the first callPhone and reused for later calls with the same context.
     */
    SecurityNumberUtil securityNumberUtil = null;
    @Override
    public void callPhone(Order order, String phoneNumber) {
        if (securityNumberUtil == null){
            securityNumberUtil = new SecurityNumberUtil(context);
        }
        // A null order is passed on as an empty order ID rather than stopping the call.
        securityNumberUtil.callPhone(order!=null?order.order_id:"",phoneNumber,user);
    }

    /**
     * Sends a cancel request with the order ID and the current user's credentials. Unlike arrive,
     * it shows no loading state and does not reload the list, and a status of 0 is only logged.
     */
    @Override
    public void cancelOrder(String order_id) {
        SubstituteInfoBuild substituteInfoBuild = new SubstituteInfoBuild(context);
        substituteInfoBuild.order_id = order_id;
        substituteInfoBuild.uid = BaseSDK.getUser(context).uid;
        substituteInfoBuild.access_token = BaseSDK.getUser(context).access_token;
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().doDriverCancel(substituteInfoBuild).compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<MySubstituteResponse>>(context,true) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResponse<MySubstituteResponse> stringBaseResponse) {
                        if (stringBaseResponse.getStatus()==0){
                            Log.d("TAG", "消单成功");
                        }
                    }

                    @Override
                    protected void onError(int code, String message) {

                    }
                }));
    }

    /**
     * Rebuilds the local order list from two chained requests, collecting the orders into list.
     * The local table is replaced only in onComplete, so an error at any step leaves stored orders
     * as they were and just clears the loading state.
     */
    @Override
    public void getData() {
        view.showLoading(true);
        final List<Order> list = new ArrayList<>();
        final DispatchIdsBuild ds = new DispatchIdsBuild(context);
        final DispatchOrderBuild dod = new DispatchOrderBuild(context);
        ds.access_token = BaseApplication.getmInstance().getAccess_token();
        ds.uid = BaseApplication.getmInstance().getUid();
        ds.need_prepay = 0;
        dod.access_token = BaseApplication.getmInstance().getAccess_token();
        dod.uid = BaseApplication.getmInstance().getUid();
        // If the cached user has no access token or uid, the method clears the loading state and
        // returns before any request is sent.
        if (TextUtils.isEmpty(user.access_token)){
            view.complete(true);
            return;
        }
        if (TextUtils.isEmpty(user.uid)){
            view.complete(true);
            return;
        }
        RetrofitEncryptClient.getInstance().getApiService().getDispatIdlist(ds).flatMap((Function<DispatchIds,ObservableSource< DispatchOrderResponse>>)
            entities -> {
                // The ID list from the first response is the input to the second request, so the
                // two calls run one after the other.
                dod.setDispatched_id(entities.list);
                return RetrofitEncryptClient.getInstance().getApiService().getdisss(dod);
            })
            .flatMap(new Function<DispatchOrderResponse, ObservableSource<Order>>() {
                @Override
                public ObservableSource<Order> apply(@NonNull DispatchOrderResponse dispatchOrderResponse) throws Exception {
                    // The shared AI info list is emptied for every response and refilled only when
                    // result.ai_list is non-null. A response without it leaves the list empty.
                    AIInfoManager.getInstance().getAiInfoListBeans().clear();
                    if (dispatchOrderResponse!=null&&dispatchOrderResponse.result!=null&&dispatchOrderResponse.result
                            .ai_list!=null){
                        AIInfoManager.getInstance().setAiInfoListBeans(dispatchOrderResponse.result
                                .ai_list);
                    }
                    //将订单集合转化为逐个发送订单的被观察者对象
                    return Observable.fromIterable(dispatchOrderResponse.getList());
                }
            }).map(new Function<Order, Order>() {
            @Override
            public Order apply(@NonNull Order entity2) throws Exception {
                // Each order carries its own serialized JSON in jsonData before it is collected,
                // so the rows inserted at completion hold both the fields and their JSON.
                entity2.jsonData = new JsonBuild().setModel(entity2).getJsonString1();
                return entity2;
            }
        }).compose(RxSchedulersHelper.io_main()).subscribeWith(new Observer<Order>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Registered here because this chain ends in a plain Observer, instead of the
                // addDisposable(subscribeWith(...)) form the other requests use.
                addDisposable(d);
            }

            @Override
            public void onNext(@NonNull Order order) {
                // Orders are only buffered here. Nothing reaches the database until the whole
                // stream completes.
                list.add(order);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.complete(true);
            }

            @Override
            public void onComplete() {
                // Deleting all rows before inserting makes the table match this response exactly.
                // A response with no orders leaves the table empty.
                OrderListManager.getInstance(context).deletedAll();
                OrderListManager.getInstance(context).insert1(list);
                view.complete(true);
                // Called only on success. On error, the view gets complete(true) alone.
                view.loadDataComplete();
            }
        });
    }



    @Override
    public void releaseResource() {
        // Dropping the reference makes the next startNavi build a fresh helper.
        if (naviUtil!=null){
            naviUtil.releaseHandler();
            naviUtil = null;
        }
    }


    /**
     * Set when navigation starts and cleared only in onDissDialog. While it is true, further
     * startNavi calls return without effect.
     */
    boolean naviRunning = false;
    BaiduNaviUtil naviUtil = null;
    @Override
    public void startNavi(Order order) {
        if (order == null){
            return;
        }
        LatLng latLng = new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(),BaseApplication.getmInstance().getNowBDLocation().getLongitude());
        Address address = order.order_status<Order.STATUS_ONCAR?order.getStart():order.getEnd();
        // The route check comes before the running flag is set, so a rejected route never leaves
        // naviRunning true.
        if (CommonUtil.isErrorNavi(context,latLng,address,order.order_status<Order.STATUS_ONCAR)){
            return;
        }
        if (naviRunning){
            return;
        }
        naviRunning = true;
        // The cast requires the presenter to have been constructed with an Activity as its
        // context.
        if (naviUtil == null)naviUtil = new BaiduNaviUtil((Activity) context);
        // The boolean flag marks the pickup leg, and the raw order_status is passed alongside it.
        naviUtil.startPointNavi(latLng, address,order.order_id, new OnShowAndDissDialogListener() {
            @Override
            public void onShowDialog() {
                view.showLoading(true);
            }

            @Override
            public void onDissDialog() {
                view.complete(true);
                naviRunning = false;
            }
        } ,order.order_status<Order.STATUS_ONCAR,order.order_status);
    }

}
