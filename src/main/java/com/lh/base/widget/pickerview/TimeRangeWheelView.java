/*
 * Drives three linked wheels so that only times between a start and an end timestamp can be
 * picked: a day wheel fed by the caller's list, an hour wheel and a minute wheel. setTime must run
 * before setData, because setData builds the shared minute list and the start and end hour and
 * minute lists from the stored offset and step. setOptionTime sets the starting adapters, and the
 * three item-selected listeners later swap the hour and minute adapters depending on whether the
 * first day, the last day or a middle day is chosen. Each change reports indices and labels
 * through the OnTimeSelectListener, and the selecting flags join each wheel's touch state in
 * isTouchDown.
 */
package com.lh.base.widget.pickerview;

import android.content.Context;
import android.view.View;

import com.lh.base.R;
import com.lh.base.utils.PickerViewDateUtil;
import com.lh.base.widget.pickerview.adapter.ArrayWheelAdapter;
import com.lh.base.widget.pickerview.listener.OnTimeSelectListener;
import com.lh.base.widget.pickerview.wheelview.listener.OnItemSelectedListener;
import com.lh.base.widget.pickerview.wheelview.view.WheelView;
import com.lh.baseutil.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 前一个结束时间到后一个开始时间
 */
public class TimeRangeWheelView<T> {

    /**
     * Minutes added to the parsed start timestamp before its hour and minute are read; set only by
     * setTime.
     */
    private int minuteOffset;
    /**
     * Gap between minute entries; it must be positive before setData runs, because getMinuteList
     * advances its loop by this amount.
     */
    private int minuteStep;

    /**
     * Each flag is true only while its own listener runs, so isTouchDown still reports activity
     * while adapters are being swapped.
     */
    private boolean firstWheelSelecting = false;
    private boolean secondWheelSelecting = false;
    private boolean thirdWheelSelecting = false;

    private OnTimeSelectListener timeSelectListener;  //回调接口，参数回调选中的内容

    private WheelView wheelOptions1;   //视图一
    private WheelView wheelOptions2;   //视图二
    private WheelView wheelOptions3;   //视图三

    /**
     * Hours and minutes allowed on the last day, ending at the end timestamp's hour and minute.
     */
    private List<String> endHourList = new ArrayList<>();      //结束时间的小时数据
    private List<String> endMinuteList = new ArrayList<>();    //结束时间的分钟数据

    /**
     * Unbounded lists for middle days: every hour label, and every minute label at the current
     * step.
     */
    private List<String> hourList = new ArrayList<>();      //小时数据
    private List<String> minuteList = new ArrayList<>();    //分钟数据

    /**
     * Hours and minutes allowed on the first day, beginning at the offset start time.
     */
    private List<String> startHourList = new ArrayList<>();    //开始时间的小时数据
    private List<String> startMinuteList = new ArrayList<>();  //开始时间的分钟数据

    /**
     * Size of the day list last given to setOptionTime; the hour wheel's listener compares against
     * it to detect the last day.
     */
    int firstWheelSize = 0;

    boolean isSameDay = false;  //开始和结束的时间  同一天
    boolean isSameHour = false; //开始和结束的时间  同一小时

