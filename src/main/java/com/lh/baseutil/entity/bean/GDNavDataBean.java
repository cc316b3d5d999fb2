/*
 * Navigation target data: a driver id, an order id and an Android Location for the end point.
 */
package com.lh.baseutil.entity.bean;

import android.location.Location;

public class GDNavDataBean {
    private String driver_oid;

    /**
     * This field is public and also has a getter and setter, so it can be read or written either
     * way.
     */
    public Location end_location;

    private String order_id;

    public String getDriver_oid() {
        return driver_oid;
    }

    public Location getEnd_location() {
        return end_location;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setDriver_oid(String driver_oid) {
        this.driver_oid = driver_oid;
    }

    public void setEnd_location(Location end_location) {
        this.end_location = end_location;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
