/*
 * Lets the user pick a trip start point in one of three ways: choosing a city from a drag layout,
 * typing into a debounced search box, or dragging a map whose center is reverse-geocoded into an
 * address. When the intent carries a starting location, the map is inflated from a view stub and
 * centered on it; otherwise the city picker opens. Each finished camera move feeds
 * regeocodeCenter, and the regeocoding and pendingRegeocode flags keep one request in flight with
 * at most one queued follow-up. Confirming copies the map center, address, city and adcode into
 * viewModel.orderLocation, posts it on RxBus under viewModel.flag and finishes.
 */
package com.pelrovik.taxi.ui.address;

import android.Manifest;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.reflect.TypeToken;
import com.lh.base.listener.OnCustomPermissions;
import com.lh.base.utils.PermissionsUtils;
import com.lh.baseutil.entity.bean.OrderLocation;
import com.lh.baseutil.entity.bean.address.CityBean;
import com.lh.baseutil.entity.bean.address.EndAdressBean;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.utils.ClickFilter;
import com.lh.baseutil.utils.KeyBoardUtil;
import com.lh.baseutil.utils.LocationUtil;
import com.lh.baseutil.utils.StringUtils;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityAddressSelectBinding;
import com.pelrovik.taxi.databinding.LayoutAddrMapBinding;
import com.pelrovik.taxi.ui.viewmodel.StartAddressSelectViewModel;
import com.pelrovik.taxi.utils.map.CommonMapUtil;
import com.pelrovik.taxi.utils.map.gaode.GaodeMapViewUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the click listener for the city label, the locate button and the confirm button, and
 * as the listener that receives reverse-geocode results.
 */
