/*
 * Loads a booked trip's detail and its orders, turns the orders into a sortable list, asks the
 * server for the total distance through every stop, and on leaving either closes with a refresh
 * broadcast or submits the new stop order. initIntentData starts a chain: the schedule detail sets
 * start, end and passenger count, then the order list is loaded and handed to initSortData.
 * initSortData fills both orderListSortData and the sortListCache, and the distance request runs
 * once a start location is known. sortChange decides in onClickBack whether the user is asked to
 * save, and submitOrderSort sends the stop order exactly as it stands in the cache.
 */
package com.pelrovik.taxi.ui.order.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lh.base.widget.dialog.DialogDoubleBtn;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.OrderLocation;
import com.lh.baseutil.entity.bean.OrderSortBean;
import com.lh.baseutil.entity.request.order.LocationBean;
import com.lh.baseutil.entity.request.order.TripDistanceRequest;
import com.lh.baseutil.entity.respone.CommonResponeBean;
import com.lh.baseutil.entity.respone.order.GrabScheduleDetailRespone;
import com.lh.baseutil.entity.respone.order.TripDistanceRespone;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.StringUtils;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.model.OrderRepository;
import com.pelrovik.taxi.utils.OrderUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 订单排序
 */
public class OrderSortViewModel extends BaseViewModel<OrderRepository> {
    /**
     * Set only by initIntentData; every server call and the result intent reuse it.
     */
    private String scheduleId;
    public MutableLiveData<List<Order>> orderListData = new MutableLiveData<>();//订单列表
    /**
     * Holds the list built by OrderUtils, while the cache holds a separate copy, so reordering one
     * list does not change the other.
     */
    public MutableLiveData<List<OrderSortBean>> orderListSortData = new MutableLiveData<>();//订单列表

    public MutableLiveData<OrderLocation> locationStart = new MutableLiveData<>();//起始位置
    public MutableLiveData<OrderLocation> locationEnd = new MutableLiveData<>();//终点位置
    public MutableLiveData<String> tripDistaceData = new MutableLiveData<>();//行程距离
    /**
     * onClickBack unboxes this as a primitive boolean, so it must hold a value first;
     * initIntentData sets it to false before any loading.
     */
    public MutableLiveData<Boolean> sortChange = new MutableLiveData<>();//是否有变化
    public MutableLiveData<Integer> passengerCount = new MutableLiveData<>();//乘客人数
    private List<String> requiredPermissions = Arrays.asList(
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE);
    /**
     * Created lazily by getSortlistCash; its element order is what submitOrderSort sends to the
     * server.
     */
    private List<OrderSortBean> sortListCache;
    public OrderSortViewModel(@NonNull Application application) {
        super(application);
        model = new OrderRepository();
    }

    public String getSchdule_id() {
        return scheduleId;
    }

    /**
     * Creates the list on first use so callers never receive null, and returns the same mutable
     * instance every time so callers can reorder it in place.
     */
    public List<OrderSortBean> getSortlistCash() {
        if (sortListCache == null) {
            sortListCache = new ArrayList<>();
        }
        return sortListCache;
    }

    /**
     * Turns each order's location into a waypoint, keeping list order; requestTripDistance also
     * reads locationStart and locationEnd, so both must be set before this runs.
     */
    public void initDistance(List<OrderSortBean> order) {
        List<LocationBean> list = new ArrayList<>();
        for (OrderSortBean locationBean : order) {
            list.add(new LocationBean(locationBean.getOrderLocation().getLat(), locationBean.getOrderLocation().getLng()));
        }
        requestTripDistance(list);

    }

    /**
     * Resets the change flag before loading, so a fresh screen never prompts to save on back.
     */
    public void initIntentData(Intent intent) {
        scheduleId = intent.getStringExtra("intent_schedule_id");
        sortChange.setValue(false);
        loadSchduleDetail(scheduleId);
    }

    /**
     * 获取预约行程的详情
     *
     * @param scheduleId 行程id
     */
    public void loadSchduleDetail(String scheduleId) {
        // The callback dismisses the dialog before checking the code, so it also closes on
        // failure.
        getActivity().showLoadingDialog();
        model.getScheduleDetail(scheduleId).observe(getActivity(), new Observer<BaseResponse<GrabScheduleDetailRespone>>() {
            @Override
            public void onChanged(BaseResponse<GrabScheduleDetailRespone> response) {
                getActivity().dismissLoadingDialog();
                // On a non-zero code nothing further happens and the orders are not loaded.
                if (response.getCode() == 0) {
                    GrabScheduleDetailRespone result = response.getResult();
                    if (result != null) {
                        locationStart.setValue(result.getStart_location());
                        locationEnd.setValue(result.getEnd_location());
                        passengerCount.setValue(result.getD_user_count());
                        // On a first load the sort list is still empty here and initSortData
                        // requests the distance later; this branch covers a repeat call when
                        // orders are already present.
                        if (orderListSortData.getValue() != null && orderListSortData.getValue().size() > 0) {
                            initDistance(orderListSortData.getValue());
                        }
                    }
                    // Orders load after the detail even when the result is null, so the list can
                    // appear without start or end locations.
                    loadScheduleOrders();
                }
            }
        });
    }


