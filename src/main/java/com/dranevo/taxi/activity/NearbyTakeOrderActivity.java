/*
 * Shows nearby orders as start-point markers on a Baidu map. initView registers a connectivity
 * receiver, sets up the header and prepares the map in initMap. If the application store holds
 * orders under key_order_nearny, it draws them through showOrders, which rebuilds all overlays
 * from scratch and fits the camera to them. initData tries once to centre on the stored location
 * data, and onResume and onPause report page start and end to Umeng analytics.
 */
package com.dranevo.taxi.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ZoomControls;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.interfaces.listener.MyOverlyManager;
import com.dranevo.taxi.util.OrderUtil;
import com.dranevo.taxi.view.marker.MarkerUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class NearbyTakeOrderActivity extends BaseActivity {

    @BindView(R.id.bmapView)
    MapView mMapView;

    private BaiduMap baiduMap;
    /**
     * Overlay options grouped by address through overlaysAt; cleared and refilled on every
     * showOrders call.
     */
    private Map<String, List<OverlayOptions>> overlayMap = OrderUtil.getMapOver();
    /**
     * Flat list of every marker drawn, handed to MyOverlyManager.
     */
    private List<OverlayOptions> overlayOptions = new ArrayList<OverlayOptions>();
    private MyOverlyManager overlayManager;
    /**
     * Set after the first location attempt whether or not location data existed. While it is true,
     * moveMapTo updates the location marker without moving the camera.
     */
    private boolean located = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_budan);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // 开始定位
        if (!located) {
            // Any failure inside moveMapTo is caught there, and located becomes true either way,
            // so this centring is attempted only once.
            updataLocation();
            located = true;
        }
    }

    @Override
    protected void initView() {
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && !SystemUtil.getNetworkStatus(context)) {
                    ToastUtil.showToast(context, getResources().getString(R.string.no_network));
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, intentFilter);

        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(com.pelrovik.taxi.R.color.white));
        top_left_back.setVisibility(View.VISIBLE);
        top_left_back.setImageResource(R.mipmap.back_ic_black_arrow);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_more.setTextColor(getResources().getColor(R.color.maincolor));
        tx_more.setText("20S");
        tx_title.setText(getString(R.string.open_select_order));
        tx_title.setTextColor(getResources().getColor(R.color.contentcolor));
        initMap();

        // Unchecked cast of the stored value; a missing or empty list leaves the map with no order
        // markers.
        List<Order> items = (List<Order>) BaseApplication.getmInstance().get("key_order_nearny");
        if (items != null && items.size() > 0) {
            showOrders(items);
        }
    }

    @SuppressWarnings("unchecked")
    private void showOrders(List<Order> items) {
        // Old markers are removed and all three collections emptied before rebuilding, so repeated
        // calls do not stack duplicates.
        if (overlayManager != null) {
            overlayManager.removeFromMap();
            overlayManager.clear();
        }
        if (overlayMap != null) {
            overlayMap.clear();
        }
        if (overlayOptions != null) {
            overlayOptions.clear();
        }
        for (int i = 0; i < items.size(); i++) {
            Order o = items.get(i);
            // Holds only true, so the inner loop runs once per order and only the start point is
            // drawn.
            boolean[] postion = new boolean[]{true};
            for (int j = 0; j < postion.length; j++) {
                // true是起点，false是终点,false的时候直接不要了
                boolean isFrom = postion[j];
                if (o != null) {
                    // Orders at or past STATUS_FINISH get no marker; break only leaves the
                    // one-pass inner loop.
                    if (o.getOrderStatus() >= Order.STATUS_FINISH) {
                        break;
                    }
                    // 地图
                    Object gps = isFrom ? o.getStartGps() : o.getEndGps();
                    // An order with no start GPS is skipped, but its index i still goes to
                    // MarkerUtil, so marker indexes follow list positions.
                    if (gps != null) {// 首发经纬度没获取到的时候
                        OverlayOptions oo = MarkerUtil.get(o, isFrom, i);
                        overlayOptions.add(oo);
                        if (isFrom) {
                            overlaysAt(o.getStartAddress()).add(oo);
                        } else {
                            overlaysAt(o.getEndAddress()).add(oo);
                        }
                    }
                }
            }
        }
        // 添加覆盖物
        overlayManager = new MyOverlyManager(baiduMap, overlayOptions);
        // The manager built for this call is the one the next call uses to remove these markers;
        // zoomToSpan fits the camera around them.
        overlayManager.addToMap();
        overlayManager.zoomToSpan();

        // Reading the order and flag from the marker extras is wrapped so any failure is printed,
        // and the listener returns false in every case.
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                try {
                    Bundle bundle = marker.getExtraInfo();
                    Order o = (Order) bundle.getSerializable("order");
                    boolean isFrom = bundle.getBoolean("isFrom");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

    /**
     * Returns the list for an address, creating and storing an empty one on first use so callers
     * can add to it directly.
     */
    private List<OverlayOptions> overlaysAt(String address) {
        List<OverlayOptions> list = overlayMap.get(address);
        if (list == null) {
            list = new ArrayList<OverlayOptions>();
            overlayMap.put(address, list);
        }
        return list;
    }

    @Override
    protected void onPause() {
        // Ends the Umeng page record before the base pause, paired with onPageStart in onResume
        // under the same page name.
        MobclickAgent.onPageEnd("NearbyTakeOrderActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("NearbyTakeOrderActivity");
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // No ids are handled here; every click goes on to the base class.
        switch (v.getId()) {
            default:
                break;
        }
        super.onClick(v);
    }

    private void initMap() {
        // 隐藏缩放控件
        int count = mMapView.getChildCount();
        // Any ZoomControls child of the MapView is made invisible, hiding the built-in zoom
        // buttons.
        for (int i = 0; i < count; i++) {
            View child = mMapView.getChildAt(i);
            if (child instanceof ZoomControls) {
                child.setVisibility(View.INVISIBLE);
            }
        }
        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        // Zoom 18 is applied first, then the camera animates to the application's current BD
        // location, so the map opens zoomed in on the driver.
        float zoom = 18.0f;
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(zoom);
        baiduMap.setMapStatus(mapStatusUpdate);

        MapStatusUpdate mapStatusUpdate1 = MapStatusUpdateFactory.newLatLng(new LatLng(
                BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication
                .getmInstance().getNowBDLocation().getLongitude()));
        baiduMap.animateMapStatus(mapStatusUpdate1);

        // NORMAL mode, direction enabled, with icon_map_current as the location marker.
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, BitmapDescriptorFactory
                .fromResource(R.drawable.icon_map_current)));
    }

    /**
     * 给地图添加定位覆盖物
     */
    private void moveMapTo(MyLocationData location) {
        try {
            // The location marker is updated on every call; only a call made while located is
            // false also animates the camera, over 1000 ms.
            baiduMap.setMyLocationData(location);
            LatLng ll = new LatLng(location.latitude, location.longitude);
            // 首次定位时将地图移到当前位置
            if (!located) {
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(ll);
                baiduMap.animateMapStatus(msu, 1000);
                located = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 地图更新定位
     */
    public void updataLocation() {
        MyLocationData myLocation = BaseApplication.getmInstance().getLocationData();
        // Nothing happens without stored location data or while the activity is finishing.
        if (myLocation != null) {
            if (!isFinishing()) {
                moveMapTo(myLocation);
            }
        }
    }

}
