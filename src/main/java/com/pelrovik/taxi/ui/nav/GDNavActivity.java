/*
 * Runs the turn-by-turn driving screen for a driver's current order on the AMap navigation SDK.
 * The route endpoints come from the launching intent, or from the device location plus the order's
 * pickup or drop-off point. Each time a route is planned or re-planned, GPS navigation starts and
 * the planned path is uploaded through DriverPathUploadTask. View-model LiveData, RxBus events and
 * Publisher pushes feed order changes into the bottom slider, and can re-plan the route or leave
 * for an order-detail screen. While the order's action status is in [10,20), a Handler loop checks
 * every 5 s whether the driver is within 100 m of the pickup point.
 */
package com.pelrovik.taxi.ui.nav;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.model.LatLng;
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
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.dranevo.api.sdk.model.driver.DriverPathBuild;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.net.task.DriverPathUploadTask;
import com.dranevo.taxi.util.OrderMessageUtils;
import com.lh.base.notify.Publisher;
import com.lh.base.utils.PickerViewDateUtil;
import com.lh.base.widget.LeftSileRelativeLayout;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.entity.MeteredFee;
import com.lh.baseutil.entity.bean.GMsgDataBean;
import com.lh.baseutil.entity.bean.LocationData;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.OrderLocation;
import com.lh.baseutil.entity.bean.OrderSortBean;
import com.lh.baseutil.entity.bean.face.FaceResult;
import com.lh.baseutil.gclient.GMsg;
import com.lh.baseutil.manager.AppManager;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.rxbus.RxBusMessage;
import com.lh.baseutil.utils.FormatUtil;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.ServiceUtil;
import com.lh.baseutil.utils.TimeUtil;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityGdNaviBinding;
import com.pelrovik.taxi.ui.order.OrderTripActivity;
import com.pelrovik.taxi.ui.order.OrderTripDetailActivity;
import com.pelrovik.taxi.ui.order.netcar.OrderNetDetailActivity;
import com.pelrovik.taxi.utils.FaceTakeUtils;
import com.pelrovik.taxi.utils.FareMeterUtil;
import com.pelrovik.taxi.utils.OrderUtils;
import com.pelrovik.taxi.utils.map.BaiduTTSUtil;
import com.pelrovik.taxi.utils.map.CommonMapUtil;
import com.pelrovik.taxi.utils.map.gaode.GaoDeNaviUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for navigation events, navigation-view events, parallel-road events and
 * Publisher pushes, so the SDK's callbacks and the order logic share the same fields and binding.
 */
public class GDNavActivity extends BaseActivity<ActivityGdNaviBinding, GDNavViewModel> implements AMapNaviListener, AMapNaviViewListener, ParallelRoadListener, Publisher.MyObserver {

    /**
     * Navigation singleton obtained in initView. It stays null if startLatLng or endLatLng is
     * missing or if AMapException is thrown, so the lifecycle methods null-check it.
     */
    protected AMapNavi mAMapNavi;
    /**
     * Map view bound to R.id.navi_view. The Activity must forward
     * onCreate/onResume/onPause/onDestroy to it, as the lifecycle methods below do.
     */
    protected AMapNaviView mAMapNaviView;
    public Order order;
    /**
     * True between onResume and onPause. onNotify and the face-auth RxBus branch use it so that
     * pushes arriving while the screen is hidden are dropped.
     */
    private boolean resumed = false;
    /**
     * Start and end point lists reused by calculateRoute, which clears them first so that each
     * plan has exactly one start and one end.
     */
    protected final List<NaviLatLng> sList = new ArrayList<>();
    protected final List<NaviLatLng> eList = new ArrayList<>();


    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviMapMode(int i) {

    }

