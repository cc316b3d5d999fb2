/*
 * Holds the payload of a pushed order message: driver and order ids, end point and address,
 * status, type, invite and schedule ids, and a relay cancel time. Message and end address start as
 * empty strings, so they read as "" rather than null until something else is set. The invite id is
 * stored as text and turned into an int only when read.
 */
package com.lh.baseutil.entity.bean;

import android.text.TextUtils;

public class GMsgDataBean {

    private String driver_oid;

    /**
     * latitude : 40.32212
     * longitude : 89.812032
     */

    public LocationBean end_location;


    /**
     * The empty-string default keeps getMessage non-null while no message has been set.
     */
    private String message = "";//揽单状态，消息不为空   1  move_bus    2   调头提醒
    private String order_id;
    private int relay_order_cancel_time;

    public int getRelay_order_cancel_time() {
        return relay_order_cancel_time;
    }

    public void setRelay_order_cancel_time(int relay_order_cancel_time) {
        this.relay_order_cancel_time = relay_order_cancel_time;
    }

    /**
     * order_status : 1032
     * type : 2
     */

    private int order_status;
    private int type;
    private String end_address = "";
    private String invite_id;
    private String schedule_id;

    public String getDriver_oid() {
        return driver_oid;
    }

    public String getEnd_address() {
        return end_address;
    }

    public LocationBean getEnd_location() {
        return end_location;
    }

    public int getInvite_id() {
        // A null or empty invite id gives 0 and "12" gives 12, while non-numeric text throws
        // NumberFormatException.
        return TextUtils.isEmpty(invite_id) ? 0 : Integer.parseInt(invite_id);
    }

    public String getMessage() {
        return message;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getSchedule_id() {
        return schedule_id;
    }

    public int getType() {
        return type;
    }

    public void setDriver_oid(String driver_oid) {
        this.driver_oid = driver_oid;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public void setEnd_location(LocationBean end_location) {
        this.end_location = end_location;
    }

    public void setInvite_id(String invite_id) {
        this.invite_id = invite_id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