    /**
     * 开始导航
     */
    public void startNav(OrderSortBean data) {

    }


    /**
     * 点击返回
     */
    public void onClickBack() {
        // If the order changed, a dialog offers two choices: the left button leaves without saving
        // but still broadcasts a refresh, and the right button submits the new order.
        if (sortChange.getValue()) {
            DialogDoubleBtn dialogBaseDoubleBtn = new DialogDoubleBtn(getActivity());
            dialogBaseDoubleBtn
                    .setDialogTitle(getActivity().getString(R.string.kind_remind))
                    .setDialogContent(getActivity().getString(R.string.string_order_sort_change))
                    .setDialogContentGravity(Gravity.CENTER_HORIZONTAL)
                    .setDialogBtnLeftStr(getActivity().getString(R.string.later_on))
                    .setDialogBtnLeftColor(getActivity().getResources().getColor(R.color.black_333))
                    .setDialogBtnRightColor(getActivity().getResources().getColor(R.color.blue_4977ff))
                    .setDialogBtnRightStr(getActivity().getString(R.string.string_order_sort_change_comfirm))
                    .show();
            dialogBaseDoubleBtn.setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                @Override
                public void onClickLeft() {
                    notifyAndFinish();
                }

                @Override
                public void onClickRight() {
                    submitOrderSort();
                }
            });
        } else {
            notifyAndFinish();
        }
    }

    /**
     * Builds one request with start, end and the waypoints between them; for example, three orders
     * give three way_points between the two ends.
     */
    private void requestTripDistance(List<LocationBean> list) {

        TripDistanceRequest tripDistanceRequest = new TripDistanceRequest();
        tripDistanceRequest.setStart_location(new LocationBean(locationStart.getValue().getLat(), locationStart.getValue().getLng()));
        tripDistanceRequest.setEnd_location(new LocationBean(locationEnd.getValue().getLat(), locationEnd.getValue().getLng()));
        tripDistanceRequest.setWay_points(list);
        getActivity().showLoadingDialog();
        model.getTripDistance(tripDistanceRequest).observe(getActivity(), new Observer<BaseResponse<TripDistanceRespone>>() {
            @Override
            public void onChanged(BaseResponse<TripDistanceRespone> response) {
                getActivity().dismissLoadingDialog();
                if (response.getCode() == 0) {
                    // The text combines the server's show_distance with the passenger count taken
                    // from the schedule detail.
                    tripDistaceData.setValue(StringUtils.jointStr("全程",response.getResult().getShow_distance(),"公里，",String.valueOf(passengerCount.getValue()),"人乘车"));
                }
            }
        });
    }

    /**
     * 设置订单列表数据
     */
    private void initSortData(List<Order> orderList) {
        // Any earlier cache contents are cleared and replaced, so the cache always matches the
        // latest loaded orders.
        List<OrderSortBean> listSort = OrderUtils.getOrderSortList(orderList);
        orderListSortData.setValue(listSort);
        LogUtils.e("onItemDrag==pos== initSortData");
        getSortlistCash().clear();
        getSortlistCash().addAll(listSort);
        // If the detail has not yet set the start location, no distance is requested here, because
        // requestTripDistance needs both ends.
        if (locationStart.getValue() != null) {
            initDistance(listSort);
        }
    }

    /**
     * 获取行程中的所有订单列表
     */
    private void loadScheduleOrders() {
        getActivity().showLoadingDialog();
        model.getScheduleOrderList(scheduleId).observe(getActivity(), new Observer<List<Order>>() {
            @Override
            public void onChanged(List<Order> orders) {
                getActivity().dismissLoadingDialog();
                // A null or empty list leaves nothing to sort: the flag is forced to false so
                // onClickBack skips the save dialog and closes the screen.
                if (orders != null && orders.size() > 0) {
                    orderListData.setValue(orders);
                    initSortData(orders);
                } else {
                    sortChange.setValue(false);
                    onClickBack();
                }
            }
        });
    }

    /**
     * 提交排序
     */
    private void submitOrderSort() {
        // Values are sent in cache order; for example, if the cache holds stop B before stop A,
        // the list is B's order_sort and then A's.
        List<String> orderSort = new ArrayList<>();
        for (OrderSortBean bean : getSortlistCash()) {
            orderSort.add(bean.getOrder_sort());
        }
        getActivity().showLoadingDialog();
        model.setScheduleOrderSort(scheduleId, orderSort).observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
            @Override
            public void onChanged(BaseResponse<CommonResponeBean> response) {
                getActivity().dismissLoadingDialog();
                // On success the caller receives RESULT_OK with the schedule id. On failure the
                // server message is shown and the screen stays open.
                if (response.getCode() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("intent_schedule_id", scheduleId);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    ToastUtils.showShort(response.getMessage());
                }
            }
        });
    }

    /**
     * Broadcasts a refresh for the schedule so listeners can reload it, then closes without
     * setting a result.
     */
    private void notifyAndFinish() {
        RxBus.getDefault().post(RxBusFlags.MSG_SCHDULE_REFRESH, scheduleId);
        getActivity().finish();
    }

    /**
     * Bound to the back button and routed through the same change check as onClickBack.
     */
    public BindingCommand onBackClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            onClickBack();
        }
    });

}
