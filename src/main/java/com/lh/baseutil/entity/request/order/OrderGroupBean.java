/*
 * Pairs an order id with its estimated arrival time; ScheduleInviteRequest keeps a list of these
 * under one schedule id.
 */
package com.lh.baseutil.entity.request.order;

public class OrderGroupBean {
    private String order_id;
    private String estimated_arrival_time;

    /**
     * Both fields are set here, and the setters can replace them later.
     */
    public OrderGroupBean(String order_id, String estimated_arrival_time) {
        this.order_id = order_id;
        this.estimated_arrival_time = estimated_arrival_time;
    }

    public String getEstimated_arrival_time() {
        return estimated_arrival_time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setEstimated_arrival_time(String estimated_arrival_time) {
        this.estimated_arrival_time = estimated_arrival_time;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
