/*
 * Runs the map screen for one net-car trip order, driven by the view model's order LiveData. Each
 * order change launches external navigation, requests finish(), re-plans a driving route from the
 * current position, refreshes the slide control's text and restarts two Handler polling loops
 * whose use depends on order_action_status. A location client feeds every fifth fix into a check
 * for leaving the route, which triggers a new route search. Push events from Publisher and RxBus
 * reload the order or update the fare, but only while the screen is visible (between onResume and
 * onPause). Teardown in onDestroy releases the route search, map, location client and Handler.
 */
package com.pelrovik.taxi.ui.order.netcar;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.RenderMode;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;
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
import com.lh.base.notify.Publisher;
import com.lh.base.widget.LeftSileRelativeLayout;
import com.lh.baseutil.Config;
import com.lh.baseutil.entity.MeteredFee;
import com.lh.baseutil.entity.bean.GMsgDataBean;
import com.lh.baseutil.entity.bean.LocationData;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.OrderLocation;
import com.lh.baseutil.entity.bean.face.FaceResult;
import com.lh.baseutil.gclient.GMsg;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.rxbus.RxBusMessage;
import com.lh.baseutil.utils.FormatUtil;
import com.lh.baseutil.utils.ServiceUtil;
import com.lh.baseutil.utils.StatusBarUtil;
import com.lh.baseutil.utils.StringUtils;
import com.lh.baseutil.utils.TimeUtil;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityOrderNetTripBinding;
import com.pelrovik.taxi.overlayutil.DrivingRouteOverlayGaode;
import com.pelrovik.taxi.ui.order.viewmodel.OrderNetTripViewModel;
import com.pelrovik.taxi.ui.webview.GeneralWebActivity;
import com.pelrovik.taxi.utils.FareMeterUtil;
import com.pelrovik.taxi.utils.OrderUtils;
import com.pelrovik.taxi.utils.map.CommonMapUtil;
import com.pelrovik.taxi.utils.map.gaode.GaoDeNaviUtil;
import com.pelrovik.taxi.utils.map.gaode.GaodeMapUtils;
import com.pelrovik.taxi.utils.map.gaode.GaodeMapViewUtil;
import com.pelrovik.taxi.utils.map.gaode.MarkerOverlay;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderNetTripActivity extends BaseActivity<ActivityOrderNetTripBinding, OrderNetTripViewModel> implements Publisher.MyObserver, SensorEventListener {

    /**
     * The Handler's two message codes: the arrival-check loop and the once-a-second slide-text
     * loop.
     */
    private static final int MSG_CHECK_ARRIVE = 323112;
    private static final int MSG_UPDATE_SLIDE = 323113;

    /**
     * Delays in milliseconds passed to sendEmptyMessageDelayed when each loop reschedules itself.
     */
    private static final int ARRIVE_CHECK_INTERVAL = 2000;
    private static final int SLIDE_UPDATE_INTERVAL = 1000;

    public static final int REQUEST_CODE_FACE = 100;

    private List<String> PERMISSIONS = Arrays.asList("android.permission.ACCESS_NETWORK_STATE",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_WIFI_STATE");

    private AMap aMap;
    private RouteSearch routeSearch;
    private DrivingRouteOverlayGaode drivingOverlay;

    private AMapLocationClient locationClient;

    /**
     * Seeded in initMap from the application's stored location, then replaced on every fifth
     * location fix. It is the origin of each route request and the point tested in
     * checkRouteDeviation.
     */
    private LatLng currentLatLng;
    private AMapLocation lastLocation;
    private LatLng lastKnownLatLng;

    private LatLng routeOriginLatLng;
    private LatLng routeDestLatLng;

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;
    private float azimuthDegrees = 0;
    /**
     * Buffers for SensorManager: a 3x3 rotation matrix as 9 floats, and 3 orientation angles with
     * the azimuth at index 0.
     */
    private float[] rotationMatrix = new float[9];
    private float[] orientationAngles = new float[3];
    private float[] accelerometerValues = new float[3];
    private float[] magnetometerValues = new float[3];
    private float pendingAzimuth = 0;
    /**
     * Last azimuth in degrees that caused a location-style update; a reading must differ from it
     * by more than 3 degrees to update again.
     */
    private float lastAzimuth;
    private double lastLatitude = 0.0;
    private double lastLongitude = 0.0;
    private double targetLatitude = 0.0;
    private double targetLongitude = 0.0;
    private int pollCount = 0;

    private int currentStatus = -1;

    private float mapLeftPadding = 252.0F;
    private float mapTopPadding = 232.0F;
    private float mapBottomPadding = 318.0F;

    /**
     * Set true in onResume and false in onPause. The RxBus consumer, onNotify and the deviation
     * check all do nothing while it is false.
     */
    private boolean isActivityVisible = false;
    private LatLng lastRoutePoint = null;
    /**
     * Counts every location callback, null ones included. Only callbacks with a count divisible by
     * 5 are processed, so at the 1 s interval about one fix in five is used (counts 0, 5, 10, …).
     */
    private int locationUpdateCount = 0;

    /**
     * The no-argument Handler binds to the thread that builds the activity. Each message type
     * repeats by rescheduling itself while the order stays in its status range; startTimers starts
     * both loops.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Drops any queued arrival check before handling, so the reschedule below leaves at
            // most one pending arrival message.
            mHandler.removeMessages(MSG_CHECK_ARRIVE);
            switch (msg.what) {
                case MSG_CHECK_ARRIVE:
                    // When the app is not in the foreground the loop stops without rescheduling.
                    // onResume restarts it through startTimers.
                    if (!ServiceUtil.isRunningForeground(OrderNetTripActivity.this)) {
                        return;
                    }
                    LocationData data = MyApplication.mIns.getMapLocationData();
                    Order orderData = viewModel.orderData.getValue();
                    if (orderData == null) {
                        return;
                    }
                    OrderLocation startLocation = orderData.getOrder_location().getStart_location();
                    float distance = CommonMapUtil.getMapDistance(new LatLng(data.getLatitude(), data.getLongitude()), new LatLng(startLocation.getLatD(), startLocation.getLngD()));
                    // Within 100 m of the pickup while action status is 10–19, arrival is reported
                    // to the view model. Example: status 10 and a distance of 80 m triggers a
                    // call. It repeats on each 2 s poll for as long as both conditions hold.
                    if (distance < 100 && orderData.getOrder_action_status() < 20 && orderData.getOrder_action_status() >= 10) {
                        viewModel.arriveStartPoint(orderData.getDriver_oid(), data.getLatitudeStr(), data.getLongitudeStr(), distance, false);
                    }
                    // Rescheduling depends only on the status range. Once the order reaches 20 or
                    // more, this loop ends.
                    if (orderData.getOrder_action_status() < 20 && orderData.getOrder_action_status() >= 10) {
                        mHandler.sendEmptyMessageDelayed(MSG_CHECK_ARRIVE, ARRIVE_CHECK_INTERVAL);
                    }
                    break;
                case MSG_UPDATE_SLIDE:
                    if (!ServiceUtil.isRunningForeground(OrderNetTripActivity.this)) {
                        return;
                    }
                    Order data1 = viewModel.orderData.getValue();
                    if (data1 == null) {
                        return;
                    }
                    updateSlideText();
                    // For action statuses 20–39 the text is refreshed every second, which keeps
                    // the waiting time in updateSlideText's status-20 case counting.
                    if (data1.getOrder_action_status() < 40 && data1.getOrder_action_status() >= 20) {
                        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_SLIDE, SLIDE_UPDATE_INTERVAL);
                    }
                    break;
            }
        }
    };


    @Override

    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_net_trip;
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
    public void initView() {
        super.initView();
        Publisher.addOb(this);
        StatusBarUtil.setStatusBarTranslucent(getWindow());
        initMap();
        initSlide();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.orderData.observe(this, new Observer<Order>() {
            @Override
            public void onChanged(Order order) { //订单状态改变后执行
                startNav(order);
                finish();
                searchDriveRoute();
                updateSlideText();

                // Trace recording is switched on for this order id only when order_status is 4 and
                // the view model reports tracing open for the order.
                if (order.getOrder_status() == 4 && viewModel.isOpenTrace(order)) {
                    MyApplication.setIsStartTrace(true, order.getOrder_id());
                }

                // The new status may have moved into or out of a polling range, so both loops are
                // cleared and restarted as needed.
                startTimers();
            }
        });
        // Click codes from the view model: 1 fits the map to the markers, 2 opens the safety
        // center, 3 acts as back, 4 refreshes the slide text when an order is loaded.
        viewModel.uc.onClickEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                switch (integer) {
                    case 1:
                        zoomToFitMarkers();
                        break;
                    case 2:
                        openSafeCenter();
                        break;
                    case 3:
                        viewModel.onClickBackPress();
                        break;
                    case 4:
                        if (viewModel.orderData.getValue() != null) {
                            updateSlideText();
                        }
                        break;
                }
            }
        });
        // Subscribed under this activity's hashCode. Every message is dropped while the screen is
        // not visible.
        RxBus.getDefault().toSubscribe(RxBusMessage.class, this.hashCode(), new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage message) throws Exception {
                if (!isActivityVisible) return;
                if (message.getCode() == RxBusFlags.MSG_GLOBAL_FACE_AUTH) {
                    if (!isActivityVisible) return;
                } else if (message.getCode() == RxBusFlags.MSG_GLOBAL_FACE_AUTH_RESULT) {
                    // A successful face result runs the same view-model action as completing the
                    // slide gesture. A failed one shows a toast.
                    FaceResult result = (FaceResult) message.getObject();
                    if (result.isSuccess()) {
                        viewModel.onSile();
                    } else {
                        ToastUtils.showShort(getString(R.string.string_face_auth_fail));
                    }
                } else if (message.getCode() == RxBusFlags.MSG_SN_METERED_FEE) {
                    // A fee for the current order is shown rounded up by the formatter. A fee
                    // carrying another order id calls FareMeterUtil.fareMeter with null. Messages
                    // without a price are ignored.
                    MeteredFee meteredFee = (MeteredFee) message.getObject();
                    if (meteredFee.getPrice() != null) {
                        if (meteredFee.getOrder_id().equals(viewModel.getOrder_id())) {
                            String price = FormatUtil.onFormatPriceRoundingCeil(meteredFee.getPrice().getTotal());
                            viewModel.showPayPrice.setValue(price);
                        } else {
                            FareMeterUtil.fareMeter(null);
                        }
                    }
                } else if (message.getCode() == RxBusFlags.MSG_ORDER_CANCEL) {
                    // The cancel payload is compared with the driver order id. A match reloads the
                    // order details instead of closing the screen directly.
                    String order_id = (String) message.getObject();
                    if (viewModel.getDriver_oid().equals(order_id)) {
                        viewModel.loadScheduleDetail(viewModel.getDriver_oid());
                    }
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 999
                || requestCode == 102
                || requestCode == 103)
                && resultCode == RESULT_OK && data != null) {
            data.getStringExtra("intent_schedule_id");
        }
    }

    @Override
    public void onBackPressed() {
        // Back is delegated to the view model, and super is not called, so the default finish on
        // back does not happen here.
        viewModel.onClickBackPress();
    }

    @Override
    protected void onDestroy() {
        // The route listener is detached before the search object is dropped. The Handler is
        // nulled last, so the null checks in startTimers and onPause skip it after destruction.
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
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CHECK_ARRIVE);
            mHandler.removeMessages(MSG_UPDATE_SLIDE);
            mHandler = null;
        }

        Publisher.removeOb(this);
    }

    @Override
    public void onNotify(int action, Object obj) {
        if (!isActivityVisible) return;
        if (action == GMsg.ONLINE_SN_ORDER_STATUS_CHANGE) {
            GMsgDataBean dataBean = (GMsgDataBean) obj;
            String order_id = dataBean.getDriver_oid();
            int status_id = dataBean.getOrder_status();
            if (status_id == 20) {
                return;
            }
            if (viewModel.getDriver_oid().equals(order_id)) {
                viewModel.loadScheduleDetail(viewModel.getDriver_oid());
            }
        }
    }

    @Override
    protected void onPause() {
        // Stops both polling loops while paused. onResume starts them again through startTimers.
        super.onPause();
        isActivityVisible = false;
        binding.bdMapview.onPause();
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CHECK_ARRIVE);
            mHandler.removeMessages(MSG_UPDATE_SLIDE);
        }
    }

    @Override
    protected void onResume() {
        // Reloads the order whenever the screen returns, if a driver order id is known. Sensor
        // listeners are registered only when initSensors has set sensorManager.
        super.onResume();
        isActivityVisible = true;
        binding.bdMapview.onResume(); //在activity执行onResume时执行mapView.onResume()，实现地图生命周期管理
        if (!TextUtils.isEmpty(viewModel.getDriver_oid())) {
            viewModel.loadScheduleDetail(viewModel.getDriver_oid());
        }
        if (sensorManager != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
        startTimers();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            accelerometerValues = event.values;
        }
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magnetometerValues = event.values;
        }
        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magnetometerValues);
        SensorManager.getOrientation(rotationMatrix, orientationAngles);
        orientationAngles[0] = (float) Math.toDegrees(orientationAngles[0]);
        // A 3-degree dead band. Example: last 10°, new 12° gives no update; new 14° updates and
        // becomes the new reference.
        if (Math.abs(orientationAngles[0] - lastAzimuth) > 3) {
            azimuthDegrees = orientationAngles[0];
            lastAzimuth = orientationAngles[0];
            updateMyLocationStyle(new LatLng(MyApplication.mIns.getMapLocationData().getLatitude(), MyApplication.mIns.getMapLocationData().getLongitude()));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * The driver counts as on route if any polyline point of any step lies within 50 m of
     * currentLatLng. The labeled break leaves both loops at the first hit. If no point is that
     * close, the whole route is searched again.
     */
    private void checkRouteDeviation() {
        DrivePath path = viewModel.mDrivePathData.getValue();
        if (path == null) return;
        boolean isOffRoute = true;
        List<DriveStep> steps = path.getSteps();
        outer:
        for (DriveStep step : steps) {
            List<LatLonPoint> points = step.getPolyline();
            for (LatLonPoint point : points) {
                if (CommonMapUtil.getMapDistance(currentLatLng, new LatLng(point.getLatitude(), point.getLongitude())) < 50) {
                    isOffRoute = false;
                    break outer;
                }
            }
        }
        if (isOffRoute) {
            searchDriveRoute();
        }
    }

    /**
     * onCreate must run on the MapView before getMap is used. The location client and the intent
     * data are both deferred until the map reports loaded, so the order arrives after the map
     * exists.
     */
    private void initMap() {
        binding.bdMapview.onCreate(null);
        GaodeMapViewUtil.setMapViewStyle(OrderNetTripActivity.this, binding.bdMapview.getMap());
        currentLatLng = new LatLng(MyApplication.mIns.getMapLocationData().getLatitude(), MyApplication.mIns.getMapLocationData().getLongitude());
        aMap = binding.bdMapview.getMap();
        aMap.setRenderMode(RenderMode.SOFTWARE.ordinal());
        aMap.setOnMapLoadedListener(()-> {
            startLocation();
            viewModel.initIntentData(getIntent());
        });
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setLogoPosition(2);
        // With rotation gestures off, the view stays north-up while the location style follows the
        // device heading.
        uiSettings.setRotateGesturesEnabled(false);//禁止手动旋转地图
        updateMyLocationStyle(new LatLng(MyApplication.mIns.getMapLocationData().getLatitude(), MyApplication.mIns.getMapLocationData().getLongitude()));
    }

    /**
     * Expects orderData to hold an order, since it is dereferenced directly. The pickup marker and
     * label are drawn only while order_status is below 4; the destination marker and label are
     * always drawn.
     */
    private void addOrderMarkers() {
        Order.OrderLocationBean bean = viewModel.orderData.getValue().getOrder_location();
        if (bean == null) {
            return;
        }
        LatLng start_latlng = new LatLng(bean.getStart_location().getLatD(), bean.getStart_location().getLngD());
        MarkerOptions start_markerOptions = new MarkerOptions().position(start_latlng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_mark_start));
        TextOptions start_textOptions = new TextOptions().text(OrderUtils.getOrderAddressStart(bean.getStart_location(), bean.getEnd_location())).fontSize(24).position(start_latlng).align(0, 0);
        if (viewModel.orderData.getValue().getOrder_status() < 4) {
            aMap.addText(start_textOptions);
            aMap.addMarker(start_markerOptions);
        }

        LatLng end_latlng = new LatLng(bean.getEnd_location().getLatD(), bean.getEnd_location().getLngD());
        MarkerOptions end_markerOptions = new MarkerOptions().position(end_latlng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_mark_end));
        TextOptions end_textOptions = new TextOptions().text(OrderUtils.getOrderAddressEnd(bean.getStart_location(), bean.getEnd_location())).fontSize(24).position(end_latlng).align(0, 0);
        aMap.addText(end_textOptions);
        aMap.addMarker(end_markerOptions);
    }

    /**
     * Requests high-accuracy fixes every second with a 20 s HTTP timeout and mock locations
     * enabled. stopLocation before startLocation restarts a client that may already be running.
     * Construction failures are rethrown unchecked.
     */
    private void startLocation() {
        aMap.setMyLocationEnabled(true);
        try {
            locationClient = new AMapLocationClient(this);
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (location != null) {
                        if (locationUpdateCount % 5 != 0) {
                        } else {
                            // Only sampled fixes update the position. The deviation check also
                            // needs a stored route and a visible screen.
                            lastLocation = location;
                            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                            if (viewModel.mDrivePathData.getValue() != null && isActivityVisible) {
                                checkRouteDeviation();
                            }
                        }
                    }
                    locationUpdateCount++;
                }
            });

            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setNeedAddress(true);
            option.setInterval(1000);
            option.setHttpTimeOut(20000);
            option.setMockEnable(true);

            locationClient.setLocationOption(option);
            locationClient.stopLocation();
            locationClient.startLocation();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * With an invalid current point, the map is reset to the order markers and zoomed, with no
     * route drawn. A route is requested only when both the shared application location client and
     * this screen's client are running.
     */
    private void searchDriveRoute() {
        boolean invalid = CommonMapUtil.isPointInvalid(currentLatLng.latitude, currentLatLng.longitude);
        if (invalid) {
            aMap.clear();
            zoomToFitMarkers();
            addOrderMarkers();
            return;
        }
        if (!GaodeMapUtils.getInstance().getLocationClient().isStarted() || locationClient == null || !locationClient.isStarted()) {
            return;
        }
        try {
            // A new RouteSearch and listener are created on every call. The result arrives
            // asynchronously in onDriveRouteSearched after requestRoute sends the query.
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                    // The map is cleared before the result is checked. A failed search redraws
                    // the markers only, with no route until the next successful one.
                    aMap.clear();
                    if (errorCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                        // The first returned path becomes the stored route that
                        // checkRouteDeviation tests against.
                        DrivePath path = result.getPaths().get(0);
                        if (path == null) return;
                        viewModel.mDrivePathData.setValue(path);
                        DrivingRouteOverlayGaode drivingRouteOverlay = new DrivingRouteOverlayGaode(OrderNetTripActivity.this, aMap, path, result.getStartPos(), result.getTargetPos(), null);
                        drivingRouteOverlay.setNodeIconVisibility(false);
                        drivingRouteOverlay.setIsColorfulline(true);
                        // The fresh overlay is drawn with node icons hidden and a colored line,
                        // then the markers are added on top and the view is fitted.
                        drivingRouteOverlay.removeFromMap();
                        drivingRouteOverlay.addToMap();
                        addOrderMarkers();
                        zoomToFitMarkers();
                    } else {
                        addOrderMarkers();
                    }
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
            requestRoute();
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }

    private void initSensors() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    private void updateSlideText() {
        // The slider is reset first, so action statuses other than 0, 10, 20 and 40 keep its reset
        // state.
        binding.leftSlide.reset();
        Order mOrder = viewModel.orderData.getValue();
        if (mOrder != null) {
            int status = mOrder.getOrder_action_status();
            mOrder.getPassenger_order_action_status();
            switch (status) {
                case 0:
                    binding.leftSlide.setDefaultTextNew(status, getString(R.string.order_trip_start_to_get_passenger), getString(R.string.order_trip_arrive_passenger_point));
                    break;
                case 10:
                    binding.leftSlide.setDefaultTextNew(status, getString(R.string.order_trip_arrive_passenger_point), getString(R.string.order_trip_passenger_oncar));
                    break;
                case 20:
                    if (TextUtils.isEmpty(mOrder.getArrive_start_point_time())) {
                        binding.leftSlide.setDefaultTextNew(status, getString(R.string.order_trip_passenger_oncar), getString(R.string.order_trip_passenger_offcar));
                    } else {
                        // The waiting time counts in seconds from arrival at the pickup. Example:
                        // arrival at 10:00:00 and now 10:03:30 gives wait = 210, which is
                        // formatted into the text.
                        long time_arrive_net = TimeUtil.getTimeMils("yyyy-MM-dd HH:mm:ss", mOrder.getArrive_start_point_time());
                        int wait = (int) ((System.currentTimeMillis() - time_arrive_net) / 1000);
                        binding.leftSlide.setDefaultTextNew(status, getString(R.string.order_trip_passenger_oncar2, StringUtils.formatTimeMinuteMills(wait)), getString(R.string.order_trip_passenger_offcar));
                    }
                    break;
                case 40:
                    binding.leftSlide.setDefaultTextNew(status, getString(R.string.order_trip_passenger_offcar), "");
                    break;
            }

            // The slider accepts touch only when getBeforeTime for the appointment time returns 60
            // or less.
            long diff = TimeUtil.getBeforeTime("yyyy-MM-dd HH:mm:ss", mOrder.getAppoint_time());
            binding.leftSlide.setEnabledTouch(!(diff > 60));
        }
    }

    private void initSlide() {
        // The view model configures the slider first. A completed slide gesture then calls the
        // same onSile action that a successful face check uses.
        viewModel.initSlide(binding.leftSlide);
        binding.leftSlide.setOnSlideListener(new LeftSileRelativeLayout.OnNewSlideListener() {
            @Override
            public void onSile() {
                viewModel.onSile();
            }
        });
    }

    private void openSafeCenter() {
        // Opens the shared web page activity with the safety center URL and a localized title
        // passed as extras.
        Bundle bundle = new Bundle();
        bundle.putString("intent_url", Config.URL_SAFE_CENTER);
        bundle.putString("intent_title", getString(R.string.string_order_safe_center));
        startActivity(GeneralWebActivity.class, bundle);
    }

    private void zoomToFitMarkers() {
        // The current position is included only when it is a valid point, while the order position
        // is always included. The overlay then zooms so all listed points fit inside the given
        // center rectangle.
        List<LatLng> latLngs = new ArrayList<>();
        if (!CommonMapUtil.isPointInvalid(currentLatLng.latitude, currentLatLng.longitude)) {
            latLngs.add(currentLatLng);
        }
        latLngs.add(OrderUtils.getNetOrderPosition(viewModel.orderData.getValue()));
        MarkerOverlay markerOverlay = new MarkerOverlay(aMap, latLngs);
        markerOverlay.zoomToSpanWithCenterRect(200, 580, 450);
    }

    private void requestRoute() {
        // At action status 0 the route goes from the current position to the pickup, and only this
        // case records routeOriginLatLng and routeDestLatLng. Other statuses route to
        // OrderUtils.getNetOrderPosition.
        List<LatLonPoint> passedByPoints = new ArrayList<>();
        LatLng from = null;
        LatLng to = null;

        if (viewModel.orderData.getValue().getOrder_action_status() == 0) {
            Order.OrderLocationBean location_accepted = viewModel.orderData.getValue().getOrder_location();
            from = currentLatLng;
            to = new LatLng(location_accepted.getStart_location().getLatD(), location_accepted.getStart_location().getLngD());
            routeOriginLatLng = from;
            routeDestLatLng = to;
        } else {
            from = currentLatLng;
            to = OrderUtils.getNetOrderPosition(viewModel.orderData.getValue());
        }
        LatLonPoint fromPoint = new LatLonPoint(from.latitude, from.longitude);
        LatLonPoint toPoint = new LatLonPoint(to.latitude, to.longitude);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(fromPoint, toPoint);
        // Strategy value 2, no waypoints and no avoid areas. routeSearch must already be set,
        // which searchDriveRoute does just before calling here.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 2, passedByPoints, null, "");
        routeSearch.calculateDriveRouteAsyn(query);
    }

    /**
     * The position argument is only checked for null. Each call builds the same style: 1 s
     * interval, location type 5, a transparent accuracy circle and the location dot shown.
     */
    private void updateMyLocationStyle(LatLng latLng) {
        if (latLng == null || aMap == null) {
            return;
        }
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(1000);
        myLocationStyle.myLocationType(5);
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.transparent));
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    private void startTimers() {
        // Both loops are cleared and then posted at once according to action status. Example: 15
        // starts only the arrival check, 25 only the slide refresh, and 40 neither.
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CHECK_ARRIVE);
            mHandler.removeMessages(MSG_UPDATE_SLIDE);
            if (viewModel.orderData.getValue() != null && viewModel.orderData.getValue().getOrder_action_status() < 20 && viewModel.orderData.getValue().getOrder_action_status() >= 10) {
                mHandler.sendEmptyMessage(MSG_CHECK_ARRIVE);
            }
            if (viewModel.orderData.getValue() != null && viewModel.orderData.getValue().getOrder_action_status() < 40 && viewModel.orderData.getValue().getOrder_action_status() >= 20) {
                mHandler.sendEmptyMessage(MSG_UPDATE_SLIDE);
            }
        }
    }

    /**
     * 启动导航
     *
     * @param order
     */
    public void startNav(Order order) {
        // Before order_status 4 the target is the pickup point; from 4 on it is the destination.
        // The order, its driver id and the target are passed to the navigation helper.
        Order.OrderLocationBean startEndLocation = order.getOrder_location();
        LatLng latlng = null;
        if (order.getOrder_status() < 4) {
            latlng = new LatLng(startEndLocation.getStart_location().getLatD(), startEndLocation.getStart_location().getLngD());
        } else {
            latlng = new LatLng(startEndLocation.getEnd_location().getLatD(), startEndLocation.getEnd_location().getLngD());
        }
        GaoDeNaviUtil.startGDNavi(this, order, order.getDriver_oid(), latlng);
    }

}
