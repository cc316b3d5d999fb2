/*
 * Holds a saved route as an int id, a dispatched_time String and start and end OrderLocation
 * values, all set and read directly with no checks. Serializable lets the route travel as one
 * object, which also requires its OrderLocation values to be serializable when they are non-null.
 */
package com.lh.baseutil.entity.bean.address;

import com.lh.baseutil.entity.bean.OrderLocation;

import java.io.Serializable;

/**
 * 常用路线
 */
public class CommonLineBean implements Serializable{
    private String dispatched_time;
    private OrderLocation end_location;
    private int id;
    private OrderLocation start_location;

    public String getDispatched_time() {
        return dispatched_time;
    }

    public OrderLocation getEnd_location() {
        return end_location;
    }

    public int getId() {
        return id;
    }

    public OrderLocation getStart_location() {
        return start_location;
    }

    public void setDispatched_time(String dispatched_time) {
        this.dispatched_time = dispatched_time;
    }

    public void setEnd_location(OrderLocation end_location) {
        this.end_location = end_location;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStart_location(OrderLocation start_location) {
        this.start_location = start_location;
    }
}
