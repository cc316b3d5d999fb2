/*
 * Binds the driver's accepted-order list, where each row is either a platform order or a wrapped
 * free order added by addDatas. Platform orders use a single-address layout, or a multi-address
 * layout when locations carries more than one multiple entry. setData and setRecommendMap first
 * copy AI ranks onto the orders through applyAiSort, then sort with orderComparator. getView fills
 * labels, prices, tags and slide-button text from order type, status, origin and pay state. Each
 * ViewHolder looks up its current order by position to run calls, navigation, reassignment and
 * payment screens. Metered rows start 5-second price timers that every notifyDataSetChanged and
 * finishPage disposes.
 */
package com.dranevo.taxi.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.order.Location;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.OffCarPayMoneyActivity;
import com.dranevo.taxi.activity.authentication.PassengersActivity;
import com.dranevo.taxi.activity.order.freeorder.FreeOrderDetailActivity;
import com.dranevo.taxi.activity.recommend.RecommendData;
import com.dranevo.taxi.activity.recommend.RecommendUtils;
import com.dranevo.taxi.baselib.constant.CommonValue;
import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.baselib.rxbus.RxBusMessage;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.permission.acp.Acp;
import com.dranevo.taxi.baselib.util.permission.acp.AcpListener;
import com.dranevo.taxi.baselib.util.permission.acp.AcpOptions;
import com.dranevo.taxi.db.GoodsDb;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.utils.UpdateCachaUtil;
import com.dranevo.taxi.model.GoodsBean;
import com.dranevo.taxi.util.ArithUtil;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.CouponUtil;
import com.dranevo.taxi.util.DriverInfoUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.GoodsUtils;
import com.dranevo.taxi.util.OrderOperateUtil;
import com.dranevo.taxi.util.OrderUtil;
import com.dranevo.taxi.util.PriceUnitUtil;
import com.dranevo.taxi.util.PriceUtil;
import com.dranevo.taxi.util.ReplaceUtils;
import com.dranevo.taxi.util.SelectPhotoUtlis;
import com.dranevo.taxi.util.Util;
import com.dranevo.taxi.view.dialog.TwoButtonDialog;
import com.dranevo.taxi.view.widget.OrderListLeftSileRelativeLayout;
import com.dranevo.taxi.view.widget.SpannableTextView;
import com.example.Util.ClickFilter;
import com.lh.baseutil.utils.GlideLoadUtil;
import com.pelrovik.taxi.utils.OrderUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Rows come from mDatas, and getView chooses the layout for each one. Per-row click and slide
 * handlers belong to ViewHolder, and MultipleAddressHolder builds one child view for each
 * multi-address entry.
 */
public class HavedGotOrderAdapter extends BaseAdapter implements CommValues {


    /**
     * Refers only to the most recently started price timer. Earlier timers are reached through
     * priceTimers, so disposePriceTimer has to handle both.
     */
    Disposable priceDisposable;
    /**
     * Every price timer subscription is added here. clear() disposes all of them and keeps the
     * composite usable, so later startPriceRefresh calls can keep adding timers after a refresh.
     */
    CompositeDisposable priceTimers = new CompositeDisposable();
    /**
     * Subscription of the two-minute distance check. startDistanceCheck disposes the old one
     * before storing a new one, so at most one such timer is tracked.
     */
    Disposable locationDisposable;
    protected LayoutInflater mInflater;
    protected Activity mContext;
    /**
     * When the constructor gets a non-null list, this field refers to the caller's list itself
     * rather than a copy. The clear and addAll in setData and the add in addDatas therefore change
     * that caller-owned list.
     */
    protected List<Order> mDatas = new ArrayList<>();
    /**
     * Host callbacks for calls, navigation and slide touches. With no listener set, calls fall
     * back to Util.tellPhone, and the navigation clicks do nothing.
     */
    OnSlideListener onSlideListener;
    /**
     * Dispatcher id compared with each order's dispatched_id. setData fills it from preferences or
     * with an empty string, and setDispatchedId can replace it. The comparator and the
     * prestandbycitys branches in getView call equals on it, so it has to be set before sorting or
     * binding such rows.
     */
    private String dispatchedId;
    /**
     * Compared with order.car_class_id on type 3 orders. When both are non-empty and differ, the
     * row shows the car class the order was originally placed for.
     */
    private String driverCarClassId;
    /**
     * Passed to the reassignment dialogs. The UADD driver type picks the limit-check path instead
     * of the normal change dialog.
     */
    private int driverType;

    /**
     * Read on every bind. A value of 1 makes the multi-address reassign button INVISIBLE, so it
     * keeps its space, and the single-address one GONE.
     */
    private int hideChangeButtonStatus;//隐藏改派按钮 0:显示 1:隐藏

    /**
     * A null list leaves mDatas as its own empty ArrayList. The inflater comes from the activity
     * so rows pick up its theme.
     */
    public HavedGotOrderAdapter(Activity context, List<Order> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        if (datas != null) {
            mDatas = datas;
        }

    }

    /**
     * Callbacks the host screen implements. For single-address rows onStartNavi gets a null
     * multiple and position -1. Multi-address rows pass the tapped entry and its index.
     */
    public interface OnSlideListener {

        void onStartNavi(Order order, Location.Multiple multiple, int position);

        void callPhone(final Order order, String phone);

        /**
         * Forwarded from each row's slide widget whenever it is touched.
         */
        void onTouchView(OrderListLeftSileRelativeLayout view);

    }


    /**
     * 拨打订单电话，货急订单有发货人和收货人两个电话
     *
     * @param order 订单
     */
    private void callOrderPhone(final Order order) {
        // An order without locations has no phone to dial, so only the not-found toast is shown.
        if (order.locations != null) {
            // Goods orders (type 2) carry both a sender phone (start) and a receiver phone (end).
            // Every other type dials the start phone.
            if (order.getOrder_type() == 2) {
                //货急的话有两个电话（发货人收货人）
                //只有一个电话有值就直接拨打该电话
                if (TextUtils.isEmpty(order.locations.getStart().phone) || TextUtils.isEmpty(order.locations.getEnd().phone)) {
                    // Reached when at least one of the two phones is empty. A non-empty start
                    // phone is dialled first, then a non-empty end phone. If both are empty, a
                    // toast is shown instead.
                    if (!TextUtils.isEmpty(order.locations.getStart().phone)) {
                        if (onSlideListener != null) {
                            onSlideListener.callPhone(order, order.locations.getStart().phone);
                        } else {
                            Util.tellPhone(mContext, order.locations.getStart().phone);
                        }
                    } else if (!TextUtils.isEmpty(order.locations.getEnd().phone)) {
                        if (onSlideListener != null) {
                            onSlideListener.callPhone(order, order.locations.getEnd().phone);
                        } else {
                            Util.tellPhone(mContext, order.locations.getEnd().phone);
                        }
                    } else {
                        ToastUtil.showToast(mContext, mContext.getString(R.string.phone_number_no_exist));
                    }
                    // Returns so that the two-choice dialog below is shown only when both phones
                    // are present.
                    return;
                }
                // Tells the dialog whether the order is already in the on-car status; the dialog's
                // own class decides what that changes.
                boolean isPayOrder = order.order_status == Order.STATUS_ONCAR ? true : false;
                // The first button dials the start (sender) phone and the second the end
                // (receiver) phone. Each goes through the host listener when one is set, else
                // straight to the dialler.
                new TwoButtonDialog(mContext, isPayOrder, new TwoButtonDialog.OnTwoButtonClickOnlistener() {
                    @Override
                    public void onFisrt() {
                        if (onSlideListener != null) {
                            onSlideListener.callPhone(order, order.locations.getStart().phone);
                        } else {
                            Util.tellPhone(mContext, order.locations.getStart().phone);
                        }
                    }

                    @Override
                    public void onSecond() {
                        if (onSlideListener != null) {
                            onSlideListener.callPhone(order, order.locations.getEnd().phone);
                        } else {
                            Util.tellPhone(mContext, order.locations.getEnd().phone);
                        }
                    }
                }).show();
            } else {
                // Non-goods orders have a single contact, the start phone, so no choice is
                // offered.
                if (onSlideListener != null) {
                    onSlideListener.callPhone(order, order.locations.getStart().phone);
                } else {
                    Util.tellPhone(mContext, order.locations.getStart().phone);
                }
            }
        } else {
            ToastUtil.showToast(mContext, mContext.getString(R.string.phone_number_no_exist));
        }
    }


    /**
     * Permission result handler for the navigation button on a multi-address entry. It carries the
     * entry, its index and its holder so the callback knows what to navigate to.
     */
    private class NaviPermissionListener implements AcpListener {

        Order order;
        Location.Multiple multiple;
        int position;

        MultipleAddressHolder holder;

        /**
         * The holder is kept only for its navigation view, which is used to post the delayed
         * refresh.
         */
        public NaviPermissionListener(MultipleAddressHolder multipleAddressHolder, Order order, Location.Multiple multiple, int position) {
            this.holder = multipleAddressHolder;
            this.order = order;
            this.multiple = multiple;
            this.position = position;
        }

