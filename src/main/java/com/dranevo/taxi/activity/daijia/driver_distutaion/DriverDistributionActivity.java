/*
 * Shows a map of drivers around the map center and keeps it current. Whenever the map settles on a
 * new center, or the locate button recenters it on the device position,
 * DriverDistributionPresenter is asked for nearby drivers, and the result comes back through
 * addMarks, which redraws every marker. refreshHandler repeats the query for the current center
 * every 60 seconds. Each query cancels the pending repeat and schedules a fresh one, so at most
 * one is queued. Map setup runs from the location callback that follows checkLocationPermission in
 * onCreate, and onDestroy drops any queued refresh.
 */
package com.dranevo.taxi.activity.daijia.driver_distutaion;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.dranevo.api.sdk.model.driver.substitute.DriverDistributionBean;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.retrofit.NetWorkUtil;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.utils.NetworkLoadingUtils;
import com.dranevo.taxi.util.BaiduMapViewUtil;

import java.util.ArrayList;
import java.util.List;

public class DriverDistributionActivity extends BaseAppCompatActivity implements DriverDistributionContract.DriverDistributionView {
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.iv_map_center)
    ImageView iv_map_center;

    private DriverDistributionPresenter presenter;
    private NetworkLoadingUtils loadingUtils;
    private BaiduMap baiduMap;
    /**
     * Center of the last query; it is set before any refresh is scheduled, which the handler
     * relies on when it reads it.
     */
    private LatLng currentLatLng = null;
    /**
     * The what code used for every refresh message.
     */
    int refreshMessageId = 9999;
    /**
     * 60000 ms, one minute between automatic queries.
     */
    private long refreshIntervalMillis  = 60000;

    /**
     * Each refresh re-queries the stored center and reschedules itself, so refreshes go on until a
     * new query resets the timer or onDestroy removes the message.
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            removeMessages(refreshMessageId);
            if (msg.what == refreshMessageId){
                //刷新
                presenter.getDriverPosition(currentLatLng.latitude,currentLatLng.longitude);
                sendEmptyMessageDelayed(refreshMessageId,refreshIntervalMillis);
            }

        }
    };

    @Override
    protected BasePresenter getmPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_driver_distribution);
        super.onCreate(savedInstanceState);
        checkLocationPermission();
        setTopTitle(getString(R.string.driver_distribution));
        setTopBgColor(R.color.online_car_top_bg_color);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the queued refresh so the handler does not query after the screen is gone.
        refreshHandler.removeMessages(refreshMessageId);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so the GPS prompt opens or closes to match GPS being switched
        // while the screen was in the background.
        if (!NetWorkUtil.isGpsOpen(this)) {
            showGpsDialog();
        } else {
            disGpsDialog();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The map callbacks and the refresh handler use presenter without a null check.
        presenter = new DriverDistributionPresenter(this, this);
    }

    @Override
    protected void initView() {
        loadingUtils = new NetworkLoadingUtils(this);

        BaiduMapViewUtil.setMapViewStyle(this, bmapView, false);//  初始化地图样式
        baiduMap = bmapView.getMap();
        iv_map_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMapStatus();
            }
        });
        baiduMap.setMyLocationEnabled(true);//  开启定位图层
        // Recenters on the device position once during setup, which also issues the first query.
        setMapStatus();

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

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

                if (mapStatus != null && mapStatus.target != null){
                    // Coordinates are compared exactly: when the map finishes on the same center,
                    // as when an animation lands on currentLatLng, no second query is sent; any
                    // other center sends a query and restarts the one-minute timer.
                    if ((currentLatLng == null) || (currentLatLng.latitude != mapStatus.target.latitude || currentLatLng.longitude != mapStatus.target.longitude)){
                        refreshHandler.removeMessages(refreshMessageId);
                        currentLatLng = mapStatus.target;
                        presenter.getDriverPosition(currentLatLng.latitude,currentLatLng.longitude);
                        refreshHandler.sendEmptyMessageDelayed(refreshMessageId,refreshIntervalMillis);
                    }
                }
            }
        });
    }

    public void setMapStatus() {

       //移动到当前位置
        if (baiduMap != null){
            refreshHandler.removeMessages(refreshMessageId);

            // The device position from BaseApplication becomes the new center before the query, so
            // the request does not wait for the camera animation.
            currentLatLng = new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(),
                    BaseApplication.getmInstance().getNowBDLocation().getLongitude());

            presenter.getDriverPosition(currentLatLng.latitude,currentLatLng.longitude);

            // Animates to zoom 18 around the device position.
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(currentLatLng).zoom(18).build()));

            refreshHandler.sendEmptyMessageDelayed(refreshMessageId,refreshIntervalMillis);
        }
    }

    @Override
    public void locationGrand() {
        super.locationGrand();
        // Map setup runs from this callback; each call builds a new loading helper and registers
        // the click and map listeners again.
        initView();
    }



    @Override
    public void complete(boolean isLoadingDialog) {
        // true dismisses the loading dialog; false ends the inline loading state.
        if (isLoadingDialog) {
            dismissLoadingDialog();
        } else {
            loadingUtils.complete();
        }
    }

    @Override
    public void showNetworkErr(boolean isLoadingDialog) {
        loadingUtils.showNetwrokErr();
    }

    @Override
    public void showLoading(boolean isLoadingDialog) {

    }

    @Override
    public void showNoData(boolean isLoadingDialog) {
        if (isLoadingDialog) {
            showLoadingDialog();
        } else {
            loadingUtils.showLoading();
        }
    }

    @Override
    public void addMarks(List<DriverDistributionBean> driverPositions ) {

        // Clears all overlays first, so each result fully replaces the previous markers.
        baiduMap.clear();
        List<DriverDistributionBean> noDesignateds = new ArrayList<>();
        List<DriverDistributionBean> designateds = new ArrayList<>();
        for (DriverDistributionBean driverDistributionBean : driverPositions) {
            if (driverDistributionBean.show_status.equals("0")){
                noDesignateds.add(driverDistributionBean);
            }else {
                designateds.add(driverDistributionBean);
            }
        }

        // Entries with show_status 0 are moved after the rest and so are added last; e.g. statuses
        // 0, 1, 0 are added in the order 1, 0, 0. The icon is chosen by the same test.
        designateds.addAll(noDesignateds);
        for (DriverDistributionBean driverPosition : designateds) {

            LatLng latLng = new LatLng(driverPosition.location.getLat(), driverPosition.location.getLng());
            BitmapDescriptor bitmap = driverPosition.show_status.equals("0")  ? BitmapDescriptorFactory.fromResource(R.mipmap.iv_map_designated_driver)
                    : BitmapDescriptorFactory.fromResource(R.mipmap.iv_map_no_designated_driver);
            MarkerOptions overlayOptions = new MarkerOptions().position(latLng).icon(bitmap);
            baiduMap.addOverlay(overlayOptions);
        }

    }
}
