/*
 * Shows the driver's current substitute-driving order on a Baidu map: the driver's own location, a
 * pickup marker labelled with the biking-route distance to it, and a bottom card with the
 * appointment time, addresses and call, cancel, navigate and slide-to-arrive controls. The order
 * comes from the application object in initData; initOrderData builds the map and the card, and
 * runs again when location permission is granted or a 0/0 activity result returns. Framing the map
 * waits for the map's load callback through the mapLoaded and pendingMapStatus flags. The route
 * search is asynchronous, and its listener rewrites the marker label and re-renders the marker
 * icon. The presenter drives loading, error, finish and clear states through the view callbacks.
 */
package com.dranevo.taxi.activity.daijia.order.mydriver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.dranevo.androidapi.util.DensityUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.daijia.order.substitute.SubstituteOrderActivity;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.baidu.overlayutil.BikingRouteOverlay;
import com.dranevo.taxi.baselib.net.retrofit.NetWorkUtil;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.manager.AppAcitvityManager;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.utils.NetworkLoadingUtils;
import com.dranevo.taxi.fastbus.utils.UpdateCachaUtil;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.model.BDLocationResult;
import com.dranevo.taxi.util.AssetManagerUtil;
import com.dranevo.taxi.util.CommonUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.IntentUtil;
import com.dranevo.taxi.util.ViewBitmapUitl;
import com.dranevo.taxi.view.dialog.DialogDoubleBtn;
import com.dranevo.taxi.view.widget.MapLeftSileRelativeLayout;

/**
 * 我的代驾页面
 */
