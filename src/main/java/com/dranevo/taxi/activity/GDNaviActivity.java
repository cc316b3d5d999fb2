/*
 * Runs AMap turn-by-turn driving navigation between a start and an end point taken from the
 * launching intent, and over the map shows a panel for an optional order with a slide control that
 * moves the order to its next step. initData reads the extras, loads the order from
 * OrderListManager and calls calculateRoute. When the route is ready, onCalculateRouteSuccess
 * starts guidance, reveals the navigation widgets one second later and uploads the planned path.
 * Broadcasts, RxBus messages and Publisher notifications reload the order, recalculate the route
 * or close the screen, and most of them end in refreshOrderInfo. refreshOrderInfo rebuilds the
 * labels, the slide text and the price, and starts or stops a five-second price timer. The shared
 * state is order, multipleIndex, startLocation, endLocation, needPriceRefresh and priceDisposable,
 * and onDestroy releases the timer, the observer, the receiver and the navigation singleton.
 */
package com.dranevo.taxi.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.TrafficButtonView;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.navi.view.ZoomButtonView;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.DriverPathBuild;
import com.dranevo.api.sdk.model.driver.notify.Msg;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.DriverOrderInfo;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.returns.NotifyDispatch;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.baselib.rxbus.RxBusMessage;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.constant.Constants;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.utils.UpdateCachaUtil;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.interfaces.comm.HttpComm;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.DriverOrderInfoTask;
import com.dranevo.taxi.net.task.DriverPathUploadTask;
import com.dranevo.taxi.util.ArithUtil;
import com.dranevo.taxi.util.BaiduNaviUtil;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.DriverInfoUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.NaviUtil;
import com.dranevo.taxi.util.OrderMessageUtils;
import com.dranevo.taxi.util.OrderOperateUtil;
import com.dranevo.taxi.util.OrderUtil;
import com.dranevo.taxi.util.PriceUnitUtil;
import com.dranevo.taxi.util.PriceUtil;
import com.dranevo.taxi.util.ReplaceUtils;
import com.dranevo.taxi.util.SecurityNumberUtil;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.dranevo.taxi.view.dialog.TwoButtonDialog;
import com.dranevo.taxi.view.widget.MapLeftSileRelativeLayout;
import com.lh.base.notify.Publisher;
import com.pelrovik.taxi.utils.OrderUtils;
import com.dranevo.taxi.util.GaoDeNaviUtil;
import com.luck.picture.lib.tools.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements the AMap navigation, navigation view and parallel-road listener interfaces, so the
 * SDK calls this activity directly once it is registered in initData. Many of those callbacks are
 * left empty. It also implements Publisher.MyObserver, which routes order reassignment pushes into
 * onNotify.
 */