    /**
     * 初始化WheelView
     */
    public TimeRangeWheelView(Context context, View view, OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
        // The given view must contain wv_options1, wv_options2 and wv_options3.
        wheelOptions1 = (WheelView) view.findViewById(R.id.wv_options1);
        wheelOptions2 = (WheelView) view.findViewById(R.id.wv_options2);
        wheelOptions3 = (WheelView) view.findViewById(R.id.wv_options3);
        wheelOptions1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                firstWheelSelecting = true;
                // Only the first and last day have bounded hour lists; for example, with three
                // days, index 2 switches the hour wheel to endHourList and resets it to its first
                // hour.
                if (index == 0 || index == wheelOptions1.getItemsCount() - 1) {
                    if (index == wheelOptions1.getItemsCount() - 1) {
                        wheelOptions2.setAdapter(new ArrayWheelAdapter<String>(endHourList));
                        wheelOptions2.setCurrentItem(0);

                        // The hour wheel was just reset to 0, so endMinuteList applies only when
                        // the last day has a single allowed hour.
                        if (wheelOptions2.getItemsCount() - 1 == wheelOptions2.getCurrentItem()) {
                            wheelOptions3.setAdapter(new ArrayWheelAdapter<String>(endMinuteList));
                            wheelOptions3.setCurrentItem(0);
                        } else {
                            wheelOptions3.setAdapter(new ArrayWheelAdapter<String>(minuteList));
                            wheelOptions3.setCurrentItem(0);
                        }

                    } else {
                        // On the first day the hour wheel resets to the earliest allowed hour,
                        // which is the hour that startMinuteList belongs to.
                        wheelOptions2.setAdapter(new ArrayWheelAdapter<String>(startHourList));
                        wheelOptions2.setCurrentItem(0);

                        if (wheelOptions2.getItemsCount() - 1 == wheelOptions2.getCurrentItem()) {
                            wheelOptions3.setAdapter(new ArrayWheelAdapter<String>(startMinuteList));
                            wheelOptions3.setCurrentItem(0);
                        } else {
                            wheelOptions3.setAdapter(new ArrayWheelAdapter<String>(startMinuteList));
                            wheelOptions3.setCurrentItem(0);
                        }
                    }

                } else {
                    // Middle days get the full lists, and the previous index is reapplied to the
                    // new adapter.
                    wheelOptions2.setAdapter(new ArrayWheelAdapter<String>(hourList));
                    wheelOptions2.setCurrentItem(wheelOptions2.getCurrentItem());
                    wheelOptions3.setAdapter(new ArrayWheelAdapter<String>(minuteList));
                    wheelOptions3.setCurrentItem(wheelOptions3.getCurrentItem());
                }
                // Reported after the adapters are swapped, so the labels come from the lists now
                // shown.
                if (timeSelectListener != null) {
                    timeSelectListener.onTimeSelect(getCurrentItems(), getCurrentItemsData());
                }

                firstWheelSelecting = false;
            }
        });


        wheelOptions2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                secondWheelSelecting = true;
                // The minute list depends on both wheels: the first hour of the first day uses
                // startMinuteList, the last hour of the last day uses endMinuteList, and every
                // other hour uses minuteList. The minute wheel resets to 0 in each case.
                if (wheelOptions1.getCurrentItem() == 0 && index == 0) {
                    wheelOptions3.setAdapter(new ArrayWheelAdapter<String>(startMinuteList));
                    wheelOptions3.setCurrentItem(0);
                } else if (wheelOptions1.getCurrentItem() == firstWheelSize - 1 && index == wheelOptions2.getItemsCount() - 1) {
                    wheelOptions3.setAdapter(new ArrayWheelAdapter<String>(endMinuteList));
                    wheelOptions3.setCurrentItem(0);
                } else {
                    wheelOptions3.setAdapter(new ArrayWheelAdapter<String>(minuteList));
                    wheelOptions3.setCurrentItem(0);
                }

                if (timeSelectListener != null) {
                    timeSelectListener.onTimeSelect(getCurrentItems(), getCurrentItemsData());
                }

                secondWheelSelecting = false;
            }
        });
        wheelOptions3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                thirdWheelSelecting = true;
                if (timeSelectListener != null) {
                    timeSelectListener.onTimeSelect(getCurrentItems(), getCurrentItemsData());
                }

                thirdWheelSelecting = false;
            }
        });
    }


    /**
     * Returns raw indices into each wheel's current adapter, in the order day, hour, minute.
     */
    public int[] getCurrentItems() {
        int[] currentItems = new int[3];
        currentItems[0] = wheelOptions1.getCurrentItem();
        currentItems[1] = wheelOptions2.getCurrentItem();
        currentItems[2] = wheelOptions3.getCurrentItem();

        return currentItems;
    }


    /**
     * Each item is cast to String, so the day list given to setData or setOnlyDate must hold
     * Strings.
     */
    public String[] getCurrentItemsData() {
        String[] currentItems = new String[3];
        currentItems[0] = (String) wheelOptions1.getAdapter().getItem(wheelOptions1.getCurrentItem());
        currentItems[1] = (String) wheelOptions2.getAdapter().getItem(wheelOptions2.getCurrentItem());
        currentItems[2] = (String) wheelOptions3.getAdapter().getItem(wheelOptions3.getCurrentItem());

        return currentItems;
    }


    /**
     * Appends to the given list without clearing it; a step of 15 adds 00分, 15分, 30分 and 45分.
     */
    public void getMinuteList(List<String> minuteList, int minuteStep) {

        for (int m = 0; m < 60; m += minuteStep) {
            minuteList.add(String.format("%02d", m) + "分");
        }
    }

    public List<String> getstartHourList() {
        return startHourList;
    }

    public List<String> getstartMinuteList() {
        return startMinuteList;
    }

    /**
     * True while any wheel is touched or any listener is still updating the wheels.
     */
    public boolean isTouchDown() {
        return wheelOptions1.isTouchDown()
                || wheelOptions2.isTouchDown()
                || wheelOptions3.isTouchDown()
                || firstWheelSelecting
                || secondWheelSelecting
                || thirdWheelSelecting;
    }

    public void setCyclic(boolean cyclic) {
        wheelOptions1.setCyclic(cyclic);
        wheelOptions2.setCyclic(cyclic);
        wheelOptions3.setCyclic(cyclic);
    }

    /**
     * 设置可以选择的时间范围
     */
    public void setData(List<T> options1,
                        String startTime,
                        String endTime,
                        int[] currentItemIndex) {

        // Every derived list is cleared first, so repeated calls do not pile up entries.
        startHourList.clear();
        startMinuteList.clear();

        endHourList.clear();
        endMinuteList.clear();

        minuteList.clear();
        hourList.clear();
        hourList.addAll(Arrays.asList(PickerViewDateUtil.hourStrs));
        getMinuteList(minuteList, minuteStep);

        // The start is parsed by TimeUtil.getStringToDateSF and shifted by minuteOffset minutes;
        // for example, a 9:40 start with offset 30 becomes 10:10.
        long currTime = TimeUtil.getStringToDateSF(startTime) + minuteOffset * 60 * 1000;
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTimeInMillis(currTime);
        //获取小时和分钟
        int currHour = calendarStart.get(Calendar.HOUR_OF_DAY);
        int currMinute = calendarStart.get(Calendar.MINUTE);

        Calendar calendarEnd = Calendar.getInstance();
        long endStamp = TimeUtil.getStringToDateSF(endTime);
        calendarEnd.setTimeInMillis(endStamp);
        //获取小时和分钟
        int endHour = calendarEnd.get(Calendar.HOUR_OF_DAY);
        int endMinute = calendarEnd.get(Calendar.MINUTE);

        // Same-day and same-hour are judged on the shifted start, so the offset can move the start
        // into the end's hour or day.
        isSameDay = TimeUtil.isSameDayOfMillis(currTime, endStamp);

        isSameHour = isSameDay && (currHour == endHour);

        // When the start minute is past the hour's last slot, no later slot remains in that
        // hour, so the start moves to the next hour with every minute. With step 15, minute 50 (>
        // 45) rolls over; minute 7 keeps 15分, 30分 and 45分. Past 23点 the start day has no hour
        // left, so the next day (0点) becomes the start day and the given day indices move with it.
        if (currMinute > 60 - minuteStep) {
            currHour++;
            if (currHour == 24) {
                currHour = 0;
                options1 = options1.subList(1, options1.size());
                // Dropping the first day shifts every day index down by one; Math.max keeps index
                // 0 from becoming negative.
                currentItemIndex = new int[]{Math.max(currentItemIndex[0] - 1, 0), currentItemIndex[1], currentItemIndex[2]};
                // The start now lies one hour later, on the next day, so same-day is checked again
                // against that time.
                isSameDay = TimeUtil.isSameDayOfMillis(currTime + 60 * 60 * 1000, endStamp);
            }
            isSameHour = isSameDay && (currHour == endHour);
            for (String min : minuteList) {
                // After the rollover every minute is allowed unless the end falls in that same
                // hour. For example, with step 15 and an end of 10:20 in the new 10点 hour, only
                // 00分 and 15分 remain.
                if (!isSameHour || Integer.valueOf(min.replace("分", "")) <= endMinute) {
                    startMinuteList.add(min);
                }
            }
        } else {
            // No rollover: minutes start at currMinute. For example, a 9:07 start with step 15
            // gives 15分, 30分 and 45分, and an end of 9:40 in the same hour trims this to 15分 and
            // 30分.
            for (String min : minuteList) {
                if (min.contains("分")) {
                    min = min.replace("分", "");
                }
                if (isSameHour) {
                    if (Integer.valueOf(min) >= currMinute && Integer.valueOf(min) <= endMinute) {
                        startMinuteList.add(min + "分");
                    }
                } else {
                    if (Integer.valueOf(min) >= currMinute) {
                        startMinuteList.add(min + "分");
                    }
                }
            }
        }

        // Start hours run from currHour, and on the same day they stop at endHour. For example, a
        // 22:10 start with an end on a later day gives 22点 and 23点.
        for (String min : hourList) {
            if (min.contains("点")) {
                min = min.replace("点", "");
            }
            if (isSameDay) {
                if (Integer.valueOf(min) >= currHour && Integer.valueOf(min) <= endHour) {
                    startHourList.add(min + "点");
                }
            } else {
                if (Integer.valueOf(min) >= currHour) {
                    startHourList.add(min + "点");
                }
            }
        }

        // In the same hour the end minutes equal the start minutes. Otherwise they run from 00分 up
        // to endMinute; an end of 18:20 with step 15 gives 00分 and 15分.
        if (isSameHour) { //同一个小时
            endMinuteList.addAll(startMinuteList);
        } else {
            if (endMinute >= 60) {
                endMinuteList.addAll(minuteList);
            } else {
                for (String min : minuteList) {
                    if (min.contains("分")) {
                        min = min.replace("分", "");
                    }
                    if (Integer.valueOf(min) <= endMinute) {
                        endMinuteList.add(min + "分");
                    }
                }
            }
        }

        // On the same day the end hours equal the start hours; otherwise they run from 0点 to
        // endHour.
        if (isSameDay) { //同一个天
            endHourList.addAll(startHourList);
        } else {
            if (endHour >= 24) {
                endHourList.addAll(hourList);
            } else {
                for (String min : hourList) {
                    if (min.contains("点")) {
                        min = min.replace("点", "");
                    }
                    if (Integer.valueOf(min) <= endHour) {
                        endHourList.add(min + "点");
                    }
                }
            }
        }

        // Uses the possibly trimmed day list and shifted indices, so the wheels match the lists
        // built above.
        setOptionTime(options1, currentItemIndex);
        if (timeSelectListener != null) {
            timeSelectListener.onTimeSelect(getCurrentItems(), getCurrentItemsData());
        }

    }


    /**
     * 设置选项的单位
     *
     * @param label1 单位
     * @param label2 单位
     * @param label3 单位
     */
    public void setLabels(String label1, String label2, String label3) {
        if (label1 != null)
            wheelOptions1.setLabel(label1);
        if (label2 != null)
            wheelOptions2.setLabel(label2);
        if (label3 != null)
            wheelOptions3.setLabel(label3);
    }

    /**
     * Fixes the bounded hour and minute lists to one label each, nowHour plus 点 and nowMinute plus
     * 分, and leaves hourList and minuteList empty.
     */
    public void setOnlyDate(List<T> options1,
                            String nowHour,
                            String nowMinute,
                            int[] currentItemIndex) {

        startHourList.clear();
        startMinuteList.clear();

        endHourList.clear();
        endMinuteList.clear();

        hourList.clear();
        minuteList.clear();

        startHourList.add(nowHour + "点");
        startMinuteList.add(nowMinute + "分");

        endHourList.add(nowHour + "点");
        endMinuteList.add(nowMinute + "分");

        setOptionTime(options1, currentItemIndex);

        if (timeSelectListener != null) {
            timeSelectListener.onTimeSelect(getCurrentItems(), getCurrentItemsData());
        }
    }

    /**
     * Sets the starting adapters and indices using the same first, last and middle day rules as
     * the listeners; the indices must fit the lists that are chosen.
     */
    public void setOptionTime(List<T> options1, int[] currentItemIndex) {

        wheelOptions1.setAdapter(new ArrayWheelAdapter<T>(options1));
        wheelOptions1.setCurrentItem(currentItemIndex[0]);//初始化时显示的数据
        firstWheelSize = options1.size();
        // The day index is checked against the adapter just set, so the first and last day get
        // bounded hour lists.
        if (currentItemIndex[0] == 0 || currentItemIndex[0] == wheelOptions1.getItemsCount() - 1) {

            if (currentItemIndex[0] == wheelOptions1.getItemsCount() - 1) {
                wheelOptions2.setAdapter(new ArrayWheelAdapter<String>(endHourList));
            } else {
                wheelOptions2.setAdapter(new ArrayWheelAdapter<String>(startHourList));
            }

            wheelOptions2.setCurrentItem(currentItemIndex[1]);

            // The minute list follows the requested hour index; the wheel is reset to 0 with that
            // list and then moved to the requested minute index.
            if (wheelOptions1.getCurrentItem() == 0 && currentItemIndex[1] == 0) {
                wheelOptions3.setAdapter(new ArrayWheelAdapter<String>(startMinuteList));
                wheelOptions3.setCurrentItem(0);
            } else if (wheelOptions1.getCurrentItem() == firstWheelSize - 1 && currentItemIndex[1] == wheelOptions2.getItemsCount() - 1) {
                wheelOptions3.setAdapter(new ArrayWheelAdapter<String>(endMinuteList));
                wheelOptions3.setCurrentItem(0);
            } else {
                wheelOptions3.setAdapter(new ArrayWheelAdapter<String>(minuteList));
                wheelOptions3.setCurrentItem(0);
            }

            wheelOptions3.setCurrentItem(currentItemIndex[2]);

        } else {
            wheelOptions1.setAdapter(new ArrayWheelAdapter<T>(options1));
            wheelOptions1.setCurrentItem(currentItemIndex[0]);//初始化时显示的数据
            // A middle day gets the full hour and minute lists at the requested indices.
            wheelOptions2.setAdapter(new ArrayWheelAdapter<String>(hourList));
            wheelOptions2.setCurrentItem(currentItemIndex[1]);
            wheelOptions3.setAdapter(new ArrayWheelAdapter<String>(minuteList));
            wheelOptions3.setCurrentItem(currentItemIndex[2]);
        }

    }

    public void setTextSize(float textSize) {
        wheelOptions1.setTextSize(textSize);
        wheelOptions2.setTextSize(textSize);
        wheelOptions3.setTextSize(textSize);
    }

    /**
     * 设置分钟偏移量和分钟间隔
     */
    public void setTime(int minuteOffset, int minuteStep) {
        // Stores the offset and step that setData reads, and rebuilds the step-based minute lists
        // at once.
        this.minuteOffset = minuteOffset;
        this.minuteStep = minuteStep;

        endMinuteList.clear();
        minuteList.clear();

        getMinuteList(endMinuteList, minuteStep);
        getMinuteList(minuteList, minuteStep);
    }
}
