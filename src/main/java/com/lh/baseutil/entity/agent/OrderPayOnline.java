/*
 * Holds an online payment request (order id, op, gateway and price) together with string codes
 * that name the payment gateways it can use.
 */
package com.lh.baseutil.entity.agent;

public class OrderPayOnline {
    public    static  String   ALIPAY="alipay";
    public    static  String   WEIXIN="weixin";
    public    static  String   WEIXIN_JSAPI="wx_JSAPI";
    public    static  String   WEIXIN_NATIVE="wx_NATIVE";
    public    static  String   LINE="line";
    public    static  String   PAY_LANHAIBBX_WEIXIN="wx_zzdr";
    public    static  String   YE_PAY="bbxpay";
    public String  order_id;
    public String op;
    public String gate_way;
    public double price;
}
