/*
 * Backs the Baidu navigation screen for a trip schedule. It reads the schedule and order ids from
 * the launching Intent and loads the schedule's orders into orderListData, then sends the driver's
 * trip steps (arrive at start, depart, passenger on, passenger off) through OrderRepository. Each
 * step shows a loading dialog and observes the repository's LiveData on the current activity. On a
 * zero response code it reloads the order list using the stored scheduleId, so initIntentData or
 * setSchdule_id must run first. An empty or missing order list closes the screen and returns the
 * schedule id to the caller.
 */
package com.pelrovik.taxi.ui.nav;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.respone.CommonResponeBean;
import com.lh.baseutil.entity.respone.order.OffCarRespone;
import com.lh.baseutil.manager.AppManager;
import com.lh.baseutil.utils.LogUtils;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.model.OrderRepository;
import com.pelrovik.taxi.ui.order.OrderTripActivity;
import com.pelrovik.taxi.ui.order.OrderTripDetailActivity;
import com.pelrovik.taxi.utils.OrderUtils;

import java.util.List;

/**
 * 导航界面(百度)
 */

public class BDNavViewModel extends BaseViewModel<OrderRepository> {

    /**
     * 请求送达处的Code
     */
    public static final int REQUEST_CODE_OFFCAR = 1000;
    /**
     * Set from the Intent or setSchdule_id; every reload after a successful step and the result
     * Intent read this field, not the schduleId method arguments.
     */
    private String scheduleId;//排单id
    /**
     * May be null or empty; callPhone then fills it from the current order in orderListData.
     */
    private String orderId;//当前需要执行的订单id
    /**
     * Holds the latest non-empty order list of the schedule; drop-off checks it to decide whether
     * the whole schedule is finished.
     */
    public MutableLiveData<List<Order>> orderListData = new MutableLiveData<>();

    public MutableLiveData<String> remainInfoUpdate = new MutableLiveData<>();//中间剩余信息
    public MutableLiveData<String> orderTime = new MutableLiveData<>();//即将执行订单的时间
    public MutableLiveData<String> contractName = new MutableLiveData<>();//即将执行订单的乘客
    public MutableLiveData<String> address = new MutableLiveData<>();//即将执行订单的地址
    public MutableLiveData<Boolean> addressStatusOncar = new MutableLiveData<>(true);//上客/送达
    public UiChangeListener uc = new UiChangeListener();

    public class UiChangeListener {
        public SingleLiveEvent<Integer> onShowUIEvent = new SingleLiveEvent<>();
        /**
         * Fires only after a passenger-on step succeeds and its reload returns a non-empty list.
         */
        public SingleLiveEvent<Boolean> changeNav = new SingleLiveEvent<>();
    }

    public BDNavViewModel(@NonNull Application application) {
        super(application);
        model = new OrderRepository();
    }

