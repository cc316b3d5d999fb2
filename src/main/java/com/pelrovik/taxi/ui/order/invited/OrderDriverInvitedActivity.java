/*
 * Shows a driver's trip invitation on an AMap map, with a scrollable bottom sheet that lists the
 * invited trips. initView hands the intent to the view model and sets up the list and map. Each
 * time the view model publishes order locations, the list is refreshed with sorted orders and a
 * new route search is built. The search requests a drive route, and its asynchronous callback
 * clears the map, draws the first path, adds markers and zooms to the route endpoints. View model
 * UI events set sheetOffset, which sizes a transparent spacer above the sheet once layout has
 * measured the scroll view.
 */
package com.pelrovik.taxi.ui.order.invited;

import android.os.Build;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.OrderSortBean;
import com.lh.baseutil.entity.respone.order.OrderMapRespone;
import com.lh.baseutil.utils.DensityUtil;
import com.lh.baseutil.utils.StatusBarUtil;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityOrderDriverInviteBinding;
import com.pelrovik.taxi.overlayutil.DrivingRouteOverlayGaode;
import com.pelrovik.taxi.ui.order.invited.viewmodel.OrderDriverInvitedViewModel;
import com.pelrovik.taxi.utils.OrderUtils;
import com.pelrovik.taxi.utils.map.gaode.GaodeMapViewUtil;
import com.pelrovik.taxi.utils.map.gaode.MarkerOverlay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * description: 司机被邀请页面
 */
public class OrderDriverInvitedActivity extends BaseActivity<ActivityOrderDriverInviteBinding, OrderDriverInvitedViewModel> {
    private float offsetF = 0;
    private double offsetG = 0;

    private double offsetH = 0;
    private double offsetI = 0;
    private double offsetJ = 0;
    private int counterK = 0;

    private AMap map;
    private AMapLocation lastLocation;
    /**
     * Device position, seeded in initMap from the application's cached location and replaced only
     * by location fixes whose error code is 0.
     */
    private LatLng myLatLng;


    /**
     * Route endpoints written by requestDriveRoute and read by fitMapToMarkers; they stay null
     * until a route has been requested.
     */
    private LatLng startLatLng;
    private LatLng endLatLng;

    private LatLng pendingLatLng;
    /**
     * Replaced on every setupRouteSearch call, and detached and nulled in onDestroy.
     */
    private RouteSearch routeSearch;
    /**
     * Height in dp of the sheet left visible below the transparent spacer; 232 by default, and
     * changed by onShowUIEvent before each setupTransparentPadding call.
     */
    private float sheetOffset = 232F;


