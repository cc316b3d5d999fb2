/*
 * Shows a substitute-driving order on a Baidu map. The driver's position is drawn with a car icon,
 * an order marker sits at a point offset from it, and a driving-route search runs between the two;
 * its distance is written into the marker. initView sets up the map and the slide control, then
 * calls initOrderData, which places the marker and starts the search. The route listener later
 * redraws the marker bitmap with the result. Fitting the camera waits for the map-loaded callback
 * through the mapLoaded and pendingCenter flags. Compass readings between onResume and onPause
 * rotate the car icon, and tapping the slide control starts a ten-second toast timer.
 */
package com.dranevo.taxi.activity.daijia.order;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import butterknife.BindView;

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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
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
import com.baidu.navisdk.jni.nativeif.JNIBaseMap;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.dranevo.androidapi.util.DensityUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baidu.overlayutil.DrivingRouteOverlay;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.util.AssetManagerUtil;
import com.dranevo.taxi.util.CommonUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.ViewBitmapUitl;
import com.dranevo.taxi.view.widget.MapLeftSileRelativeLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SubstituteDrivingOrderActivity extends BaseAppCompatActivity implements SensorEventListener {
    @BindView(R.id.leftsile)
    MapLeftSileRelativeLayout leftsile;
    @BindView(R.id.mMapView)
    MapView mMapView;
    SubstituteDrivingOrderActivity activity;

    DrivingRoutePlanOption routePlanOption;
    RoutePlanSearch routeSearch;
    OnGetRoutePlanResultListener routeListener;
    DrivingRouteOverlay routeOverlay;
    BaiduMap baiduMap;
    View markerView;
    Marker orderMarker;
    /**
     * Taken again by the route listener, which recycles the previous one; onDestroy recycles the
     * last one.
     */
    Bitmap markerBitmap;//绘制图层bitmap
    RadioButton distanceText;//弹窗文字
    JNIBaseMap baseMap;

    long lastUpdateTime = 0;
    /**
     * mapLoaded is set only by the map-loaded callback; pendingCenter records that initOrderData
     * wanted to fit the camera before that, so the callback does it instead.
     */
    boolean mapLoaded = false;
    boolean pendingCenter = false;
    /**
     * Set in initView to the current location shifted by +5 degrees latitude and -5 degrees
     * longitude, e.g. a fix at 30.0, 120.0 gives 35.0, 115.0; used as the order marker position
     * and the route destination.
     */
    LatLng defaultCenter;

    /**
     * bearing is the azimuth in degrees passed to the location icon; lastBearing is the last value
     * applied, against which changes of 3 degrees or less are ignored.
     */
    float bearing = 0;
    private float lastBearing = 0;

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;

    /**
     * Latest reading of each sensor; both must be non-null before an azimuth can be computed.
     */
    private float[] gravityValues;
    private float[] geomagneticValues;
    private float[] rotationMatrix = new float[9];
    private float[] orientationAngles = new float[3];

    private Disposable timerDisposable;

    /***
     * 开始代驾服务
     */
    private void startDrivingService() {
        // Disposes any running timer first, so a second tap replaces the earlier timer instead of
        // running two side by side.
        stopDrivingService();
        // Emits 0 at once, then 1, 2, and so on every 10 seconds; each value is shown in a toast
        // on the main thread.
        Observable.interval(0, 10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so stopDrivingService can end this subscription; it is also handed
                        // to the base class through addDisposable.
                        timerDisposable = d;
                        addDisposable(timerDisposable);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        ToastUtil.showToast(activity, "开始代驾服务" + aLong);
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopDrivingService();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /***
     * 停止代驾服务
     */
    private void stopDrivingService() {
        // Does nothing when no timer has started or it is already disposed, so startDrivingService
        // and onDestroy can call it at any time.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }


    /**
     * 根据地理坐标计算地图比例尺Zoom
     */
    public float getZoom(LatLngBounds bound) {
        // Converts both corners to Baidu Mercator coordinates and asks the map for the zoom that
        // fits them into the view's width and a height reduced by the marker view's height plus 10
        // dp. markerView must be inflated already, which initOrderData does before any path
        // reaches here.
        float zoom;
        GeoPoint point1 = CoordUtil.ll2mc(bound.southwest);
        GeoPoint point2 = CoordUtil.ll2mc(bound.northeast);
        double minX = point1.getLongitudeE6();
        double minY = point2.getLatitudeE6();
        double maxX = point2.getLongitudeE6();
        double maxY = point1.getLatitudeE6();
        zoom = baiduMap.getZoomToBound((int) minX, (int) minY, (int) maxX, (int) maxY,
                mMapView.getWidth(), mMapView.getHeight() - markerView.getHeight() - DensityUtil.dip2px(this, 10));
        return zoom;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Used by the route listener and the timer observer for strings and toasts.
        activity = this;
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    /****
     * 初始化司机自己位置和送驾行驶距离
     */
    public void initOrderData() {
        // Removes all overlays before the order marker is placed again.
        baiduMap.clear();
        setMyLocationData(BaseApplication.getmInstance().getNowBDLocation().getLatitude(),
                BaseApplication.getmInstance().getNowBDLocation().getLongitude());

        // NORMAL mode leaves the camera where it is; the true flag enables direction, so the
        // bearing passed in setMyLocationData rotates the car icon.
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, BitmapDescriptorFactory.fromResource(R.mipmap.iv_map_car));
        baiduMap.setMyLocationConfiguration(configuration);
        // The marker layout is inflated once and reused; its RadioButton is checked and disabled,
        // so it shows the checked look but does not react to taps.
        if (markerView == null) {
            markerView = LayoutInflater.from(this).inflate(R.layout.layout_map_order, null);
            distanceText = markerView.findViewById(R.id.rbtn_content);
            Drawable rightDrawable = getResources().getDrawable(R.mipmap.iv_map_type_designated_driver);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            distanceText.setCompoundDrawables(rightDrawable, null, null, null);
            distanceText.setChecked(true);
            distanceText.setEnabled(false);
        }
        // Shows the route-searching text until the driving result replaces it.
        distanceText.setText(getString(R.string.activity_map_pathing));
        if (orderMarker != null) {
            orderMarker.remove();
        }

        LatLng center = defaultCenter;
        // The inflated view is rendered to a bitmap for the marker icon; anchor 0.5, 1 puts the
        // image's bottom centre on the point.
        markerBitmap = ViewBitmapUitl.getViewBitmap(markerView);
        OverlayOptions option = new MarkerOptions().position(center).icon(BitmapDescriptorFactory.fromBitmap(markerBitmap)).anchor(0.5f, 1f).draggable(false).zIndex(10);
        orderMarker = (Marker) baiduMap.addOverlay(option);
        // If the map has not reported loading yet, onMapLoaded later sees pendingCenter and calls
        // setMapStatus with defaultCenter, the same point used here.
        if (mapLoaded) {
            setMapStatus(center);
        } else {
            pendingCenter = true;
        }
        // The search object and its listener are created once and reused on later calls; onDestroy
        // destroys the search.
        if (routeSearch == null) {
            routeSearch = RoutePlanSearch.newInstance();
        }
        if (routeListener == null) {
            routeListener = new OnGetRoutePlanResultListener() {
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
                    // A missing or empty result shows the failure text; otherwise only the first
                    // route line is used.
                    if (drivingRouteResult == null || null == drivingRouteResult.getRouteLines() || drivingRouteResult.getRouteLines().size() <= 0) {
                        distanceText.setText(getString(R.string.activity_map_path_failure));
                    } else {
                        if (routeOverlay == null) {
                            routeOverlay = new DrivingRouteOverlay(baiduMap);
                        }
                        // Distances of 100 m or more use the kilometre string, shorter ones the
                        // metre string; e.g. 2350 takes the kilometre format and 80 the metre
                        // format.
                        if (drivingRouteResult.getRouteLines().get(0).getDistance() >= 100) {
                            distanceText.setText(activity.getString(R.string.maker_distance_km, getString(R.string.designated_driver_passenger), FormatUtil.onFormatMiles(drivingRouteResult.getRouteLines().get(0).getDistance())));
                        } else {
                            distanceText.setText(getString(R.string.maker_distance_m, getString(R.string.designated_driver_passenger), FormatUtil.onFormatMMiles(drivingRouteResult.getRouteLines().get(0).getDistance())));
                        }
                    }
                    // The new text only appears once the view is rendered again, so the old bitmap
                    // is recycled and a fresh snapshot becomes the marker icon.
                    if (markerBitmap != null && !markerBitmap.isRecycled()) {
                        markerBitmap.recycle();
                        markerBitmap = null;
                    }
                    markerBitmap = ViewBitmapUitl.getViewBitmap(markerView);
                    orderMarker.setIcon(BitmapDescriptorFactory.fromBitmap(markerBitmap));
                }

                @Override
                public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

                }

                @Override
                public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

                }
            };
            routeSearch.setOnGetRoutePlanResultListener(routeListener);
        }
        if (routePlanOption == null) {
            routePlanOption = new DrivingRoutePlanOption();
            // The policy is set only when the option is first built; ECAR_DIS_FIRST asks for the
            // shortest-distance route.
            routePlanOption.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_DIS_FIRST);
        }
        // The origin is read again from the application's current location on each call; the
        // destination is the marker point.
        routePlanOption.from(PlanNode.withLocation(new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude())));
        routePlanOption.to(PlanNode.withLocation(center));
        routeSearch.drivingSearch(routePlanOption);

    }

    @Override
    protected void initView() {
        defaultCenter = new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude() + 5d, BaseApplication.getmInstance().getNowBDLocation().getLongitude() - 5d);
        leftsile.reset();
        leftsile.setDefaultText(getString(R.string.start_driver_service), getString(R.string.status_work));
        leftsile.setClickable(false);
        leftsile.setBusinessType("");
        baiduMap = mMapView.getMap();
        if (baiduMap != null) {
            mMapView.showScaleControl(false);
            mMapView.showZoomControls(false);
            baiduMap.getUiSettings().setEnlargeCenterWithDoubleClickEnable(true);
            mMapView.setMapCustomStylePath(AssetManagerUtil.getCustomStyleFilePath(activity, "custom_map_config.json"));
            mMapView.setMapCustomStyleEnable(true);
            baiduMap.setMyLocationEnabled(true);
            // Fires once the map is ready; it sets the flag so later initOrderData calls fit the
            // camera directly.
            baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    mapLoaded = true;
                    if (pendingCenter) {
                        setMapStatus(defaultCenter);
                    }
                }
            });
        }
        leftsile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap starts the timer and switches the control to the working text with an
                // empty second label.
                startDrivingService();
                leftsile.reset();
                leftsile.setDefaultText(getString(R.string.status_work), "");
            }
        });
        // Runs last, so baiduMap and defaultCenter are already set when the marker is placed.
        initOrderData();
    }

    @Override
    protected BasePresenter getmPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so it is already in place when the base
        // class's creation code runs.
        setContentView(R.layout.activity_dai_jia_order);
        super.onCreate(savedInstanceState);
        setTopTitle(getString(R.string.start_arrive));
        setTopBgColor(R.color.online_car_top_bg_color);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // baiduMap is nulled below, so any later setMyLocationData call returns early.
        stopDrivingService();
        //销毁地图
        if (baiduMap != null) {
            baiduMap.clear();
            baiduMap.setMyLocationEnabled(false);
            baiduMap = null;
        }
        if (mMapView != null)
            mMapView.onDestroy();
        if (markerBitmap != null && !markerBitmap.isRecycled()) {
            markerBitmap.recycle();
        }
        markerBitmap = null;
        if (routeSearch != null) {
            routeSearch.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
        // Sensors are unregistered while paused and registered again in onResume, so compass
        // updates only run while the screen is resumed.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 获取加速度传感器的值
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            gravityValues = event.values;
        }

        // 获取磁场传感器的值
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagneticValues = event.values;
        }

        // 两个传感器都有数据后才能计算方向
        if (gravityValues == null || geomagneticValues == null) {
            return;
        }

        // 结合加速度和磁场传感器的值计算方向
        SensorManager.getRotationMatrix(rotationMatrix, null, gravityValues, geomagneticValues);
        // getOrientation writes azimuth, pitch and roll in radians; only index 0, the azimuth in
        // -π..π, is converted and used.
        SensorManager.getOrientation(rotationMatrix, orientationAngles);

        // 将弧度值转换为角度
        orientationAngles[0] = (float) Math.toDegrees(orientationAngles[0]);

        // 方向变化超过3度时更新定位图标
        if (Math.abs(orientationAngles[0] - lastBearing) > 3) {
            // lastBearing moves only when an update is applied, so slow drift builds up: from
            // 10.0, readings of 11, 12 and 13.5 update only at 13.5. A turn from 179 to -179
            // differs by 358 and also updates.
            lastBearing = orientationAngles[0];
            bearing = orientationAngles[0];
            setMyLocationData(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude());
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    //地图重新设置比例尺
    public void setMapStatus(LatLng center) {
        // Bounds cover the given point and the current location; the map centres on their midpoint
        // at screen centre, one zoom level out from the fitted zoom.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(center);
        builder.include(new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude()));
        LatLngBounds bounds = builder.build();
        Point centerPoint = new Point(mMapView.getWidth() / 2, mMapView.getHeight() / 2);
        MapStatus mMapStatus = new MapStatus.Builder().target(bounds.getCenter())
                .targetScreen(centerPoint)
                .zoom(getZoom(bounds) - 1)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mMapStatus);
        baiduMap.animateMapStatus(mMapStatusUpdate);
    }

    //地图定位图标
    public void setMyLocationData(Double Latitude, Double Longitude) {
        // Returns without change when CommonUtil rejects the point or the map was released in
        // onDestroy.
        if (CommonUtil.isPointInvalid(Latitude, Longitude) || baiduMap == null) {
            return;
        }
        MyLocationData data = new MyLocationData.Builder()
                .direction(bearing)
                .latitude(Latitude)
                .longitude(Longitude)
                .build();
        baiduMap.setMyLocationData(data);
    }
}
