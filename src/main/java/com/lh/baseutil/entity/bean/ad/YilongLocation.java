package com.lh.baseutil.entity.bean.ad;

/**
 * The driver's position sent with the hotel offer request.
 */
public class YilongLocation {
    private double lat;
    private double lng;

    public YilongLocation(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
