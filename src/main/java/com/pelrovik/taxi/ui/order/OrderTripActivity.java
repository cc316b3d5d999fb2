/*
 * Runs the trip screen for a driver's schedule: an AMap map with the planned driving route, order
 * markers, a draggable bottom sheet that lists the orders, and a slide button that advances the
 * current order. The map's load callback starts location updates and hands the launch intent to
 * the view model. Every fifth location fix is checked against the stored route, and the route is
 * searched again once the driver has moved away from it. View-model UI events, RxBus face-auth
 * messages, Publisher notifications and activity results all trigger a reload or a redraw, mostly
 * only while the screen is resumed.
 */
package com.pelrovik.taxi.ui.order;

import android.Manifest;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.lh.base.listener.OnCustomPermissions;
import com.lh.base.notify.Publisher;
import com.lh.base.utils.PermissionsUtils;
import com.lh.base.widget.LeftSileRelativeLayout;
import com.lh.baseutil.Config;
import com.lh.baseutil.entity.bean.GMsgDataBean;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.OrderSortBean;
import com.lh.baseutil.entity.bean.face.FaceResult;
import com.lh.baseutil.entity.respone.order.GrabScheduleDetailRespone;
import com.lh.baseutil.gclient.GMsg;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.rxbus.RxBusMessage;
import com.lh.baseutil.utils.ClickFilter;
import com.lh.baseutil.utils.DensityUtil;
import com.lh.baseutil.utils.StatusBarUtil;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityOrderTripBinding;
import com.pelrovik.taxi.overlayutil.DrivingRouteOverlayGaode;
import com.pelrovik.taxi.ui.order.adapter.OrderStartTripAdapter;
import com.pelrovik.taxi.ui.order.viewmodel.OrderTripViewModel;
import com.pelrovik.taxi.ui.webview.GeneralWebActivity;
import com.pelrovik.taxi.utils.FaceTakeUtils;
import com.pelrovik.taxi.utils.OrderUtils;
import com.pelrovik.taxi.utils.map.CommonMapUtil;
import com.pelrovik.taxi.utils.map.gaode.GaodeMapUtils;
import com.pelrovik.taxi.utils.map.gaode.GaodeMapViewUtil;
import com.pelrovik.taxi.utils.map.gaode.MarkerOverlay;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reacts to Publisher notifications through onNotify and to accelerometer and magnetometer
 * readings through SensorEventListener; the view model holds the order list, the schedule info and
 * the last route.
 */
