/*
 * Describes a grab of an order: order id, passenger limits, departure and latest pickup times,
 * grab mode, estimated arrival, a route line id, grab options, and start and end locations. Each
 * field has a plain getter and setter with no checks between them, so the caller must fill the
 * fields that belong together, such as the line id with its mode. Nothing here validates times or
 * counts.
 */
package com.lh.baseutil.entity.request.order;

import com.lh.baseutil.entity.bean.GrabOptionBean;
import com.lh.baseutil.entity.bean.OrderLocation;

/**
 * Main:抢单信息
 */
public class GrabRequest{
    private String order_id;
    /**
     * Passenger count and the other-people flag are strings, so the caller chooses their format.
     */
    private String max_passenger;
    private String has_other_people;
    private String schedule_time; //出发时间
    /**
     * Starts as an empty string, so an unset latest time reads as empty rather than null.
     */
    private String schedule_time_latest = "";//最迟接驾时间
    private String grab_mode;//上下班抢单为空; common_route:点点通路线 ; manual:地图线路
    private String estimated_arrival_time;//预计到达时间
    /**
     * An int, so it reads 0 until setCommon_line_id is called.
     */
    private int common_line_id;//顺风车路线id 点同通时传
    /**
     * Options and both locations are held by reference: the setters store the given objects
     * without copying, so later changes made by the caller show through.
     */
    private GrabOptionBean grab_option;
    private OrderLocation start_location;
    private OrderLocation end_location;

    public int getCommon_line_id() {
        return common_line_id;
    }

    public OrderLocation getEnd_location() {
        return end_location;
    }

    public String getEstimated_arrival_time() {
        return estimated_arrival_time;
    }

    public String getGrab_mode() {
        return grab_mode;
    }

    public GrabOptionBean getGrab_option() {
        return grab_option;
    }

    public String getHas_other_people() {
        return has_other_people;
    }

    public String getMax_passenger() {
        return max_passenger;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getSchedule_time() {
        return schedule_time;
    }

    public String getSchedule_time_latest() {
        return schedule_time_latest;
    }

    public OrderLocation getStart_location() {
        return start_location;
    }

    public void setCommon_line_id(int common_line_id) {
        this.common_line_id = common_line_id;
    }

    public void setEnd_location(OrderLocation end_location) {
        this.end_location = end_location;
    }

    public void setEstimated_arrival_time(String estimated_arrival_time) {
        this.estimated_arrival_time = estimated_arrival_time;
    }

    public void setGrab_mode(String grab_mode) {
        this.grab_mode = grab_mode;
    }

    public void setGrab_option(GrabOptionBean grab_option) {
        this.grab_option = grab_option;
    }

    public void setHas_other_people(String has_other_people) {
        this.has_other_people = has_other_people;
    }

    public void setMax_passenger(String max_passenger) {
        this.max_passenger = max_passenger;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setSchedule_time(String schedule_time) {
        this.schedule_time = schedule_time;
    }

    public void setSchedule_time_latest(String schedule_time_latest) {
        this.schedule_time_latest = schedule_time_latest;
    }

    public void setStart_location(OrderLocation start_location) {
        this.start_location = start_location;
    }
}
