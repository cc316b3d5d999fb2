/*
 * Carries an order ID together with its start and end OrderLocation values. It only stores and
 * returns these three fields, with no checks, so any of them is null until it is set.
 */
package com.lh.baseutil.entity.respone.main;

import com.lh.baseutil.entity.bean.OrderLocation;

public class OrderLocationBean {

    private String order_id;//订单ID
    private OrderLocation start_location;//发车位置
    private OrderLocation end_location;//目的地位置

    public OrderLocation getEnd_location() {
        return end_location;
    }

    public String getOrder_id() {
        return order_id;
    }

    public OrderLocation getStart_location() {
        return start_location;
    }

    public void setEnd_location(OrderLocation end_location) {
        this.end_location = end_location;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setStart_location(OrderLocation start_location) {
        this.start_location = start_location;
    }
}
