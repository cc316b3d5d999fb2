/*
 * Carries one integer, open_status, through a plain getter and setter.
 */
package com.dranevo.taxi.model.response;

public class DriverOpenTraceResponse {

	/**
	 * open_status : 0
	 */

	private int open_status;

	public int getOpen_status() {
		return open_status;
	}

	public void setOpen_status(int open_status) {
		this.open_status = open_status;
	}
}
