/*
 * Runs driving navigation for one order with the AMap navigation SDK and overlays that order's
 * type, address, phone, time and fare, plus a slide control that moves the order to its next step.
 * initData reads start and end points and an order id from the launching intent, loads the order
 * and requests a route. The route-success callback starts navigation, shows the custom widgets a
 * second later and, for orders whose app channel matches Constants.BAIDU, uploads the planned
 * path. Broadcasts and RxBus messages refresh the order, move to the next order in a shared sorted
 * list, or finish the activity. updateOrderView redraws the overlay and decides whether a
 * five-second fare timer runs.
 */
package com.dranevo.taxi.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.dranevo.api.sdk.model.driver.order.Address;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.DriverOrderInfo;
import com.dranevo.api.sdk.model.driver.port.Login;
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
import com.dranevo.taxi.util.CommonUtil;
import com.dranevo.taxi.util.DriverInfoUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.NaviUtil;
import com.dranevo.taxi.util.OrderOperateUtil;
import com.dranevo.taxi.util.OrderSortUtils;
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
 * Acts as its own navigation, navigation-view and parallel-road listener, so the AMap SDK calls
 * straight back into this activity, and as a Publisher observer whose notifications arrive in
 * onNotify. Many callbacks of these interfaces are left empty. Those with bodies update the custom
 * overlay views bound below rather than the SDK's built-in layout, which updateNaviViewLayout
 * hides.
 */
