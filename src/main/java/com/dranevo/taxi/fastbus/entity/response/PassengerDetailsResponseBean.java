/*
 * Holds a passenger's order details with flat station names and an optional order_detail, whose
 * start and end records carry exact addresses and area levels. The address getters choose between
 * those two sources from a flag the caller passes. The area-level checks give a rule the caller
 * can pass as that flag, but the bean itself never links the two.
 */
package com.dranevo.taxi.fastbus.entity.response;

public class PassengerDetailsResponseBean {
    private int order_status;
    private String pay_status;
    private String flights_no;
    private String travel_code;
    private String name;//乘客昵称
    private String phone;//乘客电话
    private String id_cart;
    private String start_station ;//始发地名称
    private String end_station ;//目的地名称
    private String appoint_time;            //预约上车时间
    private String driver_id;
    private PassengerOrderDetail order_detail;


    public String getAppoint_time() {
        return appoint_time;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getEnd_station() {
        return end_station;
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

    public int getOrder_status() {
        return order_status;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getPhone() {
        return phone;
    }

    public String getStart_station() {
        return start_station;
    }
    public String getTravel_code() {
        return travel_code;
    }

    /**
     * Returns the start record's address, possibly null or empty, whenever isDetal is true and
     * order_detail has a start. If either is missing it falls back to start_station, so a true
     * flag alone does not guarantee a detailed address.
     */
    public String getStartAddr(boolean isDetal) {
        if(isDetal&&getOrder_detail()!=null&&getOrder_detail().getStart()!=null)
            return getOrder_detail().getStart().getAddress();
        else return getStart_station();
    }
    /**
     * The end counterpart of getStartAddr: it returns the end record's address unchecked when
     * isDetal is true and an end exists, and end_station otherwise.
     */
    public String getEndtAddr(boolean isDetal) {
        if(isDetal&&getOrder_detail()!=null&&getOrder_detail().getEnd()!=null)
            return getOrder_detail().getEnd().getAddress();
        else return getEnd_station();
    }

    public PassengerOrderDetail getOrder_detail() {
        return order_detail;
    }

    /**
     * Uses the same level rules as PassengerBean: the end counts as detailed at area_level 2 or 3
     * and the start at 1 or 3, and both checks are false when order_detail or the matching record
     * is absent.
     */
    public boolean isEndDetalAddr() {
        return getOrder_detail() != null && getOrder_detail().getEnd() != null
                && (getOrder_detail().getEnd().getArea_level() == 2
                || getOrder_detail().getEnd().getArea_level() == 3);
    }

    public boolean isStartDetalAddr() {
        return getOrder_detail() != null && getOrder_detail().getStart() != null
                && (getOrder_detail().getStart().getArea_level() == 1
                || getOrder_detail().getStart().getArea_level() == 3);
    }

    public void setAppoint_time(String appoint_time) {
        this.appoint_time = appoint_time;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setEnd_station(String end_station) {
        this.end_station = end_station;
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

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStart_station(String start_station) {
        this.start_station = start_station;
    }

    public void setTravel_code(String travel_code) {
        this.travel_code = travel_code;
    }


}
