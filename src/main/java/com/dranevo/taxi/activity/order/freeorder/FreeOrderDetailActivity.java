/*
 * Shows a schedule and its orders on an AMap view, with a driving route through the order points
 * and an invite list under the map. When orderListMapData changes, the observer refreshes the
 * invite adapter and calls searchRoute. searchRoute creates a RouteSearch, registers its listener
 * and calls planDriveRoute. The asynchronous drive result then clears the map, draws the route
 * overlay, re-adds the markers and fits the camera. planDriveRoute sets startPoint and endPoint,
 * and zoomToRoute reads them, so zooming relies on a route having been planned first. Map view
 * lifecycle calls are forwarded from onResume, onPause and onDestroy.
 */
package com.dranevo.taxi.activity.order.freeorder;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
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
import com.dranevo.taxi.R;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.OrderSortBean;
import com.lh.baseutil.entity.respone.order.OrderMapRespone;
import com.lh.baseutil.utils.StatusBarUtil;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.databinding.ActivityOrderFreeDetailBinding;
import com.pelrovik.taxi.overlayutil.DrivingRouteOverlayGaode;
import com.pelrovik.taxi.utils.OrderUtils;
import com.pelrovik.taxi.utils.map.gaode.GaodeMapViewUtil;
import com.pelrovik.taxi.utils.map.gaode.MarkerOverlay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 拼车订单详情页
 */
public class FreeOrderDetailActivity extends BaseActivity<ActivityOrderFreeDetailBinding,
        FreeOrderDetailViewModel> {

    /**
     * Taken from the binding's map view in initMap; every drawing, clearing and zooming method
     * uses it.
     */
    private AMap aMap;
    /**
     * Replaced by a new instance on every searchRoute call and released in onDestroy.
     */
    private RouteSearch routeSearch;

    /**
     * Starts from the application's stored location in initMap; the location listener replaces it
     * only on successful fixes.
     */
    private LatLng myLatLng;
    private AMapLocation lastLocation;
    private LatLng spareLatLng;
    private float bottomOffset = 232.0F;
    //起点终点
    private LatLng startPoint, endPoint;

    private void initMap() {
        // The MapView must get onCreate before getMap is used; passing null means no saved map
        // state is restored.
        binding.bdMapview.onCreate(null);
        GaodeMapViewUtil.setMapViewStyle(this, binding.bdMapview.getMap());
        myLatLng = new LatLng(MyApplication.mIns.getMapLocationData().getLatitude(),
                MyApplication.mIns.getMapLocationData().getLongitude());

        aMap = binding.bdMapview.getMap();
        // The my-location layer is off and rotation gestures are disabled, so the map stays
        // north-up with only the drawn markers.
        aMap.setMyLocationEnabled(false);
        aMap.setOnMapLoadedListener(() -> {
        });

        aMap.getUiSettings().setRotateGesturesEnabled(false);

    }

    /**
     * Each sorted order location gets a start or end icon, chosen by isStart, plus a text label
     * that OrderUtils builds against the whole sorted list. Schedule start and end markers are
     * added after them. The route callback clears the map first, so these markers are redrawn
     * after every search.
     */
    private void addOrderMarkers() {
        List<OrderSortBean> orderSortListByMap = OrderUtils.getOrderSortListByMap(viewModel
                .orderListMapData.getValue());
        for (OrderSortBean orderSortBean : orderSortListByMap) {
            LatLng latLng = new LatLng(orderSortBean.getOrderLocation().getLatD(), orderSortBean.getOrderLocation().getLngD());
            MarkerOptions markerStart = new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory
                            .fromResource(orderSortBean.isStart() ? R.drawable.icon_map_mark_start :
                                    R.drawable.icon_map_mark_end));
            TextOptions textOption = new TextOptions()
                    .text(OrderUtils.getOrderSortMarkerText(orderSortBean, orderSortListByMap))
                    .fontSize(24)
                    .position(latLng)
                    .align(0, 0);
            // The label and the marker share the same LatLng, so the text sits on the icon.
            aMap.addText(textOption);
            aMap.addMarker(markerStart);
        }
        // Without schedule info, only the order markers are drawn.
        if (viewModel.schduleInfo.getValue() != null) {
            OrderMapRespone.ScheduleBean scheduleBean = viewModel.schduleInfo.getValue();
            LatLng startLatLng = new LatLng(scheduleBean.getStart_location().getLatD(), scheduleBean.getStart_location().getLngD());
            MarkerOptions markerStart = new MarkerOptions()
                    .position(startLatLng)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.icon_map_mark_start));
            TextOptions textOption = new TextOptions()
                    .text(OrderUtils.getOrderAddressStart(scheduleBean.getStart_location(), scheduleBean.getEnd_location()))
                    .fontSize(24)
                    .position(startLatLng)
                    .align(0, 0);
            aMap.addText(textOption);
            aMap.addMarker(markerStart);


            LatLng endLatLng = new LatLng(scheduleBean.getEnd_location().getLatD(), scheduleBean.getEnd_location().getLngD());
            MarkerOptions markerEnd = new MarkerOptions()
                    .position(endLatLng)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.icon_map_mark_end));

            TextOptions textOptionEnd = new TextOptions()
                    .text(OrderUtils.getOrderAddressEnd(scheduleBean.getStart_location(), scheduleBean.getEnd_location()))
                    .fontSize(24)
                    .position(endLatLng)
                    .align(0, 0);
            aMap.addText(textOptionEnd);
            aMap.addMarker(markerEnd);
        }

    }


    private void startLocation() {
        try {

            //初始化定位
            AMapLocationClient mLocationClient = new AMapLocationClient(this);
            //设置定位回调监听
            AMapLocationListener aMapLocationListener = new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // Every callback is stored, even null or failed ones; myLatLng changes only
                    // when the error code is 0.
                    lastLocation = aMapLocation;
                    if (aMapLocation != null) {
                        if (aMapLocation.getErrorCode() == 0) {
                            myLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        }
                    }
                }
            };
            mLocationClient.setLocationListener(aMapLocationListener);
            //初始化AMapLocationClientOption对象
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            mLocationOption.setNeedAddress(true);
            mLocationOption.setInterval(1000);
            mLocationOption.setHttpTimeOut(20000);
            mLocationOption.setMockEnable(true);
