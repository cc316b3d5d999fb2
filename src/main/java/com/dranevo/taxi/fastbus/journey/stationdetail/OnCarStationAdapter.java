/*
 * Shows a station's mixed list of bus passengers (PassengerBean) and online-car orders (Order) in
 * one RecyclerView, picking a row layout by the runtime class of each item. onCreateViewHolder
 * inflates a bus or an online-car row, and onBindViewHolder fills it from the item at that
 * position. Binding also reads shared state set from outside: the dispatch id, the maasFlight flag
 * derived from it, the driver line status and the showGaiPaiButton switch. Clicks and slides do no
 * work here. Small listener objects kept in each holder carry the current position and forward it
 * to OnCarStationListener for bus rows or OnLineCarStationListener for online-car rows.
 */
package com.dranevo.taxi.fastbus.journey.stationdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.order.Location;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.entity.response.PassengerBean;
import com.dranevo.taxi.fastbus.entity.response.PassengerOrderDetail;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.utils.UpdateCachaUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.OrderUtil;
import com.dranevo.taxi.util.ReplaceUtils;
import com.dranevo.taxi.view.widget.OrderListLeftSileRelativeLayout;
import com.example.Util.ClickFilter;

import java.util.List;
import java.util.Map;

public class OnCarStationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Shared list of PassengerBean and Order objects, read by position and held by reference, so
     * changes the caller makes appear on the next bind.
     */
    private List<Object> items;
    private LayoutInflater inflater;

    /**
     * View-type codes returned by getItemViewType and mapped back to a layout in
     * onCreateViewHolder.
     */
    private static final int VIEW_TYPE_BUS = 1000;
    private static final int VIEW_TYPE_ONLINE_CAR = 1001;
    private OnCarStationListener carStationListener;
    private OnLineCarStationListener onLineCarStationListener;
    private String dispatched_id;
    private boolean maasFlight;
    private int driverLineInfoStatus;
    /**
     * Read only for online-car rows, where it sets the visibility of tvStatus and tvStatus1. Bus
     * rows ignore it.
     */
    private int showGaiPaiButton;//是否显示改派按钮  1不显示  0显示

    public OnCarStationAdapter(Context context, List<Object> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An item that is neither a PassengerBean nor an Order falls back to the base class's type
        // code, 0 by default.
        if (items.get(position) instanceof PassengerBean) {
            return VIEW_TYPE_BUS;
        } else if (items.get(position) instanceof Order) {
            return VIEW_TYPE_ONLINE_CAR;
        }
        return super.getItemViewType(position);
    }

    private Map tellMap;

    /**
     * Loaded lazily on the first call for the dispatch id set at that moment, then reused by every
     * bus row.
     */
    public Map getTellMap() {
        if (tellMap == null) {
            tellMap = UpdateCachaUtil.getTellPhoneMap(dispatched_id);
        }
        return tellMap;
    }

    @SuppressLint({"StringFormatMatches", "StringFormatInvalid"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BusViewHolder) {
            BusViewHolder busViewHolder = (BusViewHolder) holder;
            // The listener is created once per holder and reused when the holder is recycled, so
            // its position must be refreshed on every bind; clicks index items with it.
            busViewHolder.clickListener.position = holder.getLayoutPosition();
            PassengerBean passengerBean = (PassengerBean) items.get(position);
            // The seat count shown is 1 unless order detail exists with a count above zero. For
            // example, a count of 0 or a missing detail shows 1, and a count of 3 shows 3.
            Integer count = 1;
            if (passengerBean.getOrder_detail() != null) {
                if (passengerBean.getOrder_detail().getCount() > 0) {
                    count = passengerBean.getOrder_detail().getCount();
                }
            }
            busViewHolder.tvInfo.setText(context.getString(R.string.count_and_phone, String.valueOf(count), StringUtils.getPhoneLastFour(passengerBean.getPhone())));
            busViewHolder.tvTicketCode.setText(context.getString(R.string.check_code2, StringUtils.parseEmpty(passengerBean.getTravel_code())));
            // The pickup line uses either the detailed start address or the station address, each
            // with its own string template, chosen by the passenger's flag.
            if (passengerBean.isStartDetalAddr()) {
                busViewHolder.tvStation.setText(context.getString(R.string.come_detail_addr, passengerBean.getStartAddr(true)));
            } else {
                busViewHolder.tvStation.setText(context.getString(R.string.come_station_addr, passengerBean.getStartAddr(false)));
            }
            // For maasFlight dispatches the call button is hidden. Otherwise it shows the number
            // that getTellPhoneNumber returns for this passenger's phone from the cached map, with
            // zero or negative results shown as 0.
            if (maasFlight) {
                busViewHolder.tvTellphone.setVisibility(View.GONE);
            } else {
                busViewHolder.tvTellphone.setVisibility(View.VISIBLE);
                int tel_nums = UpdateCachaUtil.getTellPhoneNumber(getTellMap(), passengerBean.getPhone());
                if (tel_nums <= 0) {
                    busViewHolder.tvTellphone.setText(context.getString(R.string.tell_phone_number, 0));
                } else {
                    busViewHolder.tvTellphone.setText(context.getString(R.string.tell_phone_number, tel_nums));
                }
            }
            // Pay status "1" gets the paid colour, background and template. Any other value,
            // including null, gets the waiting style. Both show the passenger's price through
            // FormatUtil.
            if ("1".equals(passengerBean.getPay_status())) {
                busViewHolder.tvPayStatus.setTextColor(context.getResources().getColor(R.color.pub_third_level_text_color));
                busViewHolder.tvPayStatus.setBackgroundResource(R.drawable.shape_fastbus_pay_bg);
                busViewHolder.tvPayStatus.setText(context.getString(R.string.pay_status_complete, FormatUtil.onFormatDoublePriceRoundingCeil(passengerBean.getPrice())));
            } else {
                busViewHolder.tvPayStatus.setTextColor(context.getResources().getColor(R.color.order_type_bus_travel_code));
                busViewHolder.tvPayStatus.setBackgroundResource(R.drawable.shape_fastbus_wait_pay_bg);
                busViewHolder.tvPayStatus.setText(context.getString(R.string.pay_status_wait, FormatUtil.onFormatDoublePriceRoundingCeil(passengerBean.getPrice())));
            }
            // Hidden first because holders are recycled. It is shown again only for status 2 on
            // maasFlight dispatches, so without this reset a reused row could keep a stale button.
            busViewHolder.tvChangeOrder.setVisibility(View.GONE);
            // Only status 2 enables the status button, whose click leads to checkTicket. Every
            // other status disables it and uses the other background.
            if (passengerBean.getOrder_status() == 2) {
                busViewHolder.tvStatus.setEnabled(true);
                busViewHolder.tvStatus.setBackgroundResource(R.drawable.shape_fastbus_wait_check_ticket_bg);
                if (maasFlight) {
                    busViewHolder.tvChangeOrder.setVisibility(View.VISIBLE);
                    // Enabled only when driverLineInfoStatus is 1. The text colour and the
                    // stroke-or-solid background follow the same test, so a disabled button looks
                    // different.
                    busViewHolder.tvChangeOrder.setEnabled(driverLineInfoStatus == 1);
                    busViewHolder.tvChangeOrder.setTextColor(context.getResources().getColor(driverLineInfoStatus == 1 ? com.pelrovik.taxi.R.color.pub_main_level_text_color : com.pelrovik.taxi.R.color.white));
                    busViewHolder.tvChangeOrder.setBackgroundResource(driverLineInfoStatus == 1 ? R.drawable.shape_stroke_cc_r6 : R.drawable.shape_solid_cc_r6);
                }
            } else {
                busViewHolder.tvStatus.setEnabled(false);
                busViewHolder.tvStatus.setBackgroundResource(R.drawable.shape_fastbus_check_ticket_bg);
            }
            // Maps order status codes to a label: 2, 4, 10 or 100, 20 or 23, and 25 each have a
            // string. Any other code clears the text, so a recycled row shows no stale label.
            switch (passengerBean.getOrder_status()) {
                case 2:
                    busViewHolder.tvStatus.setText(context.getResources().getString(R.string.tv_passenger_checking_in));
                    break;
                case 4:
                    busViewHolder.tvStatus.setText(context.getResources().getString(com.pelrovik.taxi.R.string.tv_ticket_state_check));
                    break;
                case 10:
                case 100:
                    busViewHolder.tvStatus.setText(context.getResources().getString(com.pelrovik.taxi.R.string.tv_ticket_state_complete));
                    break;
                case 20:
                case 23:
                    busViewHolder.tvStatus.setText(context.getResources().getString(com.pelrovik.taxi.R.string.tv_ticket_state_cancel));
                    break;
                case 25:
                    busViewHolder.tvStatus.setText(context.getResources().getString(com.pelrovik.taxi.R.string.tv_ticket_state_overdue));
                    break;
                default:
                    busViewHolder.tvStatus.setText("");
                    break;
            }
        } else if (holder instanceof OnLineCarViewHolder) {
            OnLineCarViewHolder onLineCarViewHolder = (OnLineCarViewHolder) holder;
            // Both listener objects are reused across binds, so each takes the new position here.
            onLineCarViewHolder.clickListener.position = position;
            onLineCarViewHolder.slideListener.position = position;
            Order order = (Order) items.get(position);
            // Hitch orders are those whose app channel is exactly "hitch". They change the type
            // label and the slide control below.
            boolean hitch = false;
            String name = "";
            if (!TextUtils.isEmpty(order.getApp_channel())) {
                if ("hitch".equals(order.getApp_channel())) {
                    hitch = true;
                }
            }
            // Orders with no stop list, or at most one entry, use the single layout. Two or more
            // stops switch to the multi-stop layout; for example, three entries inflate three
            // detail rows.
            if (order.locations.getMultiple() == null || order.locations.getMultiple().size() <= 1) {
                onLineCarViewHolder.rlOnlineCar.setVisibility(View.VISIBLE);
                onLineCarViewHolder.rlOnlineCar1.setVisibility(View.GONE);
                // Builds the time text from the appointment time as HH:mm. When a latest
                // appointment time is set and its raw string differs, "~" and that time are
                // appended, so 08:30 and 09:00 give "08:30~09:00". Equal strings give just
                // "08:30".
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(TimeUtil.changeTimeFormat(order.appoint_time, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                if (!TextUtils.isEmpty(order.getLocations().getAppointTimeLatest())) {
                    if (!order.appoint_time.equals(order.getLocations().getAppointTimeLatest())) {
                        stringBuffer.append("~");
                        stringBuffer.append(TimeUtil.changeTimeFormat(order.getLocations().getAppointTimeLatest(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                    }
                }
                onLineCarViewHolder.tvTime.setText(stringBuffer.toString());
                onLineCarViewHolder.tvAddress.setText(order.getStartAddress());
                // Builds the type label from order_type. Types 0, 2 and 3 include the passenger
                // count, while type 1 does not. Hitch orders of type 0 or 1 replace the label with
                // hitch templates, and any other type leaves the name empty.
                switch (order.order_type) {
                    case 0:
                        name = ReplaceUtils.getReplaceName(context.getString(R.string.type_single));
                        name = context.getString(R.string.offcar_spell_number2, name, order.locations.count);
                        if (hitch) {
                            name = context.getString(R.string.offcar_spell_number_sfc, order.locations.count);
                        }
                        break;
                    case 1:
                        name = ReplaceUtils.getReplaceName(context.getString(R.string.type_all));
                        if (hitch) {
                            name = context.getString(R.string.pub_order_type_bc_sfc);
                        }
                        break;
                    case 2:
                        name = context.getString(R.string.piece_number, order.locations.count);
                        break;
                    case 3:
                        name = context.getString(R.string.offcar_incity_number, order.locations.count);
                        break;
                }
                onLineCarViewHolder.tvTypePhone.setText(context.getString(R.string.online_car_info, name, order.getPhoneLastFour()));

                // Paid orders show the price_detail total, or the literal "0.00" when there is no
                // price detail. Unpaid orders show order.price in the waiting style.
                if ("1".equals(order.pay_status)) {
                    onLineCarViewHolder.tvPayStatus.setTextColor(context.getResources().getColor(R.color.pub_third_level_text_color));
                    onLineCarViewHolder.tvPayStatus.setBackgroundResource(R.drawable.shape_fastbus_pay_bg);
                    onLineCarViewHolder.tvPayStatus.setText(context.getString(R.string.pay_status_complete, order.price_detail != null ? FormatUtil.onFormatPriceRoundingCeil(order.price_detail.getTotal()) : "0.00"));
                } else {
                    onLineCarViewHolder.tvPayStatus.setTextColor(context.getResources().getColor(R.color.order_type_bus_travel_code));
                    onLineCarViewHolder.tvPayStatus.setBackgroundResource(R.drawable.shape_fastbus_wait_pay_bg);
                    onLineCarViewHolder.tvPayStatus.setText(context.getString(R.string.pay_status_wait, FormatUtil.onFormatPriceRoundingCeil(order.price)));
                }
                // Re-enabled and reset on every bind, because the holder may come from a row that
                // was slid or had touch disabled.
                onLineCarViewHolder.leftSileRelativeLayout.setEnabledTouch(true);
                onLineCarViewHolder.leftSileRelativeLayout.reset();
                onLineCarViewHolder.tvStatus.setVisibility(showGaiPaiButton == 1 ? View.GONE : View.VISIBLE);
                // Orders in STATUS_ONCAR get greyed text and show the rlStatus block. Their arrow,
                // control bar and slide control are hidden.
                if (order.order_status == Order.STATUS_ONCAR) {
                    onLineCarViewHolder.ivArrow.setVisibility(View.GONE);
                    onLineCarViewHolder.rlStatus.setVisibility(View.VISIBLE);
                    onLineCarViewHolder.tvAddress.setTextColor(context.getResources().getColor(R.color.pub_third_level_text_color));
                    onLineCarViewHolder.tvTime.setTextColor(context.getResources().getColor(R.color.pub_third_level_text_color));
                    onLineCarViewHolder.tvTypePhone.setTextColor(context.getResources().getColor(R.color.pub_third_level_text_color));
                    onLineCarViewHolder.rl_online_car_controll.setVisibility(View.GONE);
                    onLineCarViewHolder.leftSileRelativeLayout.setVisibility(View.GONE);
                } else {
                    // The call count is looked up by order id; zero or negative shows 0.
                    int tel_nums = UpdateCachaUtil.getTellPhoneNumber(order.order_id);
                    if (tel_nums <= 0) {
                        onLineCarViewHolder.tvTellphone.setText(context.getString(R.string.tell_phone_number, 0));
                    } else {
                        onLineCarViewHolder.tvTellphone.setText(context.getString(R.string.tell_phone_number, tel_nums));
                    }
                    onLineCarViewHolder.rl_online_car_controll.setVisibility(View.VISIBLE);
                    onLineCarViewHolder.leftSileRelativeLayout.setVisibility(View.VISIBLE);
                    // For hitch orders of type 0 or 1, the slide accepts touch only when pay
                    // status is "1" and uses hitch texts on a green background. All other orders
                    // use the plain texts and keep the touch enabled above.
                    if (hitch) {
                        if (order.order_type == 0 || order.order_type == 1) {
                            onLineCarViewHolder.leftSileRelativeLayout.setEnabledTouch("1".equals(order.pay_status));
                            onLineCarViewHolder.leftSileRelativeLayout.setDefaultText(context.getString(R.string.get_ck_sfc), context.getString(R.string.done_ck_sfc));
                            onLineCarViewHolder.leftSileRelativeLayout.setSileBackGroundColor(context.getResources().getColor(R.color.green_15A88B));
                        } else {
                            onLineCarViewHolder.leftSileRelativeLayout.setDefaultText(context.getString(R.string.get_ck), context.getString(R.string.done_ck));
                        }
                    } else {
                        onLineCarViewHolder.leftSileRelativeLayout.setDefaultText(context.getString(R.string.get_ck), context.getString(R.string.done_ck));
                    }
                    onLineCarViewHolder.ivArrow.setVisibility(View.VISIBLE);
                    onLineCarViewHolder.rlStatus.setVisibility(View.GONE);
                    onLineCarViewHolder.tvAddress.setTextColor(context.getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
                    onLineCarViewHolder.tvTime.setTextColor(context.getResources().getColor(R.color.pub_second_level_text_color));
                    onLineCarViewHolder.tvTypePhone.setTextColor(context.getResources().getColor(R.color.pub_second_level_text_color));
                }
            } else {
                onLineCarViewHolder.rlOnlineCar.setVisibility(View.GONE);
                onLineCarViewHolder.rlOnlineCar1.setVisibility(View.VISIBLE);
                // The multi-stop header shows only the appointment time as HH:mm, without the
                // latest-time range of the single layout.
                onLineCarViewHolder.tvTime1.setText(TimeUtil.changeTimeFormat(order.getAppointTime(), "HH:mm"));
                // Set before the type switch, so type 3 can hide it again and the STATUS_ONCAR
                // branch below can hide it after that; the last write wins.
                onLineCarViewHolder.tvStatus1.setVisibility(showGaiPaiButton == 1 ? View.GONE : View.VISIBLE);
                switch (order.order_type) {
                    case 0:
                        name = context.getString(R.string.offcar_spell_number2, ReplaceUtils.getReplaceName(context.getString(R.string.type_single)), order.locations.count);
                        break;
                    case 1:
                        name = ReplaceUtils.getReplaceName(context.getString(R.string.type_all));
                        break;
                    case 2:
                        name = context.getString(R.string.piece_number, order.locations.count);
                        break;
                    case 3:
                        name = context.getString(R.string.offcar_incity_number, order.locations.count);
                        onLineCarViewHolder.tvStatus1.setVisibility(View.GONE);
                        break;
                }
                onLineCarViewHolder.tvType1.setText(name);
                // Clears the detail rows of the previous bind, since the holder is recycled;
                // without this, rows would pile up on each bind.
                onLineCarViewHolder.itemDetail.removeAllViews();
                // Each stop gets a fresh OnlineCarDetailHolder bound with this row's position and
                // the stop's index, so its buttons report both.
                for (int i = 0; i < order.getLocations().getMultiple().size(); i++) {
                    View view = new OnlineCarDetailHolder().bindDetail(position, order, order.getLocations().getMultiple().get(i), i).getView();
                    onLineCarViewHolder.itemDetail.addView(view);
                }
                // Same paid and unpaid price rule as the single layout, but only the text colour
                // changes here; no background is set.
                if ("1".equals(order.pay_status)) {
                    onLineCarViewHolder.tvPayStatus1.setTextColor(context.getResources().getColor(R.color.pub_third_level_text_color));
                    onLineCarViewHolder.tvPayStatus1.setText(context.getString(R.string.pay_status_complete, order.price_detail != null ? FormatUtil.onFormatPriceRoundingCeil(order.price_detail.getTotal()) : "0.00"));
                } else {
                    onLineCarViewHolder.tvPayStatus1.setTextColor(context.getResources().getColor(R.color.order_type_bus_travel_code));
                    onLineCarViewHolder.tvPayStatus1.setText(context.getString(R.string.pay_status_wait, FormatUtil.onFormatPriceRoundingCeil(order.price)));
                }
                onLineCarViewHolder.leftSileRelativeLayout.setEnabledTouch(true);
                onLineCarViewHolder.leftSileRelativeLayout.reset();
                // In STATUS_ONCAR the second pay label is shown and the slide and status button
                // are hidden. Other statuses show the slide with the plain texts and the regular
                // colours.
                if (order.order_status == Order.STATUS_ONCAR) {
                    onLineCarViewHolder.tvTime1.setTextColor(context.getResources().getColor(R.color.pub_third_level_text_color));
                    onLineCarViewHolder.tvType1.setTextColor(context.getResources().getColor(R.color.pub_third_level_text_color));
                    onLineCarViewHolder.tvPayStatus2.setVisibility(View.VISIBLE);
                    onLineCarViewHolder.rl_online_car_controll1.setVisibility(View.VISIBLE);
                    onLineCarViewHolder.leftSileRelativeLayout.setVisibility(View.GONE);
                    onLineCarViewHolder.tvStatus1.setVisibility(View.GONE);
                } else {
                    onLineCarViewHolder.rl_online_car_controll1.setVisibility(View.VISIBLE);
                    onLineCarViewHolder.leftSileRelativeLayout.setVisibility(View.VISIBLE);
                    onLineCarViewHolder.tvPayStatus2.setVisibility(View.GONE);
                    onLineCarViewHolder.leftSileRelativeLayout.setDefaultText(context.getString(R.string.get_ck), context.getString(R.string.done_ck));
                    onLineCarViewHolder.tvTime1.setTextColor(context.getResources().getColor(R.color.pub_second_level_text_color));
                    onLineCarViewHolder.tvType1.setTextColor(context.getResources().getColor(R.color.pub_second_level_text_color));
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with attachToRoot false, so the RecyclerView attaches each row itself.
        if (viewType == VIEW_TYPE_BUS) {
            return new BusViewHolder(inflater.inflate(R.layout.item_oncar_station_new, parent, false));
        } else if (viewType == VIEW_TYPE_ONLINE_CAR) {
            return new OnLineCarViewHolder(inflater.inflate(R.layout.item_online_car, parent, false));
        }
        return super.createViewHolder(parent, viewType);
    }

    /**
     * Stores the dispatch id, derives maasFlight from it, then rebinds every row so bus rows apply
     * the call-button and change-order rules.
     */
    public void setDispatched_id(String dispatched_id) {
        this.dispatched_id = dispatched_id;
        maasFlight = OrderUtil.getIsMaasFlight(dispatched_id);
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row because the change-order button's enabled state and style depend on this
     * value, with 1 meaning enabled.
     */
    public void setDriverLineInfoStatus(int status) {
        this.driverLineInfoStatus = status;
        notifyDataSetChanged();
    }

    /**
     * Only stores the value; visible rows change when they are next bound.
     */
    public void setIsShowGaiPaiButton(int gaipai) {
        this.showGaiPaiButton = gaipai;
    }

    /**
     * Holds one bus passenger row. All five clickable views share one ItemClickListener, which
     * tells them apart by view id.
     */
    class BusViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_pay_status)
        TextView tvPayStatus;
        @BindView(R.id.tv_station)
        TextView tvStation;
        @BindView(R.id.tv_ticket_code)
        TextView tvTicketCode;
        @BindView(R.id.tv_tellphone)
        TextView tvTellphone;
        @BindView(R.id.tv_navi)
        TextView tvNavi;
        @BindView(R.id.tv_change_order)
        TextView tvChangeOrder;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.rl_item_oncar)
        RelativeLayout rlItemOncar;

        ItemClickListener clickListener;

        BusViewHolder(View itemView) {
            super(itemView);
            // Must run before the listeners are attached, since it fills the view fields used on
            // the next lines.
            ButterKnife.bind(this, itemView);
            clickListener = new ItemClickListener();
            tvTellphone.setOnClickListener(clickListener);
            rlItemOncar.setOnClickListener(clickListener);
            tvNavi.setOnClickListener(clickListener);
            tvStatus.setOnClickListener(clickListener);
            tvChangeOrder.setOnClickListener(clickListener);
        }
    }

    /**
     * Holds both the single-stop and the multi-stop layout of an online-car row, and
     * onBindViewHolder shows one and hides the other. Clicks go through one shared
     * ItemClickListener and slides through one OnSlideHandler.
     */
    class OnLineCarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_type_phone)
        TextView tvTypePhone;
        @BindView(R.id.tv_pay_status)
        TextView tvPayStatus;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.rl_online_car)
        RelativeLayout rlOnlineCar;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.rl_status)
        RelativeLayout rlStatus;
        @BindView(R.id.rl_online_car_controll)
        RelativeLayout rl_online_car_controll;
        @BindView(R.id.tv_tellphone_online)
        TextView tvTellphone;
        @BindView(R.id.tv_navi_online)
        TextView tvNavi;
        @BindView(R.id.tv_status_online)
        TextView tvStatus;
        @BindView(R.id.orderListLeftSileRelativeLayout)
        OrderListLeftSileRelativeLayout leftSileRelativeLayout;

        ItemClickListener clickListener;
        OnSlideHandler slideListener;

        @BindView(R.id.tv_time1)
        TextView tvTime1;
        @BindView(R.id.tv_type1)
        TextView tvType1;
        @BindView(R.id.item_detail)
        LinearLayout itemDetail;
        @BindView(R.id.rl_online_car1)
        RelativeLayout rlOnlineCar1;
        @BindView(R.id.rl_online_car_controll1)
        RelativeLayout rl_online_car_controll1;
        @BindView(R.id.tv_pay_status1)
        TextView tvPayStatus1;
        @BindView(R.id.tv_pay_status2)
        TextView tvPayStatus2;
        @BindView(R.id.tv_status_online1)
        TextView tvStatus1;


        OnLineCarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            clickListener = new ItemClickListener();
            rlOnlineCar.setOnClickListener(clickListener);
            rlOnlineCar1.setOnClickListener(clickListener);
            tvTellphone.setOnClickListener(clickListener);
            tvNavi.setOnClickListener(clickListener);
            tvStatus.setOnClickListener(clickListener);
            tvStatus1.setOnClickListener(clickListener);

            slideListener = new OnSlideHandler();
            leftSileRelativeLayout.setOnSlideListener(slideListener);
        }
    }

    /**
     * Builds one stop line inside a multi-stop row. A new instance and a newly inflated view are
     * made for each stop on each bind, and the caller adds getView() to the row's itemDetail
     * container.
     */
    class OnlineCarDetailHolder {
        private View itemView;
        private TextView tvAddress;
        private ImageView ivArrow;
        private TextView tvPeoplePhone;
        private TextView tvTellphone;
        private TextView tvNavi;

        public OnlineCarDetailHolder() {
            // Inflated with no parent, so the layout root's layout attributes are not applied;
            // addView later gives the view the container's default params.
            itemView = LayoutInflater.from(context).inflate(R.layout.item_online_car_detail, null);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address1);
            ivArrow = (ImageView) itemView.findViewById(R.id.iv_arrow1);
            tvPeoplePhone = (TextView) itemView.findViewById(R.id.tv_people_phone1);
            tvTellphone = (TextView) itemView.findViewById(R.id.tv_tellphone_online1);
            tvNavi = (TextView) itemView.findViewById(R.id.tv_navi_online1);
        }

        public View getView() {
            return itemView;
        }

        /**
         * Fills the stop's address and its count-and-phone text, then wires its buttons. The
         * lambdas capture the row position and the stop index, so navigate and call report both to
         * OnLineCarStationListener. Returns itself so getView can be chained.
         */
        public OnlineCarDetailHolder bindDetail(int position, Order order, Location.Multiple multiple, int childPos) {
            tvAddress.setText(multiple.getStart().getAddress());
            tvPeoplePhone.setText(context.getString(R.string.order_list_people_number_and_phone_number, multiple.getCount(), multiple.getPhoneLastFour()));
            tvNavi.setOnClickListener(v -> {
                if (onLineCarStationListener != null) {
                    onLineCarStationListener.startNavi(position, childPos);
                }
            });
            tvTellphone.setOnClickListener(v -> {
                if (onLineCarStationListener != null) {
                    onLineCarStationListener.onTellPhone(position, childPos);
                }
            });
            if (order.order_status == Order.STATUS_ONCAR) {
                ivArrow.setVisibility(View.GONE);
                tvNavi.setVisibility(View.GONE);
                tvTellphone.setVisibility(View.GONE);
                tvAddress.setTextColor(context.getResources().getColor(R.color.pub_third_level_text_color));
                tvPeoplePhone.setTextColor(context.getResources().getColor(R.color.pub_third_level_text_color));
            } else {
                // The call-count key is built from order_id together with the stop index, giving
                // each stop its own count; zero or negative shows 0.
                int tel_nums = UpdateCachaUtil.getTellPhoneNumber(order.order_id + childPos);
                if (tel_nums <= 0) {
                    tvTellphone.setText(context.getString(R.string.tell_phone_number, 0));
                } else {
                    tvTellphone.setText(context.getString(R.string.tell_phone_number, tel_nums));
                }
                ivArrow.setVisibility(View.VISIBLE);
                tvAddress.setTextColor(context.getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
                tvPeoplePhone.setTextColor(context.getResources().getColor(R.color.pub_second_level_text_color));
            }
            return this;
        }
    }

    /**
     * Shared by all clickable views of one holder. The position is set on each bind, and the view
     * id picks the action.
     */
    private class ItemClickListener implements View.OnClickListener {
        int position;

        @Override
        public void onClick(View v) {
            // Clicks that ClickFilter.filter() rejects are dropped.
            if (!ClickFilter.filter()) {
                return;
            }
            // Returns early when no OnCarStationListener is set, which also stops online-car
            // actions. Both listeners must be registered for online-car clicks to reach
            // OnLineCarStationListener.
            if (carStationListener == null) {
                return;
            }
            switch (v.getId()) {
                // Tapping the body of either row type goes to onItemClick with the row position.
                case R.id.rl_item_oncar:
                case R.id.rl_online_car:
                case R.id.rl_online_car1:
                    if (carStationListener != null) {
                        carStationListener.onItemClick(position);
                    }
                    break;
                case R.id.tv_tellphone:
                    if (carStationListener != null) {
                        carStationListener.onTellPhone(position);
                    }
                    break;
                // Navigation for bus rows resolves the same start point as the bound station text,
                // either the detailed address or the station, and passes its coordinates and
                // address.
                case R.id.tv_navi:
                    if (items.get(position) instanceof PassengerBean) {
                        PassengerBean passengerBean = (PassengerBean) items.get(position);
                        boolean isStartDetalAddr = passengerBean.isStartDetalAddr();
                        PassengerOrderDetail.StationBean.LocationBean location = passengerBean.getStartLocation(isStartDetalAddr);
                        if (carStationListener != null) {
                            carStationListener.startNavi(location.getLat(), location.getLng(), passengerBean.getStartAddr(isStartDetalAddr));
                        }
                    }
                    break;
                case R.id.tv_status:
                    // Passes the whole passenger bean for ticket checking; the bind code enables
                    // this button only for status 2.
                    if (items.get(position) instanceof PassengerBean) {
                        PassengerBean passengerBean = (PassengerBean) items.get(position);
                        if (carStationListener != null) {
                            carStationListener.checkTicket(passengerBean);
                        }
                    }
                    break;
                // A child index of -1 stands for the whole order rather than one stop; detail rows
                // pass their stop index instead.
                case R.id.tv_tellphone_online:
                    if (onLineCarStationListener != null) {
                        onLineCarStationListener.onTellPhone(position, -1);
                    }
                    break;
                case R.id.tv_navi_online:
                    if (onLineCarStationListener != null) {
                        onLineCarStationListener.startNavi(position, -1);
                    }
                    break;
                // The status buttons of both the single-stop and the multi-stop layout map to
                // resign for the row position.
                case R.id.tv_status_online:
                case R.id.tv_status_online1:
                    if (onLineCarStationListener != null) {
                        onLineCarStationListener.resign(position);
                    }
                    break;
                // Change-order on bus rows also calls resign, but on OnCarStationListener, and
                // only when the item is a PassengerBean.
                case R.id.tv_change_order:
                    if (items.get(position) instanceof PassengerBean) {
                        if (carStationListener != null) {
                            carStationListener.resign(position);
                        }
                    }
                    break;
            }
        }
    }

    public void setOnCarStationListener(OnCarStationListener carStationListener) {
        this.carStationListener = carStationListener;
    }

    /**
     * Callbacks for bus passenger rows; positions are indexes into the shared item list.
     */
    public interface OnCarStationListener {
        void startNavi(double lat, double lng, String address);

        void onTellPhone(int position);

        void checkTicket(PassengerBean passengerBean);

        void onItemClick(int position);

        void resign(int position);
    }

    public void setOnLineCarStationListener(OnLineCarStationListener onLineCarStationListener) {
        this.onLineCarStationListener = onLineCarStationListener;
    }

    /**
     * Callbacks for online-car rows, where supPosition is the row position and position is the
     * stop index, or -1 for the whole order.
     */
    public interface OnLineCarStationListener {
        void startNavi(int supPosition, int position);

        void onTellPhone(int supPosition, int position);

        void onSlie(int position);

        void resign(int position);

        void onTouchView(OrderListLeftSileRelativeLayout leftSileRelativeLayout);
    }

    /**
     * Receives events from a row's slide control; its position is refreshed on each bind.
     */
    class OnSlideHandler implements OrderListLeftSileRelativeLayout.OnSlideListener {
        public int position;

        @Override
        public void onSile() {
            if (onLineCarStationListener != null) {
                onLineCarStationListener.onSlie(position);
            }
            // Rebinds every row after the listener runs, and onBindViewHolder's reset() calls
            // return all slide controls to their starting state.
            notifyDataSetChanged();
        }

        @Override
        public void onTouchView(OrderListLeftSileRelativeLayout layout) {
            if (onLineCarStationListener != null) {
                onLineCarStationListener.onTouchView(layout);
            }
        }
    }
}
