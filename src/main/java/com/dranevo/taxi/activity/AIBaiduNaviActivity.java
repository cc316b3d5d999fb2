/*
 * Hosts the Baidu turn-by-turn guidance view inside an activity and overlays a panel for the
 * driver's current order, with a slide control that moves the order to its next step (pickup,
 * drop-off, payment). initData reads the order list and destination from the launching intent and
 * renders the first order through updateOrderView. That method runs again whenever the order
 * changes: after a server refresh, an RxBus event, or a broadcast that moves on through nextOrder.
 * The field order is the shared state every handler reads; nextOrder swaps it and re-targets
 * guidance by posting a message to a main-looper handler. Metered orders get a five-second price
 * poll that acts only while needPriceRefresh is set, and each overridden lifecycle callback is
 * forwarded to the route-guide manager.
 */
package com.dranevo.taxi.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNOuterSettingManager;
import com.baidu.navisdk.adapter.IBNRouteGuideManager;
import com.baidu.navisdk.adapter.IBNaviListener;
import com.baidu.navisdk.adapter.IBNaviListener.Action;
import com.baidu.navisdk.adapter.IBNaviListener.DayNightMode;
import com.baidu.navisdk.adapter.IBNaviListener.MapStateMode;
import com.baidu.navisdk.adapter.struct.BNGuideConfig;
import com.baidu.navisdk.adapter.struct.BNHighwayInfo;
import com.baidu.navisdk.adapter.struct.BNRoadCondition;
import com.baidu.navisdk.adapter.struct.BNaviInfo;
import com.baidu.navisdk.adapter.struct.BNaviLocation;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.order.Address;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.order.Location;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.DriverOrderInfo;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.baselib.rxbus.RxBusMessage;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.utils.GsonUtil;
import com.dranevo.taxi.fastbus.utils.StatusBarUtil;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.utils.UpdateCachaUtil;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.DriverOrderInfoTask;
import com.dranevo.taxi.util.ArithUtil;
import com.dranevo.taxi.util.BaiduNaviUtil;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.CommonUtil;
import com.dranevo.taxi.util.DriverInfoUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.OrderOperateUtil;
import com.dranevo.taxi.util.OrderUtil;
import com.dranevo.taxi.util.PriceUnitUtil;
import com.dranevo.taxi.util.PriceUtil;
import com.dranevo.taxi.util.ReplaceUtils;
import com.dranevo.taxi.util.SecurityNumberUtil;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.dranevo.taxi.view.dialog.TwoButtonDialog;
import com.dranevo.taxi.view.widget.MapLeftSileRelativeLayout;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 导航Activity：展示百度导航诱导界面及当前订单信息
 **/
public class AIBaiduNaviActivity extends BaseActivity {
    /**
     * Subscription of the running price poll. startPriceRefresh replaces it and disposeTimer ends
     * it, so at most one poll is live at a time.
     */
    Disposable timerDisposable;
    /**
     * The only message code the handler acts on; nextOrder sends it after storing the new
     * destination in endNode.
     */
    private static final int RESET_END_NODE_MSG = 3;
    /**
     * 导航终点
     */
    private BNRoutePlanNode endNode = null;
    /**
     * Set by updateOrderView when the shown price must be recomputed live, such as metered orders
     * once on car. It is reset to false at the start of every updateOrderView and read by the poll
     * on each tick, so a later render can silence a running poll.
     */
    boolean needPriceRefresh = false;
    /**
     * Finds the first number in a formatted distance: either a value starting with 1-9 and an
     * optional decimal part, or a 0.x value ending in a non-zero digit. For "1.5km" it matches
     * "1.5". For "0.5km" the first branch fails at the leading 0 and the second matches "0.5".
     * "0m" gives no match.
     */
    Pattern distancePattern = Pattern.compile("([1-9]\\d*\\.?\\d*)|(0\\.\\d*[1-9])");

    /**
     * Ends the price poll if one is running; calling it again, or before any poll has started,
     * does nothing.
     */
    private void disposeTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * Guidance view returned by the route-guide manager in onCreate and placed in the
     * layout_mapview container; hideNaviExtraViews searches it for SDK sub-views by id.
     */
    private View naviView;
    /**
     * Read by setupFullScreen, which adds dark status-bar icons when this is DAY.
     */
    private IBNaviListener.DayNightMode dayNightMode = IBNaviListener.DayNightMode.DAY;

    /**
     * -1 means the whole order is shown. Any other value indexes location.getMultiple(), so the
     * address, phone, label and call counter use that sub-item. The value comes from the launch
     * extra showCustomItem.
     */
    private int customItemIndex = -1;
    /**
     * SDK guidance controller obtained in onCreate. Every lifecycle forward, back press and
     * end-node reset goes through it, so it must be set before any of those run.
     */
    private IBNRouteGuideManager routeGuideManager;

    private Handler handler = null;

