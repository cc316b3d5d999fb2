/*
 * A bottom sheet, full width and not cancelable, where the user picks a date and time on a
 * TimeRangeWheelView and chooses a seat count and a second option from two horizontal GrabAdapter
 * lists. Callers set the time range with setAppointTime, the lists with setDefault, and the order
 * and line ids with setters. Tapping confirm reads the wheels and both selections and passes them,
 * with orderId and commonLineId, to onComfirm, then always dismisses. The seat list holds entries
 * 1 through seatCount minus one, so a list position plus one is the seat number.
 */
package com.lh.base.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lh.base.R;
import com.lh.base.databinding.SchudeReleaseDialogBinding;
import com.lh.base.utils.PickerViewDateUtil;
import com.lh.base.utils.StringListUtils;
import com.lh.base.widget.dialog.adapter.GrabAdapter;
import com.lh.base.widget.pickerview.TimeRangeWheelView;
import com.lh.base.widget.pickerview.listener.OnTimeSelectListener;
import com.lh.baseutil.utils.TimeUtil;
import com.lh.mvvmhabit.base.BaseDialog;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:约车选择时间
 **/

public class ScheduleReleaseDialog extends BaseDialog<SchudeReleaseDialogBinding> implements OnTimeSelectListener {
    private GrabAdapter seatAdapter;
    private GrabAdapter otherAdapter;
    private OnScheduleClickListener listener;
    private TimeRangeWheelView timePicker;
    private String orderId = "";
    //常线id  0 是非常线
    private int commonLineId = 0;

    List<String> dateList = new ArrayList<>();

    //选择项默认值
    int defaultHour = 0;
    int defaultSeatCount = 20;
    int defaultMinute = 5;
    private int seatCount;

    /**
     * Field initializers such as defaultMinute run only after super(context) returns, so initData
     * sees 0 and 5. timePicker has no initializer, so it must already have been created by
     * initView when initData runs.
     */
    public ScheduleReleaseDialog(@NonNull Context context, OnScheduleClickListener listener) {
        super(context);
        this.listener = listener;
        initData();
    }

    private void initData() {
        timePicker.setTime(defaultHour, defaultMinute);
    }

    /**
     * Builds labels from 1 up to ts minus 1, each number followed by the seat string. For example,
     * ts of 5 gives four entries, 1 through 4.
     */
    private void fillSeatList(int ts) {
        List<String> dataList = new ArrayList<>();
        for (int i = 1; i < ts; i++) {
            dataList.add(i + mContext.getString(R.string.string_seat));
        }
        //座位数
        seatAdapter.setNewData(dataList);
    }

    public int getCommon_line_id() {
        return commonLineId;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.schude_release_dialog;
    }