public class OrderTripActivity extends BaseActivity<ActivityOrderTripBinding, OrderTripViewModel>
        implements Publisher.MyObserver, SensorEventListener {
    public static final int REQUEST_CODE_FACE = 100;
    private AMapLocationClient locationClient;
    private AMap aMap;
    private LatLng startLatLng; // 起点经纬度
    private LatLng endLatLng;   // 终点经纬度
    private LatLng currentLatLng;    // 当前定位经纬度
    private AMapLocation currentLocation;  // 当前真实位置
    private RouteSearch routeSearch;
    /**
     * Permissions requested through PermissionsUtils before navigation to an order starts.
     */
    private List<String> locationPermissions = Arrays.asList(Manifest.permission.ACCESS_NETWORK_STATE, // 访问网络状态
            Manifest.permission.ACCESS_FINE_LOCATION, // 精确定位
            Manifest.permission.ACCESS_COARSE_LOCATION, // 粗略定位
            Manifest.permission.ACCESS_WIFI_STATE); // 访问WiFi状态

    private SensorManager sensorManager;
    private Sensor accelerometerSensor;
    private Sensor magnetometerSensor;
    /**
     * Holds the last azimuth in degrees that passed the 3-degree change filter in onSensorChanged.
     */
    private float azimuth = 0;
    private float[] rotationMatrix = new float[9];
    private float[] orientation = new float[3];
    private float[] accelerometerValues = new float[3];
    private float[] magnetometerValues = new float[3];
    private float lastAzimuth;
    private LatLng lastLatLng;
    /**
     * Created lazily by the first successful drive search and then reused, so each new route
     * replaces the previous polyline.
     */
    private DrivingRouteOverlayGaode drivingRouteOverlay = null;
    private float rotationOffset = 0f;  // 方向修正偏移量
    private double lastLatitude = 0;
    private double lastLongitude = 0;
    private double targetLatitude = 0;  // 目标纬度
    private double targetLongitude = 0; // 目标经度
    private int retryCount = 0;         // 重试次数计数器

    private int currentOrderIndex = -1;

    // 底部弹框初始高度
    private float defaultSheetHeightDp = 252;
    /**
     * Sheet height used by updateBottomPadding; it starts at 232 and is replaced by 318 or by a
     * value computed from 252 once onShowUIEvent fires.
     */
    private float sheetHeightDp = 232;
    // 底部弹框展开高度
    private float fullSheetHeightDp = 318;

    /**
     * Set in onResume and cleared in onPause; it gates route-deviation checks, face-auth launches
     * and Publisher reloads so they run only while the screen is in the foreground.
     */
    private boolean isResumed = false;
    private LatLng pendingLocation = null;
    // 计数器
    private int locationUpdateCounter = 0;

    /**
     * Decides whether the driver has left the route by scanning every polyline point of every step
     * of the stored DrivePath; the route is searched again only when no point lies within 50 of
     * currentLatLng by CommonMapUtil.getMapDistance.
     */
    private void checkRouteDeviation() {
        DrivePath drivePath = viewModel.mDrivePathData.getValue();
        // No route has been stored yet, so there is nothing to compare against.
        if (drivePath == null) return;

        boolean needRefresh = true;

        // 获取当前位置的经纬度
        LatLng currentLatLng = this.currentLatLng;

        // The scan stops at the first close point, so a driver near the start of the path costs
        // only a few distance calls, while a real deviation checks every point.
        for (DriveStep step : drivePath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                double distance = CommonMapUtil.getMapDistance(currentLatLng, new LatLng(point.getLatitude(), point.getLongitude()));
                if (distance < 50) {
                    needRefresh = false;
                    break;
                }
            }
            if (!needRefresh) {
                break;
            }
        }

        if (needRefresh) {
            refreshRoute();
        }
    }



    private void initMap() {
        // The MapView lifecycle starts here with a null bundle, so no map state is restored across
        // recreation.
        binding.bdMapview.onCreate(null);
        GaodeMapViewUtil.setMapViewStyle(this, binding.bdMapview.getMap());
        // Seeds currentLatLng from the application's cached location, so zoom and route code have
        // a point before the first fix arrives.
        this.currentLatLng = new LatLng(MyApplication.mIns.getMapLocationData().getLatitude(), MyApplication.mIns.getMapLocationData().getLongitude());
        this.aMap = binding.bdMapview.getMap();
        // Location and intent data are loaded only after the map has loaded, so later marker and
        // route drawing run against a ready map.
        this.aMap.setOnMapLoadedListener(() -> {
            startLocation();
            viewModel.initIntentData(getIntent());
        });

        // Rotate gestures are disabled, so the user cannot rotate the map by hand.
        this.aMap.getUiSettings().setRotateGesturesEnabled(false);
        LatLng latLng = new LatLng(MyApplication.mIns.getMapLocationData().getLatitude(), MyApplication.mIns.getMapLocationData().getLongitude());
        updateLocationStyle(latLng);
    }

    private void addOrderMarkers() {
        // During a started trip only the current order's point is marked; otherwise every sorted
        // order point plus the schedule's start and end is marked.
        boolean isStartTrip = OrderUtils.isStartTrip(viewModel.orderListData.getValue());
        if (isStartTrip) {
            Order order = OrderUtils.getCurrentOrder(viewModel.orderListData.getValue());
            if (order != null) {
                LatLng latLng = OrderUtils.getCurrentOrderPosition(order);
                // The icon and the label both follow order.isStart(): a pickup gets the start icon
                // and start address, a drop-off gets the end ones.
                MarkerOptions markerOption = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(order.isStart() ? R.drawable.icon_map_mark_start : R.drawable.icon_map_mark_end));
                TextOptions textOptions = new TextOptions().text(order.isStart() ? OrderUtils.getOrderAddressStart(order) : OrderUtils.getOrderAddressEnd(order))
                        .fontSize(24).position(latLng).align(0, 0);
                aMap.addText(textOptions);
                aMap.addMarker(markerOption);
            }
        } else {
            List<OrderSortBean> orderSortBeans = OrderUtils.getOrderSortList(viewModel.orderListData.getValue());
            // Each label is built from the whole sorted list, so it can reflect the order's
            // position among the others.
            for (OrderSortBean orderSortBean : orderSortBeans) {
                LatLng latLng = new LatLng(orderSortBean.getOrderLocation().getLatD(), orderSortBean.getOrderLocation().getLngD());
                MarkerOptions markerOption = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(orderSortBean.isStart() ? R.drawable.icon_map_mark_start : R.drawable.icon_map_mark_end));
                TextOptions textOptions = new TextOptions().text(OrderUtils.getOrderSortMarkerText(orderSortBean, orderSortBeans))
                        .fontSize(24).position(latLng).align(0, 0);
                aMap.addText(textOptions);
                aMap.addMarker(markerOption);
            }
            GrabScheduleDetailRespone schduleInfo = viewModel.schduleInfo.getValue();
            // Schedule start and end markers are skipped until the view model holds schedule info.
            if (schduleInfo != null) {
                LatLng latLng0 = new LatLng(schduleInfo.getStart_location().getLatD(), schduleInfo.getStart_location().getLngD());
                MarkerOptions markerOption0 = new MarkerOptions().position(latLng0).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_mark_start));
                TextOptions textOptions0 = new TextOptions().text(OrderUtils.getOrderAddressStart(schduleInfo.getStart_location(), schduleInfo.getEnd_location()))
                        .fontSize(24).position(latLng0).align(0, 0);
                aMap.addText(textOptions0);
                aMap.addMarker(markerOption0);

                LatLng latLng1 = new LatLng(schduleInfo.getEnd_location().getLatD(), schduleInfo.getEnd_location().getLngD());
                MarkerOptions markerOption1 = new MarkerOptions().position(latLng1).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_mark_end));
                TextOptions textOptions1 = new TextOptions().text(OrderUtils.getOrderAddressEnd(schduleInfo.getStart_location(), schduleInfo.getEnd_location()))
                        .fontSize(24).position(latLng1).align(0, 0);
                aMap.addText(textOptions1);
                aMap.addMarker(markerOption1);
            }
        }
    }


    private void startLocation() {
        // Shows AMap's own location layer, separate from the AMapLocationClient below, whose fixes
        // feed the deviation check.
        aMap.setMyLocationEnabled(true);
        try {
            locationClient = new AMapLocationClient(this);
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation != null) {
                        // With a 1000 ms interval, only fixes 0, 5, 10 and so on are used, about
                        // one every five seconds; the counter still advances on a null fix.
                        if (locationUpdateCounter % 5 == 0) {
                            currentLocation = aMapLocation;
                            currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                            if (viewModel.mDrivePathData.getValue() != null) {
                                // Deviation is checked only while resumed, so no route searches
                                // run while the screen is in the background.
                                if (isResumed) {
                                    // 偏航判断
                                    checkRouteDeviation();
                                }

                            }
                        }
                    }
                    locationUpdateCounter++;
                }
            });
            //设置定位参数
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setNeedAddress(true);
            // Requests a fix every 1000 ms, and the listener above thins these out by five.
            option.setInterval(1000);
            option.setHttpTimeOut(20000);
            option.setMockEnable(true);
            //设置定位参数
            locationClient.setLocationOption(option);
            // 停止定位后，本地定位服务并不会被销毁,只确保定位服务已停止
            locationClient.stopLocation();
            // 启动定位
            locationClient.startLocation();
        } catch (Exception e) {
            // Any failure while creating or starting the client is rethrown unchecked and escapes
            // the map-loaded callback.
            throw new RuntimeException(e);
        }
    }


    private void refreshRoute() {
        // Clearing the map removes the old markers, text and route, so every path below that draws
        // must add markers again.
        aMap.clear();
        LatLng latLng = currentLatLng;
        // Markers and zoom are drawn right away only when the current location is invalid;
        // otherwise they are added after the route search returns.
        if (CommonMapUtil.isPointInvalid(latLng.latitude, latLng.longitude)) {
            zoomToMarkers();
            addOrderMarkers();
        }

        // The search runs only when both the shared GaodeMapUtils client and this screen's client
        // are started; otherwise the map stays cleared until a later refresh.
        if (!GaodeMapUtils.getInstance().getLocationClient().isStarted() || locationClient == null || !locationClient.isStarted()) {

        } else {
            try {
                // A fresh RouteSearch and listener are built on each refresh, and
                // calculateDriveRoute uses this field, so it must be assigned first.
                routeSearch = new RouteSearch(this);
                routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                    @Override
                    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                        // Zooming happens before the status check, so the camera still moves to
                        // the markers when the search fails.
                        zoomToMarkers();
                        // 1000 is AMap's success code; any other code leaves the previous stored
                        // path in place.
                        if (i != 1000) {
                            return;
                        }
                        if (drivingRouteOverlay == null) {
                            drivingRouteOverlay = new DrivingRouteOverlayGaode(OrderTripActivity.this, aMap);
                        }
                        if (driveRouteResult == null || driveRouteResult.getPaths() == null || driveRouteResult.getPaths().size() <= 0) {
                            return;
                        }
                        // Only the first returned path is used, and it is stored in the view model
                        // for checkRouteDeviation.
                        DrivePath drivePath = driveRouteResult.getPaths().get(0);
                        if (drivePath == null) {
                            return;
                        }
                        viewModel.mDrivePathData.setValue(drivePath);
                        drivingRouteOverlay.setDrivePath(drivePath, driveRouteResult.getStartPos(), driveRouteResult.getTargetPos(), null);
                        drivingRouteOverlay.setNodeIconVisibility(false);        // 关闭绘制途中节点
                        drivingRouteOverlay.setIsColorfulline(true);            // 多彩线
                        // The old polyline is removed before the new one is added, so routes do
                        // not pile up on the reused overlay.
                        drivingRouteOverlay.removeFromMap();
                        drivingRouteOverlay.addToMap();

                        //  添加订单位置Marker到地图上
                        addOrderMarkers();
                    }

                    @Override
                    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

                    }

                    @Override
                    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

                    }

                    @Override
                    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

                    }
                });
                calculateDriveRoute();
            } catch (AMapException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private void setupOrderList() {
        binding.rvOrderStartTrip.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is owned by the view model, so setupSlideListener can attach its nav
        // listener to the same instance.
        binding.rvOrderStartTrip.setAdapter(viewModel.getSatrtTripAdapter());
    }

    private void updateBottomPadding() {
        // 开启上拉回弹
        binding.nestedScrollView.setOpenElasticity(true);
        // 监听底部高度变化
        binding.nestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    binding.nestedScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    binding.nestedScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // 透明区域高度
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.vTransparent.getLayoutParams();
                // The spacer fills the scroll view above the sheet: with a measured height of 2000
                // px, density 3 and 232 dp, 2000 - 696 = 1304 px, and the drag limit becomes 1304
                // + 150 = 1454 px.
                params.height = (binding.nestedScrollView.getMeasuredHeight())
                        - DensityUtil.dip2px(sheetHeightDp);
                binding.vTransparent.setLayoutParams(params);
                //拖拽高度距离底部
                binding.nestedScrollView.setTranslucentHeight(params.height + DensityUtil.dip2px(50));
            }
        });
    }

    private void initSensors() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    private void updateSlideButton() {
        // Reset runs first, so an action status with no case below leaves the button in its reset
        // state.
        binding.leftSlide.reset();
        Order currentOrder = OrderUtils.getCurrentOrder(viewModel.orderListData.getValue());
        if (currentOrder != null) {
            int actionStatus = currentOrder.getOrder_action_status();
            int payActionStatus = currentOrder.getPassenger_order_action_status();
            // The price text comes from the whole order list, not only from the current order.
            binding.leftSlide.setPrice(OrderUtils.getPayContractName(viewModel.orderListData.getValue()));
            switch (actionStatus) {
                case 0:
                    binding.leftSlide.setDefaultText(currentOrder.getOrder_action_status(), getString(R.string.order_trip_start_to_get_passenger), getString(R.string.order_trip_arrive_passenger_point));
                    break;
                case 1:
                    binding.leftSlide.setDefaultText(currentOrder.getOrder_action_status(), getString(R.string.order_trip_arrive_passenger_point), getString(R.string.order_trip_passenger_oncar));
                    break;
                case 2:
                    binding.leftSlide.setDefaultText(currentOrder.getOrder_action_status(), getString(R.string.order_trip_passenger_oncar), getString(R.string.order_trip_passenger_offcar));
                    break;
                case 4:
                    // At status 4 the slide works only once the passenger-side status is at least
                    // 3; before that the button shows the passenger confirm text and cannot be
                    // slid.
                    binding.leftSlide.setEnabledTouch(payActionStatus >= 3);
                    binding.leftSlide.setDefaultText(currentOrder.getOrder_action_status(),
                            payActionStatus >= 3 ? getString(R.string.order_trip_passenger_offcar) : getString(R.string.string_passenger_oncar_comfirm), "");
                    break;
            }
        }
    }

    private void setupSlideListener() {
        binding.leftSlide.setOnSlideListener(new LeftSileRelativeLayout.OnNewSlideListener() {
            @Override
            public void onSile() {
                // A completed slide is handed to the view model, which is the same call a
                // successful face-auth result makes.
                viewModel.onSile();
            }
        });

        viewModel.getSatrtTripAdapter().setOnStartTripListener(new OrderStartTripAdapter.OnStartTripListener() {
            @Override
            public void onNav(Order order) {
                // Taps rejected by ClickFilter are dropped, so fast repeat taps do not start
                // navigation twice.
                if (!ClickFilter.filter()) {
                    return;
                }
                PermissionsUtils.permission(OrderTripActivity.this, locationPermissions, "permission_location_type", new OnCustomPermissions() {
                    @Override
                    public void onGranted() {
                        // Navigation starts only after the location permissions are granted; a
                        // denial does nothing.
                        viewModel.startNav(order);
                    }

                    @Override
                    public void onDenied() {

                    }
                });
            }
        });
    }

    private void openSafeCenter() {
        Bundle args = new Bundle();
        args.putString("intent_url", Config.URL_SAFE_CENTER);
        args.putString("intent_title", getString(R.string.string_order_safe_center));
        startActivity(GeneralWebActivity.class, args);
    }

    private void openOrderSort() {
        Bundle args = new Bundle();
        args.putString("intent_schedule_id", viewModel.getSchedule_id());
        // The returned schedule id is checked in onActivityResult before the schedule is reloaded.
        startActivityForResult(OrderSortActivity.class, args, OrderTripViewModel.REQUEST_CODE_ORDER_SORT);
    }

    private void openTripDetail() {
        Bundle args = new Bundle();
        args.putString("intent_schedule_id", viewModel.getSchedule_id());
        startActivityForResult(OrderTripDetailActivity.class, args, OrderTripViewModel.REQUEST_CODE_ORDER_TRIP_DETAIL);
    }

    private void zoomToMarkers() {
        List<LatLng> latLngList = new ArrayList<>();
        // A started trip frames the current location, when it is valid, and the current order's
        // point; otherwise it frames the schedule start and end that calculateDriveRoute last
        // stored, which are null before the first route calculation.
        if (OrderUtils.isStartTrip(viewModel.orderListData.getValue())) {
            LatLng latLng = currentLatLng;
            if (!CommonMapUtil.isPointInvalid(latLng.latitude, latLng.longitude)) {
                latLngList.add(currentLatLng);
            }
            latLngList.add(OrderUtils.getCurrentOrderPosition(viewModel.orderListData.getValue()));
        } else {
            latLngList.add(startLatLng);
            latLngList.add(endLatLng);
        }
        MarkerOverlay markerOverlay = new MarkerOverlay(aMap, latLngList);
        // Padding values are passed to MarkerOverlay, which fits all the points inside the visible
        // rect.
        markerOverlay.zoomToSpanWithCenterRect(300, 400);
    }

    private void calculateDriveRoute() {
        List<LatLonPoint> latLonPoints = new ArrayList<>();
        LatLng start;
        LatLng end;
        boolean isStartTrip = OrderUtils.isStartTrip(viewModel.orderListData.getValue());
        // Before the trip starts, the route runs from schedule start to schedule end and passes
        // through the sorted order points.
        if (!isStartTrip) {
            List<OrderSortBean> orderSortBeans = OrderUtils.getOrderSortList(viewModel.orderListData.getValue());
            // A single order gets no waypoints, so its route is just schedule start to schedule
            // end.
            if (orderSortBeans.size() > 1) {
                for (int i = 0; i < orderSortBeans.size(); i++) {
                    OrderSortBean orderSortBean = orderSortBeans.get(i);
                    latLonPoints.add(new LatLonPoint(orderSortBean.getOrderLocation().getLatD(), orderSortBean.getOrderLocation().getLngD()));
                }
            }
            GrabScheduleDetailRespone schduleInfo = viewModel.schduleInfo.getValue();
            start = new LatLng(schduleInfo.getStart_location().getLatD(), schduleInfo.getStart_location().getLngD());
            // Stored for zoomToMarkers, which frames these two points when the trip has not
            // started.
            startLatLng = start;
            end = new LatLng(schduleInfo.getEnd_location().getLatD(), schduleInfo.getEnd_location().getLngD());
            endLatLng = end;
        } else {
            Order currentOrder = OrderUtils.getCurrentOrder(viewModel.orderListData.getValue());
            // Once started, the route runs from the current location straight to the current
            // order's point, with no waypoints.
            start = currentLatLng;
            end = OrderUtils.getCurrentOrderPosition(currentOrder);
        }

        LatLonPoint fromPoint = new LatLonPoint(start.latitude, start.longitude);//起点
        LatLonPoint toPoint = new LatLonPoint(end.latitude, end.longitude);// 终点
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(fromPoint, toPoint);//计算路线参数组
        // Drive mode 0, with the collected waypoints, no avoid areas and an empty avoid road.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0,
                latLonPoints, null, "");
        routeSearch.calculateDriveRouteAsyn(query);//根据query（路线参数）计算驾车规划路线（回调为onDriveRouteSearched(DriveRouteResult, int)）
    }

    // 更新地图上的位置样式
    private void updateLocationStyle(LatLng latLng) {
        // Returns without change when the map is not yet assigned; initMap calls this only after
        // aMap is set.
        if (latLng == null || aMap == null) return;

        // 设置定位的小图标或其它样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(1000); // 设置定位间隔
        // The style is rebuilt and reapplied on every call, including each accepted compass
        // change.
        myLocationStyle.myLocationType(5);
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.transparent)); // 定位圆圈背景颜色
        myLocationStyle.showMyLocation(true); // 显示定位图标

        aMap.setMyLocationStyle(myLocationStyle);
    }


    @Override
    public void initView() {
        super.initView();
        // Registers for Publisher notifications; onDestroy removes the observer.
        Publisher.addOb(this);
        StatusBarUtil.setStatusBarTranslucent(getWindow());
        setupOrderList();
        // The order list is set up before the map, so the adapter exists when map-loaded data
        // reaches it.
        initMap();
        setupSlideListener();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Type 2 expands the sheet, type 3 collapses it to a height based on the list size; every
        // type then re-lays out the sheet and searches the route again.
        viewModel.uc.onShowUIEvent.observe(this, type -> {
            switch (type) {
                case 2://拖拽最大
                    sheetHeightDp = fullSheetHeightDp;
                    break;
                case 3://拖拽最小
                    sheetHeightDp = defaultSheetHeightDp;
                    //根据数据大小算出高度
                    int dataSize = viewModel.getSatrtTripAdapter().getData().size();
                    if (dataSize > 1) {
                        // At most two items count: one order gives 252 dp, two or more give 252 +
                        // 155 = 407 dp.
                        dataSize = dataSize <= 2 ? dataSize : 2;
                        sheetHeightDp = sheetHeightDp + (dataSize - 1) * (155);
                    }
                    break;
            }
            updateBottomPadding();
            refreshRoute();

            if (type == 3) {
                // The slide button text is refreshed only on the collapse event.
                updateSlideButton();
            }
        });
        viewModel.uc.onClickEvent.observe(this, type -> {
            switch (type) {
                case 1:
                    zoomToMarkers();
                    break;
                case 2:
                    openSafeCenter();
                    break;
                case 3:
                    openOrderSort();
                    break;
                case 4:
                    openTripDetail();
                    break;
                case 5:
                    viewModel.onClickBackPress();
                    break;
            }
        });
        // The subscription is keyed by this activity's hashCode.
        RxBus.getDefault().toSubscribe(RxBusMessage.class, hashCode(), new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage rxBusMessage) throws Exception {
                if (rxBusMessage.getCode() == RxBusFlags.MSG_GLOBAL_FACE_AUTH) {
                    // The face capture page opens only while resumed, so a background screen does
                    // not launch it.
                    if (isResumed)
                        FaceTakeUtils.init().startFaceTakePage(OrderTripActivity.this, viewModel.getSchedule_id());
                } else if (rxBusMessage.getCode() == RxBusFlags.MSG_GLOBAL_FACE_AUTH_RESULT) {
                    // The message object is assumed to be a FaceResult; a successful check
                    // advances the order just like a slide.
                    FaceResult faceResult = (FaceResult) rxBusMessage.getObject();
                    if (faceResult.isSuccess()) {
                        viewModel.onSile();
                    } else {
                        ToastUtils.showShort(getString(R.string.string_face_auth_fail));
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from request 999 and from the sort and detail screens all lead to a reload when
        // they carry the same schedule id.
        if (requestCode == 999 || requestCode == OrderTripViewModel.REQUEST_CODE_ORDER_TRIP_DETAIL || requestCode == OrderTripViewModel.REQUEST_CODE_ORDER_SORT) {
            if (resultCode == RESULT_OK && data != null) {
                String schedule_id = data.getStringExtra("intent_schedule_id");
                if (viewModel.getSchedule_id().equals(schedule_id)) {
                    // The flag is set before the reload starts, so the view model can tell that
                    // this load followed a returned screen.
                    viewModel.isFromActivityForResult.setValue(true);
                    viewModel.loadScheduleDetail(schedule_id);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is passed to the view model only; super is not called, so back does not close the
        // screen here.
        viewModel.onClickBackPress();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_trip;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    protected boolean isEnableImmerBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is detached so a route search still pending cannot call back into the
        // destroyed activity.
        if (routeSearch != null) {
            routeSearch.setRouteSearchListener(null);
            routeSearch = null;
        }
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        if (aMap != null) {
            aMap.setMyLocationEnabled(false);
            aMap.clear();
        }
        // Ends the MapView lifecycle that initMap started with onCreate.
        binding.bdMapview.onDestroy();
        Publisher.removeOb(this);
    }

    @Override
    public void onNotify(int what, Object object) {
        // Notifications that arrive while paused are ignored; onResume reloads the schedule
        // anyway.
        if (!isResumed) return;
        switch (what) {
            case 100003:
            case 100004:
            case GMsg.ONLINE_ORDER_STATUS_CHANGE:
                GMsgDataBean gMsgDataBean = (GMsgDataBean) object;
                // Only messages for this screen's schedule trigger a reload.
                if (viewModel.getSchedule_id().equals(gMsgDataBean.getSchedule_id())) {
                    viewModel.loadScheduleDetail(gMsgDataBean.getSchedule_id());
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        binding.bdMapview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        binding.bdMapview.onResume();
        // The slide button is refreshed only once order data exists, and the schedule is reloaded
        // whenever an id is set.
        if (viewModel.orderListData.getValue() != null) {
            updateSlideButton();
        }
        if (!TextUtils.isEmpty(viewModel.getSchedule_id()))
            viewModel.loadScheduleDetail(viewModel.getSchedule_id());

        // The sensor listeners are registered only when initSensors has set sensorManager.
        if (sensorManager != null) {
            sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(this, magnetometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // The arrays hold the latest reading of each sensor, so every event recomputes
            // orientation from both sensors.
            accelerometerValues = event.values;
        }
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magnetometerValues = event.values;
        }

        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magnetometerValues);
        // orientation[0] is the azimuth in radians around the vertical axis, converted to degrees
        // below.
        SensorManager.getOrientation(rotationMatrix, orientation);

        orientation[0] = (float) Math.toDegrees(orientation[0]);
        // Changes of 3 degrees or less are ignored: from 10, a reading of 12.5 is skipped and 14
        // is accepted, which limits restyling of the map.
        if (Math.abs(orientation[0] - lastAzimuth) > 3) {

            azimuth = orientation[0];
            lastAzimuth = orientation[0];
            // 更新地图上的位置样式
            LatLng latLng = new LatLng(MyApplication.mIns.getMapLocationData().getLatitude(), MyApplication.mIns.getMapLocationData().getLongitude());
            updateLocationStyle(latLng);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
