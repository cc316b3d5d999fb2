/*
 * Holds three on/off switches for service types as ints, where the field comments give 1 for on
 * and 0 for off. It is Serializable so it can be passed as one object. Its accessors do no range
 * checks, so a value other than 0 or 1 passes through unchanged.
 */
package com.lh.baseutil.entity.respone.main;

import java.io.Serializable;

public class SwitchJumpRespone implements Serializable {
    /**
     * count : 0
     * hitch_count : 0
     * ride_count : 0
     */

    private int count;//网约车开关    1/0
    private int hitch_count;//顺风车开关    1/0
    private int ride_count;//网约包车开关    1/0

    public int getCount() {
        return count;
    }

    public int getHitch_count() {
        return hitch_count;
    }

    public int getRide_count() {
        return ride_count;
    }

    public void setCount(int count) {//网约车开关    1/0
        this.count = count;
    }

    public void setHitch_count(int hitch_count) {//顺风车开关    1/0
        this.hitch_count = hitch_count;
    }

    public void setRide_count(int ride_count) {//网约包车开关    1/0
        this.ride_count = ride_count;
    }
}
