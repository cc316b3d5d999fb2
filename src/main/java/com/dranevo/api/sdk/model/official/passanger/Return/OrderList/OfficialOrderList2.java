/*
 * Holds one order record as public snake_case fields with getters and setters, filled either by
 * direct field writes or by the setters. Most accessors pass a field straight through, but
 * getMessage and getOwn_expense replace null with a default, getDriver_name returns the name after
 * CutNameUtils.getcutSurname, and the vehicle detail is kept as JSON text that JsonBuild turns
 * into a VehicleDetail object and back on every call. Several accessor names differ from the field
 * they touch, so check the method body, not its name, before renaming a field. OfficialOrders2
 * carries lists of these records.
 */
package com.dranevo.api.sdk.model.official.passanger.Return.OrderList;

import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.Discount;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.util.CutNameUtils;

/**
 * 官方订单
 */
public class OfficialOrderList2{
    public String id;
    public String root_org_id;
    public String order_id;
    public double star;
    public Discount discount;
    public String depart_name;
    public String order_message;
    public String line_id;
    public String driver_id;
    public double driver_star;
    public String audit_status;
    public String coupon_id;
    public String coupon_sum;
    public String appoint_type;
    public String order_detail;
    public String own_expense;
    public String valuate_status;
    public String car_NO;
    public String order_status;
    public String order_time;
    public String appoint_duration;
    public String suggest;
    public String vehicle_type_id;
    public String driver_name;
    public String driver_phone;
    /**
     * Starts as the string "-1" rather than null, so until something assigns it, getActual_price
     * returns "-1" and a caller that parses it gets a negative number, not a null.
     */
    public String actual_price="-1";
    public String appoint_time;
    public String price;
    public String depart_id;
    public String pay_status;
    public String order_type;
    public String tc_id;
    public String total_price;
    public String price_detail;
    /**
     * Holds JSON text, not an object; getVehicleDetail and setVehicleDetail convert between this
     * text and VehicleDetail through JsonBuild.
     */
    public String vehicle_detail;
    public String round_trip;
    public String travel_type;


    public double getStar() {
        return star;
    }

    public void setStar(double star) {
        this.star = star;
    }

    public Discount getDiscount() {
        return discount;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }

    public String getDepart_name() {
        return depart_name;
    }

    public void setDepart_name(String depart_name) {
        this.depart_name = depart_name;
    }

    public double getDriver_star() {
        return driver_star;
    }

    public void setDriver_star(double driver_star) {
        this.driver_star = driver_star;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns order_message, or "" when it is null, so callers can append or measure the message
     * without a null check; setMessage stores its argument unchanged, including null.
     */
    public String getMessage() {
        if(order_message==null){
            return "";
        }else{
            return order_message;
        }
    }

    public void setMessage(String order_message) {
        this.order_message = order_message;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCoupon_sum() {
        return coupon_sum;
    }

    public void setCoupon_sum(String coupon_sum) {
        this.coupon_sum = coupon_sum;
    }

    public String getLine_id() {
        return line_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    /**
     * Returns "0" when own_expense is null, so a caller that parses the result as a number gets
     * zero instead of failing on null; a non-null value, even an empty string, is returned as is.
     */
    public String getOwn_expense() {
        if(own_expense==null){
            return "0";
        }else{
            return own_expense;
        }
    }

    public void setOwn_expense(String own_expense) {
        this.own_expense = own_expense;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }



    public String getRound_trip() {
        return round_trip;
    }

    public void setRound_trip(String round_trip) {
        this.round_trip= round_trip;
    }




    public void setOrderDetail(String order_detail) {
        this.order_detail= order_detail;
    }

    public String getOrderDetail() {
        return order_detail;
    }


    public void setPrice_Detail(String price_detail) {
        this.price_detail= price_detail;
    }

    public String getPrice_Detail() {
        return price_detail;
    }

    public String getValuate_status() {
        return valuate_status;
    }

    public void setValuate_status(String valuate_status) {
        this.valuate_status = valuate_status;
    }

    public String getAppoint_time() {
        return appoint_time;
    }

    public void setAppoint_time(String appoint_time) {
        this.appoint_time = appoint_time;
    }

    public String getActual_price() {
        return actual_price;
    }

    public void setActual_price(String actual_price) {
        this.actual_price = actual_price;
    }

    /**
     * Despite the name, reads and the matching setter writes vehicle_type_id.
     */
    public String getVehicle_id() {
        return vehicle_type_id;
    }

    public void setVehicle_id(String vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }

    public String getCar_NO() {
        return car_NO;
    }

    public void setCar_NO(String car_NO) {
        this.car_NO = car_NO;
    }

    public String getAppoint_type() {
        return appoint_type;
    }

    public void setAppoint_type(String appoint_type) {
        this.appoint_type = appoint_type;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    /**
     * Returns the stored name passed through CutNameUtils.getcutSurname, not the raw field, so a
     * value given to setDriver_name may come back different; read the public field directly when
     * the full stored text is needed.
     */
    public String getDriver_name() {
        return CutNameUtils.getcutSurname(driver_name);
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    /**
     * Reads appoint_duration; setEstimate_time writes the same field.
     */
    public String getEstimate_time() {
        return appoint_duration;
    }

    public void setEstimate_time(String appoint_duration) {
        this.appoint_duration = appoint_duration;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }



    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    /**
     * Reads tc_id; the camel-case name does not match the field.
     */
    public String getTcId() {
        return tc_id;
    }

    public void setTcId(String tc_id) {
        this.tc_id = tc_id;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getTravel_type() {
        return travel_type;
    }

    public void setTravel_type(String travel_type) {
        this.travel_type = travel_type;
    }

    /**
     * Parses the current vehicle_detail text with a new JsonBuild on each call, so the result
     * reflects the latest text. The field stays a String, so editing the returned object leaves
     * the stored JSON unchanged until the object is passed to setVehicleDetail.
     */
    public VehicleDetail getVehicleDetail() {
        return new JsonBuild().getData(VehicleDetail.class, vehicle_detail);
    }

    /**
     * Serializes the given object to JSON text and overwrites vehicle_detail, replacing whatever
     * text was there before.
     */
    public void setVehicleDetail(VehicleDetail vehicleDetail) {
        vehicle_detail = new JsonBuild().setModel(vehicleDetail).getJsonString();
    }
}
