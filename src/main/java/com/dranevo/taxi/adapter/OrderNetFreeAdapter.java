/*
 * Renders schedule entries as data-bound cards showing a preview order's time, start address and
 * end address, and flags whether the entry's type is 3. The time line uses the estimated arrival
 * time, or the appointment time when that is empty. It switches to an on-car status text once a
 * type 3 entry's order action status reaches 4. The splice button sets driver option 1 through
 * CommonModel. On response code 0 it stores the returned mode unless that mode is -1, and then
 * opens MainActivity.
 */
package com.dranevo.taxi.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lh.base.utils.PickerViewDateUtil;
import com.lh.baseutil.db.manager.OrderListManagerNew;
import com.lh.baseutil.entity.bean.main.DriverOptionBean;
import com.lh.baseutil.entity.respone.main.HomeScheduleBean;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ItemRvBbxNetFreeBinding;
import com.pelrovik.taxi.ui.main.MainActivity;
import com.pelrovik.taxi.utils.OrderUtils;

public class OrderNetFreeAdapter extends BaseQuickAdapter<HomeScheduleBean, BaseViewHolder> {

    private Context context;

    public OrderNetFreeAdapter(Context context) {
        super(R.layout.item_rv_bbx_net_free);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeScheduleBean homeScheduleBean) {
        // Binds the item view on every convert. executePendingBindings at the end pushes the
        // values into the views immediately, instead of waiting for the next frame.
        ItemRvBbxNetFreeBinding binding = DataBindingUtil.bind(helper.itemView);
        //订单信息
        if (homeScheduleBean.getPreview_order() != null) {
            binding.setOrder(homeScheduleBean.getPreview_order());
        }
        //3为网约车
        binding.setIsNetCar(homeScheduleBean.getType() == 3);
        //网约车上车后显示上车状态, 否则显示时间
        String timeSource = homeScheduleBean.getPreview_order() == null ? null : TextUtils.isEmpty(homeScheduleBean.getPreview_order().getEstimated_arrival_time()) ? homeScheduleBean.getPreview_order().getAppoint_time() : homeScheduleBean.getPreview_order().getEstimated_arrival_time();
        String time = homeScheduleBean.getPreview_order() == null ? "" : PickerViewDateUtil.getAppointTimeToPageShowNoWeek(mContext, timeSource);
        // For example, a type 3 entry whose action status is 4 or higher shows the on-car string
        // in place of a time.
        if (homeScheduleBean.getPreview_order() != null && homeScheduleBean.getPreview_order().getOrder_action_status() >= 4 && homeScheduleBean.getType() == 3) {
            time = mContext.getString(com.dranevo.taxi.R.string.order_status_oncar);
        }
        binding.setTime(time);
        //起点
        binding.setStartAddress(OrderUtils.getOrderAddressStart(homeScheduleBean.getPreview_order()));
        //终点
        binding.setEndAddress(OrderUtils.getOrderAddressEnd(homeScheduleBean.getPreview_order()));

        binding.btnSplicing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap requests switch value 1, and the observer reacts when the response
                // arrives.
                CommonModel.getInstance().setDriverOptionSwitch(1).observeForever(new Observer<BaseResponse<DriverOptionBean>>() {
                    @Override
                    public void onChanged(BaseResponse<DriverOptionBean> driverOptionBeanBaseResponse) {
                        if (driverOptionBeanBaseResponse != null && driverOptionBeanBaseResponse.getCode() == 0) {
                            // A missing result, or a mode of -1, skips the local mode update, but
                            // MainActivity still opens as long as the code is 0.
                            if (driverOptionBeanBaseResponse.getResult() != null && driverOptionBeanBaseResponse.getResult().getMode() != -1) {
                                OrderListManagerNew.getInstance(context).updateUserMode(driverOptionBeanBaseResponse.getResult().getMode());
                            }
                            Intent intent = new Intent(context, MainActivity.class);
                            context.startActivity(intent);
                        }
                    }
                });
            }
        });

        binding.executePendingBindings();
    }

}
