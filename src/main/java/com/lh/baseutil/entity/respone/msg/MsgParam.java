/*
 * Holds the IDs carried in a message's JSON parameters: an invite ID, an order ID and a schedule
 * ID. Each one stays null unless it is set, and nothing checks them.
 */
package com.lh.baseutil.entity.respone.msg;

public class MsgParam {

    private String invite_id;
    private String order_id;
    private String schedule_id;

    public String getInvite_id() {
        return invite_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getSchedule_id() {
        return schedule_id;
    }

    public void setInvite_id(String invite_id) {
        this.invite_id = invite_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }
}