    /**
     * Cancelling navigation from the SDK view closes the screen.
     */
    @Override
    public void onNaviCancel() {
        finish();
    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    /**
     * Refreshes remaining distance and time, the traffic bar and the next-turn panel. The traffic
     * bar takes the whole path length plus the remaining distance, so the bar shows how much of
     * the route is still ahead.
     */
    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {
        if (naviinfo != null) {
            binding.tvNaviDistans.setText(CommonMapUtil.formateRemainDistances(naviinfo.getPathRetainDistance()));
            binding.tvNaviTime.setText(CommonMapUtil.formateRemainTime(naviinfo.getPathRetainTime()));
        }
        int allLength = mAMapNavi.getNaviPath().getAllLength();
        List<AMapTrafficStatus> trafficStatuses = mAMapNavi.getTrafficStatuses(0, 0);
        // 更新交通拥堵
        binding.myTrafficBar.update(allLength, naviinfo.getPathRetainDistance(), trafficStatuses);
        // 更新转向信息
        binding.iconNextTurnTip.setIconType(naviinfo.getIconType());
        binding.textNextRoadName.setText(naviinfo.getNextRoadName());
        binding.textNextRoadDistance.setText(CommonMapUtil.formatKM(naviinfo.getCurStepRetainDistance()));
    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        // Speed is truncated, not rounded, before display; for example 42.7 shows as "42".
        binding.tvNaviSpeed.setText(String.valueOf((int) aMapNaviLocation.getSpeed()));
    }

    @Override
    public void onGetNavigationText(int i, String s) {
        LogUtils.e("onGetNavigationText =text= "+s);
        if (voiceEnabled) {
            BaiduTTSUtil.play(s);
        }
    }

    @Override
    public void onGetNavigationText(String s) {
        LogUtils.e("onGetNavigationText =s= "+s);
    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {
        updateGpsSignal(b);
    }

    @Override
    public void onInitNaviFailure() {
        // Reports a failed SDK init; it does not finish the screen or retry.
        Toast.makeText(this, "init navi Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInitNaviSuccess() {
        // 同时接收 onNaviInfoUpdate 回调
        mAMapNavi.setMultipleRouteNaviMode(true);
    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (mAMapNaviView != null) {
            mAMapNaviView.onResume();
        }
        // Resets the slider so a half-finished swipe from before the pause does not persist.
        binding.leftSlide.reset();
        scheduleArrivalCheck();
        if (mAMapNavi != null) {
            mAMapNavi.resumeNavi();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        if (mAMapNaviView != null) {
            mAMapNaviView.onPause();
        }
        if (mHandler != null) {
            mHandler.removeMessages(ARRIVE_CHECK_MSG);
        }
        if (mAMapNavi != null) {
            mAMapNavi.pauseNavi();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Publisher.removeOb(this);
        if (mAMapNaviView != null) {
            mAMapNaviView.onDestroy();
        }
        if (mAMapNavi != null) {
            mAMapNavi.stopNavi();
            AMapNavi.destroy();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        return R.layout.activity_gd_navi;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void initView() {
        Publisher.addOb(this);
        binding.leftSlide.setOnSlideListener(new LeftSileRelativeLayout.OnNewSlideListener() {
            @Override
            public void onSile() {
                viewModel.onSile();
            }
        });
        viewModel.initSlide(binding.leftSlide);
        viewModel.initIntentData(getIntent());
        // An order id starting with "H" hides the more button; any other id, or none, shows it.
        if (viewModel.getOrder_id() != null && viewModel.getOrder_id().startsWith("H")) {
            binding.ivMore.setVisibility(View.GONE);
        } else {
            binding.ivMore.setVisibility(View.VISIBLE);
        }
        try {
            if (getIntent() != null && getIntent().getExtras() != null) {
                startLatLng = getIntent().getExtras().getParcelable("key_location_start");
                endLatLng = getIntent().getExtras().getParcelable("key_location_end");
            }
            if (startLatLng == null || endLatLng == null) {
                ToastUtils.showShort("路径规划失败!");
                finish();
                return;
            }
            // If the SDK throws AMapException from here on, it is only printed, and mAMapNavi or
            // mAMapNaviView may be left unset for the null-checks elsewhere.
            mAMapNavi = AMapNavi.getInstance(getApplicationContext());
            mAMapNavi.addAMapNaviListener(this);
            mAMapNavi.addParallelRoadListener(this);
            // 关闭内置语音，播报文字通过 onGetNavigationText 回调
            mAMapNavi.setUseInnerVoice(false, true);
            mAMapNaviView = (AMapNaviView) findViewById(R.id.navi_view);
            mAMapNaviView.onCreate(savedInstanceState);
            // The options object is fetched once here and re-applied by applyViewOptions. Before
            // this line, applyViewOptions does nothing.
            viewOptions = mAMapNaviView.getViewOptions();
            mAMapNaviView.setAMapNaviViewListener(this);
            // The drive-way, traffic-button and zoom views are custom layout views handed to the
            // SDK to drive, in place of its built-in controls.
            mAMapNaviView.setLazyDriveWayView(binding.myDriveWayView);
            mAMapNaviView.setLazyTrafficButtonView(binding.myTrafficButtonView);
            mAMapNaviView.setLazyZoomButtonView(binding.myZoomButtonView);
            calculateRoute();
            binding.myTrafficBar.setSmoothTrafficColor(getResources().getColor(R.color.green_02B920));
            // Passing false sets isShowNavUi to false until a route succeeds;
            // onCalculateRouteSuccess later re-applies the options with true.
            applyViewOptions(false);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    boolean routeReady = false;

    private int lastOrderStatus = -1;
    private double lastSpeed = -1;

    /**
     * Fills the slider and the address and contact fields from the view model's single order,
     * using action-status codes 0/10/20/40. It also publishes the order in GaoDeNaviUtil.mOrder,
     * which the path-upload code reads for the order id and status. A null order still clears
     * mOrder.
     */
    private void refreshCurrentOrder() {
        binding.leftSlide.reset();
        Order order = viewModel.orderData.getValue();
        GaoDeNaviUtil.mOrder = order;
        if (order == null) {
            return;
        }
        int order_action_status = order.getOrder_action_status();
        viewModel.contractName.setValue(order.getContact_name());
        viewModel.address.setValue(OrderUtils.getOrderAddress(order));
        viewModel.addressStatusOncar.setValue(OrderUtils.getOrderAddressStatusOncar(order));
        // Billing type 2 shows the metered label instead of a price. Any other type with price
        // details shows the total via onFormatPriceRoundingCeil. With no price details, the slider
        // price is left unchanged.
        if (order.getPrice_detail() != null && order.getPrice_detail().getBilling_type() == 2) {
            binding.leftSlide.setPrice("打表");
        } else if (order.getPrice_detail() != null) {
            binding.leftSlide.setPrice(FormatUtil.onFormatPriceRoundingCeil(order.getPrice_detail().getTotal()));
        }
        // Each status sets the slider's current-step text and the next-step text. For example, 10
        // shows arrive-at-pickup and then passenger-on-car. Status 40 has no next step. Other
        // values leave the slider text as reset.
        switch (order_action_status) {
            case 0:
                binding.leftSlide.setDefaultTextNew(order.getOrder_action_status(), getString(R.string.order_trip_start_to_get_passenger), getString(R.string.order_trip_arrive_passenger_point));
                break;
            case 10:
                binding.leftSlide.setDefaultTextNew(order.getOrder_action_status(), getString(R.string.order_trip_arrive_passenger_point), getString(R.string.order_trip_passenger_oncar));
                break;
            case 20:
                binding.leftSlide.setDefaultTextNew(order.getOrder_action_status(), getString(R.string.order_trip_passenger_oncar), getString(R.string.order_trip_passenger_offcar));
                break;
            case 40:
                binding.leftSlide.setDefaultTextNew(order.getOrder_action_status(), getString(R.string.order_trip_passenger_offcar), "");
                break;
        }
        // The slider accepts swipes only when the value computed from the appointment time is at
        // most 60. Otherwise it stays disabled.
        long beforeTime = TimeUtil.getBeforeTime("yyyy-MM-dd HH:mm:ss", order.getAppoint_time());
        binding.leftSlide.setEnabledTouch(beforeTime <= 60);
    }

    /**
     * 更新当前的订单
     */
    private void updateOrderState(Order oOrder) {
        binding.leftSlide.reset();
        if (oOrder != null) {
            Order order = oOrder;
            // When the screen was opened for a specific order and the list's current order is a
            // different one, the code shows the screen's own order from the list instead, and
            // locks the slider.
            if (!TextUtils.isEmpty(viewModel.getOrder_id()) && !order.getOrder_id().equals(viewModel.getOrder_id())) {
                order = OrderUtils.getOrderById(viewModel.orderListData.getValue(), viewModel.getOrder_id());
                binding.leftSlide.setEnabledTouch(false);
            }
            int order_action_status = order.getOrder_action_status();
            int passenger_order_action_status = order.getPassenger_order_action_status();
            viewModel.orderTime.setValue(PickerViewDateUtil.getAppointTimeToPageShowNoWeek(order.getEstimated_arrival_time()));
            viewModel.contractName.setValue(order.getContact_name());
            viewModel.address.setValue(OrderUtils.getOrderAddress(order));
            viewModel.addressStatusOncar.setValue(OrderUtils.getOrderAddressStatusOncar(order));
            // The metered check reads the view model's single order, not the local one. So billing
            // type 2 there shows the metered label even for list orders.
            if (viewModel.orderData.getValue() != null && viewModel.orderData.getValue().getPrice_detail() != null && viewModel.orderData.getValue().getPrice_detail().getBilling_type() == 2) {
                binding.leftSlide.setPrice("打表");
            } else if (order.getPrice_detail() != null) {
                binding.leftSlide.setPrice(FormatUtil.onFormatPriceRoundingCeil(order.getPrice_detail().getTotal()));
            }
            // A passenger status of 5 or more skips the slider update and tries to open the detail
            // screen.
            if (passenger_order_action_status >= 5) {
                openOrderDetail(order.getOrder_id());
                return;
            }
            int content_string = R.string.order_trip_passenger_offcar;
            switch (order_action_status) {
                case 0:
                    binding.leftSlide.setDefaultText(order.getOrder_action_status(), getString(R.string.order_trip_start_to_get_passenger), getString(R.string.order_trip_arrive_passenger_point));
                    break;
                case 1:
                    binding.leftSlide.setDefaultText(order.getOrder_action_status(), getString(R.string.order_trip_arrive_passenger_point), getString(R.string.order_trip_passenger_oncar));
                    break;
                case 2:
                    binding.leftSlide.setDefaultText(order.getOrder_action_status(), getString(R.string.order_trip_passenger_oncar), getString(R.string.order_trip_passenger_offcar));
                    break;
                case 4:
                    // At status 4 the slider unlocks only when the passenger status is at least 3.
                    // Below 3 it shows the passenger confirmation prompt; for example, passenger
                    // status 2 gives a locked slider with the confirm text.
                    binding.leftSlide.setEnabledTouch(passenger_order_action_status >= 3);
                    binding.leftSlide.setDefaultText(order.getOrder_action_status(), getString(passenger_order_action_status < 3 ? R.string.string_passenger_oncar_comfirm : content_string), "");
                    break;
            }
        } else {
            openOrderDetail(OrderUtils.getLastOrderId(viewModel.orderListData.getValue()));
        }
    }




    private boolean isNavigating = false;
    /**
     * Gate for spoken guidance in onGetNavigationText. Nothing in the code shown here sets it to
     * false.
     */
    private boolean voiceEnabled = true;
    private AMapNaviViewOptions viewOptions = null;

    /**
     * 应用视图设置，仅在控件可用后调用。
     */
    private void applyViewOptions(boolean isChangeView) {
        if (mAMapNaviView == null || viewOptions == null) {
            return;
        }
        viewOptions.setAutoLockCar(true);
        viewOptions.setAfterRouteAutoGray(true);
        viewOptions.setLeaderLineEnabled(Color.RED);
        viewOptions.setLayoutVisible(false);
        viewModel.isShowNavUi.setValue(isChangeView);
        viewOptions.setRouteListButtonShow(false);
        viewOptions.setAutoChangeZoom(true);
        mAMapNaviView.setViewOptions(viewOptions);
    }

    private void openOrderDetail(String order_id) {
        // Order type 3 always goes to the net-order detail, keyed by driver_oid. Other types leave
        // only when every order in the schedule list is finished. In any other case the method
        // does nothing and the screen stays.
        if (viewModel.orderData.getValue() != null && viewModel.orderData.getValue().getOrder_type() == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_from", "f_trip_order_off_car");
            bundle.putString("intent_driver_oid", viewModel.orderData.getValue().getDriver_oid());
            startActivity(OrderNetDetailActivity.class, bundle);
            finish();
        } else if (OrderUtils.isOrderAllFinish(viewModel.orderListData.getValue())) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_from", "f_trip_order_off_car");
            bundle.putString("intent_order_id", order_id);
            bundle.putString("intent_schedule_id", viewModel.getSchdule_id());
            // Closes any open OrderTripActivity before opening the trip detail, so that screen is
            // not left in the back stack.
            AppManager.getAppManager().finishActivityIsContain(OrderTripActivity.class);
            startActivity(OrderTripDetailActivity.class, bundle);
            finish();
        }
    }

    /**
     * 更新gps信号
     *
     * @param enable 信号弱时为 true
     */
    private void updateGpsSignal(boolean enable) {
        // Weak signal shows the warning text and the low-signal icon; normal signal hides the text
        // and restores the normal icon.
        if (!enable) {
            binding.tvNaviSign.setVisibility(View.GONE);
            binding.ivNaviSign.setImageResource(R.drawable.ic_navi_sign);
        } else {
            binding.tvNaviSign.setVisibility(View.VISIBLE);
            binding.ivNaviSign.setImageResource(R.drawable.ic_navi_sign_low);
        }
    }

    /**
     * Route endpoints, first set from intent extras and then replaced when re-planning from the
     * live location. The path upload passes these through convertBdToNavi.
     */
    LatLng startLatLng = null;
    LatLng endLatLng = null;


    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    /**
     * 显示转弯view
     *
     * @param aMapNaviCross
     */
    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        binding.myZoomInIntersectionView.setIntersectionBitMap(aMapNaviCross);
        binding.myZoomInIntersectionView.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    /**
     * 隐藏转弯view
     */
    @Override
    public void hideCross() {
        binding.myZoomInIntersectionView.setVisibility(View.GONE);
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {

    }

    /**
     * 显示车道信息
     */
    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
        binding.myDriveWayView.loadDriveWayBitmap(aMapLaneInfo);
        binding.myDriveWayView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏车道信息
     */
    @Override
    public void hideLaneInfo() {
        binding.myDriveWayView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        mAMapNavi.startNavi(NaviType.GPS);
        // startSpeak is followed at once by stopSpeak. Spoken guidance still reaches the user
        // through onGetNavigationText and the TTS player.
        mAMapNavi.startSpeak();
        mAMapNavi.stopSpeak();
        // 路线规划成功，开始导航
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                applyViewOptions(true);
            }
        }, 1000);

        DriverPathBuild pathBuild = new DriverPathBuild(this);
        //计算出最优路线的估计行车时间
        pathBuild.duration = mAMapNavi.getNaviPath().getAllTime();
        //计算出当前规划路径的总长
        pathBuild.distance = mAMapNavi.getNaviPath().getAllLength();
        //当前路径的规划策略
        pathBuild.strategy = mAMapNavi.getNaviPath().getRouteType();
        //绑定订单号
        pathBuild.cur_order_id = GaoDeNaviUtil.mOrder.getOrder_id();
        NaviLatLng naviLatLng1 = convertBdToNavi(startLatLng.latitude, startLatLng.longitude);//百度坐标
        NaviLatLng naviLatLng2 = convertBdToNavi(endLatLng.latitude, endLatLng.longitude);//百度坐标
        // Endpoints are sent as "longitude,latitude"; a converted point at latitude 30.1,
        // longitude 120.2 becomes "120.2,30.1".
        pathBuild.cur_start_location = naviLatLng1.getLongitude() + "," + naviLatLng1.getLatitude();
        pathBuild.cur_end_location = naviLatLng2.getLongitude() + "," + naviLatLng2.getLatitude();

        pathBuild.driver_id = UserDb.getUid();
        pathBuild.order_status = GaoDeNaviUtil.mOrder.getOrder_status();
        Log.e("orderStatusmm12:", "" + GaoDeNaviUtil.mOrder.getOrder_status());
        List<AMapNaviStep> list = mAMapNavi.getNaviPath().getSteps();
        // Adds one entry per route step with its length, its time and its coordinates serialized
        // by OrderUtils, in step order.
        for (int i = 0; i < list.size(); i++) {
            String str = OrderUtils.convertNaviLatLngToString(list.get(i).getCoords());
            pathBuild.addStep(list.get(i).getLength(), list.get(i).getTime(), str);
        }
        // The upload task receives the full coordinate list separately from the per-step data in
        // pathBuild.
        DriverPathUploadTask task = new DriverPathUploadTask(this, mAMapNavi.getNaviPath().getCoordList(), pathBuild);
        task.start();
    }

    /**
     * Runs a point through Baidu's CoordinateConverter with BD09LL declared as the source type,
     * and wraps the converted latitude and longitude in a NaviLatLng.
     */
    private NaviLatLng convertBdToNavi(double latitude, double longitude) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.BD09LL);
        converter.coord(new com.baidu.mapapi.model.LatLng(latitude, longitude));
        com.baidu.mapapi.model.LatLng desLatLng = converter.convert();
        return new NaviLatLng(desLatLng.latitude, desLatLng.longitude);
    }


    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

        // 路线规划失败
        ToastUtils.showShort("路径规划失败，请重新规划");
        finish();
        Log.e("dm", "--------------------------------------------");
        Log.i("dm", "路线计算失败：错误码=" + aMapCalcRouteResult.getErrorCode() + ","
                + "Error Message= " + aMapCalcRouteResult.getErrorDescription());
        Log.i("dm", "错误码详细链接见：http://lbs.amap.com/api/android-navi-sdk/guide/tools/errorcode/");
        Log.e("dm", "--------------------------------------------");
    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onLockMap(boolean isLock) {
        if (isLock) {
            binding.naviFrontInfo.setVisibility(View.VISIBLE);
            binding.naviBackInfo.setVisibility(View.GONE);
        } else {
            binding.naviFrontInfo.setVisibility(View.GONE);
            binding.naviBackInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    @Override
    public void onNaviViewLoaded() {
        Log.d("wlx", "导航页面加载成功");
        Log.d("wlx", "请不要使用AMapNaviView.getMap().setOnMapLoadedListener();会overwrite导航SDK内部画线逻辑");
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
        DriverPathBuild pathBuild = new DriverPathBuild(this);
        //计算出最优路线的估计行车时间
        pathBuild.duration = mAMapNavi.getNaviPath().getAllTime();
        //计算出当前规划路径的总长
        pathBuild.distance = mAMapNavi.getNaviPath().getAllLength();
        //当前路径的规划策略
        pathBuild.strategy = mAMapNavi.getNaviPath().getRouteType();
        //绑定订单号
        pathBuild.cur_order_id = GaoDeNaviUtil.mOrder.getOrder_id();
        NaviLatLng naviLatLng1 = convertBdToNavi(startLatLng.latitude, startLatLng.longitude);//百度坐标
        NaviLatLng naviLatLng2 = convertBdToNavi(endLatLng.latitude, endLatLng.longitude);//百度坐标
        pathBuild.cur_start_location = naviLatLng1.getLongitude() + "," + naviLatLng1.getLatitude();
        pathBuild.cur_end_location = naviLatLng2.getLongitude() + "," + naviLatLng2.getLatitude();

        pathBuild.driver_id = UserDb.getUid();
        pathBuild.order_status = GaoDeNaviUtil.mOrder.getOrder_status();
        List<AMapNaviStep> list = mAMapNavi.getNaviPath().getSteps();
        for (int i = 0; i < list.size(); i++) {
            String str = OrderUtils.convertNaviLatLngToString(list.get(i).getCoords());
            pathBuild.addStep(list.get(i).getLength(), list.get(i).getTime(), str);
        }

        Log.e("orderStatusmm11:", "" + GaoDeNaviUtil.mOrder.getOrder_status());
        DriverPathUploadTask task = new DriverPathUploadTask(this, mAMapNavi.getNaviPath().getCoordList(), pathBuild);
        task.start();
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.orderListData.observe(this, new Observer<List<Order>>() {
            @Override
            public void onChanged(@Nullable List<Order> orders) {
                // The list's current order, which may be null, goes to updateOrderState; a null
                // there sends the screen toward the detail page.
                Order order = OrderUtils.getCurrentOrder(orders);
                updateOrderState(order);
            }
        });
        viewModel.orderData.observe(this, new Observer<Order>() {
            @Override
            public void onChanged(@Nullable Order order) {
                // Order status 4 with tracing enabled for the order starts app-level tracing for
                // that order id. The arrival loop is then re-evaluated, because the action status
                // may have entered or left [10,20).
                refreshCurrentOrder();
                if (order.getOrder_status() == 4 && viewModel.isOpenTrace(order)) {
                    MyApplication.setIsStartTrace(true, order.getOrder_id());
                }
                scheduleArrivalCheck();
            }
        });
        viewModel.uc.changeNav.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Re-plans from the live location to the list's next navigation target.
                startOrderNavi();
            }
        });
        viewModel.uc.changeNetNav.observe(this, new Observer<Order>() {
            @Override
            public void onChanged(@Nullable Order order) {
                // Re-plans for the given single order, choosing pickup or drop-off by its status.
                startOrderNavi(order);
            }
        });

        viewModel.uc.onShowUIEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (viewModel.orderData.getValue() != null) {
                    updateOrderState(viewModel.orderData.getValue());
                }
            }
        });

        RxBus.getDefault().toSubscribe(RxBusMessage.class, this.hashCode(), new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage rxBusMessage) throws Exception {
                // A face-auth request opens the capture page only while this screen is resumed. A
                // successful result then performs the same action as a completed slider swipe.
                if (rxBusMessage.getCode() == RxBusFlags.MSG_GLOBAL_FACE_AUTH) {
                    if (resumed)
                        FaceTakeUtils.init().startFaceTakePage(GDNavActivity.this, viewModel.getSchdule_id());
                } else if (rxBusMessage.getCode() == RxBusFlags.MSG_GLOBAL_FACE_AUTH_RESULT) {
                    FaceResult faceResult = (FaceResult) rxBusMessage.getObject();
                    if (faceResult.isSuccess()) {
                        viewModel.onSile();
                    } else {
                        ToastUtils.showShort(getString(R.string.string_face_auth_fail));
                    }
                } else if (rxBusMessage.getCode() == RxBusFlags.MSG_SN_METERED_FEE) {
                    MeteredFee bean = (MeteredFee) rxBusMessage.getObject();
                    if (bean != null) {
                        // A fare update for this screen's order refreshes the slider price unless
                        // the order is metered. An update for any other order calls
                        // FareMeterUtil.fareMeter with null.
                        if (viewModel.getOrder_id() != null && viewModel.getOrder_id().equals(bean.getOrder_id())) {
                            if (viewModel.orderData.getValue() != null && viewModel.orderData.getValue().getPrice_detail() != null && viewModel.orderData.getValue().getPrice_detail().getBilling_type() == 2) {
                                binding.leftSlide.setPrice("打表");
                            } else {
                                binding.leftSlide.setPrice(FormatUtil.onFormatPriceRoundingCeil(bean.getPrice().getTotal()));
                            }
                        } else {
                            FareMeterUtil.fareMeter(null);
                        }
                    }
                } else if (rxBusMessage.getCode() == RxBusFlags.MSG_ORDER_CANCEL) {
                    String order_id = (String) rxBusMessage.getObject();
                    // The cancel message carries an id that is compared with the current order's
                    // driver_oid. On a match, the net-order detail is reloaded.
                    if (viewModel.orderData.getValue() != null && viewModel.orderData.getValue().getDriver_oid().equals(order_id)) {
                        viewModel.loadOrderNetDetail(viewModel.orderData.getValue().getDriver_oid(), false);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for REQUEST_CODE_OFFCAR that names this screen's schedule reloads the order
        // list.
        if (requestCode == GDNavViewModel.REQUEST_CODE_OFFCAR && resultCode == RESULT_OK && data != null) {
            String schdule_id = data.getStringExtra("intent_schedule_id");
            if (viewModel.getSchdule_id().equals(schdule_id)) {
                viewModel.loadSchduleOrderList(schdule_id, false);
            }
        }
    }

    /**
     * 开始导航
     */
    public void startOrderNavi() {
        OrderSortBean orderSortBean = OrderUtils.getNavOrderInfo(viewModel.orderListData.getValue());
        startLatLng = new LatLng(MyApplication.mIns.getMapLocationData().getLatitude(), MyApplication.mIns.getMapLocationData().getLongitude());
        if (!CommonMapUtil.isErrorNaviGd(this, startLatLng, orderSortBean.getOrderLocation())) {
            endLatLng = new LatLng(orderSortBean.getOrderLocation().getLatD(), orderSortBean.getOrderLocation().getLngD());
            calculateRoute();
        } else {
            finish();
        }
    }

    /**
     * 开始导航
     */
    public void startOrderNavi(Order order) {
        startLatLng = new LatLng(MyApplication.mIns.getMapLocationData().getLatitude(), MyApplication.mIns.getMapLocationData().getLongitude());
        Order.OrderLocationBean orderLocation = order.getOrder_location();
        OrderLocation tLocation;
        if (order.getOrder_status() < 4) {
            tLocation = orderLocation.getStart_location();
        } else {
            tLocation = orderLocation.getEnd_location();
        }
        if (!CommonMapUtil.isErrorNaviGd(this, startLatLng, tLocation)) {
            endLatLng = new LatLng(tLocation.getLatD(), tLocation.getLngD());
            calculateRoute();
        } else {
            finish();
        }
    }

    /**
     * Bundle passed to onCreate, kept so initView can forward it to mAMapNaviView.onCreate.
     */
    Bundle savedInstanceState;

    /**
     * 计算驾车路线
     */
    private void calculateRoute() {
        sList.clear();
        eList.clear();
        NaviLatLng startPoint = new NaviLatLng(startLatLng.latitude, startLatLng.longitude);
        NaviLatLng endPoint = new NaviLatLng(endLatLng.latitude, endLatLng.longitude);
        sList.add(startPoint);
        eList.add(endPoint);
        //计算路线
        mAMapNavi.calculateDriveRoute(sList, eList, null, 10);
    }

    private void cancelTickDisposable() {
        if (tickDisposable != null && !tickDisposable.isDisposed()) {
            tickDisposable.dispose();
        }
    }

    Disposable tickDisposable;
    /**
     * Interval of the pickup arrival loop; ARRIVE_CHECK_MSG is the Handler message id used to post
     * and cancel it.
     */
    private static final int ARRIVE_CHECK_DELAY_MS = 5000;
    private static final int ARRIVE_CHECK_MSG = 323112;

    /**
     * Each message does one arrival check. Pending copies are removed first so that only one loop
     * is ever queued. The check runs only while the app is in the foreground and an order is
     * loaded.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mHandler.removeMessages(ARRIVE_CHECK_MSG);
            if (msg.what == ARRIVE_CHECK_MSG && ServiceUtil.isRunningForeground(GDNavActivity.this)) {
                LocationData locationData = MyApplication.mIns.getMapLocationData();
                Order order = viewModel.orderData.getValue();
                if (order == null) {//如果订单信息未被初始化，则立即返回
                    return;
                }
                OrderLocation startLocation = order.getOrder_location().getStart_location();
                // Distance from the latest map location to the order's pickup point, compared
                // against a 100 m threshold.
                float distance = CommonMapUtil.getMapDistance(new LatLng(locationData.getLatitude(), locationData.getLongitude()), new LatLng(startLocation.getLatD(), startLocation.getLngD()));
                // Within 100 m while the action status is in [10,20), the code reports arrival;
                // for example, 80 m at status 10 reports it. The report repeats on each 5 s tick
                // until the status leaves that range.
                if (distance < 100 && (order.getOrder_action_status() < 20 && order.getOrder_action_status() >= 10)) {
                    viewModel.arriveStartPointNet(order.getDriver_oid(), locationData.getLatitudeStr(), locationData.getLongitudeStr(), distance, false);
                }
                // The loop re-posts itself only while the action status is in [10,20); once it
                // reaches 20 or more, checking stops.
                if (order.getOrder_action_status() < 20 && order.getOrder_action_status() >= 10) {//仍在接驾途中，继续检查
                    mHandler.sendEmptyMessageDelayed(ARRIVE_CHECK_MSG, ARRIVE_CHECK_DELAY_MS);
                }
            }
        }

    };

    /**
     * Starts the arrival loop immediately when the view model's order has an action status in
     * [10,20), after clearing any pending check. It is called from onResume and on every order
     * change.
     */
    private void scheduleArrivalCheck() {
        if (mHandler != null) {
            mHandler.removeMessages(ARRIVE_CHECK_MSG);
            if (viewModel.orderData.getValue() != null && viewModel.orderData.getValue().getOrder_action_status() < 20 && viewModel.orderData.getValue().getOrder_action_status() >= 10) {
                mHandler.sendEmptyMessage(ARRIVE_CHECK_MSG);
            }
        }
    }


    @Override
    public void onNotify(int code, Object object) {
        if (!resumed) {
            return;
        }
        switch (code) {
            case GMsg.ONLINE_ALTER_ADDRESS:
                // An address change updates the shown address. If it is for the current order,
                // guidance stops and a new route is planned from the live location to the new end
                // point.
                OrderMessageUtils.getPushMsg(object);
                GMsgDataBean data = (GMsgDataBean) object;
                viewModel.address.setValue(data.getEnd_address());
                if (viewModel.orderData.getValue() != null && viewModel.orderData.getValue().getOrder_id().equals(data.getOrder_id())) {
                    //停止上一次的导航并且重新绘制
                    mAMapNavi.stopNavi();
                    startLatLng = new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude());
                    endLatLng = new LatLng(data.getEnd_location().getLat(), data.getEnd_location().getLng());
                    calculateRoute();
                }
                break;
            // Codes 100003 and 100004 are handled the same way as the status-change pushes. With a
            // single order loaded, status 20 is ignored and anything else reloads the net-order
            // detail. With no order loaded, a push for this screen's schedule reloads the schedule
            // list.
            case 100003:
            case 100004:
            case GMsg.ONLINE_ORDER_STATUS_CHANGE:
            case GMsg.ONLINE_SN_ORDER_STATUS_CHANGE:
                GMsgDataBean bean = (GMsgDataBean) object;
                if (viewModel.orderData.getValue() != null) {
                    if (bean.getOrder_status() == 20) {
                        return;
                    }
                    viewModel.loadOrderNetDetail(viewModel.orderData.getValue().getDriver_oid(), false);
                } else if (viewModel.getSchdule_id().equals(bean.getSchedule_id())) {
                    viewModel.loadSchduleOrderList(bean.getSchedule_id(), false);
                }
                break;
        }
    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void notifyParallelRoad(AMapNaviParallelRoadStatus aMapNaviParallelRoadStatus) {

    }
}
