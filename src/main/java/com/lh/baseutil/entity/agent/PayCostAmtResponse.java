/*
 * Read-only response that carries an amount as text and an integer status.
 */
package com.lh.baseutil.entity.agent;

public class PayCostAmtResponse {
	private String amt;

	public String getAmt() {
		return amt;
	}

	public int getStatus() {
		return status;
	}

	private int status;
}
