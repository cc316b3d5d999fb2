/*
 * Backs a driver's trip navigation screen and moves the current order through departure, arrival
 * at pickup, boarding and drop-off. initIntentData reads the schedule id, order id and order type
 * from the launching Intent. Type 3 orders load as one detail into orderData; other types load as
 * a schedule list into orderListData. onSile, run after a slide on the layout registered by
 * initSlide, picks the current order and sends the server call that fits its action status. A
 * successful call reloads the order data, and some calls also fire uc events so the view redraws
 * its route. Every request observes with getActivity() as lifecycle owner, so the activity must be
 * attached while calls are in flight.
 */
package com.pelrovik.taxi.ui.nav;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.amap.api.maps.model.LatLng;
import com.lh.base.listener.OnDistanceCallBack;
import com.lh.base.widget.LeftSileRelativeLayout;
import com.lh.base.widget.dialog.DialogDoubleBtn;
import com.lh.baseutil.entity.bean.LocationData;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.OrderLocation;
import com.lh.baseutil.entity.respone.CommonResponeBean;
import com.lh.baseutil.entity.respone.order.OffCarRespone;
import com.lh.baseutil.entity.respone.order.OrderCancelRespone;
import com.lh.baseutil.manager.AppManager;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.TimeUtil;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.model.OrderRepository;
import com.pelrovik.taxi.ui.main.MainActivity;
import com.pelrovik.taxi.ui.order.OrderTripActivity;
import com.pelrovik.taxi.ui.order.OrderTripDetailActivity;
import com.pelrovik.taxi.ui.order.netcar.OrderPayComfirmActivity;
import com.pelrovik.taxi.utils.OrderUtils;
import com.pelrovik.taxi.utils.map.BaiduTTSUtil;
import com.pelrovik.taxi.utils.map.CommonMapUtil;
import com.pelrovik.taxi.widget.dialog.OrderMoreDialog;
import com.pelrovik.taxi.widget.dialog.VerificationCodeDialog;

import java.util.List;

public class GDNavViewModel extends BaseViewModel<OrderRepository> {

    /**
     * Orders of the schedule for the non type 3 flow. It is set only when the loaded list is
     * non-empty.
     */
    public MutableLiveData<List<Order>> orderListData = new MutableLiveData<>();//订单列表
    /**
     * Set only by loadOrderNetDetail on the type 3 path. cancelPassengerOrderRequest,
     * cancelOrderWithReason, jumpToComfirmPrice and the verification-code callback read its value
     * without a null check, so a detail must have loaded before they run.
     */
    public MutableLiveData<Order> orderData = new MutableLiveData<>();
    public MutableLiveData<String> remainInfoUpdate = new MutableLiveData<>();
    /**
     * Appointment text built by OrderUtils.getAppointTime. It is set just before orderData on each
     * successful detail load.
     */
    public MutableLiveData<String> orderTime = new MutableLiveData<>();
    public MutableLiveData<String> contractName = new MutableLiveData<>();
    public MutableLiveData<String> address = new MutableLiveData<>();
    public MutableLiveData<Boolean> addressStatusOncar = new MutableLiveData<>(true);
    /**
     * Registered through initSlide. It is reset when the user declines the early-start dialog and
     * when each net call returns, so the slide control goes back to its start; initSlide must run
     * before either can happen.
     */
    private LeftSileRelativeLayout slideLayout;
    public MutableLiveData<Boolean>isShowNavUi = new MutableLiveData<>(false);

    /**
     * Read from the Intent with a default of 9 when the extra is absent. Only the value 3 selects
     * the net-detail path in initIntentData.
     */
    private int orderType;
    /**
     * Overwritten from each loaded net detail and cleared to "" in onSile. callPhone refills it
     * from the list when it is empty.
     */
    private String orderId;
    /**
     * On the type 3 path this value is what loadOrderNetDetail gets as its order id and what the
     * net endpoints get as their driver_oid argument. On other paths it keys the schedule list.
     */
    private String scheduleId;

