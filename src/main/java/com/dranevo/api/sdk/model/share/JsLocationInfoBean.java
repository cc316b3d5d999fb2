/*
 * Model of province, currentCity, currentCityDetail and a start point, with private string fields
 * behind getters and setters. startLat and startLng are kept as text rather than numbers, so
 * callers must parse them. For example, Double.parseDouble(getStartLat()) throws on null or
 * non-numeric text.
 */
package com.dranevo.api.sdk.model.share;

import java.io.Serializable;

public class JsLocationInfoBean implements Serializable {
	private String province;
	private String currentCity;
	private String currentCityDetail;
	private String startLat;
	private String startLng;

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCurrentCity() {
		return currentCity;
	}

	public void setCurrentCity(String currentCity) {
		this.currentCity = currentCity;
	}

	public String getCurrentCityDetail() {
		return currentCityDetail;
	}

	public void setCurrentCityDetail(String currentCityDetail) {
		this.currentCityDetail = currentCityDetail;
	}

	public String getStartLat() {
		return startLat;
	}

	public void setStartLat(String startLat) {
		this.startLat = startLat;
	}

	public String getStartLng() {
		return startLng;
	}

	public void setStartLng(String startLng) {
		this.startLng = startLng;
	}
}
