/*
 * Holds the order rows for the history list and draws each one. The activity feeds it through
 * setData, which replaces every row, and addMoreData, which appends a page. Both treat null as no
 * new rows and redraw the whole list with notifyDataSetChanged. onBindViewHolder picks one of
 * three looks from the order status, then fills the text that does not depend on status. Each
 * ViewHolder binds its views once with ButterKnife when it is created, and RecyclerView reuses it
 * for other rows.
 */
package com.dranevo.taxi.fastbus.sweepcodeticket.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.taxi.fastbus.entity.response.OrderBean;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.util.FormatUtil;
import com.pelrovik.taxi.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryOrderAdapter extends RecyclerView.Adapter<HistoryOrderAdapter.ViewHolder> {

    /**
     * Used for inflation, strings and colours; the activity passes itself here.
     */
    private Context context;
    /**
     * Created once in the constructor and only changed in place, so it is never null and
     * getItemCount returns 0 before any data. The activity reads that 0 to decide whether to show
     * its overlays.
     */
    private List<OrderBean> orders;

    public HistoryOrderAdapter(Context context) {
        this.context = context;
        orders = new ArrayList<>();
    }

    /**
     * A null page leaves the rows as they are but still triggers a redraw.
     */
    public void addMoreData(List<OrderBean> data) {
        if (data != null) {
            orders.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Clearing first means setData(null), which the empty-first-page path reaches, leaves an empty
     * list.
     */
    public void setData(List<OrderBean> data) {
        orders.clear();
        if (data != null) {
            orders.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are recycled, so every branch of the switch below sets the same properties:
        // state text, three backgrounds, seven text colours, the number background and the icon. A
        // property set in only one branch would carry over into a row later rebound with another
        // status.
        OrderBean orderBean = orders.get(position);
        holder.tvNumber.setText(StringUtils.parseEmpty(orderBean.getFlights_no()));
        // 10 / 100: completed, 20 / 23: cancelled, anything else: still riding
        switch (orderBean.getOrder_status()){
            // Both statuses get the same gray look and the completed label.
            case 10:
            case 100:
                holder.tvState.setText(context.getString(com.dranevo.taxi.R.string.tv_history_order_complete));
                holder.layoutTop.setBackgroundResource(com.dranevo.taxi.R.drawable.history_order_light_gray_bg);
                holder.tvStartAddressOval.setBackgroundResource(com.dranevo.taxi.R.drawable.schedule_plan_gray_oval);
                holder.tvEndAddressOval.setBackgroundResource(com.dranevo.taxi.R.drawable.schedule_plan_gray_oval);
                holder.tvState.setTextColor(context.getResources().getColor(com.lh.base.R.color.tv_grey_color));
                holder.tvNumber.setTextColor(context.getResources().getColor(com.lh.base.R.color.tv_grey_color));
                holder.tvTime.setTextColor(context.getResources().getColor(com.lh.base.R.color.tv_grey_color));
                holder.tvPrice.setTextColor(context.getResources().getColor(com.lh.base.R.color.tv_grey_color));
                holder.tvPeopleNumber.setTextColor(context.getResources().getColor(com.lh.base.R.color.tv_grey_color));
                holder.tvStartAddress.setTextColor(context.getResources().getColor(com.lh.base.R.color.tv_grey_color));
                holder.tvEndAddress.setTextColor(context.getResources().getColor(com.lh.base.R.color.tv_grey_color));
                holder.tvNumber.setBackgroundResource(com.dranevo.taxi.R.drawable.schedule_plan_gray_text_bg);
                holder.imgData.setImageResource(com.dranevo.taxi.R.mipmap.home_icon_bus_gray);
                break;
            // Cancelled rows use exactly the gray styling of completed ones; only the state text
            // differs.
            case 20:
            case 23:
                holder.tvState.setText(context.getString(R.string.tv_ticket_state_cancel));
                holder.layoutTop.setBackgroundResource(com.dranevo.taxi.R.drawable.history_order_light_gray_bg);
                holder.tvStartAddressOval.setBackgroundResource(com.dranevo.taxi.R.drawable.schedule_plan_gray_oval);
                holder.tvEndAddressOval.setBackgroundResource(com.dranevo.taxi.R.drawable.schedule_plan_gray_oval);
                holder.tvState.setTextColor(context.getResources().getColor(com.lh.base.R.color.tv_grey_color));
                holder.tvNumber.setTextColor(context.getResources().getColor(com.lh.base.R.color.tv_grey_color));
                holder.tvTime.setTextColor(context.getResources().getColor(com.lh.base.R.color.tv_grey_color));
                holder.tvPrice.setTextColor(context.getResources().getColor(com.lh.base.R.color.tv_grey_color));
                holder.tvPeopleNumber.setTextColor(context.getResources().getColor(com.lh.base.R.color.tv_grey_color));
                holder.tvStartAddress.setTextColor(context.getResources().getColor(com.lh.base.R.color.tv_grey_color));
                holder.tvEndAddress.setTextColor(context.getResources().getColor(com.lh.base.R.color.tv_grey_color));
                holder.tvNumber.setBackgroundResource(com.dranevo.taxi.R.drawable.schedule_plan_gray_text_bg);
                holder.imgData.setImageResource(com.dranevo.taxi.R.mipmap.home_icon_bus_gray);
                break;
            // Any other status value, including ones not listed here, gets the highlighted dark
            // header with blue and red markers.
            default:
                holder.tvState.setText(context.getString(com.dranevo.taxi.R.string.tv_history_order_get_on_bus));
                holder.layoutTop.setBackgroundResource(com.dranevo.taxi.R.drawable.history_order_light_black_bg);
                holder.tvStartAddressOval.setBackgroundResource(com.dranevo.taxi.R.drawable.schedule_plan_blue_oval);
                holder.tvEndAddressOval.setBackgroundResource(com.dranevo.taxi.R.drawable.schedule_plan_red_oval);
                holder.tvState.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvNumber.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvTime.setTextColor(context.getResources().getColor(com.dranevo.taxi.R.color.schedule_text_color));
                holder.tvPrice.setTextColor(context.getResources().getColor(com.dranevo.taxi.R.color.activity_history_order_red));
                holder.tvPeopleNumber.setTextColor(context.getResources().getColor(com.dranevo.taxi.R.color.activity_history_order_red));
                holder.tvStartAddress.setTextColor(context.getResources().getColor(com.dranevo.taxi.R.color.schedule_text_color));
                holder.tvEndAddress.setTextColor(context.getResources().getColor(com.dranevo.taxi.R.color.schedule_text_color));
                holder.tvNumber.setBackgroundResource(com.dranevo.taxi.R.drawable.schedule_plan_white_text_bg);
                holder.imgData.setImageResource(com.dranevo.taxi.R.mipmap.home_icon_bus);
                break;
        }

        // These fields do not depend on status, so they are set once after the switch. Each server
        // string passes through StringUtils.parseEmpty first.
        holder.tvTime.setText(StringUtils.parseEmpty(orderBean.getOrder_time()));
        holder.tvStartAddress.setText(StringUtils.parseEmpty(orderBean.getStart_station_name()));
        holder.tvEndAddress.setText(StringUtils.parseEmpty(orderBean.getEnd_station_name()));
        // The amount is formatted by FormatUtil.onFormatPriceRoundingCeil and shown after a
        // currency sign.
        holder.tvPrice.setText("￥" + FormatUtil.onFormatPriceRoundingCeil(orderBean.getOrder_price()));
        // tv_people_number is a format pattern that receives the order count; an order count of 3
        // fills its placeholder with 3.
        holder.tvPeopleNumber.setText(String.format(context.getString(com.dranevo.taxi.R.string.tv_people_number), orderBean.getOrder_count()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflated with no parent, so the layout_ attributes on the item's root are not turned
        // into layout params; RecyclerView attaches the view itself.
        View v = LayoutInflater.from(context).inflate(com.dranevo.taxi.R.layout.item_history_order, null);
        return new ViewHolder(v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.dranevo.taxi.R.id.img_data)
        ImageView imgData;
        @BindView(com.dranevo.taxi.R.id.layout_top)
        View layoutTop;
        @BindView(com.dranevo.taxi.R.id.tv_number)
        TextView tvNumber;
        /**
         * This id comes from the com.pelrovik.taxi R class, the others from com.dranevo.taxi.R. The
         * binding class looks it up the same way.
         */
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(com.dranevo.taxi.R.id.tv_time)
        TextView tvTime;
        @BindView(com.dranevo.taxi.R.id.tv_start_address)
        TextView tvStartAddress;
        @BindView(com.dranevo.taxi.R.id.tv_price)
        TextView tvPrice;
        @BindView(com.dranevo.taxi.R.id.tv_end_address)
        TextView tvEndAddress;
        @BindView(com.dranevo.taxi.R.id.tv_people_number)
        TextView tvPeopleNumber;
        @BindView(com.dranevo.taxi.R.id.tv_start_address_oval)
        TextView tvStartAddressOval;
        @BindView(com.dranevo.taxi.R.id.tv_end_address_oval)
        TextView tvEndAddressOval;

        /**
         * ButterKnife.bind fills the annotated fields from view here, once per holder;
         * onBindViewHolder depends on all of them being set.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
