/*
 * Pairs an order ID with its association ID, driver_oid. Both are plain strings, stored and
 * returned without checks.
 */
package com.lh.baseutil.entity.respone.order;

public class OffCarRespone {

    private String driver_oid;//订单关联ID
    private String order_id;//订单ID

    public String getDriver_oid() {
        return driver_oid;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setDriver_oid(String driver_oid) {
        this.driver_oid = driver_oid;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
