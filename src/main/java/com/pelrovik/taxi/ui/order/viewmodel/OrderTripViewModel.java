/*
 * Drives the driver's in-trip screen for one schedule. It reads the schedule id from the launching
 * intent, loads the schedule detail and then that schedule's orders, and turns them into LiveData
 * values and one-shot UI events that the bound activity observes. Each trip step the driver takes
 * (depart, arrive at pickup, confirm boarding, confirm drop-off) goes through onSile, which picks
 * the server call from the current order's action status. Each step's response reloads the detail
 * or the order list, so the screen follows the new state. A schedule detail with status 2, or a
 * successful drop-off, moves control to the trip detail screen; every request observes on
 * getActivity(), so an activity must be bound before any load starts.
 */
package com.pelrovik.taxi.ui.order.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.route.DrivePath;
import com.lh.base.listener.OnDistanceCallBack;
import com.lh.baseutil.entity.bean.LocationData;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.OrderSortBean;
import com.lh.baseutil.entity.request.order.LocationBean;
import com.lh.baseutil.entity.request.order.TripDistanceRequest;
import com.lh.baseutil.entity.respone.CommonResponeBean;
import com.lh.baseutil.entity.respone.order.GrabScheduleDetailRespone;
import com.lh.baseutil.entity.respone.order.OffCarRespone;
import com.lh.baseutil.entity.respone.order.TripDistanceRespone;
import com.lh.baseutil.manager.AppManager;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.StringUtils;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.model.OrderRepository;
import com.pelrovik.taxi.ui.main.MainActivity;
import com.pelrovik.taxi.ui.order.OrderListActivity;
import com.pelrovik.taxi.ui.order.OrderTripDetailActivity;
import com.pelrovik.taxi.ui.order.adapter.OrderStartTripAdapter;
import com.pelrovik.taxi.utils.GlobalUtils;
import com.pelrovik.taxi.utils.OrderUtils;
import com.pelrovik.taxi.utils.map.CommonMapUtil;
import com.pelrovik.taxi.utils.map.gaode.GaoDeNaviUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderTripViewModel extends BaseViewModel<OrderRepository> {
    /**
     * Values posted on uc.onClickEvent so the activity can tell which bound button was pressed;
     * each BindingCommand below posts exactly one of them.
     */
    public static final int EVENT_CLICK_LOCATION = 1;
    public static final int EVENT_CLICK_SAFE = 2;
    public static final int EVENT_CLICK_SORT = 3;
    public static final int EVENT_CLICK_TRIP_DETAIL = 4;
    public static final int EVENT_CLICK_BACK_PRESS = 5;
    public MutableLiveData<Boolean> showInvitedUI = new MutableLiveData<>();
    public MutableLiveData<Boolean> showAddPassenger = new MutableLiveData<>();
    public MutableLiveData<Boolean> showSlideUI = new MutableLiveData<>();
    public MutableLiveData<String> showOrderStatus = new MutableLiveData<>();
    public MutableLiveData<String> showTitleDesc = new MutableLiveData<>();
    public MutableLiveData<Boolean> showSort  = new MutableLiveData<>();
    /**
     * When true, the next schedule detail with status 2 only clears this flag and finishes,
     * instead of opening the trip detail screen; initIntentData resets it to false.
     */
    public MutableLiveData<Boolean> isFromActivityForResult = new MutableLiveData<>();
    public MutableLiveData<List<Order>> orderListData = new MutableLiveData<>();
    public MutableLiveData<GrabScheduleDetailRespone> schduleInfo = new MutableLiveData<>();
    /**
     * Formatted distance and duration text. loadSchduleOrderList requests it only while this is
     * still null, so after one successful fetch it is not requested again, while a failed response
     * leaves it null and the next list load retries.
     */
    public MutableLiveData<Spanned> tripDistaceData = new MutableLiveData<>();
    public MutableLiveData<DrivePath> mDrivePathData = new MutableLiveData<>();
    /**
     * Request code used both when a status-2 schedule detail opens the trip detail screen and
     * after a successful drop-off.
     */
    public static final int REQUEST_CODE_ORDER_TRIP_DETAIL= 102;
    public static final int REQUEST_CODE_ORDER_SORT= 103;
    /**
     * Set by comfirmGetOff before its request so that a later schedule detail with status 2 does
     * not open the trip detail screen a second time; nothing here sets it back to false.
     */
    private boolean hasConfirmedGetOff = false;
    private String scheduleId;
    /**
     * Created lazily by getSatrtTripAdapter; go through that getter, since this field stays null
     * until first use.
     */
    private OrderStartTripAdapter startTripAdapter;

    public OrderTripViewModel(@NonNull Application application) {
        super(application);
        // Every request in this class goes through this repository and returns LiveData that is
        // observed with the activity as lifecycle owner.
        model = new OrderRepository();
    }

    public class UIChangeLiveData {
        /**
         * SingleLiveEvent delivers each value once, so a click or layout change is not replayed to
         * an observer that subscribes again.
         */
        public SingleLiveEvent<Integer> onClickEvent =  new SingleLiveEvent<>();
        /**
         * Carries a layout code: 2 for the single unpaid order view set in loadSchduleOrderList, 3
         * from updateStartTripUI.
         */
        public SingleLiveEvent<Integer> onShowUIEvent =  new SingleLiveEvent<>();
    }

    public OrderTripViewModel.UIChangeLiveData uc = new OrderTripViewModel.UIChangeLiveData();

    //返回
    public BindingCommand onBackClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.onClickEvent.setValue(EVENT_CLICK_BACK_PRESS);
        }
    });

    //排序
    public BindingCommand onOrderSortClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.onClickEvent.setValue(EVENT_CLICK_SORT);
        }
    });

    //我的位置
    public BindingCommand onMyLocationClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.onClickEvent.setValue(EVENT_CLICK_LOCATION);
        }
    });

    //安全
    public BindingCommand onSafeClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.onClickEvent.setValue(EVENT_CLICK_SAFE);
        }
    });

    //行程详情
    public BindingCommand onClickTripDetail = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.onClickEvent.setValue(EVENT_CLICK_TRIP_DETAIL);
        }
    });


    /**
     * Entry point from the activity: it clears isFromActivityForResult, stores the schedule id and
     * starts the detail-then-order-list chain. A missing extra leaves scheduleId null and
     * loadScheduleDetail returns at once, so nothing loads.
     */
    public void initIntentData(Intent intent) {
        isFromActivityForResult.setValue(false);
        scheduleId = intent.getStringExtra("intent_schedule_id");
        loadScheduleDetail(scheduleId);
        GlobalUtils.updateGlobalFloatData();
    }

    public void jumpToAddOrder() {
        Bundle bundle =  new Bundle();
        bundle.putString("intent_schedule_id",scheduleId);
        // The add-more flag is set to true for this jump and is sent together with the current
        // schedule id.
        bundle.putBoolean("intent_form_add_more",true);
        startActivity(OrderListActivity.class,bundle);
    }

    public OrderStartTripAdapter getSatrtTripAdapter() {
        if (startTripAdapter == null) {
            startTripAdapter = new OrderStartTripAdapter(getActivity());
        }
        return startTripAdapter;
    }


    /**
     * Loads only when the argument equals the stored scheduleId, so an empty stored id or an id
     * from an older callback is ignored. Example: with scheduleId "A", calling with "B" returns
     * before the loading dialog is shown.
     */
    public void loadSchduleOrderList(String schduleId) {
        if (TextUtils.isEmpty(scheduleId) || !scheduleId.equals(schduleId)) {
            return;
        }
        getActivity().showLoadingDialog();
        model.getScheduleOrderList(schduleId).observe(getActivity(), new Observer<List<Order>>() {
            @Override
            public void onChanged(List<Order> orderResponse) {
                getActivity().dismissLoadingDialog();
                LogUtils.e("orderResponse = " + orderResponse);
                // A null list or a one-order list hides the sort control; two or more orders show
                // it.
                showSort.setValue(orderResponse != null && orderResponse.size() > 1);
                if (orderResponse != null && orderResponse.size() > 0) {
                    // Stored before loadTripDistance can run, because that method reads
                    // orderListData to build its waypoint list.
                    orderListData.setValue(orderResponse);
                    //是否已经行程开始
                    if (OrderUtils.isStartTrip(orderResponse)) {
                        // Once the trip has started only the current order is shown, passed with
                        // isAllPay true so the headline comes from that order's action status.
                        updateStartTripUI(Arrays.asList(OrderUtils.getCurrentOrder(orderResponse)), true);
                    } else {
                        if (tripDistaceData.getValue() == null) {
                            loadTripDistance();
                        }
                        //行程还未开始
                        if (orderResponse.size() == 1) {
                            Order order = orderResponse.get(0);
                            // A single order shows the slide control only when pay_status is 1.
                            // pay_status 0 gets the waiting-for-passenger layout with calling
                            // enabled and no start-trip state; any other value goes to
                            // updateStartTripUI, which sets showSlideUI again.
                            showSlideUI.setValue(order.getPay_status() == 1);
                            if (order.getPay_status() == 0) {

                                showInvitedUI.setValue(false);
                                getSatrtTripAdapter().setNewData(Arrays.asList(order));
                                getSatrtTripAdapter().showCallPassenger(true);
                                getSatrtTripAdapter().showIsStartTrip(false);
                                getSatrtTripAdapter().setIsSingleInviteTrip(true);
                                showOrderStatus.setValue(getActivity().getString(R.string.string_order_status_wait_passenger));
                                showTitleDesc.setValue(getActivity().getString(R.string.string_order_status_wait_passenger_sub));
                                uc.onShowUIEvent.setValue(2);
                            } else {
                                updateStartTripUI(orderResponse, true);
                            }
                        } else {
                            // With several orders isAllPay is false, so updateStartTripUI picks
                            // the headline from whether every order is paid.
                            updateStartTripUI(orderResponse, false);
                        }
                    }
                } else {
                    //没有订单了
                    RxBus.getDefault().post(RxBusFlags.MSG_SCHDULE_REFRESH,getSchedule_id());
                    // A null or empty list means the schedule has no orders left: the schedule
                    // list is told to refresh this id and this screen closes.
                    getActivity().finish();
                }
            }
        });
    }


    /**
     * Fetches the schedule and either hands off to the trip detail screen or refreshes this
     * screen. A response with a non-zero code is ignored and leaves all data as it was.
     */
    public void loadScheduleDetail(String scheduleId) {
        if (TextUtils.isEmpty(scheduleId)) {
            return;
        }
        model.getScheduleDetail(scheduleId).observe(getActivity(), new Observer<BaseResponse<GrabScheduleDetailRespone>>() {
            @Override
            public void onChanged(BaseResponse<GrabScheduleDetailRespone> respone) {
                LogUtils.e("respone= " + respone);
                if (respone.getCode() != 0) {
                    return;
                }
                // Status 2 hands off to the drop-off detail screen, unless comfirmGetOff in this
                // view model has already done so.
                if (respone.getResult().getStatus() == 2 && !hasConfirmedGetOff) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_from", "f_trip_order_off_car");
                    // Reads the current order from the list loaded earlier; if none is loaded yet,
                    // no order id is passed.
                    Order currentOrder = OrderUtils.getCurrentOrder(orderListData.getValue());
                    bundle.putString("intent_order_id", currentOrder != null ? currentOrder.getOrder_id() : null);
                    bundle.putString("intent_schedule_id", OrderTripViewModel.this.scheduleId);
                    // When isFromActivityForResult is true the detail screen is not started again
                    // and the flag is only cleared; in both cases this screen finishes.
                    if (!isFromActivityForResult.getValue()) {
                        AppManager.getAppManager().finishActivityIsContain(OrderTripDetailActivity.class);
                        startActivityForResult(OrderTripDetailActivity.class, bundle, REQUEST_CODE_ORDER_TRIP_DETAIL);
                    } else {
                        isFromActivityForResult.setValue(false);
                    }
                    getActivity().finish();
                } else {
                    // schduleInfo is set before the order list loads so that loadTripDistance,
                    // reached from the list callback, can read the start and end locations.
                    schduleInfo.setValue(respone.getResult());
                    loadSchduleOrderList(OrderTripViewModel.this.scheduleId);
                    // The add-passenger entry is shown only when is_accept_order is 1.
                    showAddPassenger.setValue(respone.getResult().getIs_accept_order() == 1);
                }
            }
        });
    }

    /**
     * Reports arrival at the pickup point with a distance (0 when onSile found the driver within
     * its threshold), then reloads the order list whatever the response code.
     */
    public void arriveStartPoint(String orderId, String launch_lat, String launch_lng, double distance) {
        getActivity().showLoadingDialog();
        model.arriveStartPoint(orderId, launch_lat, launch_lng, distance).observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
            @Override
            public void onChanged(BaseResponse<CommonResponeBean> respone) {
                getActivity().dismissLoadingDialog();
                loadSchduleOrderList(scheduleId);
            }
        });
    }

    /**
     * After departure the whole schedule detail is reloaded rather than only the list, so a change
     * in schedule status is also picked up.
     */
    public void startDeparture(String orderId, String launch_lat, String launch_lng) {
        getActivity().showLoadingDialog();
        model.startDeparture(orderId, launch_lat, launch_lng).observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
            @Override
            public void onChanged(BaseResponse<CommonResponeBean> respone) {
                getActivity().dismissLoadingDialog();
                loadScheduleDetail(scheduleId);
            }
        });
    }
    /**
     * Same pattern as arriveStartPoint: confirm boarding, then reload the order list regardless of
     * the response code.
     */
    public void comfirmGetOn(String orderId, String launch_lat, String launch_lng) {
        getActivity().showLoadingDialog();
        model.comfirmGetOn(orderId, launch_lat, launch_lng).observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
            @Override
            public void onChanged(BaseResponse<CommonResponeBean> respone) {
                getActivity().dismissLoadingDialog();
                loadSchduleOrderList(scheduleId);
            }
        });
    }
    public void comfirmGetOff(String orderId, String launch_lat, String launch_lng, double distance) {
        getActivity().showLoadingDialog();
        // Set before the request so that a schedule detail with status 2 arriving meanwhile does
        // not also open the trip detail screen; it stays set even if the request fails.
        hasConfirmedGetOff = true;
        model.comfirmGetOff(orderId, launch_lat, launch_lng, distance).observe(getActivity(), new Observer<BaseResponse<OffCarRespone>>() {
            @Override
            public void onChanged(BaseResponse<OffCarRespone> respone) {
                getActivity().dismissLoadingDialog();
                if (respone.getCode() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_from", "f_trip_order_off_car");
                    bundle.putString("intent_order_id", respone.getResult().getOrder_id());
                    bundle.putString("intent_schedule_id", scheduleId);
                    AppManager.getAppManager().finishActivityIsContain(OrderTripDetailActivity.class);
                    startActivityForResult(OrderTripDetailActivity.class,bundle,REQUEST_CODE_ORDER_TRIP_DETAIL);
                    // The detail screen opens for the order id the server returns. This screen
                    // closes only if every order in the last loaded list is finished; otherwise it
                    // stays open beneath the detail screen.
                    if (OrderUtils.isOrderAllFinish(orderListData.getValue())) {
                        getActivity().finish();
                    }
                }
            }
        });
    }
    /**
     * Fills the start-trip layout from the given orders. With isAllPay true the headline comes
     * from the first order. Otherwise it depends on whether every order is paid. Example: three
     * paid orders give "3笔订单乘客均已确认同行" and a subtitle built from the arrival time and contact name
     * that OrderUtils returns.
     */
    private void updateStartTripUI(List<Order> orderInfoBeans, boolean isAllPay) {
        showSlideUI.setValue(OrderUtils.showSlideUI(orderInfoBeans));
        showInvitedUI.setValue(false);
        getSatrtTripAdapter().setNewData(orderInfoBeans);
        getSatrtTripAdapter().showIsStartTrip(true);
        getSatrtTripAdapter().setIsSingleInviteTrip(false);
        getSatrtTripAdapter().showCallPassenger(true);
        String time_str = OrderUtils.getArriveStartPointTime(orderInfoBeans);
        String name = OrderUtils.getPayContractName(orderInfoBeans);
        if (isAllPay) {
            Order currentOrder = orderInfoBeans.get(0);
            showOrderStatus.setValue(OrderUtils.getOrderTripStatus(currentOrder.getOrder_action_status()));
            showTitleDesc.setValue(OrderUtils.getOrderTripStatusDesc(currentOrder));
        } else {
            if (OrderUtils.getOrderListAllPay(orderInfoBeans)) {
                //全部沟通完毕
                showOrderStatus.setValue(orderInfoBeans.size() + "笔订单乘客均已确认同行");
                showTitleDesc.setValue("请在" + time_str + "到达乘客" + name + "起点");
            } else {
                //部分沟通完毕
                showOrderStatus.setValue(getActivity().getString(R.string.string_order_status_wait_passenger));
                showTitleDesc.setValue(getActivity().getString(R.string.string_order_status_wait_passenger_sub));
            }
        }
        uc.onShowUIEvent.setValue(3);
    }

    /**
     * Builds the route request from the schedule's start and end plus one waypoint per order, in
     * the sequence OrderUtils.getOrderSortList returns. If schduleInfo is still null the request
     * is sent with no locations set.
     */
    private void loadTripDistance() {
        TripDistanceRequest request = new TripDistanceRequest();
        if (schduleInfo.getValue() != null) {
            GrabScheduleDetailRespone mTripInfo = schduleInfo.getValue();
            request.setStart_location(new LocationBean(mTripInfo.getStart_location().getLat(),mTripInfo.getStart_location().getLng()));
            request.setEnd_location(new LocationBean(mTripInfo.getEnd_location().getLat(),mTripInfo.getEnd_location().getLng()));
            if (orderListData.getValue() != null && orderListData.getValue().size() > 0) {
                List<OrderSortBean> orderListSort = OrderUtils.getOrderSortList(orderListData.getValue());
                List<LocationBean> list = new ArrayList<>();
                for (OrderSortBean bean : orderListSort) {
                    list.add(new LocationBean(bean.getOrderLocation().getLat(),bean.getOrderLocation().getLng()));
                }
                request.setWay_points(list);
            }
        }
        getActivity().showLoadingDialog();
        model.getTripDistance(request).observe(getActivity(), new Observer<BaseResponse<TripDistanceRespone>>() {
            @Override
            public void onChanged(BaseResponse<TripDistanceRespone> tripDistanceRespone) {
                getActivity().dismissLoadingDialog();
                if (tripDistanceRespone.getCode() == 0) {
                    // On success the localized template is filled with the server's display
                    // distance and its duration formatted by StringUtils.formatTimeMinute, then
                    // parsed as HTML; a failed response leaves tripDistaceData unchanged.
                    tripDistaceData.setValue(Html.fromHtml(String.format(getActivity().getResources().getString(R.string.order_trip_distance),tripDistanceRespone.getResult().getShow_distance()
                            ,StringUtils.formatTimeMinute(tripDistanceRespone.getResult().getDuration()))));
                }
            }
        });
    }

    public String getSchedule_id() {
        return scheduleId;
    }

    public void setSchedule_id(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    /**
     * When the screen was opened from a scheme link, MainActivity is started and the flag is
     * cleared so this happens only once. The schedule list is always told to refresh before this
     * screen finishes.
     */
    public void onClickBackPress() {
        if (MyApplication.isFromScheme) {
            MyApplication.isFromScheme = false;
            startActivity(MainActivity.class);
        }
        RxBus.getDefault().post(RxBusFlags.MSG_SCHDULE_REFRESH,getSchedule_id());
        getActivity().finish();
    }

    /**
     * Handles the slide action by advancing the current order one step by its order_action_status.
     * A null current order, or any status other than 0, 1, 2 and 4, does nothing.
     */
    public void onSile() {
        Order currentOrder = OrderUtils.getCurrentOrder(orderListData.getValue());
        if (currentOrder != null) {
            //0: 出发
            //1: 到达乘客起点
            //2: 确认上车
            //4: 确认下车
            int status = currentOrder.getOrder_action_status();
            // The application's last known map location is used both for the distance checks and
            // for the coordinates sent to the server.
            LocationData location = MyApplication.mIns.getMapLocationData();
            LatLng latLng = new LatLng(location.getLatitude(),location.getLongitude());
            if (status == 0) {
                //出发
                startDeparture(currentOrder.getOrder_id(),location.getLatitudeStr(),location.getLongitudeStr());
            } else if (status == 1) {
                //距离乘客判断
                double distance = CommonMapUtil.getMapDistance(latLng,
                        new LatLng(currentOrder.getOrder_location().getStart_location().getLatD(),currentOrder.getOrder_location().getStart_location().getLngD()));
                // Beyond 100 (as measured by CommonMapUtil.getMapDistance) the driver must confirm
                // in a dialog. Example: 150 shows the dialog and, on confirm, sends 150, while 80
                // skips it and sends 0. Cancelling reloads the schedule detail.
                if (distance > 100.0) {
                    OrderUtils.showOrderPassengerDistanceDialog(getActivity(), true, new OnDistanceCallBack() {
                        @Override
                        public void onComfirm() {
                            arriveStartPoint(currentOrder.getOrder_id(), location.getLatitudeStr(), location.getLongitudeStr(), distance);
                        }

                        @Override
                        public void onCancel() {
                            loadScheduleDetail(scheduleId);
                        }
                    });

                } else {
                    arriveStartPoint(currentOrder.getOrder_id(), location.getLatitudeStr(), location.getLongitudeStr(), 0);
                }
            } else if (status == 2) {
                comfirmGetOn(currentOrder.getOrder_id(),location.getLatitudeStr(),location.getLongitudeStr());
            } else if(status == 4) {
                //距离目的地判断
                double distance = CommonMapUtil.getMapDistance(latLng,
                        new LatLng(currentOrder.getOrder_location().getEnd_location().getLatD(),currentOrder.getOrder_location().getEnd_location().getLngD()));
                // Same threshold of 100 as the pickup check, measured to the order's end location;
                // the dialog gets false as its second argument for this drop-off case.
                if (distance > 100.0) {
                    OrderUtils.showOrderPassengerDistanceDialog(getActivity(), false, new OnDistanceCallBack() {
                        @Override
                        public void onComfirm() {
                            comfirmGetOff(currentOrder.getOrder_id(), location.getLatitudeStr(), location.getLongitudeStr(), distance);
                        }

                        @Override
                        public void onCancel() {
                            loadScheduleDetail(scheduleId);
                        }
                    });
                } else {
                    comfirmGetOff(currentOrder.getOrder_id(), location.getLatitudeStr(), location.getLongitudeStr(), 0);
                }
            }
        }
    }
    /**
     * Starts GaoDe navigation for one order toward the location that OrderUtils.getNavOrderInfo
     * picks for it, passing the schedule id along.
     */
    public void startNav(Order order) {
       LocationData myLocation = MyApplication.mIns.getMapLocationData();
        LatLng myPosition = null;
       myPosition = new LatLng(myLocation.getLatitude(),myLocation.getLongitude());

        OrderSortBean bean = OrderUtils.getNavOrderInfo(Arrays.asList(order));
            LocationData end = new LocationData();
            end.setAddress(bean.getOrderLocation().getShort_address());
            end.setLatitude(bean.getOrderLocation().getLatD());
            end.setLongitude(bean.getOrderLocation().getLngD());
        LatLng endPosition = new LatLng(bean.getOrderLocation().getLatD(),bean.getOrderLocation().getLngD());
        GaoDeNaviUtil.startGDNavi(getActivity(),order,scheduleId,endPosition);

    }

}
