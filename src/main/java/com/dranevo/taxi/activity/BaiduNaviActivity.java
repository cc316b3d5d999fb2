/*
 * Runs turn-by-turn guidance for one order by embedding the navigation SDK's route guide view,
 * with the order's details and a slide control laid over it. onCreate creates the route guide
 * manager and its view before the layout is inflated. It then feeds SDK guide callbacks into the
 * turn, distance and remaining-time labels. initData loads the order named in the intent, and
 * showDetailOrderInfo renders it; the same method runs again whenever a broadcast, an RxBus
 * message or a fetch replaces the shared order field. Sliding the control starts the boarding or
 * drop-off flow, depending on the order status. Every lifecycle callback is forwarded to the same
 * route guide manager.
 */
package com.dranevo.taxi.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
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
import com.dranevo.taxi.fastbus.utils.StatusBarUtil;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.utils.UpdateCachaUtil;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.DriverOrderInfoTask;
import com.dranevo.taxi.util.ArithUtil;
import com.dranevo.taxi.util.BaiduNaviUtil;
import com.dranevo.taxi.util.BaiduTTSUtil;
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

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Activity whose content is the SDK navigation view inside layout_mapview; the order panel, slide
 * control and call button sit above it and are bound with ButterKnife.
 */
public class BaiduNaviActivity extends BaseActivity {
    /**
     * Shows the integer that UpdateCachaUtil holds for the current order key, or an empty text
     * when that integer is zero; the label is refreshed both on click and in showDetailOrderInfo.
     */
    @BindView(R.id.iv_map_call_phone)
    TextView ivMapCallPhone;
    /**
     * Slide control for the order action. Its texts, price, colour and whether it accepts touch
     * are all set in showDetailOrderInfo, and a completed slide runs onSile, registered in
     * onCreate.
     */
    @BindView(R.id.leftsile)
    MapLeftSileRelativeLayout leftsile;
    /**
     * Created lazily by whichever branch of showDetailOrderInfo first needs it, then reused. Only
     * its message is replaced afterwards, so the button behaviour fixed at creation stays for the
     * life of the activity.
     */
    MyAlertDailog exitDialog;
    @BindView(R.id.tv_distance_unit)
    TextView tvDistanceUnit;


    /**
     * Handles the bound call and quit views. Quitting goes through onBackPressed, which hands the
     * decision to the route guide manager rather than finishing directly. Ids not listed here fall
     * through to BaseActivity.
     */
    @Override
    @OnClick({R.id.iv_map_call_phone, R.id.tv_quit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_btnNavi:
                onBackPressed();
                break;
            case R.id.tv_quit:
                onBackPressed();
                break;
            case R.id.iv_map_call_phone:
                if (order == null) {
                    ToastUtil.showToast(mContext, getString(R.string.order_no_exist));
                    return;
                }
                // The cache key is order_id when the whole order is shown, or order_id with
                // customItemIndex appended as text for a single sub-item. For example, "A12" with
                // index 0 gives "A120".
                int phone = 0;
                if (customItemIndex == -1) {
                    // The entry is updated first and then read back, so the label shows the value
                    // after this click's update.
                    UpdateCachaUtil.updateTellPhoneNumber(order.order_id);
                    phone = UpdateCachaUtil.getTellPhoneNumber(order.order_id);
                } else {
                    UpdateCachaUtil.updateTellPhoneNumber(order.order_id + customItemIndex);
                    phone = UpdateCachaUtil.getTellPhoneNumber(order.order_id + customItemIndex);
                }
                if (phone != 0) {
                    ivMapCallPhone.setText(String.valueOf(phone));
                } else {
                    ivMapCallPhone.setText("");
                }
                if (order != null && order.locations != null) {
                    // Order type 2 has both a start and an end phone. When both are present a
                    // two-button dialog lets the driver pick one. When only one is present it is
                    // called directly, and when neither is, a toast is shown.
                    if (order.getOrder_type() == 2) {
                        if (TextUtils.isEmpty(order.locations.getStart().phone) || TextUtils.isEmpty(order.locations.getEnd().phone)) {
                            if (!TextUtils.isEmpty(order.locations.getStart().phone)) {
                                callPhone(order, order.locations.getStart().phone);
                            } else if (!TextUtils.isEmpty(order.locations.getEnd().phone)) {
                                callPhone(order, order.locations.getEnd().phone);
                            } else {
                                ToastUtil.showToast(mContext, getString(R.string.phone_number_no_exist));
                            }
                        } else {
                            // The second argument tells the dialog whether the order is already in
                            // the on-car state.
                            new TwoButtonDialog(mContext, order.order_status == Order.STATUS_ONCAR, new TwoButtonDialog.OnTwoButtonClickOnlistener() {
                                @Override
                                public void onFisrt() {
                                    callPhone(order, order.locations.getStart().phone);
                                }

                                @Override
                                public void onSecond() {
                                    callPhone(order, order.locations.getEnd().phone);
                                }
                            }).show();
                        }
                    } else {
                        //正常单
                        callPhone(order, (customItemIndex == -1 ? order.locations.getStart() : order.locations.getMultiple().get(customItemIndex).getStart()).phone);
                    }
                } else {
                    ToastUtil.showToast(mContext, getString(R.string.order_no_exist));
                }
                break;
            // Other ids go to the base activity's click handling.
            default:
                super.onClick(v);
                break;
        }
    }

