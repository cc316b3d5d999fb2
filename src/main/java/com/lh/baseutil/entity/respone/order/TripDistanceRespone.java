/*
 * Holds a trip estimate: the duration as an int, and the distance and a show flag as strings.
 * getDurationStr formats the duration through StringUtils.formatTime, while the other accessors
 * return their fields unchanged.
 */
package com.lh.baseutil.entity.respone.order;

import com.lh.baseutil.utils.StringUtils;

public class TripDistanceRespone {

    /**
     * duration : 1059
     * distance : 14834
     * show_distance : true
     */

    private int duration;//估算的时间
    private String distance;//估算的距离
    /**
     * Kept as a String even though the sample above shows true, so callers have to compare it as
     * text.
     */
    private String show_distance;//是否显示预估行程的时间和距离

    public String getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Passes the raw int straight to StringUtils.formatTime, so an unset duration of 0 is
     * formatted as well rather than skipped.
     */
    public String getDurationStr() {
        return StringUtils.formatTime(duration);
    }

    public String getShow_distance() {
        return show_distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setShow_distance(String show_distance) {
        this.show_distance = show_distance;
    }
}
