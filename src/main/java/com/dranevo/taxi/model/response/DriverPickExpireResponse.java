/*
 * Carries a pick-window summary: five integer counters, a signed left_time and an end time kept as
 * text. Every accessor reads or writes its field directly, with no checks or conversions.
 */
package com.dranevo.taxi.model.response;

public class DriverPickExpireResponse {

	/**
	 * amount_count : 0
	 * carpool_count : 0
	 * chartered_count : 0
	 * left_time : -8
	 * order_count : 0
	 * package_count : 0
	 * pick_end_datetime : 1970-01-01 08:00:00
	 */

	private int amount_count;
	/**
	 * Counters default to 0 when a response omits them.
	 */
	private int carpool_count;
	private int chartered_count;
	/**
	 * The sample above shows -8, so this value can go below zero, and nothing here clamps it.
	 */
	private int left_time;
	private int order_count;
	private int package_count;
	/**
	 * Stored as the raw string in the sample's date-and-time form, so callers must parse it
	 * themselves.
	 */
	private String pick_end_datetime;

	public int getAmount_count() {
		return amount_count;
	}

	public int getCarpool_count() {
		return carpool_count;
	}

	public int getChartered_count() {
		return chartered_count;
	}

	public int getLeft_time() {
		return left_time;
	}

	public int getOrder_count() {
		return order_count;
	}

	public int getPackage_count() {
		return package_count;
	}

	public String getPick_end_datetime() {
		return pick_end_datetime;
	}

	public void setAmount_count(int amount_count) {
		this.amount_count = amount_count;
	}

	public void setCarpool_count(int carpool_count) {
		this.carpool_count = carpool_count;
	}

	public void setChartered_count(int chartered_count) {
		this.chartered_count = chartered_count;
	}

	public void setLeft_time(int left_time) {
		this.left_time = left_time;
	}

	public void setOrder_count(int order_count) {
		this.order_count = order_count;
	}

	public void setPackage_count(int package_count) {
		this.package_count = package_count;
	}

	public void setPick_end_datetime(String pick_end_datetime) {
		this.pick_end_datetime = pick_end_datetime;
	}
}
