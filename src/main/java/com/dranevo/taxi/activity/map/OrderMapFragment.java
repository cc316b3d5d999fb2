/*
 * Shows the driver's orders on a Baidu map and drives the order panel and slide-to-act control
 * that sit over it. A presenter, taken from the host activity, decides which order is selected. It
 * calls back into setOrderInfo, showOrderMarker, setMapStatus and addOverlayFinish. Map clicks,
 * marker and cluster taps, and the panel's swipe gesture report back to it through
 * onMarkersSelected. The fragment keeps the selected order and its index in the order's multiple
 * list as shared state, which the slider, call, navigation and price timer all read; compass
 * readings rotate the own-location icon between onResume and onPause, and a five-second timer
 * refreshes live prices while such an order is shown.
 */
package com.dranevo.taxi.activity.map;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.baidu.mapapi.map.MapLayer;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.dranevo.androidapi.util.DensityUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.aiinfo.DrawPointBean;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.OffCarPayMoneyActivity;
import com.dranevo.taxi.activity.authentication.PassengersActivity;
import com.dranevo.taxi.baidu.clusterutil.clustering.Cluster;
import com.dranevo.taxi.baidu.clusterutil.clustering.ClusterItem;
import com.dranevo.taxi.baidu.clusterutil.clustering.ClusterManager;
import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.baselib.rxbus.RxBusMessage;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.permission.acp.Acp;
import com.dranevo.taxi.baselib.util.permission.acp.AcpListener;
import com.dranevo.taxi.baselib.util.permission.acp.AcpOptions;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.base.BaseFragment;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.utils.UpdateCachaUtil;
import com.dranevo.taxi.model.GoodsBean;
import com.dranevo.taxi.util.ArithUtil;
import com.dranevo.taxi.util.AssetManagerUtil;
import com.dranevo.taxi.util.BaiduNaviUtil;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.CouponUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.GoodsUtils;
import com.dranevo.taxi.util.OrderOperateUtil;
import com.dranevo.taxi.util.OrderUtil;
import com.dranevo.taxi.util.PriceUnitUtil;
import com.dranevo.taxi.util.PriceUtil;
import com.dranevo.taxi.util.ReplaceUtils;
import com.dranevo.taxi.util.SecurityNumberUtil;
import com.dranevo.taxi.util.SelectPhotoUtlis;
import com.dranevo.taxi.util.Util;
import com.dranevo.taxi.util.ViewBitmapUitl;
import com.dranevo.taxi.util.shape.ShapeUtil;
import com.dranevo.taxi.util.shape.builder.Shape;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.dranevo.taxi.view.dialog.TwoButtonDialog;
import com.dranevo.taxi.view.widget.MapLeftSileRelativeLayout;
import com.dranevo.taxi.view.widget.SpannableTextView;
import com.example.Util.ClickFilter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Map screen fragment that is also its own sensor listener, so onResume registers this object for
 * accelerometer and magnetometer updates and onPause unregisters it.
 */
