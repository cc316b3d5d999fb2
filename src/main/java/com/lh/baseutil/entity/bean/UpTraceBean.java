/*
 * Holds one trace point: uid, coordinates, time as a number and as text. The empty constructor is
 * for filling through setters; the other sets all five fields at once. The two time fields are
 * stored independently, and nothing here derives one from the other.
 */
package com.lh.baseutil.entity.bean;

/**
 * A stored trace point of the driver: uid, position, time in seconds and its formatted date.
 */
public class UpTraceBean {
    private String uid;
    private double lat;
    private double lng;
    /**
     * An int holds seconds only up to 2147483647, so a caller with a long value must narrow it
     * before passing it in.
     */
    private int time_t;
    private String time;

    public UpTraceBean() {
    }

    public UpTraceBean(String uid, double lat, double lng, int time_t, String time) {
        this.uid = uid;
        this.lat = lat;
        this.lng = lng;
        this.time_t = time_t;
        this.time = time;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getTime_t() {
        return time_t;
    }

    public void setTime_t(int time_t) {
        this.time_t = time_t;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