    /**
     * Builds the main-looper handler once, at the very start of onCreate, so it exists before
     * nextOrder can post to it. Its only action is to pass the current endNode to
     * resetEndNodeInNavi, which switches the guidance destination on the main thread. Messages
     * with other codes, or a null endNode at handling time, are ignored.
     */
    private void initHandler() {
        if (handler == null) {
            handler = new Handler(getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // 导航中重置终点
                    if (RESET_END_NODE_MSG == msg.what) {
                        if (endNode != null) {
                            routeGuideManager.resetEndNodeInNavi(endNode);
                        }
                    }
                }
            };
        }
    }

    /**
     * Hides the SDK's top guide panel, scale and logo area, bridge switch and in-navigation report
     * button inside naviView. The top guide uses INVISIBLE, so it keeps its layout space, while
     * the others collapse with GONE. Runs after creation and again on each guide-info update and
     * map-state change. Any exception, such as a missing view id, is printed and swallowed so
     * guidance keeps going.
     */
    private void hideNaviExtraViews() {
        try {
            if (naviView != null) {
                // 顶部诱导
                naviView.findViewById(R.id.bn_rg_top_guide_parent_layout).setVisibility(View.INVISIBLE);

                // 比例尺与logo
                naviView.findViewById(R.id.bnav_scale_and_logo_layout).setVisibility(View.GONE);

                ///桥接
                naviView.findViewById(R.id.bnav_rg_rl_bridge_switch).setVisibility(View.GONE);

                naviView.findViewById(R.id.bnav_rg_cp_ugc_report_innavi).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Handles the call button and the back-to-order button bound by OnClick; other ids go to the
     * base class. Both m_btnNavi and tv_quit leave through onBackPressed, which hands the exit to
     * the SDK instead of finishing directly.
     */
    @Override
    @OnClick(value = {R.id.iv_map_call_phone, R.id.m_btnNavi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_quit:
                onBackPressed();
                break;
            case R.id.iv_map_call_phone:
                // The call counter below needs an order id, so a missing order stops here with a
                // toast.
                if (order == null) {
                    ToastUtil.showToast(mContext, getString(R.string.order_no_exist));
                    return;
                }
                // The call counter is keyed by the order id, or by the order id with the sub-item
                // index appended as text when a sub-item is shown ("A100" with index 2 gives
                // "A1002"). It is bumped before dialing and then read back for the badge.
                int num = 0;
                if (customItemIndex == -1) {
                    UpdateCachaUtil.updateTellPhoneNumber(order.order_id);
                    num = UpdateCachaUtil.getTellPhoneNumber(order.order_id);
                } else {
                    UpdateCachaUtil.updateTellPhoneNumber(order.order_id + customItemIndex);
                    num = UpdateCachaUtil.getTellPhoneNumber(order.order_id + customItemIndex);
                }

                // A zero count clears the badge instead of showing 0.
                if (num != 0)
                    ivMapCallPhone.setText(String.valueOf(num));
                else ivMapCallPhone.setText("");
                if (order == null || order.locations == null) {
                    ToastUtil.showToast(mContext, getString(R.string.order_no_exist));
                } else if (order.getOrder_type() == 2) {
                    if (!TextUtils.isEmpty(order.locations.getStart().phone) && !TextUtils.isEmpty(order.locations.getEnd().phone)) {
                        boolean showCallPhone = order.order_status == Order.STATUS_ONCAR;
                        new TwoButtonDialog(mContext, showCallPhone, new TwoButtonDialog.OnTwoButtonClickOnlistener() {
                            @Override
                            public void onFisrt() {
                                callPhone(order, order.locations.getStart().phone);
                            }

                            @Override
                            public void onSecond() {
                                callPhone(order, order.locations.getEnd().phone);
                            }
                        }).show();
                    } else if (!TextUtils.isEmpty(order.locations.getStart().phone)) {
                        callPhone(order, order.locations.getStart().phone);
                    } else if (!TextUtils.isEmpty(order.locations.getEnd().phone)) {
                        callPhone(order, order.locations.getEnd().phone);
                    } else {
                        ToastUtil.showToast(mContext, getString(R.string.phone_number_no_exist));
                    }

                } else {
                    // Other types dial the start phone of the whole order, or of the selected
                    // sub-item when customItemIndex is set; the number is passed on even when
                    // empty.
                    String number = (customItemIndex == -1 ? order.locations.getStart()
                            : order.locations.getMultiple().get(customItemIndex).getStart()).phone;
                    callPhone(order, number);
                }
                break;
            case R.id.m_btnNavi:
                onBackPressed();
                break;
            default:
                super.onClick(view);
                break;
        }
    }


    /**
     * Moves to the next order after the current one is done and re-targets guidance. The
     * destination is the start address while the order is not yet on car and the end address
     * afterwards, with coordinates from getLocationLat/Lng for that side. With a two-order list,
     * the first call moves the index from 0 to 1 and continues. The next call reaches 2, equal to
     * the size, and finishes the activity. It also finishes when CommonUtil.isErrorNavi rejects
     * the trip from the current position.
     */
    private void nextOrder() {
        this.orderIndex++;
        if (this.orderIndex < this.orderList.size()) {
            // Current position comes from the application's latest location fix, which must be
            // non-null here.
            LatLng current = new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(),
                    BaseApplication.getmInstance().getNowBDLocation().getLongitude());
            this.order = this.orderList.get(this.orderIndex);
            boolean isStart = this.order.order_status < Order.STATUS_ONCAR;
            Address addressInfo = isStart ? this.order.getStart() : this.order.getEnd();
            if (!CommonUtil.isErrorNavi(AIBaiduNaviActivity.this, current, this.order.getEnd(), isStart)) {
                nextRoutePlanNode = new BNRoutePlanNode.Builder()
                        .latitude(addressInfo.getLocationLat(isStart))
                        .longitude(addressInfo.getLocationLng(isStart))
                        .name(addressInfo.getAddressName(this.order.getOrder_type(), isStart))
                        .description(addressInfo.getAddressName(this.order.getOrder_type(), isStart))
                        .build();
                // The node is stored before the message is posted because the handler reads
                // endNode when it runs. The order panel is redrawn at once, without waiting for
                // the guidance switch.
                this.endNode = nextRoutePlanNode;
                handler.sendEmptyMessage(RESET_END_NODE_MSG);
                updateOrderView();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Orders decoded from the intent; orderIndex points at the one shown, and only nextOrder
     * advances it.
     */
    private List<Order> orderList = new ArrayList<>();
    private int orderIndex = 0;
    private long lastUpdateTime = 0;
    /**
     * Last destination built by nextOrder; endNode is set to the same node.
     */
    BNRoutePlanNode nextRoutePlanNode;

    /**
     * Redraws the order panel and slide control from the current order: address, phone, time,
     * business label, slider texts and price, then starts or stops the price poll. It first clears
     * needPriceRefresh, so only branches reached on this pass can turn the poll on. A null order
     * hides the panel and shows an exit dialog. Called on load, after nextOrder, after a server
     * refresh, and after a zhaohu order is finished from the slider.
     */
    @SuppressLint("StringFormatMatches")
    private void updateOrderView() {
        needPriceRefresh = false;
        if (order != null) {
            Location location = order.getLocations();
            // Becomes 1 only when the app channel is exactly "hitch". It switches the slider to
            // the hitch price size here and to the hitch texts further down.
            int hitch = 0;
            if (!TextUtils.isEmpty(order.getApp_channel())) {
                // 顺风车
                if ("hitch".equals(order.getApp_channel())) {
                    hitch = 1;
                    leftsile.setPriceTextBySfcSize(this);
                }
            }

            this.layoutOrderInfo.setVisibility(View.VISIBLE);
            listShade.setVisibility(View.VISIBLE);
            // Both phone views get the last four digits; the time block below decides which one is
            // visible.
            tvPhone.setText(String.format(mContext.getString(R.string.order_list_phone_number, order.getPhoneLastFour())));
            tvPhoneZhaohu.setText(String.format(mContext.getString(R.string.order_list_phone_number, order.getPhoneLastFour())));
            // On car, the address shown is the destination; before that it is the pickup. Type 4
            // uses the bus station wording, and a selected sub-item overrides the address and
            // phone with that sub-item's own.
            if (order.order_status == Order.STATUS_ONCAR) {
                if (order.getOrder_type() == 4) {
                    tvAddress.setText(mContext.getString(R.string.order_bus_end_station, order.locations.getEnd().getBusEndAddress()));
                } else {
                    // For type 8 on car, the end address is set here and then overwritten by the
                    // same end address, or by the sub-item's, in the lines that follow.
                    if (order.getOrder_type() == 8) {
                        /*代驾*/
                        tvAddress.setText(order.getEndAddress());
                    }
                    if (customItemIndex == -1) {
                        tvAddress.setText(order.getEndAddress());
                    } else {
                        tvAddress.setText(location.getMultiple().get(customItemIndex).getEnd().getAddress());
                        tvPhone.setText(String.format(mContext.getString(R.string.order_list_phone_number, location.getMultiple().get(customItemIndex).getPhoneLastFour())));
                    }
                }
            } else {
                // Before pickup, type 8 shows the end address rather than the start; the other
                // types show the start or the sub-item's start.
                if (order.getOrder_type() == 4) {
                    tvAddress.setText(mContext.getString(R.string.order_bus_start_station, order.locations.getStart().getBusStartAddress()));
                } else if (order.getOrder_type() == 8) {
                    /*代驾*/
                    tvAddress.setText(order.getEndAddress());
                } else if (order.getOrder_type() == 8) {
                    /*代驾*/
                    tvAddress.setText(order.getEndAddress());
                } else {
                    if (customItemIndex == -1) {
                        tvAddress.setText(order.getStartAddress());
                    } else {
                        tvAddress.setText(location.getMultiple().get(customItemIndex).getStart().getAddress());
                        tvPhone.setText(String.format(mContext.getString(R.string.order_list_phone_number, location.getMultiple().get(customItemIndex).getPhoneLastFour())));
                    }
                }
            }

            // The time reads as a day label from appoint_time followed by its HH:mm, for example
            // the label plus " 14:00". When the start has appoint_time1, the end of the window is
            // appended ("14:00~14:30"), and the alternate phone view takes the place of the normal
            // one.
            tvTime.setVisibility(View.VISIBLE);
            StringBuffer timeBuf = new StringBuffer();
            timeBuf.append(TimeUtil.getToDayOrTomorrowOrOtherData(order.appoint_time));
            timeBuf.append(" ");
            timeBuf.append(TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm"));
            if (!TextUtils.isEmpty(order.getLocations().getStart().appoint_time1)) {
                timeBuf.append("~");
                timeBuf.append(TimeUtil.changeTimeFormat(order.getLocations().getStart().appoint_time1, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                tvPhoneZhaohu.setVisibility(View.VISIBLE);
                tvPhone.setVisibility(View.INVISIBLE);
            } else {
                tvPhoneZhaohu.setVisibility(View.GONE);
                tvPhone.setVisibility(View.VISIBLE);
            }
            tvTime.setText(timeBuf.toString());
            // The badge shows the same per-order or per-sub-item counter as onClick, but without
            // incrementing it.
            int num = 0;
            if (customItemIndex == -1) {
                num = UpdateCachaUtil.getTellPhoneNumber(order.order_id);
            } else {
                num = UpdateCachaUtil.getTellPhoneNumber(order.order_id + customItemIndex);
            }
            if (num != 0)
                ivMapCallPhone.setText(String.valueOf(num));
            else ivMapCallPhone.setText("");
            // origin_type 500 shows the company tag; any other origin hides it.
            if (order.origin_type == 500) {
                tvOrderCompany.setVisibility(View.VISIBLE);

            } else {
                tvOrderCompany.setVisibility(View.GONE);

            }
            // The slider is re-enabled and reset on every redraw; branches below may lock it again
            // or replace its texts.
            leftsile.setEnabledTouch(true);
            leftsile.reset();

            /*************************** 操作区域 ***************************/
            if ((order.origin_type == 0 || order.origin_type == 2 || order.origin_type == 300) && "1".equals(order.getLocations().getSure_on_car())) {
                // This block covers origins 0, 2 and 300 whose Sure_on_car is "1", which need
                // passenger confirmation. Once on car, a Sure_on_car_status of "0" locks the
                // slider with a waiting text; otherwise the slider offers the drop-off action.
                // Before pickup it offers the on-site action.
                if (order.order_status == Order.STATUS_ONCAR) {
                    if ("0".equals(order.getLocations().getSure_on_car_status())) {
                        leftsile.setEnabledTouch(false);
                        leftsile.setDefaultText(mContext.getString(R.string.wait_passanger_checked), "");
                    } else
                        leftsile.setDefaultText(mContext.getString(R.string.done_ck), "");
                } else {
                    leftsile.setDefaultText(mContext.getString(R.string.tv_get_on_site), mContext.getString(R.string.tv_get_on_site));
                }
            } else {
                // Otherwise, hitch orders of type 0 or 1 get the hitch texts. Before pickup, their
                // slider is enabled only when pay_status is "1" and gets a green background.
                if (order.order_status == Order.STATUS_ONCAR) {
                    if (hitch == 1 && (order.order_type == 0 || order.order_type == 1))
                        leftsile.setDefaultText(getString(R.string.done_ck_sfc), "");
                    else
                        leftsile.setDefaultText(mContext.getString(R.string.done_ck), "");
                } else {
                    if (hitch == 1 && (order.order_type == 0 || order.order_type == 1)) {
                        leftsile.setEnabledTouch("1".equals(order.pay_status));
                        leftsile.setDefaultText(getString(R.string.get_ck_sfc), getString(R.string.done_ck_sfc));
                        leftsile.setSileBackGroundColor(getResources().getColor(R.color.green_15A88B));
                    } else
                        leftsile.setDefaultText(mContext.getString(R.string.get_ck), mContext.getString(R.string.get_ck));
                }
            }
            leftsile.setBusinessType("");
            /*************************** 业务标签 ***************************/
            //设置默认背景和文字
            tvOrderType.setBackgroundResource(R.drawable.order_list_type_pc);
            // 智慧呼
            if (!TextUtils.isEmpty(order.getLocations().getStart().is_zhaohu) && "1".equals(order.getLocations().getStart().is_zhaohu)) {
                // An is_zhaohu value of "1" overrides both the label and the slider text. Before
                // pickup, when price_detail.status is empty or is neither 1 nor 4, the slider asks
                // for price confirmation, and onSile sends that case to the payment screen. A
                // non-empty, non-numeric status makes parseInt throw.
                tvOrderType.setBackgroundResource(R.drawable.order_list_type_kj);
                tvOrderType.setText(mContext.getString(R.string.order_list_goods_zhaohu));
                switch (order.order_type) {
                    case 0:
                    case 2:
                        tvOrderType.setText(mContext.getString(R.string.order_list_goods_zhaohu));
                        break;
                    case 1: // 包车
                        tvOrderType.setText(mContext.getString(R.string.order_list_goods_zhaohu_bc));
                        break;
                }
                if (order.getOrderStatus() < Order.STATUS_ONCAR && (TextUtils.isEmpty(order.price_detail.status) || (Integer.parseInt(order.price_detail.status) != 1 && Integer.parseInt(order.price_detail.status) != 4))) {
                    leftsile.setDefaultText(mContext.getString(R.string.zhaohu_comfirm_price), mContext.getString(R.string.get_hj));
                } else {
                    if (order.order_status == Order.STATUS_ONCAR) {
                        leftsile.setDefaultText(mContext.getString(R.string.done_hj), "");
                    } else {
                        leftsile.setDefaultText(mContext.getString(R.string.get_hj), mContext.getString(R.string.get_hj));
                    }
                }
            } else {
                // Without zhaohu, the label follows order_type. Types 0 and 1 with a non-zero
                // channel_type use the airport background and a pickup or drop-off label for
                // channel 1, 2, 4 or 5 (blank for any other), then append a passenger count or the
                // generic text.
                switch (order.order_type) {
                    case 0:
                        if (order.getChannel_type() != 0) {
                            // 机场、车站单
                            tvOrderType.setBackgroundResource(R.drawable.order_list_type_airport);
                            switch (order.getChannel_type()) {
                                case 1:
                                    tvOrderType.setText(mContext.getString(R.string.tv_airport_pick_up));
                                    break;
                                case 2:
                                    tvOrderType.setText(mContext.getString(R.string.tv_airport_drop_off));
                                    break;
                                case 4:
                                    tvOrderType.setText(mContext.getString(R.string.tv_transport_station_pick_up));
                                    break;
                                case 5:
                                    tvOrderType.setText(mContext.getString(R.string.tv_transport_station_drop_off));
                                    break;
                                default:
                                    tvOrderType.setText("");
                                    break;
                            }
                            // The passenger count falls back to 1 when locations is null or count
                            // is below 1, so a count of 0 shows as 1.
                            tvOrderType.setText(tvOrderType.getText() + mContext.getString(R.string.people_number, order.locations == null || order.locations.count < 1 ? 1 : order.locations.count));
                        } else {
                            tvOrderType.setText(mContext.getString(R.string.people_number, order.locations == null || order.locations.count < 1 ? 1 : order.locations.count));
                        }
                        break;
                    case 1:
                        //包车
                        if (order.getChannel_type() != 0) {
                            tvOrderType.setBackgroundResource(R.drawable.order_list_type_airport);
                            switch (order.getChannel_type()) {
                                case 1:
                                    tvOrderType.setText(mContext.getString(R.string.tv_airport_pick_up));
                                    break;
                                case 2:
                                    tvOrderType.setText(mContext.getString(R.string.tv_airport_drop_off));
                                    break;
                                case 4:
                                    tvOrderType.setText(mContext.getString(R.string.tv_transport_station_pick_up));
                                    break;
                                case 5:
                                    tvOrderType.setText(mContext.getString(R.string.tv_transport_station_drop_off));
                                    break;
                                default:
                                    tvOrderType.setText("");
                                    break;
                            }
                            tvOrderType.setText(tvOrderType.getText() + mContext.getString(R.string.type_all));
                        } else {
                            tvOrderType.setBackgroundResource(R.drawable.order_list_type_bc);
                            // Type 1 without a channel is labelled by business_type: 1 and 2 get
                            // their charter texts with the replaced name, and any other value gets
                            // the generic text.
                            switch (order.business_type) {
                                case 1:
                                    tvOrderType.setText(mContext.getString(R.string.pub_order_type_bc_half_day, ReplaceUtils.getReplaceName("包车")));
                                    break;
                                case 2:
                                    tvOrderType.setText(mContext.getString(R.string.pub_order_type_bc_day, ReplaceUtils.getReplaceName("包车")));
                                    break;
                                default:
                                    tvOrderType.setText(mContext.getString(R.string.type_all));
                                    break;
                            }
                        }
                        // A selected sub-item replaces the type-1 label with that sub-item's
                        // passenger count and the default background.
                        if (customItemIndex != -1) {
                            tvOrderType.setBackgroundResource(R.drawable.order_list_type_pc);
                            tvOrderType.setText(getString(R.string.people_number, location.getMultiple().get(customItemIndex).getCount()));
                        }
                        break;
                    case 2:
                        tvOrderType.setBackgroundResource(R.drawable.order_list_type_kj);
                        tvOrderType.setText(mContext.getString(R.string.order_list_goods));
                        // Type 2 also sets the slider texts, replacing the ones chosen in the
                        // operation block above.
                        if (order.order_status == Order.STATUS_ONCAR) {
                            leftsile.setDefaultText(mContext.getString(R.string.done_hj), "");
                        } else {
                            leftsile.setDefaultText(mContext.getString(R.string.get_hj), mContext.getString(R.string.get_hj));
                        }
                        break;
                    case 3:
                        // Type-3 whole orders: appoint_type 1 gets the booked label, and any other
                        // value gets the instant label with the time hidden. A sub-item shows its
                        // passenger count instead.
                        if (customItemIndex == -1) {
                            if (order.appoint_type == 1) {
                                //预约单
                                tvOrderType.setBackgroundResource(R.drawable.order_list_type_kj);
                                tvOrderType.setText(R.string.pub_order_type_sn);
                            } else {
                                // 即时单
                                tvOrderType.setText(R.string.pub_order_type_sn_instant);
                                tvTime.setVisibility(View.GONE);
                            }
                        } else {
                            tvOrderType.setBackgroundResource(R.drawable.order_list_type_pc);
                            tvOrderType.setText(getString(R.string.people_number, location.getMultiple().get(customItemIndex).getCount()));
                        }
                        break;
                    case 4: //专线
                        tvOrderType.setBackgroundResource(R.drawable.order_list_type_bus);
                        tvOrderType.setText(mContext.getString(R.string.order_type_kx, order.locations == null || order.locations.count < 1 ? 1 : order.locations.count));
                        break;
                    case 5: // 多日通
                        tvOrderType.setBackgroundResource(R.drawable.order_list_type_bc);
                        // Type 5 formats the replaced name of type_all with locations.days, so
                        // locations must be non-null for this type.
                        tvOrderType.setText(String.format(getString(R.string.pub_order_type_multiple_days), ReplaceUtils.getReplaceName(getString(R.string.type_all)), order.locations.days));
                        break;
                    case 8: // 代驾
                        // Type 8 hides the time and sets its own slider texts for on-car and
                        // before-pickup, overriding the operation block.
                        tvTime.setVisibility(View.GONE);
                        tvOrderType.setBackgroundResource(R.drawable.order_list_type_designated_driver);
                        tvOrderType.setText(mContext.getString(R.string.order_type_designated_driver));
                        if (order.order_status == Order.STATUS_ONCAR) {
                            leftsile.setDefaultText(mContext.getString(R.string.end_arrive), "");
                        } else {
                            leftsile.setDefaultText(mContext.getString(R.string.start_driver_service), mContext.getString(R.string.start_driver_service));
                        }
                        break;
                    default:
                        // Unknown types get the unknown label; the slider keeps the texts from the
                        // operation block.
                        tvOrderType.setText(mContext.getString(R.string.unknown));
                        break;
                }
            }

            // 预派单：未报班或没有当前预派单时不允许滑动
            DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
            // A flights_no of "prestandbycitys" marks a pre-dispatch order. The slider is locked
            // with a fixed text unless DriverInfoUtil.isReport passes and the driver has a current
            // pre-dispatch id. driverDetail comes from the application store under "key_info" and
            // also decides the pricing mode below.
            if ("prestandbycitys".equals(order.getFlights_no()) && (!DriverInfoUtil.isReport(driverDetail) || StringUtils.isEmpty(driverDetail.cur_pre_dispatched_id))) {
                leftsile.setEnabledTouch(false);
                leftsile.setDefaultText(mContext.getString(R.string.pre_sent_order_navi_on_car), "");
            }

            /*************************** 计价方式 ***************************/
            if (!DriverInfoUtil.isDesignateDriverMode(driverDetail)) {//正常模式
                // Amount to subtract from the shown price. With coupon metadata whose paymode is
                // not 1, it follows the coupon type: 0 and 3 use sum unchanged, 1 computes a
                // discount, and 2 gives none. Without metadata, or with no coupon_meta and no
                // usable coupon sum, a price_detail sale_type of 1 uses sale_amount instead.
                double discountSum = 0d;
                if (order.coupon_meta != null) {
                    if (order.coupon_meta.getMetadata() != null) { // 优惠券独立计费方式
                        if (order.coupon_meta.getMetadata().paymode != 1) { // 不本金支付
                            switch (order.coupon_meta.type) {
                                case 0:// 直减
                                    discountSum = order.coupon_meta.sum == 0 ? 0 : order.coupon_meta.sum;
                                    break;
                                case 1:// 打折
                                    if (order.coupon_meta.sum != 0) {
                                        // The formatted rate is overwritten at once. The final
                                        // value is getZhekouSumRounding of a base price and the
                                        // coupon sum, where the base is order.price when positive,
                                        // else price_detail.formula_price, else 0. A positive
                                        // sum_high_limit caps it: a computed 30 with a limit of 20
                                        // becomes onFormatPriceDown(20). Type 3 with calc_type 2
                                        // gets no discount at all.
                                        discountSum = FormatUtil.onFormatDiscount(order.coupon_meta.sum).doubleValue();
                                        discountSum = FormatUtil.getZhekouSumRounding(order.price > 0 ? order.price : (order.price_detail != null ? order.price_detail.formula_price : 0), order.coupon_meta.sum);
                                        // 增加最高优惠金额
                                        int sum_high_limit = order.coupon_meta.getMetadata().sum_high_limit;
                                        if (sum_high_limit > 0) {
                                            // 大于封顶金额，等于封顶金额
                                            if (discountSum > sum_high_limit) {
                                                discountSum = FormatUtil.onFormatPriceDown(sum_high_limit);
                                            }
                                        }

                                        if (order.order_type == 3 && order.calc_type == 2) {
                                            discountSum = 0;
                                        }
                                    }
                                    break;
                                case 2:
                                    break;
                                case 3:// 自定义
                                    discountSum = order.coupon_meta.sum == 0 ? 0 : order.coupon_meta.sum;
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        if (order.price_detail != null) {
                            // 司机抹零
                            if (order.price_detail.sale_type == 1) {
                                discountSum = FormatUtil.onFormatPriceDown(order.price_detail.sale_amount);
                            }
                        }
                    }
                } else {
                    // With no coupon_meta object, a coupon id with a non-zero coupon_sum is
                    // subtracted directly; otherwise the driver's rounding-off amount applies.
                    if (order.coupon_id != null && order.coupon_sum != 0) {
                        discountSum = order.coupon_sum;
                    } else {
                        if (order.price_detail != null) {
                            if (order.price_detail.sale_type == 1) {
                                discountSum = FormatUtil.onFormatPriceDown(order.price_detail.sale_amount);
                            }
                        }
                    }
                }
                // The discount is dropped for paid orders, except those whose order_origin is 999,
                // which keep it.
                if ("1".equals(order.pay_status) && order.getOrder_origin() != 999) {
                    discountSum = 0;
                }  //已支付订单，不显示优惠金额

                // price stays 0 when no branch below sets it, and that 0 still takes part in the
                // zhaohu comparison after the status blocks.
                double price = 0.0d;
                // Up to STATUS_ASSIGN the price is fixed. Types 3 and 8 show db_zk for calc_type 2
                // and a computed amount for calc_type 3; other calc types set no price here. Paid
                // orders use the price_detail total unless it is -1, in which case they use
                // order.price; unpaid ones use formula_price. The text is the paid prefix, then
                // price minus discountSum, then the currency unit, so a price of 25 with a
                // discount of 5 shows a formatted 20.
                if (order.order_status <= Order.STATUS_ASSIGN) {
                    if (order.getOrder_type() == 3 || order.getOrder_type() == 8) {
                        if (order.calc_type == 2) {
                            leftsile.setPrice(mContext.getResources().getString(R.string.db_zk));
                        } else if (order.calc_type == 3 && order.price_detail != null) {
                            if ("1".equals(order.pay_status)) {
                                if (order.price_detail.getTotal() != -1) { // 防止得到价格为-1
                                    price = FormatUtil.onFormatPriceUp(order.price_detail.getTotal());
                                } else {
                                    price = FormatUtil.onFormatPriceUp(order.price);
                                }
                            } else {
                                price = FormatUtil.onFormatPriceUp(order.price_detail.formula_price);
                            }
                            leftsile.setPrice(("1".equals(order.pay_status) ? getString(R.string.order_list_price_paid) : "")
                                    + FormatUtil.onFormat(ArithUtil.sub(price, discountSum))
                                    + PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()));
                        }
                    } else if (order.price > 0) {
                        // Other types with a positive order.price show it. The paid prefix is
                        // skipped for origin 999, and the unit appears only when price_detail
                        // exists.
                        if ("1".equals(order.pay_status) && order.price_detail != null && order.price_detail.getTotal() != -1) { // 防止得到价格为-1
                            price = FormatUtil.onFormatPriceUp(order.price_detail.getTotal());
                        } else {
                            price = FormatUtil.onFormatPriceUp(order.price);
                        }
                        leftsile.setPrice(("1".equals(order.pay_status) && order.getOrder_origin() != 999 ? getString(R.string.order_list_price_paid) : "")
                                + FormatUtil.onFormat(ArithUtil.sub(price, discountSum))
                                + (order.price_detail != null ? PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()) : ""));
                    } else if (order.price_detail != null) {
                        // With no positive price but a price_detail, unpaid orders outside origin
                        // 999 get the about prefix in front of the formula_price amount.
                        if ("1".equals(order.pay_status)) {
                            // 不为0
                            if (order.price_detail.getTotal() != -1) {
                                price = FormatUtil.onFormatPriceUp(order.price_detail.getTotal());
                            } else {
                                price = FormatUtil.onFormatPriceUp(order.price);
                            }
                        } else {
                            price = FormatUtil.onFormatPriceUp(order.price_detail.formula_price);
                        }
                        leftsile.setPrice(("1".equals(order.pay_status) && order.getOrder_origin() != 999 ? getString(R.string.order_list_price_paid) : "")
                                + (!"1".equals(order.pay_status) && order.getOrder_origin() != 999 ? mContext.getString(R.string.about) : "")
                                + FormatUtil.onFormat(ArithUtil.sub(price, discountSum))
                                + PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()));
                    }
                } else {
                    // On car, types 3 and 8 with calc_typeFlag 1 and calc_type 1, and type 1 with
                    // business_type 1 or 2, set needPriceRefresh instead of a price, and the poll
                    // fills the price in. Other on-car cases show a fixed price computed as above.
                    if (order.order_status == Order.STATUS_ONCAR) {
                        switch (order.getOrder_type()) {
                            case 3:
                            case 8:
                                if (order.calc_typeFlag == 1 && order.calc_type == 1) {
                                    needPriceRefresh = true;
                                } else if (order.calc_type == 3 && order.price_detail != null) {
                                    if ("1".equals(order.pay_status)) {
                                        if (order.price_detail.getTotal() != -1) { // 防止得到价格为-1
                                            price = FormatUtil.onFormatPriceUp(order.price_detail.getTotal());
                                        } else {
                                            price = FormatUtil.onFormatPriceUp(order.price);
                                        }
                                    } else {
                                        price = FormatUtil.onFormatPriceUp(order.price_detail.formula_price);
                                    }
                                    leftsile.setPrice(("1".equals(order.pay_status) ? getString(R.string.order_list_price_paid) : "")
                                            + FormatUtil.onFormat(ArithUtil.sub(price, discountSum))
                                            + PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()));
                                } else {
                                    leftsile.setPrice(mContext.getResources().getString(R.string.db_zk));
                                }
                                break;
                            case 1:
                                switch (order.business_type) {
                                    case 0:
                                        if ("1".equals(order.pay_status) && order.price_detail != null && order.price_detail.getTotal() != -1) {
                                            price = FormatUtil.onFormatPriceUp(order.price_detail.getTotal());
                                        } else {
                                            price = FormatUtil.onFormatPriceUp(order.price);
                                        }
                                        leftsile.setPrice(("1".equals(order.pay_status) && order.getOrder_origin() != 999 ? getString(R.string.order_list_price_paid) : "") + FormatUtil.onFormat(ArithUtil.sub(price, discountSum)) + (order.price_detail != null ? PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()) : ""));
                                        break;
                                    case 1:
                                    case 2:
                                        needPriceRefresh = true;
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            default:
                                if ("1".equals(order.pay_status) && order.price_detail != null && order.price_detail.getTotal() != -1) { // 防止得到价格为-1
                                    price = FormatUtil.onFormatPriceUp(order.price_detail.getTotal());
                                } else {
                                    price = FormatUtil.onFormatPriceUp(order.price);
                                }
                                leftsile.setPrice(("1".equals(order.pay_status) && order.getOrder_origin() != 999 ? getString(R.string.order_list_price_paid) : "") + FormatUtil.onFormat(ArithUtil.sub(price, discountSum)) + (order.price_detail != null ? PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()) : ""));
                                break;
                        }
                    } else if (order.order_status != Order.STATUS_OFFCAR) {
                        if ("1".equals(order.pay_status) && order.price_detail != null && order.price_detail.getTotal() != -1) { // 防止得到价格为-1
                            price = FormatUtil.onFormatPriceUp(order.price_detail.getTotal());
                        } else {
                            price = FormatUtil.onFormatPriceUp(order.price);
                        }
                        leftsile.setPrice(("1".equals(order.pay_status) && order.getOrder_origin() != 999 ? getString(R.string.order_list_price_paid) : "") + FormatUtil.onFormat(ArithUtil.sub(price, discountSum)) + (order.price_detail != null ? PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()) : ""));
                    } else {
                        // At STATUS_OFFCAR an exit dialog is shown. The dialog is built once and
                        // kept in exitDialog, and its click listener is attached only on that
                        // first build. So whichever of the three builders in this method runs
                        // first decides whether the button also finishes the activity. This
                        // builder's listener only tells the SDK to go back.
                        if (exitDialog == null) {
                            exitDialog = new MyAlertDailog(mContext);
                            exitDialog.setTitle(mContext.getString(R.string.mydailog_title));
                            exitDialog.setSingle(mContext.getString(R.string.exit_navigation));
                            exitDialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
                                @Override
                                public void onClickSingle() {
                                    exitDialog.dismiss();
                                    routeGuideManager.onBackPressed(false,false);
                                }
                            });
                        }
                        exitDialog.setContentForMsg(getString(R.string.navi_order_offcar));
                        if (exitDialog != null && !exitDialog.isShowing()) {
                            exitDialog.show();
                        }
                    }
                }
                // For zhaohu orders with a known total and a calc_type other than 3, total / 100.0
                // is compared with the shown price. With a total of 2500 the threshold is 25.0,
                // and a price of 20 (or 0 when unset) swaps the slider text for the zhaohu string
                // carrying the formatted 25 plus the unit. price_detail must be non-null here for
                // zhaohu orders.
                if ("1".equals(order.getLocations().getStart().is_zhaohu) && (order.price_detail.getTotal() != -1) && order.calc_type != 3) {
                    String oldUnit = PriceUnitUtil.getPriceUnit(this.mContext, order.price_detail.getCurrency_id());
                    if (price < order.price_detail.getTotal() / 100.0) {
                        leftsile.setPrice(mContext.getString(R.string.string_list_price_zhaohu2, FormatUtil.onFormat(order.price_detail.getTotal() / 100.0) + oldUnit));
                    }
                }
                // Starts the poll when some branch above asked for it; otherwise stops any poll
                // left over from an earlier order or status.
                if (needPriceRefresh) {
                    startPriceRefresh();
                } else {
                    disposeTimer();
                }
            } else if (order.order_status == Order.STATUS_OFFCAR) {
                // Designated-driver mode shows no price; only the off-car status acts, by showing
                // the exit dialog. If this branch builds the dialog first, its button also
                // finishes the activity after the SDK back call.
                if (exitDialog == null) {
                    exitDialog = new MyAlertDailog(mContext);
                    exitDialog.setTitle(mContext.getString(R.string.mydailog_title));
                    exitDialog.setSingle(mContext.getString(R.string.exit_navigation));
                    exitDialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
                        @Override
                        public void onClickSingle() {
                            exitDialog.dismiss();
                            routeGuideManager.onBackPressed(false,false);
                            finish();
                        }
                    });
                }
                exitDialog.setContentForMsg(getString(R.string.navi_order_offcar));
                if (exitDialog != null && !exitDialog.isShowing()) {
                    exitDialog.show();
                }
                // In designated-driver mode with status 10 the flag is always false, so any
                // running poll is stopped here. A running poll reads needPriceRefresh on each
                // tick.
                if (needPriceRefresh) {
                    startPriceRefresh();
                } else {
                    disposeTimer();
                }
            }
        } else {//订单不存在，弹框退出导航
            // With the order gone, the poll stops, the panel hides, and the shared exit dialog
            // shows the cancellation message.
            disposeTimer();
            this.layoutOrderInfo.setVisibility(View.GONE);
            listShade.setVisibility(View.GONE);
            if (exitDialog == null) {
                exitDialog = new MyAlertDailog(mContext);
                exitDialog.setTitle(mContext.getString(R.string.mydailog_title));
                exitDialog.setSingle(mContext.getString(R.string.exit_navigation));
                exitDialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
                    @Override
                    public void onClickSingle() {
                        exitDialog.dismiss();
                        routeGuideManager.onBackPressed(false,false);
                        finish();
                    }
                });
            }
            exitDialog.setContentForMsg(getString(R.string.navi_order_cancel));
            if (exitDialog != null && !exitDialog.isShowing()) {
                exitDialog.show();
            }
        }
    }

    /**
     * Recomputes the displayed price every 5 seconds on the main thread, with the first tick at
     * once. Any earlier poll is disposed first, so at most one runs. Each tick stops the poll when
     * order is null and, while needPriceRefresh holds, shows PriceUtil.formulaPrice(order) with
     * the paid prefix and currency unit; no discount is subtracted here. Ticks while the flag is
     * false do nothing until updateOrderView or onDestroy disposes the timer.
     */
    private void startPriceRefresh() {
        // 设置5秒的轮询
        disposeTimer();
        Observable.interval(0, 5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // The disposable is kept so that disposeTimer can stop this subscription later.
                timerDisposable = d;
            }

            @Override
            public void onNext(@NonNull Long aLong) {
                if (order == null) {
                    disposeTimer();
                } else {
                    if (needPriceRefresh) {
                        // Polled orders need a non-null pay_status and price_detail, since both
                        // are dereferenced on every tick.
                        leftsile.setPrice((order.pay_status.equals("1") && order.getOrder_origin() != 999 ? getString(R.string.order_list_price_paid) : "")
                                + FormatUtil.onFormatDecimal(PriceUtil.formulaPrice(order))
                                + PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()));
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // On error the poll is dropped; a later updateOrderView that sets the flag starts
                // a new one.
                disposeTimer();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Call button whose text doubles as the call-counter badge.
     */
    @BindView(R.id.iv_map_call_phone)
    TextView ivMapCallPhone;
    /**
     * Container that receives naviView in onCreate and is emptied in onDestroy.
     */
    @BindView(R.id.layout_mapview)
    FrameLayout layout;
    @BindView(R.id.layout_remain)
    LinearLayout layoutRemain;
    @BindView(R.id.tv_remain_time)
    TextView tvRemainTime;
    @BindView(R.id.tv_remain_distance)
    TextView tvRemainDistance;
    @BindView(R.id.layout_navi_info)
    RelativeLayout layoutNaviInfo;
    @BindView(R.id.tv_quit)
    ImageView tvQuit;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_distance_unit)
    TextView tvDistanceUnit;
    @BindView(R.id.tv_road)
    TextView tvRoad;
    @BindView(R.id.tv_before_road_tip)
    TextView tvBeforeRoadTip;

    /**
     * Order shown now; null means it is missing or cancelled. It is replaced by nextOrder and
     * refreshOrderInfo and read by every handler in this class.
     */
    public Order order;
    @BindView(R.id.layout_order_info)
    LinearLayout layoutOrderInfo;
    @BindView(R.id.list_shade)
    View listShade;
    /**
     * Slide control that triggers the next step of the order. Its texts, enabled state and price
     * are set in updateOrderView, and its slide is handled in onCreate.
     */
    @BindView(R.id.leftsile)
    MapLeftSileRelativeLayout leftsile;
    @BindView(R.id.tv_order_company)
    TextView tvOrderCompany;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(com.pelrovik.taxi.R.id.tv_phone)
    TextView tvPhone;
    /**
     * Built on first need and then reused; updateOrderView explains which click listener it ends
     * up with.
     */
    MyAlertDailog exitDialog;

    @BindView(R.id.tv_phone_zhaohu)
    TextView tvPhoneZhaohu;

    /**
     * Driver login loaded in initView and passed along with every call.
     */
    Login user;
    SecurityNumberUtil securityNumberUtil;

    /**
     * Dials through SecurityNumberUtil, created on first use, passing the order id (or an empty
     * string when there is no order), the number and the logged-in user.
     */
    public void callPhone(Order order, String phoneNumber) {
        if (securityNumberUtil == null)
            securityNumberUtil = new SecurityNumberUtil(mContext);
        securityNumberUtil.callPhone(order != null ? order.order_id : "", phoneNumber, user);
    }

    /**
     * Reads the launch extras. The route node under routePlanNode becomes endNode, key_order_list
     * is decoded from JSON into orderList, and showCustomItem picks a sub-item (default -1). The
     * first order is then rendered. A present list must hold at least one order, since get with
     * index 0 throws on an empty list. When decoding yields null, the panel and shade are hidden
     * instead.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                this.endNode = bundle.getParcelable("routePlanNode");
                String json = bundle.getString("key_order_list");
                this.orderList = (List<Order>) GsonUtil.getInstance().fromJson(json, new TypeToken<List<Order>>() {
                }.getType());
                // 订单详情传过来的，导航就是固定展示用户选的订单
                this.customItemIndex = bundle.getInt("showCustomItem", -1);
            }
        }
        if (this.orderList != null) {
            this.order = this.orderList.get(this.orderIndex);
            updateOrderView();
        } else {
            this.layoutOrderInfo.setVisibility(View.GONE);
            listShade.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the user, subscribes to RxBus under this activity's hashCode, and registers the
     * broadcast receiver.
     */
    @Override
    protected void initView() {
        user = BaseSDK.getUser(mContext);

        RxBus.getDefault().toSubscribe(RxBusMessage.class, hashCode(), new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage rxBusMessage) throws Exception {

                if (rxBusMessage != null) {
                    switch (rxBusMessage.getCode()) {
                        // RxBus codes 102 and 103 trigger a server refresh of the current order,
                        // but only while one is shown.
                        case 102:
                        case 103:
                            if (order != null) {
                                refreshOrderInfo();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });


        // Reacts to order-flow broadcasts. Loss of network shows a toast. The adapter and payline
        // actions move to the next order unless the current one is a zhaohu order still unpaid,
        // which finishes the activity instead; the two branches test the same condition in
        // opposite forms. On-car and off-car actions close the activity, and the fail action
        // resets the slider so it can be slid again. These branches read order, so it must be
        // non-null when they fire.
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                String action = intent.getAction();
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    if (!SystemUtil.getNetworkStatus(context)) {
                        ToastUtil.showToast(context, getResources().getString(R.string.no_network));
                    }
                } else if ("action_notify_adapter_bbx".equals(intent.getAction())
                ) {
                    if (!TextUtils.isEmpty(order.getLocations().getStart().is_zhaohu) && "1".equals(order.getLocations().getStart().is_zhaohu) && !"1".equals(order.pay_status)) {
                        finish();
                    } else {
                        nextOrder();
                    }
                } else if ("action_notify_payline".equals(intent.getAction())) {
                    if (TextUtils.isEmpty(order.getLocations().getStart().is_zhaohu) || !"1".equals(order.getLocations().getStart().is_zhaohu) || "1".equals(order.pay_status)) {
                        nextOrder();
                    } else {
                        finish();
                    }
                } else if ("action_notify_oncar".equals(intent.getAction()) || "action_notify_offcar".equals(intent.getAction())
                ) {
                    finish();
                } else if ("action_notify_adapter_bbx_fail".equals(action)) {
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

        registerReceiver(receiver, filter);

    }

    /**
     * Back is handed to the SDK's route-guide manager instead of finishing here. The activity
     * closes when guidance ends, through onNaviGuideEnd in the listener.
     */
    @Override
    public void onBackPressed() {
        routeGuideManager.onBackPressed(false, true);
    }

    /**
     * Forwards configuration changes so the SDK guidance view sees them too.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        routeGuideManager.onConfigurationChanged(newConfig);
    }


    /**
     * 判断设备、系统是否支持沉浸式状态栏
     *
     * @return true 表示支持
     */
    private boolean setupFullScreen() {
        // From Lollipop on, the layout extends under the system bars and the app draws the status
        // bar background. Marshmallow and later get a fully transparent bar, with dark icons in
        // day mode; Lollipop gets a translucent dark tint. On older versions nothing changes and
        // false is returned. The result reaches the guidance config as is_support_full_screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 0 : 0x2D000000);
            // 状态栏字体设置 6.0及以上支持
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                // The flags are read back after being set, so the light-status-bar bit is added to
                // them rather than replacing them.
                int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
                if (dayNightMode == IBNaviListener.DayNightMode.DAY) {
                    systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                window.getDecorView().setSystemUiVisibility(systemUiVisibility);

            } else {
                // 地图界面状态栏样式 黑底白字
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            return true;
        }
        return false;
    }

    /**
     * The order of steps here matters. The handler is made first, and the SDK settings and
     * guidance view are created before the content view. The views are bound before
     * super.onCreate, and only then is naviView moved into layout_mapview. Pending new orders held
     * by the application are cleared on entry. The guidance listener feeds the turn panel and the
     * remaining time and distance, and the slider listener advances the order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initHandler();

        routeGuideManager = BaiduNaviManagerFactory.getRouteGuideManager();
        IBNOuterSettingManager.IBNProfessionalNaviSetting professionalNaviSetting = BaiduNaviManagerFactory.getProfessionalNaviSettingManager();
        professionalNaviSetting.setFullViewMode(1, 1);
        professionalNaviSetting.setVoiceButtonVisible(false);


        boolean isSupportFullScreen = setupFullScreen();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_support_full_screen", isSupportFullScreen);
        BNGuideConfig config = new BNGuideConfig.Builder().params(bundle).build();
        // 诱导view初始化
        naviView = routeGuideManager.onCreate(this, config);
        // Extras are hidden right after creation, before the view is attached.
        hideNaviExtraViews();

        setContentView(R.layout.activity_baidunavi);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarTranslucent(this);
        // The container is emptied first so that only this guidance view sits in it.
        layout.removeAllViews();
        layout.addView(naviView);
        if (BaseApplication.getmInstance().mNewOrders != null) {
            BaseApplication.getmInstance().mNewOrders.clear();
        }
        BaiduNaviManagerFactory.getRouteGuideManager().setNaviListener(new IBNaviListener() {
            @Override
            public void onLocationChange(BNaviLocation bNaviLocation) {

            }

            @Override
            public void onArriveDestination() {
                // Arrival ends guidance without the SDK's confirmation dialog.
                routeGuideManager.forceQuitNaviWithoutDialog();
            }

            @Override
            public void onGuideInfoUpdate(BNaviInfo bNaviInfo) {
                // Re-hides the SDK extras on each update, then fills the turn panel. The road name
                // is set only when non-empty, so an empty name keeps the previous one; then come
                // the turn icon and the distance, split by distancePattern into number and unit.
                // For "1.5km" the number view gets "1.5", and the unit view gets navi_later
                // formatted with "km". A null or unmatched distance leaves both distance views
                // unchanged.
                hideNaviExtraViews();
                LogUtils.e("onGuideInfoUpdate bNaviInfo =" + bNaviInfo);
                String infoDis = BaiduNaviUtil.formateRemainDistancesUnit(bNaviInfo.getDistance());
                String roadName = bNaviInfo.getRoadName();
                Bitmap turnIcon = bNaviInfo.getTurnIcon();
                if (!StringUtils.isEmpty(roadName)) {
                    tvBeforeRoadTip.setText(getString(R.string.go_in));
                    tvRoad.setText(roadName);
                }
                ivArrow.setImageBitmap(turnIcon);
                if (infoDis == null) {
                    return;
                }
                Matcher matcher = distancePattern.matcher(infoDis);
                if (matcher.find()) {
                    tvDistance.setText(StringUtils.parseEmpty(matcher.group()));
                    tvDistanceUnit.setText(String.format(getString(R.string.navi_later), infoDis.replace(matcher.group(), "")));
                }
            }

            @Override
            public void onMapStateChange(MapStateMode mapStateMode) {
                hideNaviExtraViews();

            }

            @Override
            public void onRemainInfoUpdate(int distance, int time) {
                // Remaining time is written on every update; remaining distance only when
                // formatting gives non-empty text.
                tvRemainTime.setText(BaiduNaviUtil.formateRemainTime(time));
                String infoDis = BaiduNaviUtil.formateRemainDistances(distance);
                if (!TextUtils.isEmpty(infoDis)) {
                    tvRemainDistance.setText(infoDis);

                }
            }

            @Override
            public void onOverSpeed(int i, int i1) {

            }

            @Override
            public void onDayNightChanged(DayNightMode dayNightMode) {

            }

            @Override
            public void onSpeedUpdate(int i, int i1) {

            }

            @Override
            public void onArrivedWayPoint(int i) {

            }

            @Override
            public void onYawingSuccess() {

            }

            @Override
            public void onYawingArriveViaPoint(int i) {

            }

            @Override
            public void onRoadConditionInfoUpdate(double v, List<BNRoadCondition> list) {
                LogUtils.e("onRoadConditionInfoUpdate items =" + list);
            }

            @Override
            public void onRoadNameUpdate(String s) {
                LogUtils.e("onRoadNameUpdate name =" + s);
            }

            @Override
            public void onMainSideBridgeUpdate(int i) {

            }

            @Override
            public void onHeavyTraffic() {

            }

            @Override
            public void onHighWayInfoUpdate(Action action, BNHighwayInfo bnHighwayInfo) {

            }

            @Override
            public void onEnlargeMapUpdate(Action action, View view, String s, int i, String s1, Bitmap bitmap) {

            }

            @Override
            public void onFastExitWayInfoUpdate(Action action, String s, int i, String s1) {

            }

            @Override
            public void onStartYawing(String s) {

            }

            @Override
            public void onPreferChanged(int i) {

            }

            @Override
            public void onNotificationShow(String s) {

            }

            @Override
            public void onNaviGuideEnd() {
                // The end of guidance closes the activity.
                AIBaiduNaviActivity.this.finish();

            }
        });
        // The turn panel and remaining-info bar are shown once the listener is in place.
        layoutNaviInfo.setVisibility(View.VISIBLE);
        layoutRemain.setVisibility(View.VISIBLE);
        // Handles a completed slide. With no order it only shows a toast; otherwise it routes by
        // zhaohu state, order status, type and calc_type.
        leftsile.setOnSlideListener(new MapLeftSileRelativeLayout.OnNewSlideListener() {
            @Override
            public void onSile() {
                if (order == null) {
                    ToastUtil.showToast(mContext, getString(R.string.order_no_exist));
                } else if ("1".equals(order.getLocations().getStart().is_zhaohu) && order.getOrder_status() < Order.STATUS_ONCAR && (TextUtils.isEmpty(order.price_detail.status) || (Integer.parseInt(order.price_detail.status) != 1 && Integer.parseInt(order.price_detail.status) != 4))) {
                    // Zhaohu orders before pickup whose price status is empty or neither 1 nor 4
                    // go to OffCarPayMoneyActivity for confirmation with request code 99, and this
                    // screen finishes.
                    Bundle bundle = new Bundle();
                    bundle.putString("key_order_id", order.order_id);
                    bundle.putBoolean("isFromHavedGot", true);
                    bundle.putBoolean("isZhaohu", true);
                    Intent intent = new Intent();
                    intent.setClass(mContext, OffCarPayMoneyActivity.class);
                    intent.putExtras(bundle);
                    ((BaseActivity) mContext).startActivityForResult(intent, 99);
                    finish();
                } else {
                    // An unpaid zhaohu order cannot proceed: the order is refreshed from the
                    // server, a fixed toast is shown and the slider is reset. A paid zhaohu order
                    // before pickup only gets a reminder toast and then continues.
                    if (!TextUtils.isEmpty(order.getLocations().getStart().is_zhaohu) && "1".equals(order.getLocations().getStart().is_zhaohu) && !"1".equals(order.pay_status)) {
                        refreshOrderInfo();
                        ToastUtil.showToast(mContext, "请联系客户支付差价后才能发货");
                        leftsile.reset();
                        return;
                    } else if (!TextUtils.isEmpty(order.getStart().is_zhaohu) && "1".equals(order.getStart().is_zhaohu) && "1".equals(order.pay_status) && order.getOrder_status() < Order.STATUS_ONCAR) {
                        ToastUtil.showToast(mContext, "请在揽收货物之前，进行开箱验视");
                    }
                    // On car, the slide settles the order and passes isBaiduNavi to the payment
                    // screen.
                    if (order.order_status == Order.STATUS_ONCAR) {
                        Bundle bundle = new Bundle();
                        bundle.putString("key_order_id", order.order_id);
                        bundle.putBoolean("isBaiduNavi", true);
                        // Metered orders need the synced meter record from OrderListManager first.
                        // The condition reads (type 3 and calc_type 1 and calc_typeFlag 1) or
                        // (type 1 with business_type 1 or 2), because && binds tighter than ||.
                        // Without the record, a spoken and a toast notice are given and nothing
                        // else happens.
                        if (order.order_type == 3 && order.calc_type == 1 && order.calc_typeFlag == 1 || (order.order_type == 1 && (order.business_type == 1 || order.business_type == 2))) {
                            // 需等待计价数据同步后再结算
                            if (OrderListManager.getInstance(mContext).getGetMetered(order.order_id) != null) {
                                if (!TextUtils.isEmpty(order.getLocations().getStart().is_zhaohu) && "1".equals(order.getLocations().getStart().is_zhaohu)) {
                                    // 结束智慧呼订单
                                    OrderUtil.orderFinishZhaohu(AIBaiduNaviActivity.this, order.order_id);
                                    // A zhaohu order is finished through OrderUtil and the panel
                                    // is redrawn in place instead of opening the payment screen.
                                    updateOrderView();
                                    return;
                                }
                                ((BaseActivity) mContext).startActivity(OffCarPayMoneyActivity.class, bundle);
                            } else {
                                BaiduTTSUtil.play(mContext, mContext.getString(R.string.sync_price_please_wait));
                                ToastUtil.showToast(mContext, mContext.getString(R.string.sync_price_please_wait));
                            }
                        } else if (order.order_type == 3 && order.calc_type == 2) {
                            // Type 3 with calc_type 2 is handed to getStartPriceToOffCar with the
                            // isBaiduNavi tag.
                            OrderOperateUtil.getStartPriceToOffCar(mContext, order, "isBaiduNavi");
                        } else {
                            if (!TextUtils.isEmpty(order.getLocations().getStart().is_zhaohu) && "1".equals(order.getLocations().getStart().is_zhaohu)) {
                                // 结束智慧呼订单
                                OrderUtil.orderFinishZhaohu(AIBaiduNaviActivity.this, order.order_id);
                                updateOrderView();
                                return;
                            }
                            ((BaseActivity) mContext).startActivity(OffCarPayMoneyActivity.class, bundle);
                        }

                    } else {
                        // Before pickup, the slide marks the passenger on car through
                        // OrderOperateUtil.oncar.
                        OrderOperateUtil.oncar(mContext, order, 0);
                    }
                }
            }
        });

    }

    /**
     * Fetches the current order by id. On success with a DriverOrderInfo whose info is non-null,
     * it replaces order and redraws. Failures are ignored and the old order stays. order must be
     * non-null when this is called, since its id is read at once.
     */
    private void refreshOrderInfo() {
        new DriverOrderInfoTask(this, order.order_id, new BaseBBXTask.Back() {
            @Override
            public void success(Object o) {
                Log.e("success", "success: " + o);
                if (o != null && o instanceof DriverOrderInfo) {
                    DriverOrderInfo dataNetInfo = (DriverOrderInfo) o;
                    if (dataNetInfo != null) {
                        Order info = dataNetInfo.info;
                        if (info != null) {
                            order = info;
                            updateOrderView();
                        }
                    }
                }
            }

            @Override
            public void fail(int code, String message, Object o) {

            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle callback reaches routeGuideManager after the super call. On return the
        // slider is also reset, so a half-finished slide is not left showing.
        routeGuideManager.onResume();
        leftsile.reset();
    }

    @Override
    protected void onPause() {
        super.onPause();
        routeGuideManager.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        routeGuideManager.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Besides the SDK teardown, the price poll is stopped and the guidance view is detached,
        // so no tick or view outlives the activity.
        routeGuideManager.onDestroy(false);
        disposeTimer();
        layout.removeAllViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        routeGuideManager.onStart();
    }

}
