/*
 * One timestamped position, with longitude, latitude and time all kept as text in public fields.
 */
package com.lh.baseutil.entity.bean.gps;

public class GpsAllPosition {
    public String lng;
    public String lat;
    public String time;
}
