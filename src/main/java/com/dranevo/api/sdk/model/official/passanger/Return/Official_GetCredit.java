/*
 * Holds two double amounts, monthAmt and yearAmt, each read and written through a plain getter and
 * setter with no checks.
 */
package com.dranevo.api.sdk.model.official.passanger.Return;

public class Official_GetCredit {
	public double monthAmt;
	public double yearAmt;
	public double getMonthAmt() {
		return monthAmt;
	}
	public double getYearAmt() {
		return yearAmt;
	}
	
	public void setMonthAmt(double monthAmt) {
		this.monthAmt = monthAmt;
	}
	public void setYearAmt(double yearAmt) {
		this.yearAmt = yearAmt;
	}

}