public class GDNaviActivity extends BaseAppCompatActivity implements View.OnClickListener, AMapNaviListener, AMapNaviViewListener, ParallelRoadListener, CommValues, HttpComm, Publisher.MyObserver {
    @BindView(R.id.myDriveWayView)
    DriveWayView myDriveWayView;
    /**
     * Shown while the map is locked to the car and hidden when the driver pans it away; onLockMap
     * swaps this view with mNaviBackInfo.
     */
    @BindView(R.id.navi_front_info)
    RelativeLayout mNaviFrontInfo;
    @BindView(R.id.navi_back_info)
    RelativeLayout mNaviBackInfo;
    /**
     * Text hint for a weak GPS signal. updateSignState shows it together with the low-signal icon
     * in mIvSign.
     */
    @BindView(R.id.tv_navi_sign)
    TextView mTvSign;
    @BindView(R.id.tv_navi_speed)
    TextView mTvSpeed;
    @BindView(R.id.iv_navi_sign)
    ImageView mIvSign;
    @BindView(R.id.iv_quit)
    ImageView mIvQuit;
    /**
     * Route traffic bar. onNaviInfoUpdate redraws it from the total path length, the remaining
     * distance and the current traffic segments.
     */
    @BindView(R.id.myTrafficBar)
    TrafficProgressBar trafficProgress;
    @BindView(R.id.tv_navi_time)
    TextView tvNaviTime;
    @BindView(R.id.tv_navi_distans)
    TextView tvNaviDistans;
    @BindView(R.id.text_next_road_name)
    TextView textNextRoadName;
    @BindView(R.id.text_next_road_distance)
    TextView textNextRoadDistance;
    @BindView(R.id.icon_next_turn_tip)
    NextTurnTipView nextTurnTipView;
    @BindView(R.id.myTrafficButtonView)
    TrafficButtonView mTrafficButtonView;
    @BindView(R.id.myZoomButtonView)
    ZoomButtonView mZoomButtonView;
    /**
     * Enlarged junction image. showCross fills and shows it, and hideCross hides it again.
     */
    @BindView(R.id.myZoomInIntersectionView)
    ZoomInIntersectionView mRealCrossView;
    @BindView(R.id.layout_order_info)
    LinearLayout layoutOrderInfo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_company)
    TextView tvOrderCompany;
    /**
     * Slide control at the bottom of the order panel. Completing a slide runs the listener set in
     * initView, and refreshOrderInfo decides its text, colour, price and whether it accepts
     * touches.
     */
    @BindView(R.id.leftsile)
    MapLeftSileRelativeLayout leftsile;
    @BindView(R.id.list_shade)
    View listShade;
    /**
     * The id is resolved from com.pelrovik.taxi.R rather than from the activity's own R class.
     */
    @BindView(com.pelrovik.taxi.R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_phone_zhaohu)
    TextView tvPhoneZhaohu;
    /**
     * Declared as a TextView. It shows the cached call count for the current order or passenger
     * entry, and clicking it places the call.
     */
    @BindView(R.id.iv_map_call_phone)
    TextView ivMapCallPhone;
    /**
     * These two containers, together with the quit icon and mNaviFrontInfo, stay hidden until
     * applyViewOptions(true) runs one second after a route succeeds.
     */
    @BindView(R.id.navi_sdk_autonavi_port_leftwidget)
    RelativeLayout llNaviInfo;
    @BindView(R.id.ll_navi_info)
    LinearLayout llNaviIfo;


    /**
     * AMap navigation singleton, set in initData. It stays null when initData finishes early
     * because a location is missing, so every later use is guarded.
     */
    protected AMapNavi mAMapNavi;
    protected AMapNaviView mAMapNaviView;
    /**
     * One-element start and end lists that the route calculation API expects. calculateRoute
     * clears and refills them on each call.
     */
    protected final List<NaviLatLng> sList = new ArrayList<NaviLatLng>();
    protected final List<NaviLatLng> eList = new ArrayList<NaviLatLng>();

    /**
     * Order shown in the panel. It is null when no order id was passed or the id is not in the
     * local list. A broadcast, fetchOrderInfo or a reassignment push can replace it.
     */
    public Order order;
    /**
     * Single exit dialog, created on first need and reused both for an order that has reached its
     * drop-off state and for a missing or cancelled order.
     */
    MyAlertDailog offCarDialog;
    public BroadcastReceiver receiver;
    /**
     * True only between onResume and onPause; onNotify ignores pushes while it is false.
     */
    private boolean resumed = false;
    /**
     * Points in the Baidu LatLng type, read from the extras and converted for AMap by
     * toNaviLatLng. A reassignment replaces both before the route is calculated again.
     */
    LatLng startLocation = null;
    LatLng endLocation = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs, so the content view already exists during
        // the base class's onCreate.
        setContentView(R.layout.activity_gd_navi_bbx);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter getmPresenter() {
        return null;
    }

    /**
     * Order of steps: read the extras, fill the order panel, check that both points exist, then
     * create the navigator, attach the map view and request a route. The navigation widgets stay
     * hidden until the route succeeds. Only AMapException is caught here.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        //获取传过来的终点和起点
        //起点
        try {
            String order_id = null;
            Intent intent = getIntent();
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // Reads the same extras bundle again through getIntent(). A missing key leaves
                    // the location null, and the check below then closes the screen.
                    startLocation = getIntent().getExtras().getParcelable("start_location");
                    //终点
                    endLocation = getIntent().getExtras().getParcelable("end_location");
                    // -1 means no passenger entry is selected. Any other value is used as an index
                    // into the order's multiple-location list throughout refreshOrderInfo and
                    // onClick.
                    multipleIndex = bundle.getInt("showCustomItem", -1);
                    order_id = bundle.getString("key_order_id");
                }
            }
            // If the id is not in the local list, order stays null, and refreshOrderInfo hides the
            // panel and shows the cancelled-order dialog.
            if (!TextUtils.isEmpty(order_id)) {
                order = OrderListManager.getInstance(this).getOrder(order_id);
                refreshOrderInfo();
            } else {
                layoutOrderInfo.setVisibility(View.GONE);
                listShade.setVisibility(View.GONE);
            }

            // Checked only after the panel is filled. With a missing point the screen closes
            // before any navigator or listener is created, so onDestroy finds mAMapNavi still
            // null.
            if (startLocation == null || endLocation == null) {
                ToastUtil.showToast(this, "路径规划失败!");
                finish();
                return;
            }

            mAMapNavi = AMapNavi.getInstance(getApplicationContext());
            // Listeners are registered before calculateRoute so that the success or failure
            // callback for the first route reaches this activity.
            mAMapNavi.addAMapNaviListener(this);
            mAMapNavi.addParallelRoadListener(this);
            // Inner voice is turned on here. The "useInnerVoice" extra below replaces that value.
            mAMapNavi.setUseInnerVoice(true, true);

            mAMapNaviView = findViewById(R.id.navi_view);
            // The navigation view needs the activity lifecycle forwarded to it; onResume, onPause
            // and onDestroy forward the rest.
            mAMapNaviView.onCreate(savedInstanceState);
            // The options are fetched once here, changed in applyViewOptions and written back with
            // setViewOptions; changes have no effect until they are written back.
            viewOptions = mAMapNaviView.getViewOptions();
            mAMapNaviView.setAMapNaviViewListener(this);
            mAMapNaviView.setLazyDriveWayView(myDriveWayView);
            mAMapNaviView.setLazyTrafficButtonView(mTrafficButtonView);
            mAMapNaviView.setLazyZoomButtonView(mZoomButtonView);
            calculateRoute();
            //设置畅通路况的颜色
            trafficProgress.setSmoothTrafficColor(getResources().getColor(R.color.green_02B920));
            // Hides the quit icon and the info panels while the route is calculated;
            // onCalculateRouteSuccess shows them after a delay.
            applyViewOptions(false);
            // The extra defaults to true when absent, and its value replaces the inner-voice
            // setting made earlier.
            boolean useInnerVoice = getIntent().getBooleanExtra("useInnerVoice", true);
            if (mAMapNavi != null) {
                mAMapNavi.setUseInnerVoice(useInnerVoice);
            }
        } catch (AMapException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initView() {
        // Registers for Publisher pushes handled in onNotify; onDestroy removes the registration.
        Publisher.addOb(this);
        loginInfo = BaseSDK.getUser(this);
        // RxBus subscription keyed by this activity's hash code. Codes 102 and 103 make the
        // activity reload the order from the server without writing the result back to the local
        // list, and only when an order is shown.
        RxBus.getDefault().toSubscribe(RxBusMessage.class, this.hashCode(), new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage rxBusMessage) throws Exception {
                if (rxBusMessage != null) {
                    switch (rxBusMessage.getCode()) {
                        case 102:
                        case 103:
                            if (order != null) {
                                fetchOrderInfo(false);
                            }
                            break;
                    }
                }
            }
        });
        // Receiver for network changes and order-state broadcasts, registered with the filter
        // below and unregistered in onDestroy.
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                String action = intent.getAction();
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {//如果网络改变
                    // Only the loss of the network is reported; a regained connection gives no
                    // message.
                    if (!SystemUtil.getNetworkStatus(context)) {
                        ToastUtil.showToast(context, getResources().getString(R.string.no_network));
                    }
                } else if ("action_notify_adapter_bbx".equals(intent.getAction()) ||
                        "action_notify_payline".equals(intent.getAction()) ||
                        "action_notify_adapter_bbx1".equals(intent.getAction())) {//司机端订单状态修改或乘客端在线支付状态修改
                    // Remembers the old status, reloads the order from the local list and closes
                    // the screen if the status changed, for example a cached status of 3 that
                    // reloads as 4. refreshOrderInfo still runs afterwards, and if the order is
                    // gone from the list it shows the cancelled-order dialog.
                    if (null != order) {
                        int status = order.getOrderStatus();
                        order = OrderListManager.getInstance(context).getOrder(order.order_id);
                        if (null != order && status != order.getOrderStatus()) {
                            finish();
                        }
                        refreshOrderInfo();
                    } else {
                        layoutOrderInfo.setVisibility(View.GONE);
                        listShade.setVisibility(View.GONE);
                    }
                } else if ("action_notify_oncar".equals(intent.getAction()) ||
                        "action_notify_offcar".equals(intent.getAction())) {
                    // Boarding and drop-off broadcasts close the navigation screen outright.
                    finish();
                } else if ("action_notify_adapter_bbx_fail".equals(action)) {
                    // A failed order update puts the slide control back to its start position so
                    // the driver can try again.
                    leftsile.reset();
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("action_notify_oncar");
        filter.addAction("action_notify_offcar");
        filter.addAction("action_notify_payline");
        filter.addAction("action_notify_adapter_bbx");
        filter.addAction("action_notify_adapter_bbx_fail");
        filter.addAction("action_notify_adapter_bbx1");
        this.registerReceiver(receiver, filter);

        // Runs when the driver completes the slide. The branches are checked in this order: an
        // unconfirmed quote on a zhaohu order, a zhaohu order that is not paid, then the normal
        // flow, which finishes an order with a passenger on board or marks pickup otherwise.
        leftsile.setOnSlideListener(new MapLeftSileRelativeLayout.OnNewSlideListener() {
            @Override
            public void onSile() {
                if (order == null) {
                    ToastUtil.showToast(GDNaviActivity.this, getString(R.string.order_no_exist));
                } else {
                    // A zhaohu order that has no passenger on board yet and whose price detail
                    // status is empty or neither 1 nor 4 opens OffCarPayMoneyActivity so the quote
                    // can be confirmed, then closes navigation.
                    if ("1".equals(order.getLocations().getStart().is_zhaohu) && order.getOrder_status() < Order.STATUS_ONCAR &&
                            (TextUtils.isEmpty(order.price_detail.status) ||
                                    (Integer.parseInt(order.price_detail.status) != 1 && Integer.parseInt(order.price_detail.status) != 4))) {
                        Bundle bundle = new Bundle();
                        bundle.putString("key_order_id", order.order_id);
                        bundle.putBoolean("isFromHavedGot", true);
                        bundle.putBoolean("isZhaohu", true);
                        Intent intent = new Intent();
                        intent.setClass(GDNaviActivity.this, OffCarPayMoneyActivity.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 99);
                        finish();
                    } else if ("1".equals(order.getLocations().getStart().is_zhaohu) && !"1".equals(order.pay_status)) {
                        fetchOrderInfo(false);
                        ToastUtil.showToast(GDNaviActivity.this, "请联系客户支付差价后才能发货");
                        leftsile.reset();
                    } else {
                        // Only a reminder toast is shown; execution continues into the boarding or
                        // finishing steps below.
                        if ("1".equals(order.getStart().is_zhaohu) && "1".equals(order.pay_status) && order.getOrder_status() < Order.STATUS_ONCAR) {
                            ToastUtil.showToast(GDNaviActivity.this, "请在揽收货物之前，进行开箱验视");

                        }
                        if (order.order_status == Order.STATUS_ONCAR) {
                            Bundle bundle = new Bundle();
                            bundle.putString("key_order_id", order.order_id);
                            bundle.putBoolean("isBaiduNavi", true);
                            // These order types need synced metering data before they can be
                            // finished. For example, an order with type 1 and business type 2 and
                            // no metered record only plays and shows the wait message; the method
                            // returns and the slider is not reset.
                            if (order.order_type == 3 && order.calc_type == 1 && order.calc_typeFlag == 1 || (order.order_type == 1 && (order.business_type == 1 || order.business_type == 2))) {
                                //需要等待计价数据同步
                                if (OrderListManager.getInstance(GDNaviActivity.this).getGetMetered(order.order_id) != null) {
                                    if ("1".equals(order.getLocations().getStart().is_zhaohu)) {
                                        //强制支付成功,继续完成订单【招乎订单】
                                        OrderUtil.orderFinishZhaohu(GDNaviActivity.this, order.order_id);
                                        refreshOrderInfo();
                                    } else {
                                        startActivity(OffCarPayMoneyActivity.class, bundle);
                                    }
                                } else {
                                    BaiduTTSUtil.play(GDNaviActivity.this, getString(R.string.sync_price_please_wait));
                                    ToastUtil.showToast(GDNaviActivity.this, getString(R.string.sync_price_please_wait));
                                }
                                return;
                            }
                            // Type 3 orders with calc type 2 go through
                            // OrderOperateUtil.getStartPriceToOffCar instead of the payment
                            // screen.
                            if (order.order_type == 3 && order.calc_type == 2) {
                                OrderOperateUtil.getStartPriceToOffCar(GDNaviActivity.this, order, "isBaiduNavi");
                            } else {
                                if ("1".equals(order.getLocations().getStart().is_zhaohu)) {
                                    //强制支付成功,继续完成订单【招乎订单】
                                    OrderUtil.orderFinishZhaohu(GDNaviActivity.this, order.order_id);
                                    refreshOrderInfo();
                                } else {
                                    startActivity(OffCarPayMoneyActivity.class, bundle);
                                }

                            }
                        } else {
                            // No passenger on board yet, so the slide marks pickup through
                            // OrderOperateUtil.oncar.
                            OrderOperateUtil.oncar(GDNaviActivity.this, order, 0);
                        }
                    }
                }
            }
        });
    }

    /**
     * 根据配置情况进行导航View的配置
     */
    private void applyViewOptions(boolean flag) {
        // The check returns without doing anything if it runs before initData has created the view
        // and read its options.
        if (mAMapNaviView != null && viewOptions != null) {
            viewOptions.setAutoLockCar(true);
            viewOptions.setAfterRouteAutoGray(true);
            viewOptions.setLeaderLineEnabled(Color.RED);
            viewOptions.setLayoutVisible(false);//文字提示栏
            // true shows the quit icon and the three info containers, false hides them; the
            // map-view options set around this check are the same in both cases.
            if (flag) {
                mIvQuit.setVisibility(View.VISIBLE);
                llNaviInfo.setVisibility(View.VISIBLE);
                mNaviFrontInfo.setVisibility(View.VISIBLE);
                llNaviIfo.setVisibility(View.VISIBLE);
            } else {
                mIvQuit.setVisibility(View.GONE);
                llNaviInfo.setVisibility(View.GONE);
                mNaviFrontInfo.setVisibility(View.GONE);
                llNaviIfo.setVisibility(View.GONE);
            }
            viewOptions.setRouteListButtonShow(false);//概览
            viewOptions.setAutoChangeZoom(true);//自动放大
            mAMapNaviView.setViewOptions(viewOptions);
        }
    }

    /**
     * 计算路线
     */
    private void calculateRoute() {
        // Clearing first keeps exactly one start point and one end point in the lists, even when a
        // reassignment calls this again.
        sList.clear();
        eList.clear();
        NaviLatLng sNaviLatLng = toNaviLatLng(startLocation.latitude, startLocation.longitude);
        NaviLatLng eNaviLatLng = toNaviLatLng(endLocation.latitude, endLocation.longitude);
        sList.add(sNaviLatLng);
        eList.add(eNaviLatLng);

        //距离超过100米与否使用不同的算路策略
        double distance = DistanceUtil.getDistance(startLocation, endLocation);
        routeDistance = distance;
        if (distance > 100) {
            mAMapNavi.calculateDriveRoute(sList, eList, null, 11);
        } else {
            mAMapNavi.calculateDriveRoute(sList, eList, null, 10);
        }
    }

    @Override
    public void onMapTypeChanged(int mapTye) {
    }

    @Override
    public void notifyParallelRoad(int i) {
    }

    @Override
    public void notifyParallelRoad(AMapNaviParallelRoadStatus aMapNaviParallelRoadStatus) {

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
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {

    }

    @Override
    public void onNaviSetting() {
        //底部导航设置点击回调
    }

    /**
     * The navigation view's cancel action closes the whole screen.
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
    public void onNaviMapMode(int navimode) {

    }

    @Override
    public void onNaviTurnClick() {
        //转弯view的点击回调
    }

    @Override
    public void onNextRoadClick() {
        //下一个道路View点击回调
    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    /**
     * Route failure closes the screen after a toast, so the driver never stays on a map without a
     * route. The int-based overload further down is empty.
     */
    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult errorInfo) {
        ToastUtils.s(this, "路径规划失败，请重新规划");
        finish();
    }

    @Override
    public void onLockMap(boolean isLock) {
        //锁地图状态发生变化时回调
        if (isLock) {
            mNaviFrontInfo.setVisibility(View.VISIBLE);
            mNaviBackInfo.setVisibility(View.GONE);
        } else {
            mNaviFrontInfo.setVisibility(View.GONE);
            mNaviBackInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The flag comes from onGpsSignalWeak: true shows the hint text and the low-signal icon, and
     * false hides the text and restores the normal icon.
     */
    private void updateSignState(boolean isGPS) {
        if (!isGPS) { //高精
            mTvSign.setVisibility(View.GONE);
            mIvSign.setImageResource(R.drawable.ic_navi_sign);
        } else {   //低精
            mTvSign.setVisibility(View.VISIBLE);
            mIvSign.setImageResource(R.drawable.ic_navi_sign_low);
        }
    }

    /**
     * Subscription of the running price timer. It is null before the first timer, and
     * disposePriceTimer cancels it.
     */
    Disposable priceDisposable;

    /**
     * 每5秒刷新一次价格
     */
    private void startPriceTimer() {
        // Any earlier timer is cancelled first so that only one timer updates the price at a time.
        disposePriceTimer();
        // Emits at once and then every 5 seconds. observeOn moves each tick to the main thread
        // because the handler writes to the slide control.
        Observable<Long> priceObservable = Observable.interval(0, 5, TimeUnit.SECONDS);
        priceObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<Long>() {
                            @Override
                            public void onNext(@NonNull Long aLong) {
                                // The timer stops itself as soon as the order is gone.
                                if (order == null) {
                                    disposePriceTimer();
                                    return;
                                }
                                // Ticks keep arriving while needPriceRefresh is false but do
                                // nothing. The text is the paid prefix, shown when pay_status is
                                // "1" and the order origin is not 999, followed by the formatted
                                // formula price and the currency unit.
                                if (needPriceRefresh) {
                                    leftsile.setPrice((order.pay_status.equals("1") && (order.getOrder_origin() != 999) ? getString(R.string.order_list_price_paid) : "") +
                                            FormatUtil.onFormatDecimal(PriceUtil.formulaPrice(order)) + PriceUnitUtil.getPriceUnit(GDNaviActivity.this, order.price_detail.getCurrency_id()));
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                disposePriceTimer();
                            }

                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                // Stores the handle so that disposePriceTimer and the next
                                // startPriceTimer can cancel this subscription.
                                priceDisposable = d;
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

    }

    private void disposePriceTimer() {
        // Does nothing if no timer exists or the timer is already cancelled, so it can be called
        // any number of times.
        if (priceDisposable != null && !priceDisposable.isDisposed()) {
            priceDisposable.dispose();
        }
    }

    /**
     * 显示订单信息，换单时更新数据
     */
    @SuppressLint("StringFormatMatches")
    private void refreshOrderInfo() {
        // Cleared on every refresh. Only the metered in-trip branches below set it again, and the
        // end of the method starts or stops the timer to match it.
        needPriceRefresh = false;
        boolean hitchModeFlag = false;//拼车客户
        if (order != null) {
            // A hitch order changes the slide control's price text size and is treated differently
            // when the slide text is chosen below.
            if (!TextUtils.isEmpty(order.getApp_channel()) && "hitch".equals(order.getApp_channel())) {
                //拼车，修改文件
                leftsile.setPriceTextBySfcSize(this);
                hitchModeFlag = true;
            }
            layoutOrderInfo.setVisibility(View.VISIBLE);
            listShade.setVisibility(View.VISIBLE);
            tvPhone.setText(String.format(getString(R.string.order_list_phone_number, order.getPhoneLastFour())));
            tvPhoneZhaohu.setText(String.format(getString(R.string.order_list_phone_number, order.getPhoneLastFour())));
            // Once the passenger is on board the panel shows the destination; before that it shows
            // the pickup point. With a passenger entry selected, that entry's own address and
            // phone digits replace the order-level ones.
            if (order.order_status == Order.STATUS_ONCAR) {
                //终点
                if (order.getOrder_type() == 4) {
                    tvAddress.setText(getString(R.string.order_bus_end_station, order.locations.getEnd().getBusEndAddress()));

                } else {
                    if(order.getOrder_type() == 8){
                        tvAddress.setText(order.getEndAddress());
                    }
                    if(multipleIndex == -1){
                        tvAddress.setText(order.getEndAddress());
                    }else{
                        tvAddress.setText(order.getLocations().getMultiple().get(multipleIndex).getEnd().getAddress());
                        tvPhone.setText(String.format(getString(R.string.order_list_phone_number, order.getLocations().getMultiple().get(multipleIndex).getPhoneLastFour())));
                    }
                }
            } else {
                if (order.getOrder_type() == 4) {
                    tvAddress.setText(getString(R.string.order_bus_start_station, order.locations.getStart().getBusStartAddress()));
                } else if(order.getOrder_type() == 8){
                    tvAddress.setText(order.getEndAddress());
                }else if (order.getOrder_type() == 8) {//代驾
                    tvAddress.setText(order.getEndAddress());
                } else {
                    //起点
                    if(multipleIndex == -1){
                        tvAddress.setText(order.getStartAddress());
                    }else{
                        tvAddress.setText(order.getLocations().getMultiple().get(multipleIndex).getStart().getAddress());
                        tvPhone.setText(String.format(getString(R.string.order_list_phone_number, order.getLocations().getMultiple().get(multipleIndex).getPhoneLastFour())));
                    }

                }
            }
            // Builds the appointment text as the day part from TimeUtil, a space and HH:mm. A "~"
            // and a later end time are appended when the start location or the order has one. For
            // example, appoint_time at 09:00 with appoint_time1 at 09:30 gives "<day part>
            // 09:00~09:30".
            tvTime.setVisibility(View.VISIBLE);
            StringBuffer tvTimeStr = new StringBuffer();
            tvTimeStr.append(TimeUtil.getToDayOrTomorrowOrOtherData(order.appoint_time));
            tvTimeStr.append(" ");
            tvTimeStr.append(TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm"));
            //招乎订单
            if (!TextUtils.isEmpty(order.getLocations().getStart().appoint_time1)) {
                tvTimeStr.append("~");
                tvTimeStr.append(TimeUtil.changeTimeFormat(order.getLocations().getStart().appoint_time1, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                tvPhoneZhaohu.setVisibility(View.VISIBLE);
                tvPhone.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(order.getLocations().getAppointTimeLatest()) &&
                    !order.appoint_time.equals(order.getLocations().getAppointTimeLatest())) {//也是招乎订单
                tvTimeStr.append("~");
                tvTimeStr.append(TimeUtil.changeTimeFormat(order.getLocations().getAppointTimeLatest(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                tvPhone.setVisibility(View.VISIBLE);
                tvPhoneZhaohu.setVisibility(View.GONE);
            } else {
                tvPhoneZhaohu.setVisibility(View.GONE);
                tvPhone.setVisibility(View.VISIBLE);
            }
            tvTime.setText(tvTimeStr.toString());

            // Call-count cache key: the order id, or the order id with the entry index appended
            // (for example "A12" and entry 1 give "A121"). onClick uses the same key. A count of 0
            // shows empty text.
            String orderId = multipleIndex == -1 ? order.order_id : order.order_id + multipleIndex;
            int phNum = UpdateCachaUtil.getTellPhoneNumber(orderId);
            if (phNum != 0) {
                ivMapCallPhone.setText(String.valueOf(phNum));
            } else {
                ivMapCallPhone.setText("");
            }

            // The company tag is visible only for orders whose origin type is 500.
            if (order.origin_type == 500) {
                tvOrderCompany.setVisibility(View.VISIBLE);
            } else {
                tvOrderCompany.setVisibility(View.GONE);
            }
            // Touch is enabled and the slider reset first. Later branches may disable touch again,
            // and each later setDefaultText call replaces the text chosen before it.
            leftsile.setEnabledTouch(true);
            leftsile.reset();
            //机场订单，起点出，司机等接单
            if ((order.origin_type == 0 || order.origin_type == 2 || order.origin_type == 300) && "1".equals(order.getLocations().getSure_on_car())) {
                if (order.order_status == Order.STATUS_ONCAR) {
                    if ("0".equals(order.getLocations().getSure_on_car_status())) {
                        //机场订单，起点出、并且已经等接单
                        leftsile.setEnabledTouch(false);
                        leftsile.setDefaultText(getString(R.string.wait_passanger_checked), "");
                    } else {
                        leftsile.setDefaultText(getString(R.string.done_ck), "");
                    }
                } else {
                    leftsile.setDefaultText(getString(R.string.tv_get_on_site), getString(R.string.wait_passanger_checked));
                }
            } else {
                if (order.order_status == Order.STATUS_ONCAR) {
                    if (hitchModeFlag) {
                        if (order.order_type == 0 || order.order_type == 1) {
                            leftsile.setDefaultText(getString(R.string.done_ck_sfc), "");
                        } else {
                            leftsile.setDefaultText(getString(R.string.done_ck), "");
                        }
                    } else {
                        leftsile.setDefaultText(getString(R.string.done_ck), "");
                    }
                } else {
                    if (hitchModeFlag) {
                        //拼车
                        if (order.order_type == 0 || order.order_type == 1) {
                            //已支付时才可滑动接客，否则置灰
                            leftsile.setEnabledTouch("1".equals(order.pay_status));
                            leftsile.setDefaultText(getString(R.string.get_ck_sfc), getString(R.string.done_ck_sfc));
                            leftsile.setSileBackGroundColor(getResources().getColor(R.color.green_15A88B));
                        } else {
                            leftsile.setDefaultText(getString(R.string.get_ck), getString(R.string.done_ck));
                        }
                    } else {
                        leftsile.setDefaultText(getString(R.string.get_ck), getString(R.string.done_ck));
                    }
                }
            }
            // Defaults to the carpool badge. The zhaohu branch or the order-type switch below
            // replaces the badge and text.
            leftsile.setBusinessType("");
            tvOrderType.setBackgroundResource(R.drawable.order_list_type_pc);
            if (!TextUtils.isEmpty(order.getLocations().getStart().is_zhaohu) && "1".equals(order.getLocations().getStart().is_zhaohu)) {//招乎
                tvOrderType.setBackgroundResource(R.drawable.order_list_type_kj);
                tvOrderType.setText(getString(R.string.order_list_goods_zhaohu));
                if(order.order_type == 0 || order.order_type == 2){
                    tvOrderType.setText(getString(R.string.order_list_goods_zhaohu));
                }else if(order.order_type == 1){
                    tvOrderType.setText(ReplaceUtils.getReplaceName("包车") + "-招虎");
                }
                //订单状态小于4且价格单状态不正常，显示【确认报价】按钮
                if (order.getOrderStatus() < Order.STATUS_ONCAR && (TextUtils.isEmpty(order.price_detail.status) || (Integer.parseInt(order.price_detail.status) != 1 && Integer.parseInt(order.price_detail.status) != 4))) {
                    leftsile.setDefaultText(getString(R.string.zhaohu_comfirm_price), getString(R.string.get_hj));
                } else {
                    if (order.order_status == Order.STATUS_ONCAR) {
                        leftsile.setDefaultText(getString(R.string.done_hj), "");
                    } else {
                        leftsile.setDefaultText(getString(R.string.get_hj), getString(R.string.done_hj));
                    }
                }

            } else {
                // Picks the badge and label by order type. Types 2 and 8 also replace the slide
                // text chosen earlier, and type 8 and instant type 3 hide the appointment time.
                switch (order.order_type) {
                    case 1:  //包车
                        if (order.getChannel_type() != 0) {
                            //CHANNEL：1,2,4,5   代表机场
                            tvOrderType.setBackgroundResource(R.drawable.order_list_type_airport);
                            switch (order.getChannel_type()) {
                                case 1:
                                    tvOrderType.setText(getString(R.string.tv_airport_pick_up));
                                    break;
                                case 2:
                                    tvOrderType.setText(getString(R.string.tv_airport_drop_off));
                                    break;
                                case 4:
                                    tvOrderType.setText(getString(R.string.tv_transport_station_pick_up));
                                    break;
                                case 5:
                                    tvOrderType.setText(getString(R.string.tv_transport_station_drop_off));
                                    break;
                                default:
                                    tvOrderType.setText("");
                                    break;
                            }
                            // Appends the charter label to the channel label. With an unknown
                            // channel the text was set to "" just above, so only the charter label
                            // remains.
                            tvOrderType.setText(tvOrderType.getText() + ReplaceUtils.getReplaceName(getString(R.string.type_all)));
                        } else {
                            //CHANNEL：0 代表包车，需要单独显示，分成三种类型
                            tvOrderType.setBackgroundResource(R.drawable.order_list_type_bc);
                            switch (order.business_type) {
                                case 0:
                                    tvOrderType.setText(ReplaceUtils.getReplaceName(getString(R.string.type_all)));
                                    break;
                                case 1:
                                    tvOrderType.setText(getString(R.string.pub_order_type_bc_half_day, ReplaceUtils.getReplaceName("包车")));
                                    break;
                                case 2:
                                    tvOrderType.setText(getString(R.string.pub_order_type_bc_day, ReplaceUtils.getReplaceName("包车")));
                                    break;
                                default:
                                    tvOrderType.setText(ReplaceUtils.getReplaceName(getString(R.string.type_all)));
                                    break;
                            }
                        }
                        //拼车状态
                        if (multipleIndex != -1) {
                            tvOrderType.setBackgroundResource(R.drawable.order_list_type_pc);
                            tvOrderType.setText(getString(R.string.people_number, order.getLocations().getMultiple().get(multipleIndex).getCount()));
                        }
                        break;
                    case 2:  //快件
                        tvOrderType.setBackgroundResource(R.drawable.order_list_type_kj);
                        tvOrderType.setText(getString(R.string.order_list_goods));

                        if (order.order_status == Order.STATUS_ONCAR) {
                            leftsile.setDefaultText(getString(R.string.done_hj), "");
                        } else {
                            leftsile.setDefaultText(getString(R.string.get_hj), getString(R.string.done_hj));
                        }
                        break;
                    case 4:
                        tvOrderType.setBackgroundResource(R.drawable.order_list_type_bus);
                        // A missing location block or a count below 1 is shown as 1 passenger.
                        tvOrderType.setText(getString(R.string.order_type_kx, order.locations == null || order.locations.count < 1 ? 1 : order.locations.count));
                        break;
                    case 0:
                        if (order.getChannel_type() != 0) {
                            //机场
                            tvOrderType.setBackgroundResource(R.drawable.order_list_type_airport);
                            switch (order.getChannel_type()) {
                                case 1:
                                    tvOrderType.setText(getString(R.string.tv_airport_pick_up));
                                    break;
                                case 2:
                                    tvOrderType.setText(getString(R.string.tv_airport_drop_off));
                                    break;
                                case 4:
                                    tvOrderType.setText(getString(R.string.tv_transport_station_pick_up));
                                    break;
                                case 5:
                                    tvOrderType.setText(getString(R.string.tv_transport_station_drop_off));
                                    break;
                                default:
                                    tvOrderType.setText("");
                                    break;
                            }
                            tvOrderType.setText(tvOrderType.getText() + getString(R.string.people_number, order.locations == null || order.locations.count < 1 ? 1 : order.locations.count));
                        } else {
                            tvOrderType.setText(getString(R.string.people_number, order.locations == null || order.locations.count < 1 ? 1 : order.locations.count));
                        }
                        break;
                    case 8:   //代驾
                        tvOrderType.setBackgroundResource(R.drawable.order_list_type_designated_driver);
                        tvOrderType.setText(getString(R.string.order_type_designated_driver));

                        if (order.order_status == Order.STATUS_ONCAR) {
                            leftsile.setDefaultText(getString(R.string.end_arrive), "");
                        } else {
                            leftsile.setDefaultText(getString(R.string.start_driver_service), getString(R.string.end_arrive));
                        }
                        tvTime.setVisibility(View.GONE);
                        break;
                    case 5:   //多日
                        tvOrderType.setBackgroundResource(R.drawable.order_list_type_bc);
                        tvOrderType.setText(String.format(getString(R.string.pub_order_type_multiple_days), ReplaceUtils.getReplaceName(getString(R.string.type_all)), order.locations.days));
                        break;
                    case 3:
                        if (multipleIndex == -1) {
                            if (order.appoint_type == 1) {
                                tvOrderType.setBackgroundResource(R.drawable.order_list_type_kj);
                                tvOrderType.setText(R.string.pub_order_type_sn);
                            } else {
                                tvOrderType.setText(R.string.pub_order_type_sn_instant);
                                tvTime.setVisibility(View.GONE);
                            }
                        } else {
                            tvOrderType.setBackgroundResource(R.drawable.order_list_type_pc);
                            tvOrderType.setText(getString(R.string.people_number, order.getLocations().getMultiple().get(multipleIndex).getCount()));
                        }
                        break;
                    default:
                        tvOrderType.setText(getString(R.string.unknown));
                        break;
                }
            }
            // Driver details come from the application-wide cache under "key_info". They decide
            // the pre-dispatch lock below and whether any price is shown.
            DriverDetail driverInfo = (DriverDetail) BaseApplication.getmInstance().get("key_info");
            // Orders whose flights_no is "prestandbycitys" lock the slider unless
            // DriverInfoUtil.isReport accepts the driver and cur_pre_dispatched_id is set.
            if ("prestandbycitys".equals(order.getFlights_no())) {
                if (!DriverInfoUtil.isReport(driverInfo) || StringUtils.isEmpty(driverInfo.cur_pre_dispatched_id)) {
                    leftsile.setEnabledTouch(false);
                    leftsile.setDefaultText(getString(R.string.pre_sent_order_navi_on_car), "");
                }
            }
            // Prices and coupons are worked out only outside designated-driver mode. In that mode
            // the only step left is the drop-off dialog.
            if (!DriverInfoUtil.isDesignateDriverMode(driverInfo)) {
                // Works out the coupon amount to subtract from the shown price. Type 0 subtracts
                // its sum, so 10 off a price of 50 shows 40. Type 1 uses the amount from
                // getZhekouSumRounding on order.price, or on formula_price when the price is 0,
                // capped at sum_high_limit when that limit is positive. Type 3 uses its sum, and
                // other types give 0.
                double coupon = 0;//优惠券金额
                if (order.coupon_meta != null) {
                    if (order.coupon_meta.getMetadata() != null) {
                        if (order.coupon_meta.getMetadata().paymode == 1) { //如果优惠券只给司机抵扣信息，处理为不抵扣
                            coupon = 0.0;
                        } else {
                            if (order.coupon_meta.type == 0) {//满减
                                coupon = (order.coupon_meta.sum == 0) ? 0 : order.coupon_meta.sum;
                            } else if (order.coupon_meta.type == 1) {//折扣
                                if (order.coupon_meta.sum != 0) {
                                    coupon = FormatUtil.onFormatDiscount(order.coupon_meta.sum).doubleValue();//折扣转化 1.折扣前金额
                                    coupon = FormatUtil.getZhekouSumRounding(order.price > 0 ? order.price : order.price_detail != null ? order.price_detail.formula_price : 0, order.coupon_meta.sum);//2.折扣金额
                                    // The cap applies only when a limit is set: a computed 12 with
                                    // a limit of 8 becomes onFormatPriceDown(8), and a limit of 0
                                    // means no cap.
                                    if (order.coupon_meta.getMetadata().sum_high_limit > 0 && coupon > order.coupon_meta.getMetadata().sum_high_limit) {//最高减免，折扣上限只对折扣转换后的金额进行限制
                                        coupon = FormatUtil.onFormatPriceDown(order.coupon_meta.getMetadata().sum_high_limit);
                                    }
                                    if (order.order_type == 3 && order.calc_type == 2) { //代驾小时计费不抵扣优惠券
                                        coupon = 0.00;
                                    }
                                } else {
                                    coupon = 0.00;
                                }
                            } else if (order.coupon_meta.type == 2) {//抵用
                                coupon = 0.00;
                            } else if (order.coupon_meta.type == 3) {//返回
                                coupon = order.coupon_meta.sum != 0 ? order.coupon_meta.sum : 0.00;
                            } else {
                                coupon = 0.00;
                            }
                        }
                    } else {
                        // Coupon data without metadata falls back to the price detail's sale
                        // amount when sale_type is 1.
                        if (order.price_detail != null && order.price_detail.sale_type == 1) {
                            coupon = FormatUtil.onFormatPriceDown(order.price_detail.sale_amount);
                        } else {
                            coupon = 0;
                        }
                    }

                } else {//老的优惠券数据
                    // Older orders without coupon_meta use coupon_sum, but only when a coupon id
                    // exists and the sum is not zero.
                    if (order.coupon_id != null && order.coupon_sum != 0) {
                        coupon = order.coupon_sum;
                    } else {
                        if (order.price_detail != null && order.price_detail.sale_type == 1) {
                            coupon = FormatUtil.onFormatPriceDown(order.price_detail.sale_amount);
                        } else {
                            coupon = 0;
                        }
                    }
                }
                // Paid orders whose origin is not 999 get no coupon deduction, so the shown price
                // equals the charged amount.
                if ("1".equals(order.pay_status) && order.getOrder_origin() != 999) {//已支付的订单不再抵扣优惠券
                    coupon = 0.00;
                }
                //计算每个状态下金额显示问题
                double price = 0;
                // Before pickup the shown amount is the estimate minus the coupon. getTotal()
                // returning -1 means no total is recorded, and order.price is used instead. For
                // example, an unpaid order with formula_price 58.3 and a coupon of 10 shows the
                // "about" prefix, then onFormatPriceUp(58.3) minus 10, then the unit.
                if (order.order_status <= Order.STATUS_ASSIGN) {//待接单/待发单/待接单
                    //代驾小时计费 没有起步价，直接显示计费金额
                    if (order.order_type == 3 || order.order_type == 8) {
                        if (order.calc_type == 2) {/**代驾小时计费*/
                            leftsile.setPrice(getResources().getString(R.string.db_zk));
                        } else if (order.calc_type == 3 && order.price_detail != null) {
                            double orderPrice = FormatUtil.onFormatPriceUp(
                                    "1".equals(order.pay_status) ? (order.price_detail.getTotal() != -1 ? order.price_detail.getTotal() : order.price) : order.price_detail.formula_price);
                            price = orderPrice;
                            leftsile.setPrice(("1".equals(order.pay_status) ? getString(R.string.order_list_price_paid) : "")
                                    + FormatUtil.onFormat(ArithUtil.sub(price, coupon)) + PriceUnitUtil.getPriceUnit(this, order.price_detail.getCurrency_id()));
                        }
                    } else {
                        if (order.price > 0) {//一口价
                            double orderPrice = FormatUtil.onFormatPriceUp("1".equals(order.pay_status) && order.price_detail != null && order.price_detail.getTotal() != -1 ? order.price_detail.getTotal() : order.price);
                            price = orderPrice;
                            leftsile.setPrice((("1".equals(order.pay_status) && order.getOrder_origin() != 999) ? getString(R.string.order_list_price_paid) : "") + FormatUtil.onFormat(ArithUtil.sub(price, coupon)) + (order.price_detail != null ? PriceUnitUtil.getPriceUnit(this, order.price_detail.getCurrency_id()) : ""));
                        } else if (order.price_detail != null) {
                            double orderPrice = FormatUtil.onFormatPriceUp("1".equals(order.pay_status) ? (order.price_detail.getTotal() != -1 ? order.price_detail.getTotal() : order.price) : order.price_detail.formula_price);
                            price = orderPrice;
                            String pay = "";
                            if ("1".equals(order.pay_status) && order.getOrder_origin() != 999) {
                                pay = getString(R.string.order_list_price_paid);
                            }
                            String est = "";
                            if (!"1".equals(order.pay_status) && order.getOrder_origin() != 999) {
                                est = getString(R.string.about);
                            }
                            leftsile.setPrice(pay + est + FormatUtil.onFormat(ArithUtil.sub(price, coupon)) + PriceUnitUtil.getPriceUnit(this, order.price_detail.getCurrency_id()));
                        }
                    }
                } else if (order.order_status == Order.STATUS_ONCAR) {//显示真实费用
                    //代驾小时计费 没有起步价，直接显示计费金额
                    if (order.getOrder_type() == 3 || order.getOrder_type() == 8) {
                        // Metered trips get no fixed price here; needPriceRefresh hands them to
                        // the five-second timer, which shows the live formula price.
                        if (order.calc_typeFlag == 1 && order.calc_type == 1) {
                            needPriceRefresh = true;
                        } else {
                            if (order.calc_type == 3 && order.price_detail != null) {
                                double orderPrice = FormatUtil.onFormatPriceUp("1".equals(order.pay_status) ? (order.price_detail.getTotal() != -1 ? order.price_detail.getTotal() : order.price) : order.price_detail.formula_price);
                                price = orderPrice;
                                leftsile.setPrice(("1".equals(order.pay_status) ? getString(R.string.order_list_price_paid) : "")
                                        + FormatUtil.onFormat(ArithUtil.sub(price, coupon)) + PriceUnitUtil.getPriceUnit(this, order.price_detail.getCurrency_id()));
                            } else {
                                /**代驾小时计费*/
                                leftsile.setPrice(getResources().getString(R.string.db_zk));
                            }
                        }
                    } else if (order.order_type == 1) {//包车需要计算
                        // Charter business type 0 shows a fixed price, while types 1 and 2 are
                        // metered and handed to the timer.
                        if (order.business_type == 0) {
                            double orderPrice = FormatUtil.onFormatPriceUp("1".equals(order.pay_status) && order.price_detail != null && order.price_detail.getTotal() != -1 ? order.price_detail.getTotal() : order.price);
                            price = orderPrice;
                            String pay = "";
                            if ("1".equals(order.pay_status) && order.getOrder_origin() != 999) {
                                pay = getString(R.string.order_list_price_paid);
                            }
                            leftsile.setPrice(pay + FormatUtil.onFormat(ArithUtil.sub(price, coupon)) + (order.price_detail != null ? PriceUnitUtil.getPriceUnit(this, order.price_detail.getCurrency_id()) : ""));
                        } else if (order.business_type == 1 ||
                                order.business_type == 2) {
                            needPriceRefresh = true;
                        }
                    } else {
                        /**当状态大于3时，金额统一显示实收金额 */
                        double orderPrice = FormatUtil.onFormatPriceUp("1".equals(order.pay_status) && order.price_detail != null && order.price_detail.getTotal() != -1 ? order.price_detail.getTotal() : order.price);
                        price = orderPrice;
                        String paymeny = "";
                        if ("1".equals(order.pay_status) && order.getOrder_origin() != 999) {
                            paymeny = getString(R.string.order_list_price_paid);
                        }
                        leftsile.setPrice(paymeny + FormatUtil.onFormat(ArithUtil.sub(price, coupon)) + (order.price_detail != null ? PriceUnitUtil.getPriceUnit(this, order.price_detail.getCurrency_id()) : ""));
                    }
                } else if (order.order_status == Order.STATUS_OFFCAR) {
                    //status=10，弹窗提示
                    if (offCarDialog == null) {
                        offCarDialog = new MyAlertDailog(GDNaviActivity.this);
                        offCarDialog.setTitle(getString(R.string.mydailog_title));
                        offCarDialog.setSingle(getString(R.string.exit_navigation));
                        offCarDialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
                            @Override
                            public void onClickSingle() {
                                offCarDialog.dismiss();
                                finish();
                            }
                        });
                    }
                    offCarDialog.setContentForMsg(getString(R.string.navi_order_offcar));
                    if (offCarDialog != null && !offCarDialog.isShowing()) {
                        offCarDialog.show();
                    }
                } else {
                    /**当状态大于3时，金额统一显示实收金额 */
                    double orderPrice = FormatUtil.onFormatPriceUp("1".equals(order.pay_status) && order.price_detail != null && order.price_detail.getTotal() != -1 ? order.price_detail.getTotal() : order.price);
                    price = orderPrice;
                    String paymeny = "";
                    if ("1".equals(order.pay_status) && order.getOrder_origin() != 999) {
                        paymeny = getString(R.string.order_list_price_paid);
                    }
                    leftsile.setPrice(paymeny + FormatUtil.onFormat(ArithUtil.sub(price, coupon)) + (order.price_detail != null ? PriceUnitUtil.getPriceUnit(this, order.price_detail.getCurrency_id()) : ""));
                }
                //招乎单
                if ("1".equals(order.getLocations().getStart().is_zhaohu) && order.price_detail.getTotal() != -1) {
                    //计价模式为一口价
                    if(order.calc_type != 3){
                        String pickUnit = PriceUnitUtil.getPriceUnit(this, order.price_detail.getCurrency_id());
                        if (price < order.price_detail.getTotal() / 100d) {//司机看到的金额不能比出发报价低
                            leftsile.setPrice(getString(R.string.string_list_price_zhaohu2,
                                    FormatUtil.onFormat(order.price_detail.getTotal() / 100d) + pickUnit));
                        }
                    }
                }
            } else if (order.order_status == Order.STATUS_OFFCAR) {
                if (offCarDialog == null) {
                    offCarDialog = new MyAlertDailog(GDNaviActivity.this);
                    offCarDialog.setTitle(getString(R.string.mydailog_title));
                    offCarDialog.setSingle(getString(R.string.exit_navigation));
                    offCarDialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
                        @Override
                        public void onClickSingle() {
                            offCarDialog.dismiss();
                            finish();
                        }
                    });
                }
                offCarDialog.setContentForMsg(getString(R.string.navi_order_offcar));
                if (offCarDialog != null && !offCarDialog.isShowing()) {
                    offCarDialog.show();
                }
            }
            // Keeps the timer in step with the flag set above, so switching to a non-metered order
            // stops the live updates.
            if (needPriceRefresh) {
                startPriceTimer();
            } else {
                disposePriceTimer();
            }
        } else {
            // A missing order stops the timer, hides the panel and shows the exit dialog with the
            // cancelled-order message.
            disposePriceTimer();
            layoutOrderInfo.setVisibility(View.GONE);
            listShade.setVisibility(View.GONE);
            if (offCarDialog == null) {
                offCarDialog = new MyAlertDailog(GDNaviActivity.this);
                offCarDialog.setTitle(getString(R.string.mydailog_title));
                offCarDialog.setSingle(getString(R.string.exit_navigation));
                offCarDialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
                    @Override
                    public void onClickSingle() {
                        offCarDialog.dismiss();
                        finish();
                    }
                });
            }
            offCarDialog.setContentForMsg(getString(R.string.navi_order_cancel));
            if (offCarDialog != null && !offCarDialog.isShowing()) {
                offCarDialog.show();
            }
        }
    }

    @Override
    public void onInitNaviFailure() {
        Toast.makeText(this, "init navi Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInitNaviSuccess() {
        // Turns on multiple-route navigation mode once the navigator has initialised.
        mAMapNavi.setMultipleRouteNaviMode(true);
    }

    @Override
    public void onStartNavi(int type) {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        // Starts guidance with type 1 and voice output. The hidden widgets appear one second later
        // through applyViewOptions(true).
        mAMapNavi.startNavi(1);
        mAMapNavi.startSpeak();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                applyViewOptions(true);
            }
        }, 1000);

        // Uploads the planned route: duration, length, strategy, start and end as "lng,lat", the
        // driver id and the full coordinate list as one step. The order id and status come from
        // GaoDeNaviUtil.mOrder rather than from this activity's order field.
        DriverPathBuild pathBuild = new DriverPathBuild(this);
        pathBuild.duration = mAMapNavi.getNaviPath().getAllTime();//预计时长
        pathBuild.distance = mAMapNavi.getNaviPath().getAllLength();//总距离
        pathBuild.strategy = mAMapNavi.getNaviPath().getRouteType();//路径策略
        pathBuild.cur_order_id = GaoDeNaviUtil.mOrder.getOrder_id();

        NaviLatLng sNaviLatLng = toNaviLatLng(startLocation.latitude, startLocation.longitude);
        NaviLatLng eNaviLatLng = toNaviLatLng(endLocation.latitude, endLocation.longitude);
        pathBuild.cur_start_location = sNaviLatLng.getLongitude() + "," + sNaviLatLng.getLatitude();//起点
        pathBuild.cur_end_location = eNaviLatLng.getLongitude() + "," + eNaviLatLng.getLatitude();//终点
        pathBuild.driver_id = BaseSDK.getUser(this).uid;

        pathBuild.order_status = GaoDeNaviUtil.mOrder.getOrder_status();

        String pathString = OrderUtils.convertNaviLatLngToString(mAMapNavi.getNaviPath().getCoordList());
        pathBuild.addStep(mAMapNavi.getNaviPath().getAllLength(), mAMapNavi.getNaviPath().getAllTime(), pathString);

        new DriverPathUploadTask(this, mAMapNavi.getNaviPath().getCoordList(), pathBuild).start();
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
        // Route change notices are uploaded only for orders whose app channel equals
        // Constants.BAIDU, and only while a navigation path exists. The record is built the same
        // way as after the first route, but from this activity's order.
        if (order != null && !TextUtils.isEmpty(order.getApp_channel()) && Constants.BAIDU.equals(order.getApp_channel())) {
            if (mAMapNavi != null && mAMapNavi.getNaviPath() != null) {
                DriverPathBuild pathBuild = new DriverPathBuild(this);
                pathBuild.duration = mAMapNavi.getNaviPath().getAllTime();//预计时长
                pathBuild.distance = mAMapNavi.getNaviPath().getAllLength();//总距离
                pathBuild.strategy = mAMapNavi.getNaviPath().getRouteType();//路径策略
                pathBuild.cur_order_id = order.order_id;

                NaviLatLng sNaviLatLng = toNaviLatLng(startLocation.latitude, startLocation.longitude);
                NaviLatLng eNaviLatLng = toNaviLatLng(endLocation.latitude, endLocation.longitude);
                pathBuild.cur_start_location = sNaviLatLng.getLongitude() + "," + sNaviLatLng.getLatitude();//起点
                pathBuild.cur_end_location = eNaviLatLng.getLongitude() + "," + eNaviLatLng.getLatitude();//终点
                pathBuild.driver_id = BaseSDK.getUser(this).uid;

                pathBuild.order_status = order.order_status;

                String pathString = OrderUtils.convertNaviLatLngToString(mAMapNavi.getNaviPath().getCoordList());
                pathBuild.addStep(mAMapNavi.getNaviPath().getAllLength(), mAMapNavi.getNaviPath().getAllTime(), pathString);

                new DriverPathUploadTask(this, mAMapNavi.getNaviPath().getCoordList(), pathBuild).start();
            }
        }
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {
        if (null != naviinfo) {
            tvNaviDistans.setText(BaiduNaviUtil.formateRemainDistances(naviinfo.getPathRetainDistance()));
            tvNaviTime.setText(BaiduNaviUtil.formateRemainTime(naviinfo.getPathRetainTime()));
        }
        // The traffic bar needs the whole path length and the remaining distance to place the car;
        // getTrafficStatuses(0, 0) supplies the traffic segments.
        int all = mAMapNavi.getNaviPath().getAllLength();
        List<AMapTrafficStatus> aMapTrafficStatuses = mAMapNavi.getTrafficStatuses(0, 0);
        trafficProgress.update(all, naviinfo.getPathRetainDistance(), aMapTrafficStatuses);
        nextTurnTipView.setIconType(naviinfo.getIconType());
        textNextRoadName.setText(naviinfo.getNextRoadName());
        textNextRoadDistance.setText(NaviUtil.formatKM(naviinfo.getCurStepRetainDistance()));
    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    /**
     * 若Gps弱 会在回调中告知需要显示弱GPS的标志
     *
     * @param show
     */
    @Override
    public void onGpsSignalWeak(boolean show) {
        updateSignState(show);
    }

    @Override
    public void hideCross() {
        mRealCrossView.setVisibility(View.GONE);
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        mRealCrossView.setIntersectionBitMap(aMapNaviCross);
        mRealCrossView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideLaneInfo() {
        // Lane guidance is hidden with INVISIBLE, so it keeps its layout space; showLaneInfo
        // reloads the bitmap before showing it again.
        myDriveWayView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
        myDriveWayView.loadDriveWayBitmap(aMapLaneInfo);
        myDriveWayView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCalculateRouteFailure(int i) {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
        // Speed is cut to an integer before display, so 42.7 shows as "42".
        mTvSpeed.setText(String.valueOf((int) location.getSpeed()));
    }

    /**
     * 收到新的语音播报
     *
     * @param i
     */
    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    /**
     * AMapNaviView初始化成功后回调这个方法，建议在这个方法中再去真正使用初始化成功的SDK。
     * <p>
     * 导航页面加载成功 请不要使用AMapNaviView.getMap().setOnMapLoadedListener();会overwrite导航SDK内部画线逻辑
     */
    @Override
    public void onNaviViewLoaded() {
        Log.d("wlx", "导航页面加载成功");
        Log.d("wlx", "请不要使用AMapNaviView.getMap().setOnMapLoadedListener();会overwrite导航SDK内部画线逻辑");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets onNotify handle pushes again. The slider is reset so that a slide that opened
        // another screen does not stay at its end position.
        resumed = true;
        if (mAMapNaviView != null) {
            mAMapNaviView.onResume();
        }
        leftsile.reset();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        if (mAMapNaviView != null) {
            mAMapNaviView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: cancel the price timer, stop Publisher pushes, release the map view,
        // unregister the receiver, then stop guidance and destroy the shared AMapNavi instance.
        // The navigator step is skipped when initData finished before creating it.
        super.onDestroy();
        disposePriceTimer();
        Publisher.removeOb(this);

        if (mAMapNaviView != null) {
            mAMapNaviView.onDestroy();
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (mAMapNavi != null) {
            mAMapNavi.stopNavi();
            AMapNavi.destroy();
        }
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    @OnClick({R.id.iv_quit, R.id.iv_map_call_phone})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_quit://退出
                finish();
                break;
            case R.id.iv_map_call_phone://乘客电话
                if (order == null) {
                    ToastUtil.showToast(this, getString(R.string.order_no_exist));
                } else {
                    // Updates the cached call count under the same key that refreshOrderInfo uses,
                    // reads it back and shows it before dialing.
                    if (multipleIndex == -1) {
                        UpdateCachaUtil.updateTellPhoneNumber(order.order_id);
                        int phNumInt = UpdateCachaUtil.getTellPhoneNumber(order.order_id);
                        if (phNumInt != 0) {
                            ivMapCallPhone.setText(String.valueOf(phNumInt));
                        } else {
                            ivMapCallPhone.setText("");
                        }
                    } else {
                        UpdateCachaUtil.updateTellPhoneNumber(order.order_id + multipleIndex);
                        int phNumInt = UpdateCachaUtil.getTellPhoneNumber(order.order_id + multipleIndex);
                        if (phNumInt != 0) {
                            ivMapCallPhone.setText(String.valueOf(phNumInt));
                        } else {
                            ivMapCallPhone.setText("");
                        }
                    }
                    if (order != null && order.locations != null) {
                        // An express order with phones at both ends asks the driver which one to
                        // call. The dialog receives true once the passenger is on board. With only
                        // one number that number is dialed, and with none a toast appears.
                        if (order.getOrder_type() == 2) {//快件订单
                            if (!TextUtils.isEmpty(order.locations.getStart().phone) &&
                                    !TextUtils.isEmpty(order.locations.getEnd().phone)) {
                                //起点和终点都有电话时弹框选择
                                boolean isOrderFinish = order.order_status == Order.STATUS_ONCAR;
                                TwoButtonDialog twoButtonDialog = new TwoButtonDialog(this,
                                        isOrderFinish, new TwoButtonDialog.OnTwoButtonClickOnlistener() {
                                    @Override
                                    public void onFisrt() {
                                        callPhone(order, order.locations.getStart().phone);
                                    }

                                    @Override
                                    public void onSecond() {
                                        callPhone(order, order.locations.getEnd().phone);
                                    }
                                });
                                twoButtonDialog.show();
                            } else if (!TextUtils.isEmpty(order.locations.getStart().phone)) {
                                callPhone(order, order.locations.getStart().phone);
                            } else if (!TextUtils.isEmpty(order.locations.getEnd().phone)) {
                                callPhone(order, order.locations.getEnd().phone);
                            } else {
                                ToastUtil.showToast(this, getString(R.string.phone_number_no_exist));
                            }
                        } else {
                            // Other order types call the start-point phone, or the selected
                            // passenger entry's start phone when an index is set.
                            String phone = multipleIndex == -1 ? order.locations.getStart().phone :
                                    order.locations.getMultiple().get(multipleIndex).getStart().phone;
                            callPhone(order, phone);
                        }
                    } else {
                        ToastUtil.showToast(this, getString(R.string.order_no_exist));
                    }
                }
                break;
        }
    }

    private AMapNaviViewOptions viewOptions = null;

    /**
     * Passes a point through Baidu's CoordinateConverter with BD09LL as the source type and wraps
     * the result for AMap. Route requests and uploaded endpoints both go through it.
     */
    private NaviLatLng toNaviLatLng(double lat, double lng) {
        LatLng sourceLatLng = new LatLng(lat, lng);
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.BD09LL);
        converter.coord(sourceLatLng);
        LatLng desLatLng = converter.convert();
        return new NaviLatLng(desLatLng.latitude, desLatLng.longitude);
    }

    /**
     * Needs a non-null order because its id is read at once. On success the fetched order replaces
     * the field and the panel is rebuilt. Only when changeOrder is true, as after a reassignment,
     * is the local list updated too. Failures are ignored.
     */
    private void fetchOrderInfo(final boolean changeOrder) {
        DriverOrderInfoTask task = new DriverOrderInfoTask(this, order.order_id, new BaseBBXTask.Back() {
            @Override
            public void success(Object result) {
                Log.e("success", "success: " + result);
                if (result != null && result instanceof DriverOrderInfo) {
                    DriverOrderInfo driverOrderInfo = (DriverOrderInfo) result;
                    if (driverOrderInfo != null) {
                        if (driverOrderInfo.info != null) {
                            order = driverOrderInfo.info;
                            refreshOrderInfo();
                            if (changeOrder) {
                                //更新界面并更新原来的数据
                                OrderListManager.getInstance(GDNaviActivity.this).updapteOrder(order);
                            }
                        }
                    }
                }
            }

            @Override
            public void fail(int i, String s, Object o) {

            }
        }
        );
        task.start();
    }

    Login loginInfo;
    SecurityNumberUtil securityNumberUtil;

    /**
     * 拨打电话
     *
     * @param order 进行中的订单信息
     * @param phone 订单中需要拨打的电话
     */
    public void callPhone(Order order, String phone) {
        // Created on the first call and reused. A null order sends an empty order id, and
        // loginInfo is the user read in initView.
        if (securityNumberUtil == null) {
            securityNumberUtil = new SecurityNumberUtil(this);
        }
        securityNumberUtil.callPhone(order != null ? order.order_id : "", phone, loginInfo);

    }

    boolean needPriceRefresh = false;
    private int multipleIndex = -1;
    private double routeDistance = -1;

    @Override
    public void onNotify(int messageType, Object object) {
        // Pushes that arrive while the screen is not in the foreground are dropped, not queued.
        if (!resumed) {
            //页面不在前台时不处理
            return;
        }
        switch (messageType) {
            // For message type 301000, the push data is parsed as a NotifyDispatch. Only a notice
            // for the shown order acts: guidance stops, the route is calculated again from the
            // app's current location to the new end point, and the order is reloaded and written
            // back to the local list.
            case 301000://订单改派
                Msg msg = OrderMessageUtils.getPushMsg(object);
                JsonBuild jsonBuild = new JsonBuild();
                NotifyDispatch notifyDispatch = jsonBuild.getData(NotifyDispatch.class, msg.data);
                if (order != null && order.order_id.equals(notifyDispatch.order_id)) {
                    //重新规划路径，并记录数据
                    if (mAMapNavi != null) {
                        mAMapNavi.stopNavi();
                        startLocation = new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude());
                        endLocation = new LatLng(notifyDispatch.end_location.lat, notifyDispatch.end_location.lng);
                        calculateRoute();
                    }
                    fetchOrderInfo(true);
                }
                break;
        }
    }

}