    /**
     * 抵达起点
     */
    public void arriveStartPoint(String schduleId , String orderId ,String recordIds , double mileage ){
        //展示一个loading进度
        getActivity().showLoadingDialog();
        // The observer is bound to the activity's lifecycle; the dialog is dismissed only when a
        // response arrives, and a non-zero code just dismisses it with no other feedback.
        model.arriveStartPoint(schduleId , orderId , recordIds , mileage).observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
            @Override
            public void onChanged(BaseResponse<CommonResponeBean> response) {
                getActivity().dismissLoadingDialog();
                if (response.getCode() == 0){
                    // Passes false so the reload only refreshes orderListData and does not fire
                    // changeNav.
                    loadSchduleOrderList(scheduleId , false);
                }
            }
        });
    }

    /**
     * 开始出发
     */
    public void startDeparture(String schduleId , String orderId ,String recordIds ){
        getActivity().showLoadingDialog();
        model.startDeparture(schduleId , orderId , recordIds).observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
            @Override
            public void onChanged(BaseResponse<CommonResponeBean> response) {
                getActivity().dismissLoadingDialog();
                if (response.getCode() == 0){
                    loadSchduleOrderList(scheduleId , false);
                }
            }
        });
    }

    /**
     * 确认上车
     */
    public void comfirmGetOn(String schduleId , String orderId , String recordIds){
        getActivity().showLoadingDialog();
        model.comfirmGetOn(schduleId , orderId , recordIds).observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
            @Override
            public void onChanged(BaseResponse<CommonResponeBean> response) {
                getActivity().dismissLoadingDialog();
                if (response.getCode() == 0){
                    // Passes true so the reload fires uc.changeNav once the new list is set, since
                    // the passenger is now on board.
                    loadSchduleOrderList(scheduleId , true);
                }
            }
        });
    }

    /**
     * 送达目的地
     */
    public void comfirmGetOff(String schduleId , String orderId ,String recordIds , double mileage ){
        getActivity().showLoadingDialog();
        model.comfirmGetOff(schduleId , orderId , recordIds , mileage).observe(getActivity(), new Observer<BaseResponse<OffCarRespone>>() {
            @Override
            public void onChanged(BaseResponse<OffCarRespone> response) {
                getActivity().dismissLoadingDialog();
                if (response.getCode() == 0){
                    // The bundle tells the detail screen it was opened from drop-off and which
                    // order and schedule to show.
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_from" , "f_trip_order_off_car");
                    bundle.putString("intent_order_id",response.getResult().getOrder_id());
                    bundle.putString("intent_schedule_id" , scheduleId);
                    //排单中的订单是否已全部完成
                    if(OrderUtils.isOrderAllFinish(orderListData.getValue())){
                        startActivity(OrderTripDetailActivity.class , bundle);
                        //关闭OrderTripActivity
                        AppManager.getAppManager().finishActivityIsContain(OrderTripActivity.class);
                        finish();
                    }else {
                        // With orders left, this screen stays open and waits for a result tagged
                        // REQUEST_CODE_OFFCAR (1000) from the detail screen.
                        startActivityForResult(OrderTripDetailActivity.class , bundle ,REQUEST_CODE_OFFCAR);
                    }
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    public void initIntentData(Intent intent){
        scheduleId = intent.getStringExtra("intent_schedule_id");
        orderId = intent.getStringExtra("intent_order_id");
        // Without a schedule id nothing loads and orderListData stays unset.
        if (!TextUtils.isEmpty(scheduleId)) {
            loadSchduleOrderList(scheduleId , false);
        }
    }

    /**
     * 行程排单详情
     */
    public void loadSchduleOrderList(String superId , boolean isOnCar) {
        getActivity().showLoadingDialog();
        model.getScheduleOrderList(superId).observe(getActivity(), new Observer<List<Order>>() {
            @Override
            public void onChanged(List<Order> orderResponse) {
                getActivity().dismissLoadingDialog();
                LogUtils.e("orderResponse = " + orderResponse);
                // A null or empty list means the schedule has no orders to navigate, so the screen
                // closes through onBackClick instead of showing an empty route.
                if (orderResponse != null && orderResponse.size() > 0) {
                    orderListData.setValue(orderResponse);
                    if (isOnCar){
                        uc.changeNav.call();
                    }
                }else {
                    onBackClick();
                }
            }
        });
    }

    /*-----------------------------------getter/setter---------------------------------*/
    public String getSchdule_id() {
        return scheduleId;
    }
    public String getOrder_id() {
        return orderId;
    }
    public void setSchdule_id(String schdule_id) {
        this.scheduleId = schdule_id;
    }


    /**
     * 带回排单id并关闭当前界面
     */
    public void onBackClick(){
        Intent intent = new Intent();
        // The caller always gets the schedule id back with RESULT_OK, including when the list came
        // back empty.
        intent.putExtra("intent_schedule_id",getSchdule_id());
        getActivity().setResult(Activity.RESULT_OK,intent);
        finish();

    }
    public BindingCommand callPhone = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Falls back to OrderUtils.getCurrentOrder on the loaded list; if that returns null,
            // orderId stays empty and is still passed to getVphone.
            if (TextUtils.isEmpty(orderId)) {
                Order order = OrderUtils.getCurrentOrder(orderListData.getValue());
                if (order != null){
                    orderId = order.getOrder_id();
                }
            }
            OrderUtils.getVphone(getActivity(), orderId);
        }
    });
}
