/*
 * Drives a pair of wheels for picking an hour and a minute slot, both found in a caller-supplied
 * root view. setTime must run before setData: it stores the offset and the minute step and builds
 * the minute lists that setData filters, and a zero step makes setData divide by zero. setData
 * reloads both wheels at index 0 and fills nowHourList and nowMinuteList with the hours and
 * minutes not yet past at the offset current time. Each selection, and each setData call, reports
 * both indexes and display strings through OnTimeSelectListener.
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

public class TwoTimeWheelView<T> {
    /**
     * Each flag is true only while its wheel's selection callback runs (first for hours, second
     * for minutes), so isTouchDown still reports busy during that window.
     */
    private boolean firstWheelChanging = false;
    private boolean secondWheelChanging = false;
    private WheelView hourWheel;
    private WheelView minuteWheel;

    private int offsetMinutes;
    private int minuteInterval;
    private OnTimeSelectListener timeSelectListener;

    /**
     * hourItems and minuteItems feed the wheels; the base lists are separate copies used as filter
     * sources and for the minute wheel after an hour change.
     */
    private List<String> hourItems = new ArrayList<>();
    private List<String> minuteItems = new ArrayList<>();
    private List<String> baseHourList = new ArrayList<>();
    private List<String> baseMinuteList = new ArrayList<>();

    /**
     * Filled by setData with the slots not yet past, and cleared at the start of each call.
     */
    private List<String> nowHourList = new ArrayList<>();
    private List<String> nowMinuteList = new ArrayList<>();

    /**
     * rootView must hold wheels with ids wv_options1 and wv_options2; the hour lists are filled
     * here, the minute lists only by setTime.
     */
    public TwoTimeWheelView(Context context, View rootView, OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
        hourItems.addAll(Arrays.asList(PickerViewDateUtil.hourStrs));
        baseHourList.addAll(Arrays.asList(PickerViewDateUtil.hourStrs));
        hourWheel = rootView.findViewById(R.id.wv_options1);
        minuteWheel = rootView.findViewById(R.id.wv_options2);

        hourWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                firstWheelChanging = true;
                // Any hour change swaps the minute wheel to baseMinuteList and moves it back to
                // its first slot before the listener is told.
                minuteWheel.setAdapter(new ArrayWheelAdapter(baseMinuteList));
                minuteWheel.setCurrentItem(0);
                if (TwoTimeWheelView.this.timeSelectListener != null) {
                    TwoTimeWheelView.this.timeSelectListener.onTimeSelect(getCurrentItems(), getCurrentItemsData());
                }
                firstWheelChanging = false;
            }
        });

        minuteWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                secondWheelChanging = true;
                if (TwoTimeWheelView.this.timeSelectListener != null) {
                    TwoTimeWheelView.this.timeSelectListener.onTimeSelect(getCurrentItems(), getCurrentItemsData());
                }
                secondWheelChanging = false;
            }
        });
    }

    public int[] getCurrentItems() {
        return new int[]{hourWheel.getCurrentItem(), minuteWheel.getCurrentItem()};
    }

    /**
     * The adapters this class sets are ArrayWheelAdapters over String lists, which give "" rather
     * than throwing for an out-of-range index.
     */
    public String[] getCurrentItemsData() {
        return new String[]{(String) hourWheel.getAdapter().getItem(hourWheel.getCurrentItem()), (String) minuteWheel.getAdapter().getItem(minuteWheel.getCurrentItem())};
    }

    /**
     * Appends without clearing; with step 15 it adds 00分, 15分, 30分, 45分. The step must be
     * positive.
     */
    public void getMinuteList(List<String> container, int timeInterval) {
        for (int i = 0; i < 60; i += timeInterval) {
            String formatString = String.format("%02d", i) + "分";
            container.add(formatString);
        }
    }

    public List<String> getNowHourList() {
        return nowHourList;
    }

    public List<String> getNowMinuteList() {
        return nowMinuteList;
    }

    /**
     * Also true while a finger rests on either wheel.
     */
    public boolean isTouchDown() {
        return hourWheel.isTouchDown() || minuteWheel.isTouchDown() || firstWheelChanging || secondWheelChanging;
    }

    public void setCyclic(boolean cyclic) {
        hourWheel.setCyclic(cyclic);
        minuteWheel.setCyclic(cyclic);
    }

    public void setData() {
        nowHourList.clear();
        nowMinuteList.clear();
        long currentTime = System.currentTimeMillis();
        // This product is int arithmetic, so offsetMinutes must stay within about ±35,791 or it
        // overflows before reaching the long.
        currentTime += offsetMinutes * 60 * 1000;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);

        // No slot left in this hour. With interval 15 and minute 50 (50 > 45), move to the next
        // hour and offer every minute; with minute 20, only 30分 and 45分 are kept.
        if (currentMinute > (59 / minuteInterval) * minuteInterval) {
            currentHour += 1;
            nowMinuteList.addAll(baseMinuteList);
        } else {
            for (String minuteStr : baseMinuteList) {
                if (minuteStr.contains("分")) {
                    minuteStr = minuteStr.replace("分", "");
                }
                // Minute strings come from getMinuteList, two-digit and zero-padded, so "05"
                // parses to 5; "分" is stripped first and added back when the slot is kept.
                int m = Integer.valueOf(minuteStr);
                if (m >= currentMinute) {
                    nowMinuteList.add(minuteStr + "分");
                }
            }
        }
        // Reached only when the minute check rolled hour 23 over, e.g. 23:50 with step 15, so
        // every hour is offered again.
        if (currentHour >= 24) {
            nowHourList.addAll(baseHourList);
        } else {
            for (String hourStr : baseHourList) {
                if (hourStr.contains("点")) {
                    hourStr = hourStr.replace("点", "");
                }
                // Hour strings must be numeric once "点" is removed, or Integer.valueOf throws
                // NumberFormatException.
                int h = Integer.valueOf(hourStr);
                if (h >= currentHour) {
                    nowHourList.add(hourStr + "点");
                }
            }
        }
        // The wheels get the full hourItems and minuteItems, not the filtered lists; both start at
        // index 0 and the listener receives that first pair.
        hourWheel.setAdapter(new ArrayWheelAdapter(hourItems));
        hourWheel.setCurrentItem(0);
        minuteWheel.setAdapter(new ArrayWheelAdapter(minuteItems));
        minuteWheel.setCurrentItem(0);
        if (timeSelectListener != null) {
            timeSelectListener.onTimeSelect(getCurrentItems(), getCurrentItemsData());
        }
    }

    /**
     * 设置选项的单位
     *
     * @param label1 单位
     * @param label2 单位,下同
     * @param label3 单位
     */
    public void setLabels(String label1, String label2, String label3) {
        if (label1 != null) {
            hourWheel.setLabel(label1);
        }
        if (label2 != null) {
            minuteWheel.setLabel(label2);
        }
    }

    public void setTextSize(float textSize) {
        hourWheel.setTextSize(textSize);
        minuteWheel.setTextSize(textSize);
    }

    /**
     * Both minute lists are rebuilt as separate lists with the same content, so later changes to
     * one do not touch the other.
     */
    public void setTime(int offsetMinutes, int minuteInterval) {
        this.offsetMinutes = offsetMinutes;
        this.minuteInterval = minuteInterval;
        minuteItems.clear();
        baseMinuteList.clear();
        getMinuteList(minuteItems, minuteInterval);
        getMinuteList(baseMinuteList, minuteInterval);
    }

    /**
     * indexs needs at least two entries: the hour index first, then the minute index.
     */
    public void setindex(int[] indexs) {
        if (null != hourWheel) {
            hourWheel.setCurrentItem(indexs[0]);
        }
        if (null != minuteWheel) {
            minuteWheel.setCurrentItem(indexs[1]);
        }

    }
}