//给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);

            // Stopping before starting leaves the client in a known state before the 1000 ms
            // interval updates begin.
            mLocationClient.stopLocation();
//启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            // Any failure while creating or configuring the client is rethrown unchecked and ends
            // the activity's flow.
            throw new RuntimeException(e);
        }
    }

    /**
     * The listener must be registered before planDriveRoute issues the asynchronous query, because
     * the result only arrives through it. An AMapException from the RouteSearch constructor is
     * rethrown as a RuntimeException.
     */
    private void searchRoute() {
        try {
            //初始化routesearch
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                    // The whole map is cleared before the error code is checked. A failed search
                    // therefore leaves only the order markers and labels, with no route.
                    aMap.clear();
                    // This guard already rejects every error code other than 1000 and every
                    // missing or empty path, so the nested checks below always pass for a result
                    // that reaches them.
                    if (errorCode != 1000 || result == null || result.getPaths() == null
                            || result.getPaths().isEmpty() || result.getPaths().get(0) == null) {
                        addOrderMarkers();
                        return;
                    }

                    if (errorCode == 1000) {
                        if (result != null && result.getPaths() != null) {
                            if (result.getPaths().size() > 0) {
                                DrivePath drivePath = result.getPaths().get(0);
                                if (drivePath == null) {
                                    return;
                                }
                                // Built from the first path only, using the start and target
                                // positions reported by the search result.
                                DrivingRouteOverlayGaode drivingRouteOverlay = new DrivingRouteOverlayGaode(
                                        FreeOrderDetailActivity.this,
                                        aMap,
                                        drivePath,
                                        result.getStartPos(),
                                        result.getTargetPos(),
                                        null);
                                drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                                drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                                drivingRouteOverlay.removeFromMap();
                                drivingRouteOverlay.addToMap();

                                // Order markers are added after the route overlay, and then the
                                // camera is fitted to start and end.
                                addOrderMarkers();
                                zoomToRoute();
                            }
                        }
                    }
                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

                }
            });
            planDriveRoute();
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The adapter belongs to the view model; its rows are set in the orderListMapData observer.
     */
    private void initInviteList() {
        binding.rvOrderTripInvite.setLayoutManager(new LinearLayoutManager(this));
        binding.rvOrderTripInvite.setAdapter(viewModel.getInviteAdapter());
    }


    /**
     * 规划驾车路线
     */
    private void planDriveRoute() {
        // With a schedule, start and end come from the schedule and each sorted order location
        // becomes one waypoint, in list order. Without a schedule, the first map order supplies
        // start and end and no waypoints are used.
        List<OrderSortBean> orderSortListByMap = OrderUtils.getOrderSortListByMap(viewModel
                .orderListMapData.getValue());
        //途经点
        List<LatLonPoint> throughPointList = new ArrayList<>();
        if (viewModel.schduleInfo.getValue() != null) {
            OrderMapRespone.ScheduleBean scheduleBean = viewModel.schduleInfo.getValue();
             startPoint = new LatLng(scheduleBean.getStart_location().getLatD(), scheduleBean.getStart_location().getLngD());
             endPoint = new LatLng(scheduleBean.getEnd_location().getLatD(), scheduleBean.getEnd_location().getLngD());
            if (orderSortListByMap.size() > 0) {
                //途经点
                for (int i = 0; i < orderSortListByMap.size(); i++) {
                    OrderSortBean orderSortBean = orderSortListByMap.get(i);
                    LatLonPoint latLonPoint = new LatLonPoint(orderSortBean.getOrderLocation().getLatD(), orderSortBean.getOrderLocation().getLngD());
                    throughPointList.add(latLonPoint);
                }
            }
        } else {
            // Requires orderListMapData to hold at least one entry when there is no schedule.
            Order.OrderLocationBean scheduleBean = viewModel.orderListMapData.getValue().get(0);
             startPoint = new LatLng(scheduleBean.getStart_location().getLatD(), scheduleBean.getStart_location().getLngD());
             endPoint = new LatLng(scheduleBean.getEnd_location().getLatD(), scheduleBean.getEnd_location().getLngD());
        }
        LatLonPoint startLatLng = new LatLonPoint(startPoint.latitude, startPoint.longitude);
        LatLonPoint endLatLng = new LatLonPoint(endPoint.latitude, endPoint.longitude);
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startLatLng, endLatLng);
        // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        RouteSearch.DriveRouteQuery mRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, throughPointList, null, "");
        // Asynchronous; the result is delivered to the listener registered in searchRoute.
        routeSearch.calculateDriveRouteAsyn(mRouteQuery);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrovik.taxi.R.layout.activity_order_free_detail;
    }

    @Override
    public int initVariableId() {
        return 134;
    }

    @Override
    public void initView() {
        // The intent data is loaded into the view model before the list and the map are set up.
        super.initView();
        StatusBarUtil.setStatusBarTranslucent(getWindow());
        viewModel.initIntentData(getIntent());
        initInviteList();
        initMap();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Every emission triggers a new route search. The invite rows are rebuilt only when both
        // the order list and these locations are non-null.
        viewModel.orderListMapData.observe(this, new Observer<List<Order.OrderLocationBean>>() {
            @Override
            public void onChanged(List<Order.OrderLocationBean> orderLocationBeans) {
                if (viewModel.orderListData.getValue() != null && orderLocationBeans != null) {
                    viewModel.getInviteAdapter().setNewData(OrderUtils.getOrderSort(viewModel.orderListData.getValue(), orderLocationBeans));
                }
                searchRoute();
            }
        });
        // The view model's location event refits the camera to the current start and end points.
        viewModel.uc.onMyLocationEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                zoomToRoute();
            }
        });
    }

    /**
     * Bounds cover only the start and end points, not the waypoints. MarkerOverlay fits the camera
     * to them with the given 200 and 400 arguments.
     */
    private void zoomToRoute() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(startPoint);
        builder.include(endPoint);
        LatLngBounds latLngBounds = builder.build();

        float left = binding.bdMapview.getWidth();
        float top = binding.bdMapview.getHeight() - binding.tvInvited.getHeight();
        float bottom = binding.flBack.getHeight();

        if (viewModel.showInvitedUI.getValue() && viewModel.getInviteAdapter().getData()
                != null && viewModel.getInviteAdapter().getData().size() > 0) {

            bottom = binding.layoutBottom.getHeight() / viewModel.getInviteAdapter().getData().size();

        }

        new MarkerOverlay(aMap, Arrays.asList(new LatLng[]{startPoint,endPoint}))
                .zoomToSpanWithCenterRect(200, 400);

    }

    @Override
    public void onBackPressed() {
        // The view model handles back presses instead of the default finish.
        viewModel.onClickBackPress();
    }

    @Override
    protected void onDestroy() {
        // Detaching the listener keeps a late route result from drawing on this activity after
        // destruction. The map is cleared before the MapView itself is destroyed.
        super.onDestroy();
        if (routeSearch != null) {
            routeSearch.setRouteSearchListener(null);
            routeSearch = null;
        }
        if (aMap != null) {
            aMap.setMyLocationEnabled(false);
            aMap.clear();
        }
        binding.bdMapview.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The AMap MapView must receive the activity's pause and resume calls to stop and restart
        // rendering.
        binding.bdMapview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.bdMapview.onResume();
    }

    @Override
    protected boolean isEnableImmerBar() {
        // Immersive bar handling is off; initView makes the status bar translucent directly
        // instead.
        return false;
    }

}
