/*
 * Shows one designated-driver order on a Baidu map with a sliding detail panel, and lets the
 * driver board the passenger, pay out, navigate, call or change the destination. The presenter
 * loads the order and its markers and calls back into setOrderInfo, showOrderMarker,
 * addOverlayFinish and setMapStatus. The activity feeds location fixes and the compass heading
 * into the map's my-location layer. While an order is shown, a 5-second timer redraws the fare
 * figures and, once the passenger is aboard, asks for a new route at most once a minute. Broadcast
 * actions and activity results trigger reloads.
 */
package com.dranevo.taxi.activity.daijia.order.substitute;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.navisdk.jni.nativeif.JNIBaseMap;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.dranevo.androidapi.util.DensityUtil;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.MeteredFee;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.OffCarPayMoneyActivity;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.activity.map.OrderMapContract;
import com.dranevo.taxi.activity.map.OrderMapFragment;
import com.dranevo.taxi.baidu.clusterutil.clustering.Cluster;
import com.dranevo.taxi.baidu.clusterutil.clustering.ClusterManager;
import com.dranevo.taxi.baselib.net.retrofit.NetWorkUtil;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.manager.AppAcitvityManager;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.utils.UpdateCachaUtil;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.model.GoodsBean;
import com.dranevo.taxi.util.AssetManagerUtil;
import com.dranevo.taxi.util.BaiduNaviUtil;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.FareMeterUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.GoodsUtils;
import com.dranevo.taxi.util.IntentUtil;
import com.dranevo.taxi.util.OrderOperateUtil;
import com.dranevo.taxi.util.SecurityNumberUtil;
import com.dranevo.taxi.view.dialog.DialogDoubleBtn;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.dranevo.taxi.view.dialog.TwoButtonDialog;
import com.dranevo.taxi.view.widget.MapLeftSileRelativeLayout;
import com.example.Util.ClickFilter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 代驾订单
 */
public class SubstituteOrderActivity extends BaseAppCompatActivity implements SubstituteOrderContract.View, SensorEventListener, OrderMapContract.MyOnReceiveLocation, CommValues {
    /**
     * Static, so it is shared by every instance of this activity; initData replaces it and
     * onDestroy closes it.
     */
    private static SubstituteOrderPresenter presenter;
    @BindView(R.id.mapView)
    MapView mMapView;
    /**
     * 上车状态的开始地址
     */
    @BindView(R.id.tv_start_address)
    TextView tvAddress;
    /**
     * 上车状态的结束地址
     */
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    /**
     * 上车状态的结束位置补充
     */
    @BindView(R.id.tv_address_edit)
    TextView tvAddressEdit;
    /**
     * 上车状态的预约时间
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * 导航图标
     */
    @BindView(R.id.tv_navi)
    ImageView tvNavi;
    /**
     * 乘客电话尾号
     */
    @BindView(com.pelrovik.taxi.R.id.tv_phone)
    TextView tvPhone;
    /**
     * 服务公里
     */
    @BindView(R.id.tv_service_km)
    TextView tvServiceKM;
    /**
     * 服务时长
     */
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    /**
     * 服务里程费+里程费
     */
    @BindView(R.id.tv_sub_price)
    TextView tvSubPrice;
    /**
     * 等候时间
     */
    @BindView(R.id.tv_wait_time)
    TextView tvWaitTime;
    /**
     * 签约公司
     */
    @BindView(R.id.tv_order_company)
    TextView tvOrderCompany;
    /**
     * 拨打电话
     */
    @BindView(R.id.iv_map_call_phone)
    TextView ivMapCallPhone;
    /**
     * 订单详情
     */
    @BindView(R.id.layout_info)
    LinearLayout layoutInfo;

    /**
     * Shown and hidden together with layoutInfo by animateInfoLayout; view_padding below takes the
     * panel's place while the panel is hidden.
     */
    @BindView(R.id.list_shade)
    View listShade;
    //视差
    @BindView(R.id.view_padding)
    View view_padding;
    /**
     * Created and registered in onCreate and unregistered in onDestroy.
     */
    public BroadcastReceiver receiver = null;
    @BindView(R.id.ll_mark_tag)
    LinearLayout llMarkTag;
    @BindView(R.id.tv_tag_message)
    TextView tvTagMessage;
    @BindView(R.id.tv_close_tag)
    ImageView tvCloseTag;
    /**
     * Listeners for both sensors are registered in onResume and removed in onPause, so heading
     * updates only arrive while the activity is in the foreground.
     */
    SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;
    @BindView(R.id.leftsile)
    MapLeftSileRelativeLayout leftsile;
    SecurityNumberUtil securityNumberUtil;
    /**
     * Static so that the static DriverItem can inflate marker views; set in initData and cleared
     * in onDestroy.
     */
    private static Context activityContext = null;
    /**
     * Epoch seconds of the last route search started by the refresh timer; 0 means none yet. Being
     * static, the throttle carries over to a new instance.
     */
    private static long lastSearchTime;
    /**
     * Minimum gap in seconds between timer-driven route searches. With a search at second 100,
     * ticks at 105 through 155 are skipped and the tick at 160 searches again.
     */
    public static final int timeInterval = 60;
    /**
     * 订单对象
     */
    Order order;

    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    /**
     * Obtained in initMap; the null checks elsewhere cover calls made before that.
     */
    private BaiduMap baiduMap;
    private JNIBaseMap jniBaseMap;
    /**
     * Built in initData after initMap, because it needs baiduMap. It receives the map's marker
     * clicks and status changes.
     */
    private ClusterManager clusterManager;
    private BaiduMap.OnMarkerClickListener markerClickListener;
    private BaiduNaviUtil naviUtil;
    /**
     * Created on the first hide and reused by every later hide.
     */
    private Animator.AnimatorListener layoutAnimatorListener;
    private float lastZoom;
    /**
     * 行程码
     */
    @BindView(R.id.tv_travel_code)
    TextView tvTravelCode;

