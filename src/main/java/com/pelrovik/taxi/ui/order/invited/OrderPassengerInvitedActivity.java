/*
 * Shows a driver the map for a passenger invitation: the current schedule's driving route with its
 * order stops, plus the start and end of the invited order. The ViewModel is handed the launching
 * intent, and two LiveData observers fill in the invite coordinates and appointment text and the
 * schedule endpoints. Each schedule update starts an asynchronous drive search whose callback
 * clears the map, draws the route, places every marker and zooms to fit them. Order-status
 * notifications from Publisher reload the invite when they concern the invited order, and the
 * activity's lifecycle calls are forwarded to the map view.
 */
package com.pelrovik.taxi.ui.order.invited;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.lh.base.notify.Publisher;
import com.lh.baseutil.entity.bean.GMsgDataBean;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.OrderSortBean;
import com.lh.baseutil.entity.respone.order.OrderInvitedRespone;
import com.lh.baseutil.entity.respone.order.OrderMapRespone;
import com.lh.baseutil.gclient.GMsg;
import com.lh.baseutil.utils.StatusBarUtil;
import com.lh.baseutil.utils.StringUtils;
import com.lh.mvvmhabit.base.BaseActivity;
import com.lh.resource.databinding.LayoutPassengerInvitedMarkerBinding;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityOrderPassengerInviteBinding;
import com.pelrovik.taxi.overlayutil.DrivingRouteOverlayGaode;
import com.pelrovik.taxi.ui.order.invited.viewmodel.OrderPassengerInvitedViewModel;
import com.pelrovik.taxi.utils.OrderUtils;
import com.pelrovik.taxi.utils.map.gaode.GaodeMapViewUtil;
import com.pelrovik.taxi.utils.map.gaode.MarkerOverlay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderPassengerInvitedActivity extends BaseActivity<ActivityOrderPassengerInviteBinding, OrderPassengerInvitedViewModel> implements Publisher.MyObserver {
    private Context context;
    /**
     * startLatLng and endLatLng come from the schedule and serve as route endpoints and markers;
     * myLatLng starts from the application's stored location in initMap and is updated by the
     * location listener.
     */
    private LatLng startLatLng, endLatLng, myLatLng;
    /**
     * Set only by the invite observer and null until then; addMarkers and zoomToMarkers leave out
     * invite points while either is null.
     */
    private LatLng inviteStartLatLng, inviteEndLatLng;
    private AMap aMap;
    private AMapLocation lastLocation;
    /**
     * Font size shared by every text label on the map, here 28.
     */
    private int fontSize = 14 * 2;
    private float mapBearing = 0f;
    private double centerLatitude = 0, centerLongitude = 0;
    private double lastLatitude = 0, lastLongitude = 0;
    private int loadCount = 0;
    /**
     * Replaced on each schedule update by initRouteSearch; its listener is detached in onDestroy.
     */
    private RouteSearch routeSearch;

    @Override
    public void initView() {
        super.initView();
        // Registers for notifications delivered to onNotify; onDestroy removes the registration
        // again.
        Publisher.addOb(this);
        context = this;
        StatusBarUtil.setStatusBarTranslucent(getWindow());
        // initMap assigns aMap, which the route callback and addMarkers draw onto, so it runs
        // before any data arrives.
        initMap();
        binding.setRootBackground(getResources().getDrawable(R.drawable.bg_solid_white_r15));
        viewModel.initIntentData(getIntent());
        // Reads the current invite order, sets the free-commission tag flag and posts the same
        // object back; setValue notifies observers even though the object was changed in place.
        binding.setOnTabShowClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Order order = viewModel.inviteOrderData.getValue();
                order.setShow_free_commission_tag(true);
                viewModel.inviteOrderData.setValue(order);
            }
        });
        // Mirror of the show click, clearing the flag and re-posting the order.
        binding.setOnTabCloseClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Order order = viewModel.inviteOrderData.getValue();
                order.setShow_free_commission_tag(false);
                viewModel.inviteOrderData.setValue(order);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.orderInvitedResponeData.observe(this, new Observer<OrderInvitedRespone>() {
            @Override
            public void onChanged(OrderInvitedRespone orderInvitedRespone) {
                Order orderData = orderInvitedRespone.getOrder_invite();
                if (orderData != null) {
                    // The text is kept in the binding and in viewModel.appointTime; addMarkers
                    // reads the latter for the time shown on the invite start marker.
                    String appointTime = OrderUtils.getAppointTime(orderData.getAppoint_time(), orderData.getAppoint_time_latest());
                    binding.setSchduleTime(appointTime);
                    viewModel.appointTime.setValue(appointTime);
                    // A pay status of 1 shows the arrival prompt including the appointment time;
                    // any other status shows the waiting-for-passenger string.
                    if (orderData.getPay_status() == 1) {
                        binding.tvOrderDesc.setText(StringUtils.jointStr("若接受邀约，请在", appointTime, "到达乘客起点"));
                    } else {
                        binding.tvOrderDesc.setText(R.string.string_order_status_wait_passenger_sub);
                    }
                    Order.OrderLocationBean orderLocation = orderData.getOrder_location();
                    // Only the coordinates are stored here; the invite markers appear on the next
                    // route result, when addMarkers runs.
                    inviteStartLatLng = new LatLng(orderLocation.getStart_location().getLatD(), orderLocation.getStart_location().getLngD());
                    inviteEndLatLng = new LatLng(orderLocation.getEnd_location().getLatD(), orderLocation.getEnd_location().getLngD());
                }
            }
        });
        viewModel.scheduleInfoData.observe(this, new Observer<OrderMapRespone.ScheduleBean>() {
            @Override
            public void onChanged(OrderMapRespone.ScheduleBean scheduleBean) {
                if (scheduleBean != null) {
                    // These become the drive search's start and end in calculateDriveRoute.
                    startLatLng = new LatLng(scheduleBean.getStart_location().getLatD(), scheduleBean.getStart_location().getLngD());
                    endLatLng = new LatLng(scheduleBean.getEnd_location().getLatD(), scheduleBean.getEnd_location().getLngD());
                    // Every non-null schedule update builds a new RouteSearch, replaces the field
                    // and starts a fresh drive search.
                    initRouteSearch();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back presses go to the ViewModel instead of the default handling, so the activity does
        // not finish here on its own.
        viewModel.onClickBackPress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the search listener and drops the search before the map is cleared and
        // destroyed.
        if (routeSearch != null) {
            routeSearch.setRouteSearchListener(null);
            routeSearch = null;
        }
        if (aMap != null) {
            aMap.setMyLocationEnabled(false);
            aMap.clear();
        }
        // Completes the map view lifecycle begun in initMap.
        binding.bdMapview.onDestroy();
        Publisher.removeOb(this);
    }


    private void initMap() {
        // The map view is created with no saved state.
        binding.bdMapview.onCreate(null);
        GaodeMapViewUtil.setMapViewStyle(this, binding.bdMapview.getMap());
        // Initial position is read from the application's stored location data.
        myLatLng = new LatLng(MyApplication.mIns.getMapLocationData().getLatitude(),
                MyApplication.mIns.getMapLocationData().getLongitude());
        aMap = binding.bdMapview.getMap();
        aMap.setMyLocationEnabled(false);
        aMap.setOnMapLoadedListener(() -> {

        });
        // Rotation gestures are switched off, so the user cannot rotate the map.
        aMap.getUiSettings().setRotateGesturesEnabled(false);
    }

    /**
     * Draws schedule start and end markers with text labels, then the invite markers when
     * available, then each order stop; it reads scheduleInfoData, so a schedule must already be
     * set.
     */
    private void addMarkers() {
        // Stop list built from the ViewModel's order map; the same helper feeds
        // calculateDriveRoute's waypoints.
        List<OrderSortBean> orderSortBeanList = OrderUtils.getOrderSortListByMap(viewModel.orderListMapData.getValue());
        MarkerOptions markerOptions = new MarkerOptions().position(startLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_mark_start));
        // The label text is derived from both the start and end locations of the schedule.
        TextOptions textOptions = new TextOptions().text(OrderUtils.getOrderAddressStart(viewModel.scheduleInfoData.getValue().getStart_location(), viewModel.scheduleInfoData.getValue().getEnd_location())).fontSize(fontSize).position(startLatLng).align(0, 0);
        aMap.addText(textOptions);
        aMap.addMarker(markerOptions);
        markerOptions = new MarkerOptions().position(endLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_mark_end));
        textOptions = new TextOptions().text(OrderUtils.getOrderAddressEnd(viewModel.scheduleInfoData.getValue().getStart_location(), viewModel.scheduleInfoData.getValue().getEnd_location())).fontSize(fontSize).position(endLatLng).align(0, 0);
        aMap.addText(textOptions);
        aMap.addMarker(markerOptions);
        OrderInvitedRespone invitedRespone = viewModel.orderInvitedResponeData.getValue();
        Order inviteOrder = invitedRespone != null ? invitedRespone.getOrder_invite() : null;
        if (inviteOrder != null && inviteStartLatLng != null && inviteEndLatLng != null) {
            // The invite start uses an inflated custom view showing appointment time and address,
            // rendered to a bitmap icon; the invite end uses the standard end icon plus a text
            // label.
            LayoutPassengerInvitedMarkerBinding markerBinding = DataBindingUtil.bind(LayoutInflater.from(this).inflate(R.layout.layout_passenger_invited_marker, null));
            markerBinding.ivMarkerType.setImageResource(R.drawable.icon_map_mark_start);
            markerBinding.tvTime.setVisibility(View.VISIBLE);
            markerBinding.tvTime.setText(viewModel.appointTime.getValue());
            markerBinding.tvAddress.setText(OrderUtils.getOrderAddressStart(inviteOrder.getOrder_location().getStart_location(), inviteOrder.getOrder_location().getEnd_location()));
            markerOptions = new MarkerOptions().position(inviteStartLatLng).icon(BitmapDescriptorFactory.fromView(markerBinding.getRoot()));
            aMap.addMarker(markerOptions);
            markerOptions = new MarkerOptions().position(inviteEndLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_mark_end));
            textOptions = new TextOptions().text(OrderUtils.getOrderAddressEnd(inviteOrder.getOrder_location().getStart_location(), inviteOrder.getOrder_location().getEnd_location())).fontSize(fontSize).position(inviteEndLatLng).align(0, 0);
            aMap.addMarker(markerOptions);
            aMap.addText(textOptions);
        }
        // Stops whose order id matches the invite are skipped so the invite is not drawn twice;
        // for stops of orders A and B with invite B, only A's markers are added. With no invite,
        // every stop is drawn.
        for (OrderSortBean orderSortBean : orderSortBeanList) {
            if (inviteOrder == null || !orderSortBean.getOrder_id().equals(inviteOrder.getOrder_id())) {
                LatLng latLng = new LatLng(orderSortBean.getOrderLocation().getLatD(), orderSortBean.getOrderLocation().getLngD());
                // isStart picks the start or end icon for each stop.
                markerOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(orderSortBean.isStart() ? R.drawable.icon_map_mark_start : R.drawable.icon_map_mark_end));
                // The label is computed from the stop together with the whole list.
                textOptions = new TextOptions().text(OrderUtils.getOrderSortMarkerText(orderSortBean, orderSortBeanList)).fontSize(fontSize).position(latLng).align(0, 0);
                aMap.addText(textOptions);
                aMap.addMarker(markerOptions);
            }
        }
    }

    /**
     * Enables the my-location layer and starts a location client with high accuracy, address
     * lookup, a 1000 ms interval, a 20000 ms HTTP timeout and mock locations allowed.
     */
    private void startLocating() {
        aMap.setMyLocationEnabled(true);
        //初始化定位
        try {
            AMapLocationClient mLocationClient = new AMapLocationClient(this);
            //设置定位回调监听
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // Every callback is kept in lastLocation, but myLatLng changes only when the
                    // error code is 0.
                    lastLocation = aMapLocation;
                    if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                        myLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    }
                }
            });
            //声明AMapLocationClientOption对象
            AMapLocationClientOption mLocationOption = null;
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setNeedAddress(true);
            mLocationOption.setInterval(1000);
            mLocationOption.setHttpTimeOut(20000);
            mLocationOption.setMockEnable(true);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        } catch (Exception e) {
            // Any failure while creating or configuring the client is rethrown unchecked.
            throw new RuntimeException(e);
        }

    }

    /**
     * Creates a search, attaches the drive-result handler and immediately requests the route for
     * the current schedule.
     */
    private void initRouteSearch() {
        try {
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                    // Every route result first wipes all overlays, including a failed one. A
                    // repeated search therefore redraws the route and markers from scratch instead
                    // of stacking duplicates; a failed one redraws the markers only.
                    aMap.clear();// 清理地图上的所有覆盖物
                    // Only result code 1000 is treated as success; any other code redraws markers
                    // without a route and skips the zoom.
                    if (i != 1000) {
                        addMarkers();
                        return;
                    }
                    if (i == 1000) {
                        // A null result, null or empty path list, or a null first path leaves the
                        // map cleared with nothing redrawn.
                        if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                            if (driveRouteResult.getPaths().size() > 0) {
                                // Only the first returned path is drawn.
                                DrivePath drivePath = driveRouteResult.getPaths().get(0);
                                if (drivePath == null) {
                                    return;
                                }
                                DrivingRouteOverlayGaode drivingRouteOverlay = new DrivingRouteOverlayGaode(
                                        OrderPassengerInvitedActivity.this, aMap, drivePath,
                                        driveRouteResult.getStartPos(),
                                        driveRouteResult.getTargetPos(), null);
                                // Node markers are hidden and the line is coloured by traffic
                                // before the overlay is placed.
                                drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                                drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                                drivingRouteOverlay.removeFromMap();
                                drivingRouteOverlay.addToMap();
                                // Markers are drawn after the route overlay. This needs the
                                // schedule to be set already; invite markers are drawn only once
                                // the invite and its coordinates are available.
                                addMarkers();
                                // Zooming comes last so the view fits the markers just drawn.
                                zoomToMarkers();
                            }
                        }
                    }
                }

                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

                }
            });
            // The search is issued only after the listener is attached, so its result has a
            // handler.
            calculateDriveRoute();
        } catch (AMapException e) {
            // An AMapException from creating the search is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * 根据自定义内容显示到地图可视区域
     */
    private void zoomToMarkers() {
        // Holds two points, or four when both invite coordinates are known.
        List<LatLng> list = new ArrayList<>(Arrays.asList(startLatLng, endLatLng));
        if (inviteStartLatLng != null && inviteEndLatLng != null) {
            list.add(inviteStartLatLng);
            list.add(inviteEndLatLng);
        }
        MarkerOverlay markerOverlay = new MarkerOverlay(aMap, list);
        // MarkerOverlay fits the map view around the listed points using fixed arguments.
        markerOverlay.zoomToSpanWithCenterRect(250, 350, 300);
    }

    private int selectedPosition = -1;

    private void calculateDriveRoute() {
        selectedPosition = selectedPosition;
        // Each stop's location becomes a waypoint in list order; with three stops the route runs
        // start, s1, s2, s3, end, and with none it runs straight from start to end.
        List<OrderSortBean> mapOrderList = OrderUtils.getOrderSortListByMap(viewModel.orderListMapData.getValue());
        List<LatLonPoint> points = new ArrayList<>();
        if (mapOrderList.size() > 0) {
            for (int i = 0; i < mapOrderList.size(); i++) {
                OrderSortBean order = mapOrderList.get(i);
                points.add(new LatLonPoint(order.getOrderLocation().getLatD(), order.getOrderLocation().getLngD()));
            }
        }
        // startLatLng and endLatLng must already be set by the schedule observer.
        LatLonPoint start = new LatLonPoint(startLatLng.latitude, startLatLng.longitude);
        LatLonPoint end = new LatLonPoint(endLatLng.latitude, endLatLng.longitude);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
        // Builds the query with drive mode 0, the waypoints, no avoid polygons and an empty
        // avoid-road argument.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, points, null, "");
        // Asynchronous; the result arrives in onDriveRouteSearched.
        routeSearch.calculateDriveRouteAsyn(query);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view must be paused together with the activity.
        binding.bdMapview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the map view with the activity.
        binding.bdMapview.onResume();
    }

    @Override
    protected boolean isEnableImmerBar() {
        // Opts out of the base immersive bar; initView makes the status bar translucent itself.
        return false;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout inflated by the base activity for the data binding.
        return R.layout.activity_order_passenger_invite;
    }

    @Override
    public int initVariableId() {
        // Binds the ViewModel to the layout's viewmodel variable.
        return BR.viewmodel;
    }

    @Override
    public void onNotify(int msgType, Object data) {
        // Only order status changes are handled; any other message type is ignored.
        switch (msgType) {
            case GMsg.ONLINE_ORDER_STATUS_CHANGE:
                GMsgDataBean msgDataBean = (GMsgDataBean) data;
                OrderInvitedRespone invitedRespone = viewModel.orderInvitedResponeData.getValue();
                // A change for any other order, or one arriving before the invite is loaded, is
                // ignored; a match reloads the invite detail through the ViewModel.
                if (invitedRespone != null && invitedRespone.getOrder_invite() != null
                        && invitedRespone.getOrder_invite().getOrder_id().equals(msgDataBean.getOrder_id())) {
                    viewModel.loadInviteOrderDetail();
                }
                break;
        }
    }
}
