/*
 * Backs a detail screen for a free or invited order. initIntentData reads the intent extras, then
 * starts two loads at once: a map and schedule lookup and an order-detail lookup. Two 0/1 flags
 * let whichever reply comes second dismiss the loading dialog. The map reply also triggers a
 * trip-distance request. The bound views observe the LiveData fields. The invite button calls
 * takeFreeOrder, which uses the first loaded order, may start a route search, speaks the result
 * and closes the screen.
 */
package com.dranevo.taxi.activity.order.freeorder;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.constant.Constants;
import com.dranevo.taxi.model.request.TakeHitchOrderRequest;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitGatewayClient;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.lh.base.widget.dialog.ScheduleReleaseDialog;
import com.lh.base.widget.pickerview.TimePickerViewNew;
import com.lh.baseutil.Config;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.OrderSortBean;
import com.lh.baseutil.entity.request.order.LocationBean;
import com.lh.baseutil.entity.request.order.OrderGroupBean;
import com.lh.baseutil.entity.request.order.TripDistanceRequest;
import com.lh.baseutil.entity.respone.CommonResponeBean;
import com.lh.baseutil.entity.respone.order.OrderMapRespone;
import com.lh.baseutil.entity.respone.order.TripDistanceRespone;
import com.lh.baseutil.utils.StringUtils;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.model.OrderRepository;
import com.pelrovik.taxi.ui.order.adapter.OrderInvitedTripAdapter;
import com.pelrovik.taxi.ui.webview.GeneralWebActivity;
import com.pelrovik.taxi.utils.OrderUtils;
import com.pelrovik.taxi.utils.RouterSearchUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FreeOrderDetailViewModel extends BaseViewModel<OrderRepository> {

    /**
     * Created on first use by getInviteAdapter and then reused, so every call feeds the same
     * adapter.
     */
    private OrderInvitedTripAdapter inviteAdapter;
    /**
     * Set to an empty string when the intent has no schedule id, so later calls never receive null
     * here.
     */
    private String scheduleId;
    public MutableLiveData<Boolean> showInvitedUI = new MutableLiveData<>(false);
    public MutableLiveData<String> showInvitedDesc = new MutableLiveData<>();
    public MutableLiveData<List<Order>> orderListData = new MutableLiveData<>();
    public MutableLiveData<List<Order.OrderLocationBean>> orderListMapData = new MutableLiveData<>();
    public MutableLiveData<OrderMapRespone.ScheduleBean> schduleInfo = new MutableLiveData<>();
    public MutableLiveData<List<OrderGroupBean>> inviteOrderList = new MutableLiveData<>();
    public MutableLiveData<Spanned> tripDistaceData = new MutableLiveData<>();

    /**
     * Replaced by the ids passed to each loadOrderDetail call.
     */
    private List<String> selectedOrderIds = new ArrayList<>();
    private List<String> orderIds;
    private String similarity;
    private ScheduleReleaseDialog releaseDialog;
    private TimePickerViewNew timePicker;
    private int[] selectedIndexes;
    private String dispatchedId;
    /**
     * Comes from the intent; if it is absent and there is no schedule id, loadOrderDetail fills it
     * from the current map location.
     */
    private LocationBean location;

    private boolean scheduleIdEmpty = false;


    /**
     * 0 while the order-detail request is pending and 1 once its reply arrives; the schedule
     * callback reads it to decide whether to dismiss the loading dialog.
     */
    private int orderDataLoaded = 0;
    /**
     * The same 0/1 flag for the map and schedule request, read by the order-detail callback.
     */
    private int scheduleDataLoaded = 0;


    public FreeOrderDetailViewModel(@NonNull Application application) {
        super(application);
        model = new OrderRepository();
    }

    public UIChangeLiveData uc = new UIChangeLiveData();

    /**
     * Holds one-shot events for the view, so an event is not replayed when the view observes
     * again.
     */
    public class UIChangeLiveData {
        public SingleLiveEvent onMyLocationEvent = new SingleLiveEvent();
    }

    public BindingCommand onBackClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            onClickBackPress();
        }
    });

    /**
     * Only raises the event; the view observing onMyLocationEvent does the map work.
     */
    public BindingCommand onMyLocationClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.onMyLocationEvent.call();
        }
    });

    /**
     * Opens the in-app web page for the safety-center URL, with the title read from string
     * resources.
     */
    public BindingCommand onSafeClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("intent_url", Config.URL_SAFE_CENTER);
            bundle.putString("intent_title", getActivity().getString(R.string.string_order_safe_center));
            startActivity(GeneralWebActivity.class, bundle);
        }
    });

    public BindingCommand onInvitedClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            takeFreeOrder();
        }
    });

    /**
     * Needs orderListData to hold at least one order, because it reads element 0 without a check.
     * It sends that order's id with dispatchedId to the gateway.
     */
    private void takeFreeOrder() {
        getActivity().showLoadingDialog();
        addSubscribe(RetrofitGatewayClient.getInstance().getApiGatewayService().takeHitchOrder(new TakeHitchOrderRequest(orderListData.getValue().get(0).getOrder_id(), dispatchedId))
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<CommonResponeBean>>(getActivity()) {
                    @Override
                    public void onNext(BaseResponse<CommonResponeBean> r) {
                        getActivity().dismissLoadingDialog();
                        // Status 0 counts as success. Any other status shows and speaks the
                        // server's message.
                        if (r != null && r.getStatus() == 0) {
                            try {
                                // A route search starts only for orders whose app channel equals
                                // Constants.BAIDU. The start point is the app's current Baidu
                                // location.
                                if (Constants.BAIDU.equals(orderListData.getValue().get(0).getApp_channel())) {
                                    LatLng startLatLng = new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude());
                                    Order.OrderLocationBean location = orderListData.getValue().get(0).getOrder_location();
                                    NaviLatLng endPosition;
                                    NaviLatLng start = convertToNaviLatLng(startLatLng.latitude, startLatLng.longitude);
                                    // A status below 4 routes to the order's start location; any
                                    // other status routes to its end location.
                                    if (orderListData.getValue().get(0).getOrder_status() < 4) {
                                        endPosition = convertToNaviLatLng(location.getStart_location().getLatD(),
                                                location.getStart_location().getLngD());
                                    } else {
                                        endPosition = convertToNaviLatLng(location.getEnd_location().getLatD(),
                                                location.getEnd_location().getLngD());
                                    }
                                    RouterSearchUtils.getInstance().getRouteSearch(getActivity(), start.getLatitude(), start.getLongitude(),
                                            endPosition.getLatitude(), endPosition.getLongitude(), orderListData.getValue().get(0).getOrder_id(),
                                            orderListData.getValue().get(0).getOrder_status());
                                }
                            } catch (Exception e) {
                                Log.d("1111", e.toString());
                            }
                            BaiduTTSUtil.play(getActivity(), getActivity().getString(R.string.string_add_free_order_success));
                        } else {
                            ToastUtils.showShort(r.getMessage());
                            BaiduTTSUtil.play(getActivity(), r.getMessage());
                        }
                        // Runs after both success and a non-zero status. Subscribers to code 10001
                        // are notified, then the screen closes. Only onError keeps the screen
                        // open.
                        RxBus.getDefault().post(10001, true);
                        getActivity().finish();
                    }

                    @Override
                    protected void onError(int code, String error) {
                        getActivity().dismissLoadingDialog();
                    }
                }));
    }

    /**
     * Feeds the point to Baidu's CoordinateConverter with BD09LL as the source type and wraps the
     * converted latitude and longitude in a NaviLatLng for the route search.
     */
    private NaviLatLng convertToNaviLatLng(double lat, double lng) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.BD09LL);
        converter.coord(new com.baidu.mapapi.model.LatLng(lat, lng));
        com.baidu.mapapi.model.LatLng desLatLng = converter.convert();
        return new NaviLatLng(desLatLng.latitude, desLatLng.longitude);
    }


    public OrderInvitedTripAdapter getInviteAdapter() {
        if (null == inviteAdapter) {
            inviteAdapter = new OrderInvitedTripAdapter(getActivity(), true, true);
        }
        return inviteAdapter;
    }

    /**
     * A missing or empty schedule id becomes "" and sets scheduleIdEmpty. The order id extra is
     * wrapped in a one-element list.
     */
    public void initIntentData(Intent intent) {
        scheduleId = intent.getStringExtra("intent_schedule_id");
        if (TextUtils.isEmpty(scheduleId)) {
            scheduleId = "";
            scheduleIdEmpty = true;
        }
        similarity = intent.getStringExtra("intent_similarity");
        orderIds = Arrays.asList(intent.getStringExtra("intent_order_id"));
        dispatchedId = intent.getStringExtra("intent_dispatched_id");
        location = (LocationBean) intent.getSerializableExtra("intent_location_bean");

        // The map lookup runs on every call. The detail lookup below runs only when the id list is
        // non-empty.
        loadMapScheduleDetail(scheduleId, orderIds);

        if (orderIds != null && orderIds.size() > 0) {
            loadOrderDetail(scheduleId, orderIds, similarity);
        }
    }

    /**
     * Shows the loading dialog and resets scheduleDataLoaded. The returned LiveData is observed
     * with the activity as owner.
     */
    public void loadMapScheduleDetail(String scheduleId, List<String> orderIds) {
        getActivity().showLoadingDialog();
        scheduleDataLoaded = 0;
        model.getMapScheduleOrders(scheduleId, orderIds).observe(getActivity(), new Observer<com.lh.mvvmhabit.http.BaseResponse<OrderMapRespone>>() {
            @Override
            public void onChanged(com.lh.mvvmhabit.http.BaseResponse<OrderMapRespone> orderMapResponeBaseResponse) {
                // Handshake with loadOrderDetail: if the schedule reply comes first,
                // orderDataLoaded is still 0 and the dialog stays. The order reply then sees
                // scheduleDataLoaded == 1 and dismisses it.
                scheduleDataLoaded = 1;
                if (orderDataLoaded == 1) {
                    getActivity().dismissLoadingDialog();
                }
                // The code must be 0 and a result must be present. Schedule and order data are
                // published only when present, but the trip-distance request runs for any
                // successful result.
                if (orderMapResponeBaseResponse.getCode() == 0 && orderMapResponeBaseResponse.getResult() != null) {
                    if (orderMapResponeBaseResponse.getResult().getSchedule() != null) {
                        schduleInfo.setValue(orderMapResponeBaseResponse.getResult().getSchedule());
                    }
                    if (orderMapResponeBaseResponse.getResult().getOrder() != null && orderMapResponeBaseResponse.getResult().getOrder().size() > 0) {
                        orderListMapData.setValue(orderMapResponeBaseResponse.getResult().getOrder());
                    }
                    requestTripDistance(orderMapResponeBaseResponse.getResult());
                }
            }
        });
    }

    /**
     * Builds the route for the distance query in one of two ways, depending on whether the result
     * has a schedule. If there is no schedule and no orders, the request is sent with no points
     * set.
     */
    private void requestTripDistance(OrderMapRespone result) {
        TripDistanceRequest tripDistanceRequest = new TripDistanceRequest();
        OrderMapRespone.ScheduleBean scheduleBean = result.getSchedule();
        if (null == scheduleBean) {
            if (result.getOrder() != null && result.getOrder().size() > 0) {
                // Without a schedule, the sorted order points supply the whole route. For example,
                // sorted points A, B, C give start A, end C and waypoints [B]. A single point
                // becomes both start and end with no waypoints, because the loop condition 1 < 0
                // fails.
                List<OrderSortBean> sortBeans = OrderUtils.getOrderSortListByMap(result.getOrder());//添加排序
                OrderSortBean startBean = sortBeans.get(0);
                LocationBean start_location = new LocationBean(startBean.getOrderLocation().getLat(), startBean.getOrderLocation().getLng());
                tripDistanceRequest.setStart_location(start_location);

                OrderSortBean endBean = sortBeans.get(sortBeans.size() - 1);
                LocationBean end_location = new LocationBean(endBean.getOrderLocation().getLat(), endBean.getOrderLocation().getLng());
                tripDistanceRequest.setEnd_location(end_location);

                List<LocationBean> way_points = new ArrayList<>();
                for (int i = 1; i < sortBeans.size() - 1; i++) {
                    OrderSortBean orderSortBean = sortBeans.get(i);
                    LocationBean locationBean = new LocationBean(orderSortBean.getOrderLocation().getLat(), orderSortBean.getOrderLocation().getLng());
                    way_points.add(locationBean);
                }

                tripDistanceRequest.setWay_points(way_points);

            }
        } else {
            // With a schedule, its start and end are the endpoints, and each sorted order point,
            // including the first and last, becomes a waypoint.
            LocationBean start_location = new LocationBean(scheduleBean.getStart_location().getLat(), scheduleBean.getStart_location().getLng());
            tripDistanceRequest.setStart_location(start_location);
            LocationBean end_location = new LocationBean(scheduleBean.getEnd_location().getLat(), scheduleBean.getEnd_location().getLng());
            tripDistanceRequest.setEnd_location(end_location);

            if (result.getOrder() != null && result.getOrder().size() > 0) {
                List<OrderSortBean> sortBeans = OrderUtils.getOrderSortListByMap(result.getOrder());//添加排序
                List<LocationBean> way_points = new ArrayList<>();
                for (OrderSortBean bean : sortBeans) {
                    LocationBean wayLocationBean = new LocationBean(bean.getOrderLocation().getLat(), bean.getOrderLocation().getLng());
                    way_points.add(wayLocationBean);
                }
                tripDistanceRequest.setWay_points(way_points);
            }
        }
        // Shows the loading dialog again; only this request's reply dismisses it.
        getActivity().showLoadingDialog();
        model.getTripDistance(tripDistanceRequest).observe(getActivity(), new Observer<com.lh.mvvmhabit.http.BaseResponse<TripDistanceRespone>>() {
            @Override
            public void onChanged(com.lh.mvvmhabit.http.BaseResponse<TripDistanceRespone> tripDistanceResponeBaseResponse) {
                getActivity().dismissLoadingDialog();
                if (tripDistanceResponeBaseResponse.getCode() == 0) {
                    // On code 0, the server's display distance and the duration (formatted by
                    // StringUtils.formatTimeMinute) go into the order_trip_distance string, which
                    // is parsed as HTML for styled display.
                    tripDistaceData.setValue(Html.fromHtml(String.format(getActivity().getResources().getString(R.string.order_trip_distance), tripDistanceResponeBaseResponse.getResult().getShow_distance(), StringUtils.formatTimeMinute(tripDistanceResponeBaseResponse.getResult().getDuration()))));
                }
            }
        });
    }

    private void loadOrderDetail(String scheduleId, List<String> orderIds, String similarity) {
        // Clear first so the list holds only this call's ids, with no duplicates from an earlier
        // load.
        selectedOrderIds.clear();
        selectedOrderIds.addAll(orderIds);
        getActivity().showLoadingDialog();
        orderDataLoaded = 0;

        // Falls back to the device's map location only when there is no schedule id, no location
        // came from the intent, and map location data exists. Otherwise location is passed as it
        // stands.
        if (TextUtils.isEmpty(this.scheduleId) && null == location && null != MyApplication.mIns.getMapLocationData()) {
            location = new LocationBean();
            location.setLat(MyApplication.mIns.getMapLocationData().getLatitudeStr());
            location.setLng(MyApplication.mIns.getMapLocationData().getLongitudeStr());
        }

        model.getOrerDetail(scheduleId, orderIds, location, "bbx").observe(getActivity(), new Observer<List<Order>>() {
            @Override
            public void onChanged(List<Order> data) {
                // Mirrors the schedule callback: whichever reply sets its flag second dismisses
                // the dialog.
                orderDataLoaded = 1;
                if (scheduleDataLoaded == 1) {
                    getActivity().dismissLoadingDialog();
                }
                if (data != null && data.size() > 0) {
                    orderListData.setValue(data);
                    // The invite card is used only when exactly one order came back. The intent's
                    // similarity, if non-empty, is copied onto that order before it is shown with
                    // its price.
                    if (data.size() == 1) {
                        Order selectedOrder = data.get(0);
                        if (!TextUtils.isEmpty(similarity)) {
                            selectedOrder.setSimilarity(similarity);
                        }
                        showInvitedUI.setValue(true);
                        getInviteAdapter().setNewData(Arrays.asList(selectedOrder));
                        getInviteAdapter().showPrice(true);  // 控制是否显示报价， true：显示， false：不显示
                    }
                    // The label is the "immediately get" string when OrderUtils.getOrderListAllPay
                    // accepts the whole list, and the "invite get" string otherwise.
                    showInvitedDesc.setValue(getActivity().getString(OrderUtils.getOrderListAllPay(data) ? R.string.string_order_immediately_get : R.string.string_order_invite_get));
                } else {   //当数据为空即是异常
                    // A null or empty order list ends the screen after a short toast.
                    ToastUtils.showShort("数据异常");
                    getActivity().finish();
                }
            }

        });
    }

    public void onClickBackPress() {
        getActivity().finish();
    }
}
