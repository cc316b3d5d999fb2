/*
 * Drives a shared TimePickerViewNew that picks a day, an hour and a minute, and turns a time
 * string into the wheel positions to preselect. One lazily created instance holds the picker, a
 * weak reference to the activity, the listeners and the current index triple. init must run first,
 * because later calls read activityRef and pickerView without checks. The single-day flow is init,
 * then optional setAppointTime, then show; the range flow goes through setRangeData. Both flows
 * find the day by prefix match in a date list, convert hour and minute into indices and push the
 * triple to the picker.
 */
package com.lh.base.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.lh.base.R;
import com.lh.base.widget.pickerview.TimePickerViewNew;
import com.lh.baseutil.utils.TimeUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮时间选择器的工具类
 */

public class TimePickerViewUtils {
    /**
     * The instance is created on the first getIns call and reused afterwards, so state carries
     * over between pickers until resetState clears it.
     */
    private static TimePickerViewUtils instance;

    private List<String> dateList = new ArrayList<>();
    /**
     * Holds the day, hour and minute positions. It is null until init, then rewritten by the
     * resolve methods and by user selections.
     */
    private int[] selectedIndices;
    private WeakReference<Activity> activityRef;
    private TimePickerViewNew.OnTimeSelectListener timeSelectListener;
    private TimePickerViewNew.OnTimeSelectCloseClick closeClickListener;
    private TimePickerViewNew pickerView;
    private int minuteInterval = 5;//步长
    private int startOffset = 0;//起始偏移
    private String appointTime;//缺省时间

    /**
     * The wrappers read the listener fields at event time, so listeners added after init still
     * receive events. Unless the picker reports a limit, this method then loads the default date
     * list, turns on the hour and minute columns, resolves the preselection from appointTime and
     * pushes the data.
     */
    private void initPickerListeners(boolean isIns) {

        pickerView.setOnTimeSelectListener(new TimePickerViewNew.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(int[] positions, String[] value) {
                // The user's positions replace the stored triple only when a triple of length
                // three already exists; a null triple stays null.
                if (positions != null && selectedIndices != null && selectedIndices.length == 3) {
                    selectedIndices = positions;
                }
                if (timeSelectListener != null) {
                    timeSelectListener.onTimeSelect(positions, value);
                }

            }
        });

        pickerView.setOnTimeSelectCloseClick(new TimePickerViewNew.OnTimeSelectCloseClick() {
            @Override
            public void onTimeSelectClose() {
                if (closeClickListener != null) {
                    closeClickListener.onTimeSelectClose();
                }
            }
        });
        // A limited picker keeps the data it already has; only its callbacks are refreshed.
        if (pickerView.getIsLimit()) {
            return;
        }

        List<String> list = PickerViewDateUtil.getDateListNew(activityRef.get(), 20, 30);
        pickerView.getTimeWheelView().isShowHourMin(true);


        // This must run before setData, because on the first day it calls setData itself with
        // zeros to read the offered hours and minutes, then overwrites selectedIndices.
        resolveSelection(isIns, appointTime, list, false, minuteInterval, startOffset);

