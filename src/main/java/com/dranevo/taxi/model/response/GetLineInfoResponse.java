/*
 * Carries one string, the driver service hotline, behind a plain getter and setter.
 */
package com.dranevo.taxi.model.response;

public class GetLineInfoResponse {

	/**
	 * 司机服务热线
	 */

	private String driver_service_hotline;

	public String getDriver_service_hotline() {
		return driver_service_hotline;
	}

	public void setDriver_service_hotline(String driver_service_hotline) {
		this.driver_service_hotline = driver_service_hotline;
	}
}
