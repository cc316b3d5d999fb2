/*
 * Splits an order to take into order_info and detail parts. Both are non-static inner classes, so
 * each instance belongs to a ToTakeOrder. Detail keeps start and end as raw Gson JsonObjects for
 * callers to read.
 */
package com.dranevo.api.sdk.model.driver.returns;

import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.passanger.Return.PriceDetail;
import com.google.gson.JsonObject;

public class ToTakeOrder {
	public OrderInfo order_info;
	public Detail detail;

	/**
	 * Reuses GpsInfo for location and PriceDetail for price_detail, and keeps appoint_time as a
	 * string.
	 */
	public class OrderInfo {
		public String app_channel;
		public String uid;
		public String pay_status;
		public String order_message;
		public int appoint_type;
		public String order_id;
		public PriceDetail price_detail;
		public String line_id;
		public int type;
		public int order_origin;
		public int price;
		public int channel_type;
		public String appoint_time;
		public int status;
		public double dis;
		public GpsInfo location;
		public int order_type;
	}

	public class Detail {
		public String car_NO;
		public JsonObject end;
		public String weight;
		public int count;
		public int valuate_status;
		public String volume;
		public JsonObject start;
		public String driver_id;
		public String day;
		public int is_mutiple_oncar;
		public String appoint_time_latest;
	}
}
