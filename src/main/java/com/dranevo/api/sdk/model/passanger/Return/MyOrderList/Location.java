/*
 * Latitude and longitude pair of doubles with getters and setters. The two-argument constructor
 * takes longitude first, so new Location(120.5, 30.2) sets lng to 120.5 and lat to 30.2.
 */
package com.dranevo.api.sdk.model.passanger.Return.MyOrderList;

import java.io.Serializable;

public class Location implements Serializable {
	public double lat;
	public double lng;

	public Location() {
	}

	/**
	 * 经度在前, 纬度在后
	 */
	public Location(double lng, double lat) {
		this.lng = lng;
		this.lat = lat;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}
}