        /**
         * Navigation starts as soon as the location permission result arrives. The click handler
         * checked onSlideListener for null before requesting, and this relies on it still being
         * set.
         */
        @Override
        public void onGranted() {
            onSlideListener.onStartNavi(order, multiple, position);
            // Two seconds after navigation starts, the list is redrawn through the navigation
            // view's message queue, so the refresh runs on the main thread.
            holder.naviView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            }, 2000);
        }

        @Override
        public void onDenied(List<String> permissions, boolean permanentlyDenied) {
            onSlideListener.onStartNavi(order, multiple, position);
            holder.naviView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            }, 2000);
        }
    }

    /**
     * 拨打指定电话，号码为空时提示
     */
    private void callPhoneNumber(Order order, String phone) {
        // Unlike callOrderPhone, this gets the number directly from a multi-address entry. An
        // empty or null number shows the not-found toast instead of dialling.
        if (!TextUtils.isEmpty(phone)) {
            if (onSlideListener != null) {
                onSlideListener.callPhone(order, phone);
            } else {
                Util.tellPhone(mContext, phone);
            }
        } else {
            ToastUtil.showToast(mContext, mContext.getString(R.string.phone_number_no_exist));
        }
    }

    /**
     * 关闭计价刷新计时器
     */
    private void disposePriceTimer() {
        // Disposes the latest timer if it is still live. The clear below then stops every timer
        // the composite still holds.
        if (priceDisposable != null && !priceDisposable.isDisposed()) {
            priceDisposable.dispose();
        }
        // clear() disposes each timer added by startPriceRefresh that getView has not already
        // removed. The composite stays open for new timers afterwards.
        priceTimers.clear();
    }

    /**
     * 解析价格文本，无法解析时返回 NaN
     */
    private double parsePrice(String text) {
        // Returns NaN rather than throwing, so callers must test with Double.isNaN, since NaN
        // fails every ordinary comparison. Example: "45.00" gives 45.0, while an empty string or
        // "about 45" gives NaN.
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * 关闭距离检查计时器
     */
    private void disposeLocationTimer() {
        // Unlike the price timer, the distance check has only a single subscription to stop.
        if (locationDisposable != null && !locationDisposable.isDisposed()) {
            locationDisposable.dispose();
        }
    }


    /**
     * Wraps each incoming free order in a new Order row and appends it after the existing rows,
     * without sorting. A free order whose id already appears on an existing row is skipped.
     */
    public void addDatas(List<com.lh.baseutil.entity.bean.Order> orders) {
        for (int i = 0; i < orders.size(); i++) {
            com.lh.baseutil.entity.bean.Order order = orders.get(i);
            boolean isContain = false;
            for (Order data : mDatas) {
                // Duplicates are matched by free-order id, and only against rows that already hold
                // a free order. Platform orders are never compared.
                if (data.getFree_order() != null && data.getFree_order().getOrder_id().equals(order.getOrder_id())) {
                    isContain = true;
                    break;
                }
            }
            if (!isContain) {
                Order item = new Order();
                // The top flag goes to whatever is at index 0 of the incoming list. If that order
                // is already present it is skipped, and none of the newly added rows gets the
                // flag.
                item.setTopFreeOrder(i == 0);
                item.setFree_order(order);
                mDatas.add(item);
            }
        }
        // The overridden notify also stops all price timers before the redraw.
        notifyDataSetChanged();
    }

    /**
     * Copies each order's AI boarding and drop-off ranks from recommendMap onto onAiSort and
     * offAiSort, so the comparator can read them. The lookup key is built from dispatched_id and
     * line_id. Orders without an entry keep whatever ranks they already had.
     */
    private void applyAiSort(List<Order> orders) {
        // setRecommendMap(null) calls this as well, so a missing map simply leaves all ranks
        // untouched.
        if (recommendMap == null)
            return;

        for (int i = 0; i < orders.size(); i++) {
            Order order = orders.get(i);
            if (recommendMap.get(RecommendUtils.creatOid(order.dispatched_id, order.line_id)) != null) {
                RecommendData recommendInfo = recommendMap.get(RecommendUtils.creatOid(order.dispatched_id, order.line_id));
                // Both ranks come from the same RecommendData record, looked up by this order's
                // id.
                int onTime = recommendInfo.getOnTimeByOrderid(recommendInfo, order.getOrder_id());
                int offTimeByOrderid = recommendInfo.getOffTimeByOrderid(recommendInfo, order.getOrder_id());
                order.onAiSort = onTime;
                order.offAiSort = offTimeByOrderid;
            }
        }

    }

    /**
     * Stops both timers for the host screen when it closes. Running timers keep writing to holders
     * and to the location check until disposed.
     */
    public void finishPage() {
        disposePriceTimer();
        disposeLocationTimer();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows. The field starts non-null, and the constructor replaces
        // it only with a non-null list.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Rows are reached through getmDatas or mDatas, not through getItem, which returns null
        // here.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions, so they change whenever the list is re-sorted.
        return position;
    }

    public int getDriver_type() {
        return driverType;
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view gets a ViewHolder stored as its tag. A recycled view hands back the holder
        // made when it was first inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_haved_got_order, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        // The click and slide handlers read this position to find the order, so a recycled view
        // acts on the row it now shows, not on the one it showed before.
        holder.position = position;
        // CompositeDisposable.remove disposes the timer it removes. This way a recycled row stops
        // ticking the previous order's price before this order possibly starts its own.
        if (holder.priceTimer != null) {
            priceTimers.remove(holder.priceTimer);
            holder.priceTimer = null;
        }
        Order order = mDatas.get(position);

        // Extra top spacing belongs to the first row only. The else branch is needed because a
        // recycled view may have been row 0 before.
        if (position == 0) {
            holder.viewTopPadding.setVisibility(View.VISIBLE);
        } else {
            holder.viewTopPadding.setVisibility(View.GONE);
        }
        if (order != null) {
            com.lh.baseutil.entity.bean.Order freeOrder = order.getFree_order();
            // Free orders have no platform fields to show, so they use a separate layout, and the
            // platform layouts are hidden.
            if (freeOrder == null) {
                holder.llBbxOrder.setVisibility(View.VISIBLE);
                holder.llFreeOrder.setVisibility(View.GONE);
                boolean isHitch = false;
                // Tab, pay notice and tab icon/text start hidden on every bind. The conditions
                // below then switch on only what this order needs.
                holder.llTab.setVisibility(View.GONE);
                holder.tvNoticeToPay.setVisibility(View.GONE);
                holder.tvTabType.setVisibility(View.GONE);
                holder.ivTabType.setVisibility(View.GONE);
                //app_channel
                if (!TextUtils.isEmpty(order.getApp_channel()) && "hitch".equals(order.getApp_channel())) {
                    isHitch = true;
                }
                // The tab is shown only before the on-car status. If an order is both hitch and
                // AI-dispatched, the AI icon and description replace the hitch ones, but the
                // unpaid notice set by the hitch branch stays visible.
                if ((isHitch || order.isIs_ai_dispatched()) && order.order_status < Order.STATUS_ONCAR) {
                    if (isHitch) {
                        holder.llTab.setVisibility(View.VISIBLE);
                        holder.ivTabType.setVisibility(View.VISIBLE);
                        holder.ivTabType.setImageResource(R.mipmap.icon_tab_sfc);
                        // Hitch orders show a paid or an unpaid description depending on
                        // pay_status. Only the unpaid case also shows the ask-to-pay notice.
                        holder.tvTabDesc.setText(mContext.getString("1".equals(order.pay_status) ? R.string.order_list_tab_desc_sfc_pay : R.string.order_list_tab_desc_sfc));
                        if (!"1".equals(order.pay_status)) {
                            holder.tvNoticeToPay.setVisibility(View.VISIBLE);
                        }

                    }

                    if (order.isIs_ai_dispatched()) {
                        holder.llTab.setVisibility(View.VISIBLE);
                        holder.ivTabType.setVisibility(View.VISIBLE);
                        holder.ivTabType.setImageResource(R.mipmap.icon_tab_dispatch_ai);
                        holder.tvTabDesc.setText(mContext.getString(R.string.order_list_tab_desc_dispatch_ai));
                    }
                }
                // This channel shows a text tag instead of an icon, whatever the status. It runs
                // after the block above, so its description wins if both apply.
                if (!TextUtils.isEmpty(order.getApp_channel()) && "tencent".equals(order.getApp_channel())) {
                    holder.llTab.setVisibility(View.VISIBLE);
                    holder.tvTabType.setVisibility(View.VISIBLE);
                    holder.tvTabType.setText(mContext.getString(R.string.order_list_tab_tag_tencent));
                    holder.tvTabDesc.setText(mContext.getString(R.string.order_list_tab_desc_sfc_pay));
                }
                // Resets the slide background to the main colour because the hitch branch below
                // may have turned a recycled row green.
                holder.tvPassangerOncar.setSileBackGroundColor(mContext.getResources().getColor(R.color.pub_main_color));
                // The multi-address layout is used when locations has two or more multiple
                // entries. One entry, or none, falls through to the single-address layout.
                // getLocations() must be non-null here.
                if (order.getLocations().getMultiple() != null && order.getLocations().getMultiple().size() > 1) {//同线路多发
                    holder.layout.setVisibility(View.GONE);
                    holder.layout1.setVisibility(View.VISIBLE);
                    holder.tvTime1.setVisibility(View.VISIBLE);
                    // Origin 999 (system-taken orders) shows a fixed label instead of an
                    // appointment time.
                    if (order.getOrder_origin() == 999) {
                        holder.tvTime1.setText(mContext.getString(R.string.sys_take_order));
                    } else {
                        // The time is the day label from getToDayOrTomorrowOrOtherData, a space,
                        // then HH:mm taken from appoint_time.
                        String appointTime = order.appoint_time;
                        StringBuffer sb = new StringBuffer();
                        sb.append(TimeUtil.getToDayOrTomorrowOrOtherData(appointTime));
                        sb.append(" ");
                        sb.append(TimeUtil.changeTimeFormat(appointTime, "HH:mm"));
                        holder.tvTime1.setText(sb.toString());
                    }
                    // order_type selects the label text and background for the multi-address row.
                    // Types 0, 1 and 4 append a passenger count, and type 5 appends a number of
                    // days.
                    switch (order.order_type) {
                        // For type 0, a non-zero channel_type adds an airport or station prefix.
                        // Channel values 1, 2, 4 and 5 have prefixes, and any other value leaves
                        // the prefix empty before the count is appended.
                        case 0:
                            if (order.getChannel_type() != 0) {
                                holder.tvOrderType1.setBackgroundResource(R.drawable.order_list_type_airport);
                                switch (order.getChannel_type()) {
                                    case 1: // 接机
                                        holder.tvOrderType1.setText(mContext.getString(R.string.tv_airport_pick_up));
                                        break;
                                    case 2: // 送机
                                        holder.tvOrderType1.setText(mContext.getString(R.string.tv_airport_drop_off));
                                        break;
                                    case 4: // 接站
                                        holder.tvOrderType1.setText(mContext.getString(R.string.tv_transport_station_pick_up));
                                        break;
                                    case 5: // 送站
                                        holder.tvOrderType1.setText(mContext.getString(R.string.tv_transport_station_drop_off));
                                        break;
                                    default:
                                        holder.tvOrderType1.setText("");
                                        break;
                                }
                                // The appended count treats null locations or a count below 1 as
                                // 1. Example: count 0 shows one person, and count 3 shows three.
                                holder.tvOrderType1.setText(holder.tvOrderType1.getText() + mContext.getString(R.string.people_number, order.locations == null || order.locations.count < 1 ? 1 : order.locations.count));
                            } else {
                                holder.tvOrderType1.setText(mContext.getString(R.string.people_number, order.locations == null || order.locations.count < 1 ? 1 : order.locations.count));
                            }
                            break;
                        // Type 1 with a channel shows the airport/station prefix followed by the
                        // charter name. Without a channel, business_type picks full-day, half-day
                        // or day charter, and unknown values fall back to the full-day name.
                        case 1:
                            if (order.getChannel_type() != 0) {
                                holder.tvOrderType1.setBackgroundResource(R.drawable.order_list_type_airport);
                                switch (order.getChannel_type()) {
                                    case 1: // 接机
                                        holder.tvOrderType1.setText(mContext.getString(R.string.tv_airport_pick_up));
                                        break;
                                    case 2: // 送机
                                        holder.tvOrderType1.setText(mContext.getString(R.string.tv_airport_drop_off));
                                        break;
                                    case 4: // 接站
                                        holder.tvOrderType1.setText(mContext.getString(R.string.tv_transport_station_pick_up));
                                        break;
                                    case 5: // 送站
                                        holder.tvOrderType1.setText(mContext.getString(R.string.tv_transport_station_drop_off));
                                        break;
                                    default:
                                        holder.tvOrderType1.setText("");
                                        break;
                                }
                                holder.tvOrderType1.setText(holder.tvOrderType1.getText() + ReplaceUtils.getReplaceName(mContext.getString(R.string.type_all)));
                            } else {
                                holder.tvOrderType1.setBackgroundResource(R.drawable.order_list_type_bc);
                                // Values 0 and unknown show the full-day name, 1 the half-day
                                // format and 2 the day format. The charter word goes through
                                // ReplaceUtils.getReplaceName before it is formatted in.
                                switch (order.business_type) {
                                    case 0://全天包车
                                        holder.tvOrderType1.setText(ReplaceUtils.getReplaceName(mContext.getString(R.string.type_all)));
                                        break;
                                    case 1://半日包车
                                        holder.tvOrderType1.setText(mContext.getString(R.string.pub_order_type_bc_half_day, ReplaceUtils.getReplaceName("包车")));
                                        break;
                                    case 2://全日包车
                                        holder.tvOrderType1.setText(mContext.getString(R.string.pub_order_type_bc_day, ReplaceUtils.getReplaceName("包车")));
                                        break;
                                    default:
                                        holder.tvOrderType1.setText(ReplaceUtils.getReplaceName(mContext.getString(R.string.type_all)));
                                        break;
                                }
                            }
                            break;
                        case 2:// 货急
                            // Goods orders with a non-empty start image show the picture link,
                            // which the click handler opens for preview.
                            if (order.locations.getStart().img != null && !StringUtils.isEmpty(order.locations.getStart().img)) {//有货物图片
                                holder.tvGoodsPicture.setVisibility(View.VISIBLE);
                            }
                            // The goods tag needs three things: its stored list status is 1, since
                            // closing the tag saves 0; the tag message is non-empty; and the order
                            // is not in the on-car status.
                            if (GoodsUtils.getGoodsBeanByid(order.getOrder_id()).getListStatus() == 1 //获取是否需要展示标签，已完成订单不展示
                                    && !StringUtils.isEmpty(GoodsUtils.getGoodsTagMessage(order))
                                    && order.order_status != Order.STATUS_ONCAR) {
                                holder.llMarkTag.setVisibility(View.VISIBLE);
                            }
                            // The tag text is set even when the tag stays hidden, so a later
                            // visibility change shows current text.
                            holder.tvTagMessage.setText(GoodsUtils.getGoodsTagMessage(order));
                            holder.tvOrderType1.setBackgroundResource(R.drawable.order_list_type_kj);
                            holder.tvOrderType1.setText(mContext.getString(R.string.order_list_goods));
                            // The slide text set here is replaced further down, where the slide
                            // widget is reset and given new text on every path.
                            if (order.order_status == Order.STATUS_ONCAR){
                                holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.done_hj), "");
                            }else {
                                holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.get_hj), mContext.getString(R.string.done_hj));
                            }
                            break;
                        case 3:// 市内包车
                            holder.tvOrderType1.setBackgroundResource(R.drawable.order_list_type_bc);
                            holder.tvOrderType1.setText("市内" + ReplaceUtils.getReplaceName("包车"));
                            // In-city charter rows hide the reassign button but keep its space.
                            holder.tvReassignment1.setVisibility(View.INVISIBLE);
                            break;
                        case 4:// 巴士
                            holder.tvOrderType1.setBackgroundResource(R.drawable.order_list_type_bus);
                            // Bus rows show a seat count, with the same rule of at least 1.
                            holder.tvOrderType1.setText(mContext.getString(R.string.order_type_kx, order.locations == null || order.locations.count < 1 ? 1 : order.locations.count));
                            break;
                        case 5:// 多日包车
                            holder.tvOrderType1.setBackgroundResource(R.drawable.order_list_type_bc);
                            // Multi-day charter fills the charter name and locations.days into the
                            // format string.
                            holder.tvOrderType1.setText(String.format(mContext.getString(R.string.pub_order_type_multiple_days), ReplaceUtils.getReplaceName(mContext.getString(R.string.type_all)), order.locations.days));
                            break;
                        // Designated-driver orders get their own background and label, with no
                        // count.
                        case 8:// 指定代驾
                            holder.tvOrderType1.setBackgroundResource(R.drawable.order_list_type_designated_driver);//状态，背景色
                            holder.tvOrderType1.setText(mContext.getString(R.string.order_type_designated_driver));
                            break;
                        default:
                            // An unlisted order_type shows the unknown label and keeps whatever
                            // background the view last had.
                            holder.tvOrderType1.setText(mContext.getString(R.string.unknown));
                            break;
                    }


                    //设置多发的列表
                    holder.itemListLocation.removeAllViews();
                    // One fresh MultipleAddressHolder is inflated for each entry on every bind;
                    // child views are not recycled. The container is emptied just before this
                    // loop, so entries from an earlier bind do not pile up.
                    for (int i = 0; i < order.getLocations().getMultiple().size(); i++) {
                        MultipleAddressHolder multipleAddressHolder = new MultipleAddressHolder();

                        holder.itemListLocation.addView(multipleAddressHolder.bind(order, order.getLocations().getMultiple().get(i), i).getRootView());
                    }

                    //判断支付状态
                    if ("1".equals(order.pay_status)) {
                        // Paid orders colour the pay state and the price in the normal text
                        // colour. Unpaid orders use red.
                        holder.tvPriceState1.setTextColor(mContext.getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
                        holder.tvPrice1.setTextColor(mContext.getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
                        holder.tvPriceState1.setText(mContext.getString(R.string.order_list_pay_complete));
                    } else {
                        holder.tvPriceState1.setTextColor(mContext.getResources().getColor(R.color.order_list_pay_status_red));
                        holder.tvPrice1.setTextColor(mContext.getResources().getColor(R.color.order_list_pay_status_red));
                        holder.tvPriceState1.setText(mContext.getString(R.string.order_list_no_payment));
                    }

                    //企业来源
                    if (order.origin_type == 500) {
                        // origin_type 500 marks an enterprise order and shows its badge.
                        holder.tvOrderCompany1.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvOrderCompany1.setVisibility(View.GONE);
                    }

                    // System-taken orders (origin 999) never show a remark, even when
                    // order_message has text.
                    if (!TextUtils.isEmpty(order.order_message) && order.getOrder_origin() != 999) {
                        // Strips a single leading comma from order_message on the order object
                        // itself, so later binds see the trimmed text. A message that is just ","
                        // is left unchanged.
                        if (order.order_message.startsWith(",") && order.order_message.length() > 1) {
                            order.order_message = order.order_message.substring(1);
                        }
                        holder.tvRemark1.setText(mContext.getString(R.string.order_list_remark, order.order_message));
                        holder.tvRemark1.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvRemark1.setVisibility(View.GONE);
                    }

                    // Touch is re-enabled and the slider reset before the text is chosen, because
                    // a recycled holder may have been disabled or left half-slid.
                    holder.tvPassangerOncar.setEnabledTouch(true);
                    holder.tvPassangerOncar.reset();
                    // The slide text is chosen in priority order: designated driver (type 8),
                    // system origin 999, confirmation-required orders from origin types 0, 2 or
                    // 300, and then the generic case. Each has an on-car and a before-on-car
                    // variant.
                    if (order.getOrder_type() == 8) {//指定代驾
                        holder.tvTime1.setText("");
                        if (order.order_status == Order.STATUS_ONCAR) {
                            holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.designated_driver_order_done_ck), "");
                        } else {
                            holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.designated_driver_order_get_ck), mContext.getString(R.string.designated_driver_order_done_ck));
                        }
                    } else if (order.getOrder_origin() == 999) {//系统接单
                        if (order.order_status == Order.STATUS_ONCAR) {
                            holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.system_order_done_ck), "");
                        } else {
                            holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.system_order_get_ck), mContext.getString(R.string.system_order_done_ck));
                        }
                    } else if ((order.origin_type == 0 || order.origin_type == 2
                            || order.origin_type == 300) && "1".equals(order.getLocations().getSure_on_car())) {
                        if (order.order_status == Order.STATUS_ONCAR) {
                            // A confirmation-required order in the on-car status whose
                            // confirmation status is "0" shows the waiting text with touch
                            // disabled. Any other confirmation value shows the done text.
                            if ("0".equals(order.getLocations().getSure_on_car_status())) {
                                holder.tvPassangerOncar.setEnabledTouch(false);
                                holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.wait_passanger_checked), "");
                            } else {
                                holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.done_ck), "");//已完成
                            }
                        } else {
                            holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.tv_get_on_site), mContext.getString(R.string.wait_passanger_checked));
                        }
                    } else {
                        if (order.order_status == Order.STATUS_ONCAR) {
                            // Hitch rides of type 0 or 1 use their own done text once on car.
                            if (isHitch && (order.order_type == 0 || order.order_type == 1)) {
                                holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.done_ck_sfc), "");//已完成
                            } else {
                                holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.done_ck), "");
                            }
                        } else {
                            if (isHitch && (order.order_type == 0 || order.order_type == 1)) {
                                // Before boarding, a hitch ride of type 0 or 1 can be slid only
                                // when pay_status is "1", and it uses a green slider.
                                holder.tvPassangerOncar.setEnabledTouch("1".equals(order.pay_status));
                                holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.get_ck_sfc), mContext.getString(R.string.done_ck_sfc));
                                holder.tvPassangerOncar.setSileBackGroundColor(mContext.getResources().getColor(R.color.green_15A88B));
                            } else {
                                holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.get_ck), mContext.getString(R.string.done_ck));
                            }
                        }
                    }


                    // Reassignment is offered up to the assigned status, and never for
                    // designated-driver (8) or bus (4) orders. hideChangeButtonStatus 1 hides it
                    // while keeping its space.
                    if (order.order_status <= Order.STATUS_ASSIGN && order.order_type != 8 && order.order_type != 4) {//已报听 未完成
                        holder.tvReassignment1.setVisibility(hideChangeButtonStatus == 1 ? View.INVISIBLE : View.VISIBLE);
                    } else {
                        holder.tvReassignment1.setVisibility(View.INVISIBLE);
                    }

                    //服从盘派防抢单
                    if ("prestandbycitys".equals(order.getFlights_no())) {//先显示为【预接】单，再变为【待接】单
                        // This runs after the slide text block, so for another dispatcher's
                        // pre-sent order its disabled state and text replace whatever was chosen
                        // above.
                        holder.tvReassignment1.setVisibility(View.INVISIBLE);
                        if (!dispatchedId.equals(order.dispatched_id)) {//如果不是报此订单的调度，不能上车
                            holder.tvPassangerOncar.setEnabledTouch(false);
                            holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.pre_sent_order_on_car), "");
                        }
                    }

                    // The coupon total is subtracted from every estimated or fixed price shown
                    // below. The paid-total branch subtracts it only for origin 999.
                    double couponPrice = CouponUtil.getCouponNum(order);//优惠券总金额
                    // The price starts empty and hidden, and each status branch below decides
                    // whether to show it.
                    holder.tvPrice1.setText("");
                    holder.tvPrice1.setVisibility(View.GONE);

                    // Up to the assigned status: type 3 and type 8 show text only for calc_type 2.
                    // Other types show price minus coupon when price is positive, else the
                    // about-prefixed formula price when price_detail exists.
                    if (order.order_status <= Order.STATUS_ASSIGN) {// 已报听 未完成
                        if (order.order_type == 3 || order.getOrder_type() == 8) {
                            if (order.calc_type == 2) {
                                holder.tvPrice1.setText(mContext.getResources().getString(R.string.db_zk));
                                holder.tvPrice1.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // The price is rounded up with onFormatPriceUp before the coupon is
                            // taken off. For instance, with a coupon total of 5 the shown figure
                            // is 5 less than the rounded price.
                            double price = FormatUtil.onFormatPriceUp(order.price);
                            if (order.price > 0) {
                                holder.tvPrice1.setText(FormatUtil.onFormat(ArithUtil.sub(price, couponPrice)) + PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()));//基准价
                                holder.tvPrice1.setVisibility(View.VISIBLE);
                            } else {
                                if (order.price_detail != null) {
                                    double priceFormula = FormatUtil.onFormatPriceUp(order.price_detail.formula_price);
                                    holder.tvPrice1.setText(mContext.getString(R.string.about) + FormatUtil.onFormat(ArithUtil.sub(priceFormula, couponPrice)) + PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()));
                                    holder.tvPrice1.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else if (order.order_status == Order.STATUS_ONCAR) {//支付计费价格为准
                        if (order.getOrder_type() == 3 || order.getOrder_type() == 8) {
                            if (order.calc_typeFlag == 1 && order.calc_type == 1) {//计价
                                holder.tvPrice1.setVisibility(View.VISIBLE);
                                startPriceRefresh(order, holder);
                            } else {
                                holder.tvPrice1.setText(mContext.getResources().getString(R.string.db_zk));
                                holder.tvPrice1.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Full-day charter (business_type 0) shows price minus coupon.
                            // Half-day and day charters start the meter, and other business types
                            // leave the price hidden.
                            if (order.getOrder_type() == 1) {
                                if (order.business_type == 0) {
                                    double price = FormatUtil.onFormatPriceUp(order.price);
                                    holder.tvPrice1.setText(FormatUtil.onFormat(ArithUtil.sub(price, couponPrice)) + PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()));//基准价
                                    holder.tvPrice1.setVisibility(View.VISIBLE);
                                } else if (order.business_type == 1 || order.business_type == 2) {//半日、全日
                                    holder.tvPrice1.setVisibility(View.VISIBLE);
                                    startPriceRefresh(order, holder);//计价
                                }
                            } else {
                                double price = FormatUtil.onFormatPriceUp(order.price);
                                holder.tvPrice1.setVisibility(View.VISIBLE);
                                holder.tvPrice1.setText(FormatUtil.onFormat(ArithUtil.sub(price, couponPrice)) + PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()));
                            }
                        }
                    } else if (order.order_status == Order.STATUS_OFFCAR) {
                        holder.tvPassangerOncar.setEnabledTouch(false);
                        holder.tvReassignment1.setVisibility(View.INVISIBLE);
                    }

                    // When price_detail exists and the order is paid, the paid total replaces any
                    // text chosen above. If a price timer is running for this row, its next tick
                    // writes over this text.
                    if (order.price_detail != null) {// 已接单，按照总金额
                        // 已支付，按照支付总金额
                        if ("1".equals(order.pay_status)) {
                            // Only system-taken orders (origin 999) take the coupon off the paid
                            // total. Other origins subtract zero.
                            double discount = order.getOrder_origin() == 999 ? couponPrice : 0.0;
                            holder.tvPrice1.setVisibility(View.VISIBLE);
                            holder.tvPrice1.setText((order.calc_type == 3 ? mContext.getResources().getString(R.string.fixed_price) : "") + FormatUtil.onFormat(ArithUtil.sub(FormatUtil.onFormatPriceUp(order.price_detail.getTotal()), discount))
                                    + PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()));
                        } else if (order.order_type == 3 || order.getOrder_type() == 8) {
                            if (order.calc_type == 3) {//一口价
                                holder.tvPrice1.setText(mContext.getResources().getString(R.string.fixed_price) + FormatUtil.onFormat(ArithUtil.sub(FormatUtil.onFormatPriceUp(order.price_detail.formula_price), couponPrice))
                                        + PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()));
                                holder.tvPrice1.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // Pre-sent orders show the pre-sent icon. Other orders show the new icon while
                    // their id is in the app-wide new-order set, which the click and slide
                    // handlers clear.
                    if ("prestandbycitys".equals(order.getFlights_no())) {
                        holder.tvNewOrder.setVisibility(View.GONE);
                        holder.tvPreSent.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvPreSent.setVisibility(View.GONE);
                        if (BaseApplication.getmInstance().mNewOrdersId.contains(order.getOrder_id())) {
                            holder.tvNewOrder.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvNewOrder.setVisibility(View.GONE);
                        }
                    }

                    // Type 3 hides reassignment last, overriding the status checks above.
                    if (order.order_type == 3) {
                        holder.tvReassignment1.setVisibility(View.INVISIBLE);
                    }

                } else {
                    // Single-address layout. This path repeats most of the multi-address rules,
                    // but writes to the views without the 1 suffix.
                    holder.layout.setVisibility(View.VISIBLE);
                    holder.layout1.setVisibility(View.GONE);


                    // Shows the originally booked car class when this in-city order asked for a
                    // class other than the driver's.
                    if (order.getOrder_type() == 3 && !TextUtils.isEmpty(driverCarClassId) && !TextUtils.isEmpty(order.car_class_id) && !driverCarClassId.equals(order.car_class_id)) {
                        holder.tvOriginCarName.setVisibility(View.VISIBLE);
                        holder.vDividerCarName.setVisibility(View.VISIBLE);
                        holder.tvOriginCarName.setText(mContext.getString(R.string.origin_car_class_name, DriverInfoUtil.getCarClassName(mContext, StringUtils.parseEmpty(order.car_type_name), order.seat_num, order.car_level, 1)));
                    } else {
                        holder.tvOriginCarName.setVisibility(View.GONE);
                        holder.vDividerCarName.setVisibility(View.GONE);
                    }
                    holder.tvTime.setVisibility(View.VISIBLE);
                    holder.tvPhoneZhaohu.setVisibility(View.GONE);
                    // System-taken orders hide the time row parent and clear the phone text.
                    if (order.getOrder_origin() == 999) {// 系统接单
                        holder.llEventParent.setVisibility(View.GONE);
                        holder.tvTime.setText(mContext.getString(R.string.sys_take_order));
                        holder.tvPhone.setText("");
                    } else {
                        holder.llEventParent.setVisibility(View.VISIBLE);
                        StringBuffer sb = new StringBuffer();
                        String appointTime = order.appoint_time;
                        sb.append(TimeUtil.getToDayOrTomorrowOrOtherData(appointTime));
                        sb.append(" ");
                        sb.append(TimeUtil.changeTimeFormat(appointTime, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                        // A latest appointment time that differs from appoint_time is appended as
                        // a range. Example: 09:00 and a latest of 09:30 show "… 09:00~09:30".
                        if (!TextUtils.isEmpty(order.getLocations().getAppointTimeLatest()) && !appointTime.equals(order.getLocations().getAppointTimeLatest())) {
                            sb.append("~");
                            sb.append(TimeUtil.changeTimeFormat(order.getLocations().getAppointTimeLatest(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                        }
                        holder.tvTime.setText(sb.toString());
                        // Both phone views get the same last-four text. The zhaohu branch below
                        // decides which of the two is visible.
                        holder.tvPhone.setText(String.format(mContext.getString(R.string.order_list_phone_number, order.getPhoneLastFour())));
                        holder.tvPhoneZhaohu.setText(String.format(mContext.getString(R.string.order_list_phone_number, order.getPhoneLastFour())));
                    }

                    // Bus orders show formatted station names. Other types show formatted start
                    // and end addresses.
                    if (order.getOrder_type() == 4) {
                        holder.tvAddressStart.setText(mContext.getString(R.string.order_bus_start_station, order.locations.getStart().getBusStartAddress()));
                        holder.tvAddressEnd.setText(mContext.getString(R.string.order_bus_end_station, order.locations.getEnd().getBusEndAddress()));
                    } else {
                        holder.tvAddressStart.setText(StringUtils.formatNewStypeAddress(order.locations.getStart().address));
                        holder.tvAddressEnd.setText(StringUtils.formatNewStypeAddress(order.locations.getEnd().address));
                    }


                    //判断支付状态
                    if ("1".equals(order.pay_status)) {
                        holder.tvPriceState.setTextColor(mContext.getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
                        holder.tvPrice.setTextColor(mContext.getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
                        holder.tvPriceState.setText(mContext.getString(R.string.order_list_pay_complete));
                    } else {
                        holder.tvPriceState.setTextColor(mContext.getResources().getColor(R.color.order_list_pay_status_red));
                        holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.order_list_pay_status_red));
                        holder.tvPriceState.setText(mContext.getString(R.string.order_list_no_payment));
                    }
                    // Shows how many times this order has been called. The tv_call_phone click
                    // increments the cached count, and zero shows blank.
                    int number = UpdateCachaUtil.getTellPhoneNumber(order.order_id);
                    if (number != 0) {//打电话次数
                        holder.tvCallPhone.setText(String.valueOf(number));
                    } else {
                        holder.tvCallPhone.setText("");
                    }

                    // 判断是不是服从盘派单
                    if ("prestandbycitys".equals(order.getFlights_no())) {
                        holder.tvNewOrder.setVisibility(View.GONE);
                        holder.tvPreSent.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvPreSent.setVisibility(View.GONE);
                        if (BaseApplication.getmInstance().mNewOrdersId.contains(order.getOrder_id())) {
                            holder.tvNewOrder.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvNewOrder.setVisibility(View.GONE);
                        }

                    }

                    //企业来源
                    if (order.origin_type == 500) {
                        holder.tvOrderCompany.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvOrderCompany.setVisibility(View.GONE);
                    }

                    // A zhaohu order with a message shows it as the goods description, and the
                    // start location's remark becomes the remark. Otherwise the remark comes from
                    // order_message, as in the multi-address layout.
                    if (!TextUtils.isEmpty(order.order_message) && !TextUtils.isEmpty(order.getLocations().getStart().is_zhaohu) && "1".equals(order.getLocations().getStart().is_zhaohu)) {
                        holder.tvGoodsDesc.setVisibility(View.VISIBLE);
                        holder.tvGoodsDesc.setTextSpannablePhone(mContext.getString(R.string.order_list_goods_desc, order.order_message));
                        String remark = order.getLocations().getStart().remark;
                        if (TextUtils.isEmpty(remark)) {
                            holder.tvRemark.setVisibility(View.GONE);
                        } else {
                            holder.tvRemark.setTextSpannablePhone(mContext.getString(R.string.order_list_remark, remark));
                            holder.tvRemark.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.tvGoodsDesc.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(order.order_message) && order.getOrder_origin() != 999) {
                            if (order.order_message.startsWith(",") && order.order_message.length() > 1) {
                                order.order_message = order.order_message.substring(1);
                            }
                            holder.tvRemark.setTextSpannablePhone(mContext.getString(R.string.order_list_remark, order.order_message));
                            holder.tvRemark.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvRemark.setVisibility(View.GONE);
                        }
                    }

                    // The passenger line appears when locations has passengers. Its tag shows only
                    // on the order flagged in setData and only until the global tip is dismissed.
                    if (order.getLocations() != null && order.getLocations().getPassenger() != null && order.getLocations().getPassenger().size() > 0) {
                        holder.flPassengers.setVisibility(View.VISIBLE);
                        holder.tvPassengers.setVisibility(View.VISIBLE);
                        holder.tvPassengers.setText(mContext.getString(R.string.authentication_passengers_info, Util.getPassenersContent(order.getLocations().getPassenger())));
                        if (order.isShowPassengers && !GoodsDb.getPsssengersShow(mContext)) {
                            holder.llPersonTag.setVisibility(View.VISIBLE);
                        } else {
                            holder.llPersonTag.setVisibility(View.GONE);
                        }
                    } else {
                        holder.tvPassengers.setVisibility(View.GONE);
                        holder.flPassengers.setVisibility(View.GONE);
                    }

                    // A non-empty travel code is shown as the bus run number, and only on bus
                    // orders.
                    if (order.order_type == 4 && !StringUtils.isEmpty(order.getTravel_code())) {//巴士班次号
                        holder.tvTravelCode.setText(mContext.getString(R.string.order_list_bus_remark, order.getTravel_code()));
                        holder.tvTravelCode.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvTravelCode.setVisibility(View.GONE);
                    }

                    // Same slide-text priority as the multi-address layout. The zhaohu and goods
                    // branches below may replace the text again.
                    holder.tvPassangerOncar.setEnabledTouch(true);
                    holder.tvPassangerOncar.reset();
                    if (order.getOrder_type() == 8) {//指定代驾
                        holder.tvTime.setText("");
                        if (order.order_status == Order.STATUS_ONCAR) {
                            holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.designated_driver_order_done_ck), "");
                        } else {
                            holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.designated_driver_order_get_ck), mContext.getString(R.string.designated_driver_order_done_ck));
                        }
                    } else if (order.getOrder_origin() == 999) {//系统接单
                        if (order.order_status == Order.STATUS_ONCAR) {
                            holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.system_order_done_ck), "");
                        } else {
                            holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.system_order_get_ck), mContext.getString(R.string.system_order_done_ck));
                        }
                    } else if ((order.origin_type == 0 || order.origin_type == 2
                            || order.origin_type == 300) && "1".equals(order.getLocations().getSure_on_car())) {
                        if (order.order_status == Order.STATUS_ONCAR) {
                            if ("0".equals(order.getLocations().getSure_on_car_status())) {
                                holder.tvPassangerOncar.setEnabledTouch(false);
                                holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.wait_passanger_checked), "");
                            } else {
                                holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.done_ck), "");//已完成
                            }
                        } else {
                            holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.tv_get_on_site), mContext.getString(R.string.wait_passanger_checked));
                        }
                    } else {
                        if (order.order_status == Order.STATUS_ONCAR) {
                            if (isHitch && (order.order_type == 0 || order.order_type == 1)) {
                                holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.done_ck_sfc), "");//已完成
                            } else {
                                holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.done_ck), "");
                            }
                        } else {
                            if (isHitch && (order.order_type == 0 || order.order_type == 1)) {
                                holder.tvPassangerOncar.setEnabledTouch("1".equals(order.pay_status));
                                holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.get_ck_sfc), mContext.getString(R.string.done_ck_sfc));
                                holder.tvPassangerOncar.setSileBackGroundColor(mContext.getResources().getColor(R.color.green_15A88B));

                            } else {
                                holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.get_ck), mContext.getString(R.string.done_ck));
                            }
                        }
                    }

                    // The type background, goods tag and picture link are reset here. The branches
                    // below set only what applies, and a recycled row could otherwise show another
                    // order's tag.
                    holder.tvOrderType.setBackgroundResource(R.drawable.order_list_type_pc);
                    holder.llMarkTag.setVisibility(View.GONE);
                    holder.tvGoodsPicture.setVisibility(View.GONE);
                    // Zhaohu orders show the start location's appointment window with the
                    // order-level day label. When a second window time exists, the zhaohu phone
                    // view replaces the normal one, which goes INVISIBLE so the layout does not
                    // shift.
                    if (!TextUtils.isEmpty(order.getLocations().getStart().is_zhaohu) && "1".equals(order.getLocations().getStart().is_zhaohu)) {
                        if (order.locations.getStart().getImgs() != null && order.locations.getStart().getImgs().size() > 0) {
                            holder.tvGoodsPicture.setVisibility(View.VISIBLE);
                        }
                        StringBuffer sb = new StringBuffer();
                        String appointTime = order.getLocations().getStart().appoint_time;
                        sb.append(TimeUtil.getToDayOrTomorrowOrOtherData(order.appoint_time));
                        sb.append(" ");
                        sb.append(TimeUtil.changeTimeFormat(appointTime, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                        if (!TextUtils.isEmpty(order.getLocations().getStart().appoint_time1)) {
                            sb.append("~");
                            sb.append(TimeUtil.changeTimeFormat(order.getLocations().getStart().appoint_time1, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                            holder.tvPhoneZhaohu.setVisibility(View.VISIBLE);
                            holder.tvPhone.setVisibility(View.INVISIBLE);
                        } else {
                            holder.tvPhoneZhaohu.setVisibility(View.GONE);
                            holder.tvPhone.setVisibility(View.VISIBLE);
                        }
                        holder.tvTime.setText(sb.toString());

                        // Same goods-tag rule as the goods case: stored list status 1, a non-empty
                        // message and not on car.
                        if (GoodsUtils.getGoodsBeanByid(order.getOrder_id()).getListStatus() == 1
                                && !StringUtils.isEmpty(GoodsUtils.getGoodsTagMessage(order))
                                && order.order_status != Order.STATUS_ONCAR) {
                            holder.llMarkTag.setVisibility(View.VISIBLE);
                        }
                        holder.tvTagMessage.setText(GoodsUtils.getGoodsTagMessage(order));
                        holder.tvOrderType.setBackgroundResource(R.drawable.order_list_type_kj);
                        // Types 0 and 2 get the goods zhaohu label and type 1 the charter zhaohu
                        // label. Other types keep the earlier text.
                        if (order.order_type == 0 || order.order_type == 2) {
                            holder.tvOrderType.setText(mContext.getString(R.string.order_list_goods_zhaohu));
                        } else if (order.order_type == 1) {
                            holder.tvOrderType.setText(ReplaceUtils.getReplaceName("包车") + "-招虎");
                        }
                        // Before the on-car status, a zhaohu order whose price_detail.status is
                        // empty, or a number other than 1 or 4, shows the confirm-price slide
                        // text. The slide handler uses the same test to open the price screen.
                        if (order.getOrderStatus() < Order.STATUS_ONCAR &&
                                (TextUtils.isEmpty(order.price_detail.status) ||
                                        (Integer.parseInt(order.price_detail.status)  != 1 && Integer.parseInt(order.price_detail.status)  != 4))) {//未完成的招虎 显示为确认价格
                            holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.zhaohu_comfirm_price), mContext.getString(R.string.get_hj));
                        } else {
                            if (order.order_status == Order.STATUS_ONCAR) {
                                holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.done_hj), "");
                            }else {
                                holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.get_hj), mContext.getString(R.string.done_hj));
                            }
                        }

                    } else {
                        // Non-zhaohu orders pick their label by order_type. This mirrors the
                        // multi-address switch except for type 3, which looks at appoint_type.
                        switch (order.order_type) {
                            case 0:
                                if (order.getChannel_type() != 0) {
                                    holder.tvOrderType.setBackgroundResource(R.drawable.order_list_type_airport);
                                    switch (order.getChannel_type()) {
                                        case 1: // 接机
                                            holder.tvOrderType.setText(mContext.getString(R.string.tv_airport_pick_up));
                                            break;
                                        case 2: // 送机
                                            holder.tvOrderType.setText(mContext.getString(R.string.tv_airport_drop_off));
                                            break;
                                        case 4: // 接站
                                            holder.tvOrderType.setText(mContext.getString(R.string.tv_transport_station_pick_up));
                                            break;
                                        case 5: // 送站
                                            holder.tvOrderType.setText(mContext.getString(R.string.tv_transport_station_drop_off));
                                            break;
                                        default:
                                            holder.tvOrderType.setText("");
                                            break;
                                    }
                                    holder.tvOrderType.setText(holder.tvOrderType.getText() + mContext.getString(R.string.people_number, order.locations == null || order.locations.count < 1 ? 1 : order.locations.count));
                                } else {
                                    holder.tvOrderType.setText(mContext.getString(R.string.people_number, order.locations == null || order.locations.count < 1 ? 1 : order.locations.count));
                                }
                                break;
                            case 1:
                                if (order.getChannel_type() != 0) {
                                    holder.tvOrderType.setBackgroundResource(R.drawable.order_list_type_airport);
                                    switch (order.getChannel_type()) {
                                        case 1: // 接机
                                            holder.tvOrderType.setText(mContext.getString(R.string.tv_airport_pick_up));
                                            break;
                                        case 2: // 送机
                                            holder.tvOrderType.setText(mContext.getString(R.string.tv_airport_drop_off));
                                            break;
                                        case 4: // 接站
                                            holder.tvOrderType.setText(mContext.getString(R.string.tv_transport_station_pick_up));
                                            break;
                                        case 5: // 送站
                                            holder.tvOrderType.setText(mContext.getString(R.string.tv_transport_station_drop_off));
                                            break;
                                        default:
                                            holder.tvOrderType.setText("");
                                            break;
                                    }
                                    holder.tvOrderType.setText(holder.tvOrderType.getText() + ReplaceUtils.getReplaceName(mContext.getString(R.string.type_all)));
                                } else {
                                    holder.tvOrderType.setBackgroundResource(R.drawable.order_list_type_bc);
                                    switch (order.business_type) {
                                        case 0://全天包车
                                            holder.tvOrderType.setText(ReplaceUtils.getReplaceName(mContext.getString(R.string.type_all)));
                                            break;
                                        case 1://半日包车
                                            holder.tvOrderType.setText(mContext.getString(R.string.pub_order_type_bc_half_day, ReplaceUtils.getReplaceName("包车")));
                                            break;
                                        case 2://全日包车
                                            holder.tvOrderType.setText(mContext.getString(R.string.pub_order_type_bc_day, ReplaceUtils.getReplaceName("包车")));
                                            break;
                                        default:
                                            holder.tvOrderType.setText(ReplaceUtils.getReplaceName(mContext.getString(R.string.type_all)));
                                            break;

                                    }
                                }
                                break;
                            case 2:// 货急
                                if (order.locations.getStart().img != null && !StringUtils.isEmpty(order.locations.getStart().img)) {
                                    holder.tvGoodsPicture.setVisibility(View.VISIBLE);
                                }
                                if (GoodsUtils.getGoodsBeanByid(order.getOrder_id()).getListStatus() == 1
                                        && !StringUtils.isEmpty(GoodsUtils.getGoodsTagMessage(order))
                                        && order.order_status != Order.STATUS_ONCAR) {
                                    holder.llMarkTag.setVisibility(View.VISIBLE);
                                }
                                holder.tvTagMessage.setText(GoodsUtils.getGoodsTagMessage(order));
                                holder.tvOrderType.setBackgroundResource(R.drawable.order_list_type_kj);
                                holder.tvOrderType.setText(mContext.getString(R.string.order_list_goods));
                                if (order.order_status == Order.STATUS_ONCAR){
                                    holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.done_hj), "");
                                }else {
                                    holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.get_hj), mContext.getString(R.string.done_hj));
                                }
                                break;
                            case 3:
                                // A scheduled in-city order (appoint_type 1) keeps the time row.
                                // An instant one hides the time, since it has no appointment to
                                // show.
                                if (order.appoint_type == 1) {
                                    holder.tvOrderType.setBackgroundResource(R.drawable.order_list_type_kj);
                                    holder.tvOrderType.setText(R.string.pub_order_type_sn);
                                } else {
                                    holder.tvOrderType.setText(R.string.pub_order_type_sn_instant);
                                    holder.tvTime.setVisibility(View.GONE);
                                }

                                break;
                            case 4:// 巴士
                                holder.tvOrderType.setBackgroundResource(R.drawable.order_list_type_bus);
                                holder.tvOrderType.setText(mContext.getString(R.string.order_type_kx, order.locations == null || order.locations.count < 1 ? 1 : order.locations.count));
                                break;
                            case 5:// 多日包车
                                holder.tvOrderType.setBackgroundResource(R.drawable.order_list_type_bc);
                                holder.tvOrderType.setText(String.format(mContext.getString(R.string.pub_order_type_multiple_days), ReplaceUtils.getReplaceName(mContext.getString(R.string.type_all)), order.locations.days));
                                break;
                            case 8:// 指定代驾
                                holder.tvOrderType.setBackgroundResource(R.drawable.order_list_type_designated_driver);
                                holder.tvOrderType.setText(mContext.getString(R.string.order_type_designated_driver));
                                break;
                            default:
                                holder.tvOrderType.setText(mContext.getString(R.string.unknown));
                                break;
                        }
                    }
                    // Same reassignment rule as the multi-address row, except that hiding here
                    // uses GONE.
                    if (order.order_status <= Order.STATUS_ASSIGN && order.order_type != 8 && order.order_type != 4) {//已报听
                        holder.tvReassignment.setVisibility(hideChangeButtonStatus == 1?View.GONE:View.VISIBLE);
                    } else {
                        holder.tvReassignment.setVisibility(View.GONE);
                    }

                    //服从盘派防抢单
                    if ("prestandbycitys".equals(order.getFlights_no())) {//先显示为【预接】单，再变为【待接】单
                        holder.tvReassignment.setVisibility(View.GONE);
                        if (!dispatchedId.equals(order.dispatched_id)) {//如果不是报此订单的调度，不能上车
                            holder.tvPassangerOncar.setEnabledTouch(false);
                            holder.tvPassangerOncar.setDefaultText(mContext.getString(R.string.pre_sent_order_on_car), "");
                        }
                    }

                    // Unpaid hitch rides of type 0 or 1 cannot be reassigned.
                    if (isHitch && (order.order_type == 0 || order.order_type == 1)) {
                        if (!"1".equals(order.pay_status)) {//未支付
                            holder.tvReassignment.setVisibility(View.GONE);
                        }
                    }
                    double couponPrice = CouponUtil.getCouponNum(order);//优惠券总金额
                    // The navigation button is made visible on each bind because the drop-off
                    // branch hides it on recycled rows.
                    holder.tvNavi.setVisibility(View.VISIBLE);
                    holder.tvPrice.setText("");
                    holder.tvPrice.setVisibility(View.GONE);
                    if (order.order_status <= Order.STATUS_ASSIGN) {// 已报听 未完成
                        if (order.order_type == 3 || order.getOrder_type() == 8) {
                            if (order.calc_type == 2) {
                                holder.tvPrice.setText(mContext.getResources().getString(R.string.db_zk));
                                holder.tvPrice.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // The price text is built in a StringBuilder and shown only if it is
                            // non-empty once trimmed. With price 0 and no price_detail, nothing is
                            // appended and the price stays hidden.
                            double price = FormatUtil.onFormatPriceUp(order.price);
                            //设置基础价格
                            StringBuilder orderPrice = new StringBuilder();
                            if (order.price > 0) {
                                orderPrice.append(FormatUtil.onFormat(ArithUtil.sub(price, couponPrice)) + PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()));//基准价
                            } else {
                                if (order.price_detail != null) {
                                    double priceFormula = FormatUtil.onFormatPriceUp(order.price_detail.formula_price);

                                    orderPrice.append(mContext.getString(R.string.about));
                                    orderPrice.append(FormatUtil.onFormat(ArithUtil.sub(priceFormula, couponPrice)));
                                    orderPrice.append(PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()));
                                }
                            }
                            if (!TextUtils.isEmpty(orderPrice.toString().trim())) {
                                holder.tvPrice.setText(orderPrice.toString().trim());
                                holder.tvPrice.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (order.order_status == Order.STATUS_ONCAR) {//支付计费价格为准
                        if (order.getOrder_type() == 3 || order.getOrder_type() == 8) {
                            if (order.calc_typeFlag == 1 && order.calc_type == 1) {//计价
                                holder.tvPrice.setVisibility(View.VISIBLE);
                                startPriceRefresh(order, holder);
                            } else {
                                holder.tvPrice.setText(mContext.getResources().getString(R.string.db_zk));
                                holder.tvPrice.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (order.getOrder_type() == 1) {
                                if (order.business_type == 0) {
                                    double price = FormatUtil.onFormatPriceUp(order.price);
                                    holder.tvPrice.setText(FormatUtil.onFormat(ArithUtil.sub(price, couponPrice)) + PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()));//基准价
                                    holder.tvPrice.setVisibility(View.VISIBLE);
                                } else if (order.business_type == 1 || order.business_type == 2) {//半日、全日
                                    holder.tvPrice.setVisibility(View.VISIBLE);
                                    startPriceRefresh(order, holder);//计价
                                }
                            } else {
                                double price = FormatUtil.onFormatPriceUp(order.price);
                                holder.tvPrice.setVisibility(View.VISIBLE);
                                holder.tvPrice.setText(FormatUtil.onFormat(ArithUtil.sub(price, couponPrice)) + PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()));
                            }
                        }
                    } else if (order.order_status == Order.STATUS_OFFCAR) {
                        // Dropped-off orders need no navigation or sliding, and cannot be
                        // reassigned.
                        holder.tvNavi.setVisibility(View.INVISIBLE);
                        holder.tvPassangerOncar.setEnabledTouch(false);
                        holder.tvReassignment.setVisibility(View.GONE);
                    }

                    if (order.price_detail != null) {// 已接单，按照总金额
                        // 已支付，按照支付总金额
                        if ("1".equals(order.pay_status)) {
                            double discount = order.getOrder_origin() == 999 ? couponPrice : 0.0;
                            holder.tvPrice.setVisibility(View.VISIBLE);
                            // A total of -1 means no total is known, so the order's price is used
                            // instead. Example: total -1 and price 30 give a shown figure based on
                            // 30.
                            holder.tvPrice.setText((order.calc_type == 3 ? mContext.getResources().getString(R.string.fixed_price) : "")
                                    + FormatUtil.onFormat(ArithUtil.sub(FormatUtil.onFormatPriceUp(order.price_detail.getTotal() == -1 ? order.price : order.price_detail.getTotal()), discount))
                                    + PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()));
                        } else if (order.order_type == 3 || order.getOrder_type() == 8) {
                            if (order.calc_type == 3) {//一口价
                                holder.tvPrice.setText(mContext.getResources().getString(R.string.fixed_price) + FormatUtil.onFormat(ArithUtil.sub(FormatUtil.onFormatPriceUp(order.price_detail.formula_price), couponPrice))
                                        + PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()));
                                holder.tvPrice.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // Pay state visibility and the 15dp size are restored on every bind, because
                    // the zhaohu difference display below shrinks the price and hides the state on
                    // recycled rows.
                    holder.tvPriceState.setVisibility(View.VISIBLE);
                    holder.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    // This must run after the price text above is final: it parses tvPrice's text
                    // back to a number once the currency unit is removed. calc_type 3 is excluded
                    // because that text starts with the fixed-price label and would not parse, and
                    // a total of -1 means no total is known. Example: a total of 5000 gives 50.00.
                    // A shown price of "45.00" is below it, so the row shows 50.00 with a 5.00
                    // difference in red at 12dp and hides the pay state. Text that does not
                    // parse, such as an empty or about-prefixed price, is left as is.
                    if ("1".equals(order.getLocations().getStart().is_zhaohu) && order.price_detail.getTotal() != -1 && order.calc_type != 3) {
                        String unit = PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id());
                        String oldStr = holder.tvPrice.getText().toString().replace(unit, "");
                        double oldPrice = parsePrice(oldStr);
                        if (!Double.isNaN(oldPrice) && oldPrice < order.price_detail.getTotal() / 100.00) {
                            holder.tvPriceState.setVisibility(View.GONE);
                            holder.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                            holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.order_list_pay_status_red));
                            // The price text is rebuilt earlier in every bind, so this rewrite is
                            // never parsed again on a later bind.
                            holder.tvPrice.setText(mContext.getString(R.string.string_list_price_zhaohu, FormatUtil.onFormat(order.price_detail.getTotal() / 100.00) + unit, FormatUtil.onFormat(order.price_detail.getTotal() / 100.00 - oldPrice) + unit));
                        }
                    }
                }
            } else {
                holder.llBbxOrder.setVisibility(View.GONE);
                holder.llFreeOrder.setVisibility(View.VISIBLE);
                // Only the row flagged by addDatas as top shows the free-order header.
                holder.llFreeTop.setVisibility(order.isTopFreeOrder() ? View.VISIBLE : View.GONE);

                holder.tvSimilarity.setText(freeOrder.getSimilarity());
                holder.tvSchduleTime.setText(OrderUtils.getAppointTime(freeOrder.getAppoint_time(), freeOrder.getAppoint_time_latest()));
                if (!TextUtils.isEmpty(freeOrder.getApp_channel_name())) {
                    holder.tvChannelName.setText(freeOrder.getApp_channel_name());
                } else {
                    holder.tvChannelName.setText("");
                }
                holder.tvStartAddress.setText(OrderUtils.getOrderAddressStart(freeOrder));
                holder.tvEndAddress.setText(OrderUtils.getOrderAddressEnd(freeOrder));
                // The free-order price shown is the driver income, rounded with
                // onFormatPriceRoundingCeil.
                holder.tvFreePrice.setText(FormatUtil.onFormatPriceRoundingCeil(freeOrder.getPrice_detail().getDriver_income()));

                // The passenger avatar is loaded asynchronously by GlideLoadUtil into the recycled
                // image view.
                GlideLoadUtil.loadImage(mContext, holder.ivPassengerIcon, freeOrder.getAvatar());
                holder.tvContactName.setText(freeOrder.getContact_name());

                holder.tvTagPin.setText(OrderUtils.getOrderTypeWithDistance(freeOrder,true));

                // Free orders of type 1 hide the similarity row. The invite click likewise sends
                // an empty similarity for them.
                holder.ll_similarity.setVisibility(freeOrder.getOrder_type() == 1 ? View.GONE : View.VISIBLE);

                // pay_status 1 shows the paid label, and any other value clears it.
                holder.tvPayStatus.setText(freeOrder.getPay_status() == 1 ? mContext.getString(R.string.order_pay) : "");
                holder.tvStartDistance.setText(OrderUtils.getAddressDistance(freeOrder, true));
                // The distance text is hidden when OrderUtils returns an empty string.
                holder.tvStartDistance.setVisibility(TextUtils.isEmpty(OrderUtils.getAddressDistance(freeOrder, true)) ? View.GONE : View.VISIBLE);

            }
        }
        return convertView;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers show on the next notify.
     */
    public List<Order> getmDatas() {
        return mDatas;
    }

    /**
     * Every refresh stops all price timers first. getView then starts new ones for rows that are
     * still metered, and each starts with an immediate tick.
     */
    @Override
    public void notifyDataSetChanged() {
        disposePriceTimer();
        super.notifyDataSetChanged();
    }

    /**
     * The listener handles calls, navigation and touch forwarding. Clearing it makes calls use the
     * dialler directly and turns the navigation buttons off.
     */
    public void setOnSildeListener(OnSlideListener listener) {
        this.onSlideListener = listener;
    }

    public void setCancelOnSiledeListener() {
        this.onSlideListener = null;
    }

    /**
     * Sorting is on by default.
     */
    public void setData(List<Order> data) {
        setData(data, true);
    }

    /**
     * @param needSort 是否需要排序
     */
    public void setData(List<Order> data, boolean needSort) {
        // Drivers who are not report dispatchers get an empty dispatchedId. The comparator then
        // ranks every group by status, and no pre-sent row counts as their own.
        if (!DriverInfoUtil.isReport((DriverDetail) BaseApplication.getmInstance().get("key_info"))) {
            dispatchedId = "";
        } else {
            dispatchedId = SharedPreUtil.getStringValue(mContext, "dispatch_id_bbx", "");
        }
        // The list is cleared before the copy. Passing mDatas itself as data would empty it before
        // addAll runs.
        mDatas.clear();
        if (data != null) {
            // AI ranks have to be on the orders before sorting, because the comparator reads
            // onAiSort and offAiSort.
            if (recommendMap != null) {
                applyAiSort(data);
            }
            if (needSort) {
                Collections.sort(data, orderComparator);
            }
            // Finds the first order with passengers while the global tip is still undismissed. It
            // flags that order unless it is a bus order from an origin other than 1, and stops at
            // that first match either way. Example: if the first such order is a bus from origin
            // 2, no order is flagged.
            for (int i = 0; i < data.size(); i++) {
                Order order = data.get(i);
                if (order.getLocations() != null && order.getLocations().getPassenger() != null && order.getLocations().getPassenger().size() > 0 && !GoodsDb.getPsssengersShow(mContext)) {
                    if (order.getOrder_type() != 4 || order.getOrder_origin() == 1) {
                        order.setShowPassengers(true);
                    }
                    break;
                }
            }

            // The incoming order objects themselves are added, so the flag and AI-rank changes
            // above stay visible on the caller's objects.
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * When this map is null, ties in the comparator fall back to appoint_time instead of AI ranks.
     */
    private Map<String, RecommendData> recommendMap;

    /**
     * Re-sorts the rows already shown using the new map. Passing null skips the rank copy but
     * still sorts, so ties go back to appoint_time ordering.
     */
    public void setRecommendMap(Map<String, RecommendData> recommendMap) {
        this.recommendMap = recommendMap;

        if (mDatas != null && mDatas.size() > 0) {
            applyAiSort(mDatas);

            Collections.sort(mDatas, orderComparator);
        }
        notifyDataSetChanged();
    }

    /**
     * Does not re-sort. The new id takes effect at the next sort or bind.
     */
    public void setDispatchedId(String dispatchedId) {
        this.dispatchedId = dispatchedId;
    }

    public void setDriverCarClassId(String driverCarClassId) {
        this.driverCarClassId = driverCarClassId;
    }

    public void setDriver_type(int driver_type) {
        this.driverType = driver_type;
    }

    /**
     * Takes effect on the next bind, for example after notifyDataSetChanged.
     */
    public void sethideChangeButtonStatus(int hideChangeButtonStatus) {
        this.hideChangeButtonStatus = hideChangeButtonStatus;
    }


    /**
     * One holder per inflated row. Its click and slide listeners are created once, in the
     * constructor, and find their order through position each time they fire.
     */
    class ViewHolder {
        public int position;   //位置
        @BindView(R.id.tv_address_start)
        TextView tvAddressStart;//起点
        @BindView(R.id.tv_address_end)
        TextView tvAddressEnd;//终点

        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.ll_tab)
        View llTab;//tab标签栏
        @BindView(R.id.iv_tab_type)
        ImageView ivTabType;//tab标签栏 icon
        @BindView(R.id.tv_tab_type)
        TextView tvTabType;//tab标签栏 文本
        @BindView(R.id.tv_tab_desc)
        TextView tvTabDesc;//tab标签栏 文本 描述
        @BindView(R.id.tv_notice_to_pay)
        TextView tvNoticeToPay;//提示乘客支付标识

        @BindView(R.id.tv_time)
        TextView tvTime;//开始时间
        @BindView(R.id.tv_price_state)
        TextView tvPriceState;//支付状态

        @BindView(R.id.tv_price)
        TextView tvPrice;//支付金额

        @BindView(com.pelrovik.taxi.R.id.tv_phone)
        TextView tvPhone;//电话尾号
        @BindView(R.id.tv_phone_zhaohu)
        TextView tvPhoneZhaohu;//电话尾号
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;//订单类型
        @BindView(R.id.tv_remark)
        SpannableTextView tvRemark;//备注
        @BindView(R.id.tv_reassignment)
        TextView tvReassignment;//改派


        @BindView(R.id.tv_passanger_oncar)
        OrderListLeftSileRelativeLayout tvPassangerOncar;//乘客上车/离开出发
        @BindView(R.id.tv_new_order)
        ImageView tvNewOrder;  //新订单图标

        @BindView(R.id.ll_free_top)
        LinearLayout llFreeTop;
        @BindView(R.id.ll_bbx_order)
        LinearLayout llBbxOrder;
        @BindView(R.id.ll_free_order)
        LinearLayout llFreeOrder;
        @BindView(R.id.tv_similarity)
        TextView tvSimilarity;
        @BindView(R.id.ll_similarity)
        LinearLayout ll_similarity;
        @BindView(R.id.tv_schduleTime)
        TextView tvSchduleTime;
        @BindView(R.id.tv_channel_name)
        TextView tvChannelName;
        @BindView(R.id.tv_start_address)
        TextView tvStartAddress;
        @BindView(R.id.tv_end_address)
        TextView tvEndAddress;
        @BindView(R.id.tv_free_price)
        TextView tvFreePrice;
        @BindView(R.id.tv_pre_sent)
        ImageView tvPreSent;   //服从盘派预接图标
        @BindView(R.id.iv_passenger_icon)
        ImageView ivPassengerIcon;
        @BindView(R.id.tv_contact_name)
        TextView tvContactName;
        @BindView(R.id.tv_call_phone)
        TextView tvCallPhone;//电话次数
        @BindView(R.id.tv_navi)
        TextView tvNavi;//导航
        @BindView(R.id.ll_event_parent)
        LinearLayout llEventParent;//时间父级

        @BindView(R.id.tv_tag_pin)
        TextView tvTagPin;//标签内容

        @BindView(R.id.tv_goods_picture)
        TextView tvGoodsPicture;//货急图片


        @BindView(R.id.tv_order_company)
        TextView tvOrderCompany;//企业来源
        @BindView(R.id.tv_order_company1)
        TextView tvOrderCompany1;//企业来源
        @BindView(R.id.tv_travel_code)
        TextView tvTravelCode;//巴士班次号
        @BindView(R.id.tv_passengers)
        TextView tvPassengers;//乘车人信息
        @BindView(R.id.tv_close_tag_person)
        ImageView tvCloseTagPerson;//关闭乘车人标签

        @BindView(R.id.tv_goods_desc)
        SpannableTextView tvGoodsDesc;//货急描述信息
        @BindView(R.id.ll_person_tag)
        LinearLayout llPersonTag;
        @BindView(R.id.ll_mark_tag)
        LinearLayout llMarkTag;
        @BindView(R.id.tv_tag_message)
        TextView tvTagMessage;
        @BindView(R.id.tv_close_tag)
        ImageView tvCloseTag;
        @BindView(R.id.tv_pay_status)
        TextView tvPayStatus;
        @BindView(R.id.tv_start_distance)
        TextView tvStartDistance;
        @BindView(R.id.tv_invited)
        TextView tvInvited;  //邀约
        @BindView(R.id.view_top_padding)
        View viewTopPadding;
        @BindView(R.id.tv_origin_car_name)
        TextView tvOriginCarName;
        @BindView(R.id.v_divider_car_name)
        View vDividerCarName;
        @BindView(R.id.fl_passengers)
        FrameLayout flPassengers;
        @BindView(R.id.ll_mark)
        LinearLayout llMark;
        @BindView(R.id.layout1)
        LinearLayout layout1;
        @BindView(R.id.tv_time1)
        TextView tvTime1;//开始时间2
        @BindView(R.id.tv_order_type1)
        TextView tvOrderType1;//订单类型 2

        @BindView(R.id.tv_price1)
        TextView tvPrice1;//支付金额2
        @BindView(R.id.tv_price_state1)
        TextView tvPriceState1;//支付状态2

        @BindView(R.id.tv_remark1)
        TextView tvRemark1;//备注

        @BindView(R.id.tv_reassignment1)
        TextView tvReassignment1;//改派1
        @BindView(R.id.item_list_location)
        LinearLayout itemListLocation;
        @BindView(R.id.v_divider_car_name1)
        View vDividerCarName1;

        /**
         * Slide callback given to the row's slide widget. It carries out boarding, payment and
         * zhaohu steps.
         */
        OrderListLeftSileRelativeLayout.OnSlideListener slideListener;
        /**
         * Shared click handler for the row's buttons, dispatched by view id.
         */
        View.OnClickListener itemClickListener;
        /**
         * Timer that last updated this row's price. getView removes and disposes it when the
         * holder is bound again.
         */
        Disposable priceTimer;


        /**
         * ButterKnife binds the annotated fields first, because the listeners below are attached
         * to those views.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);

            itemClickListener = new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Clicks are acted on only while the clicked view is VISIBLE.
                    if (v.getVisibility() == View.VISIBLE) {
                        // After the list shrinks, a stale position can point past the end, so the
                        // click is ignored.
                        if (position >= mDatas.size()) {
                            return;
                        }
                        final Order order = mDatas.get(position);
                        // Any interaction with a new order removes it from the app-wide new set
                        // and redraws. The redraw also restarts the price timers.
                        if (BaseApplication.getmInstance().mNewOrdersId.contains(order.getOrder_id())) {
                            BaseApplication.getmInstance().mNewOrdersId.remove(order.getOrder_id());
                            notifyDataSetChanged();
                        }
                        switch (v.getId()) {
                            // The cached call count is incremented before dialling, and the text
                            // updates at once without a full redraw.
                            case R.id.tv_call_phone://打电话
                                UpdateCachaUtil.updateTellPhoneNumber(order.order_id);
                                int number = UpdateCachaUtil.getTellPhoneNumber(order.order_id);
                                if (number != 0) {
                                    tvCallPhone.setText(String.valueOf(number));
                                } else {
                                    tvCallPhone.setText("");
                                }

                                callOrderPhone(order);
                                break;
                            case R.id.tv_navi:
                                if (onSlideListener != null) {
                                    // Requests both location permissions. Either result starts
                                    // single-address navigation with a null entry and position -1.
                                    Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).build(),
                                            new AcpListener() {
                                                @Override
                                                public void onGranted() {
                                                    onSlideListener.onStartNavi(order, null, -1);
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean permanentlyDenied) {
                                                    onSlideListener.onStartNavi(order, null, -1);
                                                }
                                            });
                                }
                                break;
                            case R.id.tv_reassignment://改派
                            case R.id.tv_reassignment1://改派
                                // A click is dropped when ClickFilter.filter returns false.
                                if (!ClickFilter.filter()) {
                                    return;
                                }
                                // Orders with origin_type 200 cannot be reassigned. The message is
                                // both spoken and shown as a toast.
                                if (order.origin_type == 200) {//二维码扫码 订单
                                    BaiduTTSUtil.play(mContext, mContext.getString(R.string.scan_order_cancel_change));
                                    ToastUtil.showToast(mContext, mContext.getString(R.string.scan_order_cancel_change));
                                } else {
                                    if (driverType == CommonValue.UADD_DRIVER_TYPE) {
                                        OrderOperateUtil.showUADDChangeOrderLimit(mContext, order);
                                    } else {
                                        OrderOperateUtil.createChangeOrderDialog(mContext, order, driverType);
                                    }

                                }
                                break;
                            case R.id.tv_close_tag://关闭标签
                                // Saving list status 0 stops getView from showing the goods tag
                                // for this order.
                                GoodsBean bean = GoodsUtils.getGoodsBeanByid(order.getOrder_id());
                                bean.setListStatus(0);
                                GoodsUtils.saveGoodsTag(bean);
                                notifyDataSetChanged();
                                break;
                            case R.id.tv_close_tag_person://关闭标签
                                // The passenger tag is dismissed for all orders at once, by a
                                // global flag that setData and getView both read.
                                GoodsDb.savePsssengersShow(mContext, true);
                                notifyDataSetChanged();
                                break;
                            case R.id.tv_passengers:
                            case R.id.fl_passengers://乘车人
                                // Bus orders from an origin other than 1 do not open the passenger
                                // screen, matching the rule setData uses to flag them.
                                if (order.getOrder_type() == 4 && order.getOrder_origin() != 1) {
                                    return;
                                }
                                Intent intent_passenger = new Intent();
                                intent_passenger.setClass(mContext, PassengersActivity.class);
                                intent_passenger.putExtra("order_id", order.getOrder_id());
                                intent_passenger.putExtra("authentication_user_id", order.passenger_id);
                                intent_passenger.putExtra("order_type", order.getOrder_type());
                                if (1 == order.getOrder_type()) {
                                    // For charter orders the screen receives one seat fewer than
                                    // seat_num.
                                    intent_passenger.putExtra("car_seat_num", order.seat_num - 1);// 车座数
                                }
                                // Started for a result so the host can refresh passengers when the
                                // screen returns.
                                mContext.startActivityForResult(intent_passenger, CommonValue.REQUEST_CODE_TO_PASSENGERS);
                                break;
                            case R.id.tv_goods_picture://货急
                                // Zhaohu orders preview their image list. Other orders preview the
                                // single start image when it is non-empty.
                                if (!TextUtils.isEmpty(order.getLocations().getStart().is_zhaohu) && "1".equals(order.getLocations().getStart().is_zhaohu) && order.getLocations().getStart().getImgs() != null && order.getLocations().getStart().getImgs().size() > 0) {//招虎
                                    SelectPhotoUtlis.PreviewPhoto(mContext, order.getLocations().getStart().getImgs());
                                } else if (order.locations.getStart().img != null && !StringUtils.isEmpty(order.locations.getStart().img)) {
                                    SelectPhotoUtlis.PreviewPhoto(mContext, Collections.singletonList(order.locations.getStart().img));
                                }
                                break;
                            case R.id.tv_invited://邀约
                                // Opens the free-order detail with the current dispatcher id. Its
                                // similarity is blank for free orders of type 1, as on the row.
                                Intent intent = new Intent(mContext, FreeOrderDetailActivity.class)
                                        .putExtra("intent_dispatched_id", dispatchedId)
                                        .putExtra("intent_similarity", order.getFree_order().getOrder_type() == 1 ? "" : order.getFree_order().getSimilarity())
                                        .putExtra("intent_order_id", order.getFree_order().getOrder_id());
                                mContext.startActivityForResult(intent, CommonValue.REQUEST_CODE_TO_FREEORDER_DETAIL);
                                break;
                        }
                    }
                }
            };

            // Each button routes through the same handler, which tells them apart by view id.
            tvCallPhone.setOnClickListener(itemClickListener);
            tvNavi.setOnClickListener(itemClickListener);
            tvReassignment.setOnClickListener(itemClickListener);
            tvReassignment1.setOnClickListener(itemClickListener);
            tvCloseTag.setOnClickListener(itemClickListener);
            tvCloseTagPerson.setOnClickListener(itemClickListener);
            tvPassengers.setOnClickListener(itemClickListener);
            flPassengers.setOnClickListener(itemClickListener);
            tvGoodsPicture.setOnClickListener(itemClickListener);
            tvInvited.setOnClickListener(itemClickListener);


            slideListener = new OrderListLeftSileRelativeLayout.OnSlideListener() {
                @Override
                public void onSile() {
                    // Same stale-position guard as the click handler.
                    if (position >= mDatas.size()) {
                        return;
                    }

                    final Order order = mDatas.get(position);
                    if (BaseApplication.getmInstance().mNewOrdersId.contains(order.getOrder_id())) {
                        BaseApplication.getmInstance().mNewOrdersId.remove(order.getOrder_id());
                        notifyDataSetChanged();
                    }
                    // An unfinished zhaohu order whose price is not yet confirmed (status empty or
                    // not 1 or 4) opens the payment screen in zhaohu mode, with request code 99,
                    // instead of boarding.
                    if ("1".equals(order.getLocations().getStart().is_zhaohu) &&
                            order.getOrder_status() < Order.STATUS_ONCAR &&
                            (TextUtils.isEmpty(order.price_detail.status) ||
                                    (Integer.parseInt(order.price_detail.status) != 1 && Integer.parseInt(order.price_detail.status) != 4))) {
                        Bundle bundle = new Bundle();
                        bundle.putString("key_order_id", order.order_id);
                        bundle.putBoolean("isFromHavedGot", true);
                        bundle.putBoolean("isZhaohu", true);
                        Intent intent = new Intent();
                        intent.setClass(mContext, OffCarPayMoneyActivity.class);
                        intent.putExtras(bundle);
                        ((BaseActivity) mContext).startActivityForResult(intent, 99);
                    } else if ("1".equals(order.getStart().is_zhaohu) && !"1".equals(order.pay_status)) {
                        RxBus.getDefault().post(new RxBusMessage(102, null));
                        ToastUtil.showToast(mContext, "请联系客户支付差价后才能发货");
                        notifyDataSetChanged();
                    } else {
                        // A paid zhaohu order before boarding gets an inspection reminder and then
                        // carries on to the boarding call below.
                        if ("1".equals(order.getStart().is_zhaohu) && "1".equals(order.pay_status) && order.getOrder_status() < Order.STATUS_ONCAR) {
                            ToastUtil.showToast(mContext, "请在揽收货物之前，进行开箱验视");
                            notifyDataSetChanged();
                        }
                        // In the on-car status, sliding settles the order. Zhaohu orders finish
                        // through OrderUtil, while others open OffCarPayMoneyActivity with the
                        // order id. Before on-car, the slide calls OrderOperateUtil.oncar.
                        if (order.order_status == Order.STATUS_ONCAR) {//已上车按钮
                            Bundle bundle = new Bundle();
                            bundle.putString("key_order_id", order.order_id);
                            bundle.putBoolean("isFromHavedGot", true);
                            // 支付
                            if (order.order_type == 3 || order.getOrder_type() == 8) {
                                // Metered orders need a meter record in OrderListManager. Without
                                // one the row redraws, which resets the slider, and the driver is
                                // told to wait for price sync.
                                if (order.calc_type == 1 && order.calc_typeFlag == 1) {//计价
                                    if (OrderListManager.getInstance(mContext).getGetMetered(order.order_id) != null) {
                                        if ("1".equals(order.getLocations().getStart().is_zhaohu)) {
                                            OrderUtil.orderFinishZhaohu(mContext, order.order_id);
                                            notifyDataSetChanged();
                                        } else {
                                            ((BaseActivity) mContext).startActivity(OffCarPayMoneyActivity.class, bundle);
                                        }
                                    } else {
                                        notifyDataSetChanged();
                                        BaiduTTSUtil.play(mContext, mContext.getString(R.string.sync_price_please_wait));
                                        ToastUtil.showToast(mContext, mContext.getString(R.string.sync_price_please_wait));
                                    }
                                } else {
                                    // Type 3 orders with calc_type 2 hand off to
                                    // getStartPriceToOffCar and skip the screens below.
                                    if (order.order_type == 3 && order.calc_type == 2) {
                                        OrderOperateUtil.getStartPriceToOffCar(mContext, order, "isFromHavedGot");
                                        return;
                                    }
                                    if ("1".equals(order.getLocations().getStart().is_zhaohu)) {
                                        OrderUtil.orderFinishZhaohu(mContext, order.order_id);
                                        notifyDataSetChanged();
                                    } else {
                                        ((BaseActivity) mContext).startActivity(OffCarPayMoneyActivity.class, bundle);
                                    }
                                }
                            } else {
                                // 包车
                                if (order.getOrder_type() == 1 && (order.business_type == 1 || order.business_type == 2)) {
                                    // Half-day and day charters are metered as well, so they need
                                    // the same meter record before settling.
                                    if (OrderListManager.getInstance(mContext).getGetMetered(order.order_id) != null) {
                                        if ("1".equals(order.getLocations().getStart().is_zhaohu)) {
                                            OrderUtil.orderFinishZhaohu(mContext, order.order_id);
                                            notifyDataSetChanged();
                                        } else {
                                            ((BaseActivity) mContext).startActivity(OffCarPayMoneyActivity.class, bundle);
                                        }
                                    } else {
                                        notifyDataSetChanged();
                                        BaiduTTSUtil.play(mContext, mContext.getString(R.string.sync_price_please_wait));
                                        ToastUtil.showToast(mContext, mContext.getString(R.string.sync_price_please_wait));
                                    }
                                } else {
                                    if ("1".equals(order.getLocations().getStart().is_zhaohu)) {
                                        OrderUtil.orderFinishZhaohu(mContext, order.order_id);
                                        notifyDataSetChanged();
                                    } else {
                                        ((BaseActivity) mContext).startActivity(OffCarPayMoneyActivity.class, bundle);
                                    }
                                }
                            }
                        } else {
                            //滑动上车
                            OrderOperateUtil.oncar(mContext, order, 0);
                        }
                    }
                }

                @Override
                public void onTouchView(OrderListLeftSileRelativeLayout view1) {
                    // Passes each touch on the slide widget to the host, when a listener is set.
                    if (onSlideListener != null) {
                        onSlideListener.onTouchView(view1);
                    }
                }
            };

            tvPassangerOncar.setOnSlideListener(slideListener);


        }
    }

    /**
     * Child view for one entry of a multi-address order, created anew on each bind. The inflate
     * call has a null parent, so the root layout params from the XML are dropped, and addView
     * gives the child default params.
     */
    class MultipleAddressHolder {
        final HavedGotOrderAdapter adapter = HavedGotOrderAdapter.this;
        private View rootView;
        private TextView startAddressView;
        private TextView endAddressView;
        private TextView phoneNumberView;
        private TextView naviView;
        private TextView callPhoneView;

        public MultipleAddressHolder() {
            this.rootView = LayoutInflater.from(mContext).inflate(R.layout.item_address_layout, null);
            startAddressView = rootView.findViewById(R.id.tv_address_start);
            endAddressView = rootView.findViewById(R.id.tv_address_end);
            phoneNumberView = rootView.findViewById(R.id.tv_number_phone);
            naviView = rootView.findViewById(R.id.tv_navi);
            callPhoneView = rootView.findViewById(R.id.tv_call_phone);
        }

        public View getRootView() {
            return rootView;
        }


        /**
         * Fills addresses, the count with the last four phone digits, and the call counter. It
         * also attaches navigation and call listeners bound to this entry and its index.
         */
        public MultipleAddressHolder bind(final Order order, Location.Multiple multiple, final int position) {
            startAddressView.setText(multiple.getStart().getAddress());
            endAddressView.setText(multiple.getEnd().getAddress());
            phoneNumberView.setText(mContext.getString(R.string.order_list_people_number_and_phone_number, multiple.getCount(), multiple.getPhoneLastFour()));
            // The counter key is the order id string followed by the entry index. Example: order
            // "A12", entry 1 gives "A121". This keeps per-entry counts apart from the whole-order
            // count.
            int callTime = UpdateCachaUtil.getTellPhoneNumber(order.order_id + position);
            // Zero or negative counts show 0, whereas the single-address row shows blank for zero.
            if (callTime <= 0) {//打电话次数
                callPhoneView.setText(mContext.getString(R.string.tell_phone_number, 0));
            } else {
                callPhoneView.setText(mContext.getString(R.string.tell_phone_number, callTime));
            }


            // Navigation permission goes through NaviPermissionListener, which sends this entry
            // and index to the host and redraws 2 seconds later.
            naviView.setOnClickListener(v -> {

                if (onSlideListener != null) {
                    Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).build(),
                            new NaviPermissionListener(MultipleAddressHolder.this, order, multiple, position));
                }
            });


            // The counter is incremented before dialling. The displayed count changes only on the
            // next bind, since this text view is not updated here.
            callPhoneView.setOnClickListener(v -> {
                UpdateCachaUtil.updateTellPhoneNumber(order.order_id + position);
                callPhoneNumber(order, multiple.getStart().phone);
            });
            return this;
        }
    }

    /**
     * Orders with the same flights_no are ranked together. An order whose flights_no is
     * "prestandbycitys" sorts after one with a different value, and any other mismatch sorts by
     * flights_no. Within a group, two cases rank by lower order_status first: both orders share a
     * dispatched_id, or this adapter has no dispatchedId. Equal status then falls back to the AI
     * ranks when recommendMap is set, else to appoint_time. In all other cases, orders whose
     * dispatched_id equals dispatchedId come before the rest.
     */
    private Comparator orderComparator = new Comparator() {
        // Raw Comparator, so both arguments are cast to Order. flights_no and dispatched_id are
        // compared with equals on the first order's value and must not be null.
        @Override
        public int compare(Object item1, Object item2) {
            Order od1 = (Order) item1;
            Order od2 = (Order) item2;
            // 服从盘派的预接单排在最后；同类订单先按报单调度，再按订单状态，最后按智能排序或预约时间排序
            if (od1.getFlights_no().equals(od2.getFlights_no())) {
                if (od1.dispatched_id.equals(od2.dispatched_id) || StringUtils.isEmpty(dispatchedId)) {
                    if (od1.getOrder_status() < od2.getOrder_status()) {
                        return -1;
                    } else if (od1.getOrder_status() > od2.getOrder_status()) {
                        return 1;
                    } else {
                        //recommendMap != null，进入智能排序统一处理
                        if (recommendMap != null) {
                            if (od1.getOrder_status() < Order.STATUS_ONCAR) {
                                // Equal AI ranks keep their order. Rows below status 4 use
                                // onAiSort and the rest use offAiSort; applyAiSort fills both.
                                return Integer.compare(od1.onAiSort, od2.onAiSort);
                            } else {
                                return Integer.compare(od1.offAiSort, od2.offAiSort);
                            }
                        } else {
                            // TimeUtil.parserTime signals equal times with 2, which is mapped to
                            // 0. 1 and -1 pass through as the order, and any other code is
                            // returned unchanged.
                            int compareResult = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss", od1.appoint_time, od2.appoint_time);
                            if (compareResult == 2) {
                                return 0;
                            } else if (compareResult == 1) {
                                return 1;
                            } else if (compareResult == -1) {
                                return -1;
                            }
                            return compareResult;
                        }
                    }
                } else if (!dispatchedId.equals(od1.dispatched_id) && dispatchedId.equals(od2.dispatched_id)) {
                    return 1;
                } else if (dispatchedId.equals(od1.dispatched_id) && !dispatchedId.equals(od2.dispatched_id)) {
                    return -1;
                } else {
                    // Neither order belongs to this dispatcher, so the full status step is skipped
                    // and AI rank or appoint_time decides; with AI ranks, rows below status 4 come
                    // first.
                    if (recommendMap != null) {
                        if ((od1.getOrder_status() < Order.STATUS_ONCAR) != (od2.getOrder_status() < Order.STATUS_ONCAR)) {
                            return od1.getOrder_status() < Order.STATUS_ONCAR ? -1 : 1;
                        }
                        if (od1.getOrder_status() < Order.STATUS_ONCAR) {
                            return Integer.compare(od1.onAiSort, od2.onAiSort);
                        } else {
                            return Integer.compare(od1.offAiSort, od2.offAiSort);
                        }
                    } else {
                        int compareResult = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss", od1.appoint_time, od2.appoint_time);
                        if (compareResult == 2) {
                            return 0;
                        } else if (compareResult == 1) {
                            return 1;
                        } else if (compareResult == -1) {
                            return -1;
                        }
                        return compareResult;
                    }
                }
            } else {
                // Different flights_no values: a pre-sent order goes to the end, whichever side it
                // is on.
                if ("prestandbycitys".equals(od1.getFlights_no())) {
                    return 1;
                } else if ("prestandbycitys".equals(od2.getFlights_no())) {
                    return -1;
                } else {
                    // Other groups are ordered by String.compareTo of flights_no. Example: "A1"
                    // sorts before "B1".
                    return od1.getFlights_no().compareTo(od2.getFlights_no());
                }
            }
        }
    };


    /**
     * 每5秒刷新一次计价金额
     */
    private void startPriceRefresh(final Order order, final ViewHolder holder) {
        // interval(0, 5s) ticks at once and then every 5 seconds (0s, 5s, 10s…). Ticks arrive on
        // the main thread because they write to views. onSubscribe stores the subscription in
        // priceDisposable, priceTimers and the holder, so disposePriceTimer stops every timer and
        // a rebind of the holder stops its own.
        Observable.interval(0, 5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        priceDisposable = d;
                        priceTimers.add(d);
                        holder.priceTimer = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // Once the list is empty, every price timer is stopped, not just this one.
                        if (mDatas.size() == 0) {
                            disposePriceTimer();
                            return;
                        }
                        // Each tick recomputes the formula price from the order and writes it to
                        // both price views. Only the view for the row's current layout is visible.
                        holder.tvPrice.setText(FormatUtil.onFormatDecimal(PriceUtil.formulaPrice(order)) + PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()));
                        holder.tvPrice1.setText(FormatUtil.onFormatDecimal(PriceUtil.formulaPrice(order)) + PriceUnitUtil.getPriceUnit(mContext, order.price_detail.getCurrency_id()));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // An error stops all price timers. They start again at the next getView
                        // that needs them.
                        disposePriceTimer();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 每2分钟检查一次与各订单起点的距离，更新订单是否可操作
     */
    private void startDistanceCheck() {
        // Any earlier distance check is stopped first, so only one runs.
        disposeLocationTimer();
        Observable.interval(0, 2, TimeUnit.MINUTES).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        locationDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // An empty list stops the check, since there is nothing to measure.
                        if (mDatas.size() == 0) {
                            disposeLocationTimer();
                            return;
                        }
                        boolean isCanCheck = false;
                        // The current position comes from the application's latest location.
                        LatLng location = new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude());
                        for (int i = 0; i < getCount(); i++) {
                            double distance;
                            // Orders in the on-car status count as distance 0, so they stay
                            // operable and do not keep the check running.
                            if (mDatas.get(i).order_status == Order.STATUS_ONCAR) {//已上车的不计算距离
                                distance = 0.0;
                            } else {
                                distance = DistanceUtil.getDistance(location, new LatLng(mDatas.get(i).getStart().getLocationLat(true), mDatas.get(i).getStart().getLocationLng(true)));
                                isCanCheck = true;
                            }
                            // An order is operable when the distance is above -1 and no more than
                            // 1000 * 1000 (1,000,000) in DistanceUtil's units. Example: 2,500 is
                            // operable, and 1,200,000 is not.
                            if (distance > -1 && distance <= 1000 * 1000) {
                                mDatas.get(i).setCanOperational(true);
                            } else {
                                mDatas.get(i).setCanOperational(false);
                            }
                        }
                        // Redraws the list with the new flags. This also stops and restarts the
                        // price timers.
                        notifyDataSetChanged();
                        // If every row was in the on-car status, nothing remains to measure and
                        // the check stops.
                        if (!isCanCheck) {
                            disposeLocationTimer();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        disposeLocationTimer();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
