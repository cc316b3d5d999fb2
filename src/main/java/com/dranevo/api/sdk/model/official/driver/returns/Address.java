/*
 * Model with name, phone, sex and address strings plus a GpsInfo location. getLocation returns
 * that same stored reference, which may be null.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

import com.dranevo.api.sdk.model.driver.GpsInfo;

import java.io.Serializable;

public class Address implements Serializable {
	public String name;
	public String phone;
	public String sex;
	public String address;
	public GpsInfo location;

	public GpsInfo getLocation() {
		return location;
	}
}
