/*
 * Carries an int count and a double total, exposed through getCount and getTotalsum.
 */
package com.dranevo.api.sdk.model.passanger.Return;

public class CouponCount {

	public int cnt;
	public double totalsum;

	public int getCount() {
		return cnt;
	}

	public double getTotalsum() {
		return totalsum;
	}

	public void setCount(int cnt) {
		this.cnt = cnt;
	}

	/**
	 * Takes an int, which is widened to double on assignment.
	 */
	public void setTotalsum(int totalsum) {
		this.totalsum = totalsum;
	}
}
