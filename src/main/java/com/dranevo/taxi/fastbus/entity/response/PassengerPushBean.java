/*
 * Carries one passenger order as a flat record, with start and end stations, their sequence
 * numbers, free-form addresses and area levels side by side rather than nested in order_detail.
 * The two address getters pick between a station name and a stored address using only these
 * fields. The area level decides whether the address may be used, and an empty address still falls
 * back to the station name. Every other member is a plain getter or setter, so the bean holds no
 * derived state.
 */
package com.dranevo.taxi.fastbus.entity.response;

import android.text.TextUtils;

import java.io.Serializable;

public class PassengerPushBean implements Serializable{
    private String id_cart;
    private String name;
    private String phone;
    private String flights_dispatched_datetime;
    private String passenger_id;//乘客ID
    private String body;
    private String start_station_name;
    private String dispatched_id;
    private String order_id;
    private String travel_code;
    private String flights_no;
    private String start_station_id;
    private String flights_id;// 线路ID
    private int start_station_sequence;
    private String end_station_id;
    private int order_status;
    private int end_station_sequence;
    /**
     * Held as an int here, while PassengerBean keeps order_origin as a String, so values do not
     * move between the two beans without conversion.
     */
    private int order_origin;
    private String end_station_name;
    /**
     * Kept apart from order_status; both are stored as received, and nothing here reads either.
     */
    private int status;
    private String start_address;
    private String end_address;
    private String appoint_time;            //预约上车时间
    private String title;
    /**
     * Read by getStartAddr, where only 1 or 3 lets start_address be shown; end_area_level plays
     * the same part for getEndtAddr with 2 or 3.
     */
    private int start_area_level;
    private int end_area_level;

    public String getAppoint_time() {
        return appoint_time;
    }

    public String getBody() {
        return body;
    }

    public String getDispatched_id() {
        return dispatched_id;
    }

    public String getEnd_address() {
        return end_address;
    }

    public int getEnd_area_level() {
        return end_area_level;
    }

    public String getEnd_station_id() {
        return end_station_id;
    }

    public String getEnd_station_name() {
        return end_station_name;
    }

    public int getEnd_station_sequence() {
        return end_station_sequence;
    }

    /**
     * Returns end_address only when end_area_level is 2 or 3 and the address is non-empty. For
     * example, level 2 with an empty address, or level 1 with any address, both give
     * end_station_name. Unlike PassengerBean.getEndtAddr, it needs no caller flag, and an empty
     * address never wins.
     */
    public String getEndtAddr() {
        if(getEnd_area_level()==2||getEnd_area_level()==3) {
        if(!TextUtils.isEmpty(getEnd_address()))
        return getEnd_address();
        }
        return getEnd_station_name();
    }

    public String getFlights_dispatched_datetime() {
        return flights_dispatched_datetime;
    }

    public String getFlights_id() {
        return flights_id;
    }

    public String getFlights_no() {
        return flights_no;
    }

    public String getId_cart() {
        return id_cart;
    }

    public String getName() {
        return name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getOrder_origin() {
        return order_origin;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getPassenger_id() {
        return passenger_id;
    }

    public String getPhone() {
        return phone;
    }

    public String getStart_address() {
        return start_address;
    }

    public int getStart_area_level() {
        return start_area_level;
    }

    public String getStart_station_id() {
        return start_station_id;
    }

    public String getStart_station_name() {
        return start_station_name;
    }

    public int getStart_station_sequence() {
        return start_station_sequence;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTravel_code() {
        return travel_code;
    }
    /**
     * The start counterpart of getEndtAddr, using levels 1 and 3. Level 3 with start_address set
     * returns that address, level 2 returns start_station_name even if an address is present, and
     * a null or empty address also falls back.
     */
    public String getStartAddr() {
        if(getStart_area_level()==1||getStart_area_level()==3) {
            if(!TextUtils.isEmpty(getStart_address()))
            return getStart_address();
    }
        return getStart_station_name();
    }

    public void setAppoint_time(String appoint_time) {
        this.appoint_time = appoint_time;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDispatched_id(String dispatched_id) {
        this.dispatched_id = dispatched_id;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public void setEnd_area_level(int end_area_level) {
        this.end_area_level = end_area_level;
    }

    public void setEnd_station_id(String end_station_id) {
        this.end_station_id = end_station_id;
    }

    public void setEnd_station_name(String end_station_name) {
        this.end_station_name = end_station_name;
    }

    public void setEnd_station_sequence(int end_station_sequence) {
        this.end_station_sequence = end_station_sequence;
    }

    public void setFlights_dispatched_datetime(String flights_dispatched_datetime) {
        this.flights_dispatched_datetime = flights_dispatched_datetime;
    }

    public void setFlights_id(String flights_id) {
        this.flights_id = flights_id;
    }

    public void setFlights_no(String flights_no) {
        this.flights_no = flights_no;
    }

    public void setId_cart(String id_cart) {
        this.id_cart = id_cart;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_origin(int order_origin) {
        this.order_origin = order_origin;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setPassenger_id(String passenger_id) {
        this.passenger_id = passenger_id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public void setStart_area_level(int start_area_level) {
        this.start_area_level = start_area_level;
    }

    public void setStart_station_id(String start_station_id) {
        this.start_station_id = start_station_id;
    }

    public void setStart_station_name(String start_station_name) {
        this.start_station_name = start_station_name;
    }

    public void setStart_station_sequence(int start_station_sequence) {
        this.start_station_sequence = start_station_sequence;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTravel_code(String travel_code) {
        this.travel_code = travel_code;
    }

}
