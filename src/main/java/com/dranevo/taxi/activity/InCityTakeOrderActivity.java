/*
 * Presents incoming order offers one at a time from the queue held in BaseApplication.mNewOrders
 * and lets the driver accept each within a 20-second countdown. setNextData takes the head of that
 * queue into order and BaseApplication.currentOrder, speaks and notifies it, then calls
 * initOrderData to fill the card, place a pickup marker and request a route from the driver's
 * current location. It then calls startCountdown, whose completion calls setNextData again. A
 * cancellation broadcast for the shown order also advances the queue, and takeOrder submits
 * acceptance for currentOrder and leaves the screen. Framing the map waits for map load through
 * the mapLoaded and pendingMapStatus flags, and the screen finishes once the queue is empty.
 */
package com.dranevo.taxi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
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
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.TakeOrderBuild;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.returns.TakeOrder;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.daijia.order.mydriver.MySubstituteDrivingActivity;
import com.dranevo.taxi.activity.map.OrderHomePageActivity;
import com.dranevo.taxi.baidu.overlayutil.BikingRouteOverlay;
import com.dranevo.taxi.baidu.overlayutil.DrivingRouteOverlay;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.MyOrderTask;
import com.dranevo.taxi.net.task.TakeOrderTask;
import com.dranevo.taxi.util.AssetManagerUtil;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.CommonUtil;
import com.dranevo.taxi.util.DriverInfoUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.NotificationUtil;
import com.dranevo.taxi.util.PriceUnitUtil;
import com.dranevo.taxi.util.ViewBitmapUitl;
import com.dranevo.taxi.util.WakeAppUtil;
import com.example.Util.ClickFilter;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Reuses one map, marker view, route search and route options across the successive orders it
 * shows, so per-order state is reset in initOrderData rather than recreated.
 */
