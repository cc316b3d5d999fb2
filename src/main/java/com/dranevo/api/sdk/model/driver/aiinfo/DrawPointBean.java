/*
 * Serializable map point with a type, coordinates and a sequence number, set either through the
 * four-argument constructor or through setters.
 */
package com.dranevo.api.sdk.model.driver.aiinfo;

import java.io.Serializable;

public class DrawPointBean implements Serializable {
	private int type;
	private double lat;
	private double lng;
	private int num;

	/**
	 * Leaves type and num at 0, a type value that is neither 1 nor 2.
	 */
	public DrawPointBean() {
	}

	/**
	 * @param type 点的类型, 1 出发点 2 目的地
	 * @param num  序号
	 */
	public DrawPointBean(int type, double lat, double lng, int num) {
		this.type = type;
		this.lat = lat;
		this.lng = lng;
		this.num = num;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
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

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}
}
