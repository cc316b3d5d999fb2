/*
 * Stand-in for the calendar library's date helper.
 */
package com.haibin.calendarview;

public class CalendarUtil {
    /** Day of the week of the given date: 0 = Sunday ... 6 = Saturday. */
    public static int getWeekFormCalendar(Calendar calendar) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }
}
