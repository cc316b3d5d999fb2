/*
 * Shows turn-by-turn driving navigation in an AMap navigation view between two points handed in as
 * Baidu LatLng extras "start" and "end". initData converts both points, registers this activity on
 * the AMapNavi instance and sets up the view. The SDK then drives the flow through callbacks:
 * onInitNaviSuccess requests a drive route, and onCalculateRouteSuccess(int[]) starts GPS
 * navigation and, one second later, reveals the navigation layout and the quit icon. The view's
 * lifecycle calls are forwarded from onResume, onPause and onDestroy, and onDestroy also stops
 * navigation and destroys the navigator.
 */
package com.dranevo.taxi.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.ParallelRoadListener;
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.interfaces.comm.HttpComm;

import java.util.ArrayList;
import java.util.List;

public class StationGDNaviActivity extends BaseAppCompatActivity implements View.OnClickListener,
        AMapNaviListener, AMapNaviViewListener, ParallelRoadListener, CommValues, HttpComm {

    @BindView(R.id.iv_quit)
    ImageView mIvQuit;
    protected AMapNavi mAMapNavi;
    protected AMapNaviView mAMapNaviView;
    public BroadcastReceiver receiver;
    /**
     * Start and end lists each get exactly one point in initData and are passed unchanged to
     * calculateDriveRoute.
     */
    protected final List<NaviLatLng> sList = new ArrayList<NaviLatLng>();
    protected final List<NaviLatLng> eList = new ArrayList<NaviLatLng>();
    protected List<NaviLatLng> mWayPointList = new ArrayList<>();
    /**
     * Straight-line distance between the two input points. It is -1 until initData computes it,
     * and it is read only in onInitNaviSuccess to pick the route strategy.
     */
    private double distance = -1;
    /**
     * 导航界面配置项
     */
    private AMapNaviViewOptions viewOptions = null;

    /**
     * 将百度 LatLng 转成 NaviLatLng
     */
    private NaviLatLng convertToNaviLatLng(double latitude, double longitude) {
        // The point goes through Baidu's CoordinateConverter with BD09LL as its source type, and
        // the converted latitude and longitude are copied into a NaviLatLng for the AMap SDK.
        LatLng bdLatLng = new LatLng(latitude, longitude);
        // 构造一个经纬度转换类
        CoordinateConverter converter = new CoordinateConverter();
        // 设置需要转换的类型,如百度经纬度BD09LL型
        converter.from(CoordinateConverter.CoordType.BD09LL);
        // 传入百度经纬度坐标点
        converter.coord(bdLatLng);
        // 转换成高德经纬度坐标点
        bdLatLng = converter.convert();
        return new NaviLatLng(bdLatLng.latitude, bdLatLng.longitude);
    }

    private void updateNaviViewOptions(boolean showModeCross) {
        // Does nothing until initData has found the view and read its options, so an earlier call
        // is ignored.
        if (mAMapNaviView != null && viewOptions != null) {
            viewOptions.setAutoLockCar(true);
            viewOptions.setAfterRouteAutoGray(true);
            viewOptions.setLeaderLineEnabled(Color.RED);
            // showModeCross toggles the SDK layout and the quit icon together. false from initData
            // hides both while the route is calculated; true after navigation starts shows both.
            viewOptions.setLayoutVisible(showModeCross);
            if (showModeCross) {
                mIvQuit.setVisibility(View.VISIBLE);
            } else {
                mIvQuit.setVisibility(View.GONE);
            }
            viewOptions.setRouteListButtonShow(false);
            viewOptions.setAutoChangeZoom(true);
            // The options object is changed in place and then set back, which is what applies it
            // to the view.
            mAMapNaviView.setViewOptions(viewOptions);
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        try {
            LatLng start = null, end = null;
            if (getIntent() != null && getIntent().getExtras() != null) {
                // Both extras must be Parcelable LatLng values. If either is missing, or there are
                // no extras at all, the screen closes before any SDK state is created.
                start = getIntent().getExtras().getParcelable("start");
                end = getIntent().getExtras().getParcelable("end");
            }
            if (start == null || end == null) {
                ToastUtil.showToast(this, "路径规划失败!");
                finish();
                return;
            }
            // Measured on the original Baidu coordinates, before conversion.
            distance = DistanceUtil.getDistance(start, end);
            // The listeners registered on this shared instance are what route the SDK callbacks
            // back to this activity.
            mAMapNavi = AMapNavi.getInstance(getApplicationContext());
            mAMapNavi.addAMapNaviListener(this);
            mAMapNavi.addParallelRoadListener(this);
            mAMapNavi.setUseInnerVoice(true, true);
            NaviLatLng startLatlng = convertToNaviLatLng(start.latitude, start.longitude);
            NaviLatLng endLatlng = convertToNaviLatLng(end.latitude, end.longitude);
            sList.add(startLatlng);
            eList.add(endLatlng);

            mAMapNaviView = findViewById(R.id.navi_view);
            // The navigation view must receive onCreate with the saved state before its options
            // are read or it is configured.
            mAMapNaviView.onCreate(savedInstanceState);
            viewOptions = mAMapNaviView.getViewOptions();
            mAMapNaviView.setAMapNaviViewListener(this);
            updateNaviViewOptions(false);
            // The extra defaults to true. Its value replaces the earlier setUseInnerVoice(true,
            // true).
            boolean useInnerVoice = getIntent().getBooleanExtra("useInnerVoice", true);
            if (mAMapNavi != null) {
                mAMapNavi.setUseInnerVoice(useInnerVoice);
            }
        } catch (AMapException e) {
            // A failure from AMapNavi.getInstance lands here; the trace is printed and the
            // activity stays open.
            e.printStackTrace();
        }
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        mAMapNavi.startNavi(NaviType.GPS);
        // The Handler is bound to the main thread's looper, so the delayed task updates views on
        // the UI thread 1000 ms after navigation starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateNaviViewOptions(true);
            }
        }, 1000);
    }


    @OnClick(R.id.iv_quit)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_quit: {
                // Quitting only finishes the activity; stopping and destroying the navigator
                // happens in onDestroy.
                finish();
            }
            break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The content view is set before super.onCreate, so the layout, including navi_view, is
        // already in place when the base class runs.
        setContentView(R.layout.activity_station_g_d_navi);
        super.onCreate(bundle);
    }

    @Override
    protected void onDestroy() {
        // Teardown order: the navigation view first, then the receiver if set, then the navigator
        // is stopped and destroyed.
        super.onDestroy();
        if (mAMapNaviView != null) {
            mAMapNaviView.onDestroy();
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (mAMapNavi != null) {
            mAMapNavi.stopNavi();
            // Releases the static instance obtained through getInstance in initData.
            AMapNavi.destroy();
        }
    }

    @Override
    public void onInitNaviFailure() {
        Toast.makeText(this, "init navi Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInitNaviSuccess() {
        // For example, points 250 apart give strategy 11, while points 80 apart, or exactly 100,
        // give 10. No waypoints are passed in either case.
        if (distance > 100) {
            mAMapNavi.calculateDriveRoute(sList, eList, null, 11);
        } else {
            mAMapNavi.calculateDriveRoute(sList, eList, null, 10);
        }
        // Multiple-route mode is switched on after the calculation request has been issued.
        mAMapNavi.setMultipleRouteNaviMode(true);
    }

    @Override
    public void onNaviCancel() {
        // Cancelling from the SDK's own controls closes the screen, the same as the quit icon.
        finish();
    }

    @Override
    public void onNaviViewLoaded() {
        Log.d("wlx", "导航页面加载成功");
        Log.d("wlx", "请不要使用AMapNaviView.getMap().setOnMapLoadedListener();会overwrite导航SDK内部画线逻辑");
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAMapNaviView != null) {
            mAMapNaviView.onPause();
        }
    }

    @Override
    protected BasePresenter getmPresenter() {
        // No presenter; this screen talks only to the navigation SDK.
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAMapNaviView != null) {
            mAMapNaviView.onResume();
        }
    }

    /**
     * Traffic facility, lane, cross and camera updates are received but not handled; the SDK's own
     * view draws its guidance.
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void notifyParallelRoad(AMapNaviParallelRoadStatus aMapNaviParallelRoadStatus) {

    }

    /**
     * Nothing happens on arrival; the screen stays open until the user quits or cancels.
     */
    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    /**
     * Empty, so a failed calculation never reaches startNavi, and the layout and quit icon stay
     * hidden.
     */
    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        // The SDK calls the int[] overload as well, and that one starts GPS navigation.

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    /**
     * Empty; the layout switch is done by the delayed task in onCalculateRouteSuccess instead.
     */
    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }
}
