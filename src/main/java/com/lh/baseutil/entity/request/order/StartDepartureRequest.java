/*
 * Body for a trip state change: order id, a location, passenger number, price detail, trip
 * duration and distance, and driver_oid, each with a getter and setter. The nested Location holds
 * latitude and longitude as strings plus an int distance, and can be built empty, with coordinates
 * only, or with coordinates and distance.
 */
package com.lh.baseutil.entity.request.order;

import com.lh.baseutil.entity.bean.PriceDetailBean;

public class StartDepartureRequest {
    //number: 乘客代码
    //location: lat 纬度, lng 经度
    //duration: 切换状态前的行程总时间，s为单位
    //distance: 切换状态前的行程总距离，m为单位


    private String order_id;
    /**
     * Uses the nested Location class declared below.
     */
    private Location location;
    private String number;
    private PriceDetailBean price_detail;
    /**
     * Duration and distance are strings; per the note above they count seconds and metres, e.g.
     * "600" for ten minutes and "4500" for 4.5 km.
     */
    private String duration;
    private String distance;


    private String driver_oid;

    public String getDistance() {
        return distance;
    }

    public String getDriver_oid() {
        return driver_oid;
    }

    public String getDuration() {
        return duration;
    }

    public Location getLocation() {
        return location;
    }

    public String getNumber() {
        return number;
    }

    public String getOrder_id() {
        return order_id;
    }

    public PriceDetailBean getPrice_detail() {
        return price_detail;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDriver_oid(String driver_oid) {
        this.driver_oid = driver_oid;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPrice_detail(PriceDetailBean price_detail) {
        this.price_detail = price_detail;
    }

    /**
     * Static nested, so it can be built without an outer instance.
     */
    public static class Location {
        public Location(String lat, String lng, int distance) {
            this.lat = lat;
            this.lng = lng;
            this.distance = distance;
        }

        /**
         * lat : 1
         * lng : 2
         */
        private String lat;
        private String lng;
        /**
         * An int, so it is 0 when the empty or two-argument constructor is used.
         */
        private int distance;


        /**
         * Leaves every field at its default: null coordinates and distance 0.
         */
        public Location() {
        }

        public int getDistance() {
            return distance;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        /**
         * Sets only the coordinates and leaves distance at 0.
         */
        public Location(String lat, String lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }
}
