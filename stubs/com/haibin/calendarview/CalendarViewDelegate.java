/*
 * Stand-in for the calendar library's view state: the selected day and the first-load flag the
 * code sets; setCurrentDate selects a day and redraws the view.
 */
package com.haibin.calendarview;

public class CalendarViewDelegate {
    public boolean isFirstLoad = true;
    Calendar selected;
    private final CalendarView view;

    CalendarViewDelegate(CalendarView view) {
        this.view = view;
    }

    public void setCurrentDate(Calendar calendar) {
        selected = calendar;
        view.redraw();
    }
}
