/*
 * Shows the trip's start and end points on an AMap map and lets the user re-pick either point by
 * tapping its marker. The map view is driven by the activity lifecycle: the saved bundle from
 * initContentView is passed to onCreate in initView, and later pause, resume, save and destroy
 * calls are forwarded to it. Once the map has loaded, refreshMarkers clears the map and draws both
 * markers from the view model's locationStart and locationEnd. It joins them with a straight line
 * and an arc, then zooms the camera to fit them. Tapping a marker opens the matching address
 * picker. When an RxBus message later brings back a new OrderLocation, the view model is updated
 * and everything is redrawn.
 */
package com.pelrovik.taxi.ui.order;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.ArcOptions;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.lh.baseutil.entity.bean.OrderLocation;
import com.lh.baseutil.manager.AppManager;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.rxbus.RxBusMessage;
import com.lh.baseutil.utils.DensityUtil;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.StatusBarUtil;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityGrabSettingBinding;
import com.pelrovik.taxi.ui.address.EndAddressSelectActivity;
import com.pelrovik.taxi.ui.address.StartAddressSelectActivity;
import com.pelrovik.taxi.ui.order.viewmodel.GrabSettingViewModel;
import com.pelrovik.taxi.utils.map.gaode.GaodeMapUtils;
import com.pelrovik.taxi.utils.map.gaode.MarkerOverlay;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GrabSettingActivity extends BaseActivity<ActivityGrabSettingBinding, GrabSettingViewModel> {


    /**
     * Bundle key and the two marker tags; each marker stores its tag as its object so the click
     * listener can tell start from end.
     */
    public static final String bundle_marker_type = "bundle_marker_type";
    public static final String marker_type_start = "marker_type_start";
    public static final String marker_type_end = "marker_type_end";
    private AMap aMap;
    private MarkerClickListener markerClickListener;
    private float pendingDistance = 0.0f;
    private double lastLatitude = 0.0;
    private double lastLongitude = 0.0;
    private int pendingCode = 0;
    private boolean needsRefresh = false;
    private LatLng startLatLng;
    private LatLng endLatLng;

    Bundle savedState;
    private double targetLatitude = 0.0;
    MyLocationStyle myLocationStyle;
    private double targetLongitude = 0.0;
    private MarkerOverlay markerOverlay;
    private AMapLocationClient mLocationClient;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Kept because the map view's onCreate must receive this bundle, and that call only
        // happens later in initView.
        savedState = savedInstanceState;
        return R.layout.activity_grab_setting;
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
        StatusBarUtil.setStatusBarTranslucent(getWindow());
        // The view model is filled from the intent before the map loads, so locationStart and
        // locationEnd are ready when refreshMarkers reads them.
        viewModel.initData(getIntent());
        binding.mapview.onCreate(savedState);
        aMap = binding.mapview.getMap();
        initMap();
        binding.tvOnWay.setText(Html.fromHtml(getString(R.string.string_onway_similarity)));

    }

    public class MyLocationlistener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {

        }
    }

    private void initMap() {
        aMap = binding.mapview.getMap();
        // Markers are drawn only after the map reports it has loaded, so the camera fit in
        // fitMarkersInView runs on a ready map.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // 地图加载完成后添加标记
                startLocation();
                refreshMarkers();
            }
        });
        aMap.getUiSettings().setZoomControlsEnabled(false);
    }

    private void refreshMarkers() {
        // Clearing first removes the old markers, line and arc, so repeated redraws after an
        // address change do not stack overlays.
        aMap.clear();
        // Both locations must already be set in the view model; a null value here throws before
        // anything is drawn.
        startLatLng = new LatLng(viewModel.locationStart.getValue().getLatD(), viewModel.locationStart.getValue().getLngD());
        endLatLng = new LatLng(viewModel.locationEnd.getValue().getLatD(), viewModel.locationEnd.getValue().getLngD());
        // 添加标记
        if (startLatLng.longitude != endLatLng.longitude || startLatLng.latitude != endLatLng.latitude) {
            List<LatLng> latLngList = new ArrayList<>();
            latLngList.add(startLatLng);
            latLngList.add(endLatLng);
            PolylineOptions polylineOptions = new PolylineOptions().width(DensityUtil.dip2px(4.0F)).color(0x294573ff).addAll(latLngList);
            aMap.addPolyline(polylineOptions);

            ArcOptions arcOptions = new ArcOptions().strokeWidth(DensityUtil.dip2px(4.0F)).strokeColor(0xff4573ff);
            // The arc passes through the point returned by GaodeMapUtils.getMidPoint, so it curves
            // from start to end over the translucent straight line.
            arcOptions = arcOptions.point(startLatLng, GaodeMapUtils.getMidPoint(startLatLng, endLatLng), endLatLng);
            aMap.addArc(arcOptions);
        }
        View markerView1 = LayoutInflater.from(this).inflate(R.layout.layout_baidu_map_info_window, null);
        TextView name1 = markerView1.findViewById(R.id.tv_name);
        ImageView icon_type1 = markerView1.findViewById(R.id.iv_marker_type);
        icon_type1.setImageResource(R.drawable.icon_map_mark_start);
        name1.setText(viewModel.locationStart.getValue().getShort_address());
        Bundle bundle = new Bundle();
        bundle.putString(bundle_marker_type, marker_type_start);
        MarkerOptions markerOptions = new MarkerOptions().position(startLatLng).icon(BitmapDescriptorFactory.fromView(markerView1));
        Marker marker = aMap.addMarker(markerOptions);
        // The bundle only round-trips the tag, so the marker's object is simply the string
        // marker_type_start.
        marker.setObject(bundle.getString(bundle_marker_type));

        View markerView2 = LayoutInflater.from(this).inflate(R.layout.layout_baidu_map_info_window, null);
        TextView name2 = markerView2.findViewById(R.id.tv_name);
        name2.setText(viewModel.locationEnd.getValue().getShort_address());
        ImageView icon_type2 = markerView2.findViewById(R.id.iv_marker_type);
        icon_type2.setImageResource(R.drawable.icon_map_mark_end);
        Bundle bundle2 = new Bundle();
        bundle2.putString(bundle_marker_type, marker_type_end);
        MarkerOptions markerOptions2 = new MarkerOptions().position(endLatLng).icon(BitmapDescriptorFactory.fromView(markerView2));
        Marker marker2 = aMap.addMarker(markerOptions2);
        marker2.setObject(bundle2.getString(bundle_marker_type));
        // A single listener is created and reused across redraws and set again after each clear.
        if (this.markerClickListener == null) {
            this.markerClickListener = new MarkerClickListener();
        }
        aMap.setOnMarkerClickListener(this.markerClickListener);

        fitMarkersInView();
    }

    /**
     * Reads the tag stored on the tapped marker and starts the matching address picker, passing
     * the current location and a mode number. It ends in onMarkerClick, which returns false so the
     * click is not consumed and the map's default marker handling still runs.
     */
    public class MarkerClickListener implements AMap.OnMarkerClickListener {
        @Override
        public boolean onMarkerClick(Marker marker) {
            String markerType = (String) marker.getObject();
            Bundle bundle = new Bundle();
            if (marker_type_start.equals(markerType)) {
                // finishActivityIsContain is called for the picker class before a new one is
                // started. The chosen address comes back through the RxBus subscription in
                // initViewObservable.
                AppManager.getAppManager().finishActivityIsContain(StartAddressSelectActivity.class);
                bundle.putSerializable("intent_start_address_location_flag", viewModel.locationStart.getValue());
                bundle.putInt("intent_start_address_flag", 7);
                startActivity(StartAddressSelectActivity.class, bundle);
            } else if (marker_type_end.equals(markerType)) {
                AppManager.getAppManager().finishActivityIsContain(EndAddressSelectActivity.class);
                bundle.putSerializable("intent_end_address_location_flag", viewModel.locationEnd.getValue());
                bundle.putInt("intent_end_address_flag", 8);
                startActivity(EndAddressSelectActivity.class, bundle);
            }
            return false;
        }
    }

    private void startLocation() {
        // The location client below is created and configured here, but its listener ignores every
        // update.
        aMap.setMyLocationEnabled(true);
        try {
            //初始化定位
            mLocationClient = new AMapLocationClient(this);
            mLocationClient.setLocationListener(new MyLocationlistener());
            //设置定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); // 设置定位模式，高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setNeedAddress(true); // 设置是否返回地址信息（默认返回地址信息）
            mLocationOption.setInterval(1000); // 设置定位间隔,单位毫秒,默认为1000ms
            mLocationOption.setHttpTimeOut(20000); // 设置请求超时时间,默认为20秒
            mLocationOption.setMockEnable(true); // 是否允许模拟位置,默认为false，不允许模拟位置定位
            mLocationClient.setLocationOption(mLocationOption);//给定位客户端对象设置定位参数

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The style is applied even if creating the client threw, because the exception is only
        // printed.
        setupMyLocationStyle();
    }

    private void fitMarkersInView() {
        int width = binding.mapview.getWidth();
        // Width and the height left above the bottom panel are only logged; the fit below uses
        // fixed padding values instead.
        int height = binding.mapview.getHeight() - binding.llBottom.getHeight();
        LogUtils.e("width===========" + width);
        LogUtils.e("height===========" + height);
        // A new overlay is built from the current start and end points each time, so it always
        // reflects the latest markers.
        markerOverlay = new MarkerOverlay(aMap, Arrays.asList(startLatLng, endLatLng));
        markerOverlay.zoomToSpanWithCenterRect(300, 300, 300);
    }

    private void setupMyLocationStyle() {
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        // showMyLocation(false) is called on the style after it has been handed to the map.
        myLocationStyle.showMyLocation(false);
    }


    @Override
    public void initViewObservable() {
        // The subscription is keyed by this activity's hashCode. Each address-change message
        // replaces one end of the trip and triggers a full redraw through refreshMarkers.
        RxBus.getDefault().toSubscribe(RxBusMessage.class,
                hashCode(), new Consumer<RxBusMessage>() {
                    @Override
                    public void accept(RxBusMessage event) throws Exception {
                        if (event.getCode() == RxBusFlags.MSG_START_ADDRESS_CHANGE_RESULT) {
                            // The message object is cast directly, so it must be an OrderLocation
                            // for this code.
                            OrderLocation orderLocation = (OrderLocation) event.getObject();
                            viewModel.locationStart.setValue(orderLocation);
                            needsRefresh = false;  // 清除刷新标记
                            refreshMarkers();
                        } else if (event.getCode() == RxBusFlags.MSG_END_ADDRESS_CHANGE_RESULT) {
                            OrderLocation orderLocation = (OrderLocation) event.getObject();
                            viewModel.locationEnd.setValue(orderLocation);
                            needsRefresh = false;  // 清除刷新标记
                            refreshMarkers();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapview.onDestroy();
        // The location client is stopped, destroyed and cleared, so repeated teardown does not
        // touch a released client.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapview.onResume();
        // The camera is refit on resume only after markers have been drawn once, because
        // markerOverlay is created in fitMarkersInView.
        if (markerOverlay != null) {
            fitMarkersInView();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapview.onSaveInstanceState(outState);
    }
}
