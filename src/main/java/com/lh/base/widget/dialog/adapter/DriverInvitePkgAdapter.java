/*
 * List adapter for pickup stops in a driver invite, binding each Order into
 * item_driver_invite_pkg_time. For each order it picks a display time and writes it back to the
 * order. It uses the row's position to choose the wording and which connector lines to draw.
 */
package com.lh.base.widget.dialog.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lh.base.R;
import com.lh.base.databinding.ItemDriverInvitePkgTimeBinding;
import com.lh.base.utils.PickerViewDateUtil;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.utils.TimeUtil;
import com.lh.mvvmhabit.base.BaseApplication;

public class DriverInvitePkgAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {

    public DriverInvitePkgAdapter() {
        super(R.layout.item_driver_invite_pkg_time);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Order data) {
        ItemDriverInvitePkgTimeBinding binding = DataBindingUtil.bind(holder.itemView);
        // Time is chosen in this order: appoint_time; the midpoint with appoint_time_latest when
        // the two differ; and estimated_arrival_time whenever it is non-empty, which overrides
        // both.
        String time = data.getAppoint_time();
        if (!data.getAppoint_time().equals(data.getAppoint_time_latest())) {
            //最新时间和预约时间不相等，取中位数
            time = TimeUtil.getMidTime(data.getAppoint_time(), data.getAppoint_time_latest(),
                    "yyyy-MM-dd HH:mm:ss");
        }
        if (!TextUtils.isEmpty(data.getEstimated_arrival_time())){
            time = data.getEstimated_arrival_time();
        }
        binding.setTripTime(PickerViewDateUtil.getAppointTimeToPageShowNoWeek(time));
        // Stored on the order so the bound Order shows the same time as the row, and later binds
        // take it from the non-empty estimated arrival branch.
        data.setEstimated_arrival_time(time);
        binding.setOrder(data);
        // The first row gets 先 and every later row gets 再, placed ahead of the contact name and
        // count.
        binding.setTripInfo(BaseApplication.getInstance().context.getString(R.string.string_driver_invite_get
                , holder.getAdapterPosition() == 0 ? "先" : "再", data.getContact_name(), data.getCount()));
        // Lines are hidden at the ends: with three rows, row 0 has no top line and row 2 has no
        // bottom line.
        binding.setTopLineShow(holder.getAdapterPosition() > 0);
        binding.setBottomLineShow(holder.getAdapterPosition() < getData().size() - 1);
        binding.setTimeChangeShow(!data.getAppoint_time().equals(data.getAppoint_time_latest()));
        binding.executePendingBindings();
    }
}