public class OrderMapFragment extends BaseFragment implements SensorEventListener {
    /**
     * Static, so it is shared by every instance and by the static MyItem class; initData assigns
     * it only when the host activity is OrderHomePageActivity.
     */
    private static OrderMapPresenter presenter;
    @BindView(R.id.leftsile)
    MapLeftSileRelativeLayout leftsile;
    @BindView(R.id.tv_goods_picture)
    TextView tvGoodsPicture;
    @BindView(com.pelrovik.taxi.R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_phone_zhaohu)
    TextView tvPhoneZhaohu;
    @BindView(R.id.iv_map_call_phone)
    TextView ivMapCallPhone;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_company)
    TextView tvOrderCompany;
    @BindView(R.id.tv_goods_desc)
    SpannableTextView tvGoodsDesc;
    @BindView(R.id.tv_remark)
    SpannableTextView tvRemark;
    @BindView(R.id.tv_passengers)
    TextView tvPassengers;
    @BindView(R.id.tv_travel_code)
    TextView tvTravelCode;
    @BindView(R.id.tv_navi)
    ImageView tvNavi;
    @BindView(R.id.layout_navi)
    LinearLayout layout_navi;
    @BindView(R.id.tv_tag_message)
    TextView tvTagMessage;
    @BindView(R.id.ll_mark_tag)
    LinearLayout llMarkTag;
    @BindView(R.id.ll_mark_person)
    LinearLayout llMarkPerson;
    @BindView(R.id.ll_mark)
    LinearLayout llMark;
    @BindView(R.id.view_padding)
    View view_padding;
    @BindView(R.id.list_shade)
    View listShade;
    @BindView(R.id.layout_info)
    LinearLayout layoutInfo;
    MyAlertDailog alertDialog;
    /**
     * Order currently shown in the info panel, written only by setOrderInfo; the slider, call,
     * navigation, passenger and picture handlers and the price timer all read it, and null means
     * no order is selected.
     */
    Order order;
    @BindView(R.id.tv_empty_prompt)
    TextView tvEmptyPrompt;
    @BindView(R.id.tv_tab_notice)
    TextView tvTabNotice;
    @BindView(R.id.tv_close_tag)
    ImageView tvCloseTag;
    /**
     * Obtained from mMapView in initMap; the null checks elsewhere cover calls that arrive before
     * initData has run.
     */
    private BaiduMap baiduMap;
    SensorManager sensorManager;
    private Sensor accelerometerSensor;
    private Sensor magnetometerSensor;
    /**
     * Latest compass heading in degrees, converted from SensorManager.getOrientation so it lies
     * between -180 and 180; it is the direction of every own-location update, and stays 0 until
     * the first qualifying reading.
     */
    float azimuth = 0f;
    /**
     * Heading last pushed to the map; onSensorChanged only updates when a new reading differs from
     * it by more than 3 degrees.
     */
    private float lastAzimuthDegrees;
    /**
     * rotationMatrix and orientationAngles are refilled on every sensor event; the two value
     * arrays start as zeros until the first reading of each sensor arrives.
     */
    private float[] rotationMatrix = new float[9];
    private float[] orientationAngles = new float[3];
    private float[] accelerometerValues = new float[3];
    private float[] magnetometerValues = new float[3];
    /**
     * Set by the map-loaded callback; addOverlayFinish checks it to decide whether to act now or
     * defer.
     */
    boolean mapLoaded = false;
    /**
     * Static host activity used for inflation, strings and toasts, including from the static
     * MyItem; assigned in initData.
     */
    private static Context context;
    /**
     * True when the shown order's price must be recomputed over time; setOrderInfo clears it and
     * sets it again only for live-priced cases, and timer ticks rebuild the price only while it is
     * true.
     */
    boolean needsPriceTimer = false;
    /**
     * Subscription of the running five-second price timer, stored from onSubscribe so
     * cancelPriceTimer can stop it.
     */
    Disposable priceDisposable;
    SecurityNumberUtil securityNumberUtil;
    private BaiduNaviUtil naviUtil;
    private boolean hasPendingRefresh = false;
    /**
     * Records that addOverlayFinish was called before the map finished loading, so the load
     * callback runs the deferred hideOrderInfo.
     */
    private boolean pendingOverlayFinish = false;
    private List<Overlay> overlays = new ArrayList<>();


    /**
     * Calling it again, or before any timer exists, does nothing because of the null and
     * isDisposed checks.
     */
    private void cancelPriceTimer() {
        if (priceDisposable != null && !priceDisposable.isDisposed()) {
            priceDisposable.dispose();
        }
    }

    /**
     * Renders an inflated view to a bitmap and places it as a marker at the given point; the
     * overlay goes straight onto the map, not through the cluster manager.
     */
    private void addViewMarker(View view, LatLng latLng) {
        if (baiduMap != null) {
            Bitmap bitmap = ViewBitmapUitl.getViewBitmap(view);
            OverlayOptions options = new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap));

            baiduMap.addOverlay(options);
        }
    }

    /**
     * Configures the map once per view: location layer, load callback, custom style, initial own
     * position and icon, and marker and map click handling. The click listeners still check
     * clusterManager for null because initData creates it only after this method returns.
     */
    private void initMap() {
        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        // Taps on the own-location icon are not treated as clicks.
        baiduMap.setLayerClickable(MapLayer.MAP_LAYER_LOCATION, false);
        //地图加载完成监听
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // A call to addOverlayFinish that came before loading finished is completed here,
                // since addOverlayFinish defers hideOrderInfo until the map is loaded.
                mapLoaded = true;

                if (pendingOverlayFinish) {
                    presenter.hideOrderInfo();
                }
            }
        });

        mMapView.showScaleControl(false);//关闭地图的缩放指南针
        mMapView.showZoomControls(false);//关闭地图缩放控件
        baiduMap.getUiSettings().setEnlargeCenterWithDoubleClickEnable(true);  //开启双击地图地标的图标的地图放大效果

        // Loads the custom map style file from assets and switches the map to it.
        String customStyleFilePath = AssetManagerUtil.getCustomStyleFilePath(context, "custom_map_config.json");
        mMapView.setMapCustomStylePath(customStyleFilePath);
        mMapView.setMapCustomStyleEnable(true);
        // Seeds the own-location marker from the application's last known location so it appears
        // before the first location callback; its direction is the current azimuth.
        LatLng location = new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(),
                BaseApplication.getmInstance().getNowBDLocation().getLongitude());
        updateMyLocation(location);
        // 设置定位图层配置信息，只有先允许定位图层后设置定位图层配置信息才会生效
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true,
                BitmapDescriptorFactory.fromResource(useCarIcon ? R.mipmap.iv_map_car : R.mipmap.iv_map_designated_driver)));


        // Marker taps for individual orders; initData later also registers the cluster manager as
        // a marker click listener.
        markerClickListener = new OrderMarkerClickListener();
        baiduMap.setOnMarkerClickListener(markerClickListener);

        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on empty map hides the panel and tells the presenter nothing is selected,
                // passing the cluster manager's current markers, or null when there is no cluster
                // manager.
                animateInfoPanel(View.GONE);
                if (presenter != null) {
                    presenter.onMarkersSelected(null, clusterManager != null ? clusterManager.getMarkerCollection().getMarkers() : null);
                }
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
    }

    private BaiduMap.OnMarkerClickListener markerClickListener;

    /**
     * Decides whether a marker tap selects an order; returning true reports the tap as consumed,
     * false leaves it unhandled.
     */
    private class OrderMarkerClickListener implements BaiduMap.OnMarkerClickListener {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Handled only when the marker carries extra info and either its order_status is below
            // 4 or the presenter is not in pick-up state; a missing status reads as -1 and so
            // counts as below 4. Example: order_status 4 while isPickUp() is true returns false
            // and selects nothing.
            if (!(marker.getExtraInfo() != null
                    && (marker.getExtraInfo().getInt("order_status", -1) < 4 || !presenter.isPickUp()))) {
                return false;
            }
            presenter.onMarkersSelected(marker, clusterManager != null ? clusterManager.getMarkerCollection().getMarkers() : null);
            return true;
        }
    }

    /**
     * Pushes a position with the current azimuth to the map's location layer; ignored while either
     * the point or the map is null.
     */
    private void updateMyLocation(LatLng latLng) {
        if (latLng != null && baiduMap != null) {
            // 构造定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .direction(azimuth)  // 方向信息
                    .latitude(latLng.latitude)
                    .longitude(latLng.longitude)
                    .build();
            baiduMap.setMyLocationData(locData);
        }
    }

    /**
     * Shows the info panel at once, or slides it down by its own height and hides it when the
     * slide ends. view_padding is visible exactly when the panel is hidden, while listShade
     * follows the panel.
     */
    private void animateInfoPanel(int visibility) {
        if (visibility == View.VISIBLE) {
            // Drops the hide listener first, so if a slide-down is still running its end callback
            // can no longer set the panel to GONE after this show.
            layoutInfo.animate().setListener(null);
            view_padding.setVisibility(View.GONE);
            // Moves the panel back to its resting position, undoing any earlier slide-down offset.
            layoutInfo.animate().translationY(0);

            layoutInfo.setVisibility(View.VISIBLE);
            listShade.setVisibility(View.VISIBLE);
        } else {
            // The end listener is created once and reused for every hide.
            if (animatorListener == null) {
                animatorListener = new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Each view is checked for null before it is touched, since this callback
                        // runs later than the call that started the slide.
                        if (layoutInfo != null) {
                            layoutInfo.setVisibility(View.GONE);
                        }
                        if (view_padding != null) {
                            view_padding.setVisibility(View.VISIBLE);
                        }
                        if (listShade != null) {
                            listShade.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                };
            }
            layoutInfo.animate().setListener(animatorListener);
            // Translating by the panel's current height moves it fully below its resting place;
            // before layout the height is 0, so the panel only disappears when the animation ends.
            layoutInfo.animate().translationY(layoutInfo.getHeight());
        }
    }


    /**
     * Starts a five-second repeating price refresh delivered on the main thread, replacing any
     * earlier timer. The initial delay is 0, so the first tick fires immediately and the price
     * shows without waiting.
     */
    private void startPriceTimer() {
        cancelPriceTimer();
        Observable.interval(0, 5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The disposable is saved here, before the first tick, so cancelPriceTimer
                        // can stop even a timer that has not fired yet.
                        priceDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // A cleared order stops the timer on its next tick.
                        if (order == null) {
                            cancelPriceTimer();
                        } else if (needsPriceTimer) {
                            StringBuilder priceText = new StringBuilder();
                            // The text is rebuilt from scratch each tick: a paid prefix when
                            // pay_status is "1" and the origin is not 999, then the formula price
                            // from PriceUtil formatted by FormatUtil, then the currency unit.
                            // Unlike setOrderInfo, no coupon is subtracted here.
                            if (order.pay_status.equals("1") && order.getOrder_origin() != 999) {
                                priceText.append(getString(R.string.order_list_price_paid));
                            }
                            priceText.append(FormatUtil.onFormatDecimal(PriceUtil.formulaPrice(order)));
                            priceText.append(PriceUnitUtil.getPriceUnit(context, order.price_detail.getCurrency_id()));
                            leftsile.setPrice(priceText.toString());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        cancelPriceTimer();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Called once order overlays have been added; hides the order info through the presenter, or,
     * if the map has not loaded yet, records the request for the load callback to replay.
     */
    public void addOverlayFinish() {
        if (!mapLoaded) {
            pendingOverlayFinish = true;
            return;
        }
        if (baiduMap != null) {
            presenter.hideOrderInfo();
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_map, container, false);
    }

    /**
     * Returns the map instance, or null before initData has run.
     */
    public BaiduMap getBaiduMap() {
        return baiduMap;
    }

    /**
     * Sets up everything after the view is bound: static context and presenter, the map, compass
     * sensors, the slide action, clustering, the panel's drag-to-dismiss gesture and event-bus
     * listening. initMap must run before the cluster manager is built, because ClusterManager is
     * given baiduMap.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        context = getActivity();
        // The presenter is taken from the host only when it is OrderHomePageActivity; every later
        // presenter call depends on this.
        if (getActivity() instanceof OrderHomePageActivity) {
            presenter = ((OrderHomePageActivity) getActivity()).getPresenter();
        }
        initMap();
        // Sensors are only looked up here; registration happens in onResume.
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        // Starts with the panel sliding out, so it stays hidden until an order is selected through
        // setOrderInfo.
        animateInfoPanel(View.GONE);
        // Handler for a completed slide on the bottom control; it moves the shown order forward
        // according to its stage, payment state and type.
        leftsile.setOnSlideListener(new MapLeftSileRelativeLayout.OnNewSlideListener() {


            @Override
            public void onSile() {
                if (order == null) {
                    ToastUtil.showToast(context, getString(R.string.order_no_exist));
                    return;
                }

                // Pickup-type orders (is_zhaohu "1") not yet at ONCAR whose price_detail.status is
                // empty or not 1 or 4 open the payment screen with the zhaohu flags instead of
                // advancing. The empty test comes first, so parseInt never sees an empty status.
                if ("1".equals(order.getLocations().getStart().is_zhaohu) && order.getOrder_status() < Order.STATUS_ONCAR &&
                        (TextUtils.isEmpty(order.price_detail.status) || ((Integer.parseInt(order.price_detail.status) != 1 && Integer.parseInt(order.price_detail.status) != 4)))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_order_id", order.order_id);
                    bundle.putBoolean("isFromHavedGot", true);
                    bundle.putBoolean("isZhaohu", true);
                    Intent intent = new Intent();
                    intent.setClass(context, OffCarPayMoneyActivity.class);
                    intent.putExtras(bundle);
                    ((BaseActivity) context).startActivityForResult(intent, 99);
                    return;
                } else if ("1".equals(order.getLocations().getStart().is_zhaohu) && !"1".equals(order.pay_status)) {
                    // Unpaid pickup orders past that check cannot advance. Bus message 102 is
                    // posted, which this fragment's own subscriber turns into
                    // setLocationEnabled(false). The driver is told the customer must pay the
                    // difference first, and the slider snaps back.
                    RxBus.getDefault().post(new RxBusMessage(102, null));
                    ToastUtil.showToast(context, "请联系客户支付差价后才能发货");
                    leftsile.reset();
                    return;
                }
                // Paid pickup orders before ONCAR only get a reminder to inspect the opened box
                // before collecting; execution falls through to the normal steps below.
                if ("1".equals(order.getStart().is_zhaohu) && "1".equals(order.pay_status) && order.getOrder_status() < Order.STATUS_ONCAR) {
                    ToastUtil.showToast(context, "请在揽收货物之前，进行开箱验视");
                }

                // At ONCAR the slide ends the trip; any earlier status goes to
                // OrderOperateUtil.oncar at the end.
                if (order.order_status == Order.STATUS_ONCAR) {

                    Bundle bundle = new Bundle();
                    bundle.putString("key_order_id", order
                            .order_id);
                    bundle.putBoolean("isFromMap", true);
                    // 开始计费订单
                    if ((order.order_type == 3 && order.calc_type == 1 && order.calc_typeFlag == 1)
                            || (order.order_type == 1
                            && (order.business_type == 1 || order.business_type == 2))) {

                        // Live-priced cases are type 3 orders with calc_type 1 and calc_typeFlag
                        // 1, or type 1 orders with business_type 1 or 2. They need a stored meter
                        // record for this order; without one the driver hears and sees a
                        // wait-for-price-sync message and nothing advances.
                        if (OrderListManager.getInstance(context).getGetMetered(order.order_id) != null) {
                            // Pickup orders finish through orderFinishZhaohu instead of the
                            // payment screen, then the panel is redrawn if the presenter still has
                            // a selected marker.
                            if ("1".equals(order.getLocations().getStart().is_zhaohu)) {
                                OrderUtil.orderFinishZhaohu(getActivity(), order.order_id);
                                leftsile.reset();
                                if (presenter.getMarker() != null) {
                                    setOrderInfo(order, multipleIndex);
                                }
                                return;
                            }

                            ((BaseActivity) context).startActivity(
                                    OffCarPayMoneyActivity.class, bundle);
                        } else {
                            BaiduTTSUtil.play(context, context.getString(R.string.sync_price_please_wait));
                            ToastUtil.showToast(context, context.getString(R.string.sync_price_please_wait));
                        }
                    } else {
                        // Type 3 with calc_type 2 takes its own off-car path through
                        // OrderOperateUtil and returns.
                        if (order.order_type == 3 && order.calc_type == 2) {
                            OrderOperateUtil.getStartPriceToOffCar(context, order, "isFromMap");
                            return;
                        }
                        // Other pickup orders end the same way as the live-priced ones above, but
                        // without resetting the slider.
                        if ("1".equals(order.getLocations().getStart().is_zhaohu)) {
                            OrderUtil.orderFinishZhaohu(getActivity(), order.order_id);
                            if (presenter.getMarker() != null) {
                                setOrderInfo(order, multipleIndex);
                            }
                            return;
                        }
                        ((BaseActivity) context).startActivity(OffCarPayMoneyActivity.class, bundle);

                    }
                } else {
                    // Any status other than ONCAR reaches here, including paid pickup orders that
                    // only received the inspection reminder.
                    OrderOperateUtil.oncar(context, order, 0);
                }
            }
        });

        // Groups order markers; it needs baiduMap, which initMap has just set, and also receives
        // map status changes so grouping can follow the camera.
        clusterManager = new ClusterManager(context, baiduMap);
        // A cluster tap is consumed only when a presenter exists to handle it; otherwise false is
        // returned.
        clusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener() {

            @Override
            public boolean onClusterClick(Cluster cluster) {
                if (presenter != null) {
                    presenter.onClusterClick(cluster);
                    return true;
                }
                return false;
            }
        });
        baiduMap.setOnMapStatusChangeListener(clusterManager);
        // Adds the cluster manager beside the marker listener set in initMap: taps on group markers
        // go to it, taps on an order's own marker still to that listener. It must run after the
        // cluster manager is created.
        baiduMap.setOnMarkerClickListener(clusterManager);
        // Lets the driver drag the panel down: the bottom margin follows the finger, a drag past
        // 200 pixels dismisses it, and releasing earlier snaps it back.
        layoutInfo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Returning true on ACTION_DOWN claims the gesture so the following MOVE
                        // and UP events arrive here.
                        touchStartY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dy = event.getRawY() - touchStartY;
                        // Distances are raw screen pixels, not dp. Example: a 250-pixel pull
                        // closes the panel and clears the selection; a 150-pixel pull sets a
                        // bottom margin of -150, moving the panel 150 pixels lower. Upward
                        // movement (negative dy) changes nothing.
                        if (dy > 200.0F) {
                            animateInfoPanel(View.GONE);
                            if (presenter != null) {
                                presenter.onMarkersSelected(null, clusterManager != null ? clusterManager.getMarkerCollection().getMarkers() : null);
                            }
                        } else if (dy >= 0) {
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutInfo.getLayoutParams();
                            lp.setMargins(0, 0, 0, -(int) dy);
                            layoutInfo.setLayoutParams(lp);
                        }
                        break;
                    // Release restores the margin to 0 and animates translation back to 0, so a
                    // drag that did not pass 200 pixels springs back.
                    case MotionEvent.ACTION_UP:
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutInfo.getLayoutParams();
                        lp.setMargins(0, 0, 0, 0);
                        layoutInfo.setLayoutParams(lp);
                        layoutInfo
                                .animate()
                                .translationY(0);
                        break;
                }
                // MOVE and UP return false, leaving those events unconsumed.
                return false;
            }
        });

        // Listens for bus messages keyed by this fragment's hashCode.
        RxBus.getDefault().toSubscribe(RxBusMessage.class, hashCode(), new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage message) throws Exception {
                if (message == null) {
                    return;
                }
                switch (message.getCode()) {
                    // Codes 102 and 103 make the presenter call setLocationEnabled(false); 102 is
                    // also posted by the slide handler above. Code 122 stops location, and other
                    // codes are ignored.
                    case 102:
                    case 103:
                        presenter.setLocationEnabled(false);
                        break;
                    case 122:
                        presenter.stopLocation();
                        break;
                }
            }
        });
    }

    /**
     * Gives the two mark layouts a rounded light-grey background with a 5 dp corner radius.
     */
    @Override
    protected void initView() {
        Shape shape = new Shape.Builder()
                .cornerRadius(ShapeUtil.dip2px(5))
                .solidColor(Color.parseColor("#F4F6F8"))
                .bulider();
        ShapeUtil.gradientBackground(shape, llMark);
        ShapeUtil.gradientBackground(shape, llMarkPerson);
    }

    /**
     * Returns the slider to its start position; does nothing before the view is bound.
     */
    public void leftSileReset() {
        if (leftsile != null)
            leftsile.reset();
    }

    /**
     * Request code 99 matches the passenger screen started from onClick; on its return the
     * presenter gets setLocationEnabled(false).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99) {
            if (presenter != null) {
                presenter.setLocationEnabled(false);
            }
        }
    }

    /**
     * Index into the order's multiple list for the entry the panel shows, or -1 when it shows the
     * order as a whole; it selects addresses, phone numbers, call counters and navigation targets.
     */
    private int multipleIndex = -1;

    /**
     * Handles the panel and map buttons; the location, refresh and navigation actions first
     * request fine and coarse location permission and do nothing when it is denied.
     */
    @OnClick({R.id.iv_map_go_location, R.id.iv_map_refresh, R.id.iv_map_call_phone, R.id.tv_navi, R.id.tv_passengers, R.id.ll_mark_person, R.id.tv_close_tag,
            R.id.layout_navi, R.id.tv_goods_picture})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_map_go_location: // 定位到当前位置
                Acp.getInstance(context)
                        .request(new AcpOptions.Builder()
                                        .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                                        .build(),
                                new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        // Once permission is granted, hides the panel, clears the
                                        // selection and lets the presenter hide order info;
                                        // nothing happens without a presenter.
                                        if (presenter != null) {
                                            animateInfoPanel(View.GONE);
                                            presenter.onMarkersSelected(null, clusterManager != null ? clusterManager.getMarkerCollection().getMarkers() : null);
                                            presenter.hideOrderInfo();
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean isAlwaysDenied) {
                                    }
                                });
                break;
            case R.id.iv_map_refresh: // 刷新
                Acp.getInstance(context)
                        .request(new AcpOptions.Builder()
                                        .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                                        .build(),
                                new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        // Refresh clears the selection and calls
                                        // setLocationEnabled(false) on the presenter.
                                        if (presenter != null) {
                                            presenter.onMarkersSelected(null, clusterManager != null ? clusterManager.getMarkerCollection().getMarkers() : null);
                                            presenter.setLocationEnabled(false);
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean isAlwaysDenied) {
                                    }
                                });
                break;
            case R.id.iv_map_call_phone: // 呼叫乘客
                if (order == null) {
                    ToastUtil.showToast(context, getString(R.string.order_no_exist));
                    return;
                }

                // The call counter is bumped before the call and read back for display. Its key is
                // the order id, or the id with the multiple index appended as text: order id "A12"
                // and index 2 give "A122".
                int tellPhoneNumber;
                if (multipleIndex == -1) {
                    UpdateCachaUtil.updateTellPhoneNumber(order.order_id);
                    tellPhoneNumber = UpdateCachaUtil.getTellPhoneNumber(order.order_id);
                } else {
                    UpdateCachaUtil.updateTellPhoneNumber(order.order_id + multipleIndex);
                    tellPhoneNumber = UpdateCachaUtil.getTellPhoneNumber(order.order_id + multipleIndex);
                }


                // A zero count shows no number on the call button.
                if (tellPhoneNumber != 0) {
                    ivMapCallPhone.setText(String.valueOf(tellPhoneNumber));
                } else {
                    ivMapCallPhone.setText("");
                }

                // A second check also covers missing locations and a missing presenter before any
                // phone number is read.
                if (order == null || order.locations == null || presenter == null) {
                    ToastUtil.showToast(context, getString(R.string.order_no_exist));
                    return;
                }
                // Type 2 orders can have phones at both start and end; with both present a
                // two-button dialog lets the driver choose, otherwise whichever exists is called,
                // and with neither a toast reports it.
                if (order.getOrder_type() == 2) {
                    if (!TextUtils.isEmpty(order.locations.getStart().phone) && !TextUtils.isEmpty(order.locations.getEnd().phone)) {
                        new TwoButtonDialog(context, order.order_status == Order.STATUS_ONCAR, new TwoButtonDialog.OnTwoButtonClickOnlistener() {
                            @Override
                            public void onFisrt() {
                                presenter.callPhone(order, order.locations.getStart().phone);
                            }

                            @Override
                            public void onSecond() {
                                presenter.callPhone(order, order.locations.getEnd().phone);
                            }
                        }).show();
                    } else {
                        if (!TextUtils.isEmpty(order.locations.getStart().phone)) {
                            presenter.callPhone(order, order.locations.getStart().phone);
                        } else if (!TextUtils.isEmpty(order.locations.getEnd().phone)) {
                            presenter.callPhone(order, order.locations.getEnd().phone);
                        } else {
                            ToastUtil.showToast(context, getString(R.string.phone_number_no_exist));
                        }
                    }
                } else {
                    // Other types call the start phone of the whole order, or of the multiple
                    // entry selected by multipleIndex.
                    presenter.callPhone(order, (multipleIndex == -1 ? order.locations.getStart() : order.locations.getMultiple().get(multipleIndex).getStart()).phone);
                }
                break;
            case R.id.tv_navi: // 导航
                Acp.getInstance(context)
                        .request(new AcpOptions.Builder()
                                        .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                                        .build(),
                                new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        // The tap is dropped when ClickFilter.filter() returns
                                        // false.
                                        if (!ClickFilter.filter()) return;
                                        if (order == null) {
                                            ToastUtil.showToast(context, getString(R.string.order_no_exist));
                                            return;
                                        }
                                        if (presenter != null) {
                                            // For a whole order navigation starts directly; for a
                                            // multiple entry the presenter instead updates that
                                            // entry's status, receiving the entry and its index.
                                            if (multipleIndex == -1) {
                                                presenter.startNavi(order);
                                            } else {
                                                presenter.updateOrderStatus(order, order.getLocations().getMultiple().get(multipleIndex), multipleIndex);
                                            }

                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean isAlwaysDenied) {
                                    }
                                });
                break;
            case R.id.layout_navi:
                // The navi layout, made visible by setOrderInfo only in pick-up mode, stops
                // location through the presenter.
                presenter.stopLocation();
                break;
            case R.id.tv_passengers:
            case R.id.ll_mark_person:
                // Type 4 orders open the passenger screen only when their origin is 1. For type 1
                // orders the seat count passed is seat_num - 1, so a 5-seat car passes 4.
                if (order.getOrder_type() == 4 && order.getOrder_origin() != 1) {
                    return;
                }
                Intent passengerIntent = new Intent();
                passengerIntent.setClass(context,
                        PassengersActivity.class);
                passengerIntent.putExtra("order_id", order.getOrder_id());
                passengerIntent.putExtra("authentication_user_id", order.passenger_id);
                passengerIntent.putExtra("order_type", order.getOrder_type());
                if (1 == order.getOrder_type()) {
                    passengerIntent.putExtra("car_seat_num", order.seat_num - 1);
                }
                startActivityForResult(passengerIntent, 99);
                break;
            case R.id.tv_close_tag:
                // Closing the tag stores detail status 0 for this order; setOrderInfo shows the
                // tag only when that status is 1, so it stays closed on later redraws.
                GoodsBean bean = GoodsUtils.getGoodsBeanByid(order.getOrder_id());
                bean.setDetailStatus(0);
                GoodsUtils.saveGoodsTag(bean);
                llMarkTag.setVisibility(View.GONE);
                break;
            case R.id.tv_goods_picture:
                // Pickup orders preview their image list; other orders fall back to the single
                // start image, and nothing happens when neither exists.
                if (order != null && !TextUtils.isEmpty(order.getLocations().getStart().is_zhaohu) && "1".equals(order.getLocations().getStart().is_zhaohu)
                        && order.getLocations().getStart().getImgs() != null && order.getLocations().getStart().getImgs().size() > 0) {
                    SelectPhotoUtlis.PreviewPhoto(getActivity(), order.getLocations().getStart().getImgs());
                } else if (order != null && order.locations.getStart().img != null
                        && !StringUtils.isEmpty(order.locations.getStart().img)) {
                    SelectPhotoUtlis.PreviewPhoto(getActivity(), Collections.singletonList(order.locations.getStart().img));
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Turns off the location layer and clears overlays before destroying the map view, then
        // stops the price timer and clears the application's haveNewOrder flag.
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
            baiduMap.clear();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        cancelPriceTimer();
        //移除司机待接单
        BaseApplication.getmInstance().haveNewOrder = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
        // Compass updates stop while the fragment is paused; onResume registers them again.
        sensorManager.unregisterListener(this);
    }

    //接收定位回调
    public void onReceiveLocation(BDLocation location) {
        // Same update as updateMyLocation, for location callbacks; a null location or a null map
        // view is ignored.
        if (location != null && mMapView != null) {
            MyLocationData locData = new MyLocationData.Builder()
                    .direction(azimuth)  // 方向信息
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            baiduMap.setMyLocationData(locData);
        }
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
        // Both sensors are needed for a heading; onSensorChanged then filters out small changes.
        sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magnetometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        // On return the slider is reset and, if the presenter still has a selected marker, the
        // panel is redrawn from the stored order and index.
        leftsile.reset();
        if (presenter.getMarker() != null) {
            setOrderInfo(order, multipleIndex);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // Each event updates only the array for its own sensor, and the orientation is computed
        // from the latest pair; until both have reported, one side is still all zeros.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            accelerometerValues = event.values;
        }
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magnetometerValues = event.values;
        }

        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magnetometerValues);
        SensorManager.getOrientation(rotationMatrix, orientationAngles);

        // Only the azimuth at index 0 is converted from radians to degrees and used. Example: with
        // a last value of 10 degrees, a reading of 12.5 is skipped and 14 updates the icon
        // direction.
        orientationAngles[0] = (float) Math.toDegrees(orientationAngles[0]);

        // 只有方向变化大于3度才更新
        if (Math.abs(orientationAngles[0] - lastAzimuthDegrees) > 3) {
            lastAzimuthDegrees = orientationAngles[0];
            // 更新位置和方向
            azimuth = orientationAngles[0];
            LatLng location = new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(),
                    BaseApplication.getmInstance().getNowBDLocation().getLongitude());
            updateMyLocation(location);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    /**
     * Chooses the own-location icon: true uses the car image, false the designated-driver image.
     * initMap reads it when it first configures the location layer.
     */
    private boolean useCarIcon = true;

    public void setLocationConfiguration(boolean useCarIcon) {
        // Nothing is redone when the icon type has not changed.
        if (this.useCarIcon == useCarIcon) return;
        this.useCarIcon = useCarIcon;
        if (baiduMap != null) {
            // 设置定位图层配置信息，只有先允许定位图层后设置定位图层配置信息才会生效
            baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true,
                    BitmapDescriptorFactory.fromResource(useCarIcon ? R.mipmap.iv_map_car : R.mipmap.iv_map_designated_driver)));
        }
    }

    /**
     * Fits the camera to the bounds, leaving 120 dp of width and either 250 dp (delivery mode) or
     * 100 dp of height as margin. If minLevel is not -1 and the zoom read right after that call is
     * below it, zooms to minLevel around the current centre.
     */
    public void setMapStatus(LatLngBounds bounds, int minLevel) {
        if (baiduMap == null) return;

        if (presenter != null && presenter.isDeliveryMode()) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds,
                    mMapView.getWidth() - DensityUtil.dip2px(context, 120),
                    mMapView.getHeight() - DensityUtil.dip2px(context, 250)));
        } else {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds,
                    mMapView.getWidth() - DensityUtil.dip2px(context, 120),
                    mMapView.getHeight() - DensityUtil.dip2px(context, 100)));
        }
        if (minLevel != -1) {
            float level = baiduMap.getMapStatus().zoom;
            if (level < minLevel) {
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(baiduMap.getMapStatus().target, (float) minLevel));
            }
        }
    }

    /**
     * Fills the info panel and slider for an order, or for one entry of its multiple list
     * (current, -1 for the whole order), and decides whether the live price timer runs. In
     * delivery mode the panel is hidden instead, with the navi layout shown only in pick-up mode;
     * a null order hides the panel and stops the timer.
     */
    public void setOrderInfo(Order order, int current) {
        if (presenter == null) return;
        // The delivery-mode branch returns before order and multipleIndex are stored, so the
        // previously selected order stays in the fields.
        if (!presenter.isDeliveryMode()) {
            if (layout_navi != null) {
                layout_navi.setVisibility(View.GONE);
            }
        } else {
            if (layout_navi != null) {
                layout_navi.setVisibility(View.GONE);
                if (presenter.isPickUpMode()) {
                    layout_navi.setVisibility(View.VISIBLE);
                }
            }
            if (layoutInfo != null) {
                layoutInfo.setVisibility(View.GONE);
            }
            return;
        }
        // State is stored before the view check, so later handlers act on this order even when the
        // panel views are not bound.
        multipleIndex = current;
        this.order = order;
        needsPriceTimer = false;
        if (layoutInfo == null) {
            return;
        }
        if (order == null) {
            cancelPriceTimer();
            animateInfoPanel(View.GONE);
            return;
        }

        // Orders from the "hitch" channel get a different price text size and, before ONCAR, a
        // notice whose wording depends on payment.
        boolean isSfcOrder = false;
        if (!TextUtils.isEmpty(order.getApp_channel()) && "hitch".equals(order.getApp_channel())) {
            isSfcOrder = true;
            leftsile.setPriceTextBySfcSize(getActivity());
        }


        if (isSfcOrder && order.order_status < Order.STATUS_ONCAR) {
            tvTabNotice.setVisibility(View.VISIBLE);
            tvTabNotice.setText(Html.fromHtml(String.format(getResources().getString(R.string.sfc_trip_notice),
                    getResources().getString("1".equals(order.pay_status) ? R.string.order_list_tab_desc_sfc_pay : R.string.order_list_tab_desc_sfc))));
        } else {
            tvTabNotice.setVisibility(View.GONE);
        }

        // The panel is made visible first, and the fields below are filled while it shows.
        animateInfoPanel(View.VISIBLE);

        tvPhone.setText(context.getString(R.string.order_list_phone_number, order.getPhoneLastFour()));

        tvPhoneZhaohu.setText(context.getString(R.string.order_list_phone_number, order.getPhoneLastFour()));


        // At ONCAR the address line shows the destination, before it the start. A selected
        // multiple entry supplies its own address and phone tail; type 4 orders show station names
        // through their own strings.
        if (order.order_status == Order.STATUS_ONCAR) {
            //显示订单终点地址
            if (current != -1) {
                tvAddress.setText(order.getLocations().getMultiple().get(current).getEnd().getAddress());
                tvPhone.setText(context.getString(R.string.order_list_phone_number, order.getLocations().getMultiple().get(current).getPhoneLastFour()));
            } else if (order.getOrder_type() == 4) { //公交车订单
                tvAddress.setText(context.getString(R.string.order_bus_end_station, order.locations.getEnd().getBusEndAddress()));
            } else {
                tvAddress.setText(order.getEndAddress());
            }
        } else {
            if (current != -1) {
                tvAddress.setText(order.getLocations().getMultiple().get(current).getStart().getAddress());
                tvPhone.setText(context.getString(R.string.order_list_phone_number, order.getLocations().getMultiple().get(current).getPhoneLastFour()));
            } else if (order.getOrder_type() == 4) { //公交车订单
                tvAddress.setText(context.getString(R.string.order_bus_start_station, order.locations.getStart().getBusStartAddress()));
            } else {
                tvAddress.setText(order.getStartAddress());
            }
        }


        tvTime.setVisibility(View.VISIBLE);

        // Time text is a day label from TimeUtil plus HH:mm of appoint_time, extended to a range
        // by appoint_time1 or by a different latest appointment time. Example: 09:00 with latest
        // 09:30 gives the day label and "09:00~09:30". With appoint_time1 the alternate phone view
        // replaces tvPhone, which goes INVISIBLE and keeps its space.
        StringBuffer timeBuffer = new StringBuffer();
        timeBuffer.append(TimeUtil.getToDayOrTomorrowOrOtherData(order.appoint_time)).append(" ").append(TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm"));
        if (!TextUtils.isEmpty(order.getLocations().getStart().appoint_time1)) {//当约车类型为时间段时
            timeBuffer.append("~").append(TimeUtil.changeTimeFormat(order.getLocations().getStart().appoint_time1, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            tvPhoneZhaohu.setVisibility(View.VISIBLE);
            tvPhone.setVisibility(View.INVISIBLE);
        } else if (!TextUtils.isEmpty(order.getLocations().getAppointTimeLatest()) && !order.appoint_time.equals(order.getLocations().getAppointTimeLatest())) {//加减弹性时间
            timeBuffer.append("~").append(TimeUtil.changeTimeFormat(order.getLocations().getAppointTimeLatest(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            tvPhone.setVisibility(View.VISIBLE);
            tvPhoneZhaohu.setVisibility(View.GONE);
        } else {
            tvPhoneZhaohu.setVisibility(View.GONE);
            tvPhone.setVisibility(View.VISIBLE);
        }
        tvTime.setText(timeBuffer.toString());
        // Reads, without incrementing, the same call counter that the call button increments,
        // keyed the same way.
        int tellPhoneNumber = UpdateCachaUtil.getTellPhoneNumber(multipleIndex == -1 ? order.order_id : (order.order_id + multipleIndex));

        if (tellPhoneNumber != 0) {
            ivMapCallPhone.setText(String.valueOf(tellPhoneNumber));
        } else {
            ivMapCallPhone.setText("");
        }


        // origin_type 500 shows the company label.
        if (order.origin_type == 500) {
            tvOrderCompany.setVisibility(View.VISIBLE);
        } else {
            tvOrderCompany.setVisibility(View.GONE);
        }


        //乘客留言/闪送商品描述
        if (TextUtils.isEmpty(order.order_message) || TextUtils.isEmpty(order.getLocations().getStart().is_zhaohu) || !"1".equals(order.getLocations().getStart().is_zhaohu)) {
            // Non-pickup orders, or orders without a message, show order_message as a remark
            // unless the origin is 999; the goods description stays hidden.
            tvGoodsDesc.setVisibility(View.GONE);


            if (!TextUtils.isEmpty(order.order_message) && order.getOrder_origin() != 999) {
                // A single leading comma is dropped and written back into the order, so ",call
                // first" becomes "call first"; a lone "," is left as is.
                if (order.order_message.startsWith(",") && order.order_message.length() > 1) {
                    order.order_message = order.order_message.substring(1);
                }
                tvRemark.setTextSpannablePhone(context.getString(R
                        .string.order_list_remark, order.order_message));
                tvRemark.setVisibility(View.VISIBLE);
            } else {
                tvRemark.setVisibility(View.GONE);
            }

        } else {
            // Pickup orders with a message show it as the goods description, and the start point's
            // remark, if any, as the remark.
            tvGoodsDesc.setVisibility(View.VISIBLE);
            tvGoodsDesc.setTextSpannablePhone(context.getString(R
                    .string.order_list_goods_desc, order.order_message));

            String remark = order.getLocations().getStart().remark;
            if (TextUtils.isEmpty(remark)) {

                tvRemark.setVisibility(View.GONE);
            } else {
                tvRemark.setTextSpannablePhone(context.getString(R.string.order_list_remark, remark));
                tvRemark.setVisibility(View.VISIBLE);
            }
        }

        //乘客
        if (order.getLocations() != null && order.getLocations().getPassenger() != null && order.getLocations().getPassenger().size() > 0) {
            tvPassengers.setVisibility(View.VISIBLE);
            tvPassengers.setText(context.getString(R.string.authentication_passengers_info, Util.getPassenersContent(order.getLocations().getPassenger())));
        } else {
            tvPassengers.setVisibility(View.GONE);
        }
        // 电子检票码
        if (order.order_type == 4 && !StringUtils.isEmpty(order.getTravel_code()) && order.order_status != Order.STATUS_ONCAR) {

            tvTravelCode.setText(context.getString(R.string.order_list_bus_remark, order.getTravel_code()));
            tvTravelCode.setVisibility(View.VISIBLE);
        } else {
            tvTravelCode.setVisibility(View.GONE);
        }
        //设置滑动监听文字
        leftsile.setEnabledTouch(true);
        // Slider defaults for every order: touch enabled, back at the start, main colour; the
        // branches below then set its texts and may disable it.
        leftsile.reset();
        leftsile.setSileBackGroundColor(context.getResources().getColor(R.color.pub_main_color));
        // Type 8 and system-dispatched origin 999 get their own slider texts; in both the second
        // text is empty once the order is at ONCAR.
        if (order.getOrder_type() == 8) {
            tvNavi.setVisibility(View.VISIBLE);
            ivMapCallPhone.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.GONE);
            if (order.order_status == Order.STATUS_ONCAR) {
                leftsile.setDefaultText(context.getString(R.string.designated_driver_order_done_ck), "");
            } else {
                leftsile.setDefaultText(context.getString(R.string.designated_driver_order_get_ck), context.getString(R.string.designated_driver_order_done_ck));
            }
        } else if (order.getOrder_origin() == 999) {//系统派单
            // System orders hide the phone, navigation and time, and show a fixed label in the
            // phone line.
            tvPhone.setText(getString(R.string.sys_take_order));
            tvNavi.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            ivMapCallPhone.setVisibility(View.GONE); //隐藏电话图标

            if (order.order_status == Order.STATUS_ONCAR) {
                leftsile.setDefaultText(context.getString(R.string.system_order_done_ck), "");
            } else {
                leftsile.setDefaultText(context.getString(R.string.system_order_get_ck), context.getString(R.string.system_order_done_ck));
            }

        } else {
            tvNavi.setVisibility(View.VISIBLE);
            ivMapCallPhone.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);

            // 需要乘客确认上车
            if ((order.origin_type == 0 || order.origin_type == 2 || order.origin_type == 300) && "1".equals(order.getLocations().getSure_on_car())) {
                // Orders with origin_type 0, 2 or 300 that need the passenger to confirm boarding:
                // at ONCAR with sure_on_car_status "0" the slider is disabled and shows a waiting
                // text.
                if (order.order_status == Order.STATUS_ONCAR) {
                    if ("0".equals(order.getLocations().getSure_on_car_status())) {
                        leftsile.setEnabledTouch(false);
                        leftsile.setDefaultText(context.getString(R.string
                                .wait_passanger_checked), "");
                    } else {
                        leftsile.setDefaultText(context.getString(R.string.done_ck), "");
                    }
                } else {
                    leftsile.setDefaultText(context.getString(R.string.tv_get_on_site), context.getString(R.string.wait_passanger_checked));
                }
            } else {
                if (order.order_status == Order.STATUS_ONCAR) { //到达目的地后
                    if (isSfcOrder) {
                        if (order.order_type == 0 || order.order_type == 1) {
                            leftsile.setDefaultText(context.getString(R.string.done_ck_sfc), "");
                        } else {
                            leftsile.setDefaultText(context.getString(R.string.done_ck), "");
                        }
                    } else {
                        leftsile.setDefaultText(context.getString(R.string.done_ck), "");
                    }
                } else {
                    // Hitch orders of type 0 or 1 before ONCAR can be slid only once paid, and use
                    // a green background.
                    if (isSfcOrder) {

                        if (order.order_type == 0 || order.order_type == 1) {
                            leftsile.setEnabledTouch("1".equals(order.pay_status));
                            leftsile.setDefaultText(context.getString(R.string.get_ck_sfc), context.getString(R.string.done_ck_sfc));
                            leftsile.setSileBackGroundColor(context.getResources().getColor(R.color.green_15A88B));
                        } else {
                            leftsile.setDefaultText(context.getString(R.string.get_ck), context.getString(R.string.done_ck));
                        }
                    } else {
                        leftsile.setDefaultText(context.getString(R.string.get_ck), context.getString(R.string.done_ck));
                    }
                }
            }
        }

        // Badge, business type, tag and picture button are reset before the type-specific code, so
        // values from a previously shown order do not stay.
        this.tvOrderType.setBackgroundResource(R.drawable.order_list_type_pc);

        leftsile.setBusinessType("");
        llMarkTag.setVisibility(View.GONE);
        tvGoodsPicture.setVisibility(View.GONE);


        //闪送
        if (!TextUtils.isEmpty(order.getLocations().getStart().is_zhaohu) && "1".equals(order.getLocations().getStart().is_zhaohu)) {

            // Pickup orders override the badge and the slider texts chosen above.
            if (order.locations.getStart().getImgs() != null && order.locations.getStart().getImgs().size() > 0) {
                tvGoodsPicture.setVisibility(View.VISIBLE);
            }
            // The goods tag shows only when its stored detail status is 1, a tag message exists
            // and the order is not yet at ONCAR.
            if (GoodsUtils.getGoodsBeanByid(order.getOrder_id()).getDetailStatus() == 1 && !StringUtils.isEmpty(GoodsUtils.getGoodsTagMessage(order)) && order.order_status != Order.STATUS_ONCAR) {
                llMarkTag.setVisibility(View.VISIBLE);
            }
            tvTagMessage.setText(GoodsUtils.getGoodsTagMessage(order));

            this.tvOrderType.setBackgroundResource(R.drawable.order_list_type_kj);
            if (order.order_type == 0 || order.order_type == 2) {
                this.tvOrderType.setText(context.getString(R.string.order_list_goods_zhaohu));
            } else if (order.order_type == 1) { // 闪送包车
                String carLineText = ReplaceUtils.getReplaceName("包车");
                this.tvOrderType.setText(carLineText + "-招虎");

            }

            // Selects the zhaohu_comfirm_price text under the same status condition that makes the
            // slide handler open the payment screen.
            if (order.getOrderStatus() < Order.STATUS_ONCAR && (TextUtils.isEmpty(order.price_detail.status) || ((Integer.parseInt(order.price_detail.status) != 1 && Integer.parseInt(order.price_detail.status) != 4)))) {
                leftsile.setDefaultText(context.getString(R.string.zhaohu_comfirm_price), context.getString(R.string.get_hj));
            } else {
                if (order.order_status == Order.STATUS_ONCAR) { //到达目的地后
                    leftsile.setDefaultText(context.getString(R.string.done_hj), "");
                } else {
                    leftsile.setDefaultText(context.getString(R.string.get_hj), context.getString(R.string.done_hj));
                }
            }


            //包车（省内、省外）、出租车、网约车、网约巴士、拼车
        } else {
            // Non-pickup orders pick the badge by order_type; unknown types show the unknown
            // label.
            switch (order.order_type) {
                case 1: // 包车（省内、省外）
                    if (order.getChannel_type() != 0) {
                        this.tvOrderType.setBackgroundResource(R.drawable.order_list_type_airport);
                        switch (order.getChannel_type()) {
                            case 1://接机
                                this.tvOrderType.setText(context.getString(R.string.tv_airport_pick_up));
                                break;
                            case 5://送车站
                                this.tvOrderType.setText(context.getString(R.string.tv_transport_station_drop_off));
                                break;
                            case 4://接车站
                                this.tvOrderType.setText(context.getString(R.string.tv_transport_station_pick_up));
                                break;
                            case 2://送机
                                this.tvOrderType.setText(context.getString(R.string.tv_airport_drop_off));
                                break;
                            default:
                                this.tvOrderType.setText("");
                                break;
                        }
                        // Airport and station labels get the replaced type_all name appended; a
                        // channel outside 1, 2, 4 and 5 leaves only that name.
                        this.tvOrderType.setText(this.tvOrderType.getText() + ReplaceUtils.getReplaceName(context.getString(R.string.type_all)));
                    } else {
                        this.tvOrderType.setBackgroundResource(R.drawable.order_list_type_bc);
                        switch (order.business_type) {

                            case 0:
                                this.tvOrderType.setText(ReplaceUtils.getReplaceName(context.getString(R.string.type_all)));
                                break;
                            case 1:
                                this.tvOrderType.setText(context.getString(R.string.pub_order_type_bc_half_day, ReplaceUtils.getReplaceName("包车")));
                                break;
                            case 2:
                                this.tvOrderType.setText(context.getString(R.string.pub_order_type_bc_day, ReplaceUtils.getReplaceName("包车")));
                                break;
                            default:
                                this.tvOrderType.setText(ReplaceUtils.getReplaceName(context.getString(R.string.type_all)));
                                break;
                        }
                    }
                    // A selected multiple entry replaces the type 1 badge with that entry's person
                    // count.
                    if (current != -1) {
                        this.tvOrderType.setBackgroundResource(R.drawable.order_list_type_pc);
                        this.tvOrderType.setText(getString(R.string.people_number, order.getLocations().getMultiple().get(current).getCount()));
                    }

                    break;
                case 5://包天
                    this.tvOrderType.setBackgroundResource(R.drawable.order_list_type_bc);
                    this.tvOrderType.setText(String.format(context.getString(R.string.pub_order_type_multiple_days),
                            ReplaceUtils.getReplaceName(context.getString(R.string.type_all)),
                            order.locations.days));
                    break;
                case 2://货物

                    // Type 2 orders show the picture button for a single start image and override
                    // the slider texts.
                    if (order.locations.getStart().img != null
                            && !StringUtils.isEmpty(order.locations.getStart().img)) {
                        tvGoodsPicture.setVisibility(View.VISIBLE);
                    }
                    if (GoodsUtils.getGoodsBeanByid(order.getOrder_id()).getDetailStatus() == 1 && !StringUtils.isEmpty(GoodsUtils.getGoodsTagMessage(order)) && order.order_status != Order.STATUS_ONCAR) {
                        llMarkTag.setVisibility(View.VISIBLE);
                    }
                    tvTagMessage.setText(GoodsUtils.getGoodsTagMessage(order));

                    this.tvOrderType.setBackgroundResource(R.drawable.order_list_type_kj);
                    this.tvOrderType.setText(context.getString(R.string.order_list_goods));
                    if (order.order_status == Order.STATUS_ONCAR) { //到达目的地后
                        leftsile.setDefaultText(context.getString(R.string.done_hj), "");
                    } else {
                        leftsile.setDefaultText(context.getString(R.string.get_hj), context.getString(R.string.done_hj));
                    }
                    break;
                case 3: //出租
                    if (current != -1) {
                        this.tvOrderType.setBackgroundResource(R.drawable.order_list_type_pc);
                        this.tvOrderType.setText(getString(R.string.people_number, order.getLocations().getMultiple().get(current).getCount()));
                    } else {
                        // appoint_type 1 gets the kj badge and the pub_order_type_sn label; every
                        // other value gets the instant label and hides the time line.
                        if (order.appoint_type == 1) {
                            this.tvOrderType.setBackgroundResource(R.drawable.order_list_type_kj);
                            this.tvOrderType.setText(R.string.pub_order_type_sn);
                        } else {//即时
                            this.tvOrderType.setText(R.string.pub_order_type_sn_instant);
                            tvTime.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 4: // 公交车
                    this.tvOrderType.setBackgroundResource(R.drawable.order_list_type_bus);
                    // Counts below 1, or missing locations, display as 1.
                    this.tvOrderType.setText(context.getString(R.string.order_type_kx, order.locations == null || order.locations.count < 1 ? 1 : order.locations.count));
                    break;
                case 8:
                    this.tvOrderType.setBackgroundResource(R.drawable.order_list_type_designated_driver);
                    this.tvOrderType.setText(context.getString(R.string.order_type_designated_driver));
                    break;
                case 0: // 拼车
                    if (order.getChannel_type() != 0) {
                        this.tvOrderType.setBackgroundResource(R.drawable.order_list_type_airport);
                        switch (order.getChannel_type()) {
                            case 1://接机
                                this.tvOrderType.setText(context.getString(R.string.tv_airport_pick_up));
                                break;
                            case 2://送机
                                this.tvOrderType.setText(context.getString(R.string.tv_airport_drop_off));
                                break;
                            case 4://接车站
                                this.tvOrderType.setText(context.getString(R.string.tv_transport_station_pick_up));
                                break;
                            case 5://送车站
                                this.tvOrderType.setText(context.getString(R.string.tv_transport_station_drop_off));
                                break;
                            default:
                                this.tvOrderType.setText("");
                                break;
                        }

                        // Type 0 shows the person count, prefixed by the airport or station label
                        // when a channel is set.
                        this.tvOrderType.setText(this.tvOrderType.getText() + context.getString(R.string.people_number, order.locations == null || order.locations.count < 1 ? 1 : order.locations.count));
                    } else {
                        this.tvOrderType.setText(context.getString(R.string.people_number, order.locations == null || order.locations.count < 1 ? 1 : order.locations.count));
                    }
                    break;
                default:
                    this.tvOrderType.setText(context.getString(R.string.unknown));
                    break;
            }
        }
        // Coupon amount subtracted from the shown price; paid orders not from origin 999 show the
        // price without it.
        double couponNum = CouponUtil.getCouponNum(order);

        // 订单已支付，优惠券金额归零
        if ("1".equals(order.pay_status) && order.getOrder_origin() != 999) {
            couponNum = 0;
        }

        // Rounded price before the coupon; it stays 0 when no branch sets it, and the pickup
        // override below compares against it.
        double trueMoney = 0;

        //接单
        if (order.order_status <= Order.STATUS_ASSIGN) {
            if (order.getOrder_type() == 3 || order.getOrder_type() == 8) {
                // calc_type 2 shows a fixed string instead of a number; calc_type 3 shows a
                // computed price.
                if (order.calc_type == 2) {//定额
                    leftsile.setPrice(context.getResources().getString(R.string.db_zk));
                } else if (order.calc_type == 3) {
                    if (order.price_detail != null) {
                        StringBuilder sb = new StringBuilder();
                        // Paid orders use price_detail.total, falling back to price when total is
                        // -1; unpaid orders use formula_price. Example: paid, total -1 and price
                        // 30 give 30 before rounding and coupon.
                        double tempPrice = "1".equals(order.pay_status) ? (order.price_detail.getTotal() == -1 ? order.price : order.price_detail.getTotal()) : order.price_detail.formula_price;

                        if ("1".equals(order.pay_status)) {
                            sb.append(getString(R.string.order_list_price_paid));// 已支付
                        }
                        // trueMoney keeps the rounded value before the coupon is subtracted; only
                        // the shown text has the coupon removed.
                        trueMoney = FormatUtil.onFormatPriceUp(tempPrice);

                        tempPrice = ArithUtil.sub(trueMoney, couponNum);

                        sb.append(FormatUtil.onFormat(tempPrice));
                        sb.append(PriceUnitUtil.getPriceUnit(context, order.price_detail.getCurrency_id()));
                        leftsile.setPrice(sb.toString());
                    }
                }
            } else {
                if (order.price > 0) {
                    StringBuilder sb = new StringBuilder();
                    // With a positive price, the paid total replaces price only when price_detail
                    // exists and total is not -1.
                    double tempPrice = "1".equals(order.pay_status) && order.price_detail != null && order.price_detail.getTotal() != -1 ? order.price_detail.getTotal() : order.price;
                    trueMoney = FormatUtil.onFormatPriceUp(tempPrice);

                    if ("1".equals(order.pay_status) && order.getOrder_origin() != 999) { // 已支付
                        sb.append(getString(R.string.order_list_price_paid));
                    }

                    tempPrice = ArithUtil.sub(trueMoney, couponNum);

                    sb.append(FormatUtil.onFormat(tempPrice))
                            .append(PriceUnitUtil.getPriceUnit(context, order.price_detail != null ? order.price_detail.getCurrency_id() : 0));
                    leftsile.setPrice(sb.toString());
                } else if (order.price_detail != null) { // 未到达订单使用预计费用
                    StringBuilder sb = new StringBuilder();

                    double tempPrice = "1".equals(order.pay_status) ? (order.price_detail.getTotal() == -1 ? order.price : order.price_detail.getTotal()) : order.price_detail.formula_price;

                    trueMoney = FormatUtil.onFormatPriceUp(tempPrice);
                    // Without a positive price the estimate is used, prefixed by the about text
                    // unless the order is paid or from origin 999.
                    if ("1".equals(order.pay_status) && order.getOrder_origin() != 999) { // 已支付
                        sb.append(getString(R.string.order_list_price_paid));
                    } else if (!"1".equals(order.pay_status) && order.getOrder_origin() != 999) {
                        sb.append(context.getString(R.string.about));
                    }
                    tempPrice = ArithUtil.sub(trueMoney, couponNum);

                    sb.append(FormatUtil.onFormat(tempPrice))
                            .append(PriceUnitUtil.getPriceUnit(context, order.price_detail.getCurrency_id()));
                    leftsile.setPrice(sb.toString());
                }
            }
        } else if (order.order_status == Order.STATUS_ONCAR) { // 4--结束行程

            // At ONCAR only calc_type 3 prices are shown directly; calc_type 1 with flag 1 turns
            // on the live timer, and anything else shows the fixed string.
            if (order.getOrder_type() == 3 || order.getOrder_type() == 8) {
                if (order.calc_type == 3 && order.price_detail != null) {
                    StringBuilder sb = new StringBuilder();
                    double tempPrice = "1".equals(order.pay_status) ? (order.price_detail.getTotal() == -1 ? order.price : order.price_detail.getTotal()) : order.price_detail.formula_price;
                    if ("1".equals(order.pay_status)) {// 已支付
                        sb.append(getString(R.string.order_list_price_paid));
                    }

                    trueMoney = FormatUtil.onFormatPriceUp(tempPrice);
                    tempPrice = ArithUtil.sub(trueMoney, couponNum);


                    sb.append(FormatUtil.onFormat(tempPrice));
                    sb.append(PriceUnitUtil.getPriceUnit(context, order.price_detail.getCurrency_id()));
                    leftsile.setPrice(sb.toString());
                } else if (order.calc_typeFlag == 1 && order.calc_type == 1) {
                    needsPriceTimer = true;
                } else {
                    leftsile.setPrice(context.getResources().getString(R.string.db_zk));
                }
            } else if (order.getOrder_type() == 1) { // 包车
                // Type 1 with business_type 0 shows a fixed price; business types 1 and 2 are
                // priced live by the timer, and other values leave the price text unchanged.
                if (order.business_type == 0) {
                    StringBuilder sb = new StringBuilder();
                    double tempPrice = "1".equals(order.pay_status) && order.price_detail != null && order.price_detail.getTotal() != -1 ? order.price_detail.getTotal() : order.price;

                    trueMoney = FormatUtil.onFormatPriceUp(tempPrice);
                    if ("1".equals(order.pay_status) && order.getOrder_origin() != 999) { // 已支付
                        sb.append(getString(R.string.order_list_price_paid));
                    }

                    tempPrice = ArithUtil.sub(trueMoney, couponNum);

                    sb.append(FormatUtil.onFormat(tempPrice))
                            .append(PriceUnitUtil.getPriceUnit(context, order.price_detail != null ? order.price_detail.getCurrency_id() : 0));
                    leftsile.setPrice(sb.toString());
                } else if (order.business_type == 1 ||
                        order.business_type == 2) {
                    // 包车分时租 还是用实时的价格
                    needsPriceTimer = true;

                }
            } else { // 其他
                StringBuilder sb = new StringBuilder();
                double tempPrice = "1".equals(order.pay_status) && order.price_detail != null && order.price_detail.getTotal() != -1 ? order.price_detail.getTotal() : order.price;

                trueMoney = FormatUtil.onFormatPriceUp(tempPrice);
                if ("1".equals(order.pay_status) && order.getOrder_origin() != 999) { // 已支付
                    sb.append(getString(R.string.order_list_price_paid));
                }
                tempPrice = ArithUtil.sub(trueMoney, couponNum);

                sb.append(FormatUtil.onFormat(tempPrice));
                sb.append(PriceUnitUtil.getPriceUnit(context, order.price_detail != null ? order.price_detail.getCurrency_id() : 0));
                leftsile.setPrice(sb.toString());
            }
        } else if (order.order_status == Order.STATUS_OFFCAR) {//取消不让滑
            // OFFCAR orders cannot be slid, and their price text is not rewritten.
            leftsile.setEnabledTouch(false);
        }


        //招虎到达价格以开箱后价格为准
        if ("1".equals(order.getLocations().getStart().is_zhaohu) && order.price_detail.getTotal() != -1 && order.calc_type != 3) {
            // For pickup orders with a known total and calc_type other than 3, total / 100
            // replaces the shown price when it exceeds trueMoney. Example: total 4500 gives 45, so
            // with trueMoney 40 the slider shows 45 in the zhaohu2 format.
            String unit = PriceUnitUtil.getPriceUnit(context, order.price_detail.getCurrency_id());
            if (trueMoney < order.price_detail.getTotal() / 100) {
                StringBuilder sb = new StringBuilder();
                sb.append(FormatUtil.onFormat(order.price_detail.getTotal() / 100))
                        .append(unit);
                leftsile.setPrice(context.getString(R.string.string_list_price_zhaohu2, sb.toString()));
            }
        }

        // 更新价格时间
        if (needsPriceTimer) {
            // Runs last, after every branch has had the chance to set needsPriceTimer; any earlier
            // timer is replaced or stopped.
            startPriceTimer();
        } else {
            cancelPriceTimer();
        }
    }

    /**
     * Toggles the empty-list prompt; ignored before binding.
     */
    public void showEmptyPrompt(boolean show) {
        if (tvEmptyPrompt != null)
            tvEmptyPrompt.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    /**
     * Draws order markers. In pick-up mode it plots the presenter's ordered route points as typed
     * or numbered markers on top of what the map already shows; otherwise it clears the map and
     * hands each option to the cluster manager. Every path returns null.
     */
    public synchronized List<Overlay> showOrderMarker(List<OverlayOptions> optionsList) {
        if (baiduMap != null) {
            if (presenter != null && presenter.isPickUpMode()) {

                DrawPointBean bean = presenter.getDrawPointInfo();
                if (bean != null) {
                    // The presenter's current draw point is appended in pick-up state and put
                    // first otherwise, and it is added to the shared list on every call.
                    if (presenter.isPickUp()) {
                        presenter.OrderlyMapPoints.add(bean);
                    } else {
                        presenter.OrderlyMapPoints.add(0, bean);
                    }
                }
                if (presenter.OrderlyMapPoints != null && presenter.OrderlyMapPoints.size() > 0) {
                    // Points are drawn from last to first, so earlier points are added to the map
                    // later.
                    for (int i = presenter.OrderlyMapPoints.size() - 1; i >= 0; i--) {
                        // A failing point is skipped without stopping the rest.
                        try {
                            View view = LayoutInflater.from(context).inflate(R.layout.view_aiinfomarker, null);
                            TextView tv_flag = view.findViewById(R.id.tv_flag);
                            DrawPointBean bean1 = presenter.OrderlyMapPoints.get(i);
                            // Type 1 and 2 use start and arrival flags, 0 a generic flag, and any
                            // other type a numbered flag showing getNum().
                            if (bean1.getType() == 1) { //出发点
                                tv_flag.setBackground(context.getResources().getDrawable(R.drawable.ic_aiinfo_exit));
                            } else if (bean1.getType() == 2) { //到达点
                                tv_flag.setBackground(context.getResources().getDrawable(R.drawable.ic_aiinfo_enter));
                            } else if (bean1.getType() == 0) {
                                tv_flag.setBackground(context.getResources().getDrawable(R.drawable.ic_aiinfo_other));
                            } else {
                                tv_flag.setBackground(context.getResources().getDrawable(R.drawable.ic_aiinfo_num));
                                tv_flag.setText(String.valueOf(bean1.getNum()));
                            }
                            addViewMarker(view, new LatLng(bean1.getLat(), bean1.getLng()));
                        } catch (Exception e) {

                        }
                    }
                }
            } else {
                // Clearing the map also removes pick-up markers and any other overlays before the
                // cluster items are rebuilt.
                baiduMap.clear();
                clusterManager.clearItems();
                List<MyItem> items = new ArrayList<>();
                int index = 0;
                // A null optionsList yields no items, leaving an empty cluster set.
                while (optionsList != null && index < optionsList.size()) {
                    MyItem myItem = new MyItem(optionsList.get(index));
                    items.add(myItem);
                    index++;
                }
                clusterManager.addItems(items);
                clusterManager.setUpdateTab();

            }

        }
        return null;
    }

    /**
     * Cluster item wrapping one order marker's options; its icon is built from the options' extra
     * info and the static presenter and context, so it reflects the selection at the moment the
     * icon is requested.
     */
    public static class MyItem implements ClusterItem {
        MarkerOptions markerOptions;
        private int zoomLevel;

        /**
         * Options must be MarkerOptions; any other OverlayOptions type throws ClassCastException
         * here.
         */
        public MyItem(OverlayOptions overlayOptions) {
            this.markerOptions = (MarkerOptions) overlayOptions;
        }

        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            View view = View.inflate(context, R.layout.layout_map_order, null);
            TextView tv_new_order = (TextView) view.findViewById(R.id.tv_new_order);
            RadioButton rbtn_content = view.findViewById(R.id.rbtn_content);
            String orderPath = markerOptions.getExtraInfo().getString("order_path");
            // The label is order_path, or the pathing string while that is empty.
            rbtn_content.setText(StringUtils.isEmpty(orderPath) ? context.getString(R.string.activity_map_pathing) : orderPath);
            Order selectedOrder = null;
            String orderId = markerOptions.getExtraInfo().getString("order_id");
            if (presenter != null) {
                selectedOrder = presenter.getCurrentOrderPosition();
            }
            // Checked when this marker's order_id matches the presenter's current order and either
            // no item position is selected (-1) or the positions match.
            if (selectedOrder != null && orderId.equals(selectedOrder.getOrder_id())) {
                if (presenter.getItemPositon() == -1 || presenter.getItemPositon() == markerOptions.getExtraInfo().getInt("order_item_position", -1)) {
                    rbtn_content.setChecked(true);
                }
            }
            // The new-order badge shows while the order id is in the application's mNewOrdersId.
            tv_new_order.setVisibility(BaseApplication.getmInstance().mNewOrdersId.contains(orderId) ? View.VISIBLE : View.GONE);
            int orderType = markerOptions.getExtraInfo().getInt("order_type");
            String orderOrign = markerOptions.getExtraInfo().getString("order_orign");
            Drawable drawable;
            // order_orign "1" forces the goods icon regardless of type; otherwise types 4, 2 and 8
            // have their own icons and all others use the person icon.
            if (!TextUtils.isEmpty(orderOrign) && "1".equals(orderOrign)) {
                drawable = context.getResources().getDrawable(R.mipmap.iv_map_goods_type);
            } else {
                switch (orderType) {
                    case 4://公交车
                        drawable = context.getResources().getDrawable(R.mipmap.iv_map_bus);
                        break;
                    case 2:
                        drawable = context.getResources().getDrawable(R.mipmap.iv_map_goods_type);
                        break;
                    case 8:
                        drawable = context.getResources().getDrawable(R.mipmap.iv_map_type_designated_driver);
                        break;
                    default:
                        drawable = context.getResources().getDrawable(R.mipmap.iv_map_person_type);
                }
            }
            // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
            // set first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rbtn_content.setCompoundDrawables(drawable, null, null, null);

            // The whole inflated view is rendered into the marker image.
            return BitmapDescriptorFactory.fromView(view);
        }

        public MarkerOptions getMarkerOptions() {
            return markerOptions;
        }

        @Override
        public LatLng getPosition() {
            return markerOptions.getPosition();
        }

        public int getZoom() {
            return zoomLevel;
        }

        public void setZoom(int zoomLevel) {
            this.zoomLevel = zoomLevel;
        }
    }

    /**
     * Created in initData and null before that, which the click handlers check.
     */
    private ClusterManager clusterManager;
    @BindView(R.id.mMapView)
    MapView mMapView;
    /**
     * Hide-animation listener, created lazily by animateInfoPanel and reused.
     */
    private Animator.AnimatorListener animatorListener;

    /**
     * Raw Y of the last ACTION_DOWN on the panel, used to measure drag distance.
     */
    private float touchStartY;
}