public class InCityTakeOrderActivity extends BaseActivity {
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.layout_take_order)
    View layoutTakeOrder;
    @BindView(R.id.tv_take_order)
    TextView tvTakeOrder;
    @BindView(R.id.tv_type_num)
    TextView tvTypeNum;
    @BindView(R.id.tv_origin_car_name)
    TextView tvOriginCarName;
    @BindView(R.id.tv_fixed_price)
    TextView tvFixedPrice;

    /**
     * Order currently on screen; replaced by each setNextData call and mirrored into
     * BaseApplication.currentOrder, which takeOrder and the cancellation receiver read instead of
     * this field.
     */
    private Order order;
    private BaiduMap baiduMap;
    /**
     * Inflated once in initOrderData and reused; its text is changed and then re-rendered into
     * markerBitmap, because the map marker only holds a static image.
     */
    private View markerView;
    private TextView distanceText;
    /**
     * Snapshot of markerView used as the pickup marker icon; the old bitmap is recycled before
     * each new snapshot and again in onDestroy.
     */
    private Bitmap markerBitmap;
    /**
     * Created lazily on the first order, shares one result listener for every later search, and is
     * destroyed in onDestroy.
     */
    private RoutePlanSearch routeSearch;
    private DrivingRoutePlanOption drivingOption;
    private BikingRoutePlanOption bikingOption;
    private DrivingRouteOverlay drivingOverlay;
    private BikingRouteOverlay bikingOverlay;
    private OnGetRoutePlanResultListener routeResultListener;
    /**
     * Pickup marker of the shown order; removed before a marker for the next order is added.
     */
    private Marker originMarker;
    //显示倒计时的disposable
    private Disposable countdownDisposable;

    //地图是否已加载完成
    boolean mapLoaded = false;

    //地图加载完成后是否需要调整地图状态
    private boolean pendingMapStatus = false;


    /**
     * Ignores points CommonUtil rejects and calls made after onDestroy has nulled baiduMap;
     * direction 0 keeps the location icon unrotated.
     */
    private void updateMyLocation(double lat, double lng) {
        if (CommonUtil.isPointInvalid(lat, lng) || baiduMap == null) {
            return;
        }
        MyLocationData locationData = new MyLocationData.Builder()
                .direction(0)
                .latitude(lat)
                .longitude(lng)
                .build();

        baiduMap.setMyLocationData(locationData);
    }

    /**
     * Ticks once per second starting immediately and completes after 21 ticks; completion advances
     * to the next queued order, so an offer nobody answers is dropped.
     */
    private void startCountdown() {
        cancelCountdown(); // 先取消旧的
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(21) // 从0到20，共21秒
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so cancelCountdown can stop this timer when the driver accepts or a
                        // new countdown starts; it is also handed to BaseActivity through
                        // addDisposable.
                        countdownDisposable = d;
                        addDisposable(countdownDisposable);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Ticks 0 to 20 give 20 down to 0; the last tick would show 0, so the
                        // display is held at 1 and the screen shows 20, 19 … 1, 1 before
                        // onComplete fires.
                        long countdown = 20 - aLong;
                        tvTakeOrder.setText(getString(R.string.rob_order_countdown_time, String.valueOf(countdown > 0 ? countdown : 1)));
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {
                        // Runs on the main thread, so setNextData may update views and start the
                        // next countdown directly.
                        setNextData();
                    }
                });
    }

    /**
     * Guards the first call, before any countdown has subscribed, and a timer already disposed by
     * completion or an earlier cancel.
     */
    private void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    private void takeOrder() {
        // The timer is stopped first so its completion cannot replace currentOrder with the next
        // queued order while this request is in flight.
        cancelCountdown();
        TakeOrderBuild takeOrderBuild = new TakeOrderBuild(mContext);
        // Reads BaseApplication.currentOrder, which setNextData set to the shown order; the
        // logged-in uid is sent both as uid and as driver_id.
        takeOrderBuild.order_id = BaseApplication.getmInstance().currentOrder.order_id;
        takeOrderBuild.passenger_id = BaseApplication.getmInstance().currentOrder.passenger_id;
        Login login = BaseSDK.getUser(mContext);
        takeOrderBuild.access_token = login.access_token;
        takeOrderBuild.uid = login.uid;
        takeOrderBuild.driver_id = login.uid;
        takeOrderBuild.line_id = BaseSDK.getLineId(mContext);


        TakeOrderTask takeOrderTask = new TakeOrderTask(mContext, takeOrderBuild, new BaseBBXTask.Back() {
            @Override
            public void success(Object object) {
                // For order type 8, or when the response has city_channel_status 0, polling is
                // stopped through MyOrderTask.isStop and every other queued offer is dropped;
                // otherwise only this order id is withdrawn through cancelNewTakeOrder. For other
                // types a null response object leaves the queue as it is.
                int orderType = BaseApplication.getmInstance().currentOrder.getOrder_type();
                if (orderType == 8) {
                    // 如果是代驾订单，则停止任务
                    MyOrderTask.isStop = true;
                    if (BaseApplication.getmInstance().mNewOrders != null) {
                        BaseApplication.getmInstance().mNewOrders.clear();
                    }
                } else {
                    if (object != null) {
                        TakeOrder data = (TakeOrder) object;
                        if (data.city_channel_status == 0) {
                            MyOrderTask.isStop = true;
                            if (BaseApplication.getmInstance().mNewOrders != null) {
                                BaseApplication.getmInstance().mNewOrders.clear();
                            }
                        } else {
                            BaseApplication.getmInstance().cancelNewTakeOrder(BaseApplication.getmInstance().currentOrder.order_id);
                        }
                    }
                }
                SharedPreUtil.putIntValue(mContext, "key_sn_order_show_space_time", 2);
                ToastUtil.showToast(mContext, getString(R.string.take_order_success));

                // Type 8 orders are also stored as the substitute order with isqd set before
                // opening MySubstituteDrivingActivity; all other types open OrderHomePageActivity.
                if (BaseApplication.getmInstance().currentOrder.getOrder_type() == 8) {
                    BaseApplication.getmInstance().isqd = true;
                    BaseApplication.getmInstance().setSubtituteOrder(BaseApplication.getmInstance().currentOrder);
                    startActivity(MySubstituteDrivingActivity.class);
                } else {
                    startActivity(OrderHomePageActivity.class);
                }
                // The screen closes after navigating, so any offers still queued are not shown
                // here after a successful accept.
                defaultFinish();


            }

            @Override
            public void fail(int st, String data, Object object) {
                // Status -1 stops polling and clears the queue like an accept does; every failure
                // shows and speaks the server message and closes the screen without showing the
                // next queued order.
                if (st == -1) {
                    MyOrderTask.isStop = true;
                    if (BaseApplication.getmInstance().mNewOrders != null) {
                        BaseApplication.getmInstance().mNewOrders.clear();
                    }
                }
                ToastUtil.showToast(mContext, getString(R.string.take_order_fail) + "," + data);
                BaiduTTSUtil.play(mContext, getString(R.string.take_order_fail) + data);
                defaultFinish();
            }
        });
        takeOrderTask.start();
    }

    @Override
    protected void initView() {



        // Configures the map once; order-specific drawing happens later in initOrderData, which
        // may run before the map has finished loading.
        baiduMap = mMapView.getMap();

        // 隐藏放大缩小控件
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);

        // 开启双击地图中心点，地图会以为地图中心点为中心向下放大地图
        UiSettings mapSetting = baiduMap.getUiSettings();
        mapSetting.setEnlargeCenterWithDoubleClickEnable(true);

        // Map styling comes from the custom_map_config.json asset, resolved to a file path by
        // AssetManagerUtil.
        mMapView.setMapCustomStylePath(AssetManagerUtil.getCustomStyleFilePath(mContext, "custom_map_config.json"));
        mMapView.setMapCustomStyleEnable(true);

        baiduMap.setMyLocationEnabled(true);
        // If initOrderData ran before the map finished loading it only set pendingMapStatus, so
        // the framing on the current order's pickup point is applied here.
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                mapLoaded = true;
                if (pendingMapStatus && order != null) {
                    LatLng originPoint = new LatLng(order.getStartGps().getLat(), order.getStartGps().getLng());
                    setMapStatus(originPoint);
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_incity_take_order);
        getWindow().setWindowAnimations(R.style.Anim_scale);
        super.onCreate(savedInstanceState);
    }

    /**
     * Registers the receiver before setNextData so a cancellation of the first order shown can be
     * handled; setNextData then shows the first queued order, or closes the screen when the queue
     * is empty.
     */
    @Override
    protected void initData() {
        receiver = new BaseBroadcast(this) {

            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);

                // Acts only when the id is non-empty and matches BaseApplication.currentOrder;
                // cancellations of still-queued orders are ignored here.
                if ("action_notify_new_order_cancel".equals(intent.getAction())) {//取消订单
                    int orderStatus = intent.getIntExtra("order_status", 0);
                    String orderId = intent.getStringExtra("order_id");
                    if (!TextUtils.isEmpty(orderId) && BaseApplication.getmInstance().currentOrder.order_id.equals(orderId)) {
                        setCancelData(orderStatus, orderId);
                    }
                }
            }

        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_notify_new_order_cancel");
        registerReceiver(receiver, intentFilter);
        setNextData();
    }

    public void initOrderData() {
        // Clears the previous order's marker and route overlays before drawing this one.
        baiduMap.clear();

        //显示当前进入的订单的信息
        if (order.getOrder_type() == 8) {
            tvTypeNum.setText(getString(R.string.order_type_designated_driver_newOrder));
            tvDate.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            tvTypeNum.setVisibility(View.VISIBLE);
        } else if (order.appoint_type == 0) {
            tvTypeNum.setText(getString(R.string.forthwith));
            tvDate.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            tvTypeNum.setVisibility(View.VISIBLE);
        } else {
            tvDate.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            tvTypeNum.setVisibility(View.GONE);
            tvDate.setText(TimeUtil.getToDayOrTomorrowOrOtherData(order.appoint_time));
            tvTime.setText(TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm"));
        }


        // Fixed price is shown only for calc_type 3 with a positive formula_price, rounded up by
        // onFormatPriceRoundingCeil and followed by the currency unit.
        if (3 == order.calc_type && order.price_detail != null && order.price_detail.formula_price > 0) {
            tvFixedPrice.setVisibility(View.VISIBLE);
            tvFixedPrice.setText("(" + FormatUtil.onFormatPriceRoundingCeil(order.price_detail.formula_price) + PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()) + ")");
        } else {
            tvFixedPrice.setVisibility(View.GONE);
        }
        // Spaces between address parts are shown as middle dots; a missing destination shows a
        // reminder in orange instead.
        tvStartAddress.setText(order.getStartAddress().replace(" ", "·"));
        if (!TextUtils.isEmpty(order.getEndAddress())) {
            tvEndAddress.setText(order.getEndAddress().replace(" ", "·"));
            tvEndAddress.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
        } else {
            tvEndAddress.setText(getString(R.string.remind_no_address));
            tvEndAddress.setTextColor(getResources().getColor(R.color.pub_orange_color));
        }

        updateMyLocation(BaseApplication.getmInstance().getNowBDLocation().getLatitude(),
                BaseApplication.getmInstance().getNowBDLocation().getLongitude());

        // The location icon depends on order type: the designated-driver icon for type 8 and the
        // car icon for all others.
        MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, BitmapDescriptorFactory
                .fromResource(order.getOrder_type() != 8 ? R.mipmap.iv_map_car : R.mipmap.iv_map_designated_driver));
        baiduMap.setMyLocationConfiguration(myLocationConfiguration);

        if (markerView == null) {
            markerView = LayoutInflater.from(InCityTakeOrderActivity.this).inflate(R.layout.view_orgin_marker, null);
            distanceText = markerView.findViewById(R.id.tv_distance);
        }

        // Placeholder text until a route result arrives; the listener then writes the distance and
        // re-renders the marker icon.
        distanceText.setText(getString(R.string.activity_map_pathing));

        if (originMarker != null) {
            originMarker.remove();
        }

        LatLng originPoint = new LatLng(order.getStartGps().getLat(), order.getStartGps().getLng());

        // The bitmap is taken while the view shows the placeholder, and anchor (0.5, 1) puts the
        // bottom centre of the icon on the pickup point.
        markerBitmap = ViewBitmapUitl.getViewBitmap(markerView);

        originMarker = (Marker) baiduMap.addOverlay(new MarkerOptions().position(originPoint)
                .icon(BitmapDescriptorFactory.fromBitmap(markerBitmap))
                .anchor(0.5f, 1)
                .draggable(false)
                .zIndex(10)
        );
        // Framing needs the map's laid-out size, so before map load it is deferred to onMapLoaded.
        if (mapLoaded) {
            setMapStatus(originPoint);
        } else {
            pendingMapStatus = true;
        }

        if (routeSearch == null) {
            // 初始化路线规划搜索模块
            routeSearch = RoutePlanSearch.newInstance();
        }

        if (routeResultListener == null) {
            // Created once and kept for later orders; it reads the order field at callback time,
            // so results are checked against whatever order is shown when they arrive.
            routeResultListener = new OnGetRoutePlanResultListener() {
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
                    // Driving results are used only for non-type-8 orders and only while the
                    // activity is not finishing, so a late result after close or for a type 8
                    // order is ignored.
                    if (order.getOrder_type() != 8 && !((Activity) mContext).isFinishing()) {
                        if (drivingRouteResult != null && drivingRouteResult.getRouteLines() != null && drivingRouteResult.getRouteLines().size() > 0) {
                            if (drivingOverlay == null) {
                                drivingOverlay = new DrivingRouteOverlay(baiduMap);
                            }

                            // Only the first route line is drawn and measured.
                            drivingOverlay.setData(drivingRouteResult.getRouteLines().get(0));

                            drivingOverlay.addToMap();

                            // Distances of 100 or more use the km string and shorter ones the m
                            // string, so a 1500 route takes the km format and an 80 route the m
                            // format.
                            if (drivingRouteResult.getRouteLines().get(0).getDistance() >= 100) {
                                distanceText.setText(getString(R.string.maker_distance_km, getString(R.string.designated_driver_passenger), FormatUtil.onFormatMiles(drivingRouteResult.getRouteLines().get(0).getDistance())));
                            } else {
                                distanceText.setText(getString(R.string.maker_distance_m, getString(R.string.designated_driver_passenger), FormatUtil.onFormatMMiles(drivingRouteResult.getRouteLines().get(0).getDistance())));
                            }

                        } else {
                            distanceText.setText(getString(R.string.activity_map_path_failure));
                        }

                        // The previous icon bitmap is recycled and markerView, which now holds the
                        // distance text, is rendered again and set as the marker icon.
                        if (markerBitmap != null && !markerBitmap.isRecycled()) {
                            markerBitmap.recycle();
                            markerBitmap = null;
                        }

                        markerBitmap = ViewBitmapUitl.getViewBitmap(markerView);
                        originMarker.setIcon(BitmapDescriptorFactory.fromBitmap(markerBitmap));
                    }
                }

                @Override
                public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
                }

                @Override
                public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
                    // Mirrors the driving handler for type 8 orders, labelling the distance with
                    // the designated_driver_car string instead of the passenger one.
                    if (order.getOrder_type() == 8 && !((Activity) mContext).isFinishing()) {
                        if (bikingRouteResult != null && bikingRouteResult.getRouteLines() != null && bikingRouteResult.getRouteLines().size() > 0) {
                            if (bikingOverlay == null) {
                                bikingOverlay = new BikingRouteOverlay(baiduMap);
                            }

                            bikingOverlay.setData(bikingRouteResult.getRouteLines().get(0));

                            bikingOverlay.addToMap();

                            if (bikingRouteResult.getRouteLines().get(0).getDistance() >= 100) {
                                distanceText.setText(getString(R.string.maker_distance_km, getString(R.string.designated_driver_car), FormatUtil.onFormatMiles(bikingRouteResult.getRouteLines().get(0).getDistance())));
                            } else {
                                distanceText.setText(getString(R.string.maker_distance_m, getString(R.string.designated_driver_car), FormatUtil.onFormatMMiles(bikingRouteResult.getRouteLines().get(0).getDistance())));
                            }

                        } else {
                            distanceText.setText(getString(R.string.activity_map_path_failure));
                        }

                        if (markerBitmap != null && !markerBitmap.isRecycled()) {
                            markerBitmap.recycle();
                            markerBitmap = null;
                        }

                        markerBitmap = ViewBitmapUitl.getViewBitmap(markerView);
                        originMarker.setIcon(BitmapDescriptorFactory.fromBitmap(markerBitmap));
                    }
                }
            };
            routeSearch.setOnGetRoutePlanResultListener(routeResultListener);
        }

        // Type 8 orders get a biking route and all other orders a driving route, each from the
        // current location to the pickup point; the driving policy is set once when its option is
        // created.
        if (order.getOrder_type() == 8) {
            //代驾逻辑
            if (bikingOption == null) {
                bikingOption = new BikingRoutePlanOption();
            }

            bikingOption.from(PlanNode.withLocation(new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude())));
            bikingOption.to(PlanNode.withLocation(originPoint));
            routeSearch.bikingSearch(bikingOption);
        } else {
            if (drivingOption == null) {
                drivingOption = new DrivingRoutePlanOption();

                drivingOption.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_DIS_FIRST);
            }
            drivingOption.from(PlanNode.withLocation(new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude())));
            drivingOption.to(PlanNode.withLocation(originPoint));
            routeSearch.drivingSearch(drivingOption);
        }


        // The original car class line is shown only for type 3 orders when both car class ids are
        // non-empty and the driver's differs from the order's.
        DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");

        if (order.getOrder_type() == 3
                && driverDetail != null
                && !TextUtils.isEmpty(driverDetail.car_class_id)
                && !TextUtils.isEmpty(order.car_class_id)
                && !driverDetail.car_class_id.equals(order.car_class_id)) {
            tvOriginCarName.setVisibility(View.VISIBLE);
            tvOriginCarName.setText(mContext.getString(R.string
                    .origin_car_class_name,
                    DriverInfoUtil.getCarClassName(mContext, StringUtils.parseEmpty(order.car_type_name), order.seat_num, order.car_level, 1)));
        } else {
            tvOriginCarName.setVisibility(View.GONE);
        }
    }

    /**
     * Converts both corners to map coordinates and asks the map for the zoom that fits them into
     * the map width and into a height reduced by the bottom panel and a 30 dp margin.
     */
    private float getZoom(LatLngBounds llBounds) {
        GeoPoint pMin = CoordUtil.ll2mc(llBounds.southwest);
        GeoPoint pMax = CoordUtil.ll2mc(llBounds.northeast);
        double minX = pMin.getLongitudeE6();
        double minY = pMax.getLatitudeE6();
        double maxX = pMax.getLongitudeE6();
        double maxY = pMin.getLatitudeE6();

        return baiduMap.getZoomToBound((int) minX, (int) minY, (int) maxX, (int) maxY, mMapView.getWidth(), mMapView.getHeight()
                - layoutTakeOrder.getHeight() - DensityUtil.dip2px(mContext, 30));
    }

    /**
     * Frames the pickup point and the driver's current location together, centred in the part of
     * the map above the take-order panel.
     */
    private void setMapStatus(LatLng originPoint) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(originPoint);
        builder.include(new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude()));
        LatLngBounds bounds = builder.build();
        // With a map 1600 px high and a 400 px panel, the bounds centre is placed at y = 600, the
        // middle of the visible area above the panel.
        Point targetScreen = new Point(mMapView.getWidth() / 2,
                (mMapView.getHeight() - layoutTakeOrder.getHeight()) / 2);

        // One zoom level below the fitted value leaves room around both points.
        MapStatus mapStatus = new MapStatus.Builder()
                .target(bounds.getCenter())
                .targetScreen(targetScreen)
                .zoom(getZoom(bounds) - 1)
                .build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.animateMapStatus(mapStatusUpdate);

    }

    /**
     * Cancel closes the screen without accepting; the accept tap returns early when
     * ClickFilter.filter() is false, so takeOrder runs only when the filter passes.
     */
    @OnClick({R.id.iv_cancel, R.id.layout_take_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                defaultFinish();
                break;
            case R.id.layout_take_order:
                if (!ClickFilter.filter()) {
                    return;
                }
                takeOrder();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // baiduMap is nulled after clearing so a later updateMyLocation call returns early; the
        // route search is destroyed after the map.
        super.onDestroy();

        if (baiduMap != null) {
            baiduMap.clear();
            baiduMap.setMyLocationEnabled(false);
            baiduMap = null;
        }

        if (mMapView != null) {
            mMapView.onDestroy();
        }

        if (markerBitmap != null && !markerBitmap.isRecycled()) {
            markerBitmap.recycle();
        }
        markerBitmap = null;

        if (routeSearch != null) {
            routeSearch.destroy();
        }
    }


    @Override
    protected void onPause() {
        // Page tracking and MapView lifecycle are paired here and in onResume so the map pauses
        // and resumes with the activity.
        MobclickAgent.onPageEnd("InCityTakeOrderActivity");
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("InCityTakeOrderActivity");
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    /**
     * 显示一个新订单取消了
     */
    public void setCancelData(int orderStatus, String orderId) {
        // Does nothing when the order is already in the local order list from OrderListManager.
        boolean find = false;
        for (Order orders : OrderListManager.getInstance(mContext).getOrders()) {
            if (orderId.equals(orders.order_id)) {
                find = true;
                break;
            }
        }

        if (find) {
            //本地订单列表中已存在该订单
            return;
        }

        // Stops any announcement still speaking before reporting the cancellation.
        BaiduTTSUtil.stopPlay();

        // Status 2 reports the order as taken by another driver; any other status reports it as
        // cancelled.
        String cancelMessage = orderStatus == 2 ? getString(R.string.order_is_robbed) : getString(R.string.order_is_cancel);

        ToastUtil.showToast(mContext, cancelMessage);

        // The old countdown is replaced rather than left running, because startCountdown cancels
        // it before starting a new one.
        setNextData();
    }

    public void setNextData() {
        // Shows the next offer only while the queue is non-empty and SystemUtil reports this
        // activity running; otherwise the screen closes.
        if (BaseApplication.getmInstance().mNewOrders.size() > 0 && SystemUtil.isActRunning(mContext, InCityTakeOrderActivity.class.getName())) {
            order = BaseApplication.getmInstance().mNewOrders.get(0);
            BaseApplication.getmInstance().currentOrder = order;
            // The order is removed from the shared queue as it is shown, so an expired or
            // cancelled offer is not offered again.
            BaseApplication.getmInstance().mNewOrders.remove(0);

            String orderTag = "";
            // appoint_type 1 gets the appointment tag and every other value the immediate tag; the
            // fixed price is appended under the same condition initOrderData uses to show it.
            if (order.appoint_type == 1) {
                orderTag = getString(R.string.make_an_appointment1);
            } else {
                orderTag = getString(R.string.forthwith1);
            }
            if (3 == order.calc_type && order.price_detail != null && order.price_detail.formula_price > 0) {
                orderTag = orderTag + getString(R.string.fixed_price) + FormatUtil.onFormatPriceRoundingCeil(order.price_detail.formula_price) + PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id());
            }

            String thanksFeeMessage = "";
            // A positive schedule_fee is announced as a thanks fee; without price_detail the
            // currency id passed is 0.
            if (order.schedule_fee > 0) {
                thanksFeeMessage = getString(R.string.add_thanks_fee1) + FormatUtil.onFormatPriceRoundingCeil(order.schedule_fee) + PriceUnitUtil.getPriceUnit(mContext,
                        order.price_detail != null ? order.price_detail.getCurrency_id() : 0) + ",";
            }

            String readText = "";
            String title = "";
            // PushDestFlag 1 announces origin and destination, 0 announces only the origin, and
            // any other value leaves readText and title empty.
            if (order.PushDestFlag == 1) {
                String originAddress = order.getStartAddress();
                String disAddress = order.getEndAddress();

                if (originAddress != null) {
                    // Only the second space-separated part is spoken, so "CityX DistrictY" becomes
                    // "DistrictY"; a single-part address is kept whole.
                    String[] multiAddress = originAddress.split(" ");
                    if (multiAddress.length > 1) {
                        originAddress = multiAddress[1];
                    }
                }

                if (disAddress != null) {
                    String[] multiAddress = disAddress.split(" ");
                    if (multiAddress.length > 1) {
                        disAddress = multiAddress[1];
                    }
                }

                // An empty destination after trimming falls back to the start-off wording without
                // a destination.
                if (!TextUtils.isEmpty(disAddress)) {
                    readText = orderTag + thanksFeeMessage + getString(R.string.from) + originAddress + getString(R.string.arrive) + disAddress;

                    title = getString(R.string.now_have_one_order_start_end, originAddress, disAddress);
                } else {
                    readText = orderTag + thanksFeeMessage + getString(R.string.from) + originAddress + getString(R.string.start_off);
                    title = getString(R.string.now_have_one_order_start_no_end, originAddress);
                }
            } else if (order.PushDestFlag == 0) {
                String originAddress = order.getStartAddress();

                if (originAddress != null) {
                    String[] multiAddress = originAddress.split(" ");
                    if (multiAddress.length > 1) {
                        originAddress = multiAddress[1];
                    }
                }

                title = getString(R.string.now_have_one_order_start, originAddress);
                readText = orderTag + thanksFeeMessage + getString(R.string.from) + originAddress;
            }

            // Wakes and unlocks the device before speaking and posting the notification, so the
            // driver can see the offer.
            WakeAppUtil.setWakeApp(mContext);
            WakeAppUtil.wakeUpAndUnlock(mContext);
            BaiduTTSUtil.play(mContext, readText);
            NotificationUtil.newNotification(mContext, getString(R.string.rob_order_notice), title, 999);
            // The card, marker and route are set up before the 20-second countdown starts for this
            // order.
            initOrderData();
            startCountdown();
        } else {
            defaultFinish();
        }
    }
}