        pickerView.setData(list, selectedIndices, startOffset, minuteInterval);
    }

    /**
     * 清空临时数据
     */
    private void resetState() {
        // Listeners, activityRef and dateList survive a reset, so a reused instance keeps
        // notifying the previous listeners until new ones are set.
        if (pickerView != null) {
            pickerView = null;
        }
        if (selectedIndices != null) {
            selectedIndices = null;
        }

        if (appointTime != null) {
            appointTime = null;
        }
    }

    /**
     * 解析选择
     *
     * @param isIns     是否是初始化
     * @param dateList
     * @param isNextDay 是否是下一天
     */
    private void resolveSelection(boolean isIns, String appointTime, List<String> dateList, boolean isNextDay, int minuteInterval, int startOffset) {
        // Only a real time is parsed. The choose_send_time placeholder, an empty value or an
        // initialisation call keep the current triple or fall back to zeros.
        if (!(activityRef.get().getString(R.string.choose_send_time).equals(appointTime)) && !TextUtils.isEmpty(appointTime) && !isIns) {
            int second = 0;
            String selectD = "";
            // The first date label that prefixes appointTime gives the day index; if no label
            // matches, all three indices reset to zero.
            for (int i = 0, size = dateList.size(); i < size; i++) {
                if (appointTime.startsWith(dateList.get(i))) {
                    second = i;
                    selectD = dateList.get(i);
                    break;
                }
            }
            if (TextUtils.isEmpty(selectD)) {
                selectedIndices = new int[]{0, 0, 0};
                return;
            }
            // Removing the date label leaves the clock part, so a remainder of " 14:37" gives hour
            // 14 and minute 37.
            String s = appointTime.replace(selectD, "");
            String[] stringArray = s.split(":");
            int hour = Integer.parseInt(stringArray[0].trim());
            int minute = Integer.parseInt(stringArray[1].trim());
            int minuteIndex;

            // For a day after the first (after the second when isNextDay is set), the hour value
            // itself is used as the hour index, and the minute index is minute / minuteInterval,
            // so 37 / 5 gives 7.
            if (isNextDay && second > 1 || !isNextDay && second > 0) {
                minuteIndex = minute / minuteInterval;
            } else {
                // For the first day the wheels are loaded with zeros so that getNowHourList and
                // getNowMinuteList hold the entries offered for that day. The positions found in
                // those lists become the indices.
                pickerView.setData(dateList, new int[]{0, 0, 0}, startOffset, minuteInterval);
                List<?> hourList = pickerView.getTimeWheelView().getNowHourList();
                List<?> minuteList = pickerView.getTimeWheelView().getNowMinuteList();

                if (hourList != null && hourList.size() > 0) {
                    int hourIndex = 0;
                    // There is no break, so the last entry equal to hour wins, and no match leaves
                    // index 0.
                    for (int i = 0, size = hourList.size(); i < size; i++) {

                        int time = Integer.parseInt(PickerViewDateUtil.getHourFormate((String) hourList.get(i)));
                        if (time == hour) {
                            hourIndex = i;
                        }
                    }
                    hour = hourIndex;
                } else {
                    hour = 0;
                }


                // When the hour index is not 0, the minute index is minute / minuteInterval. Only
                // at hour index 0 is the minute list searched, and a minute that is not found
                // gives 0.
                if (hour > 0) {
                    minuteIndex = minute / minuteInterval;
                } else if (minuteList != null && minuteList.size() > 0) {
                    minuteIndex = 0;
                    for (int i = 0, size = minuteList.size(); i < size; i++) {

                        int time = Integer.parseInt(PickerViewDateUtil.getMinuteFormate((String) minuteList.get(i)));
                        if (time == minute) {
                            minuteIndex = i;
                        }
                    }
                } else {
                    minuteIndex = 0;
                }
            }
            selectedIndices = new int[]{second, hour, minuteIndex};
        } else {
            if (selectedIndices == null || selectedIndices.length != 3) {
                selectedIndices = new int[]{0, 0, 0};
            }

        }
    }


    public static TimePickerViewUtils getIns() {
        if (instance == null) {
            instance = new TimePickerViewUtils();
        }
        return instance;
    }

    /**
     * Clears the previous state, then registers callbacks and loads data. Because appointTime is
     * null at this point, the indices passed in are kept only if they hold exactly three values.
     */
    public TimePickerViewUtils init(Activity activity, TimePickerViewNew pickerView, int[] indices) {
        resetState();

        activityRef = new WeakReference<>(activity);

        this.pickerView = pickerView;
        selectedIndices = indices;
        initPickerListeners(false);
        return this;
    }

    /**
     * 添加监听器
     *
     * @param timeSelectListener
     * @return
     */
    public TimePickerViewUtils addListener(TimePickerViewNew.OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
        return this;
    }

    /**
     * 添加监听器
     *
     * @param timeSelectListener
     * @return
     */
    public TimePickerViewUtils addRangeListener(TimePickerViewNew.OnTimeSelectListener timeSelectListener) {
        // Writes the same field as addListener, so whichever of the two is called last receives
        // selections.
        this.timeSelectListener = timeSelectListener;
        return this;
    }


    /**
     * 添加监听器
     *
     * @param timeSelectListener
     * @return
     */
    public TimePickerViewUtils addCloseListener(TimePickerViewNew.OnTimeSelectCloseClick timeSelectListener) {
        this.closeClickListener = timeSelectListener;
        return this;
    }

    public TimePickerViewUtils setAppointTime(String appointTime) {

        // The converted time is stored, then callbacks and data are set up again so the
        // preselection follows the new time.
        appointTime = PickerViewDateUtil.getAppointTimeToPageShowNoWeek(appointTime);
        this.appointTime = appointTime;
        initPickerListeners(false);
        return this;
    }

    public TimePickerViewUtils setRangeData(String startTime, String endTime) {
        setRangeData(startTime, endTime, "");
        return this;
    }

    public TimePickerViewUtils setTvTimeTitle(String title) {
        setTvTimeTitle(title, "");
        return this;
    }

    /**
     * A finishing activity or a picker that is already showing makes this call do nothing.
     */
    public void show() {

        if (!activityRef.get().isFinishing()) {
            if (!pickerView.isShowing()) {
                pickerView.show();
            }
        }
    }

    public void dismiss() {
        if (pickerView != null) {
            pickerView.dismiss();
        }
        resetState();
    }

    public TimePickerViewUtils setRangeData(String startTime, String endTime, String appointTime) {
        // The converted time is passed down without being stored in the field, so
        // initPickerListeners never sees it.
        appointTime = PickerViewDateUtil.getAppointTimeToPageShowNoWeek(appointTime);
        setAppointTime(startTime, endTime, appointTime);
        return this;
    }

    /**
     * 设置标题和提示语
     */
    public TimePickerViewUtils setTvTimeTitle(String content, String content1) {
        pickerView.setTvTimeTitle(content);
        pickerView.setTvTimePrompt(content1);
        return this;
    }

    public TimePickerViewNew getTimePickerView() {
        return pickerView;
    }

    /**
     * 时间格式为 yyyy-MM-dd HH:mm
     */
    public void setAppointTime(String startTime, String endTime, String appointTime) {
        if (TextUtils.isEmpty(appointTime)) {
            selectedIndices = new int[]{0, 0, 0};
        }
        // Any exception from parsing or building lists is caught below and dropped, so anything
        // set before the failure stays as it is.
        try {
            dateList.clear();
            dateList.clear();

            boolean isSameDay = false;
            // When parserCurTime returns 1 for endTime and the start and end differ, the multi-day
            // branch runs. Any other result, or equal times, gives a single day built from
            // endTime.
            int diffDate = TimeUtil.parserCurTime("yyyy-MM-dd HH:mm", endTime);
            if (diffDate == 1 && !startTime.equals(endTime)) {
                isSameDay = false;
            } else {
                isSameDay = true;
            }


            if (isSameDay) {
                dateList = PickerViewDateUtil.getDateListNewRange(activityRef.get(), 1, !startTime.equals(endTime) ? endTime : startTime,
                        isSameDay);
                String[] s = TimeUtil.changeTimeFormat(endTime, "HH:mm").split(":");//9:50
                // The single-day branch passes endTime's hour and minute strings with zero indices
                // and ignores appointTime.
                pickerView.setOnlyData(dateList, s[0], s[1], new int[]{0, 0, 0});
            } else {
                // The day list has the difference plus one entries, so a difference of "2" gives
                // three days starting at startTime. An empty result leaves the picker untouched.
                String sDay = TimeUtil.twoTimeBeTweenDay("yyyy-MM-dd", startTime, endTime);//相差的天数 1表示相差1天
                if (!TextUtils.isEmpty(sDay)) {


                    dateList = PickerViewDateUtil.getDateListNewRange(activityRef.get(), Integer.parseInt(sDay)
                            + 1, startTime, isSameDay);

                    // When parserCurTime on startTime is not 1, the start is replaced with the
                    // current time from TimeUtil.getTime.
                    diffDate = TimeUtil.parserCurTime("yyyy-MM-dd HH:mm", startTime);
                    if (diffDate != 1) {
                        startTime = TimeUtil.getTime();
                    }
                    // Resolution may load the range wheels with zeros to read their start lists.
                    // setRangeData then reloads the wheels with the resolved triple.
                    resolveRangeSelection(startTime, endTime, appointTime, dateList, false, minuteInterval, startOffset);
                    pickerView.setRangeData(dateList, startTime, endTime, selectedIndices, startOffset, minuteInterval);


                }
            }

        } catch (Exception e) {

        }

    }

    /**
     * 解析范围选择
     *
     * @param isNextDay 是否是下一天
     */
    private void resolveRangeSelection(String startTime, String endTime, String appointTime, List<String> dateList, boolean isNextDay, int minuteInterval, int startOffset) {
        // Uses the same parsing as resolveSelection but has no initialisation check. For the first
        // day it reads the range wheel's start hour and minute lists.
        if (!(activityRef.get().getString(R.string.choose_send_time).equals(appointTime)) && !TextUtils.isEmpty(appointTime)) {
            int second = 0;
            String selectD = "";
            for (int i = 0, size = dateList.size(); i < size; i++) {
                if (appointTime.startsWith(dateList.get(i))) {
                    second = i;
                    selectD = dateList.get(i);
                    break;
                }
            }
            if (TextUtils.isEmpty(selectD)) {
                selectedIndices = new int[]{0, 0, 0};
                return;
            }
            String s = appointTime.replace(selectD, "");
            String[] stringArray = s.split(":");
            int hour = Integer.parseInt(stringArray[0].trim());
            int minute = Integer.parseInt(stringArray[1].trim());
            int minuteIndex;

            // Any day after the first uses the hour value as its index and minute / minuteInterval
            // as the minute index.
            if (second > 0) {
                minuteIndex = minute / minuteInterval;
            } else {

                pickerView.setRangeData(dateList, startTime, endTime, new int[]{0, 0, 0}, startOffset, minuteInterval);
                List<?> hourList = pickerView.getTimeRangeWheelView().getstartHourList();
                List<?> minuteList = pickerView.getTimeRangeWheelView().getstartMinuteList();

                if (hourList != null && hourList.size() > 0) {
                    int hourIndex = 0;
                    // The last equal hour wins. An hour missing from the list leaves index 0,
                    // which sends the minute lookup into the list search.
                    for (int i = 0, size = hourList.size(); i < size; i++) {

                        int time = Integer.parseInt(PickerViewDateUtil.getHourFormate((String) hourList.get(i)));
                        if (time == hour) {
                            hourIndex = i;
                        }
                    }
                    hour = hourIndex;
                } else {
                    hour = 0;
                }


                if (hour > 0) {
                    minuteIndex = minute / minuteInterval;
                } else if (minuteList != null && minuteList.size() > 0) {
                    minuteIndex = 0;
                    for (int i = 0, size = minuteList.size(); i < size; i++) {

                        int time = Integer.parseInt(PickerViewDateUtil.getMinuteFormate((String) minuteList.get(i)));
                        if (time == minute) {
                            minuteIndex = i;
                        }
                    }
                } else {
                    minuteIndex = 0;
                }
            }
            selectedIndices = new int[]{second, hour, minuteIndex};
        } else {
            // Without a usable appointTime, the current triple is kept if it has three entries;
            // otherwise the indices start at zero.
            if (selectedIndices == null || selectedIndices.length != 3) {
                selectedIndices = new int[]{0, 0, 0};
            }

        }
    }
}