    @BindView(R.id.list_shade)
    View listShade;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_quit)
    ImageView tvQuit;
    @BindView(R.id.tv_remain_time)
    TextView tvRemainTime;
    @BindView(R.id.tv_remain_distance)
    TextView tvRemainDistance;
    @BindView(R.id.tv_road)
    TextView tvRoad;
    @BindView(R.id.tv_before_road_tip)
    TextView tvBeforeRoadTip;
    @BindView(R.id.layout_navi_info)
    RelativeLayout layoutNaviInfo;
    @BindView(R.id.layout_remain)
    LinearLayout layoutRemain;
    /**
     * Current order, shared by the click handler, the slide listener, the price timer and the
     * refresh paths. It is replaced by fetchOrderInfo and by the broadcast receiver, and null
     * makes showDetailOrderInfo take its cancelled branch.
     */
    public Order order;
    /**
     * Message code handled by the handler created in initHandler, which resets the navigation end
     * node.
     */
    private static final int REFRESH_END_NODE_WHAT = 3;
    /**
     * Current user, read in initView and passed to SecurityNumberUtil when placing calls.
     */
    Login user;
    @BindView(R.id.tv_order_company)
    TextView tvOrderCompany;
    /**
     * Built only by the slide listener after the boarding action. Once it is non-null, the
     * broadcast receiver finishes the activity on any refresh broadcast.
     */
    BNRoutePlanNode endRoutePlanNode;//上车后的终点
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(com.pelrovik.taxi.R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_phone_zhaohu)
    TextView tvPhoneZhaohu;
    @BindView(R.id.layout_order_info)
    LinearLayout layoutOrderInfo;
    /**
     * Set from the "showCustomItem" extra, defaulting to -1. -1 means the whole order; any other
     * value indexes order.locations.getMultiple() and picks the addresses, phone tail and
     * passenger count shown.
     */
    private int customItemIndex;
    /**
     * Set only inside showDetailOrderInfo. It decides whether the price timer runs, and each timer
     * tick checks it again before writing the price.
     */
    boolean needsPriceTimer = false;

    /**
     * 显示订单信息
     */
    @SuppressLint("StringFormatMatches")
    private void showDetailOrderInfo() {
        // Cleared first so that only the branches needing a live price turn it back on; the end of
        // the method then starts or stops the timer from it.
        needsPriceTimer = false;
        // A null order means the order no longer exists locally. The else branch hides the panel
        // and offers an exit dialog.
        if (order != null) {
            boolean isHitch = false;
            // For the "hitch" app channel the slide control switches to its own price text size;
            // isHitch is reused below to pick slide texts.
            if (!TextUtils.isEmpty(order.getApp_channel()) && "hitch".equals(order.getApp_channel())) {
                isHitch = true;
                leftsile.setPriceTextBySfcSize(BaiduNaviActivity.this);//设置顺风车等待加价显示
            }

            layoutOrderInfo.setVisibility(View.VISIBLE);
            listShade.setVisibility(View.VISIBLE);
            // Both phone labels get the last four digits. Which one is visible is decided later
            // from appoint_time1.
            tvPhone.setText(String.format(mContext.getString(R.string.order_list_phone_number, order.getPhoneLastFour())));
            tvPhoneZhaohu.setText(String.format(mContext.getString(R.string.order_list_phone_number, order.getPhoneLastFour())));
            //目的地
            if (order.order_status == Order.STATUS_ONCAR) {
                // 汽车票订单
                if (order.getOrder_type() == 4) {
                    // Once the passenger is on board the panel shows the destination; before
                    // boarding it shows the pickup point.
                    tvAddress.setText(mContext.getString(R.string.order_bus_end_station, order.locations.getEnd().getBusEndAddress()));
                } else {
                    if (order.getOrder_type() == 8) {
                        tvAddress.setText(order.getEndAddress());
                    }
                    // The whole order shows its end address. A sub-item shows its own end address,
                    // and its phone tail replaces the order's.
                    if (customItemIndex == -1) {
                        tvAddress.setText(order.getEndAddress());
                    } else {
                        tvAddress.setText(order.getLocations().getMultiple().get(customItemIndex).getEnd().getAddress());
                        final String phones = mContext.getString(R.string.order_list_phone_number, order.getLocations().getMultiple().get(customItemIndex).getPhoneLastFour());
                        tvPhone.setText(String.format(phones));
                    }
                }
            } else {
                // Before boarding, order type 4 shows its start station text and type 8 shows the
                // end address; other types show the start address of the order or of the selected
                // sub-item.
                if (order.getOrder_type() == 4) {// 汽车票订单
                    tvAddress.setText(mContext.getString(R.string.order_bus_start_station, order.locations.getStart().getBusStartAddress()));
                } else if (order.getOrder_type() == 8) {
                    tvAddress.setText(order.getEndAddress());
                } else if (order.getOrder_type() == 8) {
                    tvAddress.setText(order.getEndAddress());
                } else {
                    if (customItemIndex == -1) {
                        tvAddress.setText(order.getStartAddress());
                    } else {
                        tvAddress.setText(order.getLocations().getMultiple().get(customItemIndex).getStart().getAddress());
                        final String phones = mContext.getString(R.string.order_list_phone_number, order.getLocations().getMultiple().get(customItemIndex).getPhoneLastFour());
                        tvPhone.setText(String.format(phones));
                    }
                }
            }

            //时间
            tvTime.setVisibility(View.VISIBLE);
            // Builds "<day label> HH:mm", adding "~HH:mm" when the start has appoint_time1; for
            // example "<day label> 10:30~11:00". appoint_time1 is parsed with the pattern
            // yyyy-MM-dd HH:mm:ss.
            StringBuffer timeWithTag = new StringBuffer();
            timeWithTag.append(TimeUtil.getToDayOrTomorrowOrOtherData(order.appoint_time));
            timeWithTag.append(" ");
            timeWithTag.append(TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm"));
            if (!TextUtils.isEmpty(order.getLocations().getStart().appoint_time1)) {
                timeWithTag.append("~");
                timeWithTag.append(TimeUtil.changeTimeFormat(order.getLocations().getStart().appoint_time1, "yyyy-MM-dd HH:mm:ss", "HH:mm"));

                // With a time range present, tvPhoneZhaohu replaces tvPhone. INVISIBLE keeps
                // tvPhone's space in the layout, whereas GONE on the other label removes it.
                tvPhoneZhaohu.setVisibility(View.VISIBLE);
                tvPhone.setVisibility(View.INVISIBLE);
            } else {
                tvPhoneZhaohu.setVisibility(View.GONE);
                tvPhone.setVisibility(View.VISIBLE);
            }
            tvTime.setText(timeWithTag.toString());
            //电话
            String phoneOrderId;
            // Same key rule as the call button: order_id, or order_id with the sub-item index
            // appended.
            if (customItemIndex == -1) {
                phoneOrderId = order.order_id;
            } else {
                phoneOrderId = order.order_id + customItemIndex;
            }
            int phone = UpdateCachaUtil.getTellPhoneNumber(phoneOrderId);
            if (phone != 0) {
                ivMapCallPhone.setText(String.valueOf(phone));
            } else {
                ivMapCallPhone.setText("");
            }

            // Only origin type 500 shows the company label.
            if (order.origin_type == 500) {
                tvOrderCompany.setVisibility(View.VISIBLE);
            } else {
                tvOrderCompany.setVisibility(View.GONE);
            }

            //滑动
            leftsile.setEnabledTouch(true);
            // Touch is re-enabled and the slide reset on each refresh; branches below may disable
            // it again.
            leftsile.reset();

            //滑动文案
            if ((order.origin_type == 0
                    || order.origin_type == 2
                    || order.origin_type == 300)
                    && "1".equals(order.getLocations().getSure_on_car())) {
                // Origin types 0, 2 and 300 with sure_on_car "1" need passenger confirmation. On
                // board with sure_on_car_status "0", the slide is locked and shows the waiting
                // text until the status changes.
                if (order.order_status == Order.STATUS_ONCAR) {
                    if ("0".equals(order.getLocations().getSure_on_car_status())) {
                        leftsile.setEnabledTouch(false);
                        leftsile.setDefaultText(mContext.getString(R.string.wait_passanger_checked), "");
                    } else {
                        leftsile.setDefaultText(mContext.getString(R.string.done_ck), "");
                    }
                } else {
                    leftsile.setDefaultText(mContext.getString(R.string.tv_get_on_site), mContext.getString(R.string.wait_passanger_checked));
                }
            } else {
                // For hitch orders of type 0 or 1, the hitch-specific texts are used. Before
                // boarding, the slide accepts touch only when pay_status is "1", and it turns
                // green.
                if (order.order_status == Order.STATUS_ONCAR) {
                    if (isHitch) {
                        if (order.order_type == 0 || order.order_type == 1) {
                            leftsile.setDefaultText(getString(R.string.done_ck_sfc), "");
                        } else {
                            leftsile.setDefaultText(mContext.getString(R.string.done_ck), "");
                        }
                    } else {
                        leftsile.setDefaultText(mContext.getString(R.string.done_ck), "");
                    }
                } else {
                    if (isHitch) {
                        if (order.order_type == 0 || order.order_type == 1) {
                            leftsile.setEnabledTouch("1".equals(order.pay_status));
                            leftsile.setDefaultText(getString(R.string.get_ck_sfc), getString(R.string.done_ck_sfc));
                            leftsile.setSileBackGroundColor(getResources().getColor(R.color.green_15A88B));
                        } else {
                            leftsile.setDefaultText(mContext.getString(R.string.get_ck), mContext.getString(R.string.done_ck));
                        }
                    } else {
                        leftsile.setDefaultText(mContext.getString(R.string.get_ck), mContext.getString(R.string.done_ck));
                    }
                }
            }


            // Business type and badge background are reset before the per-type choices, so a
            // previous refresh's badge does not remain.
            leftsile.setBusinessType("");
            tvOrderType.setBackgroundResource(R.drawable.order_list_type_pc);
            // An is_zhaohu start overrides the per-type badge and slide texts: type 1 gets its own
            // label, while types 0 and 2 get the common one.
            if (!TextUtils.isEmpty(order.getLocations().getStart().is_zhaohu)
                    && "1".equals(order.getLocations().getStart().is_zhaohu)) {
                tvOrderType.setBackgroundResource(R.drawable.order_list_type_kj);
                tvOrderType.setText(mContext.getString(R.string.order_list_goods_zhaohu));
                if (order.order_type == 0 || order.order_type == 2) {
                    tvOrderType.setText(mContext.getString(R.string.order_list_goods_zhaohu));
                } else if (order.order_type == 1) {
                    tvOrderType.setText(mContext.getString(R.string.order_list_goods_zhaohu_bc));
                }
                // Before boarding, an empty price_detail.status, or one other than 1 or 4, shows
                // the price-confirmation text. The same test gates the payment screen in onSile.
                // price_detail must be non-null here, and status must be empty or numeric because
                // Integer.parseInt is applied to it.
                if (order.getOrderStatus() < Order.STATUS_ONCAR && (TextUtils.isEmpty(order.price_detail.status) || Integer.parseInt(order.price_detail.status) != 1 && Integer.parseInt(order.price_detail.status) != 4)) {
                    //招呼件等待支付尾款时
                    leftsile.setDefaultText(mContext.getString(R.string.zhaohu_comfirm_price), mContext.getString(R.string.get_hj));
                } else if (order.order_status == Order.STATUS_ONCAR) {
                    leftsile.setDefaultText(mContext.getString(R.string.done_hj), "");
                } else {
                    leftsile.setDefaultText(mContext.getString(R.string.get_hj), mContext.getString(R.string.done_hj));
                }
            } else {
                // Without is_zhaohu, the badge and sometimes the slide texts come from order_type.
                switch (order.order_type) {
                    case 0:
                        // A non-zero channel type gets the channel label, with the passenger count
                        // appended. A null locations or a count below 1 is shown as 1; for
                        // example, count 0 displays as 1.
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
                            // Appends to the text set just above; for an unknown channel the
                            // default case left it empty, so only the count shows.
                            tvOrderType.setText(tvOrderType.getText() + mContext.getString(R.string.people_number, order.locations == null || order.locations.count < 1 ? 1 : order.locations.count));
                        } else {
                            tvOrderType.setText(mContext.getString(R.string.people_number, order.locations == null || order.locations.count < 1 ? 1 : order.locations.count));
                        }
                        break;
                    case 2:
                        tvOrderType.setBackgroundResource(R.drawable.order_list_type_kj);
                        tvOrderType.setText(mContext.getString(R.string.order_list_goods));
                        if (order.order_status == Order.STATUS_ONCAR) {
                            leftsile.setDefaultText(mContext.getString(R.string.done_hj), "");
                        } else {
                            leftsile.setDefaultText(mContext.getString(R.string.get_hj), mContext.getString(R.string.done_hj));
                        }
                        break;
                    // Order type 1 uses the channel label plus type_all, or the business-type
                    // label for business types 1 and 2; a selected sub-item then replaces both
                    // with that item's passenger count.
                    case 1:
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
                            switch (order.business_type) {
                                case 1:
                                    tvOrderType.setText(mContext.getString(R.string.pub_order_type_bc_half_day, ReplaceUtils.getReplaceName("包车")));
                                    break;
                                case 2:
                                    tvOrderType.setText(mContext.getString(R.string.pub_order_type_bc_day, ReplaceUtils.getReplaceName("包车")));
                                    break;
                                case 0:
                                default:
                                    tvOrderType.setText(mContext.getString(R.string.type_all));
                                    break;
                            }
                        }
                        if (customItemIndex != -1) {
                            tvOrderType.setBackgroundResource(R.drawable.order_list_type_pc);
                            tvOrderType.setText(getString(R.string.people_number, order.getLocations().getMultiple().get(customItemIndex).getCount()));
                        }
                        break;
                    // Type 3 with appoint_type 1 gets a separate badge. Any other appoint_type
                    // uses the instant label and hides the time row; a sub-item shows its
                    // passenger count instead.
                    case 3:
                        if (customItemIndex == -1) {
                            if (order.appoint_type == 1) {
                                tvOrderType.setBackgroundResource(R.drawable.order_list_type_kj);
                                tvOrderType.setText(R.string.pub_order_type_sn);
                            } else {
                                tvOrderType.setText(R.string.pub_order_type_sn_instant);
                                tvTime.setVisibility(View.GONE);
                            }
                        } else {
                            tvOrderType.setBackgroundResource(R.drawable.order_list_type_pc);
                            tvOrderType.setText(getString(R.string.people_number, order.getLocations().getMultiple().get(customItemIndex).getCount()));
                        }
                        break;
                    case 4:
                        tvOrderType.setBackgroundResource(R.drawable.order_list_type_bus);
                        // Same count rule as above: a missing locations or a count below 1 shows
                        // 1.
                        tvOrderType.setText(mContext.getString(R.string.order_type_kx, order.locations == null || order.locations.count < 1 ? 1 : order.locations.count));
                        break;
                    case 5:// 多日
                        tvOrderType.setBackgroundResource(R.drawable.order_list_type_bc);
                        // Fills the multi-day format with the replaced type_all name and
                        // locations.days; locations must be non-null here.
                        tvOrderType.setText(String.format(getString(R.string.pub_order_type_multiple_days), ReplaceUtils.getReplaceName(getString(R.string.type_all)), order.locations.days));
                        break;
                    case 8:// 专代驾
                        // Type 8 hides the time row, and its slide texts replace those chosen
                        // earlier.
                        tvTime.setVisibility(View.GONE);
                        tvOrderType.setBackgroundResource(R.drawable.order_list_type_designated_driver);
                        tvOrderType.setText(mContext.getString(R.string.order_type_designated_driver));
                        if (order.order_status == Order.STATUS_ONCAR) {
                            leftsile.setDefaultText(mContext.getString(R.string.end_arrive), "");
                        } else {
                            leftsile.setDefaultText(mContext.getString(R.string.start_driver_service), mContext.getString(R.string.end_arrive));
                        }
                        break;
                    default:
                        tvOrderType.setText(mContext.getString(R.string.unknown));
                        break;
                }
            }

            // Driver details come from the application-level cache under "key_info" and decide the
            // pre-dispatch lock and the designated-driver pricing path.
            DriverDetail info = (DriverDetail) BaseApplication.getmInstance().get("key_info");
            // An order whose flights_no is "prestandbycitys" locks the slide unless the driver is
            // reported and has a cur_pre_dispatched_id.
            if ("prestandbycitys".equals(order.getFlights_no()) && (!DriverInfoUtil.isReport(info) || StringUtils.isEmpty(info.cur_pre_dispatched_id))) {
                leftsile.setEnabledTouch(false);
                leftsile.setDefaultText(mContext.getString(R.string.pre_sent_order_navi_on_car), "");
            }
            // Discount precedence: coupon_meta first, then coupon_id with coupon_sum, then a
            // direct price_detail sale with sale_type 1. Each path falls back to sale_amount when
            // its own value is absent.
            double coupon = 0;
            if (!DriverInfoUtil.isDesignateDriverMode(info)) {
                if (order.coupon_meta != null) {
                    if (order.coupon_meta.getMetadata() != null) {
                        // paymode 1 on the coupon metadata means no discount is subtracted from
                        // the shown price.
                        if (order.coupon_meta.getMetadata().paymode == 1) {
                            coupon = 0;
                        } else {
                            if (order.coupon_meta.type == 0) {
                                coupon = order.coupon_meta.sum == 0 ? 0 : order.coupon_meta.sum;   //减价券

                            } else if (order.coupon_meta.type == 1) {  //折扣券
                                // For discount-type coupons, the base is order.price when positive
                                // and price_detail.formula_price otherwise. The discount is
                                // rounded by getZhekouSumRounding and then capped at
                                // sum_high_limit when that limit is positive. For example, a
                                // computed 12 with a limit of 10 gives 10.
                                if (order.coupon_meta.sum != 0) {  //=0 减了0元，无意义
                                    FormatUtil.onFormatDiscount(order.coupon_meta.sum).doubleValue();
                                    double price = 0;
                                    if (order.price > 0) {
                                        price = order.price;
                                    } else {
                                        if (order.price_detail != null)
                                            price = order.price_detail.formula_price;
                                    }

                                    coupon = FormatUtil.getZhekouSumRounding(price, order.coupon_meta.sum);
                                    if (order.coupon_meta.getMetadata().sum_high_limit > 0 && coupon > order.coupon_meta.getMetadata().sum_high_limit) {//最高抵扣限额
                                        coupon = FormatUtil.onFormatPriceDown(order.coupon_meta.getMetadata().sum_high_limit);
                                    }

                                    if (order.order_type == 3 && order.calc_type == 2) {//整单价专车单，折扣券不显示
                                        coupon = 0;
                                    }
                                }

                            } else if (order.coupon_meta.type == 2) {
                            } else if (order.coupon_meta.type == 3) {
                                // Coupon type 3 subtracts its sum like type 0; type 2 leaves the
                                // discount at 0.
                                coupon = order.coupon_meta.sum == 0 ? 0 : order.coupon_meta.sum;
                            }
                        }
                    } else {
                        // Coupon metadata absent: only a price_detail sale with sale_type 1 gives
                        // a discount.
                        if (order.price_detail != null && order.price_detail.sale_type == 1)
                            coupon = FormatUtil.onFormatPriceDown(order.price_detail.sale_amount);
                    }
                } else if (order.coupon_id != null) {
                    // A non-zero coupon_sum on the order is used directly; otherwise the
                    // direct-sale fallback applies.
                    if (order.coupon_sum != 0) {
                        coupon = order.coupon_sum;
                    } else {
                        if (order.price_detail != null && order.price_detail.sale_type == 1)
                            coupon = FormatUtil.onFormatPriceDown(order.price_detail.sale_amount);
                    }
                } else if (order.price_detail != null && order.price_detail.sale_type == 1) {//直降优惠
                    coupon = FormatUtil.onFormatPriceDown(order.price_detail.sale_amount);
                }
                // Paid orders whose origin is not 999 show the paid amount without subtracting any
                // coupon.
                if ("1".equals(order.pay_status) && order.getOrder_origin() != 999) {
                    coupon = 0;
                }

                // The shown price depends on status. Up to ASSIGN it is the quote; ONCAR is live
                // or fixed; other statuses except OFFCAR show the stored amount; OFFCAR shows the
                // exit dialog instead.
                double price = 0;
                if (order.order_status <= Order.STATUS_ASSIGN) {//待接单，待出发
                    // Types 3 and 8 before boarding: calc_type 2 shows the db_zk text and
                    // calc_type 3 computes a price; other calc types leave the price unchanged.
                    if (order.order_type == 3 || order.order_type == 8) {
                        if (order.calc_type == 2) {
                            leftsile.setPrice(mContext.getResources().getString(R.string.db_zk));
                        } else if (order.calc_type == 3 && order.price_detail != null) {
                            // Paid orders use price_detail total, or order.price when total is -1;
                            // unpaid orders use formula_price. The value is rounded up and then
                            // reduced by the coupon. For example, paid, total -1, price 58 and
                            // coupon 5 display 53.
                            price = "1".equals(order.pay_status) ? (order.price_detail.getTotal() == -1 ? order.price : order.price_detail.getTotal()) : order.price_detail.formula_price;
                            price = FormatUtil.onFormatPriceUp(price);
                            leftsile.setPrice(("1".equals(order.pay_status) ? getString(R.string.order_list_price_paid) : "") + FormatUtil.onFormat(ArithUtil.sub(price, coupon)) + PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()));
                        }
                    } else {
                        // A positive order.price is shown, or the total when paid and total is not
                        // -1. The paid prefix is skipped for origin 999.
                        if (order.price > 0) {
                            price = ("1".equals(order.pay_status) && order.price_detail != null && order.price_detail.getTotal() != -1) ? order.price_detail.getTotal() : order.price;
                            price = FormatUtil.onFormatPriceUp(price);
                            leftsile.setPrice(("1".equals(order.pay_status) && order.getOrder_origin() != 999 ? getString(R.string.order_list_price_paid) : "") + FormatUtil.onFormat(ArithUtil.sub(price, coupon)) + (order.price_detail != null ? PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()) : ""));
                        } else {
                            // With no order.price, the price_detail figures are used. Unpaid
                            // orders not of origin 999 get the "about" prefix.
                            if (order.price_detail != null) {
                                price = "1".equals(order.pay_status) ? (order.price_detail.getTotal() == -1 ? order.price : order.price_detail.getTotal()) : order.price_detail.formula_price;
                                price = FormatUtil.onFormatPriceUp(price);
                                leftsile.setPrice(("1".equals(order.pay_status) && order.getOrder_origin() != 999 ? getString(R.string.order_list_price_paid) : "") + (!"1".equals(order.pay_status) && order.getOrder_origin() != 999 ? mContext.getString(R.string.about) : "") + FormatUtil.onFormat(ArithUtil.sub(price, coupon)) + PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()));
                            }
                        }
                    }
                } else if (order.order_status == Order.STATUS_ONCAR) { //进行中
                    // On board, types other than 3, 8 and 1 show the stored amount. Type 1 shows
                    // it only for business type 0, and business types 1 and 2 switch to the live
                    // timer.
                    if (order.getOrder_type() != 3 && order.getOrder_type() != 8) {
                        if (order.getOrder_type() != 1) {
                            price = ("1".equals(order.pay_status) && order.price_detail != null && order.price_detail.getTotal() != -1) ? order.price_detail.getTotal() : order.price;
                            price = FormatUtil.onFormatPriceUp(price);
                            leftsile.setPrice(("1".equals(order.pay_status) && order.getOrder_origin() != 999 ? getString(R.string.order_list_price_paid) : "") + FormatUtil.onFormat(ArithUtil.sub(price, coupon)) + (order.price_detail != null ? PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()) : ""));
                        } else {
                            switch (order.business_type) {
                                case 0:  //一口价
                                    price = ("1".equals(order.pay_status) && order.price_detail != null && order.price_detail.getTotal() != -1) ? order.price_detail.getTotal() : order.price;
                                    price = FormatUtil.onFormatPriceUp(price);
                                    leftsile.setPrice(("1".equals(order.pay_status) && order.getOrder_origin() != 999 ? getString(R.string.order_list_price_paid) : "") + FormatUtil.onFormat(ArithUtil.sub(price, coupon)) + (order.price_detail != null ? PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()) : ""));
                                    break;
                                case 1:
                                case 2:
                                    // No price is written here. The timer's first tick fires with
                                    // zero delay and writes the live price at once.
                                    needsPriceTimer = true;
                                    break;
                                default:

                                    break;
                            }

                        }
                    } else {//专代驾试算价格
                        // Types 3 and 8 on board: metered orders use the live timer. calc_type 3
                        // with price_detail computes as before quoting, and anything else shows
                        // the db_zk text.
                        if (order.calc_typeFlag == 1 && order.calc_type == 1) {  //基础里程计价,按实时试算价显示
                            needsPriceTimer = true;
                        } else if (order.calc_type == 3 && order.price_detail != null) {//无流量价格试算
                            price = "1".equals(order.pay_status) ? (order.price_detail.getTotal() == -1 ? order.price : order.price_detail.getTotal()) : order.price_detail.formula_price;
                            price = FormatUtil.onFormatPriceUp(price);
                            leftsile.setPrice(("1".equals(order.pay_status) ? getString(R.string.order_list_price_paid) : "") + FormatUtil.onFormat(ArithUtil.sub(price, coupon)) + PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()));
                        } else {
                            leftsile.setPrice(mContext.getResources().getString(R.string.db_zk));
                        }
                    }
                } else if (order.order_status != Order.STATUS_OFFCAR) {
                    // Statuses after ONCAR other than OFFCAR show the stored amount, or the paid
                    // total when available.
                    price = ("1".equals(order.pay_status) && order.price_detail != null && order.price_detail.getTotal() != -1) ? order.price_detail.getTotal() : order.price;
                    price = FormatUtil.onFormatPriceUp(price);
                    leftsile.setPrice(("1".equals(order.pay_status) && order.getOrder_origin() != 999 ? getString(R.string.order_list_price_paid) : "") + FormatUtil.onFormat(ArithUtil.sub(price, coupon)) + (order.price_detail != null ? PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()) : ""));
                } else {//待结算
                    // The dialog built here only dismisses and calls the route guide back action,
                    // without finishing. Because exitDialog is created once, a later cancel or
                    // OFFCAR refresh keeps this behaviour.
                    if (exitDialog == null) {
                        exitDialog = new MyAlertDailog(mContext);
                        exitDialog.setTitle(mContext.getString(R.string.mydailog_title));
                        exitDialog.setSingle(mContext.getString(R.string.exit_navigation));
                        exitDialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
                            @Override
                            public void onClickSingle() {
                                exitDialog.dismiss();
                                routeGuideManager.onBackPressed(false, false);
                            }
                        });
                    }
                    exitDialog.setContentForMsg(getString(R.string.navi_order_offcar));
                    if (exitDialog != null && !exitDialog.isShowing()) {
                        exitDialog.show();
                    }
                }

                // For is_zhaohu orders not on calc_type 3, a rounded price below total/100 is
                // replaced by total/100. For example, total 5000 with price 40 shows 50.
                // price_detail must be non-null here.
                if ("1".equals(order.getLocations().getStart().is_zhaohu) && order.price_detail.getTotal() != -1 && order.calc_type != 3) {
                    String unit = PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id());
                    if (price < order.price_detail.getTotal() / 100) {
                        leftsile.setPrice(mContext.getString(R.string.string_list_price_zhaohu2, FormatUtil.onFormat(order.price_detail.getTotal() / 100) + unit));
                    }
                }
            } else if (order.order_status == Order.STATUS_OFFCAR) {//专代驾模式待结算
                // In designated-driver mode only OFFCAR reacts; this dialog's button also finishes
                // the activity.
                if (exitDialog == null) {
                    exitDialog = new MyAlertDailog(mContext);
                    exitDialog.setTitle(mContext.getString(R.string.mydailog_title));
                    exitDialog.setSingle(mContext.getString(R.string.exit_navigation));
                    exitDialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
                        @Override
                        public void onClickSingle() {
                            exitDialog.dismiss();
                            routeGuideManager.onBackPressed(false, false);
                            finish();
                        }
                    });
                }
                exitDialog.setContentForMsg(getString(R.string.navi_order_offcar));
                if (exitDialog != null && !exitDialog.isShowing()) {
                    exitDialog.show();
                }
            }
            // Starting restarts any running timer; otherwise a timer left from an earlier refresh
            // is stopped.
            if (needsPriceTimer) {
                startPriceTimer();
            } else {
                disposePriceTimer();
            }
        } else {//订单已经取消
            // The order is gone, so the timer stops, the panel hides and the cancel message is
            // shown. The dialog keeps whichever button action it was created with.
            disposePriceTimer();
            layoutOrderInfo.setVisibility(View.GONE);
            listShade.setVisibility(View.GONE);
            if (exitDialog == null) {
                exitDialog = new MyAlertDailog(mContext);
                exitDialog.setTitle(mContext.getString(R.string.mydailog_title));
                exitDialog.setSingle(mContext.getString(R.string.exit_navigation));
                exitDialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
                    @Override
                    public void onClickSingle() {
                        exitDialog.dismiss();
                        routeGuideManager.onBackPressed(false, false);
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
     * Handle of the running price interval. It is replaced on each start so that disposePriceTimer
     * can stop it.
     */
    Disposable priceTimerDisposable;

    /**
     * Disposes any previous interval first, so only one runs. Ticks arrive at 0 s, 5 s, 10 s and
     * so on and are delivered on the main thread, where each recomputes
     * PriceUtil.formulaPrice(order). Each tick needs pay_status and price_detail to be non-null.
     */
    private void startPriceTimer() {
        disposePriceTimer();
        Observable.interval(0, 5, TimeUnit.SECONDS)//延时0，每5秒发送一次
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        // Captured at subscription so that dispose can end the interval later.
                        priceTimerDisposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Long aLong) {
                        // A tick after the order became null stops the timer instead of writing a
                        // price.
                        if (order == null) {
                            disposePriceTimer();
                        } else {
                            // The flag is rechecked because a refresh may have cleared it before
                            // the interval was disposed.
                            if (needsPriceTimer) {
                                leftsile.setPrice((order.pay_status.equals("1") && order.getOrder_origin() != 999 ? getString(R.string.order_list_price_paid) : "") + FormatUtil.onFormatDecimal(PriceUtil.formulaPrice(order)) + PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()));
                            }
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // Errors end the timer; the price keeps the last value written.
                        disposePriceTimer();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Does nothing when no timer was started or it is already disposed, so it can be called from
     * every refresh and from onDestroy.
     */
    private void disposePriceTimer() {
        if (priceTimerDisposable != null && !priceTimerDisposable.isDisposed()) {
            priceTimerDisposable.dispose();
        }
    }

    /**
     * Finds the first number above zero in a distance string: either one that starts with 1-9,
     * with an optional decimal part, or "0." followed by digits ending in a non-zero digit.
     * "1.2km" gives "1.2" and "0.5km" gives "0.5", but "0m" has no match.
     */
    Pattern distancePattern = Pattern.compile("([1-9]\\d*\\.?\\d*)|(0\\.\\d*[1-9])");

    /* tools method  */
    private boolean applyImmersiveStatusBar() {
        // Only Lollipop and later can colour the status bar. The boolean result tells the SDK
        // whether full-screen display is possible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Below M the bar gets a translucent black with alpha 0x2D; from M it is fully
            // transparent.
            window.setStatusBarColor(Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? 0x2D000000 : Color.TRANSPARENT);
            // decor view
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                // The flags just set are read back and the light-status-bar flag is OR-ed in for
                // DAY mode. dayNightMode keeps its DAY value within this class, so that flag is
                // added on M and later.
                int flag = window.getDecorView().getSystemUiVisibility();
                flag |= (dayNightMode == IBNaviListener.DayNightMode.DAY) ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0;
                window.getDecorView().setSystemUiVisibility(flag);

            } else {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            // setStatusBarColor takes effect only while the window draws the system bar
            // backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            return true;
        }
        return false;
    }

    /**
     * Read by applyImmersiveStatusBar; onDayNightChanged does not write it.
     */
    private IBNaviListener.DayNightMode dayNightMode = IBNaviListener.DayNightMode.DAY;

    /**
     * SDK route guide manager, obtained in onCreate. Every lifecycle callback, the back key and
     * the dialogs call it, so it must be set before any of them runs.
     */
    private IBNRouteGuideManager routeGuideManager;
    /**
     * View returned by the route guide manager's onCreate. It is placed into layout and searched
     * by hideNaviExtraViews.
     */
    private View naviView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The handler is created first so it exists before the SDK or any view can post to it.
        initHandler();
        // 全屏 在setContentView前调用
        routeGuideManager = BaiduNaviManagerFactory.getRouteGuideManager();

        // SDK professional navigation settings are applied before the route guide view is created.
        IBNOuterSettingManager.IBNProfessionalNaviSetting professionalNaviSettingManager = BaiduNaviManagerFactory.getProfessionalNaviSettingManager();

        professionalNaviSettingManager.setFullViewMode(1, 1);
        professionalNaviSettingManager.setVoiceButtonVisible(false); // 隐藏专业导航内置声音按钮
        // Must run before the SDK's onCreate, because its result is passed in the guide config
        // params.
        boolean is_support_full_screen = applyImmersiveStatusBar();
        Bundle params = new Bundle();
        // 导航SDK内部判断是否竖屏全屏显示
        params.putBoolean("is_support_full_screen", is_support_full_screen);
        // The params bundle carries only the full-screen flag computed above.
        BNGuideConfig bnGuideConfig = new BNGuideConfig.Builder()
                .params(params) // 可选参数，向sdk传递信息
                .build();

        routeGuideManager = BaiduNaviManagerFactory.getRouteGuideManager();
        // Creates the SDK's navigation view for this activity; a null result leaves layout as
        // inflated.
        naviView = routeGuideManager.onCreate(BaiduNaviActivity.this, bnGuideConfig);

        // The layout is inflated and bound before super.onCreate, so bound fields such as layout
        // and leftsile exist by the time super.onCreate runs.
        setContentView(R.layout.activity_baidunavi);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarTranslucent(this);
        // The SDK view replaces whatever layout_mapview held.
        if (naviView != null) {
            layout.removeAllViews();
            layout.addView(naviView);
        }
        // Clears the application-wide mNewOrders list when navigation opens.
        if (BaseApplication.getmInstance().mNewOrders != null) {
            BaseApplication.getmInstance().mNewOrders.clear();
        }
        // SDK callbacks drive the guidance labels; most events are ignored.
        BaiduNaviManagerFactory.getRouteGuideManager().setNaviListener(new IBNaviListener() {
            @Override
            public void onDayNightChanged(DayNightMode dayNightMode) {
            }

            @Override
            public void onMapStateChange(MapStateMode mapStateMode) {
                //模式转化
                hideNaviExtraViews();
            }

            @Override
            public void onGuideInfoUpdate(BNaviInfo bNaviInfo) {
                // Guide updates and map state changes hide the extra SDK views again each time,
                // since a later SDK layout pass can show them.
                hideNaviExtraViews();

                LogUtils.e("onGuideInfoUpdate bNaviInfo =" + bNaviInfo);//导航信息更新节点；进行导航关键信息更新

                // The remaining distance is formatted with its unit and then split by
                // distancePattern into a number and a unit.
                String remainDistancesUnit = BaiduNaviUtil.formateRemainDistancesUnit(bNaviInfo.getDistance());
                String nextRoadName = bNaviInfo.getRoadName();
                Bitmap bitmap = bNaviInfo.getTurnIcon();


                // An empty road name keeps the previous road text instead of clearing it.
                if (!StringUtils.isEmpty(nextRoadName)) {
                    tvBeforeRoadTip.setText(getString(R.string.go_in));
                    tvRoad.setText(nextRoadName);
                }

                ivArrow.setImageBitmap(bitmap);

                // With no match, for example "0m", both distance labels keep their previous
                // values.
                if (remainDistancesUnit != null) {
                    Matcher matcher = distancePattern.matcher(remainDistancesUnit);
                    if (matcher.find()) {
                        tvDistance.setText(StringUtils.parseEmpty(matcher.group()));
                        // The unit is the formatted text with the matched number removed. For
                        // example, "1.2km" leaves "km", which fills the navi_later format.
                        tvDistanceUnit.setText(String.format(getString(R.string.navi_later), remainDistancesUnit.replace(matcher.group(), "")));
                    }


                }
            }

            @Override
            public void onOverSpeed(int speed, int limit) {

            }

            @Override
            public void onLocationChange(BNaviLocation bNaviLocation) {

            }

            @Override
            public void onRoadNameUpdate(String name) {
                LogUtils.e("onRoadNameUpdate name =" + name);//当前道路名称更新
            }

            @Override
            public void onRemainInfoUpdate(int distance, int time) {
                // Remaining time is always written, while an empty remaining-distance string
                // leaves the old distance shown.
                tvRemainTime.setText(BaiduNaviUtil.formateRemainTime(time));
                String remainDistances = BaiduNaviUtil.formateRemainDistances(distance);
                if (!TextUtils.isEmpty(remainDistances)) {
                    tvRemainDistance.setText(remainDistances);
                }
            }

            @Override
            public void onNaviGuideEnd() {//导航结束
                // The activity closes when the SDK reports that guidance has ended.
                finish();
            }

            @Override
            public void onEnlargeMapUpdate(Action action, View view, String s, int i, String s1, Bitmap bitmap) {

            }

            @Override
            public void onFastExitWayInfoUpdate(Action action, String s, int i, String s1) {

            }

            @Override
            public void onHighWayInfoUpdate(Action action, BNHighwayInfo bnHighwayInfo) {

            }

            @Override
            public void onPreferChanged(int i) {

            }

            @Override
            public void onStartYawing(String s) {

            }

            @Override
            public void onYawingSuccess() {

            }

            @Override
            public void onYawingArriveViaPoint(int i) {

            }

            @Override
            public void onSpeedUpdate(int i, int i1) {

            }


            @Override
            public void onArriveDestination() {
                // On arrival, navigation is quit without the SDK's confirmation dialog.
                routeGuideManager.forceQuitNaviWithoutDialog();
            }

            @Override
            public void onArrivedWayPoint(int wayID) {
                //到达途径点，wayID 代表第几个途径点，从0开始
            }

            @Override
            public void onHeavyTraffic() {
            }

            @Override
            public void onRoadConditionInfoUpdate(double distance, List<BNRoadCondition> items) {
                LogUtils.e("onRoadConditionInfoUpdate items =" + items);
            }

            @Override
            public void onMainSideBridgeUpdate(int curMode) {

            }

            @Override
            public void onNotificationShow(String title) {

            }
        });
        // The guidance panels are shown once the listener is in place.
        layoutNaviInfo.setVisibility(View.VISIBLE);
        layoutRemain.setVisibility(View.VISIBLE);
        leftsile.setOnSlideListener(new MapLeftSileRelativeLayout.OnNewSlideListener() {
            @Override
            public void onSile() {
                // A completed slide with no order only shows a toast, and the slide is not reset
                // here.
                if (order == null) {
                    ToastUtil.showToast(mContext, getString(R.string.order_no_exist));
                    return;
                }
                //招呼件差价未确认时，进入支付页面
                if ("1".equals(order.getLocations().getStart().is_zhaohu)
                        && order.getOrder_status() < Order.STATUS_ONCAR
                        && (TextUtils.isEmpty(order.price_detail.status)
                        || Integer.parseInt(order.price_detail.status) != 1
                        && Integer.parseInt(order.price_detail.status) != 4)) {
                    // For an is_zhaohu order before boarding whose price status is empty or not 1
                    // or 4, the payment screen opens with request code 99 and this activity
                    // finishes. This is the same test used for the slide text.
                    Bundle bundle = new Bundle();
                    bundle.putString("key_order_id", order.order_id);
                    bundle.putBoolean("isFromHavedGot", true);
                    bundle.putBoolean("isZhaohu", true);
                    Intent intent = new Intent();
                    intent.setClass(mContext, OffCarPayMoneyActivity.class);
                    intent.putExtras(bundle);
                    ((BaseActivity) mContext).startActivityForResult(intent, 99);
                    finish();
                } else if ("1".equals(order.getLocations().getStart().is_zhaohu)
                        && !"1".equals(order.pay_status)) {
                    // For an unpaid is_zhaohu order, the order is re-fetched, a toast is shown and
                    // the slide is reset so the driver can try again.
                    fetchOrderInfo();
                    ToastUtil.showToast(mContext, "请联系客户支付差价后才能发货");
                    leftsile.reset();
                } else {
                    // A paid is_zhaohu order before boarding only shows a reminder toast, then
                    // continues to the boarding step below.
                    if ("1".equals(order.getStart().is_zhaohu)
                            && "1".equals(order.pay_status)
                            && order.getOrder_status() < Order.STATUS_ONCAR) {
                        ToastUtil.showToast(mContext, "请在揽收货物之前，进行开箱验视");
                    }

                    // An order that is already on board moves to drop-off; any other status boards
                    // the passenger.
                    if (order.order_status == Order.STATUS_ONCAR) {  //进行中

                        // The payment screen is told the order id and that it was opened from
                        // navigation.
                        Bundle bundle = new Bundle();
                        bundle.putString("key_order_id", order.order_id);
                        bundle.putBoolean("isBaiduNavi", true);

                        // Metered orders (type 3 with calc_type 1 and calc_typeFlag 1, or type 1
                        // with business type 1 or 2) can only be dropped off once OrderListManager
                        // has a metered price. Without it, speech and a toast ask the driver to
                        // wait.
                        if (((order.order_type == 3)
                                        && (order.calc_type == 1) && (order.calc_typeFlag == 1))
                                || (order.order_type == 1 &&
                                (order.business_type == 1 || order.business_type == 2))) {

                            if (OrderListManager.getInstance(mContext).getGetMetered(order.order_id) != null) {
                                //如果后台存在订单流量价则可以点击还车，按照流量价结算
                                if ("1".equals(order.getLocations().getStart().is_zhaohu)) {
                                    OrderUtil.orderFinishZhaohu(BaiduNaviActivity.this, order.order_id);
                                    showDetailOrderInfo();
                                } else {
                                    ((BaseActivity) mContext).startActivity(OffCarPayMoneyActivity.class, bundle);
                                }
                            } else {
                                //如果后台不存在订单流量价，则播报同步流量价
                                BaiduTTSUtil.play(mContext, mContext.getString(R.string.sync_price_please_wait));
                                ToastUtil.showToast(mContext, mContext.getString(R.string.sync_price_please_wait));
                            }
                        } else if (order.order_type == 3 && order.calc_type == 2) { //整单价，专车，点击还车按钮，本地获取上传的起步价，里程不需要
                            // Type 3 with calc_type 2 ends through OrderOperateUtil using the
                            // locally stored start price.
                            OrderOperateUtil.getStartPriceToOffCar(mContext, order, "isBaiduNavi");
                        } else {
                            // For is_zhaohu orders, the order is finished in place and the panel
                            // redrawn. Other orders open the payment screen.
                            if ("1".equals(order.getLocations().getStart().is_zhaohu)) {
                                OrderUtil.orderFinishZhaohu(BaiduNaviActivity.this, order.order_id);
                                showDetailOrderInfo();
                            } else {
                                //定价无流量价格，或不是定价单
                                ((BaseActivity) mContext).startActivity(OffCarPayMoneyActivity.class, bundle);
                            }
                        }
                    } else {
                        // Boards the passenger, then records the order end as endRoutePlanNode, so
                        // the next refresh broadcast finishes this activity.
                        OrderOperateUtil.oncar(mContext, order, 0);
                        endRoutePlanNode = new BNRoutePlanNode.Builder()
                                .latitude(order.getEnd().getLocationLat(false))
                                .longitude(order.getEnd().getLocationLng(false))
                                .name(order.getEnd().getAddressName(order.getOrder_type(), false))
                                .description(order.getEnd().getAddressName(order.getOrder_type(), false)).build();
                    }
                }
            }
        });
    }

    /**
     * Fetches the order from the server by the current order_id, so order must be non-null when
     * called. Success replaces order only when the payload is a DriverOrderInfo with non-null
     * info, then redraws; failure keeps the current order.
     */
    void fetchOrderInfo() {
        final DriverOrderInfoTask driverOrderInfoTask = new DriverOrderInfoTask(this, order.order_id, new BaseBBXTask.Back() {
            @Override
            public void success(Object data) {
                Log.e("success", "success: " + data);
                if (data != null && data instanceof DriverOrderInfo) {
                    DriverOrderInfo driverInfoInfo = (DriverOrderInfo) data;
                    if (driverInfoInfo != null && driverInfoInfo.info != null) {
                        order = driverInfoInfo.info;
                        showDetailOrderInfo();
                    }
                }
            }

            @Override
            public void fail(int errorType, String data, final Object errorCode) {
            }
        });
        driverOrderInfoTask.start();
    }

    /**
     * Created on the first call and reused afterwards.
     */
    SecurityNumberUtil securityNumberUtil;

    /**
     * Calls through SecurityNumberUtil with the order id, or an empty id when order is null,
     * together with the current user.
     */
    public void callPhone(Order order, String phone) {
        if (securityNumberUtil == null) {
            securityNumberUtil = new SecurityNumberUtil(mContext);
        }
        securityNumberUtil.callPhone(order != null ? order.order_id : "", phone, user);
    }

    /**
     * Reads routePlanNode, key_order_id and showCustomItem (default -1) from the intent. An order
     * id loads the order from OrderListManager and renders it. A null lookup takes the cancelled
     * branch, and no id hides the panel.
     */
    @Override
    protected void initData() {
        Intent intent = this.getIntent();
        String orderId = null;
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                routePlanNode = (BNRoutePlanNode) bundle.getParcelable("routePlanNode");
                orderId = bundle.getString("key_order_id");
                customItemIndex = bundle.getInt("showCustomItem", -1);
            }
        }
        if (orderId != null) {
            order = OrderListManager.getInstance(mContext).getOrder(orderId);
            showDetailOrderInfo();
        } else {
            layoutOrderInfo.setVisibility(View.GONE);
            listShade.setVisibility(View.GONE);
        }
    }

    /**
     * Container for the SDK navigation view; its children are replaced in onCreate and removed in
     * onDestroy.
     */
    @BindView(R.id.layout_mapview)
    FrameLayout layout;

    /**
     * Loads the user and registers both the RxBus subscriber, keyed by this activity's hashCode,
     * and the broadcast receiver that keeps order current.
     */
    @Override
    protected void initView() {
        user = BaseSDK.getUser(mContext);
        RxBus.getDefault().toSubscribe(RxBusMessage.class, hashCode(), new Consumer<RxBusMessage>() { //订单变化时刷新订单信息
            @Override
            public void accept(RxBusMessage rxBusMessage) throws Exception {
                if (rxBusMessage != null) {
                    // RxBus codes 102 and 103 re-fetch the order from the server, but only while
                    // an order is held.
                    if (102 == rxBusMessage.getCode()
                            || 103 == rxBusMessage.getCode()) {
                        if (order != null) {
                            fetchOrderInfo();
                        }
                    }
                }
            }
        });
        // Reacts to connectivity changes, order refresh broadcasts and order state broadcasts.
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                final String action = intent.getAction();
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    // Going offline shows a toast; regaining the network shows nothing.
                    if (!SystemUtil.getNetworkStatus(context)) {
                        ToastUtil.showToast(context, getResources().getString(R.string.no_network));
                    }
                } else if ("action_notify_adapter_bbx".equals(action)
                        || "action_notify_payline".equals(action)
                        || "action_notify_adapter_bbx1".equals(action)) {
                    if (order != null) {
                        // The status before reload is kept so a change can be detected. For
                        // example, ASSIGN becoming ONCAR with no endRoutePlanNode finishes the
                        // activity. Once endRoutePlanNode is set, any refresh finishes it.
                        int finalStatus = order.getOrderStatus();
                        order = OrderListManager.getInstance(context).getOrder(order.order_id);
                        if (endRoutePlanNode == null) {
                            if (order != null && finalStatus != order.getOrderStatus()) {
                                finish();
                            }
                        } else {
                            finish();
                        }

                        // finish does not stop this method, so the panel is still redrawn with the
                        // reloaded order, which may be null.
                        showDetailOrderInfo();

                    } else {
                        // Without an order there is nothing to reload, so the panel stays hidden.
                        layoutOrderInfo.setVisibility(View.GONE);
                        listShade.setVisibility(View.GONE);
                    }
                } else if ("action_notify_oncar".equals(action)
                        || "action_notify_offcar".equals(action)) {
                    // Boarding and drop-off broadcasts close navigation directly.
                    finish();
                } else if ("action_notify_adapter_bbx_fail".equals(action)) {
                    // A failed operation resets the slide so it can be tried again.
                    leftsile.reset();
                }
            }
        };

        // One filter carries all seven actions handled in onReceive.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("action_notify_oncar");
        intentFilter.addAction("action_notify_offcar");
        intentFilter.addAction("action_notify_payline");
        intentFilter.addAction("action_notify_adapter_bbx");
        intentFilter.addAction("action_notify_adapter_bbx_fail");
        intentFilter.addAction("action_notify_adapter_bbx1");
        registerReceiver(receiver, intentFilter);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each lifecycle callback runs super first and then forwards to the route guide manager.
        routeGuideManager.onStop();
    }

    @Override
    public void onBackPressed() {
        // super is not called; the route guide manager handles the back key, including the quit
        // button.
        routeGuideManager.onBackPressed(false, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        routeGuideManager.onStart();
    }

    /* lifecycle method */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        routeGuideManager.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is disposed after the SDK is destroyed, so no price tick writes to views after
        // teardown, and the SDK view is detached from layout.
        routeGuideManager.onDestroy(false);
        disposePriceTimer();
        layout.removeAllViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        routeGuideManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        routeGuideManager.onResume();
        // Resetting on resume restores the slide after returning from screens opened by onSile.
        leftsile.reset();

    }


    // 隐藏导航页多余的View
    private void hideNaviExtraViews() {
        // findViewById returns null when an id is absent, and the resulting exception is caught,
        // so the remaining views in the list are skipped.
        try {
            if (naviView != null) {
                // The top guide layout becomes INVISIBLE and keeps its space; the scale, bridge
                // switch and report views are removed from layout with GONE.
                naviView.findViewById(R.id.bn_rg_top_guide_parent_layout).setVisibility(View.INVISIBLE);
                //比例尺
                naviView.findViewById(R.id.bnav_scale_and_logo_layout).setVisibility(View.GONE);
                //高架切换
                naviView.findViewById(R.id.bnav_rg_rl_bridge_switch).setVisibility(View.GONE);
                //ugc
                naviView.findViewById(R.id.bnav_rg_cp_ugc_report_innavi).setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * End node passed in the intent extras; only the handler reads it.
     */
    private BNRoutePlanNode routePlanNode = null;

    /**
     * Main-looper handler created by initHandler.
     */
    private Handler handler = null;

    /**
     * Creates the handler only once, on the main looper. REFRESH_END_NODE_WHAT resets the
     * navigation end node to routePlanNode when one was passed in; other messages are ignored.
     */
    private void initHandler() {
        if (handler == null) {
            handler = new Handler(getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case REFRESH_END_NODE_WHAT:
                            if (routePlanNode != null) {
                                routeGuideManager.resetEndNodeInNavi(routePlanNode);
                            }
                            break;
                        default:

                            break;
                    }
                }
            };
        }
    }

}
