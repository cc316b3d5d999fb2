/*
 * Invites orders to a schedule: a schedule id plus a list of order id and arrival time pairs.
 */
package com.lh.baseutil.entity.request.order;

import java.util.List;

public class ScheduleInviteRequest {
    private String schedule_id;
    private List<OrderGroupBean> order_group;

    public List<OrderGroupBean> getOrder_group() {
        return order_group;
    }

    public String getSchedule_id() {
        return schedule_id;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list show through.
     */
    public void setOrder_group(List<OrderGroupBean> order_group) {
        this.order_group = order_group;
    }

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }
}
