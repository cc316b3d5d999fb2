/*
 * Carries today's earnings for a driver: an integer status and six monetary amounts. Every amount
 * is stored as a String, so callers convert before adding or comparing values.
 */
package com.dranevo.taxi.model.response;

/**
 * 司机今日流水
 */

public class DriverTodayBillResponse {

	/**
	 * status : 1
	 * order_amt : 22
	 * sys_fee_amt : 0
	 * cash_amt : 99
	 * safe_fee_amt : 0
	 * info_fee_amt : 0
	 * reward_amt : 0
	 */

	private int status;
	/**
	 * Amounts stay text even though the sample shows plain numbers like 22 and 99; comparing them
	 * as strings would order "99" after "100".
	 */
	private String order_amt;//司机当日的总车费
	private String sys_fee_amt;//平台扣钱
	private String cash_amt;
	private String safe_fee_amt;
	private String info_fee_amt;
	private String reward_amt;//小费

	public int getStatus() {
		return status;
	}

	public String getOrder_amt() {
		return order_amt;
	}

	public String getSys_fee_amt() {
		return sys_fee_amt;
	}

	public String getCash_amt() {
		return cash_amt;
	}

	public String getSafe_fee_amt() {
		return safe_fee_amt;
	}

	public String getInfo_fee_amt() {
		return info_fee_amt;
	}

	public String getReward_amt() {
		return reward_amt;
	}

	/**
	 * Setters store values unchanged, and no total is recomputed from the parts.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	public void setOrder_amt(String order_amt) {
		this.order_amt = order_amt;
	}

	public void setSys_fee_amt(String sys_fee_amt) {
		this.sys_fee_amt = sys_fee_amt;
	}

	public void setCash_amt(String cash_amt) {
		this.cash_amt = cash_amt;
	}

	public void setInfo_fee_amt(String info_fee_amt) {
		this.info_fee_amt = info_fee_amt;
	}

	public void setReward_amt(String reward_amt) {
		this.reward_amt = reward_amt;
	}
}
