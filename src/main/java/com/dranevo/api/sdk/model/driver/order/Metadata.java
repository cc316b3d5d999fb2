package com.dranevo.api.sdk.model.driver.order;

/**
 * Nothing here checks sum_low_limit against sum_high_limit. All int fields read 0 when unset.
 */
public class Metadata {

	/**
	 * 是否必须录入
	 */
	public int usabletype;

	/**
	 * 				录入方式 NumberPaymode	1:订单已支付后录入 2:订单录入+支付 3:抢单现场录入
	 */
	public int usabletime;

	/**
	 * 补录入金额下限
	 */
	public int sum_low_limit;

	/**
	 * 补录入金额上限
	 */
	public int sum_high_limit;

	/**
	 * 支付宝是否支持改价
	 */
	public int paymode;

	/**
	 * usableorder 订单是否了分享功能
	 */
	public String usableorder;

}
