/*
 * Holds one location point: latitude, longitude, a long timestamp and a time string.
 */
package com.lh.baseutil.entity;

public class UpLocation {

    public double lat;
    public double lng;
    public long time_stamp;
    public String time;

}
