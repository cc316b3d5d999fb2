/*
 * Holds one order entry from an order-list reply: timing, car and driver details, coupon and
 * discount data, locations, status and type codes, several price figures, rating and an optional
 * message. Almost every accessor reads or writes its field unchanged, but three differ.
 * getDriver_name passes the stored name through CutNameUtils.getcutSurname, getMessage turns a
 * missing message into an empty string, and actual_price starts at -1 instead of 0. The nested
 * Discount, Locations and PriceDetail objects are held by reference and stay null until set.
 */
package com.dranevo.api.sdk.model.passanger.Return.MyOrderList;

import com.dranevo.api.sdk.model.passanger.Return.PriceDetail;
import com.dranevo.api.util.CutNameUtils;

public class MyOrderList {

    /**
     * Starts at -1, so getActual_price returns -1 for an order whose actual price was never set,
     * while a set value of 0 stays distinguishable from that.
     */
    public double actual_price = -1;
    public String appoint_time;
    public String car_NO;
    public String coupon_id;
    public int coupon_sum;
    public Discount discount;
    public String driver_id;
    public String driver_name;
    public String driver_phone;
    /**
     * Separate from the star field below; each has its own getter and setter, and neither is
     * derived from the other.
     */
    public double driver_star;
    public int id;
    public String line_id;

    public Locations locations;
    public String order_id;
    public int order_status;
    public String order_time;
    public int order_type;
    /**
     * price, total_price and actual_price are three independent fields; nothing here computes one
     * from the others.
     */
    public double price;
    public PriceDetail price_detail;
    public double star;
    public String suggest;
    public double total_price;
    public int travel_type;
    public String valuate_status;
    public String order_message;

    public double getActual_price() {
        return actual_price;
    }

    public String getAppoint_time() {
        return appoint_time;
    }

    public String getCar_NO() {
        return car_NO;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public int getCoupon_sum() {
        return coupon_sum;
    }

    public Discount getDiscount() {
        return discount;
    }

    public String getDriver_id() {
        return driver_id;
    }

    /**
     * Applies CutNameUtils.getcutSurname to the stored name on each call, so the result can differ
     * from what setDriver_name stored; the raw name remains in the public field.
     */
    public String getDriver_name() {
        return CutNameUtils.getcutSurname(driver_name);
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public double getDriver_star() {
        return driver_star;
    }

    public int getId() {
        return id;
    }

    public String getLine_id() {
        return line_id;
    }

    public Locations getLocations() {
        return locations;
    }

    public String getMessage() {
        // Reads the field once into a local, then replaces null with an empty string, so this
        // getter never returns null. An unset message gives "", while any set text, even blank, is
        // returned as is.
        String order_message = this.order_message;
        return order_message == null ? "" : order_message;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getOrder_time() {
        return order_time;
    }

    public int getOrder_type() {
        return order_type;
    }

    public double getPrice() {
        return price;
    }

    /**
     * The accessor pair uses the name Price_Detail for the price_detail field.
     */
    public PriceDetail getPrice_Detail() {
        return price_detail;
    }

    public double getStar() {
        return star;
    }

    public String getSuggest() {
        return suggest;
    }

    public double getTotal_price() {
        return total_price;
    }

    public int getTravel_type() {
        return travel_type;
    }

    public String getValuate_status() {
        return valuate_status;
    }

    public void setActual_price(double actual_price) {
        this.actual_price = actual_price;
    }

    public void setAppoint_time(String appoint_time) {
        this.appoint_time = appoint_time;
    }

    public void setCar_NO(String car_NO) {
        this.car_NO = car_NO;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCoupon_sum(int coupon_sum) {
        this.coupon_sum = coupon_sum;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public void setDriver_star(double driver_star) {
        this.driver_star = driver_star;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public void setLocations(Locations locations) {
        this.locations = locations;
    }

    public void setMessage(String order_message) {
        this.order_message = order_message;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPrice_Detail(PriceDetail price_detail) {
        this.price_detail = price_detail;
    }

    public void setStar(double star) {
        this.star = star;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public void setTravel_type(int travel_type) {
        this.travel_type = travel_type;
    }

    public void setValuate_status(String valuate_status) {
        this.valuate_status = valuate_status;
    }
}
