/*
 * Stand-in for the calendar library's day value (the project's variant also carries a report's
 * scheme type, vehicle id, audit remark and today mark). toString() is the day's key, yyyyMMdd,
 * as setSchemeDate maps are keyed.
 */
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Calendar implements Serializable, Cloneable {
    private int year;
    private int month;
    private int day;
    private int week;
    private boolean currentDay;
    private int schemeColor;
    private String scheme;
    private int shemetype;
    private long vehicleId;
    private int isToday;
    private String auditRemark;
    private List<Scheme> schemes = new ArrayList<>();

    /**
     * Scheme has no fields in this stub, and added schemes are only stored, unlike the library's
     * Scheme, which carries its own text and colour.
     */
    public static class Scheme implements Serializable {
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** 0 = Sunday ... 6 = Saturday. */
    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    /**
     * Package-private in this stub, while the library's scheme getters are public; only
     * CalendarView reads them here.
     */
    int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getShemetype() {
        return shemetype;
    }

    public void setShemetype(int shemetype) {
        this.shemetype = shemetype;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setIsToday(int isToday) {
        this.isToday = isToday;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public void addScheme(Scheme s) {
        schemes.add(s);
    }

    @Override
    public Object clone() {
        try {
            Calendar c = (Calendar) super.clone();
            c.schemes = new ArrayList<>(schemes);
            return c;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
