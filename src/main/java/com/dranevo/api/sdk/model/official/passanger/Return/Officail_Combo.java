/*
 * Holds an info string plus a ComboInfo type of price and default-allowance fields; ComboInfo
 * exposes getters only, and nothing here links info to any ComboInfo.
 */
package com.dranevo.api.sdk.model.official.passanger.Return;

public class Officail_Combo {
	public String info;

	/**
	 * Assigns info; it is the only method that writes that field.
	 */
	public void String(String info) {
		this.info = info;
	}

	public String getInfo() {
		return info;
	}

	public class ComboInfo {

		public String beyond_mile_price;
		
		public String default_miles;

		public String default_minutes;

		public String mile_price;

		public int start_price;

		public String time_price;

		public String getBeyond_mile_price() {
			return beyond_mile_price;
		}

		public String getDefaultMiles() {
			return default_miles;
		}

		public String getDefaultMinutes() {
			return default_minutes;
		}

		public String getMile_price() {
			return mile_price;
		}

		public int getStartPrice() {
			return start_price;
		}

		public String getTime_price() {
			return time_price;
		}

	}
}