    MyAlertDailog alertDialog;

    private long lastUpdateTime;
    /**
     * Subscription of the 5-second refresh timer; cancelRefresh disposes it.
     */
    Disposable refreshDisposable;

    /**
     * Starts as an empty fee so refreshOrder can format figures before any stored fee exists. It
     * is replaced whenever a stored fee is found for the order.
     */
    MeteredFee meteredFee = new MeteredFee();

    @BindView(R.id.tv_empty_prompt)
    TextView tvEmptyPrompt;

    /**
     * Compass heading in degrees, taken from the sensor azimuth and passed as the direction of
     * every location fix sent to the map.
     */
    float bearing = 0;
    /**
     * Last azimuth actually applied, compared against new readings for the 3-degree threshold.
     */
    private float lastAzimuth;
    /**
     * Output buffers reused by SensorManager.getRotationMatrix and getOrientation on each sensor
     * event.
     */
    private float[] rotationMatrix = new float[9];
    private float[] orientation = new float[3];
    /**
     * Latest raw readings; each event replaces the array for its sensor type.
     */
    private float[] accelValues = new float[3];
    private float[] magnetValues = new float[3];

    /**
     * Converts the bound's corners to Mercator points and asks the map for the zoom that fits
     * them. The arguments are ordered left (south-west longitude), top (north-east latitude),
     * right, bottom. The usable height is the map height minus the info panel and a 30dp margin,
     * so the fitted area stays above the panel.
     */
    private float getZoom(LatLngBounds bound) {
        GeoPoint sw = CoordUtil.ll2mc(bound.southwest);
        GeoPoint ne = CoordUtil.ll2mc(bound.northeast);
        return baiduMap.getZoomToBound((int) sw.getLongitudeE6(), (int) ne.getLatitudeE6(), (int) ne.getLongitudeE6(), (int) sw.getLatitudeE6(), mMapView.getWidth(), mMapView.getHeight() - layoutInfo.getHeight() - DensityUtil.dip2px(activityContext, 30));
    }

    /**
     * Does nothing when no subscription exists or it is already disposed, so callers may call it
     * repeatedly.
     */
    private void cancelRefresh() {
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
    }

    /**
     * Must run after the views are bound, since it reads mMapView. Every later map call depends on
     * the baiduMap it assigns.
     */
    private void initMap() {
        // 获取地图控制器
        baiduMap = mMapView.getMap();
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);