public class MySubstituteDrivingActivity extends BaseAppCompatActivity implements MySubstituteDriverContract.MySubstituteDriverView {
    /**
     * Its width and height are used by getZoom and setMapStatus to fit the pickup point and the
     * driver into the visible map.
     */
    @BindView(R.id.mMapView)
    MapView mMapView;

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_cancel_order)
    TextView tv_cancel_order;
    @BindView(R.id.tv_start_address)
    TextView tv_start_address;
    @BindView(R.id.tv_end_address)
    TextView tv_end_address;
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    @BindView(R.id.tv_order_company)
    TextView tv_order_company;
    @BindView(R.id.tv_navi)
    ImageView tv_navi;
    @BindView(R.id.iv_map_go_location)
    ImageView iv_map_go_location;
    /**
     * A text view rather than an icon, because it shows how many times this order's contact has
     * been called.
     */
    @BindView(R.id.iv_map_call_phone)
    TextView iv_map_call_phone;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * The order card covers the lower part of the map, so its height is taken out of the usable
     * map area when framing.
     */
    @BindView(R.id.layout_order_info)
    LinearLayout layout_order_info;
    /**
     * Clicking it asks the presenter to mark arrival, and complete() resets it so it can be used
     * again.
     */
    @BindView(R.id.leftsile)
    MapLeftSileRelativeLayout leftsile;

    private NetworkLoadingUtils loadingUtils;
    private MySubstituteDriverPresenter presenter;

    /**
     * Set to null in onDestroy; every map call here assumes it came from mMapView in initView.
     */
    private BaiduMap baiduMap;
    private Order order;
    MySubstituteDrivingActivity thisActivity;
    /**
     * The driver location captured in initOrderData; it is also the origin of the biking route
     * search.
     */
    private BDLocationResult currentLocation;
    private RoutePlanSearch routePlanSearch;
    /**
     * Created once and reused; its origin is left unset when no driver location was available.
     */
    private BikingRoutePlanOption bikingPlanOption;
    private OnGetRoutePlanResultListener routePlanListener;
    /**
     * Created on the first successful biking result and reused for later results.
     */
    private BikingRouteOverlay bikingRouteOverlay;
    private TextView distanceText;
    /**
     * The pickup marker; it is removed and re-added on each initOrderData, and its icon is swapped
     * when the route distance arrives.
     */
    private Marker originMarker;
    /**
     * Inflated once; it holds distanceText and is rendered into markerBitmap whenever the label
     * changes.
     */
    View markerView;
    /**
     * The rendered marker icon; it is recycled before being replaced and in onDestroy.
     */
    private Bitmap markerBitmap;
    /**
     * Turned on only by the map-loaded callback; before that the map's size is not ready for
     * framing.
     */
    private boolean mapLoaded = false;
    private boolean pendingMapStatus = false;
    /**
     * Null when there is no order, when the order has no start GPS, or after clearView; a null
     * value turns off the marker, the route search and the locate button.
     */
    private LatLng startLatLng = null;
    private BroadcastReceiver orderReceiver;

    /**
     * Called when no orders are left: the map is reduced to the driver's location icon and the
     * order card is hidden. Clearing startLatLng also stops the locate button and any pending
     * framing in the map-loaded callback.
     */
    @Override
    public void clearView() {
        startLatLng = null;
        baiduMap.clear();
        setMyLocationData(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude());
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration
                .LocationMode.NORMAL, true, BitmapDescriptorFactory.fromResource(R.mipmap.iv_map_designated_driver)));
        ll_bottom.setVisibility(View.GONE);
    }

    /**
     * Ends whichever loading form showLoading started (dialog or inline), then resets the slide
     * control so a failed or finished arrive action can be retried.
     */
    @Override
    public void complete(boolean isDialog) {
        if (isDialog) {
            dismissLoadingDialog();
        } else {
            loadingUtils.complete();
        }
        leftsile.reset();
    }

    /**
     * Turns both corners of the bounds into Mercator points and asks the map for the zoom that
     * fits them into its width and a reduced height. The height excludes the order card and a
     * further 10 dp; for example, a 1600 px map with a 500 px card at density 3 leaves 1600 - 500
     * - 30 = 1070 px. The arguments go left, top, right, bottom: the southwest longitude, the
     * northeast latitude, the northeast longitude, then the southwest latitude.
     */
    protected float getZoom(LatLngBounds latLngBounds) {
        GeoPoint point1 = CoordUtil.ll2mc(latLngBounds.southwest);
        GeoPoint point2 = CoordUtil.ll2mc(latLngBounds.northeast);
        float zoom = baiduMap.getZoomToBound((int) point1.getLongitudeE6(), (int) point2.getLatitudeE6(),
                (int) point2.getLongitudeE6(), (int) point1.getLatitudeE6(),
                mMapView.getWidth(), mMapView.getHeight() - layout_order_info.getHeight() - DensityUtil.dip2px(this, 10));
        return zoom;
    }

    @Override
    protected BasePresenter getmPresenter() {
        return presenter;
    }

    /**
     * Creates the presenter, takes the current substitute order from the application, and
     * registers a receiver for two order actions; onDestroy unregisters it.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        thisActivity = this;
        presenter = new MySubstituteDriverPresenter(this, this);
        order = BaseApplication.getmInstance().getSubtituteOrder();
        orderReceiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                switch (intent.getAction()) {
                    case "action_notify_adapter_bbx":
                        //更新订单列表
                        long oConunt = OrderListManager.getInstance(context).getOrderCountWithoutSubway();
                        //没有订单时清空页面
                        if (oConunt < 1) {
                            clearView();
                        }
                        break;
                    case "action_notify_oncar_bbx":
                        //更新数据
                        presenter.getData();
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_notify_adapter_bbx");
        filter.addAction("action_notify_oncar_bbx");
        registerReceiver(orderReceiver, filter);
    }


    /**
     * Rebuilds the map and the card from the field order. Because the map is cleared first, the
     * marker is added again on every call, while the route search itself is only started on the
     * first call that has a start point.
     */
    public void initOrderData() {
        baiduMap.clear();
        if (null == routePlanSearch) {
            routePlanSearch = RoutePlanSearch.newInstance();
        }
        if (order != null) {
            ll_bottom.setVisibility(View.VISIBLE);
            // Without start GPS, startLatLng keeps its earlier value (null at first), so the
            // marker and route section below is skipped.
            if (order.getStartGps() != null) {
                startLatLng = new LatLng(order.getStartGps().getLat(), order.getStartGps().getLng());
            }

            // These listeners are attached again on every call and read the field order when
            // clicked.
            tv_cancel_order.setOnClickListener(v -> showCancelDialog());
            tv_navi.setOnClickListener(v -> presenter.startNavi(order));
            // Frames the pickup point and the driver together, like the automatic framing below.
            iv_map_go_location.setOnClickListener(v -> {
                if (startLatLng != null) {
                    setMapStatus(startLatLng);
                }
            });

            leftsile.setOnClickListener(v -> presenter.arrive(order));


            // The stored call count for this order id is increased before the call and shown on
            // the button, or left blank when it is zero. The start contact's phone is tried first,
            // then the end contact's, and a toast is shown when neither exists.
            iv_map_call_phone.setOnClickListener(v -> {
                UpdateCachaUtil.updateTellPhoneNumber(order.order_id);
                int callTime = UpdateCachaUtil.getTellPhoneNumber(order.order_id);
                if (callTime != 0) {
                    iv_map_call_phone.setText(String.valueOf(callTime));
                } else {
                    iv_map_call_phone.setText("");
                }
                if (order.locations != null) {
                    if (!TextUtils.isEmpty(order.locations.getStart().phone)) {
                        presenter.callPhone(order, order.locations.getStart().phone);
                    } else if (!TextUtils.isEmpty(order.locations.getEnd().phone)) {
                        presenter.callPhone(order, order.locations.getEnd().phone);
                    } else {
                        ToastUtil.showToast(thisActivity, getString(R.string.phone_number_no_exist));
                    }
                } else {
                    ToastUtil.showToast(thisActivity, getString(R.string.order_no_exist));
                }
            });
            tv_time.setVisibility(View.VISIBLE);
            // The result is a day label plus the HH:mm time, followed by the passenger phone's
            // last four digits from a string resource.
            tv_time.setText(TimeUtil.getToDayOrTomorrowOrOtherData(order.appoint_time) + " " + TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm"));
            tv_time.append(" " + thisActivity.getString(R.string.order_list_phone_number, order.getPhoneLastFour()));
            int callTime = UpdateCachaUtil.getTellPhoneNumber(order.order_id);
            if (callTime != 0) {
                iv_map_call_phone.setText(String.valueOf(callTime));
            } else {
                iv_map_call_phone.setText("");
            }
            // The company tag is shown only when origin_type equals 500.
            if (order.origin_type == 500) {
                tv_order_company.setVisibility(View.VISIBLE);

            } else {
                tv_order_company.setVisibility(View.GONE);

            }
            // Spaces in the address become middle dots; an empty end address shows a reminder in
            // orange instead.
            if (!TextUtils.isEmpty(order.getEndAddress())) {
                tv_end_address.setText(order.getEndAddress().replace(" ", "·"));
                tv_end_address.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
            } else {
                tv_end_address.setText(getString(R.string.remind_no_address));
                tv_end_address.setTextColor(getResources().getColor(R.color.pub_orange_color));
            }
            tv_order_type.setBackgroundResource(R.drawable.order_list_type_designated_driver);
            tv_order_type.setText(thisActivity.getString(R.string.order_type_designated_driver));
            //获取司机当前的位置
            currentLocation = BaseApplication.getmInstance().getNowBDLocation();
            //设置起点地址
            tv_start_address.setText(order.getStartAddress().replace(" ", "·"));
            //设置代驾人的位置标识
            setMyLocationData(currentLocation.getLatitude(), currentLocation.getLongitude());
            baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration
                    .LocationMode.NORMAL, true, BitmapDescriptorFactory.fromResource(R.mipmap.iv_map_designated_driver)));


        }

        // Draws the pickup marker with a placeholder label, then frames the map and starts the
        // route search.
        if (startLatLng != null) {
            if (null == markerView) {
                markerView = LayoutInflater.from(this).inflate(R.layout.view_orgin_marker, null);
                distanceText = markerView.findViewById(R.id.tv_distance);
                distanceText.setText(getString(R.string.activity_map_pathing));
            }

            // Removes the previous marker so repeated calls do not stack markers at the same
            // point.
            if (null != originMarker) {
                originMarker.remove();
            }
            // The marker icon is a bitmap snapshot of markerView. The 0.5/1 anchor puts the bottom
            // centre of the icon on the pickup point, and z-index 10 keeps it above the route
            // line.
            markerBitmap = ViewBitmapUitl.getViewBitmap(markerView);
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(startLatLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(markerBitmap))
                    .anchor(0.5f, 1f)
                    .draggable(false)
                    .zIndex(10);
            originMarker = (Marker) baiduMap.addOverlay(markerOptions);

            // Framing needs the map view's real size, so before the map loads the request is only
            // flagged and the load callback carries it out.
            if (mapLoaded) {
                setMapStatus(startLatLng);
            } else {
                pendingMapStatus = true;
            }

            // This null check guards both the listener setup and the search, so a biking route is
            // searched only once per activity instance.
            if (null == routePlanListener) {
                routePlanListener = new OnGetRoutePlanResultListener() {
                    @Override
                    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
                    }

                    @Override
                    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
                    }

                    @Override
                    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
                    }

                    @Override
                    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                    }

                    @Override
                    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

                    }

                    @Override
                    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
                        // Results are applied only when the order type equals 8; otherwise the
                        // marker keeps its placeholder label.
                        if (order.getOrder_type() == 8) {
                            // Only the first route line is drawn and measured; an empty or missing
                            // result shows the failure text instead.
                            if (bikingRouteResult != null && bikingRouteResult.getRouteLines() != null && bikingRouteResult.getRouteLines().size() > 0) {
                                if (bikingRouteOverlay == null) {
                                    bikingRouteOverlay = new BikingRouteOverlay(baiduMap);
                                }
                                bikingRouteOverlay.setData(bikingRouteResult.getRouteLines().get(0));
                                bikingRouteOverlay.addToMap();
                                // Route lines of 100 or more use the kilometre string with
                                // onFormatMiles, and shorter ones use the metre string with
                                // onFormatMMiles; for example, 1500 goes to the kilometre form and
                                // 80 to the metre form.
                                if (bikingRouteResult.getRouteLines().get(0).getDistance() >= 100) {
                                    distanceText.setText(getString(R.string.maker_distance_km, getString(R.string.designated_driver_car), FormatUtil.onFormatMiles(bikingRouteResult.getRouteLines().get(0).getDistance())));
                                } else {
                                    distanceText.setText(getString(R.string.maker_distance_m, getString(R.string.designated_driver_car), FormatUtil.onFormatMMiles(bikingRouteResult.getRouteLines().get(0).getDistance())));
                                }
                            } else {
                                distanceText.setText(getString(R.string.activity_map_path_failure));
                            }
                            // Changing distanceText does not change the marker, because its icon
                            // is a snapshot. The view is rendered again and the icon replaced,
                            // after recycling the old bitmap.
                            if (markerBitmap != null && !markerBitmap.isRecycled()) {
                                markerBitmap.recycle();
                                markerBitmap = null;
                            }
                            markerBitmap = ViewBitmapUitl.getViewBitmap(markerView);
                            originMarker.setIcon(BitmapDescriptorFactory.fromBitmap(markerBitmap));
                        }
                    }
                };
                routePlanSearch.setOnGetRoutePlanResultListener(routePlanListener);
                if (bikingPlanOption == null) {
                    bikingPlanOption = new BikingRoutePlanOption();
                }
                // If the driver location was unavailable, the origin is not set.
                if (currentLocation != null) {
                    bikingPlanOption.mFrom = PlanNode.withLocation(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
                }
                bikingPlanOption.mTo = PlanNode.withLocation(new LatLng(startLatLng.latitude, startLatLng.longitude));
                routePlanSearch.bikingSearch(bikingPlanOption);
            }
        }

    }

    /**
     * Sets up the map: no scale or zoom controls, double-tap zoom, the custom style from assets,
     * and the location layer. It then builds the order view.
     */
    @Override
    protected void initView() {
        loadingUtils = new NetworkLoadingUtils(this);
        leftsile.setDefaultText(getString(R.string.start_arrive), "");
        //初始化地图
        baiduMap = mMapView.getMap();
        if (baiduMap != null) {
            //不显示缩放比例尺
            mMapView.showScaleControl(false);
            //不显示地图缩放控件
            mMapView.showZoomControls(false);
            //开启双击放大地图（把双击选择为缩放地图的手势）
            baiduMap.getUiSettings().setEnlargeCenterWithDoubleClickEnable(true);
            //设置个性化地图样式文件
            mMapView.setMapCustomStylePath(AssetManagerUtil.getCustomStyleFilePath(thisActivity, "custom_map_config.json"));
            //显示个性化地图加载的样式
            mMapView.setMapCustomStyleEnable(true);
            //开启定位图层
            baiduMap.setMyLocationEnabled(true);
            // Completes a framing request that initOrderData deferred, as long as an order and a
            // start point still exist.
            baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    mapLoaded = true;
                    //地图加载完成后，调整地图显示范围
                    if (pendingMapStatus && order != null && startLatLng != null) {
                        setMapStatus(startLatLng);
                    }
                }
            });
        }
        initOrderData();
    }

    /**
     * After the presenter finishes loading, this opens SubstituteOrderActivity and closes the
     * page.
     */
    @Override
    public void loadDataComplete() {
        startActivity(new Intent(this, SubstituteOrderActivity.class));
        finish();
    }

    @Override
    public void showNetworkErr(boolean isDialog) {
        loadingUtils.showNetwrokErr();
    }

    /**
     * Once location permission is granted, the page is rebuilt so the driver location and route
     * origin are filled in.
     */
    @Override
    public void locationGrand() {
        super.locationGrand();
        initOrderData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebuilds only when both the request code and the result code are 0; result code 0 equals
        // Activity.RESULT_CANCELED.
        if (requestCode == 0 && resultCode == 0) {
            initOrderData();
        }
    }

    @Override
    public void showLoading(boolean isDialog) {
        if (isDialog) {
            showLoadingDialog();
        } else {
            loadingUtils.showLoading();
        }
    }

    /**
     * Left empty, so a no-data state changes nothing on this page.
     */
    @Override
    public void showNoData(boolean isDialog) {
    }

    /**
     * Back goes to the home page and closes every other activity, instead of just finishing this
     * one.
     */
    @Override
    public void onBackPressed() {
        IntentUtil.toActivity(this, HomePageActivity.class);
        AppAcitvityManager.finishOtherAllActivity(HomePageActivity.class);
    }

    /**
     * The layout is set before super.onCreate, so it is already in place when the base class's
     * creation runs. Location permission is then checked, and locationGrand is the callback that
     * follows.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_substitute_driving);
        super.onCreate(savedInstanceState);
        checkLocationPermission();
        setTopTitle(getString(R.string.my_substitutedrive));
        setTopBgColor(R.color.online_car_top_bg_color);

    }

    /**
     * Clears the map and turns off its location layer, unregisters the receiver, destroys the map
     * view, recycles the marker bitmap and destroys the route search.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (baiduMap != null) {
            baiduMap.clear();
            baiduMap.setMyLocationEnabled(false);
            baiduMap = null;
        }
        if (orderReceiver != null) {
            unregisterReceiver(orderReceiver);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (markerBitmap != null && !markerBitmap.isRecycled()) {
            markerBitmap.recycle();
        }
        markerBitmap = null;
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
        }
    }

    /**
     * The map view has to be paused together with the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    /**
     * Resumes the map view and shows or hides the GPS dialog on every resume, so turning GPS on
     * elsewhere is noticed when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
        //判断GPS 是否打开
        if (!NetWorkUtil.isGpsOpen(this)) {
            showGpsDialog();
        } else {
            disGpsDialog();
        }
    }


    //重新调整地图上的位置点间和中心点距离
    protected void setMapStatus(LatLng latLng) {
        //设置地图显示范围
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // The bounds cover the given point and the driver's latest application-wide location.
        builder.include(latLng);
        builder.include(new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude()));
        LatLngBounds bounds = builder.build();
        //地图上订单信息栏以上区域的中心点
        Point point = new Point(mMapView.getWidth() / 2, (mMapView.getHeight() - layout_order_info.getHeight()) / 2);
        //展示 两点间的距离越大就越小
        float zoom = getZoom(bounds);
        // A zoom of zero or less from the fit is replaced by 22. The zoom used is one level lower,
        // which leaves a margin around both points. The target screen point is the centre of the
        // area above the card; for example, a 1080x1920 map with a 600 px card gives (540, 660).
        if (zoom <= 0) {
            zoom = 22.0f;
        }
        MapStatus ms = new MapStatus.Builder().target(bounds.getCenter()).targetScreen(point).zoom(zoom - 1).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
    }

    /**
     * 设置当前定位点
     */
    public void setMyLocationData(Double latitude, Double longitude) {
        //经纬度无效时不设置
        if (CommonUtil.isPointInvalid(latitude, longitude)) {
            return;
        }
        if (baiduMap != null) {

            MyLocationData data = new MyLocationData.Builder()
                    .direction(0f)
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .latitude(latitude)
                    .longitude(longitude)
                    .build();
            baiduMap.setMyLocationData(data);
        }
    }

    /**
     * 取消订单确认弹窗
     */
    public void showCancelDialog() {
        DialogDoubleBtn dialog = new DialogDoubleBtn(this);
        dialog.setImageIcon(R.mipmap.icon_warn_1)
                .setDialogTitle(getResources().getString(R.string.cancel_order_hint))
                .setDialogBtnLeftText("我再想想")
                .setDialogBtnLeftIsBoldText(true)
                .setDialogBtnLeftColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color))
                .setDialogBtnRightText("确定取消")
                .setDialogBtnRightIsBoldText(true)
                .setDialogBtnRightColor(getResources().getColor(R.color.blue2))
                .setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                    @Override
                    public void onClickLeft() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onClickRight() {
                        dialog.dismiss();
                        if (order != null) {
                            presenter.cancelOrder(order.order_id);
                        }
                    }
                });
        dialog.show();


    }
}
