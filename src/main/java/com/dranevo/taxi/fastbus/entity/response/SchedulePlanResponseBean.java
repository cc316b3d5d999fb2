/*
 * Describes one scheduled departure of a line, with its timing, stations, seat figures, status and
 * an attached HomeScheduleBean. Numbers that arrive as strings are converted in their getters,
 * each with its own handling of empty or bad input, while the raw strings stay stored.
 * showMaasDetail and needLocation start as false and true under either constructor and change only
 * through their setters.
 */
package com.dranevo.taxi.fastbus.entity.response;

import android.text.TextUtils;

import com.lh.baseutil.entity.respone.main.HomeScheduleBean;

import java.io.Serializable;

public class SchedulePlanResponseBean implements Serializable {
    private boolean showMaasDetail=false;
    private boolean needLocation=true;

    private String flights_dispatched_time;//线路发车时间
    private String flights_dispatched_datetime;       //线路发车时间
    private String flights_week;
    private String flights_date;
    private String flights_no;
    private String line_id;                 // 线路ID
    private String line_name;
    private String start_station_name;
    private String end_station_name;
    private String max_passenger;           //车辆最大容纳总人数
    /**
     * Has no initialiser, so it stays false until setStartBtnEnable is called.
     */
    private boolean startBtnEnable;
    private String sold_seats;              //已经售票的数目
    private int status;
    private String dispatched_id;
    private String flight_id ;
    private String d_user_count;
    private HomeScheduleBean homeScheduleBean;

    /**
     * Fills only dispatched_id, flight_id and status; every other field keeps its default,
     * including needLocation as true.
     */
    public SchedulePlanResponseBean(String dispatched_id, String flight_id, int status) {
        this.dispatched_id = dispatched_id;
        this.flight_id = flight_id;
        this.status = status;
    }

    public SchedulePlanResponseBean() {
    }

    /**
     * Empty or null text gives 0; other text goes to Integer.parseInt, so "3" gives 3 while "abc"
     * throws NumberFormatException to the caller.
     */
    public int getD_user_count() {
        return TextUtils.isEmpty(d_user_count) ? 0 : Integer.parseInt(d_user_count);
    }

    public String getDispatched_id() {
        return dispatched_id;
    }

    public String getEnd_station_name() {
        return end_station_name;
    }

    public String getFlight_id() {
        return flight_id;
    }

    public String getFlights_date() {
        return flights_date;
    }

    public String getFlights_dispatched_datetime() {
        return flights_dispatched_datetime;
    }

    public String getFlights_dispatched_time() {
        return flights_dispatched_time;
    }

    public String getFlights_no() {
        return flights_no;
    }

    public String getFlights_week() {
        return flights_week;
    }

    public HomeScheduleBean getHomeScheduleBean() {
        return homeScheduleBean;
    }

    /**
     * Unlike getD_user_count, this catches parse failures: a null, empty or non-numeric flight_id
     * gives 0 after the stack trace is printed. A returned 0 may therefore mean either an id of 0
     * or an unreadable one.
     */
    public int getIntFlight_id() {
        try {
            return Integer.valueOf(flight_id);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getLine_id() {
        return line_id;
    }

    public String getLine_name() {
        return line_name;
    }

    /**
     * Follows the same rule as getD_user_count: empty gives 0, and non-numeric text throws.
     */
    public int getMax_passenger() {
        return TextUtils.isEmpty(max_passenger) ? 0 : Integer.parseInt(max_passenger);
    }

    public boolean getNeedLocation() {
        return needLocation;
    }

    /**
     * Stays a String: empty or null becomes "0" without parsing, so callers convert it themselves,
     * and a non-numeric value passes through unchanged.
     */
    public String getSold_seats() {
        return TextUtils.isEmpty(sold_seats) ? "0" : sold_seats;
    }

    public String getStart_station_name() {
        return start_station_name;
    }

    public int getStatus() {
        return status;
    }

    public boolean isShowMaasDetail() {
        return showMaasDetail;
    }

    public boolean isStartBtnEnable() {
        return startBtnEnable;
    }

    public void setD_user_count(String d_user_count) {
        this.d_user_count = d_user_count;
    }

    public void setDispatched_id(String dispatched_id) {
        this.dispatched_id = dispatched_id;
    }

    public void setEnd_station_name(String end_station_name) {
        this.end_station_name = end_station_name;
    }

    public void setFlight_id(String flight_id) {
        this.flight_id = flight_id;
    }

    public void setFlights_date(String flights_date) {
        this.flights_date = flights_date;
    }

    public void setFlights_dispatched_datetime(String flights_dispatched_datetime) {
        this.flights_dispatched_datetime = flights_dispatched_datetime;
    }

    public void setFlights_dispatched_time(String flights_dispatched_time) {
        this.flights_dispatched_time = flights_dispatched_time;
    }

    public void setFlights_no(String flights_no) {
        this.flights_no = flights_no;
    }

    public void setFlights_week(String flights_week) {
        this.flights_week = flights_week;
    }

    public void setHomeScheduleBean(HomeScheduleBean homeScheduleBean) {
        this.homeScheduleBean = homeScheduleBean;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public void setLine_name(String line_name) {
        this.line_name = line_name;
    }

    public void setMax_passenger(String max_passenger) {
        this.max_passenger = max_passenger;
    }

    public void setNeedLocation(boolean needLocation) {
        this.needLocation = needLocation;
    }

    public void setShowMaasDetail(boolean showMaasDetail) {
        this.showMaasDetail = showMaasDetail;
    }

    public void setSold_seats(String sold_seats) {
        this.sold_seats = sold_seats;
    }

    public void setStartBtnEnable(boolean startBtnEnable) {
        this.startBtnEnable = startBtnEnable;
    }

    public void setStart_station_name(String start_station_name) {
        this.start_station_name = start_station_name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
