/*
 * Renders the same trip order row layout as the trip order list. Status text and colour are chosen
 * by orderStatusMode: mode 3 shows a network status with a per-order colour. Any other mode shows
 * the mapped order_status in fixed gray.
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

public class TripOrderingListAdapter extends BaseQuickAdapter<TripOrderBean, BaseViewHolder> {

    private Context context;
    /**
     * The only constructor overwrites this, so the initializer never takes effect.
     */
    private int orderStatusMode =3;


    public TripOrderingListAdapter(Context context,int orderStatus) {
        super(R.layout.layout_trip_order_list);
        this.context = context;
        this.orderStatusMode = orderStatus;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, TripOrderBean bean) {
        LayoutTripOrderListBinding binding = DataBindingUtil.bind(holder.itemView);
        // Both address lines come from the same start and end pair, and order_location must be
        // non-null.
        binding.setStartAddress(OrderUtils.getOrderAddressStart(bean.getOrder_location().getStart_location(), bean.getOrder_location().getEnd_location()));
        binding.setEndAddress(OrderUtils.getOrderAddressEnd(bean.getOrder_location().getStart_location(), bean.getOrder_location().getEnd_location()));
        binding.setChannelId(bean.getChannel_id());
        binding.setAppointTime(OrderUtils.getAppointTime(bean.getAppoint_time(), bean.getAppoint_time_latest()));
        // A per-order colour resource from OrderUtils is used in mode 3, and black_666 otherwise.
        if (orderStatusMode ==3){
            binding.setOrderStatus(OrderUtils.getOrderNetStatus(bean));
            binding.tvOrderStatus.setTextColor(context.getResources().getColor(OrderUtils.getOrderNetStatusColor(bean)));
        }else {
            binding.setOrderStatus(OrderUtils.getOrderStatus(bean.getOrder_status()));
            binding.tvOrderStatus.setTextColor(context.getResources().getColor( R.color.black_666));
        }
        binding.executePendingBindings();
    }
}
