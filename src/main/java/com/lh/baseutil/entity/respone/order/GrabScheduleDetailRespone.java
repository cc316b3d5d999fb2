/*
 * Describes one schedule used for order grabbing: the driver, status, departure window, route
 * ends, seat counts, grab mode and options, and today's totals. Besides plain accessors, it has
 * string forms of a few int fields, and getMax_passengerStrDesc adds a fixed seat suffix. It is
 * Serializable, so for Java serialization to succeed, any non-null GrabOptionBean or OrderLocation
 * held here must be serializable as well.
 */
package com.lh.baseutil.entity.respone.order;

import com.lh.baseutil.entity.bean.GrabOptionBean;
import com.lh.baseutil.entity.bean.OrderLocation;

import java.io.Serializable;

public class GrabScheduleDetailRespone implements Serializable {

    private String driver_id;
    private int status; //行程状态 1正常 2司机开始接单 3取消抢单 4休息 5暂停 6取消行程
    private String schedule_time; //行程出发时间
    private String schedule_time_latest;//行程最晚出发时间
    private OrderLocation start_location;
    private OrderLocation end_location;
    private String schedule_id;
    private int has_other_people;//是否启用面对面接乘： 1-是，0-否
    private int max_passenger;//最大乘坐人数
    /**
     * Unlike the int flags in this class, this one is a String, so compare it as text such as "1",
     * not as a number.
     */
    private String face_matched;//是否已面对面验证： 1-是，0-否
    private int grab_mode;//司机接单模式：0-主动派单，1-主动抢单
    private GrabOptionBean  grab_option;//自动接单选择
    private int left_seat;//可乘坐人数
    private int is_accept_order;//是否在接单时间内：0-是，1-否
    private int d_allcar_count;//今日接单总数
    private int d_user_count;//今日服务乘客数

    public int getD_allcar_count() {
        return d_allcar_count;
    }

    public int getD_user_count() {
        return d_user_count;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public OrderLocation getEnd_location() {
        return end_location;
    }

    public String getFace_matched() {
        return face_matched;
    }

    public int getGrab_mode() {
        return grab_mode;
    }

    /**
     * Concatenating with an empty string gives the decimal text, so grab_mode 1 gives "1". This is
     * the same result String.valueOf gives in the other Str getters.
     */
    public String getGrab_modeStr() {
        return grab_mode+"";
    }

    /**
     * Returns the stored reference itself, so changes made through the returned object show up in
     * this response.
     */
    public GrabOptionBean getGrab_option() {
        return grab_option;
    }

    public int getHas_other_people() {
        return has_other_people;
    }

    /**
     * Gives "1" or "0" for the documented flag values; any other int is converted as it is.
     */
    public String getHas_other_peopleStr() {
        return String.valueOf(has_other_people);
    }

    public int getIs_accept_order() {
        return is_accept_order;
    }

    public int getLeft_seat() {
        return left_seat;
    }

    public int getMax_passenger() {
        return max_passenger;
    }

    public String getMax_passengerStr() {
        return String.valueOf(max_passenger);
    }

    /**
     * Adds the fixed seat suffix after the number, so max_passenger 4 gives "4个座位". A count of
     * zero still gives "0个座位".
     */
    public String getMax_passengerStrDesc() {
        return max_passenger+"个座位";
    }

    public String getSchedule_id() {
        return schedule_id;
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

    public int getStatus() {
        return status;
    }

    public void setD_allcar_count(int d_allcar_count) {
        this.d_allcar_count = d_allcar_count;
    }

    public void setD_user_count(int d_user_count) {
        this.d_user_count = d_user_count;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setEnd_location(OrderLocation end_location) {
        this.end_location = end_location;
    }

    public void setFace_matched(String face_matched) {
        this.face_matched = face_matched;
    }

    public void setGrab_mode(int grab_mode) {
        this.grab_mode = grab_mode;
    }

    public void setGrab_option(GrabOptionBean grab_option) {
        this.grab_option = grab_option;
    }

    public void setHas_other_people(int has_other_people) {
        this.has_other_people = has_other_people;
    }

    public void setIs_accept_order(int is_accept_order) {
        this.is_accept_order = is_accept_order;
    }

    public void setLeft_seat(int left_seat) {
        this.left_seat = left_seat;
    }

    public void setMax_passenger(int max_passenger) {
        this.max_passenger = max_passenger;
    }

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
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

    public void setStatus(int status) {
        this.status = status;
    }

}
