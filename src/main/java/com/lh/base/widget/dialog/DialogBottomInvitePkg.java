/*
 * Bottom sheet that lists orders and lets the user pick an estimated arrival time for each before
 * confirming. setOrderList stores the list and feeds it to the lazily created adapter. Tapping an
 * order that has a time window opens a reused time picker bounded by that order's earliest and
 * latest appointment times. The chosen time is written into the matching order in the stored list,
 * and the adapter is refreshed from that list. Confirm hands the adapter's current data to the
 * listener and dismisses.
 */
package com.lh.base.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lh.base.R;
import com.lh.base.databinding.DialogBottomInvitePkgBinding;
import com.lh.base.utils.PickerViewDateUtil;
import com.lh.base.utils.TimePickerViewUtils;
import com.lh.base.widget.dialog.adapter.DriverInvitePkgAdapter;
import com.lh.base.widget.pickerview.TimePickerViewNew;
import com.lh.baseutil.entity.bean.Order;
import com.lh.mvvmhabit.base.BaseDialog;

import java.util.List;

/**
 * <p>
 *     描述：邀请单号弹窗
 * </p>
 */
public class DialogBottomInvitePkg extends BaseDialog<DialogBottomInvitePkgBinding> {

    /**
     * Created on the first picker request and reused for every later order.
     */
    private TimePickerViewNew timePicker;
    private DriverInvitePkgAdapter adapter;
    private OnDialogBottomInvitePkgClickListener clickListener;
    private Activity activity;
    /**
     * Set by setOrderList and searched when a time is picked, so setOrderList must run before any
     * row is tapped.
     */
    private List<Order> orders;
    private int[] selectedTime;

    public DialogBottomInvitePkg(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean isMatchWidth() {
        return true;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_bottom_invite_pkg;
    }

    @Override
    public void initView() {
        getBinding().ivDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        getBinding().rvPkgTimeList.setLayoutManager(new LinearLayoutManager(activity));
        getBinding().rvPkgTimeList.setAdapter(getAdapter());


        getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Order order = getAdapter().getItem(position);
                // Opens the picker only when the earliest and latest appointment times differ.
                // With equal times there is no range to choose from, so the tap does nothing.
                if (!order.getAppoint_time().equals(order.getAppoint_time_latest())){
                    showArrivalTimePicker(order);
                }
            }
        });

        getBinding().tvDialogComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != clickListener){
                    // Passes the adapter's list, which already holds any arrival times set through
                    // the picker.
                    clickListener.onInviteComfirm(getAdapter().getData());
                }
                dismiss();
            }
        });
    }

    /**
     * 展示时间选择器
     */
    private void showArrivalTimePicker(final Order order) {
        if (null == timePicker) {
            timePicker = new TimePickerViewNew<>(activity, true);
        }
        TimePickerViewUtils.getIns().init(activity, timePicker, selectedTime)
                .setTvTimeTitle(activity.getString(R.string.string_comfirm_arrive_time), "")
                .setRangeData(order.getAppoint_time(), order.getAppoint_time_latest())
                .addListener(new TimePickerViewNew.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(int[] selectedTime, String[] strDateTime) {
                        // strDateTime holds the date, hour and minute at indices 0, 1 and 2. Hour
                        // and minute are formatted first and then joined with the date into one
                        // display string.
                        String strHour = PickerViewDateUtil.getHourFormate(strDateTime[1]);
                        String strMinute = PickerViewDateUtil.getMinuteFormate(strDateTime[2]);
                        String month_day = PickerViewDateUtil.onTimeFormat(activity, strDateTime[0], strHour, strMinute);
                        TimePickerViewUtils.getIns().dismiss();

                        // Matches by order id and stops at the first match. The adapter is then
                        // reset with the same list so the updated row is redrawn.
                        for (Order o : orders){
                            if (o.getOrder_id().equals(order.getOrder_id())){
                                o.setEstimated_arrival_time(month_day);
                                break;
                            }
                        }
                        getAdapter().setNewData(orders);
                    }
                })
                .show();
    }

    /**
     * Lazy, so initView and setOrderList share one adapter whichever of them runs first.
     */
    public DriverInvitePkgAdapter getAdapter() {
        if (adapter == null) {
            adapter = new DriverInvitePkgAdapter();
        }
        return adapter;
    }

    public void setOrderList(List<Order> list) {
        this.orders = list;
        getAdapter().setNewData(list);

    }

    public DialogBottomInvitePkg setOnDialogBottomInvitePkgClickListener(OnDialogBottomInvitePkgClickListener listener) {
        this.clickListener = listener;
        return this;
    }


    public interface OnDialogBottomInvitePkgClickListener{
        void onInviteComfirm(List<Order> list);
    }



}
