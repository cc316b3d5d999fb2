/*
 * One route segment: a float distance, a long duration and a polyline string.
 */
package com.dranevo.api.sdk.model.driver;

public class PathStep {

	public PathStep(float distance, long duration, String polyline) {
		super();
		this.distance = distance;
		this.duration = duration;
		this.polyline = polyline;
	}
	public float getDistance() {
		return distance;
	}
	public long getDuration() {
		return duration;
	}
	public String getPolyline() {
		return polyline;
	}
	/**
	 * These setters take an int, so a fractional distance can only come from the constructor; the
	 * int widens on assignment.
	 */
	public void setDistance(int distance) {
		this.distance = distance;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public void setPolyline(String polyline) {
		this.polyline = polyline;
	}
	public float distance;
	public long duration;
	public String polyline;
	
	
}