    /**
     * Request code for OrderTripDetailActivity when comfirmGetOff leaves this screen open because
     * the schedule still has unfinished orders.
     */
    public static final int REQUEST_CODE_OFFCAR = 1000;
    public String getOrder_id() {
        return orderId;
    }
    /**
     * Read by onBackClick to hand the schedule id back to the caller.
     */
    public String getSchdule_id() {
        return scheduleId;
    }

    /**
     * Each instance creates its own OrderRepository as the model that the request methods call.
     */
    public GDNavViewModel(@NonNull Application application) {
        super(application);
        model = new OrderRepository();
    }

    public UiChangeListener uc = new UiChangeListener();

    /**
     * One-shot events for the view. onShowUIEvent gets 0 when the verification dialog closes,
     * changeNav fires after boarding reloads the list, and changeNetNav carries the reloaded order
     * after net boarding.
     */
    public class UiChangeListener {
        public SingleLiveEvent<Integer> onShowUIEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean>changeNav = new SingleLiveEvent<>();
        public SingleLiveEvent<Order>changeNetNav = new SingleLiveEvent<>();
    }

    /**
     * Shows the loading dialog and dismisses it when the repository answers. A null or empty list
     * ends the screen through onBackClick. changeNav fires only after orderListData is set, so
     * observers read the fresh list.
     */
    public void loadSchduleOrderList(String schduleId,boolean navChange){
        getActivity().showLoadingDialog();
        model.getScheduleOrderList(schduleId).observe(getActivity(),  new Observer<List<Order>>() {
            @Override
            public void onChanged(List<Order> orders) {
                getActivity().dismissLoadingDialog();
                LogUtils.e("orderResponse = " + orders);
                if (orders !=null && orders.size() > 0) {
                    orderListData.setValue(orders);
                    if (navChange){
                        uc.changeNav.call();
                    }
                }else {
                    onBackClick();
                }
            }
        });
    }

    /**
     * An empty id returns at once, without a loading dialog or a request. A response changes state
     * only when its code is 0 and its result is non-null; any other response just closes the
     * loading dialog.
     */
    public void loadOrderNetDetail(String orderId,boolean navChange){
        if (!TextUtils.isEmpty(orderId)) {
            getActivity().showLoadingDialog();
            model.getNetOrderTripDetail(orderId).observe(getActivity(),  new Observer<BaseResponse<Order>>() {
                @Override
                public void onChanged(BaseResponse<Order> orderBaseResponse) {
                    getActivity().dismissLoadingDialog();
                    LogUtils.e("respone= " + orderBaseResponse);
                    if (orderBaseResponse != null && orderBaseResponse.getCode() == 0 && orderBaseResponse.getResult() != null) {
                        Order order = orderBaseResponse.getResult();
                        // Keeps orderId in step with the order the server returned.
                        GDNavViewModel.this.orderId = order.getOrder_id();
                        // Status 20 leaves the screen: MainActivity starts, a schedule refresh
                        // goes out on RxBus, and the other activities close. orderData and
                        // orderTime keep their old values.
                        if (order.getOrder_status() == 20) {
                            startActivity(MainActivity.class);
                            RxBus.getDefault().post(RxBusFlags.MSG_SCHDULE_REFRESH, null);
                            AppManager.finishOtherAllActivity(MainActivity.class);
                            return;
                        }
                        String timeStr = OrderUtils.getAppointTime(order.getAppoint_time(), order.getAppoint_time_latest(), order.getOrder_type());
                        orderTime.setValue(timeStr);
                        orderData.setValue(order);
                        if (navChange){
                            // Fires only after orderData is set, so an observer that reads
                            // orderData sees this order.
                            uc.changeNetNav.setValue(order);
                        }
                    }
                }
            });
        }
    }


