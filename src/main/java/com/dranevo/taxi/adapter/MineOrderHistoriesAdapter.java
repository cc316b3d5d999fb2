/*
 * Fills one row of the order history list from an Order: a type label, hitch icon, price, coupon
 * amount, start and end addresses, creation and appointment times, and a payment status. getView
 * reuses a recycled row when given one and reads its ViewHolder from the view tag. Otherwise it
 * inflates the layout and binds a new holder through ButterKnife. Each shown field is reset or set
 * on every call, because a recycled row still holds the previous order's values. Orders with
 * origin 999 take separate branches for the type label and the payment status.
 */
package com.dranevo.taxi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.order.Location;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.order.OrderPayOnline;
import com.dranevo.taxi.BaseAdapter;
import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.util.CouponUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.OrderUtil;

import java.util.List;

public class MineOrderHistoriesAdapter extends BaseAdapter implements CommValues {
    public MineOrderHistoriesAdapter(Context context, List<? extends Order> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder mViewHolder;
        // With no recycled row, a fresh one is inflated. The ViewHolder constructor stores itself
        // as the view's tag, so later recycles can read it back.
        if (convertView == null) {
            view = mInflater.inflate(R.layout.item_listview_orderhistories, null);
            mViewHolder = new ViewHolder(view);
        } else {
            view = convertView;
            mViewHolder = (ViewHolder) view.getTag();
        }
        Order item = (Order) getItem(position);

        // The type label is assembled piece by piece and written to the row once, after this
        // block.
        StringBuilder builder = new StringBuilder();
        if (item.getOrder_origin() == 999) {
            builder.append(mContext.getString(R.string.sys_take_order));
            builder.append(" ");
            if (1 == item.getOrder_type()) {
                builder.append("(空车)");
            } else {
                // The passenger count falls back to 1 when locations is missing or its count is
                // below 1. For example, count 0 shows 1 and count 3 shows 3.
                builder.append(mContext.getString(R.string.people_number, item.locations == null || item.locations.count < 1 ? 1 : item.locations.count));
            }
        } else {
            if (item.origin_type == 500) {
                builder.append(mContext.getString(R.string.company_order_car));
            } else {
                builder.append(OrderUtil.getHistroyOrderType(item, mContext));
            }
            // Channel types 1, 2, 4 and 5 add a pickup or drop-off label. Any other non-zero value
            // adds only the separating space.
            if (item.getChannel_type() != 0) {
                builder.append(" ");
                switch (item.getChannel_type()) {
                    case 1:
                        builder.append(mContext.getString(R.string.tv_airport_pick_up));
                        break;
                    case 2:
                        builder.append(mContext.getString(R.string.tv_airport_drop_off));
                        break;
                    case 4:
                        builder.append(mContext.getString(R.string.tv_transport_station_pick_up));
                        break;
                    case 5:
                        builder.append(mContext.getString(R.string.tv_transport_station_drop_off));
                        break;
                }
            }
            // Order types 0 and 4 also get the passenger count, with the same fallback to 1.
            if (item.order_type == 0 || item.order_type == 4) {
                builder.append(" ");
                builder.append(mContext.getString(R.string.people_number, item.locations == null || item.locations.count < 1 ? 1 : item.locations.count));
            }
            if (item.getStart() != null && "1".equals(item.getStart().is_zhaohu)) {
                // When the start location has is_zhaohu set to "1", everything appended above is
                // discarded. It is replaced by a single label, chosen by whether the order type is
                // 1.
                builder.setLength(0);
                if (item.getOrder_type() == 1) {
                    builder.append(mContext.getString(R.string.order_list_goods_zhaohu_bc));
                } else {
                    builder.append(mContext.getString(R.string.order_list_goods_zhaohu));
                }
            }
        }
        mViewHolder.tvType.setText(builder.toString());
        // The hitch icon shows only when the app channel is exactly "hitch". A null, empty or
        // other channel hides it.
        if (!TextUtils.isEmpty(item.getApp_channel())) {//是否是顺風车
            if ("hitch".equals(item.getApp_channel())) {//是否是顺風车
                mViewHolder.ivTypeSfc.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.ivTypeSfc.setVisibility(View.GONE);
            }
        } else {//是否是顺風车
            mViewHolder.ivTypeSfc.setVisibility(View.GONE);
        }
        // Cleared first, so a recycled row shows no old price when price_detail is null.
        mViewHolder.tvPrice.setText("");
        if (item.price_detail != null) {
            // When the start has is_zhaohu set to "1", total is shown unless it is -1, in which
            // case the actual price is used. Other orders always show the actual price. Both are
            // formatted rounding up.
            if (item.getStart() != null && !TextUtils.isEmpty(item.getStart().is_zhaohu) && "1".equals(item.getStart().is_zhaohu)) {
                // 送物
                if (item.price_detail.total != -1) {
                    mViewHolder.tvPrice.setText(FormatUtil.onFormatPriceRoundingCeil(item.price_detail.total));
                } else {
                    mViewHolder.tvPrice.setText(FormatUtil.onFormatPriceRoundingCeil(item.price_detail.actual_price));
                }
            } else {
                mViewHolder.tvPrice.setText(FormatUtil.onFormatPriceRoundingCeil(item.price_detail.actual_price));
            }
        }
        //展示优惠券额度
        double couponNumForDetails = CouponUtil.getCouponNumForDetails(item);
        // The coupon line is shown only for a positive amount and hidden otherwise.
        if (couponNumForDetails > 0) {
            mViewHolder.tvCoupon.setVisibility(View.VISIBLE);
            mViewHolder.tvCoupon.setText(mContext.getString(R.string.order_history_coupon, FormatUtil.onFormat(couponNumForDetails)));
        } else {
            mViewHolder.tvCoupon.setVisibility(View.GONE);
        }


        // Cleared so a recycled row does not keep the previous order's addresses when locations or
        // an endpoint is null.
        mViewHolder.tvFromaddress.setText("");
        mViewHolder.tvToaddress.setText("");
        if (item.locations != null) {
            if (item.locations.start != null) {
                // Order type 4 shows start and end as bus station text inside a string template.
                // Other types pass the location address through the address formatter.
                if (item.getOrder_type() == 4) {
                    mViewHolder.tvFromaddress.setText(mContext.getString(R.string.order_bus_start_station, item.locations.getStart().getBusStartAddress()));
                } else {
                    mViewHolder.tvFromaddress.setText(StringUtils.formatNewStypeAddress(item.locations.getStart().address));
                }
            }
            if (item.locations.end != null) {
                if (item.getOrder_type() == 4) {
                    mViewHolder.tvToaddress.setText(mContext.getString(R.string.order_bus_end_station, item.locations.getEnd().getBusEndAddress()));
                } else {
                    mViewHolder.tvToaddress.setText(StringUtils.formatNewStypeAddress(item.locations.getEnd().address));
                }
            }
        }
        // Both times are formatted as year-month-day hour:minute. The appointment time is also
        // wrapped in a label template.
        mViewHolder.tvCreatTime.setText(TimeUtil.changeTimeFormat(item.create_time, "yyyy-MM-dd HH:mm"));
        mViewHolder.tvAppointTime.setText(mContext.getString(R.string.use_car_appoint_time, TimeUtil.changeTimeFormat(item.appoint_time, "yyyy-MM-dd HH:mm")));
        // Origin 999 shows paid only when pay_status is exactly "1", and unpaid otherwise. Both
        // use the third-level text colour.
        if (999 == item.getOrder_origin()) {
            mViewHolder.tvPayStatus.setTextColor(mContext.getResources().getColor(R.color.pub_third_level_text_color));
            if (!TextUtils.isEmpty(item.pay_status) && item.pay_status.equals("1")) {
                mViewHolder.tvPayStatus.setText(mContext.getString(R.string.order_list_paid));
            } else {
                mViewHolder.tvPayStatus.setText(mContext.getString(R.string.no_pay));
            }
        } else {
            // Other origins take their status from order_status. STATUS_OFFCAR shows waiting for
            // payment in red, STATUS_FINISH names the payment route, and any other status shows
            // empty text.
            switch (item.order_status) {
                case Order.STATUS_OFFCAR:
                    mViewHolder.tvPayStatus.setText(mContext.getString(R.string.wait_pay));
                    mViewHolder.tvPayStatus.setTextColor(mContext.getResources().getColor(R.color.pub_red_color));
                    break;
                case Order.STATUS_FINISH:
                    mViewHolder.tvPayStatus.setTextColor(mContext.getResources().getColor(R.color.pub_third_level_text_color));
                    if (999 == item.getOrder_origin()) {
                        mViewHolder.tvPayStatus.setText(mContext.getString(R.string.order_list_paid));
                    } else if (item.price_detail == null) {
                        mViewHolder.tvPayStatus.setText(mContext.getString(R.string.order_list_paid));
                    } else if (OrderPayOnline.LINE.equals(item.price_detail.pay_gate)) {
                        mViewHolder.tvPayStatus.setText(mContext.getString(R.string.offline_payment));
                    } else if (OrderPayOnline.WEIXIN.equals(item.price_detail.pay_gate)) {
                        mViewHolder.tvPayStatus.setText(mContext.getString(R.string.wetchat_pay));
                    } else if (OrderPayOnline.ALIPAY.equals(item.price_detail.pay_gate)) {
                        mViewHolder.tvPayStatus.setText(mContext.getString(R.string.alipay_pay));
                    } else if (OrderPayOnline.YE_PAY.equals(item.price_detail.pay_gate) && (item.origin_type == 500 || item.origin_type == 501)) {
                        mViewHolder.tvPayStatus.setText(mContext.getString(R.string.order_list_company_paid));
                        return view;
                    } else if (OrderPayOnline.PAY_BBX_WEIXIN.equals(item.price_detail.pay_gate)
                            || OrderPayOnline.PAY_LANHAIBBX_WEIXIN.equals(item.price_detail.pay_gate)) {
                        mViewHolder.tvPayStatus.setText(mContext.getString(R.string.replace_pay));
                    } else {
                        mViewHolder.tvPayStatus.setText(mContext.getString(R.string.order_list_paid));
                    }
                    break;
                default:
                    mViewHolder.tvPayStatus.setText("");
                    break;
            }
        }
        return view;

    }

    /**
     * Holds the row's views, bound by ButterKnife from the ids on its fields.
     */
    class ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.iv_type_sfc)
        ImageView ivTypeSfc;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_creat_time)
        TextView tvCreatTime;
        @BindView(R.id.tv_pay_status)
        TextView tvPayStatus;
        @BindView(R.id.tv_fromaddress)
        TextView tvFromaddress;
        @BindView(R.id.tv_toaddress)
        TextView tvToaddress;
        @BindView(R.id.tv_appoint_time)
        TextView tvAppointTime;
        @BindView(R.id.tv_coupon)
        TextView tvCoupon;

        ViewHolder(View view) {
            view.setTag(this);
            ButterKnife.bind(this, view);
        }
    }
}