        // If addOverlayFinish ran before the map finished loading, it only set
        // pendingOverlayFinish. The deferred location start happens here.
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                mapLoaded = true;
                if (pendingOverlayFinish) {
                    presenter.startLocationUpdates();
                }
            }
        });

        // 设置比例尺不可见
        mMapView.showScaleControl(false);
        // 设置隐藏缩放控件
        mMapView.showZoomControls(false);
        // 设置双击地图中心可以放大一级
        baiduMap.getUiSettings().setEnlargeCenterWithDoubleClickEnable(true);

        // Loads the map style from a JSON file in the app assets.
        mMapView.setMapCustomStylePath(AssetManagerUtil.getCustomStyleFilePath(activityContext, "custom_map_config.json"));
        mMapView.setMapCustomStyleEnable(true);

        // Seeds the marker with the application's last known position before any fresh fix
        // arrives; bearing is still 0 at this point.
        updateMyLocation(new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude()));
        // useCarIcon starts true, so the car icon is shown until setLocationConfiguration says
        // otherwise.
        setLocationIcon(useCarIcon);
        BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Only markers carrying extra info are order markers. Returning true consumes the
                // click; false leaves other markers to the map's default handling.
                if (marker.getExtraInfo() != null) {
                    presenter.selectMarkerInCluster(marker, clusterManager != null ? clusterManager.getMarkerCollection().getMarkers() : null);
                    return true;
                }
                return false;
            }
        };
        markerClickListener = onMarkerClickListener;
        baiduMap.setOnMarkerClickListener(onMarkerClickListener);
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });
    }

    /**
     * Picks the car icon when hasOrder is true and the designated-driver icon otherwise, scaled
     * for the screen density. NORMAL mode keeps the camera from following the fix, and true
     * enables the direction arrow driven by bearing.
     */
    private void setLocationIcon(boolean hasOrder) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, BitmapDescriptorFactory.fromResourceWithDpi(hasOrder ? R.mipmap.iv_map_car : R.mipmap.iv_map_designated_driver, metrics.densityDpi));
        baiduMap.setMyLocationConfiguration(myLocationConfiguration);
    }

    /**
     * Ignores calls before the map exists or without a position. Used by initMap and by
     * onSensorChanged whenever the heading changes.
     */
    private void updateMyLocation(LatLng latLng) {
        if (latLng == null || baiduMap == null) {
            return;
        }
        double latitude = latLng.latitude;
        double longitude = latLng.longitude;
        // 构造定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .direction(bearing)
                .latitude(latitude)
                .longitude(longitude).build();
        // 设置定位数据
        baiduMap.setMyLocationData(locData);

    }

    /**
     * To show the panel it first removes the listener, so a hide still in progress cannot set the
     * panel to GONE when its animation ends. It then slides the panel back to its place. To hide
     * it, the panel slides down by its own height and the end callback makes the panel and shade
     * GONE and shows the padding view. Before layout the height is 0, so the hide finishes at
     * once.
     */
    private void animateInfoLayout(final int visibility) {
        if (visibility == View.VISIBLE) {
            layoutInfo.animate().setListener(null);
            view_padding.setVisibility(View.GONE);
            layoutInfo.animate().translationY(0);

            layoutInfo.setVisibility(visibility);
            listShade.setVisibility(visibility);
        } else {
            if (layoutAnimatorListener == null) {
                layoutAnimatorListener = new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        layoutInfo.setVisibility(View.GONE);
                        view_padding.setVisibility(View.VISIBLE);
                        listShade.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                };
            }
            layoutInfo.animate().setListener(layoutAnimatorListener);
            layoutInfo.animate().translationY(layoutInfo.getHeight());
        }
    }

    /**
     * Stops any earlier timer so only one runs. It ticks immediately and then every 5 seconds, and
     * ticks are delivered on the main thread because they update views.
     */
    private void startRefreshTimer() {
        cancelRefresh();
        Observable.interval(0, 5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                refreshDisposable = d;
            }

            @Override
            public void onNext(@NonNull Long aLong) {
                // A missing order ends the timer for good. A cleared orderActive only skips the
                // tick, because setOrderInfo clears it while it repopulates the views.
                if (order == null) {
                    cancelRefresh();
                    return;
                }
                if (!orderActive || order == null) {
                    return;
                }
                // Route searches run only once the passenger is aboard, and at most once per
                // timeInterval seconds.
                if (order.order_status == Order.STATUS_ONCAR) {
                    long currentSec = System.currentTimeMillis() / 1000;
                    if (lastSearchTime != 0 && currentSec - lastSearchTime < timeInterval) {
                    } else {
                        lastSearchTime = currentSec;
                        presenter.searchPath(0, false);
                    }
                }
                // The fare figures are redrawn on every accepted tick, whatever the order status.
                refreshOrder();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // After an error the timer stays stopped until setOrderInfo starts a new one.
                cancelRefresh();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Until the map has loaded, it records the request instead of acting on it; onMapLoaded
     * carries it out later.
     */
    @Override
    public void addOverlayFinish() {
        if (!mapLoaded) {
            pendingOverlayFinish = true;
            return;
        }
        if (baiduMap != null) {
            presenter.startLocationUpdates();
        }
    }

    /**
     * Dismisses the loading dialog whether or not the operation succeeded.
     */
    @Override
    public void complete(boolean success) {
        dismissLoadingDialog();
    }

    @Override
    public Order getOrder() {
        return order;
    }

    @Override
    protected BasePresenter getmPresenter() {
        return presenter;
    }


    @Override
    protected void initView() {

    }

    /**
     * Sets activityContext first, because initMap, the presenter and the marker views use it. The
     * presenter receives the launch extras, with is_on_car defaulting to true. The panel starts
     * hidden until an order arrives, and the nearby orders are loaded last, once the map and
     * cluster manager exist.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        activityContext = SubstituteOrderActivity.this;
        Intent intent = getIntent();
        presenter = new SubstituteOrderPresenter(this, this, intent.getBooleanExtra("is_on_car", true), intent.getStringExtra("dispatched_id"));
        initMap();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        animateInfoLayout(View.GONE);
        leftsile.setOnSlideListener(new MapLeftSileRelativeLayout.OnNewSlideListener() {
            // Fires when the slider reaches the end. An empty destination also resets the slider;
            // onResume resets it as well.
            @Override
            public void onSile() {
                if (order == null) {
                    ToastUtil.showToast(activityContext, getString(R.string.order_no_exist));
                    return;
                }
                if (TextUtils.isEmpty(order.getEndAddress())) {
                    ToastUtil.showToast(activityContext, getString(R.string.remind_navi_no_address));
                    leftSileReset();
                    return;
                }
                // Once the passenger is aboard, sliding leads to payment. Otherwise it boards the
                // passenger through OrderOperateUtil.oncar.
                if (SubstituteOrderActivity.this.order.order_status == Order.STATUS_ONCAR) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_order_id", SubstituteOrderActivity.this.order.order_id);
                    bundle.putBoolean("isFromMap", true);
                    //预约和即时的分为计价模式和一口价
                    if (SubstituteOrderActivity.this.order.order_type == 3 && SubstituteOrderActivity.this.order.calc_type == 1 && SubstituteOrderActivity.this.order.calc_typeFlag == 1) {
                        // For order_type 3 with calc_type 1 and calc_typeFlag 1, and for
                        // order_type 1 with business_type 1 or 2, payment opens only after a
                        // metered fee for this order is stored locally. If none is stored, the
                        // driver gets a voice and toast prompt to wait.
                        MeteredFee meteredBean = OrderListManager.getInstance(SubstituteOrderActivity.activityContext).getGetMetered(SubstituteOrderActivity.this.order.order_id);
                        if (meteredBean != null) {
                            ((BaseActivity) activityContext).startActivity(OffCarPayMoneyActivity.class, bundle);
                        } else {
                            BaiduTTSUtil.play(activityContext, activityContext.getString(R.string.sync_price_please_wait));
                            ToastUtil.showToast(activityContext, activityContext.getString(R.string.sync_price_please_wait));
                        }
                    } else if (SubstituteOrderActivity.this.order.order_type == 1 && (SubstituteOrderActivity.this.order.business_type == 1 || SubstituteOrderActivity.this.order.business_type == 2)) {
                        MeteredFee meteredBean = OrderListManager.getInstance(SubstituteOrderActivity.activityContext).getGetMetered(SubstituteOrderActivity.this.order.order_id);
                        if (meteredBean != null) {
                            ((BaseActivity) activityContext).startActivity(OffCarPayMoneyActivity.class, bundle);
                        } else {
                            BaiduTTSUtil.play(activityContext, activityContext.getString(R.string.sync_price_please_wait));
                            ToastUtil.showToast(activityContext, activityContext.getString(R.string.sync_price_please_wait));
                        }
                    } else if (SubstituteOrderActivity.this.order.order_type == 3 && SubstituteOrderActivity.this.order.calc_type == 2) {
                        // For order_type 3 with calc_type 2, OrderOperateUtil fetches the start
                        // price before going to payment. Every other combination opens the payment
                        // screen directly.
                        OrderOperateUtil.getStartPriceToOffCar(activityContext, SubstituteOrderActivity.this.order, "isFromMap");
                    } else {
                        SubstituteOrderActivity.this.startActivity(OffCarPayMoneyActivity.class, bundle);
                    }
                } else {
                    //上车
                    OrderOperateUtil.oncar(activityContext, order, 0);
                }
            }
        });
        // Cluster clicks return false, so they get no special handling here.
        clusterManager = new ClusterManager<DriverItem>(activityContext, baiduMap);
        clusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener() {
            @Override
            public boolean onClusterClick(Cluster cluster) {
                return false;
            }
        });
        // Replaces the marker listener set in initMap. From here on the cluster manager handles
        // marker clicks and re-clusters on zoom and pan.
        baiduMap.setOnMapStatusChangeListener(clusterManager);
        baiduMap.setOnMarkerClickListener(clusterManager);
        presenter.loadNearbyOrders();
    }

    /**
     * 左滑到底总要复位操作
     */
    public void leftSileReset() {
        // Null-checked because broadcasts can arrive when the slider view is not bound.
        if (leftsile != null) {
            leftsile.reset();
        }
    }

    /**
     * Reloads the orders once location permission has been granted.
     */
    @Override
    protected void locationGrand() {
        super.locationGrand();
        if (presenter != null) {
            presenter.loadNearbyOrders();
        }
    }

    /**
     * Request code 0 is the destination picker. A successful result asks for confirmation, then
     * hands the picked PoiInfo from address_info_key to the presenter. A result code of 0
     * (RESULT_CANCELED) just reloads the orders.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
                final DialogDoubleBtn dialog = new DialogDoubleBtn(activityContext);
                dialog.setImageIcon(R.mipmap.icon_warn_1)
                        .setDialogTitle("您确定要修改目的地吗？")
                        .setDialogBtnLeftText("取消")
                        .setDialogBtnLeftIsBoldText(true)
                        .setDialogBtnLeftColor(activityContext.getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color))
                        .setDialogBtnRightText("确定")
                        .setDialogBtnRightIsBoldText(true)
                        .setDialogBtnRightColor(activityContext.getResources().getColor(R.color.blue2))
                        .setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                            @Override
                            public void onClickLeft() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onClickRight() {
                                presenter.setEndAddress((PoiInfo) data.getParcelableExtra("address_info_key"));
                            }
                        });
                dialog.show();
            } else if (requestCode == 0 && resultCode == 0) {
                presenter.loadNearbyOrders();
            }
        }
    }

    /**
     * Back returns to the home page and finishes every other activity instead of popping this one.
     */
    @Override
    public void onBackPressed() {
        IntentUtil.toActivity(this, HomePageActivity.class);
        AppAcitvityManager.finishOtherAllActivity(HomePageActivity.class);
    }

    @OnClick({R.id.iv_map_go_location, R.id.iv_map_refresh, R.id.iv_map_call_phone, R.id.tv_navi, R.id.tv_address_edit, R.id.tv_close_tag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address_edit:
                presenter.jumpAddress();
                break;
            case R.id.tv_navi:
                // ClickFilter rejects rapid repeat taps so navigation starts only once.
                if (!ClickFilter.filter()) {
                    return;
                }
                if (order == null) {
                    ToastUtil.showToast(activityContext, getString(R.string.order_no_exist));
                    return;
                }
                if (TextUtils.isEmpty(order.getEndAddress())) {
                    ToastUtil.showToast(activityContext, getString(R.string.remind_navi_no_address));
                    return;
                }
                if (presenter != null) {
                    presenter.startNavi(order);
                }
                break;
            case R.id.iv_map_call_phone:
                if (order == null) {
                    ToastUtil.showToast(activityContext, getString(R.string.order_no_exist));
                    return;
                }
                // Updates the cached call count for this order and shows it on the button; a count
                // of 0 shows an empty label.
                UpdateCachaUtil.updateTellPhoneNumber(order.order_id);
                int numberPhone = UpdateCachaUtil.getTellPhoneNumber(order.order_id);
                if (numberPhone != 0) {
                    ivMapCallPhone.setText(String.valueOf(numberPhone));
                } else {
                    ivMapCallPhone.setText("");
                }
                if (order == null || order.locations == null || presenter == null) {
                    ToastUtil.showToast(activityContext, getString(R.string.order_no_exist));
                    return;
                }
                // order_type 2 can carry separate phone numbers for the start and end points. With
                // both present a chooser dialog opens, otherwise whichever exists is called. Other
                // types always call the start-point phone.
                if (order.getOrder_type() == 2) {
                    //两个号码
                    if (!TextUtils.isEmpty(order.locations.getStart().phone) && !TextUtils.isEmpty(order.locations.getEnd().phone)) {
                        new TwoButtonDialog(activityContext, order.order_status == Order.STATUS_ONCAR, new TwoButtonDialog.OnTwoButtonClickOnlistener() {
                            @Override
                            public void onFisrt() {
                                presenter.callPhone(order, order.locations.getStart().phone);
                            }

                            @Override
                            public void onSecond() {
                                presenter.callPhone(order, order.locations.getEnd().phone);
                            }
                        }
                        ).show();
                    } else if (!TextUtils.isEmpty(order.locations.getStart().phone)) {
                        presenter.callPhone(order, order.locations.getStart().phone);
                    } else if (!TextUtils.isEmpty(order.locations.getEnd().phone)) {
                        presenter.callPhone(order, order.locations.getEnd().phone);
                    } else {
                        ToastUtil.showToast(activityContext, getString(R.string.phone_number_no_exist));
                    }
                } else {
                    //一个号码
                    presenter.callPhone(order, order.locations.getStart().phone);
                }
                break;
            case R.id.tv_close_tag: {
                // Stores a detail status of 0 for this order's goods tag so the tag stays closed,
                // then hides the tag bar.
                GoodsBean bean = GoodsUtils.getGoodsBeanByid(order.getOrder_id());
                bean.setDetailStatus(0);
                GoodsUtils.saveGoodsTag(bean);
                llMarkTag.setVisibility(View.GONE);
            }
            break;
            case R.id.iv_map_go_location:
                if (presenter != null) {
                    presenter.startLocationUpdates();
                }
                break;
            case R.id.iv_map_refresh:
                if (presenter != null) {
                    if (presenter != null) {
                        // Refresh clears the selected marker by passing null and turns map
                        // location following off.
                        presenter.selectMarkerInCluster(null, clusterManager != null ? clusterManager.getMarkerCollection().getMarkers() : null);
                    }
                    presenter.setMapLocationEnabled(false);
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate.
        setContentView(R.layout.activity_substitute_order);
        super.onCreate(savedInstanceState);
        checkLocationPermission();
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                String action = intent.getAction();
                // Connectivity changes only produce a toast when the network is lost. The order
                // actions below reload the orders, reset the slider, switch map location off, stop
                // location updates, or finish the activity after drop-off.
                if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                    //如果没有网络
                    if (!SystemUtil.getNetworkStatus(context)) {
                        ToastUtil.showToast(context, SubstituteOrderActivity.this.getResources().getString(R.string.no_network));
                    }
                } else if ("action_notify_adapter_bbx".equals(intent.getAction())) {
                    //刷新数据
                    if (presenter != null) {
                        presenter.loadNearbyOrders();
                    }
                } else if ("action_notify_adapter_bbx1".equals(intent.getAction())
                        || "action_notify_oncar".equals(intent.getAction())
                        || "action_notify_payline".equals(intent.getAction())) {
                    //刷新数据
                    if (presenter != null) {
                        presenter.loadNearbyOrders();
                    }
                } else if ("action_notify_adapter_bbx_fail".equals(action)) {
                    leftSileReset();
                } else if ("action_notify_adapter_prepay".equals(action)) {
                    if (presenter != null) {
                        presenter.setMapLocationEnabled(false);
                    }
                } else if ("action_get_info".equals(action)) {
                    if (presenter != null) {
                        presenter.stopLocationUpdates();
                    }
                } else if ("action_notify_adapter_bbx2".equals(action)) {
                    //刷新数据
                    if (presenter != null) {
                        presenter.loadNearbyOrders();
                    }
                } else if ("action_notify_offcar".equals(intent.getAction())) {
                    SubstituteOrderActivity.this.finish();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("action_notify_adapter_bbx");
        filter.addAction("action_notify_adapter_bbx1");
        filter.addAction("action_notify_oncar");
        filter.addAction("action_notify_offcar");
        filter.addAction("action_notify_payline");
        filter.addAction("action_notify_adapter_bbx_fail");
        filter.addAction("action_notify_adapter_prepay");
        filter.addAction("action_get_info");
        filter.addAction("action_notify_adapter_bbx2");
        //注册通知
        registerReceiver(receiver, filter);

        // Registers this activity as the application-wide location callback, so onReceiveLocation
        // receives its fixes.
        BaseApplication.getmInstance().setMyOnReceiveLocation(this);

        setTopBgColor(R.color.online_car_top_bg_color);
    }

    @Override
    protected void onDestroy() {
        // Releases the map, the receiver, the presenter and the refresh timer, and clears the
        // application's new-order flag.
        super.onDestroy();
        // 关闭定位图层
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
            baiduMap.clear();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        presenter.close();
        cancelRefresh();
        BaseApplication.getmInstance().haveNewOrder = false;
        // A newer instance may already have set activityContext to itself, so it is cleared only
        // while it still points to this one.
        if (activityContext == this) {
            activityContext = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 在activity执行onPause时执行mMapView. onPause ()
        if (mMapView != null) {
            mMapView.onPause();
        }
        // Stops compass updates while the activity is not visible; onResume registers them again.
        sensorManager.unregisterListener(this);
    }


    /**
     * 地图刷新
     *
     * @param location
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        // Pushes each application location fix into the map, keeping the current compass bearing
        // as its direction.
        if (location == null || mMapView == null) {
            return;
        }
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        MyLocationData locData = new MyLocationData.Builder()
                .direction(bearing)
                .latitude(latitude)
                .longitude(longitude).build();
        // 设置定位数据
        baiduMap.setMyLocationData(locData);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mMapView. onResume ()
        if (mMapView != null) {
            mMapView.onResume();
        }
        // Shows the GPS prompt whenever GPS is off on resume and hides it when GPS is on.
        if (!NetWorkUtil.isGpsOpen(this)) {
            showGpsDialog();
        } else {
            disGpsDialog();
        }
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
        // Returns the slider to its start, so a half-finished slide does not survive leaving the
        // screen.
        leftsile.reset();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The heading is tracked only while a passenger is aboard; otherwise sensor events are
        // ignored.
        if (order == null || order.order_status != Order.STATUS_ONCAR) {
            return;
        }
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            accelValues = event.values;
        }
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magnetValues = event.values;
        }
        // Builds the device orientation from the latest accelerometer and magnetometer readings.
        // The azimuth comes back in radians and is converted to degrees in the range -180 to 180.
        SensorManager.getRotationMatrix(rotationMatrix, null, accelValues, magnetValues);
        SensorManager.getOrientation(rotationMatrix, orientation);
        orientation[0] = (float) Math.toDegrees(orientation[0]);
        // Updates the marker only when the heading moves by more than 3 degrees. With a last value
        // of 10, a reading of 12 is ignored and 14 is applied. The marker is redrawn at the
        // application's last known position.
        if (Math.abs(orientation[0] - lastAzimuth) > 3) {
            lastAzimuth = orientation[0];
            bearing = orientation[0];
            updateMyLocation(new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude()));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void refreshOrder() {
        // Reads the stored metered fee for the current order; when none is stored, the previous
        // figures stay on screen.
        MeteredFee getmetered = OrderListManager.getInstance(activityContext).getGetMetered(order.order_id);
        if (getmetered != null) {
            meteredFee = getmetered;
        }

        tvServiceKM.setText(String.format(getString(R.string.service_km), FormatUtil.onFormatMilesByOne(meteredFee.miles)));
        tvWaitTime.setText(String.format(getString(R.string.wait_times), meteredFee.wait_times + ""));
        // An empty minutes value is shown as "0". The total price is parsed as a double and
        // rounded up for display.
        tvServiceTime.setText(String.format(getString(R.string.services_times), TextUtils.isEmpty(meteredFee.minutes) ? "0" : meteredFee.minutes));
        tvSubPrice.setText(Html.fromHtml(String.format(getString(R.string.sub_price), FormatUtil.onFormatPriceRoundingCeil(Double.valueOf(meteredFee.total_price)))));
    }

    /**
     * Acts only when the value changes. Without a map yet, the stored flag is used once initMap
     * calls setLocationIcon.
     */
    @Override
    public void setLocationConfiguration(boolean hasOrder) {
        if (useCarIcon != hasOrder) {
            useCarIcon = hasOrder;
            if (baiduMap != null) {
                setLocationIcon(hasOrder);
            }
        }
    }


    /**
     * mapLoaded is set by the map's load callback. orderActive tells timer ticks whether the order
     * views are fully populated.
     */
    boolean mapLoaded = false;
    boolean orderActive = false;

    private boolean locationPending = false;
    /**
     * Set when addOverlayFinish arrives before the map has loaded.
     */
    private boolean pendingOverlayFinish = false;


    /**
     * Which icon the my-location layer currently uses: the car when true, the designated-driver
     * icon when false.
     */
    private boolean useCarIcon = true;

    @Override
    public void setMapStatus() {
        // Fits the current position, plus the destination when it has an address, into view. The
        // target point sits at the middle of the area above the info panel.
        if (baiduMap != null) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            if (order != null &&
                    !TextUtils.isEmpty(order.getEnd().address)) {
                builder.include(new LatLng(order.getEnd().getLocationLat(false), order.getEnd().getLocationLng(false)));
            }
            builder.include(new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude()));
            LatLngBounds bounds = builder.build();
            Point point = new Point(mMapView.getWidth() / 2, (mMapView.getHeight() - layoutInfo.getHeight()) / 2);
            float zoom = getZoom(bounds);
            // A zoom of 0 or less falls back to 22. One level is then subtracted for margin, so a
            // fitted 15.3 becomes 14.3.
            if (zoom <= 0) {
                zoom = 22;
            }
            MapStatus mapStatus = new MapStatus.Builder().target(bounds.getCenter()).targetScreen(point).zoom(zoom - 1).build();
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        }
    }

    public void showEmptyPrompt(boolean bool) {
        // Null-checked in case the view is not bound.
        if (tvEmptyPrompt != null) {
            tvEmptyPrompt.setVisibility(bool ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setOrderInfo(Order order) {
        // Updates the presenter with the latest known position before it works on the new order.
        presenter.setCurrentLocation(new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude()));
        this.order = order;
        // Cleared while the views are filled so timer ticks skip, and set again just before the
        // timer restarts.
        orderActive = false;
        if (layoutInfo != null) {
            if (order != null) {
                animateInfoLayout(View.VISIBLE);
                // Spaces in the addresses are shown as middle dots. A missing destination shows an
                // orange prompt, and the edit button reads as adding rather than changing the
                // destination.
                tvAddress.setText(order.getStartAddress().replace(" ", "\u00b7"));
                if (!TextUtils.isEmpty(order.getEndAddress())) {
                    tvEndAddress.setText(order.getEndAddress().replace(" ", "\u00b7"));
                    tvEndAddress.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
                } else {
                    tvEndAddress.setText(getResources().getText(R.string.remind_no_address));
                    tvEndAddress.setTextColor(getResources().getColor(R.color.pub_orange_color));
                }
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(TimeUtil.getToDayOrTomorrowOrOtherData(order.appoint_time) + " " + TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm"));
                tvPhone.setText(activityContext.getString(R.string.order_list_phone_number, order.getPhoneLastFour()));
                //拨打电话的尾号
                int numberPhone = UpdateCachaUtil.getTellPhoneNumber(order.order_id);
                if (numberPhone != 0) {
                    ivMapCallPhone.setText(String.valueOf(numberPhone));
                } else {
                    ivMapCallPhone.setText("");
                }
                // The company label is shown only for origin_type 500.
                if (order.origin_type == 500) {
                    tvOrderCompany.setVisibility(View.VISIBLE);
                } else {
                    tvOrderCompany.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(order.getEndAddress())) {
                    tvAddressEdit.setText("修改目的地");
                } else {
                    tvAddressEdit.setText("补充目的地");
                }
                // A travel code is shown only for order_type 4 before the passenger boards.
                if (order.order_type == 4 && !StringUtils.isEmpty(order.getTravel_code()) && order.order_status != Order.STATUS_ONCAR) {
                    tvTravelCode.setText(activityContext.getString(R.string.order_list_bus_remark, order.getTravel_code()));
                    tvTravelCode.setVisibility(View.VISIBLE);
                } else {
                    tvTravelCode.setVisibility(View.GONE);
                }

                leftsile.setEnabledTouch(true);
                leftsile.reset();
                // For order_type 8, the slider text, the title and the fare meter's estimate flag
                // follow the status. The flag is 0 once the passenger is aboard and 1 before, and
                // it is set before fareMeter runs for this order.
                if (order.getOrder_type() == 8) {
                    tvNavi.setVisibility(View.VISIBLE);
                    ivMapCallPhone.setVisibility(View.VISIBLE);
                    if (order.order_status == Order.STATUS_ONCAR) {
                        leftsile.setDefaultText(activityContext.getString(R.string.end_arrive), "");
                        setTopTitle(getResources().getString(R.string.status_work));
                        FareMeterUtil.estimate = 0;
                    } else {
                        leftsile.setDefaultText(activityContext.getString(R.string.start_driver_service), activityContext.getString(R.string.end_arrive));
                        setTopTitle(getResources().getString(R.string.start_arrive));
                        FareMeterUtil.estimate = 1;
                    }
                }
                FareMeterUtil.fareMeter(this.order.order_id);

                tvOrderType.setBackgroundResource(R.drawable.order_list_type_pc);
                leftsile.setBusinessType("");

                //订单的标记
                llMarkTag.setVisibility(View.GONE);
                tvOrderType.setBackgroundResource(R.drawable.order_list_type_designated_driver);
                tvOrderType.setText(activityContext.getString(R.string.order_type_designated_driver));

                orderActive = true;
                startRefreshTimer();
                // The fee figures and the metered fee request exist only once the passenger is
                // aboard. Before that they are INVISIBLE, so they keep their space in the layout.
                if (order.order_status == Order.STATUS_ONCAR) {
                    presenter.GetMetered(SubstituteOrderActivity.this.order);
                    tvServiceKM.setVisibility(View.VISIBLE);
                    tvServiceTime.setVisibility(View.VISIBLE);
                    tvSubPrice.setVisibility(View.VISIBLE);
                } else {
                    tvServiceKM.setVisibility(View.INVISIBLE);
                    tvServiceTime.setVisibility(View.INVISIBLE);
                    tvSubPrice.setVisibility(View.INVISIBLE);
                }
            } else {
                // With no order, the timer stops and the panel slides away.
                cancelRefresh();
                animateInfoLayout(View.GONE);
            }
        }
    }

    @Override
    public void showLoading(boolean isSucess) {
        // Shows the loading dialog whatever the flag says.
        showLoadingDialog();
    }

    @Override
    public void showMapEmptyOrder(boolean bool) {

    }

    @Override
    public void showNoData(boolean isSucess) {

    }

    @Override
    public void showNetworkErr(boolean showRequesting) {

    }


    /**
     * Replaces every map overlay and cluster item with one DriverItem for each option, then asks
     * the cluster manager to redraw. A null list just clears the map. The method always returns
     * null.
     */
    @Override
    public List<Overlay> showOrderMarker(List<OverlayOptions> overlayOptions) {
        if (baiduMap != null) {
            baiduMap.clear();
            clusterManager.clearItems();
            List<DriverItem> itemList = new ArrayList<DriverItem>();
            for (int i = 0; overlayOptions != null && i < overlayOptions.size(); i++) {
                itemList.add(new DriverItem(overlayOptions.get(i)));
            }
            clusterManager.addItems(itemList);
            clusterManager.setUpdateTab();
        }
        return null;
    }

    /**
     * Cluster item whose marker is a rendered view of the order's route label, not a plain icon.
     */
    public static class DriverItem extends OrderMapFragment.MyItem {


        public DriverItem(OverlayOptions overlayOptions) {
            super(overlayOptions);
        }

        /**
         * Inflates the marker layout using the static activityContext. The label is the order_path
         * extra, or a placeholder while the route is being computed. The new-order badge is hidden
         * and the designated-driver icon is given its minimum size, which setCompoundDrawables
         * needs in order to draw it. The view is then rendered into a bitmap.
         */
        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            View customView = View.inflate(activityContext, R.layout.layout_map_order, null);
            TextView newOrder = (TextView) customView.findViewById(R.id.tv_new_order);
            RadioButton rbtnContent = (RadioButton) customView.findViewById(R.id.rbtn_content);
            String string = getMarkerOptions().getExtraInfo().getString("order_path");
            rbtnContent.setText(StringUtils.isEmpty(string) ? activityContext.getString(R.string.activity_map_pathing) : string);
            String orderId = getMarkerOptions().getExtraInfo().getString("order_id");
            newOrder.setVisibility(View.GONE);
            rbtnContent.setChecked(true);
            Drawable btnDrawable = activityContext.getResources().getDrawable(R.mipmap.iv_map_type_designated_driver);
            btnDrawable.setBounds(0, 0, btnDrawable.getMinimumWidth(), btnDrawable.getMinimumHeight());
            rbtnContent.setCompoundDrawables(btnDrawable, null, null, null);
            return BitmapDescriptorFactory.fromView(customView);
        }
    }
}
