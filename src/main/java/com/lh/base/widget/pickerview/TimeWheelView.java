/*
 * Drives three linked wheels: a day wheel from the caller, an hour wheel and a minute wheel, where
 * one day is limited to times from now plus an offset. setTime builds the minute lists from the
 * step, and setData computes the allowed current-day hours and minutes before calling
 * setOptionTime; after that, the three listeners keep the wheels consistent. The showHourMin flag
 * sets the layout: when true, day index 0 is the limited day; when false, day 0 shows blank hour
 * and minute entries and day 1 is the limited day. Each change reports indices and labels through
 * OnTimeSelectListener.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class TimeWheelView<T> {

    /**
     * Minutes added to the current time in setData; set by setTime.
     */
    private int minuteOffset;
    /**
     * Minute gap, which must be positive before setTime builds lists, because getMinuteList
     * advances its loop by this amount.
     */
    private int minuteStep;

    /**
     * Each flag is true only while its own listener runs, so isTouchDown covers adapter swaps in
     * progress.
     */
    private boolean firstWheelSelecting = false;
    private boolean secondWheelSelecting = false;
    private boolean thirdWheelSelecting = false;

    private OnTimeSelectListener timeSelectListener;  //回调接口，参数回调选中的内容

    private WheelView wheelOptions1;   //视图一
    private WheelView wheelOptions2;   //视图二
    private WheelView wheelOptions3;   //视图三

    /**
     * Lists that start with an empty entry followed by the normal labels; with showHourMin false,
     * day 0 keeps the wheels on that empty entry.
     */
    private List<String> blankHourList = new ArrayList<>();       //小时数据
    private List<String> blankMinuteList = new ArrayList<>();     //分钟数据

    private List<String> hourList = new ArrayList<>();      //小时数据
    private List<String> minuteList = new ArrayList<>();    //分钟数据

    /**
     * Hours and minutes still allowed on the limited day, rebuilt by each setData call.
     */
    private List<String> nowHourList = new ArrayList<>();    //当前时间的小时数据
    private List<String> nowMinuteList = new ArrayList<>();  //当前时间的分钟数据

    /**
     * This is read by setOptionTime and all three listeners, so it should be set before setData.
     */
    private boolean showHourMin;   //为false时第一项不显示时分

    /**
     * 初始化WheelView
     */
    public TimeWheelView(Context context, View view, OnTimeSelectListener timeSelectListener) {

        this.timeSelectListener = timeSelectListener;

        // The hour lists are built only once here, since hour labels do not depend on the step.
        blankHourList.add("");
        blankHourList.addAll(Arrays.asList(PickerViewDateUtil.hourStrs));

        hourList.addAll(Arrays.asList(PickerViewDateUtil.hourStrs));

        wheelOptions1 = (WheelView) view.findViewById(R.id.wv_options1);
        wheelOptions2 = (WheelView) view.findViewById(R.id.wv_options2);
        wheelOptions3 = (WheelView) view.findViewById(R.id.wv_options3);
        wheelOptions1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                firstWheelSelecting = true;
                // With showHourMin true, day 0 is the limited day, and every other day gets the
                // full lists with the previous indices reapplied.
                if (showHourMin) {
                    if (index == 0) {
                        wheelOptions2.setAdapter(new ArrayWheelAdapter<String>(nowHourList));
                        wheelOptions2.setCurrentItem(0);
                        wheelOptions3.setAdapter(new ArrayWheelAdapter<String>(nowMinuteList));
                        wheelOptions3.setCurrentItem(0);
                    } else {
                        wheelOptions2.setAdapter(new ArrayWheelAdapter<String>(hourList));
                        wheelOptions2.setCurrentItem(wheelOptions2.getCurrentItem());
                        wheelOptions3.setAdapter(new ArrayWheelAdapter<String>(minuteList));
                        wheelOptions3.setCurrentItem(wheelOptions3.getCurrentItem());
                    }
                } else {
                    // With showHourMin false, day 1 is the limited day, day 0 shows the blank
                    // lists, and later days get the full lists.
                    if (index == 1) {
                        wheelOptions2.setAdapter(new ArrayWheelAdapter<String>(nowHourList));
                        wheelOptions2.setCurrentItem(0);
                        wheelOptions3.setAdapter(new ArrayWheelAdapter<String>(nowMinuteList));
                        wheelOptions3.setCurrentItem(0);
                    } else {
                        if (index == 0) {
                            wheelOptions2.setAdapter(new ArrayWheelAdapter<String>(blankHourList));
                            wheelOptions2.setCurrentItem(0);
                            wheelOptions3.setAdapter(new ArrayWheelAdapter<String>(blankMinuteList));
                            wheelOptions3.setCurrentItem(0);
                        } else {
                            wheelOptions2.setAdapter(new ArrayWheelAdapter<String>(hourList));
                            wheelOptions2.setCurrentItem(wheelOptions2.getCurrentItem());
                            wheelOptions3.setAdapter(new ArrayWheelAdapter<String>(minuteList));
                            wheelOptions3.setCurrentItem(wheelOptions3.getCurrentItem());
                        }

                    }
                }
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
                if (showHourMin) {
                    // On the limited day's first hour only the remaining minutes are offered; any
                    // other hour offers all minutes, and the minute wheel resets to 0.
                    if (wheelOptions1.getCurrentItem() == 0 && index == 0) {
                        wheelOptions3.setAdapter(new ArrayWheelAdapter<String>(nowMinuteList));
                        wheelOptions3.setCurrentItem(0);
                    } else {
                        wheelOptions3.setAdapter(new ArrayWheelAdapter<String>(minuteList));
                        wheelOptions3.setCurrentItem(0);
                    }
                } else {
                    // On blank day 0 any hour other than the blank entry is snapped back to index
                    // 0.
                    if (wheelOptions1.getCurrentItem() == 0 && index != 0) {
                        wheelOptions2.setCurrentItem(0);
                    } else if (wheelOptions1.getCurrentItem() == 1) {
                        if (index == 0) {
                            wheelOptions3.setAdapter(new ArrayWheelAdapter<String>(nowMinuteList));
                        } else {
                            wheelOptions3.setAdapter(new ArrayWheelAdapter<String>(minuteList));
                        }
                        wheelOptions3.setCurrentItem(0);
                    }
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
                // In blank mode the minute wheel on day 0 is held at the blank entry.
                if (!showHourMin) {
                    if (wheelOptions1.getCurrentItem() == 0 && index != 0) {
                        wheelOptions3.setCurrentItem(0);
                    }
                }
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
     * Each item is cast to String, so the day list must hold Strings.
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

    /**
     * These return the live lists, so a caller's changes affect the wheels.
     */
    public List<String> getNowHourList() {
        return nowHourList;
    }

    public List<String> getNowMinuteList() {
        return nowMinuteList;
    }

    public void isShowHourMin(boolean showHourMin) {
        this.showHourMin = showHourMin;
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
                        int[] currentItemIndex) {

        nowHourList.clear();
        nowMinuteList.clear();

        // The limit starts at the current time plus minuteOffset minutes.
        long currTime = System.currentTimeMillis() + minuteOffset * 60 * 1000;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currTime);
        //获取小时和分钟
        int currHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currMinute = calendar.get(Calendar.MINUTE);

        // When no later slot is left in the hour, the start moves to the next hour with all
        // minutes. For example, with step 15, minute 45 rolls over, while minute 44 keeps only
        // 45分.
        if (currMinute >= 60 - minuteStep) {
            currHour++;
            nowMinuteList.addAll(minuteList);
        } else {

            for (String min : minuteList) {
                if (min.contains("分")) {
                    min = min.replace("分", "");
                }
                if (Integer.valueOf(min) >= currMinute) {
                    nowMinuteList.add(min + "分");
                }

            }

        }

        // A rollover from 23 makes currHour 24, and then every hour is offered; for example, 23:50
        // with step 15 gives all hours and all minutes.
        if (currHour >= 24) {
            nowHourList.addAll(hourList);
        } else {
            for (String min : hourList) {
                if (min.contains("点")) {
                    min = min.replace("点", "");
                }
                // Otherwise hours run from currHour upward; for example, currHour 21 gives 21点,
                // 22点 and 23点.
                if (Integer.valueOf(min) >= currHour) {
                    nowHourList.add(min + "点");
                }
            }
        }

        // The wheels are rebuilt from the new lists before the selection is reported.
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
     * Sets the starting adapters by day index: 0 and 1 depend on showHourMin, and 2 or more always
     * get the full lists.
     */
    public void setOptionTime(List<T> options1, int[] currentItemIndex) {

        if (currentItemIndex[0] == 0) {

            wheelOptions1.setAdapter(new ArrayWheelAdapter<T>(options1));
            wheelOptions1.setCurrentItem(0);//初始化时显示的数据

            if (showHourMin) {
                wheelOptions2.setAdapter(new ArrayWheelAdapter<String>(nowHourList));
                wheelOptions2.setCurrentItem(currentItemIndex[1]);
                // Hour index 0 is the first allowed hour, so only its remaining minutes apply;
                // later hours use all minutes.
                if (currentItemIndex[1] == 0) {
                    wheelOptions3.setAdapter(new ArrayWheelAdapter<String>(nowMinuteList));
                } else {
                    wheelOptions3.setAdapter(new ArrayWheelAdapter<String>(minuteList));
                }
                wheelOptions3.setCurrentItem(currentItemIndex[2]);
            } else {
                // Blank mode ignores the requested indices and puts both wheels on the empty
                // entry.
                wheelOptions2.setAdapter(new ArrayWheelAdapter<String>(blankHourList));
                wheelOptions2.setCurrentItem(0);
                wheelOptions3.setAdapter(new ArrayWheelAdapter<String>(blankMinuteList));
                wheelOptions3.setCurrentItem(0);
            }
        } else if (currentItemIndex[0] == 1) {

            // With showHourMin true, day 1 is an ordinary day with full lists.
            if (showHourMin) {
                wheelOptions1.setAdapter(new ArrayWheelAdapter<T>(options1));
                wheelOptions1.setCurrentItem(currentItemIndex[0]);//初始化时显示的数据
                wheelOptions2.setAdapter(new ArrayWheelAdapter<String>(hourList));
                wheelOptions2.setCurrentItem(currentItemIndex[1]);
                wheelOptions3.setAdapter(new ArrayWheelAdapter<String>(minuteList));
                wheelOptions3.setCurrentItem(currentItemIndex[2]);
            } else {
                wheelOptions1.setAdapter(new ArrayWheelAdapter<T>(options1));
                wheelOptions1.setCurrentItem(currentItemIndex[0]);//初始化时显示的数据
                wheelOptions2.setAdapter(new ArrayWheelAdapter<String>(nowHourList));
                wheelOptions2.setCurrentItem(currentItemIndex[1]);
                if (currentItemIndex[1] == 0) {
                    wheelOptions3.setAdapter(new ArrayWheelAdapter<String>(nowMinuteList));
                } else {
                    wheelOptions3.setAdapter(new ArrayWheelAdapter<String>(minuteList));
                }
                wheelOptions3.setCurrentItem(currentItemIndex[2]);
            }

        } else {
            wheelOptions1.setAdapter(new ArrayWheelAdapter<T>(options1));
            wheelOptions1.setCurrentItem(currentItemIndex[0]);//初始化时显示的数据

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

        // Stores the offset and step that setData reads, and rebuilds the blank and full minute
        // lists for the new step.
        this.minuteOffset = minuteOffset;
        this.minuteStep = minuteStep;

        blankMinuteList.clear();
        minuteList.clear();

        // The empty entry is added first so index 0 stays blank ahead of the minute labels.
        blankMinuteList.add("");
        getMinuteList(blankMinuteList, minuteStep);
        getMinuteList(minuteList, minuteStep);
    }
}
