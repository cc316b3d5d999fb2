/*
 * Serializable record of a GPS upload: command, coordinates, iv, az, al, uid and adcode, kept in
 * private fields behind plain getters and setters. No setter checks its value, so unset numbers
 * stay 0 and unset strings stay null.
 */
package com.dranevo.api.sdk.model.comm.gps;

import java.io.Serializable;

public class UpDriverCurGpsBuild implements Serializable {
	private int command;
	/**
	 * Latitude and longitude are doubles stored as given, with no range check.
	 */
	private double lat;
	private double lng;
	private double iv;
	private double az;
	private double al;
	private String uid;
	private String adcode;

	public int getCommand() {
		return command;
	}

	public void setCommand(int command) {
		this.command = command;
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

	public double getIv() {
		return iv;
	}

	public void setIv(double iv) {
		this.iv = iv;
	}

	public double getAz() {
		return az;
	}

	public void setAz(double az) {
		this.az = az;
	}

	public double getAl() {
		return al;
	}

	public void setAl(double al) {
		this.al = al;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getAdcode() {
		return adcode;
	}

	public void setAdcode(String adcode) {
		this.adcode = adcode;
	}
}
