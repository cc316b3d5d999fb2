/*
 * Renders schedule rows for trips. Addresses come from the preview order when it has a location,
 * and from the schedule's own start and end otherwise. A status label is picked from the schedule
 * status, the seat counts and the preview order type.
 */
package com.pelrovik.taxi.ui.personal.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lh.baseutil.entity.respone.main.HomeScheduleBean;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ItemRvTripSchduleListBinding;
import com.pelrovik.taxi.utils.OrderUtils;

public class TripSchduleListAdapter extends BaseQuickAdapter<HomeScheduleBean, BaseViewHolder> {

    private Context context;

    public TripSchduleListAdapter(Context context) {
        super(R.layout.item_rv_trip_schdule_list);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeScheduleBean bean) {
        ItemRvTripSchduleListBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.setBean(bean);
        // The fallback covers both a missing preview order and one without an order_location.
        if (bean.getPreview_order() == null || bean.getPreview_order().getOrder_location() == null) {
            binding.setStartAddress(OrderUtils.getOrderAddressStart(bean.getStart_location(), bean.getEnd_location()));
            binding.setEndAddress(OrderUtils.getOrderAddressEnd(bean.getStart_location(), bean.getEnd_location()));
        } else {
            binding.setStartAddress(OrderUtils.getOrderAddressStart(bean.getPreview_order()));
            binding.setEndAddress(OrderUtils.getOrderAddressEnd(bean.getPreview_order()));
        }

        binding.setAppointTime(OrderUtils.getAppointTime(bean.getSchedule_time(), bean.getSchedule_time_latest()));

        // Any positive status gives the "other" label. With status 0, max_passenger 4,
        // d_user_count 2 and no preview order, the row gets status_0. With d_user_count 4, or a
        // preview order of type 1, it gets status_1.
        if (bean.getStatus() > 0) {
            binding.setTripStatus(context.getString(R.string.string_trip_list_status_other));
        } else if (bean.getMax_passenger() != bean.getD_user_count() && (bean.getPreview_order() == null || bean.getPreview_order().getOrder_type() != 1)) {
            binding.setTripStatus(context.getString(R.string.string_trip_list_status_0));
        } else {
            binding.setTripStatus(context.getString(R.string.string_trip_list_status_1));
        }
        binding.executePendingBindings();
    }
}
