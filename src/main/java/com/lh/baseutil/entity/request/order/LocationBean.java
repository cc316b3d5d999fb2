package com.lh.baseutil.entity.request.order;

import java.io.Serializable;

/**
 * A point of an order request, latitude and longitude as the text the server takes.
 */
public class LocationBean implements Serializable {
    private String lat;
    private String lng;

    public LocationBean() {
    }

    public LocationBean(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