public class AIGDNaviActivity extends BaseAppCompatActivity implements View.OnClickListener,
        AMapNaviListener, AMapNaviViewListener, ParallelRoadListener, CommValues, HttpComm, Publisher.MyObserver {

    /*司机登陆信息*/
    Login driverLogin;

    /**
     * Shown and hidden together with layoutOrderInfo. Both become visible when an order is drawn,
     * and both are gone when no order id was passed or the order is null.
     */
    @BindView(R.id.list_shade)
    View listShade;

    @BindView(R.id.navi_back_info)
    RelativeLayout mNaviBackInfo;
    @BindView(R.id.navi_sdk_autonavi_port_leftwidget)
    RelativeLayout llNaviInfo;
    @BindView(R.id.navi_front_info)
    RelativeLayout mNaviFrontInfo;
    @BindView(R.id.iv_navi_sign)
    ImageView mIvSign;
    @BindView(R.id.tv_navi_sign)
    TextView mTvSign;
    @BindView(R.id.iv_quit)
    ImageView mIvQuit;
    @BindView(R.id.icon_next_turn_tip)
    NextTurnTipView nextTurnTipView;
    @BindView(R.id.text_next_road_name)
    TextView textNextRoadName;
    @BindView(R.id.text_next_road_distance)
    TextView textNextRoadDistance;
    @BindView(R.id.myDriveWayView)
    DriveWayView myDriveWayView;
    @BindView(R.id.myTrafficButtonView)
    TrafficButtonView mTrafficButtonView;
    @BindView(R.id.myZoomButtonView)
    ZoomButtonView mZoomButtonView;
    @BindView(R.id.myZoomInIntersectionView)
    ZoomInIntersectionView mRealCrossView;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_navi_distans)
    TextView tvNaviDistans;
    @BindView(R.id.tv_navi_time)
    TextView tvNaviTime;
    @BindView(com.pelrovik.taxi.R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_phone_zhaohu)
    TextView tvPhoneZhaohu;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_map_call_phone)
    TextView ivMapCallPhone;
    @BindView(R.id.layout_order_info)
    LinearLayout layoutOrderInfo;
    @BindView(R.id.tv_navi_speed) TextView mTvSpeed;
    @BindView(R.id.ll_navi_info) LinearLayout llNaviIfo;
    @BindView(R.id.leftsile)MapLeftSileRelativeLayout leftsile;
    @BindView(R.id.tv_order_company)
    TextView tvOrderCompany;/*订单推荐公司*/
    @BindView(R.id.myTrafficBar)TrafficProgressBar trafficProgress;

    /**
     * The order being navigated to. initData loads it, and fetchOrderInfo and navigateToOrder
     * replace it whole. It may be null, in which case updateOrderView shows the cancelled-order
     * dialog instead of order details.
     */
    public Order order;

    /**
     * Created by whichever updateOrderView branch first needs it, then reused with new message
     * text. Its single button dismisses it and finishes the activity.
     */
    MyAlertDailog alertDialog;
    /**
     * Registered in initView and unregistered in onDestroy. onDestroy skips the unregister call
     * only if initView never assigned it.
     */
    public BroadcastReceiver receiver;

    protected AMapNaviView mAMapNaviView;
    /**
     * Obtained as the SDK singleton in initData and released with AMapNavi.destroy in onDestroy.
     * planRoute and several callbacks use it without a null check, so they must run only after
     * initData has assigned it.
     */
    protected AMapNavi mAMapNavi;
    /**
     * Start and end lists passed to calculateDriveRoute. planRoute clears both and adds exactly
     * one point to each, so every route request goes from one origin to one destination.
     */
    protected final List<NaviLatLng> sList = new ArrayList<NaviLatLng>();
    protected final List<NaviLatLng> eList = new ArrayList<NaviLatLng>();


    /**
     * True between onResume and onPause. While it is false, onNotify ignores every Publisher
     * notification.
     */
    private boolean isResumed = false;

    /**
     * 是否价格需要刷新
     */
    boolean needPriceRefresh = false;

    /**
     * -1 means the whole order is shown. Any other value indexes
     * order.getLocations().getMultiple() and switches the address, phone, people count and
     * call-counter key to that entry. It is set once from the showCustomItem intent extra and
     * never changes afterwards.
     */
    private int multipleIndex = -1;/*拼车用来标记显示拼车订单的那一个item*/
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Straight-line metres between startLocation and endLocation, taken from the Baidu
     * DistanceUtil. Every planRoute call recomputes it, and it is used only to choose the route
     * strategy.
     */
    private double routeDistance = -1;

    /**
     * Both come from the start_location and end_location extras. navigateToOrder later overwrites
     * them with the current location and the next order's pickup or drop-off point. They stay raw
     * LatLng values and are converted each time they are handed to the AMap SDK.
     */
    LatLng startLocation = null;
    LatLng endLocation = null;
    /**
     * Set from the is_pickup extra. It selects which OrderSortUtils list getOrderList returns when
     * a broadcast asks for the next order.
     */
    private boolean isPickup = false;
    /**
     * The navigation view's own options object, fetched once in initData. updateNaviViewLayout
     * changes it and writes it back with setViewOptions.
     */
    private AMapNaviViewOptions viewOptions = null;

    // 定时刷新价格
    Disposable priceDisposable;

    /**
     * Created on the first callPhone and reused for later calls.
     */
    SecurityNumberUtil securityNumberUtil;

    /**
     * 从订单列表中移除当前需要导航的订单
     */
    private void removeCurrentOrder(List<Order> orderlyOffcarOrders) {
        // A null list or a null order leaves the list untouched. The loop compares each entry's
        // getOrder_id with order.id and removes only the first match. Returning right after remove
        // avoids reading the index that has just shifted. The list is the static one from
        // OrderSortUtils, so any other code reading that field sees the removal.
        if (orderlyOffcarOrders == null || order == null) {
            return;
        }
        for (int i = 0; i < orderlyOffcarOrders.size(); i++) {
            if (!TextUtils.isEmpty(orderlyOffcarOrders.get(i).getOrder_id())
                    && orderlyOffcarOrders.get(i).getOrder_id().equals(order.id)) {
                orderlyOffcarOrders.remove(i);
                return;
            }
        }
    }

    /**
     * Redraws the whole order overlay from the current order and multipleIndex: header badge,
     * address, phone, time window, call count, slider text and enabled state, and the displayed
     * fare after deductions. At the end it starts the fare timer if a branch set needPriceRefresh,
     * and stops it otherwise. With a null order it hides the overlay and shows a dialog whose only
     * button finishes the activity. It writes to views directly, so it runs on the main thread.
     */
    @SuppressLint("StringFormatMatches")
    private void updateOrderView() {
        // Cleared first so that only the on-board branches below that set it again keep the
        // five-second timer running after this call. Those are order type 1 with business_type 1
        // or 2, and types 3 and 8 with calc_typeFlag 1 and calc_type 1.
        needPriceRefresh = false;
        if (order != null) {
            boolean isHitch = false;
            // isHitch is true only for app_channel "hitch". It later selects the sfc slider
            // wording. For order types 0 and 1 before boarding, it also ties whether the slider is
            // enabled to pay_status.
            if (!TextUtils.isEmpty(order.getApp_channel()) && "hitch".equals(order.getApp_channel())){
                isHitch = true;
                leftsile.setPriceTextBySfcSize(this);/*刷新sfc状态*/
            }
            layoutOrderInfo.setVisibility(View.VISIBLE);
            listShade.setVisibility(View.VISIBLE);
            // Both phone views get the whole order's last four digits. The time-window check below
            // decides which of the two is visible, and a selected multiple entry overwrites
            // tvPhone's text.
            tvPhone.setText(String.format(getString(R.string.order_list_phone_number, order.getPhoneLastFour())));
            tvPhoneZhaohu.setText(String.format(getString(R.string.order_list_phone_number, order.getPhoneLastFour())));

            // Once the passenger is on board, the address shown is the destination; before that it
            // is the pickup point. Order type 4 uses the bus station names instead, and a selected
            // multiple entry shows that entry's own address and phone.
            if (order.order_status == Order.STATUS_ONCAR) {
                if (order.getOrder_type() == 4) {
                    tvAddress.setText(getString(R.string.order_bus_end_station, order.locations.getEnd().getBusEndAddress()));
                } else {
                    if (order.getOrder_type() == 8) {
                        tvAddress.setText(order.getEndAddress());/*设代取终点地址*/
                    }

                    if (multipleIndex == -1) {
                        tvAddress.setText(order.getEndAddress());
                    } else {
                        tvAddress.setText(order.getLocations().getMultiple().get(multipleIndex).getEnd().getAddress());
                        tvPhone.setText(String.format(getString(R.string.order_list_phone_number, order.getLocations().getMultiple().get(multipleIndex).getPhoneLastFour())));
                    }
                }
            } else {
                if (order.getOrder_type() == 4) {
                    tvAddress.setText(getString(R.string.order_bus_start_station, order.locations.getStart().getBusStartAddress()));
                } else if (order.getOrder_type() == 8) {
                    tvAddress.setText(order.getEndAddress());/*设代取终点地址*/
                } else if (order.getOrder_type() == 8) {
                    tvAddress.setText(order.getEndAddress());
                } else if (multipleIndex == -1) {
                    tvAddress.setText(order.getStartAddress());
                } else {
                    //拼车情况 显示具体的哪一个订单
                    tvAddress.setText(order.getLocations().getMultiple().get(multipleIndex).getStart().getAddress());
                    tvPhone.setText(String.format(getString(R.string.order_list_phone_number, order.getLocations().getMultiple().get(multipleIndex).getPhoneLastFour())));
                }
            }

            // Builds the appointment text from appoint_time: a day word from TimeUtil, a space,
            // then the HH:mm time. When the start has appoint_time1, a range end is appended, so a
            // 14:30 appointment with appoint_time1 at 15:00 ends in "14:30~15:00".
            tvTime.setVisibility(View.VISIBLE);
            StringBuffer orderTime = new StringBuffer();
            orderTime.append(TimeUtil.getToDayOrTomorrowOrOtherData(order.appoint_time));
            orderTime.append(" ");
            orderTime.append(TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm"));

            // A time range also swaps the phone views: tvPhoneZhaohu shows and tvPhone becomes
            // INVISIBLE, which keeps its layout space. Without a range, tvPhoneZhaohu is GONE.
            if (!TextUtils.isEmpty(order.getLocations().getStart().appoint_time1)) {//有时间范围约定

                orderTime.append("~");
                orderTime.append(TimeUtil.changeTimeFormat(order.getLocations().getStart().appoint_time1, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                tvPhoneZhaohu.setVisibility(View.VISIBLE);
                tvPhone.setVisibility(View.INVISIBLE);
            } else {
                tvPhoneZhaohu.setVisibility(View.GONE);
                tvPhone.setVisibility(View.VISIBLE);
            }
            tvTime.setText(orderTime.toString());

            // The call counter key is order_id alone, or order_id with multipleIndex appended, so
            // entry 2 of order "A1" uses "A12". onClick increments the same key. A count of 0
            // clears the badge text rather than showing "0".
            int times = UpdateCachaUtil.getTellPhoneNumber(multipleIndex == -1 ? order.order_id : order.order_id + multipleIndex);
            if (times != 0) {
                ivMapCallPhone.setText(String.valueOf(times));
            } else {
                ivMapCallPhone.setText("");
            }
            if (order.origin_type == 500) {
                tvOrderCompany.setVisibility(View.VISIBLE);
            } else {
                tvOrderCompany.setVisibility(View.GONE);
            }

            // The slider starts enabled and reset on every redraw, so a lock set for an earlier
            // order state does not stick. Branches below may disable it again and set its two
            // texts.
            leftsile.setEnabledTouch(true);
            leftsile.reset();
            /*用来区分司机是否能直接操作上车*/
            if ((order.origin_type == 0
                    || order.origin_type == 2
                    || order.origin_type == 300)
                    && "1".equals(order.getLocations().getSure_on_car())) {
                //需要乘客确认上车的订单
                if (order.order_status == Order.STATUS_ONCAR) {
                    // Applies to origin types 0, 2 and 300 whose start has getSure_on_car "1". If
                    // such an order is on board with confirmation status "0", the slider is locked
                    // and shows wait_passanger_checked; any other status shows done_ck.
                    if ("0".equals(order.getLocations().getSure_on_car_status())) {
                        leftsile.setEnabledTouch(false);
                        leftsile.setDefaultText(getString(R.string.wait_passanger_checked), "");
                    } else {
                        leftsile.setDefaultText(getString(R.string.done_ck), "");
                    }
                } else {
                    leftsile.setDefaultText(getString(R.string.tv_get_on_site), getString(R.string.tv_get_on_site));
                }
            } else {
                // Orders without that confirmation step pick their wording from boarding state and
                // isHitch. Only hitch orders of type 0 or 1 before boarding make the slider depend
                // on pay_status "1" and recolour its background.
                if (order.order_status == Order.STATUS_ONCAR) {
                    if (isHitch){
                        if (order.order_type == 0 || order.order_type == 1){
                            leftsile.setDefaultText(getString(R.string.done_ck_sfc), "");
                        }else {
                            leftsile.setDefaultText(getString(R.string.done_ck), "");
                        }
                    }else {
                        leftsile.setDefaultText(getString(R.string.done_ck), "");
                    }

                } else {
                    if (isHitch){
                        if (order.order_type == 0 || order.order_type == 1){
                            leftsile.setEnabledTouch("1".equals(order.pay_status));
                            leftsile.setDefaultText(getString(R.string.get_ck_sfc),getString(R.string.done_ck_sfc));
                            leftsile.setSileBackGroundColor(getResources().getColor(R.color.green_15A88B));
                        }else {
                            leftsile.setDefaultText(getString(R.string.get_ck), getString(R.string.get_ck));
                        }
                    }else {
                        leftsile.setDefaultText(getString(R.string.get_ck), getString(R.string.get_ck));
                    }
                }
            }

            // The badge starts with the order_list_type_pc background. The is_zhaohu branch and
            // the order_type switch below replace both background and text.
            leftsile.setBusinessType("");
            tvOrderType.setBackgroundResource(R.drawable.order_list_type_pc);
            // Orders with is_zhaohu "1" skip the order_type switch and get their slider text here.
            // Before boarding, a price_detail.status that is empty or neither 1 nor 4 asks the
            // driver to quote a price; the slide listener uses the same test to decide whether to
            // open the quote screen. Integer.parseInt throws NumberFormatException on a
            // non-numeric status.
            if (!TextUtils.isEmpty(order.getLocations().getStart().is_zhaohu) && "1".equals(order.getLocations().getStart().is_zhaohu)) {
                tvOrderType.setBackgroundResource(R.drawable.order_list_type_kj);
                tvOrderType.setText(getString(R.string.order_list_goods_zhaohu));

                /** 在招呼情况下 快递 包车 分别显示(招呼快递、招呼包车) */
                if (order.order_type == 0 || order.order_type == 2) {
                    tvOrderType.setText(getString(R.string.order_list_goods_zhaohu));
                } else if (order.order_type == 1) {
                    tvOrderType.setText(getString(R.string.order_list_goods_zhaohu_bc));
                }

                if (order.getOrderStatus() < Order.STATUS_ONCAR && (TextUtils.isEmpty(order.price_detail.status)
                        || (Integer.parseInt(order.price_detail.status) != 1 && Integer.parseInt(order.price_detail.status) != 4))) {//在物品未完结且不是最终价格的情况下 要求司机进行报价
                    leftsile.setDefaultText(getString(R.string.zhaohu_comfirm_price), getString(R.string.get_hj));
                } else {
                    if (order.order_status == Order.STATUS_ONCAR) {
                        leftsile.setDefaultText(getString(R.string.done_hj), "");
                    } else {
                        leftsile.setDefaultText(getString(R.string.get_hj), getString(R.string.get_hj));
                    }
                }
            } else {
                // Besides the badge, cases 2 and 8 also overwrite the slider text set above, and
                // cases 3 and 8 can hide tvTime.
                switch (order.order_type) {
                    case 0:
                        if (order.getChannel_type() != 0) {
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
                            // Channel types 1, 2, 4 and 5 get a label, and any other non-zero
                            // channel gets an empty one; the people count is then appended. The
                            // count falls back to 1 when locations is null or count is below 1, so
                            // a count of 0 shows as one person.
                            tvOrderType.setText(tvOrderType.getText() + getString(R.string.people_number, order.locations != null && order.locations.count >= 1 ? order.locations.count : 1));
                        } else {
                            tvOrderType.setText(getString(R.string.people_number, order.locations != null && order.locations.count >= 1 ? order.locations.count : 1));
                        }
                        break;
                    case 3:
                        // For type 3 without a selected entry, appoint_type 1 gets the kj
                        // background, and any other value hides tvTime. With a selected entry, the
                        // badge shows that entry's people count instead.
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
                    case 1:
                        if (order.getChannel_type() != 0) {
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
                            tvOrderType.setText(tvOrderType.getText() + getString(R.string.type_all));
                        } else {
                            tvOrderType.setBackgroundResource(R.drawable.order_list_type_bc);
                            switch (order.business_type) {
                                case 0:
                                    tvOrderType.setText(getString(R.string.type_all));
                                    break;
                                case 1:
                                    tvOrderType.setText(getString(R.string.pub_order_type_bc_half_day, ReplaceUtils.getReplaceName("包车")));
                                    break;
                                case 2:
                                    tvOrderType.setText(getString(R.string.pub_order_type_bc_day, ReplaceUtils.getReplaceName("包车")));
                                    break;
                                default:
                                    tvOrderType.setText(getString(R.string.type_all));
                                    break;
                            }
                        }
                        // A selected multiple entry replaces whatever type 1 label was chosen
                        // above with the pc background and the entry's people count.
                        if (multipleIndex != -1) {
                            tvOrderType.setBackgroundResource(R.drawable.order_list_type_pc);
                            tvOrderType.setText(getString(R.string.people_number, order.getLocations().getMultiple().get(multipleIndex).getCount()));
                        }
                        break;
                    case 5:
                        tvOrderType.setBackgroundResource(R.drawable.order_list_type_bc);
                        // Fills the pub_order_type_multiple_days format with the getReplaceName
                        // form of type_all and locations.days.
                        tvOrderType.setText(String.format(getString(R.string.pub_order_type_multiple_days), ReplaceUtils.getReplaceName(getString(R.string.type_all)), order.locations.days));
                        break;
                    case 2:
                        tvOrderType.setBackgroundResource(R.drawable.order_list_type_kj);
                        tvOrderType.setText(getString(R.string.order_list_goods));
                        if (order.order_status == Order.STATUS_ONCAR) {
                            leftsile.setDefaultText(getString(R.string.done_hj), "");
                        } else {
                            leftsile.setDefaultText(getString(R.string.get_hj), getString(R.string.get_hj));
                        }
                        break;
                    case 4:
                        tvOrderType.setBackgroundResource(R.drawable.order_list_type_bus);
                        tvOrderType.setText(getString(R.string.order_type_kx, order.locations != null && order.locations.count >= 1 ? order.locations.count : 1));
                        break;
                    case 8:
                        tvTime.setVisibility(View.GONE);
                        tvOrderType.setBackgroundResource(R.drawable.order_list_type_designated_driver);
                        tvOrderType.setText(getString(R.string.order_type_designated_driver));
                        if (order.order_status == Order.STATUS_ONCAR) {
                            leftsile.setDefaultText(getString(R.string.end_arrive), "");
                        } else {
                            leftsile.setDefaultText(getString(R.string.start_driver_service), getString(R.string.start_driver_service));
                        }
                        break;
                    default:
                        tvOrderType.setText(getString(R.string.unknown));
                        break;
                }
            }

            // Driver details are read from the application-wide cache under "key_info". For orders
            // whose flights_no is "prestandbycitys", the slider is locked unless
            // DriverInfoUtil.isReport is true and cur_pre_dispatched_id is non-empty. This runs
            // after the slider text above, so it overrides that text.
            DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
            if ("prestandbycitys".equals(order.getFlights_no())) {//预备派单试点城市
                if (!DriverInfoUtil.isReport(driverDetail) || StringUtils.isEmpty(driverDetail.cur_pre_dispatched_id)) {
                    leftsile.setEnabledTouch(false);
                    leftsile.setDefaultText(getString(R.string.pre_sent_order_navi_on_car), "");
                }
            }

            // In designate-driver mode the fare is never drawn. Only an OFFCAR order triggers the
            // exit dialog, and every other status leaves the price text as it was.
            if (DriverInfoUtil.isDesignateDriverMode(driverDetail)) {
                if (order.order_status == Order.STATUS_OFFCAR) {
                    // The dialog is built once and shared with the other two branches that show
                    // it. Later calls only update the message and show it if it is not already
                    // showing.
                    if (alertDialog == null) {
                        alertDialog = new MyAlertDailog(this);
                        alertDialog.setTitle(getString(R.string.mydailog_title));
                        alertDialog.setSingle(getString(R.string.exit_navigation));
                        alertDialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {

                            @Override
                            public void onClickSingle() {
                                alertDialog.dismiss();
                                finish();
                            }
                        });
                    }
                    alertDialog.setContentForMsg(getString(R.string.navi_order_offcar));
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                }
            } else {
                // youhuiPrice is the amount subtracted from the displayed fare. With coupon_meta
                // metadata, it follows paymode and the coupon type. With coupon_meta but no
                // metadata, or with no coupon at all, it falls back to price_detail.sale_amount
                // when sale_type is 1. With no coupon_meta but a coupon_id, a non-zero coupon_sum
                // is taken directly before that fallback.
                double youhuiPrice = 0;
                if (null != order.coupon_meta) {
                    if (null != order.coupon_meta.getMetadata()){

                        if (order.coupon_meta.getMetadata().paymode == 1) {//司机奖励不在司机端展示
                            youhuiPrice = 0;
                        } else {
                            // Types 0 and 3 subtract the coupon sum as it is, and type 2 subtracts
                            // nothing. Type 1 is a discount computed from the fare. Any other type
                            // leaves the deduction at 0.
                            if (order.coupon_meta.type == 0) {
                                youhuiPrice = order.coupon_meta.sum != 0 ? order.coupon_meta.sum : 0;
                            } else if (order.coupon_meta.type == 1) {//按折扣优惠
                                // The discount base is order.price when it is positive, otherwise
                                // price_detail.formula_price, and it stays 0 when neither exists.
                                // A positive sum_high_limit caps the result: a computed deduction
                                // of 12 against a limit of 10 becomes onFormatPriceDown(10). Type
                                // 3 orders with calc_type 2 then get no discount at all.
                                if (order.coupon_meta.sum != 0) {
                                    FormatUtil.onFormatDiscount(order.coupon_meta.sum).doubleValue();
                                    //计算抵扣金额
                                    double sumPrice = 0;
                                    if (order.price > 0) {
                                        sumPrice = order.price;
                                    } else if (order.price_detail != null) {
                                        sumPrice = order.price_detail.formula_price;
                                    }
                                    youhuiPrice = FormatUtil.getZhekouSumRounding(sumPrice, order.coupon_meta.sum);/*抵扣按照总金额计算抵扣*/

                                    if (order.coupon_meta.getMetadata().sum_high_limit > 0) {
                                        if (youhuiPrice > order.coupon_meta.getMetadata().sum_high_limit) {
                                            youhuiPrice = FormatUtil.onFormatPriceDown(order.coupon_meta.getMetadata().sum_high_limit);
                                        }
                                    }

                                    if (order.order_type == 3 && order.calc_type == 2) {
                                        youhuiPrice = 0;
                                    }
                                } else {
                                    youhuiPrice = 0;
                                }
                            } else if (order.coupon_meta.type == 2) {/*首单折扣*/
                                youhuiPrice = 0;
                            } else if (order.coupon_meta.type == 3) {  //直接优惠
                                //减去对应的优惠金额
                                youhuiPrice = order.coupon_meta.sum != 0 ? order.coupon_meta.sum : 0;
                            }
                        }
                    }else{
                        if (order.price_detail != null && order.price_detail.sale_type ==1){
                            youhuiPrice = FormatUtil.onFormatPriceDown(order.price_detail.sale_amount);
                        }else{
                            youhuiPrice = 0;
                        }
                    }
                }else {
                    // A coupon_id with a zero coupon_sum falls back to the sale_amount rule. If
                    // sale_type is not 1, the deduction stays at its initial 0.
                    if (order.coupon_id != null) {
                        if (order.coupon_sum != 0) {/*直接进行抵扣*/
                            youhuiPrice = order.coupon_sum;
                        }else {
                            if (order.price_detail != null && order.price_detail.sale_type == 1){
                                youhuiPrice = FormatUtil.onFormatPriceDown(order.price_detail.sale_amount);
                            }
                        }
                    }else{
                        if (order.price_detail != null && order.price_detail.sale_type == 1){
                            youhuiPrice = FormatUtil.onFormatPriceDown(order.price_detail.sale_amount);
                        }else{
                            youhuiPrice = 0;
                        }
                    }
                }

                //已经支付 不显示抵扣金额
                if ("1".equals(order.pay_status)) {
                    // A paid order shows no deduction, except when getOrder_origin() is 999. That
                    // same origin also suppresses the paid prefix in the price texts below.
                    if (order.getOrder_origin() != 999) {
                        youhuiPrice = 0;
                    }
                }

                // The shown amount is price minus youhuiPrice, followed by the currency unit. For
                // example, a price of 35.2 and a deduction of 5 gives 30.2 before FormatUtil
                // formatting. Without price_detail the amount is shown without a currency unit.
                double price = 0;
                // Before boarding, types other than 3 and 8 prefer order.price and fall back to
                // price_detail, where an unpaid order shows the formula price with the about
                // prefix. For types 3 and 8 the result depends on calc_type: 2 shows the db_zk
                // text, and 3 shows the price_detail figure.
                if (order.order_status <= Order.STATUS_ASSIGN) {/*上车前的价格显示*/
                    if (order.order_type != 3 && order.order_type != 8) {
                        if (order.price > 0) {
                            // A paid order uses price_detail.getTotal() unless that total is -1.
                            // For example, a paid order with a total of 40 and a deduction of 5
                            // shows the paid prefix, then 35 and the currency unit. The same order
                            // unpaid uses order.price instead.
                            price = "1".equals(order.pay_status) && order.price_detail != null && order.price_detail.getTotal() != -1 ? order.price_detail.getTotal() : order.price;
                            price = FormatUtil.onFormatPriceUp(price);
                            leftsile.setPrice((("1".equals(order.pay_status) && order.getOrder_origin() != 999 ? getString(R.string.order_list_price_paid) : "") + FormatUtil.onFormat(ArithUtil.sub(price, youhuiPrice)))
                                    + (order.price_detail != null ? PriceUnitUtil.getPriceUnit(this, order.price_detail.getCurrency_id()) : ""));
                        } else if (order.price_detail != null) {
                            // Unpaid orders here show formula_price. Paid ones show getTotal(), or
                            // order.price when the total is -1. The about prefix is added only for
                            // unpaid orders whose origin is not 999.
                            price = "1".equals(order.pay_status) ? (order.price_detail.getTotal() == -1 ? order.price : order.price_detail.getTotal()) : order.price_detail.formula_price;
                            price = FormatUtil.onFormatPriceUp(price);
                            leftsile.setPrice((("1".equals(order.pay_status) && order.getOrder_origin() != 999 ? getString(R.string.order_list_price_paid) : "") + (!"1".equals(order.pay_status) && order.getOrder_origin() != 999
                                    ? getString(R.string.about) : "")) + FormatUtil.onFormat(ArithUtil.sub(price, youhuiPrice))
                                    + PriceUnitUtil.getPriceUnit(this, order.price_detail.getCurrency_id()));
                        } else {
                            price = 0;
                        }
                    } else {
                        // calc_type 2 shows the db_zk text and leaves price at 0, and calc_type 3
                        // needs price_detail. Any other calc_type sets no price text, so the
                        // slider keeps whatever text it already had.
                        if (order.calc_type == 2) {
                            price = 0;
                            leftsile.setPrice(getResources().getString(R.string.db_zk));
                        } else if (order.calc_type == 3 && order.price_detail != null) {
                            price = "1".equals(order.pay_status) ? (order.price_detail.getTotal() == -1 ? order.price : order.price_detail.getTotal()) : order.price_detail.formula_price;
                            price = FormatUtil.onFormatPriceUp(price);
                            leftsile.setPrice("" + ("1".equals(order.pay_status) ? getString(R.string.order_list_price_paid) : "")
                                    + FormatUtil.onFormat(ArithUtil.sub(price, youhuiPrice)) + PriceUnitUtil.getPriceUnit(this, order.price_detail.getCurrency_id()));
                        } else {
                            price = 0;
                        }
                    }
                } else if (order.order_status == Order.STATUS_ONCAR) {/*下车状态的价格显示*/
                    // Once on board, types other than 3 and 8 show a fixed fare. The exception is
                    // type 1 with a non-zero business_type, which shows nothing here; for
                    // business_type 1 or 2 it sets needPriceRefresh so the timer draws the running
                    // formula price instead.
                    if (order.getOrder_type() != 3 && order.getOrder_type() != 8) {
                        if (order.getOrder_type() != 1 || order.business_type == 0) {
                            price = "1".equals(order.pay_status) && order.price_detail != null && order.price_detail.getTotal() != -1 ? order.price_detail.getTotal() : order.price;
                            price = FormatUtil.onFormatPriceUp(price);
                            leftsile.setPrice((("1".equals(order.pay_status) && order.getOrder_origin() != 999 ? getString(R.string.order_list_price_paid) : "") + FormatUtil.onFormat(ArithUtil.sub(price, youhuiPrice)))
                                    + (order.price_detail != null ? PriceUnitUtil.getPriceUnit(this, order.price_detail.getCurrency_id()) : ""));
                        } else {
                            if (order.business_type == 1 || order.business_type == 2) {
                                needPriceRefresh = true;
                            }
                            price = 0;
                        }
                    } else {
                        // Types 3 and 8 with calc_typeFlag 1 and calc_type 1 also hand the display
                        // to the timer. calc_type 3 with price_detail shows a fixed figure, and
                        // everything else shows db_zk.
                        if (order.calc_typeFlag == 1 && order.calc_type == 1) {
                            price = 0;
                            needPriceRefresh = true;
                        } else if (order.calc_type == 3 && order.price_detail != null) {
                            price = "1".equals(order.pay_status) ? (order.price_detail.getTotal() == -1 ? order.price : order.price_detail.getTotal()) : order.price_detail.formula_price;
                            price = FormatUtil.onFormatPriceUp(price);
                            leftsile.setPrice("" + ("1".equals(order.pay_status) ? getString(R.string.order_list_price_paid) : "")
                                    + FormatUtil.onFormat(ArithUtil.sub(price, youhuiPrice)) + PriceUnitUtil.getPriceUnit(this, order.price_detail.getCurrency_id()));
                        } else {
                            leftsile.setPrice(getResources().getString(R.string.db_zk));
                            price = 0;
                        }
                    }
                } else if (order.order_status == Order.STATUS_OFFCAR) {
                    // An order that is already off the car is not navigated. The shared dialog
                    // shows navi_order_offcar, and its button finishes the activity.
                    if (alertDialog == null) {
                        alertDialog = new MyAlertDailog(this);
                        alertDialog.setTitle(getString(R.string.mydailog_title));
                        alertDialog.setSingle(getString(R.string.exit_navigation));
                        alertDialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {

                            @Override
                            public void onClickSingle() {
                                alertDialog.dismiss();
                                finish();
                            }
                        });
                    }
                    alertDialog.setContentForMsg(getString(R.string.navi_order_offcar));
                    if (null != alertDialog && !alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                    price = 0;
                } else {
                    // Statuses beyond the named ones show the same paid-total-or-price figure as
                    // the pickup branch.
                    price = "1".equals(order.pay_status) && order.price_detail != null && order.price_detail.getTotal() != -1 ? order.price_detail.getTotal() : order.price;
                    price = FormatUtil.onFormatPriceUp(price);
                    leftsile.setPrice((("1".equals(order.pay_status) && order.getOrder_origin() != 999 ? getString(R.string.order_list_price_paid) : "") + FormatUtil.onFormat(ArithUtil.sub(price, youhuiPrice)))
                            + (order.price_detail != null ? PriceUnitUtil.getPriceUnit(this, order.price_detail.getCurrency_id()) : ""));
                }

                // For is_zhaohu orders, getTotal() is divided by 100 and used as a floor for the
                // displayed figure. A total of 5000 gives 50.0, so if price is 30 the slider shows
                // the string_list_price_zhaohu2 text with 50 and the unit instead. calc_type 3 and
                // a total of -1 skip this check.
                if ("1".equals(order.getLocations().getStart().is_zhaohu) && order.price_detail.getTotal() != -1 && order.calc_type != 3) {
                    String priceUnit = PriceUnitUtil.getPriceUnit(this, order.price_detail.getCurrency_id());
                    if (price < (order.price_detail.getTotal() / 100.0)) {
                        leftsile.setPrice(getString(R.string.string_list_price_zhaohu2, FormatUtil.onFormat(order.price_detail.getTotal() / 100.0) + priceUnit));
                    }
                }
            }
            // Runs after every branch, so a redraw that no longer needs live pricing always stops
            // a timer left over from an earlier redraw.
            if (needPriceRefresh) {
                startPriceTimer();
            } else {
                stopPriceTimer();
            }
        } else {
            //当order为空 提示并退出导航
            stopPriceTimer();
            // A null order hides the overlay and reuses the shared dialog, this time with the
            // navi_order_cancel message.
            layoutOrderInfo.setVisibility(View.GONE);
            listShade.setVisibility(View.GONE);
            if (alertDialog == null) {
                alertDialog = new MyAlertDailog(this);
                alertDialog.setTitle(getString(R.string.mydailog_title));
                alertDialog.setSingle(getString(R.string.exit_navigation));
                alertDialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {

                    @Override
                    public void onClickSingle() {
                        alertDialog.dismiss();
                        finish();
                    }
                });
            }
            alertDialog.setContentForMsg(getString(R.string.navi_order_cancel));
            if (null != alertDialog && !alertDialog.isShowing()) {
                alertDialog.show();
            }
        }
    }

    /**
     * true switches to the low-signal icon and shows the warning text. false restores the normal
     * icon and hides the text.
     */
    private void updateGpsSign(boolean isBad) {
        if (!isBad) {
            mTvSign.setVisibility(View.GONE);
            mIvSign.setImageResource(R.drawable.ic_navi_sign);
        } else {
            mIvSign.setImageResource(R.drawable.ic_navi_sign_low);
            mTvSign.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 开启定时器
     */
    private void startPriceTimer() {
        // Stopping first keeps at most one subscription alive, since priceDisposable only holds
        // the latest one. interval(0, 5, SECONDS) fires at once and then every five seconds on a
        // background scheduler. observeOn moves each tick to the main thread, because onNext
        // writes to the slider view.
        stopPriceTimer();
        Observable.interval(0, 5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Stored so that stopPriceTimer can cancel this subscription;
                        // stopPriceTimer runs from updateOrderView, onNext, onError and onDestroy.
                        priceDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // A null order ends the timer instead of drawing anything.
                        if (order == null) {
                            stopPriceTimer();
                            return;
                        }
                        // needPriceRefresh is checked on every tick, so a redraw that clears it
                        // stops the drawing even before the timer is disposed. The figure is
                        // PriceUtil.formulaPrice(order) with the paid-prefix rule. Unlike
                        // updateOrderView, no coupon deduction is subtracted. pay_status and
                        // price_detail are read without null checks.
                        if (needPriceRefresh) {
                            leftsile.setPrice("" + (order.pay_status.equals("1") && order.getOrder_origin() != 999 ? getString(R.string.order_list_price_paid) : "")
                                    + FormatUtil.onFormatDecimal(PriceUtil.formulaPrice(order)) + PriceUnitUtil.getPriceUnit(AIGDNaviActivity.this,order.price_detail.getCurrency_id()));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        stopPriceTimer();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Reads order.order_id at once, so it needs a non-null order; both callers check this first.
     * On success with a DriverOrderInfo whose info is set, the order is replaced and the overlay
     * redrawn. A failure is ignored and the old order stays on screen.
     */
    private void fetchOrderInfo() {
        new DriverOrderInfoTask(this, order.order_id, new BaseBBXTask.Back() {
            @Override
            public void success(Object obj) {
                Log.e("success", "success: " + obj);
                if (obj != null && obj instanceof DriverOrderInfo) {
                    DriverOrderInfo driverOrderInfo = (DriverOrderInfo) obj;
                    if (driverOrderInfo != null
                            && driverOrderInfo.info != null) {
                        order = driverOrderInfo.info;/*更新*/
                        updateOrderView();
                    }
                }
            }

            @Override
            public void fail(int errorCode, String msg, Object error) {

            }
        }).start();/*查询order信息变化*/
    }

    /**
     * Needs startLocation and endLocation set. Each call replaces the single origin and
     * destination, converts both to NaviLatLng and requests one drive route. The result arrives in
     * onCalculateRouteSuccess(int[]) or onCalculateRouteFailure(AMapCalcRouteResult).
     */
    private void planRoute() {
        sList.clear();
        eList.clear();
        NaviLatLng naviStart = toNaviLatLng(startLocation.latitude, startLocation.longitude);
        NaviLatLng naviEnd = toNaviLatLng(endLocation.latitude, endLocation.longitude);
        sList.add(naviStart);
        eList.add(naviEnd);
        // For example, points 80 m apart request strategy 10 and points 150 m apart request
        // strategy 11. Exactly 100 m still uses 10.
        routeDistance = DistanceUtil.getDistance(startLocation, endLocation);
        if (routeDistance > 100) {// 超过100米与100米以内使用不同的算路策略
            mAMapNavi.calculateDriveRoute(sList, eList, null, 11);
        } else {
            mAMapNavi.calculateDriveRoute(sList, eList, null, 10);
        }
    }

    /**
     * 停止定时器
     */
    private void stopPriceTimer() {
        // Can be called any number of times: a null or already disposed subscription is skipped.
        if (priceDisposable != null && !priceDisposable.isDisposed()) {
            priceDisposable.dispose();
        }
    }

    /**
     * Runs the point through the Baidu SDK CoordinateConverter with BD09LL as the source type and
     * wraps the converted latitude and longitude as an AMap NaviLatLng. planRoute and the path
     * uploads both use it, so the uploaded start and end match the routed points.
     */
    private NaviLatLng toNaviLatLng(double latitude, double longitude) {
        CoordinateConverter converter = new CoordinateConverter()
                .from(CoordinateConverter.CoordType.BD09LL);
        converter.coord(new LatLng(latitude, longitude));
        LatLng desLatLng = converter.convert();
        return new NaviLatLng(desLatLng.latitude, desLatLng.longitude);
    }

    /**
     * Returns the static list field from OrderSortUtils itself, so removeCurrentOrder edits that
     * shared list. isPickup true selects OrderlyOnCarOrders, and false selects
     * OrderlyOffCarOrders.
     */
    private List<Order> getOrderList() {
        return isPickup ? OrderSortUtils.OrderlyOnCarOrders : OrderSortUtils.OrderlyOffCarOrders;
    }

    /**
     * Needs a non-empty list; the receiver checks this before calling. The first entry becomes the
     * order, and the route starts from the device's current location. The target is the pickup
     * point before boarding and the destination after. If CommonUtil.isErrorNavi reports an error,
     * the activity finishes. Otherwise voice is stopped, the route is re-planned and the overlay
     * redrawn, and navigation restarts when the new route succeeds.
     */
    private void navigateToOrder(List<Order> list) {
        startLocation = new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude());
        order = list.get(0);
        boolean isIONCar = order.order_status < Order.STATUS_ONCAR;
        Address point = isIONCar ? order.getStart() : order.getEnd();
        boolean errorNavi = CommonUtil.isErrorNavi(AIGDNaviActivity.this, startLocation, order.getEnd(), isIONCar);
        if (!errorNavi){
            mAMapNavi.stopSpeak();
            endLocation = new LatLng(point.getLocationLat(isIONCar), point.getLocationLng(isIONCar));
            planRoute();
            updateOrderView();
        }else {
            finish();
        }
    }

    /**
     * Does nothing until both the view and its options exist. initData calls it with false, which
     * hides the quit button and custom info panels while the route is computed. Route success
     * calls it with true a second later, which shows them. The SDK's own layout is hidden in both
     * cases.
     */
    private void updateNaviViewLayout(boolean isGaudeNavi) {
        if (mAMapNaviView != null && viewOptions != null) {
            viewOptions.setAutoLockCar(true);
            viewOptions.setAfterRouteAutoGray(true);
            viewOptions.setLeaderLineEnabled(-65536);
            //隐藏AMapView自带的用户界面
            viewOptions.setLayoutVisible(false);/*切换自定义组件*/
            if (isGaudeNavi){//使用高德导航的时候
                mIvQuit.setVisibility(View.VISIBLE);
                llNaviInfo.setVisibility(View.VISIBLE);
                mNaviFrontInfo.setVisibility(View.VISIBLE);
                llNaviIfo.setVisibility(View.VISIBLE);
            }else {
                mIvQuit.setVisibility(View.GONE);
                llNaviInfo.setVisibility(View.GONE);
                mNaviFrontInfo.setVisibility(View.GONE);
                llNaviIfo.setVisibility(View.GONE);
            }
            viewOptions.setRouteListButtonShow(false);
            viewOptions.setAutoChangeZoom(true);
            mAMapNaviView.setViewOptions(viewOptions);
        }
    }

    /**
     * This screen uses no presenter.
     */
    @Override
    protected BasePresenter getmPresenter() {
        return null;
    }

    /**
     * Reads the launch extras, draws the order if an id was given, then sets up the navigator and
     * view and requests the first route. updateOrderView runs before the missing-location check,
     * so an order can be drawn just before the activity finishes. An AMapException from SDK setup
     * is only printed, and the setup steps after the throwing call are skipped.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        try {
            Intent intent = getIntent();
            String orderId = null;
            if (intent != null) {
                Bundle b = intent.getExtras();
                if (b != null) {
                    // The two points are Parcelable LatLng extras. multipleIndex defaults to -1
                    // and isPickup to false when absent.
                    startLocation = getIntent().getExtras().getParcelable("start_location");
                    endLocation = getIntent().getExtras().getParcelable("end_location");
                    multipleIndex = b.getInt("showCustomItem", -1);
                    isPickup = b.getBoolean("is_pickup", false);
                    orderId = b.getString("key_order_id");
                }
            }
            if (!TextUtils.isEmpty(orderId)) {
                // The order is looked up by id through OrderListManager. It may be null, and
                // updateOrderView then shows it as a cancelled order.
                order = OrderListManager.getInstance(this).getOrder(orderId);
                updateOrderView();
            } else {
                layoutOrderInfo.setVisibility(View.GONE);
                listShade.setVisibility(View.GONE);
            }
            if (startLocation == null || endLocation == null) {
                ToastUtil.showToast(this, "路径规划失败!");
                finish();
                return;
            }
            // Registers this activity for navigation callbacks before planRoute below is called,
            // so the route result reaches onCalculateRouteSuccess or onCalculateRouteFailure here.
            mAMapNavi = AMapNavi.getInstance(getApplicationContext());
            mAMapNavi.addAMapNaviListener(this);
            mAMapNavi.addParallelRoadListener(this);
            // Inner voice is turned on here and later overwritten by the useInnerVoice extra,
            // which defaults to true.
            mAMapNavi.setUseInnerVoice(true, true);
            mAMapNaviView = (AMapNaviView) findViewById(R.id.navi_view);
            mAMapNaviView.onCreate(savedInstanceState);
            viewOptions = mAMapNaviView.getViewOptions();/*获取到配置界面*/

            // The custom lane, traffic and zoom views are attached as lazy views, so the SDK
            // updates them while its own layout stays hidden.
            mAMapNaviView.setAMapNaviViewListener(this);/*设置导航回调接口.自定义界面需要该回调*/
            mAMapNaviView.setLazyDriveWayView(myDriveWayView);
            mAMapNaviView.setLazyTrafficButtonView(mTrafficButtonView);
            mAMapNaviView.setLazyZoomButtonView(mZoomButtonView);
            // The route is requested here, but navigation starts only in onCalculateRouteSuccess.
            // Until then the custom panels stay hidden by the updateNaviViewLayout(false) call
            // that follows.
            planRoute();
            // 设置路况条畅通时的颜色
            trafficProgress.setSmoothTrafficColor(getResources().getColor(R.color.green_02B920));

            updateNaviViewLayout(false);

            boolean useInnerVoice = getIntent().getBooleanExtra("useInnerVoice", true);
            if (mAMapNavi != null) {
                mAMapNavi.setUseInnerVoice(useInnerVoice);
            }
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers with Publisher and RxBus before the receiver and slider listener; onDestroy
     * removes the Publisher registration. The RxBus subscription is keyed by this activity's
     * hashCode and refetches the order on codes 102 and 103 while an order is present.
     */
    @Override
    protected void initView() {
        Publisher.addOb(this);
        // driverLogin is later passed to every callPhone call.
        driverLogin = BaseSDK.getUser(this);
        RxBus.getDefault().toSubscribe(RxBusMessage.class, hashCode(), new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage msg) throws Exception {
                if (msg == null) {
                    return;
                }
                //获取订单信息
                if ((102 == msg.getCode() || 103 == msg.getCode()) && order != null) {
                    fetchOrderInfo();/*替换order*/
                }
            }
        });
        // Handles four kinds of action. Loss of connectivity shows a toast. The adapter and
        // payline notifications drop the current order from the shared list, then either navigate
        // to the next one or finish. Oncar and offcar notifications finish, and the fail
        // notification resets the slider.
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent aIntent) {
                super.onReceive(context, aIntent);
                String mAction = aIntent.getAction();
                if ("android.net.conn.CONNECTIVITY_CHANGE".equals(mAction)) {
                    if (!SystemUtil.getNetworkStatus(context)) {
                        ToastUtil.showToast(context, getResources().getString(R.string.no_network));
                    }
                } else if ("action_notify_adapter_bbx".equals(aIntent.getAction())
                        || "action_notify_payline".equals(aIntent.getAction())
                        || "action_notify_adapter_bbx1".equals(aIntent.getAction())) {
                    // A null or empty list finishes right away. Otherwise the current order is
                    // removed, and navigation moves to the new first entry only if something
                    // remains.
                    List<Order> orderlyOffcarOrders = getOrderList();
                    if (orderlyOffcarOrders != null && orderlyOffcarOrders.size() > 0) {
                        removeCurrentOrder(orderlyOffcarOrders);/*移除当前订单*/
                        if (orderlyOffcarOrders.isEmpty()) {
                            finish();
                        } else {
                            navigateToOrder(orderlyOffcarOrders);
                        }
                    } else {
                        finish();
                    }
                }else if ("action_notify_oncar".equals(aIntent.getAction())||
                        "action_notify_offcar".equals(aIntent.getAction())){
                    // A boarding or drop-off event ends this screen rather than redrawing the
                    // order.
                    finish();
                } else if ("action_notify_adapter_bbx_fail".equals(mAction)) {
                    //重置滑动按钮的状态
                    leftsile.reset();
                }
            }
        };
        // Must list the same actions the receiver checks; an action left out here never reaches
        // onReceive.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        mFilter.addAction("action_notify_oncar");
        mFilter.addAction("action_notify_offcar");
        mFilter.addAction("action_notify_payline");
        mFilter.addAction("action_notify_adapter_bbx");
        mFilter.addAction("action_notify_adapter_bbx_fail");
        mFilter.addAction("action_notify_adapter_bbx1");
        registerReceiver(receiver, mFilter);

        // Called when the driver completes a slide, with branches that mirror updateOrderView's
        // slider text. An is_zhaohu order that still needs a quote goes to the quote screen, and
        // an unpaid is_zhaohu order is refreshed and blocked. An on-board order goes through the
        // drop-off flow, and any earlier status is marked on board through OrderOperateUtil.oncar.
        leftsile.setOnSlideListener(new MapLeftSileRelativeLayout.OnNewSlideListener() {/*设置左滑监听*/
            @Override
            public void onSile() {
                if (order == null) {
                    ToastUtil.showToast(AIGDNaviActivity.this, getString(R.string.order_no_exist));
                } else {
                    // Uses the same price_detail.status test as updateOrderView. The quote screen
                    // opens with key_order_id, isFromHavedGot and isZhaohu, and this activity
                    // finishes immediately.
                    if ("1".equals(order.getLocations().getStart().is_zhaohu)
                            && order.getOrder_status() < Order.STATUS_ONCAR
                            && (TextUtils.isEmpty(order.price_detail.status)
                            || (Integer.parseInt(order.price_detail.status) != 1
                            && Integer.parseInt(order.price_detail.status) != 4))) { //招呼 进入报价界面

                        Bundle bundle = new Bundle();
                        bundle.putString("key_order_id", order.order_id);
                        bundle.putBoolean("isFromHavedGot", true);
                        bundle.putBoolean("isZhaohu", true);
                        Intent intent = new Intent();
                        intent.setClass(AIGDNaviActivity.this, OffCarPayMoneyActivity.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 99);
                        finish();
                    } else if ("1".equals(order.getLocations().getStart().is_zhaohu)
                            && !"1".equals(order.pay_status)) {//招呼 未支付
                        // The order is refetched so a later slide can see an updated pay_status,
                        // and the slider is reset so it can be slid again.
                        fetchOrderInfo();
                        ToastUtil.showToast(AIGDNaviActivity.this, "请联系客户支付差价后才能发货");
                        leftsile.reset();
                    } else {
                        // This reminder is only a toast. The flow continues into the boarding or
                        // drop-off handling below.
                        if ("1".equals(order.getStart().is_zhaohu)) {
                            if ("1".equals(order.pay_status) && order.getOrder_status() < Order.STATUS_ONCAR) {
                                ToastUtil.showToast(AIGDNaviActivity.this, "请在揽收货物之前，进行开箱验视");
                            }
                        }
                        if (order.order_status == Order.STATUS_ONCAR) {
                            Bundle bundle = new Bundle();
                            bundle.putString("key_order_id", order.order_id);
                            bundle.putBoolean("isBaiduNavi", true);
                            // Order type 3 with calc_type 1 and calc_typeFlag 1, and type 1 with
                            // business_type 1 or 2, need metered data stored for the order id in
                            // OrderListManager. While getGetMetered returns null, the driver hears
                            // and sees the sync_price_please_wait message and the slide has no
                            // other effect.
                            if ((order.order_type == 3 && order.calc_type == 1 && order.calc_typeFlag == 1)
                                    || (order.order_type == 1 &&
                                    (order.business_type == 1 || order.business_type == 2))) {
                                /*计价数据未同步时提示等待*/
                                if (OrderListManager.getInstance(AIGDNaviActivity.this).getGetMetered(order.order_id) == null) {
                                    BaiduTTSUtil.play(AIGDNaviActivity.this, getString(R.string.sync_price_please_wait));
                                    ToastUtil.showToast(AIGDNaviActivity.this, getString(R.string.sync_price_please_wait));
                                } else {
                                    // is_zhaohu orders finish through OrderUtil.orderFinishZhaohu
                                    // and are redrawn in place. Other orders open
                                    // OffCarPayMoneyActivity with the order id and the isBaiduNavi
                                    // flag.
                                    if ("1".equals(order.getLocations().getStart().is_zhaohu)) {
                                        OrderUtil.orderFinishZhaohu(AIGDNaviActivity.this, order.order_id);
                                        updateOrderView();
                                    } else {
                                        startActivity(OffCarPayMoneyActivity.class, bundle);
                                    }
                                }
                            } else if (order.order_type == 3 && order.calc_type == 2) {
                                // Type 3 with calc_type 2 has its own drop-off path, which
                                // receives the whole order and the isBaiduNavi tag.
                                OrderOperateUtil.getStartPriceToOffCar(AIGDNaviActivity.this, order, "isBaiduNavi");
                            } else {
                                if ("1".equals(order.getLocations().getStart().is_zhaohu)) {
                                    OrderUtil.orderFinishZhaohu(AIGDNaviActivity.this, order.order_id);
                                    updateOrderView();
                                } else {
                                    startActivity(OffCarPayMoneyActivity.class, bundle);
                                }
                            }
                        } else {
                            // Any status before boarding is advanced with OrderOperateUtil.oncar,
                            // passing 0.
                            OrderOperateUtil.oncar(AIGDNaviActivity.this, order, 0);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        // A failed route ends navigation with a toast asking to plan again.
        ToastUtils.s(AIGDNaviActivity.this, "路径规划失败，请重新规划");
        finish();
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        // Navigation and voice start as soon as a route exists. The custom panels are shown one
        // second later through a Handler posting to this thread's looper.
        mAMapNavi.startNavi(1);
        mAMapNavi.startSpeak();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateNaviViewLayout(true);
            }
        }, 1000);

        // For orders whose app channel matches Constants.BAIDU, the planned route is uploaded. The
        // upload carries total time, length, route type, the order and driver ids, the order
        // status, and the converted start and end as "longitude,latitude" strings.
        // onNaviRouteNotify repeats the same upload.
        if (order != null && !TextUtils.isEmpty(order.getApp_channel()) && Constants.BAIDU.equals(order.getApp_channel()) && mAMapNavi != null && mAMapNavi.getNaviPath() != null) {//百度订单
            DriverPathBuild driverPathBuild = new DriverPathBuild(this);

            driverPathBuild.duration = mAMapNavi.getNaviPath().getAllTime();
            driverPathBuild.distance = mAMapNavi.getNaviPath().getAllLength();
            driverPathBuild.strategy = mAMapNavi.getNaviPath().getRouteType();
            driverPathBuild.cur_order_id = order.order_id;

            NaviLatLng naviStart = toNaviLatLng(startLocation.latitude, startLocation.longitude);
            NaviLatLng naviEnd = toNaviLatLng(endLocation.latitude, endLocation.longitude);
            driverPathBuild.cur_start_location = naviStart.getLongitude() + "," + naviStart.getLatitude();
            driverPathBuild.cur_end_location = naviEnd.getLongitude() + "," + naviEnd.getLatitude();
            driverPathBuild.driver_id = BaseSDK.getUser(this).uid;
            driverPathBuild.order_status = order.order_status;

            // The full coordinate list is flattened into one step together with the route's total
            // length and time. The raw list is also handed to DriverPathUploadTask.
            String centralPointEs = OrderUtils.convertNaviLatLngToString(mAMapNavi.getNaviPath().getCoordList());
            driverPathBuild.addStep(mAMapNavi.getNaviPath().getAllLength(), mAMapNavi.getNaviPath().getAllTime(), centralPointEs);

            new DriverPathUploadTask(this, mAMapNavi.getNaviPath().getCoordList(), driverPathBuild).start();
        }
    }

    @Override
    @OnClick({R.id.iv_quit, R.id.iv_map_call_phone})
    public void onClick(View v) {
        // The quit button only finishes; onDestroy does the teardown.
        switch (v.getId()) {
            case R.id.iv_quit:
                finish();
                break;
            case R.id.iv_map_call_phone:
                // Each press increments the counter under the same key that updateOrderView reads,
                // then shows the new count. The badge therefore counts presses of this button for
                // that order or entry.
                if (order != null) {
                    int times;
                    if (multipleIndex == -1) {
                        UpdateCachaUtil.updateTellPhoneNumber(order.order_id);
                        times = UpdateCachaUtil.getTellPhoneNumber(order.order_id);
                    } else {
                        UpdateCachaUtil.updateTellPhoneNumber(order.order_id + multipleIndex);
                        times = UpdateCachaUtil.getTellPhoneNumber(order.order_id + multipleIndex);
                    }
                    if (times != 0) {
                        ivMapCallPhone.setText(String.valueOf(times));
                    } else {
                        ivMapCallPhone.setText("");
                    }
                } else {
                    ToastUtil.showToast(this, getString(R.string.order_no_exist));
                    return;
                }
                // order cannot be null here after the check above, so this mainly guards against a
                // missing locations object.
                if (null == order || order.locations == null) {
                    ToastUtil.showToast(this, getString(R.string.order_no_exist));
                    return;
                } else {
                    // Order type 2 has two phones. If only one is set, it is called directly; if
                    // neither is set, the driver sees a toast; if both are set, a two-button
                    // dialog lets the driver pick. This type returns early and skips the final
                    // break.
                    if (2 == order.getOrder_type()) {
                        if (TextUtils.isEmpty(order.locations.getStart().phone) || TextUtils.isEmpty(order.locations.getEnd().phone)) {
                            if (!TextUtils.isEmpty(order.locations.getStart().phone)) {
                                callPhone(order, order.locations.getStart().phone);
                            } else if (!TextUtils.isEmpty(order.locations.getEnd().phone)) {
                                callPhone(order, order.locations.getEnd().phone);
                            }else {
                                ToastUtil.showToast(this, getString(R.string.phone_number_no_exist));
                            }
                        } else {
                            // The first button calls the start phone and the second the end phone.
                            // Whether the order is on board is passed into the dialog.
                            TwoButtonDialog twoButtonDialog = new TwoButtonDialog(this, order.order_status == Order.STATUS_ONCAR, new TwoButtonDialog.OnTwoButtonClickOnlistener() {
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
                        }
                        return;
                    } else {
                        // Other types call the start phone of the whole order, or of the selected
                        // multiple entry.
                        callPhone(order, (multipleIndex == -1 ? order.locations.getStart()
                                : order.locations.getMultiple().get(multipleIndex).getStart()).phone);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(com.pelrovik.taxi.R.layout.activity_gd_navi);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer, removes the Publisher registration, destroys the map view and
        // unregisters the receiver. Finally it stops navigation and destroys the AMapNavi
        // singleton obtained in initData.
        super.onDestroy();
        stopPriceTimer();
        Publisher.removeOb(this);
        if (null != mAMapNaviView) {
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
    public void onGpsSignalWeak(boolean b) {
        // The SDK passes true when the signal is weak.
        updateGpsSign(b);
    }

    @Override
    public void onInitNaviFailure() {
        Toast.makeText(this, "init navi Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInitNaviSuccess() {
        // Enables multiple-route mode once the navigator reports it is ready.
        mAMapNavi.setMultipleRouteNaviMode(true);
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
        // The speed is truncated to a whole number, so 42.7 shows as "42".
        mTvSpeed.setText(String.valueOf((int) location.getSpeed()));
    }

    @Override
    public void onLockMap(boolean isLock) {
        // When the map is locked to the car, the front info panel shows; when it is unlocked, the
        // back panel replaces it.
        if (isLock) {
            mNaviFrontInfo.setVisibility(View.VISIBLE);
            mNaviBackInfo.setVisibility(View.GONE);
        } else {
            mNaviFrontInfo.setVisibility(View.GONE);
            mNaviBackInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNaviCancel() {
        // Cancelling navigation in the SDK closes this screen, and onDestroy then stops
        // navigation.
        finish();
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        if (null != naviInfo) {
            tvNaviDistans.setText(BaiduNaviUtil.formateRemainDistances(naviInfo.getPathRetainDistance()));
            tvNaviTime.setText(BaiduNaviUtil.formateRemainTime(naviInfo.getPathRetainTime()));
        }
        // The traffic bar is given the full route length, the remaining distance and the current
        // traffic statuses on every update. The remaining distance is the same value shown in
        // tvNaviDistans.
        int routeLength = mAMapNavi.getNaviPath().getAllLength();
        int currentLength = naviInfo.getPathRetainDistance();
        List<AMapTrafficStatus> trafficStatuses = mAMapNavi.getTrafficStatuses(0, 0);
        trafficProgress.update(routeLength, currentLength, trafficStatuses);

        // The next-turn icon, next road name and distance left on the current step come from the
        // same update. NaviUtil.formatKM formats that distance.
        nextTurnTipView.setIconType(naviInfo.getIconType());
        textNextRoadName.setText(naviInfo.getNextRoadName());
        textNextRoadDistance.setText(NaviUtil.formatKM(naviInfo.getCurStepRetainDistance()));

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
        // Repeats the path upload from onCalculateRouteSuccess whenever the SDK sends a route
        // notification, so each upload carries the path as it is at that moment.
        if (order != null && !TextUtils.isEmpty(order.getApp_channel()) && Constants.BAIDU.equals(order.getApp_channel()) && mAMapNavi != null && mAMapNavi.getNaviPath() != null) {//百度订单
            DriverPathBuild driverPathBuild = new DriverPathBuild(this);

            driverPathBuild.duration = mAMapNavi.getNaviPath().getAllTime();
            driverPathBuild.distance = mAMapNavi.getNaviPath().getAllLength();
            driverPathBuild.strategy = mAMapNavi.getNaviPath().getRouteType();
            driverPathBuild.cur_order_id = order.order_id;

            NaviLatLng naviStart = toNaviLatLng(startLocation.latitude, startLocation.longitude);
            NaviLatLng naviEnd = toNaviLatLng(endLocation.latitude, endLocation.longitude);
            driverPathBuild.cur_start_location = naviStart.getLongitude() + "," + naviStart.getLatitude();
            driverPathBuild.cur_end_location = naviEnd.getLongitude() + "," + naviEnd.getLatitude();
            driverPathBuild.driver_id = BaseSDK.getUser(this).uid;
            driverPathBuild.order_status = order.order_status;

            String centralPointEs = OrderUtils.convertNaviLatLngToString(mAMapNavi.getNaviPath().getCoordList());
            driverPathBuild.addStep(mAMapNavi.getNaviPath().getAllLength(), mAMapNavi.getNaviPath().getAllTime(), centralPointEs);

            new DriverPathUploadTask(this, mAMapNavi.getNaviPath().getCoordList(), driverPathBuild).start();
        }
    }

    @Override
    public void onNaviViewLoaded() {
        // Only logs that the navigation view has loaded.
        Log.d("wlx", "导航页面加载成功");
        Log.d("wlx", "请不要使用AMapNaviView.getMap().setOnMapLoadedListener();会overwrite导航SDK内部画线逻辑");
    }

    @Override
    public void onNotify(int code, Object obj) {
        // Notifications that arrive while paused are dropped. When resumed, code 301000 finishes
        // the activity and all other codes are ignored.
        if (!isResumed) {
            return;
        }
        if (code == 301000) {
            finish();
        }
    }

    /**
     * These traffic facility overloads, and the other callbacks below with empty bodies, exist
     * only to satisfy the implemented interfaces and have no effect here.
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing isResumed makes onNotify ignore notifications while the screen is in the
        // background.
        isResumed = false;
        if (null != mAMapNaviView) {
            mAMapNaviView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume resets the slider, dropping whatever state it had when the screen was left.
        isResumed = true;
        if (null != mAMapNaviView) {
            mAMapNaviView.onResume();
        }
        leftsile.reset();
    }

    @Override
    public void hideCross() {
        // The cross view is set to GONE, while hideLaneInfo below uses INVISIBLE, which keeps the
        // lane view's space in the layout.
        mRealCrossView.setVisibility(View.GONE);
    }

    @Override
    public void hideLaneInfo() {
        myDriveWayView.setVisibility(View.INVISIBLE);

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void notifyParallelRoad(AMapNaviParallelRoadStatus aMapNaviParallelRoadStatus) {

    }

    /**
     * Arriving does not close the screen. It stays open until another finish path runs, such as a
     * broadcast, the quit button or cancel.
     */
    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    /**
     * This int overload and the AMapCalcRouteResult overload of onCalculateRouteSuccess below are
     * empty. Route results are handled by onCalculateRouteFailure(AMapCalcRouteResult) and
     * onCalculateRouteSuccess(int[]).
     */
    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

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
    public void onMapTypeChanged(int i) {

    }

    /**
     * Returns false for the view's back button and does nothing else here.
     */
    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviMapMode(int i) {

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

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        // The cross view is filled with the SDK's intersection image before it is shown, and
        // hideCross removes it again.
        mRealCrossView.setIntersectionBitMap(aMapNaviCross);
        mRealCrossView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
        // Lane bitmaps come from the SDK's lane info. The array overload below is empty, so only
        // this single-info form updates the lane view.
        myDriveWayView.loadDriveWayBitmap(aMapLaneInfo);
        myDriveWayView.setVisibility(View.VISIBLE);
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

    /**
     * The helper is created on first use and then reused. A null order sends an empty order id,
     * and driverLogin is the one set in initView.
     */
    public void callPhone(Order order, String phone) {
        if (securityNumberUtil == null) {
            securityNumberUtil = new SecurityNumberUtil(this);
        }
        securityNumberUtil.callPhone(order != null ? order.order_id : "", phone, driverLogin);
    }
}
