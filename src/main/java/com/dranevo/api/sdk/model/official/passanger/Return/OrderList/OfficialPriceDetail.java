/*
 * Holds the price breakdown of an order: totals as longs, discount parts as floats, a time and
 * distance count with their unit prices, and several fees, plus a payment gateway string. Many
 * fields have only a getter, so they change only through direct writes to the public fields. The
 * three static strings ALIPAY, LINE and WEIXIN are public and not final.
 */
package com.dranevo.api.sdk.model.official.passanger.Return.OrderList;

/**
 * 详情
 */

public class OfficialPriceDetail {
    /**
     * actual_price and total start at -1 and have no setters, so -1 stays until the public field
     * is assigned, and it is distinct from a real zero amount.
     */
    public long actual_price = -1;
    public long total = -1;
    public float off_time_price;
    public float off_distance_price;
    public float off_base_price;
    public String start_price;
    public int minutes;
    public int minuteprice;
    public double miles;
    public int mileprice;
    public String cancel_fee;
    public String pay_gate;
    public long over_distance;
    public static String ALIPAY = "alipay";
    public static String LINE = "line";
    public static String WEIXIN = "weixin";
    /**
     * Package-private and without a setter, so code outside this package can read it only through
     * getMetered_fee.
     */
    double metered_fee;
    public long highwey_fee;
    public long child_fee;
    public long package_fee;
    public long discountAmt;

    public void setMileprice(int mileprice) {
        this.mileprice = mileprice;
    }

    public void setMinuteprice(int minuteprice) {
        this.minuteprice = minuteprice;
    }

    public void setMiles(double miles) {
        this.miles = miles;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public long getActual_price() {
        return actual_price;
    }

    public long getTotal() {
        return total;
    }

    public float getOff_time_price() {
        return off_time_price;
    }

    public void setOff_time_price(float off_time_price) {
        this.off_time_price = off_time_price;
    }

    public float getOff_distance_price() {
        return off_distance_price;
    }

    public void setOff_distance_price(float off_distance_price) {
        this.off_distance_price = off_distance_price;
    }

    public float getOff_base_price() {
        return off_base_price;
    }

    /**
     * Takes an int though the field is a float, so a fractional amount cannot be set here; passing
     * 12 stores 12.0f. Write the public field for values like 12.5.
     */
    public void setOff_base_price(int off_base_price) {
        this.off_base_price = off_base_price;
    }

    public String getStart_price() {
        return start_price;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }


    public String getPay_gate() {
        return pay_gate;
    }

    public void setPay_gate(String pay_gate) {
        this.pay_gate = pay_gate;
    }

    /**
     * Reads cancel_fee; setCancelPrice writes the same field.
     */
    public String getCancelPrice() {
        return cancel_fee;
    }

    public void setCancelPrice(String cancel_fee) {
        this.cancel_fee = cancel_fee;

    }

    public int getMinutes() {
        return minutes;
    }

    public int getMinuteprice() {
        return minuteprice;
    }

    public double getMiles() {
        return miles;
    }

    public int getMileprice() {
        return mileprice;
    }

    public long getOver_distance() {
        return over_distance;
    }

    public double getMetered_fee(){
        return metered_fee;
    }
    public long getHighwey_fee(){
        return highwey_fee;
    }
    public long getChild_fee(){
        return child_fee;
    }

    public long getPackage_fee(){
        return package_fee;
    }

    public long getDiscountAmt(){
        return discountAmt;
    }
}
