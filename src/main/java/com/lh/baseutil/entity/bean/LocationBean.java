/*
 * Holds a latitude and longitude pair through plain getters and setters, with no checks or derived
 * values.
 */
package com.lh.baseutil.entity.bean;

/**
 * A point of a pushed order message.
 */
public class LocationBean {
    private double lat;
    private double lng;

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
}
