/*
 * Reports the result of cancelling an order: the order ID, its driver_oid match ID, and how many
 * cancellations are left. It is Serializable so it can be passed as one object.
 */
package com.lh.baseutil.entity.respone.order;

import java.io.Serializable;

public class OrderCancelRespone implements Serializable {

    private String order_id;
    /**
     * As an int, this defaults to 0 when never set, so a zero cannot tell "none left" apart from
     * "not provided".
     */
    private int left_cancel_count;//剩余订单取消次数

    private String driver_oid;//匹配ID

    public String getDriver_oid() {
        return driver_oid;
    }

    public int getLeft_cancel_count() {
        return left_cancel_count;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setDriver_oid(String driver_oid) {
        this.driver_oid = driver_oid;
    }

    public void setLeft_cancel_count(int left_cancel_count) {
        this.left_cancel_count = left_cancel_count;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
