/*
 * Shows an invited order on an AMap map, with start and end pins, their address labels and a
 * driving route. Each time the view model's inviteOrderData emits, initRouteSearch builds a
 * RouteSearch, attaches a drive listener and asks for a route. The drive callback clears the map,
 * draws the first path, re-adds the pins and fits the camera to startPoint and endPoint. When the
 * order's end is hidden, the route instead runs from the app's stored current location to the
 * order's start. Drawing uses the map field that initMap sets.
 */
package com.pelrovik.taxi.ui.order.netcar;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.lh.baseutil.entity.bean.LocationData;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.utils.StatusBarUtil;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityOrderContestBinding;
import com.pelrovik.taxi.overlayutil.DrivingRouteOverlayGaode;
import com.pelrovik.taxi.ui.order.viewmodel.OrderContestViewModel;
import com.pelrovik.taxi.utils.OrderUtils;
import com.pelrovik.taxi.utils.map.gaode.GaodeMapViewUtil;
import com.pelrovik.taxi.utils.map.gaode.MarkerOverlay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderContestActivity extends BaseActivity<ActivityOrderContestBinding, OrderContestViewModel> {


    /**
     * Taken from the map view in initMap; the marker, route and zoom code all draw on this one
     * instance.
     */
    private AMap map;
    /**
     * Replaced each time inviteOrderData emits; onDestroy sets it to null, and the drive callback
     * checks for that before drawing.
     */
    private RouteSearch routeSearch;
    private AMapLocation myLocation;
    /**
     * Written by requestDriveRoute and read by zoomToFitRoute, so they hold the two ends of the
     * most recently requested route.
     */
    private LatLng startPoint, endPoint;
    private float mapPadding=232f;


    /**
     * The style is applied to the view's AMap before that AMap is kept. The location layer stays
     * off until the map has loaded, and then setupMyLocation turns it on. Rotate gestures are off,
     * so the user cannot turn the map by hand.
     */
    private void initMap() {
        binding.bdMapview.onCreate(null);
        GaodeMapViewUtil.setMapViewStyle(this, binding.bdMapview.getMap());
        map = binding.bdMapview.getMap();
        map.setMyLocationEnabled(false);
        map.setOnMapLoadedListener(() -> setupMyLocation());
        UiSettings settings = map.getUiSettings();
        settings.setRotateGesturesEnabled(false);
    }

    /**
     * Reads the current order from inviteOrderData and draws nothing when it has no
     * order_location. The start pin and its label are always added. The end pin and its label are
     * built but added only when getIsUnShowEnd is false. Both labels get the start and end
     * locations, so OrderUtils can word each address against the other.
     */
    private void addOrderMarkers() {
        Order.OrderLocationBean orderLocation = viewModel.inviteOrderData.getValue().getOrder_location();
        //起点
        if (orderLocation != null) {
            LatLng start = new LatLng(orderLocation.getStart_location().getLatD(), orderLocation.getStart_location().getLngD());
            MarkerOptions startMarker = new MarkerOptions().position(start).icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_map_mark_start));
            //地址
            TextOptions startText = new TextOptions().
                    text(OrderUtils.getOrderAddressStart(orderLocation.getStart_location(), orderLocation.getEnd_location()))
                    .fontSize(24).position(start).align(0, 0);
            map.addText(startText);
            map.addMarker(startMarker);
            //终点
            LatLng end = new LatLng(orderLocation.getEnd_location().getLatD(), orderLocation.getEnd_location().getLngD());
            MarkerOptions endMarker = new MarkerOptions().position(end).icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_map_mark_end));
            //地址
            TextOptions endText = new TextOptions().
                    text(OrderUtils.getOrderAddressEnd(orderLocation.getStart_location(), orderLocation.getEnd_location()))
                    .fontSize(24).position(end).align(0, 0);
            // A hidden end leaves only the start pin. This matches requestDriveRoute, which then
            // routes from the current location to that start.
            if (!viewModel.inviteOrderData.getValue().getIsUnShowEnd()) {
                map.addText(endText);
                map.addMarker(endMarker);
            }
        }
    }

    /**
     * Runs from the map-loaded listener set in initMap. The location dot refreshes at a 1000 ms
     * interval, and the accuracy circle gets the transparent colour resource as its fill.
     */
    private void setupMyLocation() {
        map.setMyLocationEnabled(true);
        if (map == null) {
            return;
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(1000);
        myLocationStyle.myLocationType(5);
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.transparent));
        myLocationStyle.showMyLocation(true);
        map.setMyLocationStyle(myLocationStyle);
    }


    /**
     * Runs on every emission of inviteOrderData, so a new order replaces the RouteSearch and its
     * listener and then requests a fresh route. An AMapException from the constructor is not
     * handled here; it is rethrown as a RuntimeException.
     */
    private void initRouteSearch() {
        try {
            routeSearch = new RouteSearch(this);
            // 注册路线搜索监听器
            routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                // Only a drive query is ever sent, so the bus, ride and walk callbacks are left
                // empty.
                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                    if (routeSearch == null) {
                        return;
                    }
                    // clear() runs before the result code is checked. 1000 is the AMap success
                    // code; any other code redraws the markers only, with no route.
                    map.clear();// 清理地图上的覆盖物
                    if (i != 1000) {
                        addOrderMarkers();
                        return;
                    }
                    if (i == 1000) {
                        if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                            if (driveRouteResult.getPaths().size() > 0) {
                                // Only the first returned path is drawn, even when the search
                                // gives several.
                                final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                                if (drivePath == null) {
                                    return;
                                }
                                // The overlay is placed at the start and target positions that the
                                // result reports, not at startPoint and endPoint.
                                DrivingRouteOverlayGaode drivingRouteOverlayGaode = new DrivingRouteOverlayGaode(
                                        OrderContestActivity.this, map, drivePath,
                                        driveRouteResult.getStartPos(),
                                        driveRouteResult.getTargetPos(), null);
                                // Step icons along the path are hidden, and the colourful-line
                                // mode is set before the overlay is added to the map.
                                drivingRouteOverlayGaode.setNodeIconVisibility(false);
                                drivingRouteOverlayGaode.setIsColorfulline(true);
                                drivingRouteOverlayGaode.removeFromMap();
                                drivingRouteOverlayGaode.addToMap();
                                // The pins are re-added here because map.clear() above removed
                                // them, and the camera is then fitted to the route ends.
                                addOrderMarkers();
                                zoomToFitRoute();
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
            requestDriveRoute();
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Fits the camera to startPoint and endPoint through MarkerOverlay, passing 200 and 400 on to
     * zoomToSpanWithCenterRect. It is also called on onMyLocationEvent to re-centre on the current
     * route.
     */
    private void zoomToFitRoute() {
        new LatLngBounds.Builder().include(startPoint).include(endPoint);
        new MarkerOverlay(map,Arrays.asList(startPoint,endPoint)).zoomToSpanWithCenterRect(200,400);
    }

    /**
     * Picks the route ends from the order. With the end shown, the route goes from the order's
     * start to its end. With the end hidden, it goes from MyApplication's stored location to the
     * order's start. The query has an empty waypoint list, strategy 2, null avoid areas and an
     * empty avoid-road string. It runs asynchronously, and its result arrives in
     * onDriveRouteSearched.
     */
    private void requestDriveRoute() {
        List<LatLonPoint> passedByPoints = new ArrayList<>();
        Order.OrderLocationBean orderLocation = viewModel.inviteOrderData.getValue().getOrder_location();
        if (!viewModel.inviteOrderData.getValue().getIsUnShowEnd()) {
            startPoint = new LatLng(orderLocation.getStart_location().getLatD(), orderLocation.getStart_location().getLngD());
            endPoint = new LatLng(orderLocation.getEnd_location().getLatD(), orderLocation.getEnd_location().getLngD());
        } else {
            // This local variable shadows the myLocation field; the location comes from
            // MyApplication, not from the field.
            LocationData myLocation = MyApplication.mIns.getMapLocationData();
            startPoint = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
            endPoint = new LatLng(orderLocation.getStart_location().getLatD(), orderLocation.getStart_location().getLngD());
        }
        LatLonPoint start = new LatLonPoint(startPoint.latitude, startPoint.longitude);
        LatLonPoint end = new LatLonPoint(endPoint.latitude, endPoint.longitude);
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
        // 第一个参数表示路径规划的起点和终点，passedByPoints表示途经点,
        final RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                fromAndTo,
                2,
                passedByPoints,
                null, "");


        // 异步路径规划
        routeSearch.calculateDriveRouteAsyn(query);
    }

    /**
     * The intent is loaded into the view model before initMap, so the order data exists before the
     * map is set up.
     */
    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setStatusBarTranslucent(this.getWindow());
        viewModel.initIntentData(getIntent());
        initMap();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_contest;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    /**
     * Every order emission re-runs the whole route search. A location event only re-fits the
     * camera to the existing route ends.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.inviteOrderData.observe(this, new Observer<Order>() {
            @Override
            public void onChanged(Order order) {
                initRouteSearch();
            }
        });
        viewModel.uc.onMyLocationEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                zoomToFitRoute();
            }
        });
    }

    /**
     * The view model handles back presses; super is not called, so the default finish is not
     * triggered here.
     */
    @Override
    public void onBackPressed() {
        viewModel.onClickBackPress();
    }

    @Override
    protected boolean isEnableImmerBar() {
        return false;
    }

    /**
     * The listener is removed, the location layer turned off and the overlays cleared before the
     * map view itself is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is detached and the reference dropped, so results arriving after destroy
        // draw nothing.
        if (routeSearch != null) {
            routeSearch.setRouteSearchListener(null);
            routeSearch = null;
        }
        if (map != null) {
            map.setMyLocationEnabled(false);
            map.clear();
        }
        binding.bdMapview.onDestroy();
    }

    /**
     * Pause and resume are passed on to the map view, which AMap's MapView needs to follow the
     * activity lifecycle.
     */
    @Override
    protected void onPause() {
        super.onPause();
        binding.bdMapview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.bdMapview.onResume();
        // Runs on every return to the foreground, so the grab button state is refreshed after
        // leaving and coming back to this screen.
        viewModel.refreshGrabButtonVisible();
    }
}
