/*
 * Renders trip order rows with start and end addresses, channel, appointment window and an order
 * status. Both address lines are worked out by OrderUtils from the same start and end location
 * pair. The status text and colour follow orderStatusMode, which is fixed at construction.
 */
package com.pelrovik.taxi.ui.personal.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lh.baseutil.entity.bean.TripOrderBean;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.LayoutTripOrderListBinding;
import com.pelrovik.taxi.utils.OrderUtils;

public class TripOrderListAdapter extends BaseQuickAdapter<TripOrderBean, BaseViewHolder> {

    private Context context;
    /**
     * Left at 0 by the one-argument constructor, which selects the plain status display.
     */
    private int orderStatusMode;


    public TripOrderListAdapter(Context context) {
        super(R.layout.layout_trip_order_list);
        this.context = context;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, TripOrderBean bean) {
        LayoutTripOrderListBinding binding = DataBindingUtil.bind(holder.itemView);
        // Requires a non-null order_location on every bean.
        binding.setStartAddress(OrderUtils.getOrderAddressStart(bean.getOrder_location().getStart_location(), bean.getOrder_location().getEnd_location()));
        binding.setEndAddress(OrderUtils.getOrderAddressEnd(bean.getOrder_location().getStart_location(), bean.getOrder_location().getEnd_location()));
        binding.setChannelId(bean.getChannel_id());
        binding.setAppointTime(OrderUtils.getAppointTime(bean.getAppoint_time(), bean.getAppoint_time_latest()));
        // Mode 3 shows OrderUtils' network status with a per-order colour resource. Every other
        // mode maps order_status to text in fixed black_666.
        if (orderStatusMode == 3) {
            binding.setOrderStatus(OrderUtils.getOrderNetStatus(bean));
            binding.tvOrderStatus.setTextColor(context.getResources().getColor(OrderUtils.getOrderNetStatusColor(bean)));
        } else {
            binding.setOrderStatus(OrderUtils.getOrderStatus(bean.getOrder_status()));
            binding.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.black_666));
        }
        binding.executePendingBindings();
    }

    /**
     * Passing 3 here selects the network status display.
     */
    public TripOrderListAdapter(Context context, int orderStatusMode) {
        super(R.layout.layout_trip_order_list);
        this.context = context;
        this.orderStatusMode = orderStatusMode;
    }
}
