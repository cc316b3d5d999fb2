/*
 * Carries an order's price breakdown as doubles plus an int billing_type, with no computation of
 * its own. Total, pay amount, order amount and the individual fees are set independently, so no
 * sum or other relation between them is enforced here. The class is Serializable because Order
 * holds one in a serializable field.
 */
package com.lh.baseutil.entity.bean;

import java.io.Serializable;

public class PriceDetailBean implements Serializable {

    /**
     * Every amount defaults to 0.0 when unset, so a missing fee and a zero fee look the same.
     */
    private double highway_fee;
    private double driver_income;
    /**
     * Not derived from the fee fields: setting a fee leaves total unchanged, and callers must set
     * it separately.
     */
    private double total;
    private double over_distance;
    private double time_price;
    private double metered_fee;
    private double combo_total;
    private double combo_price;
    private double incentive_fee;
    private double order_amount;
    /**
     * All amounts are binary doubles, so summing them can give values such as 0.1 + 0.2 =
     * 0.30000000000000004. Round before display or comparison.
     */
    private double pay_amount;
    private double thanks_fee;
    private double out_city_price;
    private double channel_fee;
    private double mile_price;
    /**
     * The only int field in the class. It defaults to 0 when not set.
     */
    private int billing_type;
    private double hitch_fee;
    private double remote_fee;

    public double getHitch_fee() {
        return hitch_fee;
    }

    public void setHitch_fee(double hitch_fee) {
        this.hitch_fee = hitch_fee;
    }

    public double getRemote_fee() {
        return remote_fee;
    }

    public void setRemote_fee(double remote_fee) {
        this.remote_fee = remote_fee;
    }

    public double getHighway_fee() {
        return highway_fee;
    }

    public void setHighway_fee(double highway_fee) {
        this.highway_fee = highway_fee;
    }

    public double getDriver_income() {
        return driver_income;
    }

    public void setDriver_income(double driver_income) {
        this.driver_income = driver_income;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getOver_distance() {
        return over_distance;
    }

    public void setOver_distance(double over_distance) {
        this.over_distance = over_distance;
    }

    public double getTime_price() {
        return time_price;
    }

    public void setTime_price(double time_price) {
        this.time_price = time_price;
    }

    public double getMetered_fee() {
        return metered_fee;
    }

    public void setMetered_fee(double metered_fee) {
        this.metered_fee = metered_fee;
    }

    public double getCombo_total() {
        return combo_total;
    }

    public void setCombo_total(double combo_total) {
        this.combo_total = combo_total;
    }

    public double getCombo_price() {
        return combo_price;
    }

    public void setCombo_price(double combo_price) {
        this.combo_price = combo_price;
    }

    public double getIncentive_fee() {
        return incentive_fee;
    }

    public void setIncentive_fee(double incentive_fee) {
        this.incentive_fee = incentive_fee;
    }

    public double getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(double order_amount) {
        this.order_amount = order_amount;
    }

    public double getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(double pay_amount) {
        this.pay_amount = pay_amount;
    }

    public double getThanks_fee() {
        return thanks_fee;
    }

    public void setThanks_fee(double thanks_fee) {
        this.thanks_fee = thanks_fee;
    }

    public double getOut_city_price() {
        return out_city_price;
    }

    public void setOut_city_price(double out_city_price) {
        this.out_city_price = out_city_price;
    }

    public double getChannel_fee() {
        return channel_fee;
    }

    public void setChannel_fee(double channel_fee) {
        this.channel_fee = channel_fee;
    }

    public double getMile_price() {
        return mile_price;
    }

    public void setMile_price(double mile_price) {
        this.mile_price = mile_price;
    }

    public int getBilling_type() {
        return billing_type;
    }

    public void setBilling_type(int billing_type) {
        this.billing_type = billing_type;
    }
}
