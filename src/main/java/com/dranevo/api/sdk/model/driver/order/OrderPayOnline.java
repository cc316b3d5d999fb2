/*
 * Holds an online payment for an order: price, order id, op and gate_way, plus static strings
 * holding payment channel codes that the rest of the program can compare against.
 */
package com.dranevo.api.sdk.model.driver.order;

public class OrderPayOnline {

	public static String ALIPAY = "alipay";
	public static String WEIXIN = "weixin";
	public static String WEIXIN_JSAPI = "wx_JSAPI";
	public static String WEIXIN_NATIVE = "wx_NATIVE";

	public static String PAY_BBX_WEIXIN = "wx_dr";
	public static String PAY_LANHAIBBX_WEIXIN = "wx_zzdr";
	public static String YE_PAY="bbxpay";
	public static String LINE="line";

	public double price;
	public String order_id;
	public String op;
	public String gate_way;

}