    @Override
    public void initView() {
        timePicker = new TimeRangeWheelView<>(mContext, getBinding().llOptionspicker, this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        //设置为横向滑动
        manager.setOrientation(RecyclerView.HORIZONTAL);
        getBinding().rvSeat.setLayoutManager(manager);
        seatAdapter = new GrabAdapter();
        getBinding().rvSeat.setAdapter(seatAdapter);
        LinearLayoutManager manager2 = new LinearLayoutManager(mContext);
        //设置为横向滑动
        manager2.setOrientation(RecyclerView.HORIZONTAL);
        getBinding().rvOther.setLayoutManager(manager2);
        otherAdapter = new GrabAdapter();
        getBinding().rvOther.setAdapter(otherAdapter);
        otherAdapter.setNewData(StringListUtils.getCarOthers(mContext));
        // Choosing the first option (index 0) tells the seat adapter there are other passengers,
        // passing the seat count stored by setDefault.
        otherAdapter.setItemClickListener(new GrabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {

                seatAdapter.hasOtherPeople(index == 0, seatCount);
            }
        });
        getBinding().ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getBinding().ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // While the wheel is being touched, the callback is skipped, but the dialog is still
        // dismissed.
        getBinding().tvConfrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (timePicker.isTouchDown()) {
                        //活动区域按下则 不做操作
                    } else {
                        //拿出小时加分钟
                        String hourFormate = PickerViewDateUtil.getHourFormate(timePicker.getCurrentItemsData()[1]);
                        String minuteFormate = PickerViewDateUtil.getMinuteFormate(timePicker.getCurrentItemsData()[2]);
                        String timeS = PickerViewDateUtil.onTimeFormat(mContext, timePicker.getCurrentItemsData()[0], hourFormate, minuteFormate);
                        // Item 0 of the wheel data is the date, item 1 the hour and item 2 the
                        // minute. The seat is the selected position plus one, matching
                        // fillSeatList, and isOther is true when the first option of the second
                        // list is selected.
                        listener.onComfirm(orderId, timeS, seatAdapter.getSelectorPos() + 1, otherAdapter.getSelectorPos() == 0, commonLineId);
                    }
                }
                dismiss();
            }
        });
    }

    @Override
    public void onTimeSelect(int[] index, String[] timeStr) {
    }

    /*根据选择时间范围设置数据*/
    public void setAppointTime(String minTime, String maxTime) {
        // Any exception stops the update where it happens and is swallowed by the catch below; by
        // then dateList has already been cleared.
        try {
            dateList.clear();
            boolean isThree;
            // isThree is false only when TimeUtil.parserCurTime returns 1 for maxTime and minTime
            // differs from maxTime; every other case builds a one-day list.
            isThree = TimeUtil.parserCurTime("yyyy-MM-dd HH:mm", maxTime) == 1 && !minTime.equals(maxTime) ? false : true;
            if (isThree) {
                // A single date is listed, starting from maxTime when the two times differ and
                // from minTime otherwise.
                dateList = PickerViewDateUtil.getDateListNewRange(mContext, 1, !minTime.equals(maxTime) ? maxTime : minTime, isThree);
                String time = TimeUtil.changeTimeFormat(maxTime, "HH:mm");
                // maxTime reduced to HH:mm gives the fixed hour and minute; for example, 09:30
                // splits into 09 and 30.
                String[] split = time.split(":");
                timePicker.setOnlyDate(dateList, split[0], split[1], new int[3]);
            } else {
                String s = TimeUtil.twoTimeBeTweenDay("yyyy-MM-dd", minTime, maxTime);
                if (!TextUtils.isEmpty(s)) {
                    // One is added to the day count from twoTimeBeTweenDay, so both ends are
                    // included: a result of 2 gives three dates.
                    dateList = PickerViewDateUtil.getDateListNewRange(mContext, Integer.parseInt(s) + 1, minTime, isThree);

                    //与当前时间比较 当前时间为最早时间
                    String realMinTime = TimeUtil.parserCurTime("yyyy-MM-dd HH:mm", minTime) == 1 ? minTime : TimeUtil.getTime();
                    timePicker.setData(dateList, realMinTime, maxTime, new int[3]);
                }
            }
        } catch (Exception e) {

        }
    }

    public void setCommon_line_id(int commonLineId) {
        this.commonLineId = commonLineId;
    }

    /**
     * @param isOther true为选中了包车
     * @param seat    座位数
     */
    public void setDefault(boolean isOther, int seat) {
        // seatCount is kept so that later clicks on the other list can pass it to hasOtherPeople.
        this.seatCount = seat;
        fillSeatList(seat);
        //有其他乘客
        otherAdapter.setSelectorPos(isOther ? 0 : 1);
        // Position 2 is the third entry, which fillSeatList labels 3.
        seatAdapter.setSelectorPos(2);
        seatAdapter.hasOtherPeople(isOther, seat);
    }

    public void setOrderid(String orderid) {
        this.orderId = orderid;
    }

    //设置seatadapter的选中位置
    public void setSeat(int seat) {
        // seatAdapter is created in initView, so this does nothing before that. seat is converted
        // to a zero-based position; for example, 4 selects index 3.
        if (seatAdapter != null) {
            seatAdapter.setSelectorPos(seat - 1);
            seatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * These overrides place the dialog at the bottom, make it span the full width, and make it
     * ignore back presses and outside taps.
     */
    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public boolean isMatchWidth() {
        return true;
    }

    /**
     * seat is a seat number, not a list position, and commonline carries the value of
     * commonLineId.
     */
    public interface OnScheduleClickListener {
        void onComfirm(String orderid, String scheduleTime, int seat, boolean isOther, int commonline);
    }
}
