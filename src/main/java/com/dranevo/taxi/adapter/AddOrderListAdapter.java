/*
 * Lists orders a driver can add, one row each, and hands an order to a callback when the slide
 * control in its row is slid. addData creates the list on first use and appends to it.
 * clearAllData and removeAllData empty it, and removeData drops one order. onBindViewHolder fills
 * each row: the time window, a type badge chosen from the zhaohu flag, order_type, channel_type
 * and business_type, the addresses, the distance, the remark and a price less coupons. Each holder
 * owns one SlideListener whose position is reset at every bind, so a slide reports the order that
 * row shows at the time.
 */
package com.dranevo.taxi.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.util.ArithUtil;
import com.dranevo.taxi.util.CouponUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.PriceUnitUtil;
import com.dranevo.taxi.util.ReplaceUtils;
import com.dranevo.taxi.view.widget.OrderListLeftSileRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class AddOrderListAdapter extends RecyclerView.Adapter<AddOrderListAdapter.ViewHolder> {

    /**
     * Stays null until addData gets a non-empty list; getItemCount and the clear and remove
     * methods treat null as empty.
     */
    private ArrayList<Order> orders;
    private Context context;
    private AddOrderCallback callback;

    /**
     * addOrder receives the order of the row that was slid, and onTouchView receives the slide
     * widget that was touched.
     */
    public interface AddOrderCallback {
        void addOrder(Order order);
        void onTouchView(OrderListLeftSileRelativeLayout view);
    }

    public AddOrderListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces, so repeated calls grow the list; a null or empty list is
     * ignored and triggers no refresh.
     */
    public void addData(List<Order> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        if (orders == null) {
            orders = new ArrayList<>();
        }
        orders.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and refreshes, so no old row stays to be slid.
     */
    public void clearAllData() {
        if (orders != null) {
            orders.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {

        return orders != null ? orders.size() : 0;
    }

    /**
     * Has the same effect as clearAllData.
     */
    public void removeAllData() {
        if (orders != null) {
            orders.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the first element that Order.equals matches; if none matches the list is unchanged,
     * but the rows still refresh.
     */
    public void removeData(Order order) {
        if (order != null && orders != null && orders.size() != 0) {
            orders.remove(order);
            notifyDataSetChanged();
        }
    }

    public void setmAddOrderCallback(AddOrderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are reused for other positions, so the listener's position must be updated on
        // every bind before any slide can fire.
        holder.slideListener.position = position;
        Order order = orders.get(position);
        // reset is called before the widget gets this order's texts, so it starts from the same
        // state whichever order the row showed before.
        holder.tvPassangerOncar.reset();

        StringBuffer time = new StringBuffer();
        // Builds a day label and an HH:mm time; a later, different appoint time adds a range such
        // as 09:30~10:00, while equal or empty latest times show one time.
        time.append(TimeUtil.getToDayOrTomorrowOrOtherData(order.appoint_time));
        time.append(" ");
        time.append(TimeUtil.changeTimeFormat(order.appoint_time, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        if (!TextUtils.isEmpty(order.getLocations().getAppointTimeLatest()) && !order.appoint_time.equals(order.getLocations().getAppointTimeLatest())) {
            time.append("~");
            time.append(TimeUtil.changeTimeFormat(order.getLocations().getAppointTimeLatest(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        }
        holder.tvTime.setText(time.toString());
        // Only origin_type 500 shows the company tag; every other value hides it, so recycled rows
        // don't keep it.
        if (order.origin_type == 500) {
            holder.tvOrderCompany.setVisibility(View.VISIBLE);
        } else {
            holder.tvOrderCompany.setVisibility(View.GONE);
        }
        // Only app_channel "hitch" shows the notice and the sfc tag; the notice string is
        // formatted with an empty argument and then parsed as HTML.
        if (!TextUtils.isEmpty(order.getApp_channel()) && "hitch".equals(order.getApp_channel())) {
            holder.tvTabNotice.setVisibility(View.VISIBLE);
            holder.tvTabNotice.setText(Html.fromHtml(String.format(context.getResources().getString(R.string.sfc_trip_notice_add), "")));
            holder.tvOrderSfc.setVisibility(View.VISIBLE);
        } else {
            holder.tvOrderSfc.setVisibility(View.GONE);
            holder.tvTabNotice.setVisibility(View.GONE);
        }
        // Default badge background. The branches below replace it, except for order_type 0 with
        // channel 0 and for order_type 3 with appoint_type other than 1.
        holder.tvOrderType.setBackgroundResource(R.drawable.order_list_type_pc);
        // Zhaohu orders, whose start has is_zhaohu "1", rebuild the time from the start's
        // appoint_time and appoint_time1 and always use the kj badge, whatever the channel.
        if (!TextUtils.isEmpty(order.getLocations().getStart().is_zhaohu) && "1".equals(order.getLocations().getStart().is_zhaohu)) {//招呼单
            time.setLength(0);
            String appoint_time = order.getLocations().getStart().appoint_time;
            time.append(TimeUtil.getToDayOrTomorrowOrOtherData(appoint_time));
            time.append(" ");
            time.append(TimeUtil.changeTimeFormat(appoint_time, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            if (!TextUtils.isEmpty(order.getLocations().getStart().appoint_time1)) {
                time.append("~");
                time.append(TimeUtil.changeTimeFormat(order.getLocations().getStart().appoint_time1, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            }
            holder.tvTime.setText(time.toString());
            holder.tvOrderType.setBackgroundResource(R.drawable.order_list_type_kj);
            switch (order.order_type) {
                case 0:
                case 2:
                    holder.tvOrderType.setText(context.getString(R.string.order_list_goods_zhaohu));//招呼单
                    break;
                case 1:
                    holder.tvOrderType.setText(context.getString(R.string.order_list_goods_zhaohu_bc));
                    break;
            }
        } else {
            // For other orders the badge is chosen by order_type first, then by channel_type or
            // business_type.
            switch (order.order_type) {
                case 0:
                    // With a channel, types 1, 2, 4 and 5 get a pick-up or drop-off label, any
                    // other channel an empty one, and the passenger count is appended after it.
                    if (order.getChannel_type() != 0) {
                        holder.tvOrderType.setBackgroundResource(R.drawable.order_list_type_airport);
                        switch (order.getChannel_type()) {
                            case 1://接机
                                holder.tvOrderType.setText(context.getString(R.string.tv_airport_pick_up));
                                break;
                            case 2://送机
                                holder.tvOrderType.setText(context.getString(R.string.tv_airport_drop_off));
                                break;
                            case 4://接站
                                holder.tvOrderType.setText(context.getString(R.string.tv_transport_station_pick_up));
                                break;
                            case 5://送站
                                holder.tvOrderType.setText(context.getString(R.string.tv_transport_station_drop_off));
                                break;
                            default:
                                holder.tvOrderType.setText("");
                                break;
                        }
                        // The count is locations.count, or 1 when locations is null or count is
                        // below 1; for example a count of 0 shows as 1 person.
                        holder.tvOrderType.setText(holder.tvOrderType.getText() + context.getString(R.string.people_number, order.locations != null && order.locations.count >= 1 ? order.locations.count : 1));
                    } else {
                        holder.tvOrderType.setText(context.getString(R.string.people_number, order.locations != null && order.locations.count >= 1 ? order.locations.count : 1));
                    }
                    break;
                case 1:
                    // Without a channel, business_type 1 picks the half-day label and 2 the day
                    // label, each formatted with ReplaceUtils' name for "包车"; any other value
                    // shows type_all.
                    if (order.getChannel_type() == 0) {
                        holder.tvOrderType.setBackgroundResource(R.drawable.order_list_type_bc);
                        switch (order.business_type) {
                            case 1://半日租
                                holder.tvOrderType.setText(context.getString(R.string.pub_order_type_bc_half_day, ReplaceUtils.getReplaceName("包车")));
                                break;
                            case 2://包车天
                                holder.tvOrderType.setText(context.getString(R.string.pub_order_type_bc_day, ReplaceUtils.getReplaceName("包车")));
                                break;
                            default:
                                holder.tvOrderType.setText(context.getString(R.string.type_all));
                        }
                    } else {
                        holder.tvOrderType.setBackgroundResource(R.drawable.order_list_type_airport);
                        switch (order.getChannel_type()) {
                            case 1://接机
                                holder.tvOrderType.setText(context.getString(R.string.tv_airport_pick_up));
                                break;
                            case 2://送机
                                holder.tvOrderType.setText(context.getString(R.string.tv_airport_drop_off));
                                break;
                            case 4://接站
                                holder.tvOrderType.setText(context.getString(R.string.tv_transport_station_pick_up));
                                break;
                            case 5://送站
                                holder.tvOrderType.setText(context.getString(R.string.tv_transport_station_drop_off));
                                break;
                            default:
                                holder.tvOrderType.setText("");
                                break;
                        }
                        // With a channel this type appends type_all to the label instead of a
                        // passenger count.
                        holder.tvOrderType.setText(holder.tvOrderType.getText() + context.getString(R.string.type_all));
                    }
                    break;
                case 2:
                    holder.tvOrderType.setBackgroundResource(R.drawable.order_list_type_kj);
                    holder.tvOrderType.setText(context.getString(R.string.order_list_goods));
                    break;
                case 3:
                    // appoint_type 1 gets the kj background and the booked label; anything else
                    // gets the instant label on the default background.
                    if (order.appoint_type == 1) {
                        holder.tvOrderType.setBackgroundResource(R.drawable.order_list_type_kj);
                        holder.tvOrderType.setText(R.string.pub_order_type_sn);
                    } else {
                        holder.tvOrderType.setText(R.string.pub_order_type_sn_instant);
                    }
                    break;
            }
        }
        // locations and both of its endpoints are read directly here, so every bound order must
        // carry them.
        holder.tvAddressStart.setText(StringUtils.formatNewStypeAddress(order.locations.getStart().address));
        holder.tvAddressEnd.setText(StringUtils.formatNewStypeAddress(order.locations.getEnd().address));
        holder.tvPassangerOncar.setDefaultText(context.getString(R.string.add_order_list_submit), "");
        // At 100.0 or more the km string is formatted by onFormatMiles, and below that the other
        // string by onFormatMMiles; for example 150.0 takes the first branch and 99.9 the second.
        if (order.distance >= 100.0) {
            holder.tvDistance.setText(context.getString(R.string.add_order_distance_km, FormatUtil.onFormatMiles(order.distance)));
        } else {
            holder.tvDistance.setText(context.getString(R.string.add_order_distance, FormatUtil.onFormatMMiles(order.distance)));
        }
        String remark;
        // Hidden unless the branch below shows it, so a recycled row drops its last order's goods line.
        holder.tvGoodsDesc.setVisibility(View.GONE);
        // Zhaohu orders with a message show it as goods text and take the remark from the start
        // location, with the placeholder "无" when it is empty.
        if (!TextUtils.isEmpty(order.order_message) && !TextUtils.isEmpty(order.getLocations().getStart().is_zhaohu) && "1".equals(order.getLocations().getStart().is_zhaohu) ) {
            holder.tvGoodsDesc.setVisibility(View.VISIBLE);
            holder.tvGoodsDesc.setText(context.getString(R.string.order_list_goods_desc, order.order_message));

            remark = order.getLocations().getStart().remark;

            remark = TextUtils.isEmpty(remark) ? "无" : remark;

            holder.tvRemark.setText(context.getString(R.string.order_list_remark, remark));
            holder.tvRemark.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(order.order_message) && order.getOrder_origin() != 999) {

            // A single leading comma is cut, so ",quiet ride" becomes "quiet ride", while a lone
            // "," stays. The cut is written back into the Order, so later binds see the trimmed
            // text.
            if (order.order_message.startsWith(",") && order.order_message.length() > 1) {
                order.order_message = order.order_message.substring(1);
            }

            // Other orders with order_origin 999 fall to the else branch and hide the remark; this
            // one passes through replaceTelPhone before it is shown.
            holder.tvRemark.setText(StringUtils.replaceTelPhone(context.getString(R.string.order_list_remark, order.order_message)));
            holder.tvRemark.setVisibility(View.VISIBLE);
        } else {
            holder.tvRemark.setVisibility(View.GONE);
        }
        // The coupon amount is subtracted from the shown price in both priced branches below.
        double couponNum = CouponUtil.getCouponNum(order);
        // order_type 3 shows no amount: only the db_zk label when calc_type is 2, and an empty
        // text otherwise.
        if (order.order_type == 3) {
            holder.tvPassangerOncar.setPriceText(order.calc_type == 2 ? context.getString(R.string.db_zk) : "");
        } else {
            // The price is rounded by onFormatPriceUp before the coupon is subtracted.
            double price = FormatUtil.onFormatPriceUp(order.price);
            if (order.price > 0) {
                // The paid prefix shows when pay_status is "1" and the origin isn't 999. The unit
                // comes from price_detail's currency, so price_detail must be set even on this
                // branch.
                holder.tvPassangerOncar.setPriceText((order.pay_status.equals("1") && order.getOrder_origin() != 999 ? context.getString(R.string.order_list_price_paid) : "") + FormatUtil.onFormat(ArithUtil.sub(price, couponNum)) + PriceUnitUtil.getPriceUnit(context, order.price_detail.getCurrency_id()));//已付款
            } else {
                // With no fixed price the formula price is shown, prefixed with the paid or the
                // about label; with no price_detail the price text is cleared.
                if (order.price_detail != null) {
                    double formula_price = FormatUtil.onFormatPriceUp(order.price_detail.formula_price);
                    holder.tvPassangerOncar.setPriceText((order.pay_status.equals("1") && order.getOrder_origin() != 999 ? context.getString(R.string.order_list_price_paid) : context.getString(R.string.about)) + FormatUtil.onFormat(ArithUtil.sub(formula_price, couponNum)) + PriceUnitUtil.getPriceUnit(context, order.price_detail.getCurrency_id()));
                } else {
                    holder.tvPassangerOncar.setPriceText("");
                }
            }

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_order, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;
        @BindView(R.id.tv_order_company)
        TextView tvOrderCompany;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_address_start)
        TextView tvAddressStart;
        @BindView(R.id.tv_address_end)
        TextView tvAddressEnd;

        @BindView(R.id.tv_goods_desc)
        TextView tvGoodsDesc;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.tv_passanger_oncar)
        OrderListLeftSileRelativeLayout tvPassangerOncar;
        @BindView(R.id.tv_tab_notice)
        TextView tvTabNotice;
        @BindView(R.id.tv_order_sfc)
        TextView tvOrderSfc;

        /**
         * One listener per holder, made once in the constructor; only its position changes when
         * the holder is rebound.
         */
        SlideListener slideListener;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            slideListener = new SlideListener();
            tvPassangerOncar.setOnSlideListener(slideListener);
        }
    }

    /**
     * Reads orders and callback from the adapter when a slide happens, so it uses the callback set
     * at that time and the position from the latest bind.
     */
    private class SlideListener implements OrderListLeftSileRelativeLayout.OnSlideListener {
        int position;

        @Override
        public void onSile() {
            if (callback != null) {
                // The order is looked up at slide time, so the lookup uses the list as it is then,
                // not as it was when the row was bound.
                callback.addOrder(orders.get(position));
            }
        }

        @Override
        public void onTouchView(OrderListLeftSileRelativeLayout view) {
            if (callback != null) {
                callback.onTouchView(view);
            }
        }
    }
}
