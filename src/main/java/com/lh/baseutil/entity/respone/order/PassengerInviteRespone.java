/*
 * Pairs an order ID with a schedule ID. Both are plain strings, stored and returned as they are,
 * with no checks.
 */
package com.lh.baseutil.entity.respone.order;

public class PassengerInviteRespone {

    private String order_id;
    private String schedule_id;

    public String getOrder_id() {
        return order_id;
    }

    public String getSchedule_id() {
        return schedule_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }
}
