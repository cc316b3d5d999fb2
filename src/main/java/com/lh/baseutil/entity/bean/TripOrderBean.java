/*
 * Holds one trip order as plain fields read and written through getters and setters, with
 * order_location pointing to a nested OrderLocationBean that carries an order id plus start and
 * end OrderLocation values. Both classes implement Serializable, so a whole order, location
 * included, can be written as one object graph. No method checks, converts or defaults any value
 * beyond Java's own field defaults.
 */
package com.lh.baseutil.entity.bean;

import java.io.Serializable;

/**
 * 行程订单集合
 */
public class TripOrderBean implements Serializable{
    /**
     * Times are kept as raw Strings, so comparing appoint_time with appoint_time_latest means
     * parsing both first.
     */
    private String appoint_time;//发车时间
    private String appoint_time_latest;//最晚发车时间
    private String channel_id;//渠道id
    private String driver_oid;
    private String order_id;//行程id
    private OrderLocationBean order_location;
    /**
     * Status fields are plain ints with no range check; a value never set reads as 0, the Java
     * default.
     */
    private int order_status;//订单状态
    private int pay_status;//支付状态

    public String getAppoint_time() {
        return appoint_time;
    }

    public String getAppoint_time_latest() {
        return appoint_time_latest;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getDriver_oid() {
        return driver_oid;
    }

    public String getOrder_id() {
        return order_id;
    }

    public OrderLocationBean getOrder_location() {
        return order_location;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setAppoint_time(String appoint_time) {
        this.appoint_time = appoint_time;
    }

    public void setAppoint_time_latest(String appoint_time_latest) {
        this.appoint_time_latest = appoint_time_latest;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setDriver_oid(String driver_oid) {
        this.driver_oid = driver_oid;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_location(OrderLocationBean order_location) {
        this.order_location = order_location;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    /**
     * Static, so it can be created without an outer TripOrderBean. It is Serializable because
     * TripOrderBean holds it in a field, and serializing an order fails if that field holds a
     * non-serializable object.
     */
    public static class OrderLocationBean implements Serializable{
        private OrderLocation end_location;//目的地
        /**
         * Held apart from the outer order_id; nothing here keeps the two in step, so they can
         * differ.
         */
        private String order_id;//订单id
        private OrderLocation start_location;//发车地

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
}