    /**
     * Waits for the scroll view's next global layout so its measured height is known, then shrinks
     * the spacer so that sheetOffset of sheet remains visible below it.
     */
    private void setupTransparentPadding() {
        binding.nestedScrollView.setOpenElasticity(true);
        binding.nestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    // The listener removes itself first, so the sizing runs once per
                    // setupTransparentPadding call; API 16 and later use
                    // removeOnGlobalLayoutListener, older versions use the deprecated name.
                    binding.nestedScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    binding.nestedScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                ConstraintLayout.LayoutParams tParams = (ConstraintLayout.LayoutParams) binding.vTransparent.getLayoutParams();
                tParams.height = binding.nestedScrollView.getMeasuredHeight() - DensityUtil.dip2px(sheetOffset);
                binding.vTransparent.setLayoutParams(tParams);
                // The translucent area reaches 50 dp, converted by dip2px, past the bottom of the
                // spacer.
                binding.nestedScrollView.setTranslucentHeight(tParams.height + DensityUtil.dip2px(50f));
            }
        });
    }

    /**
     * Zooms the map to span the route start and end through MarkerOverlay with a 200 by 400 center
     * rectangle; both endpoints must already be set by requestDriveRoute.
     */
    private void fitMapToMarkers() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(startLatLng)
                .include(endLatLng);
        builder.build();

        int width = binding.bdMapview.getWidth();
        int height = binding.bdMapview.getHeight();
        int tvInvitedHeight = binding.tvInvited.getHeight();
        int flBackHeight = binding.flBack.getHeight();

        if (viewModel.showInvitedUI.getValue() && viewModel.getInviteAdapter().getData() != null && viewModel.getInviteAdapter().getData().size() > 0) {
            int itemHigt = binding.layoutBottom.getHeight() / viewModel.getInviteAdapter().getData().size();
        }

        MarkerOverlay overlay = new MarkerOverlay(map, Arrays.asList(new LatLng[]{startLatLng, endLatLng}));
        overlay.zoomToSpanWithCenterRect(200,400);
    }


    /**
     * With a schedule, the route runs from the schedule start to its end and passes every sorted
     * order location as a waypoint, in sorted order. Without a schedule, it runs between the first
     * order's start and end with no waypoints, and no route is requested without an order.
     */
    private void requestDriveRoute() {
        List<OrderSortBean> orderSortBeanList = OrderUtils.getOrderSortListByMap(viewModel.orderListMapData.getValue());
        List<LatLonPoint> passedByPoints = new ArrayList<>();
        OrderMapRespone.ScheduleBean scheduleBean = viewModel.schduleInfo.getValue();
        if (scheduleBean != null) {
            startLatLng = new LatLng(scheduleBean.getStart_location().getLatD(), scheduleBean.getStart_location().getLngD());
            endLatLng = new LatLng(scheduleBean.getEnd_location().getLatD(), scheduleBean.getEnd_location().getLngD());
            if (orderSortBeanList.size() > 0) {
                for (int i = 0; i < orderSortBeanList.size(); i++) {
                    OrderSortBean orderSortBean = orderSortBeanList.get(i);
                    passedByPoints.add(new LatLonPoint(orderSortBean.getOrderLocation().getLatD(), orderSortBean.getOrderLocation().getLngD()));
                }
            }
        } else {
            if (viewModel.orderListMapData.getValue() == null || viewModel.orderListMapData.getValue().isEmpty()) {
                return;
            }
            Order.OrderLocationBean orderLocationBean = viewModel.orderListMapData.getValue().get(0);
            startLatLng = new LatLng(orderLocationBean.getStart_location().getLatD(), orderLocationBean.getStart_location().getLngD());
            endLatLng = new LatLng(orderLocationBean.getEnd_location().getLatD(), orderLocationBean.getEnd_location().getLngD());

        }

        // Converts the map LatLng endpoints into the route search library's LatLonPoint type.
        LatLonPoint startLatLonPoint=new LatLonPoint(startLatLng.latitude, startLatLng.longitude);
        LatLonPoint endLatLonPoint=new LatLonPoint(endLatLng.latitude, endLatLng.longitude);

        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startLatLonPoint, endLatLonPoint);
        // Uses mode 0, the collected waypoints, no avoid areas and an empty avoid road; the result
        // arrives later in onDriveRouteSearched.
        RouteSearch.DriveRouteQuery query =
                new RouteSearch.DriveRouteQuery(fromAndTo, 0, passedByPoints, null, "");
        routeSearch.calculateDriveRouteAsyn(query); //开始算路
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // A null bundle means no saved map state is restored.
        binding.bdMapview.onCreate(null);
        GaodeMapViewUtil.setMapViewStyle(OrderDriverInvitedActivity.this, binding.bdMapview.getMap());

        // Reads the application's cached location, which must already exist when initView runs.
        myLatLng = new LatLng(MyApplication.mIns.getMapLocationData().getLatitude(), MyApplication.mIns.getMapLocationData().getLongitude());
        // Every later marker, text and route drawing goes through this map, so it must be set
        // before any drive-route callback arrives.
        map = binding.bdMapview.getMap();
        map.setMyLocationEnabled(false); //设置为true表示显示定位层并可以触发定位，false表示隐藏定位层并不可以触发定位
        map.setOnMapLoadedListener(() -> {
        });
        map.getUiSettings().setRotateGesturesEnabled(false);

    }

    //添加地图marker
    private void addMapMarkers() {
        // Adds one marker and label per sorted order location, using the start icon where isStart
        // is true and the end icon otherwise, and labeling each with the location's short address.
        List<OrderSortBean> orderSortBeanList2 = OrderUtils.getOrderSortListByMap(viewModel.orderListMapData.getValue());
        for (OrderSortBean orderSortBeanL : orderSortBeanList2) {
            LatLng startLoc = new LatLng(orderSortBeanL.getOrderLocation().getLatD(), orderSortBeanL.getOrderLocation().getLngD());
            MarkerOptions options = new MarkerOptions().position(startLoc).icon(BitmapDescriptorFactory
                    .fromResource(orderSortBeanL.isStart() ? R.drawable.icon_map_mark_start : R.drawable.icon_map_mark_end));
            TextOptions textOptions = new TextOptions().
                    text(orderSortBeanL.getOrderLocation().getShort_address()).
                    fontSize(24).
                    position(startLoc).
                    align(0, 0);
            map.addText(textOptions);
            map.addMarker(options);
        }
        OrderMapRespone.ScheduleBean scheduleBean = viewModel.schduleInfo.getValue();

        // With a schedule, its start and end also get their own markers, and OrderUtils builds
        // both labels from the schedule's start and end locations.
        if (scheduleBean != null) {
            LatLng startLoc = new LatLng(scheduleBean.getStart_location().getLatD(), scheduleBean.getStart_location().getLngD());
            MarkerOptions options = new MarkerOptions()
                    .position(startLoc)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.icon_map_mark_start));
            TextOptions textOptions = new TextOptions().
                    text(OrderUtils.getOrderAddressStart(scheduleBean.getStart_location(), scheduleBean.getEnd_location())).
                    fontSize(24).
                    position(startLoc).
                    align(0, 0);
            map.addText(textOptions);
            map.addMarker(options);
            LatLng endLoc = new LatLng(scheduleBean.getEnd_location().getLatD(), scheduleBean.getEnd_location().getLngD());
            MarkerOptions options2 = new MarkerOptions().position(endLoc).icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_map_mark_end));
            TextOptions textOptions2 = new TextOptions().
                    text(OrderUtils.getOrderAddressEnd(scheduleBean.getStart_location(), scheduleBean.getEnd_location())).
                    fontSize(24).
                    position(endLoc).
                    align(0, 0);
            map.addText(textOptions2);
            map.addMarker(options2);
        }
    }

    //开启定位
    private void startLocation() {
        try {
            // Every callback stores the raw location in lastLocation, even a null or failed one,
            // while myLatLng changes only on a fix with error code 0.
            AMapLocationClient locationClient = new AMapLocationClient(this);
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    lastLocation = aMapLocation;
                    if (aMapLocation != null) {
                        if (aMapLocation.getErrorCode() == 0) {
                            myLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        }
                    }
                }
            });
            AMapLocationClientOption option = new AMapLocationClientOption();
            // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置是否需要显示地址信息
            option.setNeedAddress(true);
            // 设置定位间隔,单位毫秒
            option.setInterval(1000);
            // 设置定位超时时间，单位毫秒
            option.setHttpTimeOut(20000);
            // 设置启用模拟地址服务
            option.setMockEnable(true);
            // 设置定位参数
            locationClient.setLocationOption(option);
            // 停止定位
            locationClient.stopLocation();
            // 开始定位
            locationClient.startLocation();
        } catch (Exception e) {
            // Failures while creating or configuring the client are rethrown as unchecked
            // exceptions.
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds a new RouteSearch whose drive-route callback redraws the whole map, then requests the
     * route right away; this runs on every orderListMapData emission.
     */
    private void setupRouteSearch() {
        try {
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
                    // Clears every overlay, marker and text first. An unsuccessful search then
                    // redraws only the markers, with no route.
                    map.clear();
                    if (errorCode != AMapException.CODE_AMAP_SUCCESS) {
                        addMapMarkers();
                        return;
                    }
                    if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                        // A successful result with no paths, or with a null first path, leaves the
                        // map cleared and shows no markers at all.
                        if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                            if (driveRouteResult.getPaths().size() > 0) {
                                final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                                if (drivePath == null) {
                                    return;
                                }
                                // Draws only the first returned path, between the start and target
                                // positions that the result reports.
                                DrivingRouteOverlayGaode drivingRouteOverlay = new DrivingRouteOverlayGaode(OrderDriverInvitedActivity.this, map, drivePath,
                                        driveRouteResult.getStartPos(),
                                        driveRouteResult.getTargetPos(), null);
                                drivingRouteOverlay.setNodeIconVisibility(false); //设置节点marker是否显示
                                drivingRouteOverlay.setIsColorfulline(true); //是否用颜色展示交通拥堵情况
                                drivingRouteOverlay.removeFromMap();
                                drivingRouteOverlay.addToMap();


                                // Markers are added after the route overlay on the freshly cleared
                                // map, and the zoom then uses the endpoints that requestDriveRoute
                                // stored.
                                addMapMarkers();
                                fitMapToMarkers();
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
            // The RouteSearch constructor can throw AMapException, which is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * Shows the view model's invite adapter as a vertical list; its data is filled later by the
     * orderListMapData observer.
     */
    private void initRecyclerView() {
        binding.rvOrderTripInvite.setLayoutManager(new LinearLayoutManager(this));
        binding.rvOrderTripInvite.setAdapter(viewModel.getInviteAdapter());

    }


    /**
     * The intent goes to the view model first, then the list and map are set up; the route itself
     * waits for the orderListMapData observer.
     */
    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setStatusBarTranslucent(getWindow());
        viewModel.initIntentData(getIntent());
        //初始化recyclerView
        initRecyclerView();
        initMap();

    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 展示PKG UI改变
        viewModel.uc.onShowUIEvent.observe(this, type -> {
            switch (type) {
                case 1:
                    sheetOffset = 242F;
                    if(viewModel.getInviteAdapter().getData().size()>1){
                        sheetOffset += 30F;
                    }
                    break;

                case 2:
                    sheetOffset = 318F;
                    break;

                default:
                    break;
            }
            setupTransparentPadding();

        });

        // The list is refreshed only when both the order data and the locations are non-null, but
        // the route search is rebuilt on every emission.
        viewModel.orderListMapData.observe(this, orderLocationBeanList -> {
            if (viewModel.orderListData.getValue() != null && orderLocationBeanList != null) {
                viewModel.getInviteAdapter().setNewData(OrderUtils.getOrderSort(viewModel.orderListData.getValue(), orderLocationBeanList));
            }
            setupRouteSearch();
        });

        // The my-location event only re-zooms the map to the route endpoints.
        viewModel.uc.onMyLocationEvent.observe(this, o -> fitMapToMarkers());
        // Passes the flag to the adapter; the white rounded background is applied when the flag is
        // true and is not reset when it is false.
        viewModel.showPkgTitleLayout.observe(this, showPkgTitleLayout -> {
            viewModel.getInviteAdapter().showPkgLayout(showPkgTitleLayout);
            if(showPkgTitleLayout){
                binding.constraintLayoutInvite.setBackgroundResource(R.drawable.bg_solid_white_r15);
            }
        });

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_driver_invite;
    }

    @Override
    public int initVariableId() {
        // Data-binding variable id under which the base class binds the view model to the layout.
        return BR.viewmodel;
    }

    /**
     * Back presses go to the view model, and super is not called, so the default finish does not
     * happen here.
     */
    @Override
    public void onBackPressed() {
        viewModel.onClickBackPress();
    }

    @Override
    protected boolean isEnableImmerBar() {
        // Turns off the base class's immersive bar handling; initView makes the status bar
        // translucent itself.
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The search listener is detached and the reference dropped before the map is cleared and
        // the MapView destroyed.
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


    @Override
    protected void onPause() {
        super.onPause();
//在activity执行onPause时必须调用mapView.onPause ()
        binding.bdMapview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
//在activity执行onResume时必须调用mapView.onResume ()
        binding.bdMapview.onResume();
    }
}
