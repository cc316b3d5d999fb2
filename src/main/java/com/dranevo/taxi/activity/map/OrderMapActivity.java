/*
 * Shows the driver's current order on a map screen and lets the driver act on it. A presenter
 * built in onCreate chooses the order and calls back into this view through setOrderInfo,
 * showOrderMarker, setMapStatus, addOverlayFinish and setPageDelivery. The activity in turn feeds
 * the presenter the device position and the pick-up or delivery tab choice. Location fixes from
 * the application object and the accelerometer and magnetic sensors keep the my-location marker
 * placed and turned. Order broadcasts make the presenter clear or reload its order, and a
 * five-second timer redraws the price for orders whose fare is recomputed while the passenger
 * rides.
 */
package com.dranevo.taxi.activity.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.dranevo.androidapi.util.DensityUtil;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.order.Address;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.passanger.Return.PriceDetail;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.OffCarPayMoneyActivity;
import com.dranevo.taxi.baselib.constant.CommonValue;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.utils.UpdateCachaUtil;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.interfaces.listener.OnShowAndDissDialogListener;
import com.dranevo.taxi.util.ArithUtil;
import com.dranevo.taxi.util.AssetManagerUtil;
import com.dranevo.taxi.util.BaiduNaviUtil;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.CommonUtil;
import com.dranevo.taxi.util.CouponUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.OrderOperateUtil;
import com.dranevo.taxi.util.PriceUnitUtil;
import com.dranevo.taxi.util.PriceUtil;
import com.dranevo.taxi.util.SecurityNumberUtil;
import com.dranevo.taxi.util.TelUtil;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.dranevo.taxi.view.dialog.TwoButtonDialog;
import com.dranevo.taxi.view.widget.LeftSileRelativeLayout;
import com.example.Util.ClickFilter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrderMapActivity extends BaseActivity implements OrderMapContract.MyOnReceiveLocation, OrderMapContract.View, SensorEventListener {

    /**
     * Intent extra read in onCreate. When it is absent it counts as true, which opens the pick-up
     * tab; false opens the delivery tab. The same value is handed to the presenter's constructor.
     */
    public static final String IS_ON_CAR_KEY = "is_on_car";
    public static final String DISPATCHED_ID_KEY = "dispatched_id";


    @BindView(R.id.iv_map_back)
    ImageView ivMapBack;
    @BindView(R.id.iv_map_broadcast)
    ImageView ivMapBroadcast;
    @BindView(R.id.iv_map_go_location)
    ImageView ivMapGoLocation;
    @BindView(R.id.iv_map_call_phone)
    ImageView ivMapCallPhone;
    @BindView(R.id.iv_map_service_phone)
    ImageView ivMapServicePhone;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.tv_type)
    ImageView tvType;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_navi)
    TextView tvNavi;
    @BindView(R.id.tv_remark_first)
    TextView tvRemarkFirst;
    @BindView(R.id.tv_remark_second)
    TextView tvRemarkSecond;
    @BindView(R.id.leftsile)
    LeftSileRelativeLayout leftsile;
    @BindView(R.id.layout_order_info)
    LinearLayout layoutOrderInfo;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_type_company)
    TextView tvOrderTypeCompany;
    @BindView(com.pelrovik.taxi.R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rbtn_pick_up)
    RadioButton rbtnPickUp;
    @BindView(R.id.rbtn_delivery)
    RadioButton rbtnDelivery;
    @BindView(R.id.map_type)
    RadioGroup mapType;
    @BindView(R.id.line_pick_up)
    View linePickUp;
    @BindView(R.id.line_delivery)
    View lineDelivery;

    /**
     * Map controller taken from mMapView in initMap. Every later map call goes through it, so
     * initMap must run before anything else touches the map.
     */
    private BaiduMap baiduMap;
    private OrderMapPresenter presenter;
    /**
     * Order currently on screen, set only by setOrderInfo. The click handlers, the slide listener
     * and the price timer all read it and treat null as "no order".
     */
    Order order;
    /**
     * Sentence read aloud by the broadcast button. setOrderInfo rebuilds it for each order type
     * and leaves it unchanged when the order becomes null.
     */
    String broadcastText;
    SecurityNumberUtil securityNumberUtil;
    SensorManager sensorManager;
    /**
     * Heading in degrees passed into every MyLocationData built here; only onSensorChanged changes
     * it.
     */
    float direction = 0;
    private float[] rotationMatrix = new float[9];
    private float[] orientation = new float[3];
    /**
     * Azimuth at the last marker update. Readings within 3 degrees of it are ignored so small
     * sensor noise does not redraw the marker.
     */
    private float lastAzimuth;

    /**
     * Set when a navigation start is requested and cleared only in the dialog-dismiss callback, so
     * repeated taps before that callback start no second route.
     */
    private boolean naviStarting = false;
    /**
     * Latest reading of each sensor. onSensorChanged replaces one array per event and always
     * combines both, so until a sensor has reported once its array is still all zeros.
     */
    private float[] accelerometerValues = new float[3];
    private float[] magneticValues = new float[3];
    private Sensor accelerometer;
    private Sensor magnetometer;
    /**
     * Handle of the running price timer; it stays null until the first startPriceRefresh
     * subscribes.
     */
    Disposable priceDisposable;
    /**
     * Turns true once the map reports it finished loading; addOverlayFinish uses it to decide
     * whether to wait for that event.
     */
    boolean mapLoaded = false;
    MyAlertDailog alertDialog;
    private BaiduNaviUtil naviUtil;
    /**
     * Whether each timer tick must recompute the price. setOrderInfo resets it to false and sets
     * it true only for the on-car cases whose fare is computed during the ride.
     */
    boolean needPriceRefresh = false;
    /**
     * Background the order-type label has in the layout, captured in onCreate before any order
     * replaces it. setOrderInfo restores it because a goods order (order_type 2) swaps in another
     * drawable.
     */
    private Drawable orderTypeDefaultBackground;


    /**
     * Stops the price timer if one is running; it does nothing when no timer was started or the
     * timer is already stopped.
     */
    private void cancelPriceRefresh() {
        if (priceDisposable != null && !priceDisposable.isDisposed()) {
            priceDisposable.dispose();
        }
    }
    /**
     * Sets the map style and hides the scale and zoom controls. It turns on the my-location layer
     * with a custom icon and places the marker at the application's last known fix. It registers
     * this activity for new fixes, and a tap on the map hides the order info panel.
     */
    private void initMap() {
        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);//去掉
        mMapView.setMapCustomStylePath(AssetManagerUtil.getCustomStyleFilePath(this, "custom_map_config.json"));
        mMapView.setMapCustomStyleEnable(true);
        updateMyLocation(new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude()));
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, BitmapDescriptorFactory
                .fromResource(R.mipmap.iv_map_location)));
        // From here on onReceiveLocation gets each new fix; onDestroy removes this registration.
        BaseApplication.getmInstance().setMyOnReceiveLocation(this);
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                layoutOrderInfo.setVisibility(View.GONE);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });

    }

    /**
     * Moves the my-location marker to latlng with the current direction. A null position leaves
     * the marker where it is.
     */
    private void updateMyLocation(LatLng latlng) {
        if (latlng == null) {
            return;
        }
        MyLocationData locData = new MyLocationData.Builder()
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(direction)
                .latitude(latlng.latitude)
                .longitude(latlng.longitude).build();
        baiduMap.setMyLocationData(locData);
    }

    /**
     * Starts a timer that ticks at once and then every 5 seconds on the main thread, redrawing the
     * price from PriceUtil.formulaPrice. Cancelling first keeps only one timer alive when
     * setOrderInfo runs again for a new order.
     */
    private void startPriceRefresh() {
        cancelPriceRefresh();
        Observable.interval(0, 5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Stored before the first tick arrives, so cancelPriceRefresh can stop the timer
                // even from inside onNext.
                priceDisposable = d;
            }

            @Override
            public void onNext(@NonNull Long aLong) {
                // The order was cleared after the timer started, so the timer stops itself instead
                // of drawing a price.
                if (order == null) {
                    cancelPriceRefresh();
                } else if (needPriceRefresh) {
                    // The text is built as: a paid prefix only when pay_status is "1" and the
                    // order origin is not 999, then the formatted formula price, then the currency
                    // unit from price_detail.
                    leftsile.setPrice((order.pay_status.equals("1") && order.getOrder_origin() != 999 ? getString(R.string.order_list_price_paid) : "") + FormatUtil.onFormatDecimal(PriceUtil.formulaPrice(order)) + PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Any error ends the stream, and the stored handle is disposed so a later
                // startPriceRefresh starts from a clean state.
                cancelPriceRefresh();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void addOverlayFinish() {
        if (!mapLoaded) {
            baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    mapLoaded = true;
                    presenter.hideOrderInfo();
                }
            });
        } else {
            presenter.hideOrderInfo();
        }
    }

    /**
     * Places the call through SecurityNumberUtil, created on first use and then reused. It passes
     * the order id (empty when there is no order), the target number and the presenter's user.
     */
    public void callPhone(Order order, String phone) {
        if (securityNumberUtil == null) {
            securityNumberUtil = new SecurityNumberUtil(mContext);
        }
        securityNumberUtil.callPhone(order != null ? order.order_id : "", phone, presenter.getUser());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_map);
        super.onCreate(savedInstanceState);
        // Captured before setOrderInfo can change the background, so the layout's own drawable is
        // what later gets restored.
        orderTypeDefaultBackground = tvOrderType.getBackground();
        initMap();
        Intent intent = getIntent();
        // The presenter gets the tab choice and the dispatched id from the intent. IS_ON_CAR_KEY
        // defaults to true here and in the check just below, so both agree.
        presenter = new OrderMapPresenter(mContext, this, intent.getBooleanExtra(IS_ON_CAR_KEY, true), intent.getStringExtra(DISPATCHED_ID_KEY));
        // These setChecked calls run before the tab listener is attached further down, so they
        // only move the underline and do not call presenter.setPickUp; the presenter already has
        // the choice from its constructor.
        if (getIntent().getBooleanExtra(IS_ON_CAR_KEY, true)) {
            rbtnPickUp.setChecked(true);
        } else {
            rbtnDelivery.setChecked(true);
            linePickUp.setVisibility(View.INVISIBLE);
            lineDelivery.setVisibility(View.VISIBLE);
        }
        // Seeds the presenter with the application's last fix, so getCurrentLocation has a value
        // before the first onReceiveLocation arrives.
        presenter.setCurrentLocation(new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude()));
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                String action = intent.getAction();

                // When the network is down, the toast shows and the rest of the handler is
                // skipped. A connectivity broadcast with the network up falls through but matches
                // none of the order actions below.
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    // 接受系统网络广播,做相应处理
                    if (!SystemUtil.getNetworkStatus(context)) {
                        ToastUtil.showToast(context, getResources().getString(R.string.no_network));
                        return;
                    }
                }
                if ("action_notify_adapter_bbx".equals(intent.getAction())) {
                    // New-order notice: the application's flag is consumed here, the presenter
                    // reloads its list and the pick-up tab is brought forward. If pick-up is
                    // already checked, setChecked would not fire the group listener, so updateView
                    // is called directly. Otherwise checking it reaches presenter.setPickUp(true)
                    // through the listener.
                    if (BaseApplication.getmInstance().haveNewOrder) {
                        BaseApplication.getmInstance().haveNewOrder = false;
                        presenter.refreshOrderList();
                        if (rbtnPickUp.isChecked()) {
                            presenter.updateView();
                        } else {
                            rbtnPickUp.setChecked(true);
                        }
                    } else {
                        // Without the flag this broadcast only makes the presenter clear its
                        // order.
                        presenter.clearOrder();
                    }
                } else if ("action_notify_adapter_bbx1".equals(intent.getAction())
                        || "action_notify_oncar".equals(intent.getAction())
                        || "action_notify_offcar".equals(intent.getAction())
                        || "action_notify_payline".equals(intent.getAction())) {
                    // Boarding, drop-off, payment and the second list notice all end the same way:
                    // the presenter clears its order.
                    presenter.clearOrder();
                } else if ("action_notify_adapter_bbx_fail".equals(action)) {
                    // A failed order take puts leftsile back to its starting state.
                    leftsile.reset();
                }
                // This is a separate check from the chain above. The prepay action turns off the
                // presenter's location handling.
                if ("action_notify_adapter_prepay".equals(action)) {
                    presenter.setLocationEnabled(false);
                }
            }
        };
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mFilter.addAction("action_notify_adapter_bbx");
        mFilter.addAction("action_notify_adapter_bbx1");
        mFilter.addAction("action_notify_oncar");
        mFilter.addAction("action_notify_offcar");
        mFilter.addAction("action_notify_payline");
        mFilter.addAction("action_notify_adapter_bbx_fail");//接单失败广播
        mFilter.addAction("action_notify_adapter_prepay");//去支付
        // The receiver is registered in the inherited receiver field. All eight actions above are
        // the only ones it hears.
        registerReceiver(receiver, mFilter);
        //获取传感器管理服务
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Both sensors are looked up once here. Listeners are added in onResume and removed in
        // onPause, so heading updates arrive only while the screen is in the foreground.
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Moves the underline to the checked tab and tells the presenter which tab is active.
        // setPageDelivery and the new-order broadcast also end up here through setChecked.
        mapType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbtn_pick_up) {
                    linePickUp.setVisibility(View.VISIBLE);
                    lineDelivery.setVisibility(View.INVISIBLE);
                } else {
                    linePickUp.setVisibility(View.INVISIBLE);
                    lineDelivery.setVisibility(View.VISIBLE);
                }
                presenter.setPickUp(checkedId == R.id.rbtn_pick_up);
            }
        });
        // Starts the screen the same way the broadcasts and onNewIntent do: the presenter clears
        // its order, which leads to its calls back into setOrderInfo and the map methods.
        presenter.clearOrder();
        // Action run when leftsile reports onSile. Before boarding it records the boarding; once
        // on car it leads to the payment step.
        leftsile.setOnSlideListener(new LeftSileRelativeLayout.OnNewSlideListener() {
            @Override
            public void onSile() {
                if (order == null) {
                    ToastUtil.showToast(mContext, getString(R.string.order_no_exist));
                    return;
                }
                if (order.order_status == Order.STATUS_ONCAR) {//订单已到达,准备下车
                    Bundle bundle = new Bundle();
                    bundle.putString("key_order_id", order.order_id);
                    bundle.putBoolean("isFromMap", true);
                    // Metered cases are order_type 3 with calc_type and calc_typeFlag both 1, or
                    // order_type 1 with business_type 1 or 2. These are the same cases for which
                    // setOrderInfo runs the price timer. The payment screen opens only once
                    // OrderListManager holds a metered result for the order; until then the driver
                    // hears and sees a wait message.
                    if ((order.order_type == 3 && order.calc_type == 1 && order.calc_typeFlag == 1)
                            || (order.order_type == 1 && (order.business_type == 1 || order.business_type == 2))) { // 需要先获取计价结果
                        if (OrderListManager.getInstance(mContext).getGetMetered(order.order_id) == null) {
                            BaiduTTSUtil.play(mContext, mContext.getString(R.string.sync_price_please_wait));
                            ToastUtil.showToast(mContext, mContext.getString(R.string.sync_price_please_wait));
                        } else {
                            ((BaseActivity) mContext).startActivity(OffCarPayMoneyActivity.class, bundle);
                        }
                    } else if (order.order_type == 3 && order.calc_type == 2) {
                        // An order_type 3 order with calc_type 2 is handed to
                        // OrderOperateUtil.getStartPriceToOffCar, tagged "isFromMap", instead of
                        // opening the payment screen here.
                        OrderOperateUtil.getStartPriceToOffCar(mContext, order, "isFromMap");
                    } else {
                        ((BaseActivity) mContext).startActivity(OffCarPayMoneyActivity.class, bundle);
                    }
                } else {
                    // Every status other than STATUS_ONCAR goes to OrderOperateUtil.oncar with 0
                    // as the last argument.
                    OrderOperateUtil.oncar(mContext, order, 0);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The application's location callback is removed before the map is cleared and destroyed,
        // so later fixes no longer reach baiduMap. Then the price timer stops, the presenter
        // closes, the application's new-order flag is reset and the navigation helper's handler is
        // released.
        super.onDestroy();
        BaseApplication.getmInstance().removeMyOnReceiveLocation();
        baiduMap.setMyLocationEnabled(false);
        baiduMap.clear();
        mMapView.onDestroy();
        cancelPriceRefresh();
        presenter.close();
        BaseApplication.getmInstance().haveNewOrder = false;
        if (naviUtil != null) {
            naviUtil.releaseHandler();
            naviUtil = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The activity is reused with a new intent. Only the presenter's order is cleared; the new
        // intent's extras are not read here.
        super.onNewIntent(intent);
        if (presenter != null) {
            presenter.clearOrder();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MapView must follow the activity lifecycle; the sensor listeners are removed together
        // with it.
        mMapView.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // The presenter gets the application's stored fix, while the marker uses the coordinates
        // of the location argument itself. A null location or missing map view leaves both
        // untouched.
        if (location != null && mMapView != null) {
            presenter.setCurrentLocation(new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude()));
            // 此处设置开发者获取到的方向信息，顺时针0-360
            MyLocationData locData = new MyLocationData.Builder()
                    .direction(direction)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Both sensors are registered again at the normal rate to pair with onPause. leftsile is
        // then reset each time the screen comes back.
        sensorManager.registerListener(this, accelerometer,
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magnetometer,
                SensorManager.SENSOR_DELAY_NORMAL);
        leftsile.reset();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        //判断当前是加速度传感器还是地磁场传感器
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // event.values is kept as is rather than copied; each sensor's latest array is
            // combined with the other's in the lines below.
            accelerometerValues = event.values;
        }
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magneticValues = event.values;
        }

        // The rotation matrix is built from gravity and the magnetic field. getOrientation puts
        // the azimuth in radians, from -π to π, into orientation[0].
        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues,
                magneticValues);
        SensorManager.getOrientation(rotationMatrix, orientation);
        //由弧度转换为角度
        orientation[0] = (float) Math.toDegrees(orientation[0]);
        // After conversion the azimuth runs from -180 to 180 degrees. For example, with
        // lastAzimuth 10, a reading of 12.5 differs by 2.5 and is dropped, while 14 differs by 4,
        // so the marker turns and 14 becomes the new reference.
        if (Math.abs(orientation[0] - lastAzimuth) > 3) {
            lastAzimuth = orientation[0];
            direction = orientation[0];
            updateMyLocation(new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude()));
        }
    }

    /**
     * One handler for all bound views, dispatched by view id. Views whose ids match no case do
     * nothing.
     */
    @OnClick({2131298775, 2131298782, 2131298779, 2131301296, 2131298777, 2131298776, 2131301488, 2131301489,
            2131298936, 2131298938, 2131299018})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_map_back:
                // Reports RESULT_OK to the caller before closing.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.iv_map_broadcast:
                if (order == null) {
                    ToastUtil.showToast(mContext, getString(R.string.order_no_exist));
                    return;
                }

                // Nothing is played while broadcastText is empty, for example before any order has
                // been shown.
                if (!StringUtils.isEmpty(broadcastText)) {
                    BaiduTTSUtil.playRemoveEqual(broadcastText);
                }
                break;
            case R.id.iv_map_call_phone:
                if (order == null) {
                    ToastUtil.showToast(mContext, getString(R.string.order_no_exist));
                    return;
                }
                // The phone cache is updated for the order before any number is chosen.
                UpdateCachaUtil.updateTellPhoneNumber(order.order_id);
                if (order != null && order.locations != null) {
                    // For order_type 2, both numbers present opens a two-button dialog, with
                    // isSecond true once the passenger is on car. With one number that number is
                    // dialled, and with none a toast appears. Every other order type always dials
                    // the start number, whether it is empty or not.
                    if (order.getOrder_type() == 2) {
                        if (!TextUtils.isEmpty(order.locations.getStart().phone) && !TextUtils.isEmpty(order.locations.getEnd().phone)) {
                            boolean isSecond = order.order_status == Order.STATUS_ONCAR ? true : false;
                            new TwoButtonDialog(mContext, isSecond, new TwoButtonDialog.OnTwoButtonClickOnlistener() {
                                @Override
                                public void onFisrt() {
                                    callPhone(order, order.locations.getStart().phone);
                                }

                                @Override
                                public void onSecond() {
                                    callPhone(order, order.locations.getEnd().phone);
                                }
                            }).show();
                        } else if (!TextUtils.isEmpty(order.locations.getStart().phone)) {
                            callPhone(order, order.locations.getStart().phone);
                        } else if (!TextUtils.isEmpty(order.locations.getEnd().phone)) {
                            callPhone(order, order.locations.getEnd().phone);
                        } else {
                            ToastUtil.showToast(mContext, getString(R.string.phone_number_no_exist));
                        }
                        return;
                    }
                    callPhone(order, order.locations.getStart().phone);
                } else {
                    ToastUtil.showToast(mContext, getString(R.string.order_no_exist));
                }
                break;
            case R.id.iv_map_go_location:
                presenter.hideOrderInfo();
                break;
            case R.id.iv_map_service_phone:
                // When ClickFilter.filter returns false the tap is dropped.
                if (!ClickFilter.filter()) {
                    return;
                }
                // Drivers stored with the FASTBUS driver type need an order, because the service
                // call uses its line_id. Other drivers call the general service line.
                if (SharedPreUtil.getIntValue(BaseApplication.getmInstance().getBaseAppContext(), "driver_type", 0) == CommonValue.FASTBUS_DRIVER_TYPE) {
                    if (order == null) {
                        ToastUtil.showToast(mContext, getString(R.string.order_no_exist));
                        return;
                    }
                    addDisposable(TelUtil.onCallKF(mContext, order.line_id));
                } else {
                    addDisposable(TelUtil.onCallKF(mContext));
                }
                break;
            case R.id.tv_navi:
                if (!ClickFilter.filter()) {
                    return;
                }
                if (order == null) {
                    ToastUtil.showToast(mContext, getString(R.string.order_no_exist));
                    return;
                }
                // Before STATUS_ONCAR the route goes to the pick-up address, and from then on to
                // the drop-off address. The same comparison tells isErrorNavi and startPointNavi
                // which leg this is.
                Address address = order.order_status < Order.STATUS_ONCAR ? order.getStart() : order.getEnd();
                if (CommonUtil.isErrorNavi(mContext, presenter.getCurrentLocation(), address, order.order_status < Order.STATUS_ONCAR)) {
                    return;
                }
                // A start already in progress blocks a new one until onDissDialog resets the flag.
                if (naviStarting) {
                    return;
                }
                naviStarting = true;
                if (naviUtil == null) {
                    naviUtil = new BaiduNaviUtil(this);
                }
                naviUtil.startPointNavi(presenter.getCurrentLocation(), address, order.order_id, new OnShowAndDissDialogListener() {
                    @Override
                    public void onShowDialog() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onDissDialog() {
                        disLoadingDialog();
                        naviStarting = false;
                    }
                }, order.order_status < Order.STATUS_ONCAR, order.order_status);
                break;
            case R.id.tv_remark_first:
            case R.id.tv_remark_second:
                if (order == null) {
                    ToastUtil.showToast(mContext, getString(R.string.order_no_exist));
                    return;
                }
                // The dialog is built once and reused; only its text is refreshed on each tap.
                // setOrderInfo may already have removed a leading comma from order_message.
                if (alertDialog == null) {
                    alertDialog = new MyAlertDailog(mContext);
                    alertDialog.setTitle(mContext.getString(R.string.mydailog_title));
                    alertDialog.setSingle(mContext.getString(R.string.ok));
                    alertDialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
                        @Override
                        public void onClickSingle() {
                            alertDialog.dismiss();
                        }
                    });
                }
                alertDialog.setContentForMsg(StringUtils.parseEmpty(order.order_message));
                if (alertDialog != null && !alertDialog.isShowing()) {
                    alertDialog.show();
                }
                break;
        }
    }

    @Override
    public void setMapStatus(LatLngBounds bounds) {
        // Fits the bounds into the map view minus 40 dp on each axis. For example, if dip2px turns
        // 40 dp into 120 px, a 1080 by 1920 map fits the bounds into 960 by 1800.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds, mMapView.getWidth() - DensityUtil.dip2px(mContext, 40), mMapView.getHeight() - DensityUtil.dip2px(mContext, 40)));
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void setOrderInfo(Order order) {
        // Fills the info panel from order, or hides it when order is null. It also decides
        // needPriceRefresh and, at the end, starts or stops the price timer to match.
        this.order = order;
        needPriceRefresh = false;
        if (order != null) {
            layoutOrderInfo.setVisibility(View.VISIBLE);
            // On car, the panel shows the delivery leg with the destination and no time. Otherwise
            // it shows the pick-up leg with the start address and the appointment day plus HH:mm.
            if (order.order_status == Order.STATUS_ONCAR) {
                tvType.setImageResource(R.drawable.order_map_oval_delivery);
                tvTypeName.setText(getString(R.string.order_map_delivery));
                tvAddress.setText(order.getEndAddress());
                tvTime.setVisibility(View.GONE);
            } else {
                tvType.setImageResource(R.drawable.order_map_oval_pick_up);
                tvTypeName.setText(getString(R.string.order_map_pick_up));
                tvAddress.setText(order.getStartAddress());
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(TimeUtil.getToDayOrTomorrowOrOtherData(order.appoint_time) + " " + TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm"));
            }

            if (order.origin_type == 500) {
                tvOrderTypeCompany.setVisibility(View.VISIBLE);
            } else {
                tvOrderTypeCompany.setVisibility(View.GONE);
            }
            tvPhone.setText(String.format(mContext.getString(R.string.order_list_phone_number, order.getPhoneLastFour())));
            // Both remark views start hidden, so remarks from a previous order never stay on
            // screen.
            tvRemarkFirst.setVisibility(View.GONE);
            tvRemarkSecond.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(order.order_message) && order.getOrder_origin() != 999) {
                //去下逗号
                if (order.order_message.startsWith(",") && order.order_message.length() > 1) {
                    order.order_message = order.order_message.substring(1);
                }
                String[] str = order.order_message.split(",");
                if (str.length > 0) {
                    if (!TextUtils.isEmpty(str[0])) {
                        tvRemarkFirst.setVisibility(View.VISIBLE);
                        tvRemarkFirst.setText(str[0]);
                    }
                }

                if (str.length > 1) {
                    if (!TextUtils.isEmpty(str[1])) {
                        tvRemarkSecond.setVisibility(View.VISIBLE);
                        tvRemarkSecond.setText(str[1]);
                    }
                }
            }
            // Touch is enabled again for each order, because a previous order may have disabled
            // it.
            leftsile.setEnabledTouch(true);
            leftsile.reset();
            // Orders with origin 999 hide the navigation, time, broadcast and call controls. They
            // show system texts instead of the phone and slide labels.
            if (order.getOrder_origin() == 999) {
                tvPhone.setText(getString(R.string.sys_take_order));
                tvNavi.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                ivMapBroadcast.setVisibility(View.GONE);
                ivMapCallPhone.setVisibility(View.GONE);
                if (order.order_status == Order.STATUS_ONCAR) {
                    leftsile.setDefaultText(mContext.getString(R.string.system_order_done_ck), "");
                } else {
                    leftsile.setDefaultText(mContext.getString(R.string.system_order_get_ck), mContext.getString(R.string.system_order_done_ck));
                }
            } else {
                tvNavi.setVisibility(View.VISIBLE);
                ivMapBroadcast.setVisibility(View.VISIBLE);
                ivMapCallPhone.setVisibility(View.VISIBLE);
                tvTime.setVisibility(order.order_status == Order.STATUS_ONCAR ? View.GONE : View.VISIBLE);
                // For origin_type 0, 2 or 300 with getSure_on_car "1": once on car, a
                // getSure_on_car_status of "0" locks leftsile and shows the waiting text. Before
                // boarding, the second label is the waiting text.
                if ((order.origin_type == 0 || order.origin_type == 2 || order.origin_type == 300) && order.getLocations() != null && "1".equals(order.getLocations().getSure_on_car())) {
                    if (order.order_status == Order.STATUS_ONCAR) {
                        if ("0".equals(order.getLocations().getSure_on_car_status())) {
                            leftsile.setEnabledTouch(false);
                            leftsile.setDefaultText(mContext.getString(R.string.wait_passanger_checked), "");
                        } else {
                            leftsile.setDefaultText(mContext.getString(R.string.done_ck), "");
                        }
                    } else {
                        leftsile.setDefaultText(mContext.getString(R.string.tv_get_on_site), mContext.getString(R.string.wait_passanger_checked));
                    }
                } else {
                    if (order.order_status == Order.STATUS_ONCAR) {
                        leftsile.setDefaultText(mContext.getString(R.string.done_ck), "");
                    } else {
                        leftsile.setDefaultText(mContext.getString(R.string.get_ck), mContext.getString(R.string.done_ck));
                    }
                }
            }
            // Business type and background are reset before the switch, so values from the
            // previous order do not carry over.
            leftsile.setBusinessType("");
            tvOrderType.setBackground(orderTypeDefaultBackground);
            switch (order.order_type) {
                case 0:
                    broadcastText = String.format(getString(R.string.map_order_broadcast), getString(R.string.type_single), order.getAppointTime(),
                            order.getStartAddress(), order.getEndAddress());
                    // The people count falls back to 1 when locations is missing or its count is
                    // below 1.
                    tvOrderType.setText(mContext.getString(R.string.people_number, order.locations == null || order.locations.count < 1 ? 1 : order.locations.count));
                    break;
                case 1:
                    broadcastText = String.format(getString(R.string.map_order_broadcast), getString(R.string.type_all), order.getAppointTime(),
                            order.getStartAddress(), order.getEndAddress());
                    tvOrderType.setText(mContext.getString(R.string.type_all));
                    int business_type = order.business_type;
                    switch (business_type) {
                        case 0: // 单程
                            leftsile.setBusinessType(mContext.getString(R.string.one_way));
                            break;
                        case 1:// 半日包车
                            leftsile.setBusinessType(mContext.getString(R.string.half_day));
                            break;
                        case 2:// 一日包车
                            leftsile.setBusinessType(mContext.getString(R.string.one_day));
                            break;
                        default:
                            leftsile.setBusinessType("");
                            break;
                    }
                    break;
                case 2:
                    broadcastText = String.format(getString(R.string.map_order_broadcast), getString(R.string.order_list_goods), order.getAppointTime(),
                            order.getStartAddress(), order.getEndAddress());
                    // Goods orders replace the default background and overwrite the leftsile
                    // labels chosen above with their own texts.
                    tvOrderType.setBackgroundResource(R.drawable.bg_order_type_deep_blue);
                    tvOrderType.setText(mContext.getString(R.string.order_list_goods));
                    if (order.order_status == Order.STATUS_ONCAR) {
                        leftsile.setDefaultText(mContext.getString(R.string.done_hj), "");
                    } else {
                        leftsile.setDefaultText(mContext.getString(R.string.get_hj), mContext.getString(R.string.done_hj));
                    }
                    break;
                case 3:
                    broadcastText = String.format(getString(R.string.map_order_broadcast), getString(R.string.type_taxi), order.getAppointTime(),
                            order.getStartAddress(), order.getEndAddress());
                    tvOrderType.setText(mContext.getString(R.string.type_taxi));
                    break;
                case 5:
                    broadcastText = String.format(getString(R.string.map_order_broadcast), getString(R.string.type_all), order.getAppointTime(),
                            order.getStartAddress(), order.getEndAddress());
                    tvOrderType.setText(mContext.getString(R.string.type_all));
                    // For order_type 5, the days count is shown only when locations has a
                    // non-empty days value.
                    if (order.locations != null && !StringUtils.isEmpty(order.locations.days)) {
                        leftsile.setBusinessType(String.format(mContext.getString(R.string.tv_multiple_days), order.locations.days));
                    }
                    break;
                default:
                    broadcastText = String.format(getString(R.string.map_order_broadcast), getString(R.string.unknown), order.getAppointTime(),
                            order.getStartAddress(), order.getEndAddress());
                    tvOrderType.setText(mContext.getString(R.string.type_taxi));
                    tvOrderType.setText(mContext.getString(R.string.unknown));
                    break;
            }
            // Only channel types 1, 2, 4 and 5 get a label. Channel 0 and any other value clear
            // it.
            if (order.getChannel_type() != 0) {//非其它渠道
                switch (order.getChannel_type()) {
                    case 1: //机场接机
                        leftsile.setChannelType(mContext.getString(R.string.tv_airport_pick_up));
                        break;
                    case 2:
                        leftsile.setChannelType(mContext.getString(R.string.tv_airport_drop_off));
                        break;
                    case 4: //汽车站接车
                        leftsile.setChannelType(mContext.getString(R.string.tv_transport_station_pick_up));
                        break;
                    case 5: //汽车站送车
                        leftsile.setChannelType(mContext.getString(R.string.tv_transport_station_drop_off));
                        break;
                    default:
                        leftsile.setChannelType("");
                        break;
                }
            } else {
                leftsile.setChannelType("");
            }
            double couponPrice = CouponUtil.getCouponNum(order);
            // At or before STATUS_ASSIGN an estimate is shown. For order_type 3, only calc_type 2
            // sets a text here. Other types use price when it is above zero. Otherwise they use
            // price_detail.formula_price with an "about" prefix while unpaid, and show nothing
            // when price_detail is null. Either price has the coupon amount taken off through
            // ArithUtil.sub.
            if (order.order_status <= Order.STATUS_ASSIGN) {//接客以前，显示预估价
                //预估价
                if (order.order_type == 3) {
                    if (order.calc_type == 2) {
                        leftsile.setPrice(mContext.getResources().getString(R.string.db_zk));
                    }
                } else {
                    double price = FormatUtil.onFormatPriceUp(order.price);
                    if (order.price > 0) {
                        leftsile.setPrice((order.pay_status.equals("1") && order.getOrder_origin() != 999 ? getString(R.string.order_list_price_paid) : "") + FormatUtil.onFormat(ArithUtil.sub(price, couponPrice)) + PriceUnitUtil.getPriceUnit(mContext, order.price_detail != null ? order.price_detail.getCurrency_id() : 0));
                    } else {
                        PriceDetail priceDetail = order.price_detail;
                        if (priceDetail != null) {
                            double formulaPrice = FormatUtil.onFormatPriceUp(priceDetail.formula_price);
                            leftsile.setPrice((order.pay_status.equals("1") && order.getOrder_origin() != 999 ? getString(R.string.order_list_price_paid) : "")
                                    + (!order.pay_status.equals("1") && order.getOrder_origin() != 999 ? mContext.getString(R.string.about) : "") + FormatUtil.onFormat(ArithUtil.sub(formulaPrice, couponPrice)) + PriceUnitUtil.getPriceUnit(mContext,
                                    order.price_detail.getCurrency_id()));
                        }
                    }
                }
            } else if (order.order_status == Order.STATUS_ONCAR) {//送客
                // On car, order_type 3 with calc_typeFlag and calc_type both 1, and order_type 1
                // with business_type 1 or 2, switch on the timer instead of drawing a fixed price.
                // order_type 1 with another business_type sets no price here.
                if (order.getOrder_type() == 3) {
                    if (order.calc_typeFlag == 1 && order.calc_type == 1) {
                        needPriceRefresh = true;
                    } else {
                        leftsile.setPrice(mContext.getResources().getString(R.string.db_zk));
                    }

                } else if (order.getOrder_type() == 1) {
                    if (order.business_type == 0) {
                        double price = FormatUtil.onFormatPriceUp(order.price);
                        leftsile.setPrice((order.pay_status.equals("1") && order.getOrder_origin() != 999 ? getString(R.string.order_list_price_paid) : "") + FormatUtil.onFormat(ArithUtil.sub(price, couponPrice)) + PriceUnitUtil.getPriceUnit(mContext,
                                order.price_detail != null ? order.price_detail.getCurrency_id() : 0));

                    } else if (order.business_type == 1 || order.business_type == 2) {
                        needPriceRefresh = true;
                    }

                } else {
                    double price = FormatUtil.onFormatPriceUp(order.price);
                    leftsile.setPrice((order.pay_status.equals("1") && order.getOrder_origin() != 999 ? getString(R.string.order_list_price_paid) : "") + FormatUtil.onFormat(ArithUtil.sub(price, couponPrice)) + PriceUnitUtil.getPriceUnit(mContext,
                            order.price_detail != null ? order.price_detail.getCurrency_id() : 0));
                }
            } else if (order.order_status == Order.STATUS_OFFCAR) {
                // After drop-off, leftsile no longer reacts to touch.
                leftsile.setEnabledTouch(false);
            }
            // The timer runs only for the metered on-car cases set above. Any other order stops a
            // timer left running by the previous one.
            if (needPriceRefresh) {
                startPriceRefresh();
            } else {
                cancelPriceRefresh();
            }
        } else {
            // A null order hides the panel and stops the timer; broadcastText keeps its last
            // value.
            cancelPriceRefresh();
            layoutOrderInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPageDelivery() {
        // If delivery is not already checked, this goes through the tab listener, which calls
        // presenter.setPickUp(false).
        rbtnDelivery.setChecked(true);
    }

    @Override
    public List<Overlay> showOrderMarker(List<OverlayOptions> options) {
        // The map is cleared first, so every earlier overlay is removed and the returned list
        // holds only the ones added now.
        baiduMap.clear();
        return baiduMap.addOverlays(options);
    }
}
