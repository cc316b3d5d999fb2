/*
 * Holds one location fix: latitude and longitude as doubles, with altitude, direction, speed and
 * time kept as strings.
 */
package com.lh.baseutil.entity;

/**
 * 模拟定位填充的字段
 */
public class LocationLatLng {

    /**
     * 高德海拔
     */
    public String altitude;
    /**
     * 高德方向
     */
    public String direction;

    public double lat;
    public double lng;
    /**
     * 高德速度
     */
    public String speed;
    /**
     * 高德时间
     */
    public String time;

}
