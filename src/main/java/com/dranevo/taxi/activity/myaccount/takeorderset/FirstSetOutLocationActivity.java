/*
 * Lets the user pick a starting position for the first shift in one of two ways: by dragging a
 * Baidu map whose center is reverse-geocoded into an address, or by typing a keyword that runs a
 * city POI search listed under the search box. initView wires up the map, the geocoder, the POI
 * search and the text watcher, then calls loadMapView to seed city, address and location from the
 * launching Intent. Both paths share the fields location and address, and refreshAddressView
 * enables the confirm button only when an address is present. backResult hands lat, lng and
 * address back to the caller, while geocodingInProgress and mapMovedDuringGeocode keep at most one
 * reverse-geocode request outstanding.
 */
package com.dranevo.taxi.activity.myaccount.takeorderset;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.adapter.AdressPoiAdapter;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.view.xrecycerview.XRecyclerView;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.AddressPoiInfo;
import com.dranevo.taxi.util.BaiduMapViewUtil;
import com.dranevo.taxi.util.CommonUtil;
import com.dranevo.taxi.util.KeyBoardUtil;
import com.dranevo.taxi.view.widget.StrokeTextView;
import com.example.Util.ClickFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首班设置 出发位置选择 Activity
 *
 */
public class FirstSetOutLocationActivity extends BaseAppCompatActivity implements
        View.OnClickListener,
        OnGetGeoCoderResultListener,
        OnGetPoiSearchResultListener,
        AdapterView.OnItemClickListener {

    /**
     * City that scopes POI searches and is shown in tvCity; loadMapView sets it from the Intent
     * and onGetReverseGeoCodeResult may replace it with the geocoded city.
     */
    private String city = "";

    @BindView(R.id.rv_addr)
    XRecyclerView rvAddr;

    @BindView(R.id.tv_city)
    TextView tvCity;

    @BindView(R.id.et_address_key)
    EditText etAddressKey;

    @BindView(R.id.tv_address_cancel)
    TextView tvAddressCancel;

    /**
     * Returns "" when city is null or empty, because loadMapView can store a missing Intent extra
     * here and both the search option and the prefix stripping need a string.
     */
    private String currentCity() {
        return TextUtils.isEmpty(city) ? "" : city;
    }

    @BindView(R.id.ll_address_search)
    LinearLayout llAddressSearch;

    @BindView(R.id.view_address_search)
    View viewAddressSearch;

    @BindView(R.id.bmapView)
    MapView mapView;

    @BindView(R.id.tv_map_street)
    StrokeTextView tvMapStreet;

    @BindView(R.id.tv_map_prompt)
    TextView tvMapPrompt;

    @BindView(R.id.tv_map_addr)
    TextView tvMapAddr;

    @BindView(R.id.tv_map_fail)
    TextView tvMapFail;

    @BindView(R.id.btn_map_confirm)
    Button btnMapConfirm;

    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    @BindView(R.id.rl_map)
    RelativeLayout rlmap;

    @BindView(R.id.fl_search)
    FrameLayout flSearch;

    @BindView(R.id.tv_loading)
    TextView tvLoading;

    private BaiduMap baiduMap;

    private SensorManager sensorManager;
    private SensorEventListener sensorListener;
    private Sensor accelerometer;
    private Sensor magnetometer;

    /**
     * Created in initView and destroyed in onDestroy; its answers arrive in onGetGeoCodeResult and
     * onGetReverseGeoCodeResult.
     */
    private GeoCoder geoCoder = null;
    /**
     * Scratch buffers that every sensor event reuses, so no arrays are allocated per callback.
     */
    private float[] rotationMatrix = new float[9];
    private float[] orientation = new float[3];
    private float[] accelValues = new float[3];
    private float[] magnetValues = new float[3];
    /**
     * Last accepted compass heading in degrees; only onSensorChanged updates it.
     */
    private float azimuth;

    /**
     * Point whose address is shown and returned. Map drags, POI clicks, the Intent and the first
     * geocode result all move it.
     */
    private LatLng location;
    private String address;
    /**
     * Set when the map settles while a reverse geocode is still pending; the result handler then
     * sends one more request for the latest center.
     */
    private boolean mapMovedDuringGeocode = false;
    /**
     * True from the moment a reverse geocode is sent until its result arrives, so drags that
     * finish in between do not start overlapping requests.
     */
    private boolean geocodingInProgress = false;

    private PoiSearch poiSearch = null;
    private String lastKeyword;

    /**
     * The adapter receives this same list instance, so each POI result clears and refills it in
     * place.
     */
    private List<AddressPoiInfo> poiItems = new ArrayList<>();
    AdressPoiAdapter addressAdapter = null;

    /**
     * Only builds the listener; onResume registers it and onPause removes it, so no events arrive
     * while the activity is paused.
     */
    private void initSensors() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        sensorListener = new SensorEventListener() {
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }

            public void onSensorChanged(SensorEvent event) {
                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    accelValues = event.values;
                }
                if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                    magnetValues = event.values;
                }
                // Combines the latest accelerometer and magnetometer readings into a rotation
                // matrix. getOrientation then yields azimuth, pitch and roll in radians, and only
                // the azimuth is converted to degrees.
                SensorManager.getRotationMatrix(rotationMatrix, null, accelValues, magnetValues);
                SensorManager.getOrientation(rotationMatrix, orientation);
                orientation[0] = (float) Math.toDegrees(orientation[0]);
                // A 3-degree dead band filters jitter: with azimuth at 10.0, a reading of 12.5 is
                // ignored, while 14.0 replaces it.
                if (Math.abs(orientation[0] - azimuth) > 3.0) {
                    azimuth = orientation[0];
                }
            }
        };
    }

    /**
     * Sends one reverse-geocode request for location; the answer arrives later in
     * onGetReverseGeoCodeResult, which renders it through applyAddress.
     */
    private void reverseGeocodeCenter() {
        // A missing or invalid point clears the address right away, which also disables the
        // confirm button.
        if (location == null || CommonUtil.isPointInvalid(location.latitude, location.longitude)) {
            applyAddress("");
            return;
        }
        if (geoCoder != null) {
            // The flag is raised before the request so that drags finishing meanwhile are deferred
            // instead of issuing a second request.
            geocodingInProgress = true;
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(location));
        }
    }

    /**
     * Shows one of two states: the failure state, with the drag prompt, hidden address and
     * disabled confirm button, or the address on both labels with confirm enabled. It returns
     * early if any of these views is unbound.
     */
    private void refreshAddressView() {
        if (tvMapStreet == null || tvMapPrompt == null || tvMapFail == null || tvMapAddr == null || btnMapConfirm == null) return;
        if (TextUtils.isEmpty(address) || CommonUtil.isPointInvalid(location.latitude, location.longitude)) {
            tvMapFail.setVisibility(View.VISIBLE);
            tvMapAddr.setVisibility(View.GONE);
            btnMapConfirm.setEnabled(false);
            tvMapPrompt.setText("请拖动地图");
            tvMapStreet.setText("");
            return;
        }
        tvMapFail.setVisibility(View.GONE);
        tvMapAddr.setVisibility(View.VISIBLE);
        btnMapConfirm.setEnabled(true);
        tvMapAddr.setText(address);
        tvMapStreet.setText(address);
        tvMapPrompt.setText("在这里上车");
    }

    /**
     * The one place where address changes together with the UI, which keeps the confirm button in
     * step with whether an address exists.
     */
    private void applyAddress(String formatted) {
        address = formatted;
        refreshAddressView();
    }

    /**
     * Puts the point and address into the extras "lat", "lng" and "address", sets result code 1002
     * and closes the screen.
     */
    public void backResult() {
        Intent intent = new Intent();
        intent.putExtra("lat", location.latitude);
        intent.putExtra("lng", location.longitude);
        intent.putExtra("address", address);
        setResult(1002, intent);
        finish();
    }

    /**
     * geoCoder and its listener must be set up before loadMapView runs at the end, because
     * loadMapView may call reverseGeocodeCenter or geoCoder.geocode straight away.
     */
    @Override
    protected void initView() {
        setTopBgColor(R.color.online_car_top_bg_color);
        setTopTitle("设置首班出发位置");

        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);


        // The search results panel starts hidden; hideCity swaps it with the map.
        flSearch.setVisibility(View.GONE);
        BaiduMapViewUtil.setMapViewStyle(this, mapView, true);
        baiduMap = mapView.getMap();
        initSensors();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,
                true,
                BitmapDescriptorFactory.fromResource(R.mipmap.start_service_my_location)));
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

        btnMapConfirm.setOnClickListener(this);
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            // Runs when a drag or animation settles. A target at distance 0 from location is
            // ignored, so settling on the same point repeats no lookup. Otherwise the new center
            // is geocoded now or, if a request is pending, flagged for later.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Map movement is ignored until loadMapView or the first geocode result has set
                // location.
                if (location == null) return;
                double distance = DistanceUtil.getDistance(mapStatus.target, location);
                if (distance > 0.0) {
                    location = mapStatus.target;
                    if (!geocodingInProgress) {
                        reverseGeocodeCenter();
                    } else {
                        mapMovedDuringGeocode = true;
                    }
                }
            }
        });


        addressAdapter = new AdressPoiAdapter(this);
        addressAdapter.setOnItemClickListener(this);
        rvAddr.setLayoutManager(new LinearLayoutManager(this));
        rvAddr.setAdapter(addressAdapter);
        rvAddr.setEmptyView(llNodata);

        etAddressKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable string) {
                String key = string.toString().trim();
                if (TextUtils.isEmpty(key)) {
                    if (string.toString().length() > 0) {
                        if (!TextUtils.isEmpty(lastKeyword)) {

                        }
                    }
                } else {
                    if (key.length() > 1) {
                        lastKeyword = key;
                        tvLoading.setVisibility(View.VISIBLE);
                        PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption();
                        poiCitySearchOption.city(currentCity());
                        // 每页容量大小
                        poiCitySearchOption.pageCapacity(50);
                        poiCitySearchOption.keyword(string.toString());
                        poiSearch.searchInCity(poiCitySearchOption);
                    }
                }
            }
        });
        loadMapView();
    }

    /**
     * Handles three starting cases. An address in the Intent uses the passed lat and lng directly.
     * A city matching the device's current city starts from the device location. Any other city is
     * forward-geocoded first. With neither extra present, nothing is requested.
     */
    public void loadMapView() {
        city = getIntent().getStringExtra("city");
        address = getIntent().getStringExtra("address");
        if (!TextUtils.isEmpty(city)) {
            tvCity.setText(currentCity());
        }

        if (!TextUtils.isEmpty(address)) {
            double lat = getIntent().getDoubleExtra("lat", 0.0);
            double lng = getIntent().getDoubleExtra("lng", 0.0);
            location = new LatLng(lat, lng);
            applyAddress(address);
            setMapCenter(location);
            // Stops the first reverse-geocode result from recentering the map away from the
            // caller's point.
            firstLocate = false;
        } else if (!TextUtils.isEmpty(city)) {
            if (city.equals(BaseApplication.getmInstance().getNowBDLocation().getCity())) {
                location = new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(),
                        BaseApplication.getmInstance().getNowBDLocation().getLongitude());
                reverseGeocodeCenter();
            } else {
                geoCoder.geocode(new GeoCodeOption().city(city).address(city));
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected BasePresenter getmPresenter() {
        return null;
    }

    /**
     * Tapping the search box or its overlay hides the overlay and, while the map is showing,
     * switches to the search panel; otherwise it just opens the keyboard. Cancel switches back,
     * and confirm returns the current point. A click is dropped when ClickFilter.filter() returns
     * false.
     */
    @Override
    @OnClick({R.id.et_address_key, R.id.tv_address_cancel, R.id.view_address_search, R.id.btn_map_confirm})
    public void onClick(View v) {

        if (!ClickFilter.filter()) {
            return;
        }

        switch (v.getId()) {
            case R.id.et_address_key:
            case R.id.view_address_search:
                viewAddressSearch.setVisibility(View.GONE);
                if (rlmap != null && rlmap.getVisibility() == View.VISIBLE) {
                    hideCity(false);
                } else {
                    KeyBoardUtil.openKeyBoard(this, etAddressKey);
                }
                break;
            //取消
            case R.id.tv_address_cancel:
                hideCity(true);
                break;
            case R.id.btn_map_confirm:
                backResult();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the layout already exists when the
        // base class's onCreate runs.
        setContentView(R.layout.activity_first_set_out_location);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Releases the POI and geocode clients, turns off the location layer and destroys the
        // MapView before the base teardown. Nulling each field keeps a repeat call from releasing
        // it twice.
        if (poiSearch != null) {
            poiSearch.destroy();
            poiSearch = null;
        }
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // Results can still arrive after finish() has been called, and they are dropped then.
        if (isFinishing()) return;
        // The forward-geocoded city center is reverse-geocoded in turn; with firstLocate still
        // true, that result also sets location and centers the map.
        if (result != null && result.getLocation() != null) {

            geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(result.getLocation()));
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    /**
     * A null or not-found result shows a toast and empties the list. Any other result replaces the
     * list with its POIs, or leaves it empty when getAllPoi() is null.
     */
    @Override
    public void onGetPoiResult(PoiResult result) {
        tvLoading.setVisibility(View.GONE);
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            ToastUtil.showToast(this, getString(R.string.no_search_data));
            poiItems.clear();
            addressAdapter.setData(poiItems);
            addressAdapter.notifyDataSetChanged();
            return;
        }
        if (result != null) {
            poiItems.clear();
            if (result.getAllPoi() != null) {
                for (PoiInfo poiInfo : result.getAllPoi()) {
                    AddressPoiInfo addressPoiInfo = new AddressPoiInfo();
                    addressPoiInfo.setPoiInfo(poiInfo);
                    poiItems.add(addressPoiInfo);
                }
            }
            addressAdapter.setData(poiItems);
            addressAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears geocodingInProgress first so that a follow-up request can be sent. On success the
     * address is formatted by StringUtils.formatLocationAddr; on any error formattedAddress stays
     * "" and the confirm button ends up disabled. If the map moved meanwhile, a lookup for the
     * latest center follows.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (isFinishing()) return;
        geocodingInProgress = false;
        String formattedAddress = "";
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            if (!TextUtils.isEmpty(result.getAddress())) {
                formattedAddress = result.getAddress();
            }
            if (result.getAddressDetail() != null) {
                String detailCity = result.getAddressDetail().city;
                String detailDistrict = result.getAddressDetail().district;
                String city = detailCity;
                // Keeps the current city name when it contains the geocoded city or district;
                // otherwise the geocoded city replaces it. For example, a stored name that
                // contains the reported district wins over that district's city.
                if (!TextUtils.isEmpty(detailCity) && (currentCity().contains(detailCity) || currentCity().contains(detailDistrict))) {
                    city = this.city;
                }
                String nerLoc = StringUtils.formatLocationAddr(this, city, formattedAddress, result.getAddressDetail().province, detailCity, detailDistrict);
                this.city = city;
                // Strips only the city name followed by "·", so the shown address drops the city
                // prefix that the formatter may add.
                formattedAddress = nerLoc.replace(currentCity() + "·", "");
                // Only the first successful result after a city-only start recenters the map;
                // later drags keep the user's own center.
                if (firstLocate) {
                    location = new LatLng(result.getLocation().latitude, result.getLocation().longitude);
                    setMapCenter(location);
                    firstLocate = false;
                }
            }
        }
        applyAddress(formattedAddress);
        if (mapMovedDuringGeocode) {
            mapMovedDuringGeocode = false;
            reverseGeocodeCenter();
        }
    }

    /**
     * Stays true until the map has been centered once, either on the Intent's point in loadMapView
     * or on the first reverse-geocode result.
     */
    private boolean firstLocate = true;

    /**
     * Positions outside the current list are ignored. The returned address is the POI's name
     * rather than a full street address.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (poiItems == null || poiItems.size() <= 0 || position >= poiItems.size()) {
            return;
        }
        location = poiItems.get(position).getPoiInfo().location;
        address = poiItems.get(position).getPoiInfo().getName();
        // 地图界面
        setEditTextSearchFocusable(true);
        backResult();
    }

    /**
     * Unregisters the sensor listener here, and onResume registers it again, so the pair stays
     * balanced across pauses.
     */
    @Override
    protected void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    protected void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
        super.onResume();
        if (sensorManager != null && sensorListener != null) {
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(sensorListener, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Always empties and focuses the keyword field; passing true closes the keyboard, and passing
     * false opens it.
     */
    public void setEditTextSearchFocusable(boolean isHide) {
        etAddressKey.setText("");
        etAddressKey.setEnabled(true);
        etAddressKey.setFocusable(true);
        etAddressKey.setFocusableInTouchMode(true);
        etAddressKey.requestFocus();
        etAddressKey.requestFocusFromTouch();
        if (isHide) {
            KeyBoardUtil.closeKeyBoard(this);
        } else {
            KeyBoardUtil.openKeyBoard(this, etAddressKey);
        }

    }

    /**
     * With cancel true it shows the map, hides the search panel and closes the keyboard; with
     * false it shows the search panel and opens the keyboard. If rlmap is unbound, the search
     * panel is shown either way.
     */
    public void hideCity(boolean cancel) {
        if (rlmap != null) {
            if (cancel) {
                rlmap.setVisibility(View.VISIBLE);
                flSearch.setVisibility(View.GONE);
            } else {
                rlmap.setVisibility(View.GONE);
                flSearch.setVisibility(View.VISIBLE);
            }
        } else {
            flSearch.setVisibility(View.VISIBLE);
        }
        setEditTextSearchFocusable(cancel);
    }

    /**
     * Animates to the point at zoom 18. When the animation ends, onMapStatusChangeFinish compares
     * the new target with location and geocodes only if they differ.
     */
    public void setMapCenter(LatLng point) {
        if (baiduMap == null) return;
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(point).zoom(18);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }
}
