/*
 * Summarises an order with amounts, types and counts as ints and names and ids as strings. Most
 * getters pass fields through, and getDriver_name returns the name after
 * CutNameUtils.getcutSurname. Several accessors are named after something other than their field:
 * getPrice and setPrice use estimate_cost, and the order type is read by getOrderType but written
 * by an int overload of setVehicle_title. Java picks the overload by argument type, so
 * setVehicle_title(3) changes order_type while setVehicle_title("3") changes vehicle_type_title.
 */
package com.dranevo.api.sdk.model.official.passanger.Return.OrderList;

import com.dranevo.api.util.CutNameUtils;

public class OrderInfo{
    public int estimate_cost;
    public int estimate_time;
    public String appoint_time;
    public int appoint_type;
    /**
     * Both start at 0, the int default, and have no accessors, so only direct field writes change
     * them.
     */
    public int bussiness_type=0;
    public int order_origin=0;
    public int seat_num;
    public String driver_id;
    public int order_type;
    public String driver_name;
    public int own_expense;
    public String vehicle_type_title;
    public String round_trip;
    public int vlevel;
    public String vehicle_type_id;
    public int vtype;

    public String getAppoint_time() {
        return appoint_time;
    }

    public void setAppoint_time(String appoint_time) {
        this.appoint_time = appoint_time;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    /**
     * Returns the stored name after CutNameUtils.getcutSurname, so it can differ from what
     * setDriver_name stored.
     */
    public String getDriver_name() {
        return CutNameUtils.getcutSurname(driver_name);
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public int getEstimate_time() {
        return estimate_time;
    }

    public void setEstimate_time(int estimate_time) {
        this.estimate_time = estimate_time;
    }

    public int getOwn_expense() {
        return own_expense;
    }

    public void setOwn_expense(int own_expense) {
        this.own_expense = own_expense;
    }

    /**
     * Reads estimate_cost; setPrice writes the same field.
     */
    public int getPrice() {
        return estimate_cost;
    }

    public void setPrice(int estimate_cost) {
        this.estimate_cost = estimate_cost;
    }

    public String getRound_trip() {
        return round_trip;
    }

    public void setRound_trip(String round_trip) {
        this.round_trip = round_trip;
    }
    public int getOrderType() {
        return order_type;
    }
    /**
     * This int overload writes order_type, the field getOrderType reads; it does not touch
     * vehicle_type_title.
     */
    public void setVehicle_title(int order_type) {
        this.order_type = order_type;
    }

    public String getVehicle_title() {
        return vehicle_type_title;
    }

    public void setVehicle_title(String vehicle_type_title) {
        this.vehicle_type_title = vehicle_type_title;
    }

    public String getVehicle_type_id() {
        return vehicle_type_id;
    }

    public void setVehicle_type_id(String vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }

    public int getVtype() {
        return vtype;
    }

    public void setVtype(int vtype) {
        this.vtype = vtype;
    }


}