    //===================================================行程订单逻辑start===========================================================
    public void initIntentData(Intent intent){
        // Example: type 3 with schedule id "S" calls loadOrderNetDetail("S", false); a missing
        // type becomes 9 and loads the schedule list instead. An empty schedule id loads nothing.
        scheduleId = intent.getStringExtra("intent_schedule_id");
        orderId = intent.getStringExtra("intent_order_id");
        orderType = intent.getIntExtra("intent_order_type",9);
        if (!TextUtils.isEmpty(scheduleId)) {
            if (orderType == 3) {
                loadOrderNetDetail(scheduleId,false);
            }else {
                loadSchduleOrderList(scheduleId,false);
            }
        }
    }

    /**
     * Cancels by the order id of orderData. Code 0 takes the same exit to MainActivity as status
     * 20; any other code only closes the loading dialog.
     */
    private void cancelPassengerOrderRequest() {
        getActivity().showLoadingDialog();
        model.getCancelPassengerOrder(orderData.getValue().getOrder_id()).observe(getActivity(),new Observer<BaseResponse<OrderCancelRespone>>() {
            @Override
            public void onChanged(BaseResponse<OrderCancelRespone> orderCancelResponeBaseResponse) {
                getActivity().dismissLoadingDialog();
                if (orderCancelResponeBaseResponse.getCode() == 0) {
                    startActivity(MainActivity.class);
                    RxBus.getDefault().post(RxBusFlags.MSG_SCHDULE_REFRESH, null);
                    AppManager.finishOtherAllActivity(MainActivity.class);
                }
            }
        });
    }

