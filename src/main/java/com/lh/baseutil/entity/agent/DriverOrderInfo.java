/*
 * Holds order data: an order id, a phone number, a payment gateway string and start and end points
 * as OrderLocation objects, each with a plain getter and setter.
 */
package com.lh.baseutil.entity.agent;

import com.lh.baseutil.entity.bean.OrderLocation;

public class DriverOrderInfo {


    /**
     * 结束点
     */
    private OrderLocation end_location;
    /**
     * 订单id
     */
    private String order_id;
    /**
     * 支付方式
     * 价值二维码的支付方式，如果是citic传citic_qrcode,sc_qrcode传sc_qrcode,sc_wechat传微信
     */
    private String pay_gateway;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 开始点
     */
    private OrderLocation start_location;


    /**
     * Either location may be null if it was never set, because no default object is created.
     */
    public OrderLocation getEnd_location() {
        return end_location;
    }

    public String getOrder_id() {
        return order_id;
    }

    /**
     * Returns the gateway text as stored; it is not checked against the values listed in the field
     * comment.
     */
    public String getPay_gateway() {
        return pay_gateway;
    }

    public String getPhone() {
        return phone;
    }

    public OrderLocation getStart_location() {
        return start_location;
    }

    public void setEnd_location(OrderLocation end_location) {
        this.end_location = end_location;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPay_gateway(String pay_gateway) {
        this.pay_gateway = pay_gateway;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStart_location(OrderLocation start_location) {
        this.start_location = start_location;
    }
}
