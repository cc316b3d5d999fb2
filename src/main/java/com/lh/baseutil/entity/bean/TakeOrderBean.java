/*
 * Pairs a driver_oid with an order_id. It is Serializable, and both fields stay null until their
 * setters are called.
 */
package com.lh.baseutil.entity.bean;

import java.io.Serializable;

public class TakeOrderBean implements Serializable {

    private String driver_oid;
    private String order_id;

    public String getDriver_oid() {
        return driver_oid;
    }

    public void setDriver_oid(String driver_oid) {
        this.driver_oid = driver_oid;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
