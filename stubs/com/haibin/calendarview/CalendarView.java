/*
 * Stand-in for the calendar library's CalendarView: a small working month grid (a weekday header
 * and one text cell per day). Days with a scheme (setSchemeDate, keyed by Calendar.toString())
 * show its text under the day number on its colour; the selected day is bold.
 * Moving to another month (scrollToPre/Next/Current/Calendar) shows it and tells the listener
 * onCalendarSelect(day, false); a tap on a day inside the range (setRange) selects it and tells
 * onCalendarSelect(day, true) with the day's scheme values, one outside onCalendarOutOfRange.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    /**
     * The header always starts on Sunday, while the library's calendar can be set to start the
     * week on another day.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public final CalendarViewDelegate mDelegate = new CalendarViewDelegate(this);
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener listener;
    private final int curYear, curMonth, curDay;
    private int shownYear, shownMonth;
    /**
     * Without a setRange call, every day up to 9999-12-31 counts as in range here, while the
     * library falls back to a fixed default span of years.
     */
    private int minKey = 0, maxKey = 99991231;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        redraw();
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = key(minYear, minMonth, minDay);
        maxKey = key(maxYear, maxMonth, maxDay);
        redraw();
    }

    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        if (map != null) schemes.putAll(map);
        redraw();
    }

    public void scrollToPre() {
        int y = shownMonth == 1 ? shownYear - 1 : shownYear, m = shownMonth == 1 ? 12 : shownMonth - 1;
        if (key(y, m, 31) >= minKey) showMonth(y, m, 1);
    }

    public void scrollToNext() {
        int y = shownMonth == 12 ? shownYear + 1 : shownYear, m = shownMonth == 12 ? 1 : shownMonth + 1;
        if (key(y, m, 1) <= maxKey) showMonth(y, m, 1);
    }

    public void scrollToCurrent() {
        showMonth(curYear, curMonth, curDay);
    }

    /**
     * Dates outside setRange are shown here too, whereas the library's scrollToCalendar ignores a
     * date outside its range.
     */
    public void scrollToCalendar(int year, int month, int day) {
        showMonth(year, month, day);
    }

    /**
     * This only shows the month and reports the day; the selected day stays as it was, whereas the
     * library's scrollToCurrent and scrollToCalendar also select that day.
     */
    private void showMonth(int year, int month, int day) {
        shownYear = year;
        shownMonth = month;
        redraw();
        if (listener != null) listener.onCalendarSelect(day(year, month, day), false);
    }

    /** The day's scheme value when there is one, else a plain day; the week is always set. */
    private Calendar day(int year, int month, int day) {
        Calendar c = schemes.get(key(year, month, day) + "");
        if (c == null) {
            c = new Calendar();
            c.setYear(year);
            c.setMonth(month);
            c.setDay(day);
            c.setCurrentDay(year == curYear && month == curMonth && day == curDay);
        }
        c.setWeek(CalendarUtil.getWeekFormCalendar(c));
        return c;
    }

    private void onDayClick(int day) {
        Calendar c = day(shownYear, shownMonth, day);
        int k = key(shownYear, shownMonth, day);
        if (k < minKey || k > maxKey) {
            if (listener != null) listener.onCalendarOutOfRange(c);
            return;
        }
        mDelegate.selected = c;
        redraw();
        if (listener != null) listener.onCalendarSelect(c, true);
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    /**
     * Each call removes and rebuilds every row and cell, unlike the library's paged month views.
     */
    void redraw() {
        removeAllViews();
        LinearLayout header = row();
        for (String w : WEEK) header.addView(cell(w), cellParams());
        addView(header);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        int offset = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        Calendar selected = mDelegate.selected;
        LinearLayout week = null;
        for (int i = 0; i < offset + days; i++) {
            if (i % 7 == 0) {
                week = row();
                addView(week);
            }
            if (i < offset) {
                week.addView(cell(""), cellParams());
                continue;
            }
            final int day = i - offset + 1;
            Calendar scheme = schemes.get(key(shownYear, shownMonth, day) + "");
            String text = String.valueOf(day);
            if (scheme != null && scheme.getScheme() != null) text += "\n" + scheme.getScheme();
            TextView t = cell(text);
            int k = key(shownYear, shownMonth, day);
            t.setEnabled(k >= minKey && k <= maxKey);
            if (scheme != null && scheme.getSchemeColor() != 0) {
                t.setBackgroundColor(scheme.getSchemeColor());
                t.setTextColor(Color.WHITE);
            }
            if (selected != null && selected.getYear() == shownYear && selected.getMonth() == shownMonth && selected.getDay() == day) {
                t.setTypeface(null, Typeface.BOLD);
                t.setSelected(true);
            }
            t.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClick(day);
                }
            });
            week.addView(t, cellParams());
        }
        while (week != null && week.getChildCount() < 7) week.addView(cell(""), cellParams());
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView cell(String text) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        t.setPadding(0, 8, 0, 8);
        return t;
    }

    private static LayoutParams cellParams() {
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
    }
}