    /**
     * Bound command that opens the order action dialog.
     */
    public BindingCommand onMoreOrder = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            showOrderMoreDialog();
        }
    });

    /**
     * The dialog is shown before setOrder receives the current orderData value. Its two callbacks
     * route to passenger cancellation and to cancelOrderWithReason.
     */
    private void showOrderMoreDialog() {
        OrderMoreDialog orderMoreDialog = new OrderMoreDialog(getActivity());
        orderMoreDialog.show();
        orderMoreDialog.setOrder(orderData.getValue());
        orderMoreDialog.setOnDialogClickListener(new OrderMoreDialog.OnDialogClickListener() {
            @Override
            public void cancelPassengerOrder() {
                cancelPassengerOrderRequest();
            }

            @Override
            public void gaipaiOrder(String orderId) {
                // The string the dialog hands back is passed on as the reason argument.
                cancelOrderWithReason(orderId);
            }
        });
    }



    /**
     * With a net detail loaded, the virtual number is fetched by that order's id. Otherwise
     * getVphone uses orderId, which is first refilled from the list's current order when empty,
     * for example after onSile cleared it.
     */
    public BindingCommand callPhone = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (TextUtils.isEmpty(orderId)) {
                Order order = OrderUtils.getCurrentOrder(orderListData.getValue());
                if (order != null) {
                    orderId = order.getOrder_id();
                }
            }
            if (orderData.getValue() != null) {
                OrderUtils.getNetVphone(getActivity(), orderData.getValue().getOrder_id());
            } else {
                OrderUtils.getVphone(getActivity(), orderId);
            }
        }
    });

    /**
     * Returns the schedule id as a RESULT_OK extra so the launching screen can tell which schedule
     * ended, then finishes.
     */
    public void onBackClick() {
        Intent intent = new Intent();
        intent.putExtra("intent_schedule_id", getSchdule_id());
        getActivity().setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void onSile(){
        // Prefers the loaded net order and falls back to the list's current order. When neither
        // exists the slide does nothing.
        Order currentOrder = orderData.getValue() != null ? orderData.getValue() : OrderUtils.getCurrentOrder(orderListData.getValue());
        if (currentOrder !=null) {
            // Cleared so the next callPhone derives the id again from the list.
            orderId = "";
            // The cached location is dereferenced at once, so it must be non-null. Its latitude
            // and longitude strings are what the server calls receive.
            final LocationData location = MyApplication.mIns.getMapLocationData();
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Action status chooses the step: 0 departs, 1 or 10 arrives at pickup, 2 or 20
            // boards, and 4 or 40 drops off. Any other status sends nothing. Type 3 uses the net
            // endpoints keyed by scheduleId; other types use the order's own id.
            switch (currentOrder.getOrder_action_status()) {
                case 0:{
                    if (3 == currentOrder.getOrder_type()){
                        // When the value getBeforeTime gives for the appointment is above 15 and
                        // at most 60, the user must confirm first. For example, 30 opens the
                        // dialog, while 10 or 90 starts the trip directly.
                        long time_between = TimeUtil.getBeforeTime("yyyy-MM-dd HH:mm:ss",currentOrder.getAppoint_time());
                        if (time_between > 15 && time_between <= 60){
                            DialogDoubleBtn dialogDoubleBtn = new DialogDoubleBtn(getActivity());
                            dialogDoubleBtn.show();
                            dialogDoubleBtn.setDialogTitle(getActivity().getString(R.string.string_trip_begin_start)).setDialogContentVisiable(View.GONE).setDialogBtnLeftStr(getActivity().getString(R.string.cancel)).setDialogBtnLeftColor(getActivity().getResources().getColor(R.color.black_666)).setDialogBtnRightStr(getActivity().getString(R.string.my_wallet_binding_alipay_comfirm)).setDialogBtnRightColor(getActivity().getResources().getColor(R.color.blue_4473ff)).setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                                @Override
                                public void onClickLeft() {
                                    // Declining sends no request and only resets the slide so the
                                    // driver can try again.
                                    slideLayout.reset();
                                }

                                @Override
                                public void onClickRight() {
                                    startDepartureNet(scheduleId,location.getLatitudeStr(),location.getLongitudeStr());
                                }
                            });
                        }else{
                            startDepartureNet(scheduleId,location.getLatitudeStr(),location.getLongitudeStr());
                        }
                    }else{
                        startDeparture(currentOrder.getOrder_id(),location.getLatitudeStr(),location.getLongitudeStr());
                    }
                    break;
                }
                case 1:
                case 10: {
                    final Order data = currentOrder;
                    // Distance from the driver to the pickup point. Above 100.0 the driver is
                    // asked to confirm, and confirming sends the real distance, for example 250.0.
                    // At 100.0 or less the call goes ahead at once with 0.0.
                    double startDistance = CommonMapUtil.getMapDistance(latLng, new LatLng(data.getOrder_location().getStart_location().getLatD(), data.getOrder_location().getStart_location().getLngD()));
                    if (startDistance > 100.0D) {
                        OrderUtils.showOrderPassengerDistanceDialog(getActivity(), true, new OnDistanceCallBack() {
                            @Override
                            public void onCancel() {
                                // Cancelling sends no arrival and only reloads the order data for
                                // the current path.
                                if (3 == data.getOrder_type()){
                                    loadOrderNetDetail(scheduleId,false);
                                }else{
                                    loadSchduleOrderList(scheduleId,false);
                                }
                            }

                            @Override
                            public void onComfirm() {
                                if (3 == data.getOrder_type()){
                                    arriveStartPointNet(scheduleId, location.getLatitudeStr(), location.getLongitudeStr(), startDistance, true);
                                }else {
                                    arriveStartPoint(data.getOrder_id(), location.getLatitudeStr(), location.getLongitudeStr(), startDistance);
                                }
                            }
                        });
                    } else {
                        if (3 == data.getOrder_type()){
                            arriveStartPointNet(scheduleId, location.getLatitudeStr(), location.getLongitudeStr(), 0.0, true);
                        }else {
                            arriveStartPoint(data.getOrder_id(), location.getLatitudeStr(), location.getLongitudeStr(), 0.0);
                        }
                    }
                    break;
                }
                case 2:
                case 20: {
                    if (3 == currentOrder.getOrder_type()){
                        // Type 3 boarding needs a code entered in the verification dialog. Other
                        // types confirm boarding directly.
                        showVerificationCodeDialog();
                    }else {
                        comfirmGetOn(currentOrder.getOrder_id(),location.getLatitudeStr(),location.getLongitudeStr());
                    }
                    break;
                }
                case 4:
                case 40: {
                    final Order data = currentOrder;
                    // Same 100.0 check against the drop-off point. For type 3, confirming opens
                    // price confirmation instead of calling the get-off endpoint.
                    double endDistance = CommonMapUtil.getMapDistance(latLng, new LatLng(data.getOrder_location().getEnd_location().getLatD(), data.getOrder_location().getEnd_location().getLngD()));
                    if (endDistance > 100.0D) {
                        OrderUtils.showOrderPassengerDistanceDialog(getActivity(), false, new OnDistanceCallBack() {
                            @Override
                            public void onCancel() {
                                if (3 == data.getOrder_type()){
                                    loadOrderNetDetail(scheduleId,false);
                                }else{
                                    loadSchduleOrderList(scheduleId,false);
                                }
                            }

                            @Override
                            public void onComfirm() {
                                if (3 == data.getOrder_type()){
                                    jumpToComfirmPrice();
                                }else {
                                    comfirmGetOff(data.getOrder_id(), location.getLatitudeStr(), location.getLongitudeStr(), endDistance);
                                }
                            }
                        });
                    } else {
                        if (3 == data.getOrder_type()){
                            jumpToComfirmPrice();
                        }else {
                            comfirmGetOff(data.getOrder_id(), location.getLatitudeStr(), location.getLongitudeStr(), 0.0);
                        }
                    }
                    break;
                }
            }
        }
    }




    /**
     * The keyboard is requested once the dialog is showing. The entered string goes to
     * comfirmGetOnNet as the code, with driver_oid from orderData and the location read at that
     * moment.
     */
    private void showVerificationCodeDialog(){
        VerificationCodeDialog verificationCodeDialog = new VerificationCodeDialog(getActivity());
        verificationCodeDialog.show();
        verificationCodeDialog.showKeyBoard();
        verificationCodeDialog.setOnNumberCallback(new VerificationCodeDialog.OnNumberCallback() {
            @Override
            public void getPhone(String phone) {
                LocationData locationData = MyApplication.mIns.getMapLocationData();
                comfirmGetOnNet(orderData.getValue().getDriver_oid(),phone,locationData.getLatitudeStr(),locationData.getLongitudeStr());
            }

            @Override
            public void onClose() {
                uc.onShowUIEvent.setValue(0);
            }
        });
    }

    /**
     * If pay_status is 1, drop-off is confirmed through OrderUtils.comfirmOffcar. Otherwise
     * OrderPayComfirmActivity opens with the driver_oid, order id, end point coordinates and
     * billing type, and price_detail and the end location must be non-null.
     */
    private void jumpToComfirmPrice(){
        if (orderData.getValue().getPay_status() == 1){
            OrderUtils.comfirmOffcar(getActivity(),orderData.getValue());
        }else{
            Bundle bundle = new Bundle();
            bundle.putString("intent_driver_oid",orderData.getValue().getDriver_oid());
            bundle.putString("intent_order_id", orderData.getValue().getOrder_id());
            OrderLocation location = orderData.getValue().getOrder_location().getEnd_location();
            bundle.putString("intent_end_lat", location.getLat());
            bundle.putString("intent_end_lng", location.getLng());
            bundle.putInt("intent_order_billing_type", orderData.getValue().getPrice_detail().getBilling_type());
            startActivity(OrderPayComfirmActivity.class,bundle);
        }
    }


    /**
     * Replaces the schedule id that later reloads and net calls use.
     */
    public void setSchdule_id(String schduleId){
        scheduleId = schduleId;

    }


    /**
     * Cancels by orderData's driver_oid with the given reason. Success needs code 0 and a non-null
     * result; the toast formats the remaining cancel count into its string before the usual exit
     * to MainActivity.
     */
    private void cancelOrderWithReason(String reason) {
        getActivity().showLoadingDialog();
        CommonModel.getInstance().getCancelOrder(orderData.getValue().getDriver_oid(), reason, true).observe(getActivity(),new Observer<BaseResponse<OrderCancelRespone>>() {
                    @Override
                    public void onChanged(BaseResponse<OrderCancelRespone> orderCancelResponeBaseResponse) {
                        getActivity().dismissLoadingDialog();
                        if (orderCancelResponeBaseResponse.getCode() == 0 && orderCancelResponeBaseResponse.getResult() != null) {
                            ToastUtils.showShort(getActivity().getString(R.string.string_order_cancel_desc, orderCancelResponeBaseResponse.getResult().getLeft_cancel_count()));
                            startActivity(MainActivity.class);
                            RxBus.getDefault().post(RxBusFlags.MSG_SCHDULE_REFRESH, null);
                            AppManager.finishOtherAllActivity(MainActivity.class);
                        }
                    }
                });
    }
    //===================================================行程订单逻辑end===========================================================

    public void startDeparture(String orderId,String lat,String lng){
        // Departure for non type 3 orders. Code 0 reloads the schedule list without a route
        // change; other codes only close the loading dialog.
        getActivity().showLoadingDialog();
        model.startDeparture(orderId,lat,lng).observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
            @Override
            public void onChanged(BaseResponse<CommonResponeBean> commonResponeBeanBaseResponse) {
                getActivity().dismissLoadingDialog();
                if (commonResponeBeanBaseResponse.getCode() == 0){
                    loadSchduleOrderList(scheduleId,false);
                }
            }
        });
    }
    /**
     * This is the only non-net step that reloads with navChange true, so uc.changeNav fires once
     * the list comes back.
     */
    public void comfirmGetOn(String orderId,String lat,String lng){
        getActivity().showLoadingDialog();
        model.comfirmGetOn(orderId,lat,lng).observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
            @Override
            public void onChanged(BaseResponse<CommonResponeBean> commonResponeBeanBaseResponse) {
                getActivity().dismissLoadingDialog();
                if (commonResponeBeanBaseResponse.getCode() == 0){
                    loadSchduleOrderList(scheduleId,true);
                }
            }
        });
    }
    /**
     * The distance is 0.0 when the driver was within 100.0 of pickup, or the confirmed real
     * distance otherwise.
     */
    public void arriveStartPoint(String orderId,String lat,String lng,double distance){
        getActivity().showLoadingDialog();
        model.arriveStartPoint(orderId,lat,lng,distance).observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
            @Override
            public void onChanged(BaseResponse<CommonResponeBean> commonResponeBeanBaseResponse) {
                getActivity().dismissLoadingDialog();
                if (commonResponeBeanBaseResponse.getCode() == 0){
                    loadSchduleOrderList(scheduleId,false);
                }
            }
        });
    }
    /**
     * On success the detail screen gets the order id from the response. If
     * OrderUtils.isOrderAllFinish holds for the orderListData held now (this callback does not
     * reload it), the trip screens close behind the detail. Otherwise the detail opens for a
     * result with REQUEST_CODE_OFFCAR and this screen stays open.
     */
    public void comfirmGetOff(String orderId,String lat,String lng,double distance){
        getActivity().showLoadingDialog();
        model.comfirmGetOff(orderId,lat,lng,distance).observe(getActivity(), new Observer<BaseResponse<OffCarRespone>>() {
            @Override
            public void onChanged(BaseResponse<OffCarRespone> offCarResponeBaseResponse) {
                getActivity().dismissLoadingDialog();
                if (offCarResponeBaseResponse.getCode() == 0){
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_from", "f_trip_order_off_car");
                    bundle.putString("intent_order_id", offCarResponeBaseResponse.getResult().getOrder_id());
                    bundle.putString("intent_schedule_id",scheduleId);
                    if (OrderUtils.isOrderAllFinish(orderListData.getValue())) {
                        startActivity(OrderTripDetailActivity.class, bundle);
                        AppManager.getAppManager().finishActivityIsContain(OrderTripActivity.class);
                        finish();
                    } else {
                        startActivityForResult(OrderTripDetailActivity.class, bundle, REQUEST_CODE_OFFCAR);
                    }
                }
            }
        });
    }




    /**
     * The slide resets whatever the outcome. On success a voice prompt plays and the detail
     * reloads with navChange true. A failure shows the server message as a toast.
     */
    public void comfirmGetOnNet(String driver_oid,String code,String lat,String lng){
        getActivity().showLoadingDialog();
        model.comfirmGetOnNew(driver_oid,code,lat,lng).observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
            @Override
            public void onChanged(BaseResponse<CommonResponeBean> commonResponeBeanBaseResponse) {
                slideLayout.reset();
                getActivity().dismissLoadingDialog();
                if (commonResponeBeanBaseResponse.getCode() == 0){
                    BaiduTTSUtil.play(getActivity().getString(R.string.string_voice_oncar));
                    loadOrderNetDetail(scheduleId,true);
                    // isOpenTrace reads the orderData held when the response arrives, because the
                    // reload above has not returned yet. Any running trace is finished before a
                    // new one starts for that order id.
                    if (isOpenTrace(orderData.getValue())) {
                        MyApplication.setFinishTrace();
                        MyApplication.setIsStartTrace(true, orderData.getValue().getOrder_id());
                    }
                }else{
                    ToastUtils.showShort(commonResponeBeanBaseResponse.getMessage());
                }
            }
        });
    }

    /**
     * Net departure keyed by scheduleId. The slide resets on every response, and only code 0
     * reloads the detail without a route change.
     */
    public void startDepartureNet(String driver_oid,String lat,String lng){
        getActivity().showLoadingDialog();
        model.startDepartureNew(driver_oid,lat,lng).observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
            @Override
            public void onChanged(BaseResponse<CommonResponeBean> commonResponeBeanBaseResponse) {
                slideLayout.reset();
                getActivity().dismissLoadingDialog();
                if (commonResponeBeanBaseResponse.getCode() == 0){
                    loadOrderNetDetail(scheduleId,false);
                }
            }
        });
    }

    /**
     * With showDialog false no loading dialog is shown, but the callback still calls dismiss. Both
     * callers in onSile pass true.
     */
    public void arriveStartPointNet(String driver_oid,String lat,String lng,double distance,boolean showDialog){
        if (showDialog) {
            getActivity().showLoadingDialog();
        }
        model.arriveStartPointNew(driver_oid,lat,lng,distance).observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
            @Override
            public void onChanged(BaseResponse<CommonResponeBean> commonResponeBeanBaseResponse) {
                slideLayout.reset();
                getActivity().dismissLoadingDialog();
                if (commonResponeBeanBaseResponse.getCode() == 0){
                    loadOrderNetDetail(scheduleId,false);
                }
            }
        });
    }

    /**
     * True only for type 3 orders with billing type 1. For example, type 3 with billing type 2
     * returns false. Reaching the billing check needs a non-null price_detail.
     */
    public boolean isOpenTrace(Order data) {
        if (data.getOrder_type() != 3 || data.getPrice_detail().getBilling_type() != 1) {
            return false;
        }
        return true;
    }

    /**
     * Must be called by the view before any net call returns or an early-start dialog is declined,
     * because those paths call slideLayout.reset().
     */
    public void initSlide(LeftSileRelativeLayout layout){
        slideLayout = layout;
    }
}
