/*
 * Carries a pay mode, a sum and a total count as strings, plus an int state with constants for its
 * open and closed values.
 */
package com.dranevo.api.sdk.model.passanger.Return;

public class ShareDetail {

	public int order_paymode;
	public String sum;
	public String totalcount;

	public int state;
	/**
	 * Open is 1 and closed is 0; this class stores state as given and never checks it against
	 * these constants.
	 */
	public static int STATUS_OPEN = 1;
	public static int STATUS_CLOSE = 0;

	public int getOrderPayMode() {
		return order_paymode;
	}

	public int getState() {
		return state;
	}

	public String getSum() {
		return sum;
	}

	public String getTotalcount() {
		return totalcount;
	}

	public void setOrderPayMode(int order_paymode) {
		this.order_paymode = order_paymode;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public void setTotalcount(String totalcount) {
		this.totalcount = totalcount;
	}
}
