/*
 * Models a price-hint reply: a status, a message and a list of pricing rows. Each row carries two
 * string ids and eleven integer price, distance and time settings, exposed only through plain
 * setters and getters that apply no validation or unit conversion.
 */
package com.dranevo.taxi.model.response;

import java.util.List;

public class DriverPriceHintBean {

	public int status;

	public String message;

	/**
	 * May be null when the reply has no rows, and nothing here substitutes an empty list.
	 */
	public List<PriceHintData> list;

	/**
	 * One pricing row; the sample in its block comment shows both ids as null and every number as
	 * 0.
	 */
	public static class PriceHintData {

		/**
		 * line_id : null
		 * price_id : null
		 * start_time : 0
		 * price_minute : 0
		 * price_start : 0
		 * free_wait_times : 0
		 * price_km : 0
		 * service_start_time : 0
		 * start_km : 0
		 * price_remote : 0
		 * service_end_time : 0
		 * remote_base_km : 0
		 * wait_times_price : 0
		 */

		private String line_id;
		/**
		 * Ids are strings, so a missing id stays null rather than defaulting to 0 like the numeric
		 * fields.
		 */
		private String price_id;
		/**
		 * Each numeric field is a Java int, so it holds whole numbers only, in whatever unit the
		 * reply uses.
		 */
		private int start_time;
		private int price_minute;
		private int price_start;
		private int free_wait_times;
		private int price_km;
		private int service_start_time;
		private int start_km;
		private int price_remote;
		private int service_end_time;
		private int remote_base_km;
		private int wait_times_price;

		/**
		 * Setters store the value as given; no check ties start and end times or base and extra
		 * distances together.
		 */
		public void setLine_id(String line_id) {
			this.line_id = line_id;
		}

		public void setPrice_id(String price_id) {
			this.price_id = price_id;
		}

		public void setStart_time(int start_time) {
			this.start_time = start_time;
		}

		public void setPrice_minute(int price_minute) {
			this.price_minute = price_minute;
		}

		public void setPrice_start(int price_start) {
			this.price_start = price_start;
		}

		public void setFree_wait_times(int free_wait_times) {
			this.free_wait_times = free_wait_times;
		}

		public void setPrice_km(int price_km) {
			this.price_km = price_km;
		}

		public void setService_start_time(int service_start_time) {
			this.service_start_time = service_start_time;
		}

		public void setStart_km(int start_km) {
			this.start_km = start_km;
		}

		public void setPrice_remote(int price_remote) {
			this.price_remote = price_remote;
		}

		public void setService_end_time(int service_end_time) {
			this.service_end_time = service_end_time;
		}

		public void setRemote_base_km(int remote_base_km) {
			this.remote_base_km = remote_base_km;
		}

		public void setWait_times_price(int wait_times_price) {
			this.wait_times_price = wait_times_price;
		}

		public String getLine_id() {
			return line_id;
		}

		public String getPrice_id() {
			return price_id;
		}

		public int getStart_time() {
			return start_time;
		}

		public int getPrice_minute() {
			return price_minute;
		}

		public int getPrice_start() {
			return price_start;
		}

		public int getFree_wait_times() {
			return free_wait_times;
		}

		public int getPrice_km() {
			return price_km;
		}

		public int getService_start_time() {
			return service_start_time;
		}

		public int getStart_km() {
			return start_km;
		}

		public int getPrice_remote() {
			return price_remote;
		}

		public int getService_end_time() {
			return service_end_time;
		}

		public int getRemote_base_km() {
			return remote_base_km;
		}

		public int getWait_times_price() {
			return wait_times_price;
		}
	}
}