public class StartAddressSelectActivity
        extends BaseActivity<ActivityAddressSelectBinding, StartAddressSelectViewModel>
        implements View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Message id for the debounced search; search() and the handler both remove it, so at most one
     * search message is queued at a time.
     */
    private static final int SEARCH_MESSAGE = 100001;

    LayoutAddrMapBinding mapBinding;
    private GeocodeSearch geocodeSearch = null;
    private LatLng mapCenter;
    private String shortAddress;
    private AMap aMap;
    /**
     * Set when the map stops moving while a reverse-geocode is still running, so
     * onRegeocodeSearched knows to start one more request for the newest center.
     */
    private boolean pendingRegeocode = false;
    /**
     * True from the moment regeocodeCenter sends a request until onRegeocodeSearched handles the
     * reply; while it or pendingRegeocode is set, confirm is refused.
     */
    private boolean regeocoding = false;

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;
    private SensorEventListener sensorListener;
    /**
     * Last azimuth in degrees that was passed on to updateMapRotation, used as the reference for
     * the 3-degree change filter.
     */
    private float lastAzimuth;

    /**
     * Buffers reused by every sensor event: a 3x3 rotation matrix and the azimuth, pitch and roll
     * angles derived from it.
     */
    private float[] rotationMatrix = new float[9];
    private float[] orientationAngles = new float[3];
    private float[] accelValues = new float[3];
    private float[] magneticValues = new float[3];
    /**
     * Full formatted address that confirm saves; it starts as the passed order location's address
     * and is replaced by each successful reverse-geocode.
     */
    String address="";

    View mapStubView;

    /**
     * Kept from initContentView so initMap can hand it to the map view's onCreate, which runs
     * later than the layout setup.
     */
    Bundle savedInstanceState;
    /**
     * Builds the list shown in the search adapter: up to three history entries from the current
     * city, followed by the search results.
     */
    private void showSearchResults(List<OrderLocation> searchData) {
        List<OrderLocation> showData = new ArrayList<>();

        if (viewModel.startHistoryAdressBeans != null && viewModel.startHistoryAdressBeans.size() > 0) {
            // Converting the history list to JSON and back turns the EndAdressBean history entries
            // into new OrderLocation objects that the adapter can show.
            String jsonObject = viewModel.gson.toJson(viewModel.startHistoryAdressBeans);
            List<OrderLocation> orderLocations = viewModel.gson.fromJson(jsonObject, new TypeToken<List<OrderLocation>>() {
            }.getType());
            int maxHistory = 0;
            for (OrderLocation orderLocation : orderLocations) {
                // The count is checked before an entry is added, so it lets through three matches:
                // adding at counts 0, 1 and 2 brings it to 3, and the next loop pass breaks.
                if (maxHistory > 2) {
                    break;
                }
                // Only entries whose adcode_name is non-empty and equals the current city are
                // shown; entries from other cities are skipped and do not count toward the limit.
                if (!TextUtils.isEmpty(orderLocation.getAdcode_name()))
                    if (orderLocation.getAdcode_name().equals(viewModel.mCurrenCity.get())){
                        maxHistory++;
                        showData.add(orderLocation);
                    }
            }
        }

        // The adapter is updated only when there are search results, so history entries alone are
        // never shown here; the observer sends an empty list straight to setNewDataSource(null)
        // instead.
        if (searchData != null && searchData.size() > 0) {
            showData.addAll(searchData);
            viewModel.initSearchAdapter().setNewDataSource(showData);
        }
    }

    /**
     * Gives an empty string instead of null, so onRegeocodeSearched can build the city prefix it
     * strips without a null check.
     */
    private String getCurrentCity() {
        return TextUtils.isEmpty(viewModel.mCurrenCity.get()) ? "" : viewModel.mCurrenCity.get();
    }

    private AMapLocationClient locationClient;

    /**
     * Creates the location client only once; it is set up for a single high-accuracy fix that
     * includes an address, with a 20000 ms HTTP timeout and mock locations allowed.
     */
    private void initLocationClient() {
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(this);
                locationClient.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation amapLocation) {
                    }
                });
                AMapLocationClientOption option = new AMapLocationClientOption();
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                option.setNeedAddress(true);
                option.setOnceLocation(true);
                option.setHttpTimeOut(20000);
                option.setMockEnable(true);
                locationClient.setLocationOption(option);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Looks up the accelerometer and magnetometer and builds the listener; registering it is left
     * to onResume and removing it to onPause, which both check sensorManager because this runs
     * only once initMap has been called.
     */
    private void initSensors() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer =
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer =
                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Each event updates only its own sensor's reading; the rotation matrix is then
                // recomputed from the latest accelerometer and magnetic readings together.
                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
                    accelValues = event.values;
                if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
                    magneticValues = event.values;

                SensorManager.getRotationMatrix(
                        rotationMatrix, null, accelValues, magneticValues);
                SensorManager.getOrientation(rotationMatrix, orientationAngles);

                // getOrientation gives the azimuth in radians; converting it to degrees gives a
                // range of -180 to 180 for the threshold test below.
                orientationAngles[0] =
                        (float) Math.toDegrees(orientationAngles[0]);

                // Changes of 3 degrees or less are ignored, e.g. with lastAzimuth 10, a reading of
                // 12.5 is dropped and a reading of 14 becomes the new reference and is passed on.
                if (Math.abs(orientationAngles[0] - lastAzimuth) > 3) { // 阈值过滤
                    lastAzimuth = orientationAngles[0];
                    updateMapRotation(lastAzimuth);
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
    }

    private void updateMapRotation(float azimuth) {
    }

    @Override
    public void finishActivity() {
        // Closes the soft keyboard before the base class finishes, so it does not stay open over
        // the previous screen.
        KeyBoardUtil.closeKeyBoard(this);
        super.finishActivity();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Stored for initMap, which the map view needs in onCreate.
        this.savedInstanceState=savedInstanceState;
        return R.layout.activity_address_select;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.title.setValue(getString(R.string.string_order_schdule_start));

        viewModel.isSelectCity.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {


                if (aBoolean) {
                    viewModel.title.setValue(getResources().getString(R.string.string_order_schdule_start_city));

                } else {
                    viewModel.title.setValue(getResources().getString(R.string.string_order_schdule_start));

                }

            }
        });


        // A missing or zero extra leaves the view model's default flag, which is the RxBus key
        // used when the result is posted on confirm.
        int flag = getIntent().getIntExtra("intent_start_address_flag", 0);
        if (flag != 0) {
            viewModel.flag = flag;
        }

        viewModel.orderLocation = (OrderLocation) getIntent().getSerializableExtra("intent_start_address_location_flag");
        // With a passed location, the city, map city and adcode are seeded from it and the map is
        // built around its coordinates; without one, the screen opens in city-selection mode and
        // no map is inflated.
        if (viewModel.orderLocation != null) {
            viewModel.mCurrenCity.set(viewModel.orderLocation.getAdcode_name());
            viewModel.mapCity = viewModel.orderLocation.getAdcode_name();
            viewModel.adCode = viewModel.orderLocation.getAdcode();
            address=viewModel.orderLocation.getAddress();
            // Must run before initMap, because initMap reads the same lat and lng strings to
            // center the camera.
            normalizeOrderLatLng();
            initMap();


        } else {
            viewModel.isSelectCity.setValue(true);

        }


        viewModel.focuse.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value acts: it focuses the search box and opens the keyboard, and
                // false does nothing.
                if (aBoolean) {
                    binding.etSearch.requestFocus();
                    binding.etSearch.setFocusable(true);
                    KeyBoardUtil.openKeyBoard(StartAddressSelectActivity.this);

                }
            }
        });
        binding.tvCity.setOnClickListener(this);


        binding.searchList.setLayoutManager(new LinearLayoutManager(this));
        binding.searchList.setAdapter(viewModel.initSearchAdapter());

        binding.citydragLayout.setOnAddressItemListener(viewModel);

        // A second observer on the same LiveData: this one opens or closes the city drag layout,
        // while the first one swaps the title.
        viewModel.isSelectCity.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isCity) {

                if (isCity) {
                    binding.citydragLayout.open();
                } else {
                    binding.citydragLayout.close();
                }
            }
        });

        binding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus and click both schedule a search only when the list is hidden, so entering
                // the box once triggers a single debounced search.
                if (hasFocus) {
                    if (!viewModel.isShowSearchList.getValue())
                    {
                        viewModel.isShowSearchList.setValue(true);
                        search();
                    }

                }
            }
        });

        binding.etSearch.setOnClickListener(v -> {
            if (!viewModel.isShowSearchList.getValue()) {
                viewModel.isShowSearchList.setValue(true);
                search();
            }
        });
        viewModel.getHistoryAddress().observe(this, new Observer<List<EndAdressBean>>() {
            @Override
            public void onChanged(List<EndAdressBean> endHistoryAdressBeanList) {
                // Clearing first makes the history list mirror the latest emission; a null or
                // empty emission leaves it empty.
                viewModel.startHistoryAdressBeans.clear();
                if (endHistoryAdressBeanList != null && endHistoryAdressBeanList.size() > 0) {
                    viewModel.startHistoryAdressBeans.addAll(endHistoryAdressBeanList);
                }
            }
        });

        viewModel.searListLiveData.observe(this, new Observer<List<OrderLocation>>() {
            @Override
            public void onChanged(@Nullable List<OrderLocation> orderLocationList) {
                // Non-empty results are merged with history; null or empty results clear the
                // adapter.
                if (orderLocationList != null && orderLocationList.size() > 0) {

                    showSearchResults(orderLocationList);

                } else {
                    viewModel.initSearchAdapter().setNewDataSource(null);
                }
            }
        });

        viewModel.search.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // Each change to the search text goes through the 500 ms debounce in search() and
                // does not query directly.
                search();

            }
        });

        viewModel.getCitys().observe(this, new Observer<List<CityBean>>() {
            @Override
            public void onChanged(@Nullable List<CityBean> cityBeans) {
                if (cityBeans != null && cityBeans.size() > 0) {
                    // Cities are appended to viewModel.cityBeans on each emission and also given
                    // to the drag layout and, when an adapter exists, to the search adapter.
                    viewModel.cityBeans.addAll(cityBeans);
                    binding.citydragLayout.setData(cityBeans, MyApplication.mIns.getMapLocationData());
                    if (viewModel.initSearchAdapter() != null) {
                        viewModel.adapter.setCityDatas(cityBeans);
                    }
                }
            }
        });
        binding.tvCancel.setOnClickListener(v -> {
            KeyBoardUtil.closeKeyBoard(this);
            // In address search mode (not picking a city, list visible, no city change in
            // progress), cancel clears the text and hides the list; in any other state it closes
            // the screen.
            if (!viewModel.isSelectCity.getValue() && viewModel.isShowSearchList.getValue()&&!viewModel.isChangeCity) {
                viewModel.search.setValue("");
                viewModel.isShowSearchList.setValue(false);
            } else {
                finish();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // A click that ClickFilter.filter rejects is dropped before any branch runs.
        if (!ClickFilter.filter()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_city:
                KeyBoardUtil.closeKeyBoard(this);
                // Switches to city mode, which through the observers changes the title and opens
                // the drag layout; clearing the text resets the search list.
                viewModel.isSelectCity.setValue(true);
                viewModel.search.setValue("");
                break;
            case R.id.iv_my_location:
                PermissionsUtils.permission(this, Arrays.asList(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE), "permission_location_type", new OnCustomPermissions() {
                    @Override
                    public void onGranted() {


                        // The cached location from MyApplication is used only if LocationUtil
                        // accepts the point; otherwise a granted permission changes nothing.
                        if (!LocationUtil.isPointInvalid(MyApplication.mIns.getMapLocationData().getLatitude(),
                                MyApplication.mIns.getMapLocationData().getLongitude())) {
                            LatLng locationLatLng = new LatLng(MyApplication.mIns.getMapLocationData().getLatitude(),
                                    MyApplication.mIns.getMapLocationData().getLongitude());

                            // Moving the camera fires onCameraChangeFinish, which then
                            // reverse-geocodes the new center and replaces the district-and-street
                            // text set here.
                            setMapCenter(locationLatLng);
                            mapBinding.tvMapAddr.setText(MyApplication.mIns.getMapLocationData().getDistrict() + MyApplication.mIns.getMapLocationData().getStreet());
                            viewModel.mCurrenCity.set(MyApplication.mIns.getMapLocationData().getCity());
                        }
                    }

                    @Override
                    public void onDenied() {
                    }
                });
                break;
            case R.id.btn_map_confirm:
                // Refuses to confirm while a reverse-geocode is running or queued, so the saved
                // address belongs to the current map center.
                if (regeocoding || pendingRegeocode) {
                    ToastUtils.showShort(getString(R.string.edit_addr_map_loading));
                    return;
                }

                viewModel.orderLocation.setShort_address(shortAddress);
                viewModel.orderLocation.setAddress(address);
                LatLng mapWgsLatLng = new LatLng(mapCenter.latitude, mapCenter.longitude);
                viewModel.orderLocation.setLat(mapWgsLatLng.latitude + "");
                viewModel.orderLocation.setLng(mapWgsLatLng.longitude + "");
                viewModel.orderLocation.setAdcode_name(viewModel.mapCity);
                viewModel.orderLocation.setAdcode(viewModel.adCode);
                // The chosen location is delivered to listeners subscribed under viewModel.flag;
                // latitude and longitude are sent as decimal strings.
                RxBus.getDefault().post(viewModel.flag, viewModel.orderLocation);
                finish();

                break;
            default:
                break;
        }
    }

    private void initMap() {
        // ViewStub.inflate can run only once per stub, so initMap must not be called a second
        // time.
        mapStubView = binding.mapStub.getViewStub().inflate();
        mapStubView.setVisibility(View.VISIBLE);
        mapBinding = DataBindingUtil.bind(mapStubView);

        // The map view's lifecycle calls must follow the activity's, which is why onResume,
        // onPause and onDestroy forward to bmapView as well.
        mapBinding.bmapView.onCreate(savedInstanceState);
        GaodeMapViewUtil.setMapViewStyle(this, mapBinding.bmapView.getMap());
        aMap = mapBinding.bmapView.getMap();
        initSensors();


        aMap.setMyLocationEnabled(true);
        // Seeds the displayed short address from the passed location, so the first camera settle
        // can show it without a geocode request.
        shortAddress = viewModel.orderLocation.getShort_address();
        aMap.setMyLocationEnabled(false);
        // Double.valueOf throws on a null or non-numeric string; normalizeOrderLatLng has already
        // parsed these same values during initView.
        LatLng targetCoord = new LatLng(Double.valueOf(viewModel.orderLocation.getLat()),
                Double.valueOf(viewModel.orderLocation.getLng()));
        setMapCenter(targetCoord);
        updateMapRotation(MyApplication.mIns.getMapLocationData().getDirection());

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                // The first settle only records the center and shows the seeded address; each
                // later move to a different point re-geocodes it, or queues that when a request is
                // in flight. If the user drags three times during one request, one follow-up runs,
                // for the last center.
                if (mapCenter == null) {
                    mapCenter = position.target;
                    updateAddressView();
                } else if (CommonMapUtil.getMapDistance(position.target, mapCenter) > 0) {
                    mapCenter = position.target;
                    if (!regeocoding) {
                        regeocodeCenter();
                    } else {
                        pendingRegeocode = true;
                    }
                }
            }
        });
        try {
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            // A failure to create the geocoder is rethrown unchecked, which ends the activity with
            // a crash rather than leaving a map with no address lookup.
            throw new RuntimeException(e);
        }


        mapBinding.ivMyLocation.setOnClickListener(this);
        mapBinding.btnMapConfirm.setOnClickListener(this);
        initLocationClient();



    }

    /**
     * Parses and rewrites the coordinates in Double.toString form, e.g. "30.50" becomes "30.5"; a
     * null or non-numeric value throws here.
     */
    private void normalizeOrderLatLng() {
        LatLng latLng = new LatLng(Double.parseDouble(viewModel.orderLocation.getLat()),
                Double.parseDouble(viewModel.orderLocation.getLng()));
        viewModel.orderLocation.setLat(latLng.latitude + "");
        viewModel.orderLocation.setLng(latLng.longitude + "");
    }

    private void regeocodeCenter() {
        // A missing or invalid center clears the short address, which shows the failure prompt and
        // disables confirm.
        if (mapCenter == null || LocationUtil.isPointInvalid(mapCenter.latitude, mapCenter.longitude)) {
            setShortAddress("");
            return;
        }
        // Without a geocoder it returns before setting regeocoding, so the confirm button is not
        // left blocked.
        if (geocodeSearch == null) {
            return;
        }
        regeocoding = true;
        // Asks for the address within a 200-meter radius of the center, using AMap coordinates;
        // the reply arrives in onRegeocodeSearched.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(mapCenter.latitude,
                mapCenter.longitude), 200, GeocodeSearch.AMAP));
    }

    /**
     * The confirm button's enabled state follows the short address: non-empty shows the address
     * and enables it, empty shows the failure and move-the-map prompts and disables it.
     */
    private void updateAddressView() {
        if (!TextUtils.isEmpty(shortAddress)) {
            mapBinding.tvMapFail.setVisibility(View.GONE);
            mapBinding.tvMapAddr.setVisibility(View.VISIBLE);
            mapBinding.btnMapConfirm.setEnabled(true);
            mapBinding.tvMapAddr.setText(shortAddress);
            mapBinding.tvMapPrompt.setText(getString(R.string.edit_addr_map_on_car));
            mapBinding.tvMapStreet.setText(shortAddress);
        } else {
            mapBinding.tvMapFail.setVisibility(View.VISIBLE);
            mapBinding.tvMapAddr.setVisibility(View.GONE);
            mapBinding.btnMapConfirm.setEnabled(false);
            mapBinding.tvMapPrompt.setText(getString(R.string.edit_addr_move_map));
            mapBinding.tvMapStreet.setText("");
        }
    }

    private void setShortAddress(String shortAddress) {
        this.shortAddress = shortAddress;
        updateAddressView();
    }


    @Override
    protected void onDestroy() {
        // The map-related objects are released before super.onDestroy, with the map view's
        // onDestroy last among them.
        if (geocodeSearch != null) {
            geocodeSearch = null;
        }
        if (aMap != null) {
            aMap.setMyLocationEnabled(false);
        }
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        if (mapBinding != null && mapBinding.bmapView != null) {
            mapBinding.bmapView.onDestroy();
        }


        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (mapBinding != null && mapBinding.bmapView != null) {
            mapBinding.bmapView.onPause();
        }
        super.onPause();
        if (sensorManager != null) {
            // Stops sensor updates while the screen is not visible; onResume registers the
            // listener again.
            sensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    protected void onResume() {

        if (mapBinding != null && mapBinding.bmapView != null) {
            mapBinding.bmapView.onResume();
        }
        super.onResume();
        // Both sensors share one listener, which tells their events apart by sensor type.
        if (sensorManager != null && sensorListener != null) {
            sensorManager.registerListener(sensorListener, accelerometer,
                    SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(sensorListener, magnetometer,
                    SensorManager.SENSOR_DELAY_NORMAL);
        }

    }

    @Override
    protected void onStop() {

        super.onStop();
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Replies that arrive while the activity is finishing are ignored, and regeocoding is left
        // set.
        if (isFinishing()) {
            return;
        }
        regeocoding = false;
        String detailAddress = "";
        // Only a reply with rCode 1000 and a non-null formatted address is used; any other reply
        // leaves detailAddress empty, which clears the short address and disables confirm.
        if (rCode == 1000 && result != null && result.getRegeocodeAddress() != null
                && result.getRegeocodeAddress().getFormatAddress() != null) {
            result.getRegeocodeAddress().getPois();
            String city = result.getRegeocodeAddress().getCity();
            String district = result.getRegeocodeAddress().getDistrict();
            detailAddress = result.getRegeocodeAddress().getFormatAddress();
            address = detailAddress;
            String cityName = city;
            // If the map city already contains the returned city or district name, the map city's
            // own spelling is kept, so mapCity stays as it was for nearby moves.
            if (!TextUtils.isEmpty(city) && (viewModel.mapCity.contains(city) || viewModel.mapCity.contains(district))) {
                cityName = viewModel.mapCity;
            }
            detailAddress = StringUtils.formatLocationAddr(this, cityName, detailAddress,
                    result.getRegeocodeAddress().getProvince(), city, district);
            viewModel.mapCity = cityName;
            viewModel.adCode = result.getRegeocodeAddress().getAdCode();
        }
        // Strips the current city followed by "·" from the formatted text, e.g. a current city of
        // "Hangzhou" turns "Hangzhou·West Lake" into "West Lake".
        setShortAddress(detailAddress.replace(getCurrentCity() + "·", ""));

        // The follow-up runs only after this reply is applied, and it reads mapCity, which now
        // holds the newest center.
        if (pendingRegeocode) {
            pendingRegeocode = false;
            regeocodeCenter();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // 地理编码查询回调
    }

    /**
     * Debounces input: each call cancels the pending message and queues a new one 500 ms later, so
     * calls at 0, 200 and 400 ms lead to one search at 900 ms.
     */
    public void search() {
        handler.removeMessages(SEARCH_MESSAGE);
        handler.sendEmptyMessageDelayed(SEARCH_MESSAGE, 500);


    }

    /**
     * The no-argument Handler uses the looper of the thread that builds the activity, so the
     * search runs on that thread and can touch views and LiveData.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            handler.removeMessages(SEARCH_MESSAGE);
            if (msg.what == SEARCH_MESSAGE) {


                // In city mode the search text filters the local city adapter, and empty text
                // hides the list; otherwise the view model is asked for address suggestions.
                if (viewModel.isSelectCity.getValue()) {
                    if (!TextUtils.isEmpty(viewModel.search.getValue())) {
                        if (!viewModel.isShowSearchList.getValue()) {
                            viewModel.isShowSearchList.setValue(true);

                        }
                        viewModel.initSearchAdapter().getFilter().filter(viewModel.search.getValue());
                    } else {
                        if (viewModel.isShowSearchList.getValue()) {
                            viewModel.isShowSearchList.setValue(false);
                        }
                    }
                } else {
                    viewModel.getSuggestionBycode();
                }

            }
        }
    };

    /**
     * Centers at zoom level 18; before initMap has set aMap, the call does nothing.
     */
    public void setMapCenter(LatLng target) {
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 18));
        }
    }

}
