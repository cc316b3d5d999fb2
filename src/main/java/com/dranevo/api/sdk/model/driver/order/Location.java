/*
 * Holds an order's start and end as raw Gson JsonObject trees, plus counts, passengers and
 * multi-point legs. getStart and getEnd turn those trees into a new Address on each call. They
 * then pass any station_location value through setStationLocation, so the Address parses it afresh
 * when its coordinates are read.
 */
package com.dranevo.api.sdk.model.driver.order;

import android.text.TextUtils;

import com.dranevo.api.sdk.model.driver.returns.PassengersBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.List;

public class Location {
	public JsonObject start; // 开始 可能是跳转 也可能是地址信息
	public JsonObject end; // 结束

	public String arrive_time;
	public String days;
	public int count;

	public int is_mutiple_oncar;

	/**
	 * 多点接送的订单列表
	 */
	public List<Multiple> multiple;
	public List<PassengersBean> passenger;

	private String sure_on_car;
	private String sure_on_car_status;

	public String volume;	//	超出套餐部分立方数
	public String weight;	//	超出套餐部分公斤数

	private final String station_location = "station_location";

	/**
	 * 巴士草稿箱中保存的过期时间，注意，这个尽量不要直接使用，除了在草稿箱，其它重发操作地方会有异常
	 */
	private String appoint_time_latest;

	public String getAppointTimeLatest() {
		return appoint_time_latest;
	}


	public void setAppoint_time_latest(String appoint_time_latest) {
		this.appoint_time_latest = appoint_time_latest;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public Address getStart() {
		if (start != null) {
			// A new Address is built on each call, so edits to the returned object never reach
			// start; call again after changing start.
			Address address = new Gson().fromJson(start.toString(), Address.class);
			if(start.has("station_location")){
				try {
					// A station_location held as a JSON string fails getAsJsonObject and is read
					// in the catch branch as a primitive string.
					address.setStationLocation(start.getAsJsonObject("station_location").getAsString());
				} catch (Exception e){
					address.setStationLocation(start.getAsJsonPrimitive("station_location").getAsString());
				}
			}
			return address;
		}
		return null;
	}

	/**
	 * Mirrors getStart for the end tree; keep the two methods in step.
	 */
	public Address getEnd() {
		if (end != null) {

			Address address = new Gson().fromJson(end.toString(), Address.class);
			if(end.has("station_location")){
				try {
					address.setStationLocation(end.getAsJsonObject("station_location").getAsString());
				} catch (Exception e){
					address.setStationLocation(end.getAsJsonPrimitive("station_location").getAsString());
				}
			}

			return address;
		}
		return null;
	}

	public List<Multiple> getMultiple() {
		return multiple;
	}

	public void setMultiple(List<Multiple> multiple) {
		this.multiple = multiple;
	}

	public List<PassengersBean> getPassenger() {
		return passenger;
	}

	public void setPassenger(List<PassengersBean> passenger) {
		this.passenger = passenger;
	}

	public String getSure_on_car() {
		return sure_on_car;
	}

	public String getSure_on_car_status() {
		return sure_on_car_status;
	}

	/**
	 * Each leg keeps its own parsed start and end Address objects, unlike the outer class, which
	 * keeps raw JSON.
	 */
	public static class Multiple implements Serializable {
		private Address start;
		private Address end;
		private int count;
		private String pathPlanning;

		public Address getStart() {
			return start;
		}

		public void setStart(Address start) {
			this.start = start;
		}

		public Address getEnd() {
			return end;
		}

		public void setEnd(Address end) {
			this.end = end;
		}

		public int getCount() {
			return count;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public void setPathPlanning(String pathPlanning) {
			this.pathPlanning = pathPlanning;
		}

		public String getPathPlanning() {
			return pathPlanning;
		}

		/**
		 * Examples: phone 0123456789 gives 6789, and a phone of four or fewer characters is
		 * returned whole. A null start gives "", while a start with a null phone gives null.
		 */
		public String getPhoneLastFour(){
			String result = "";
			if(getStart() != null){
				if(!TextUtils.isEmpty(getStart().getPhone()) && getStart().getPhone().length() > 4){
					result = getStart().getPhone().substring(getStart().getPhone().length() - 4);
				}else
					result = getStart().getPhone();
			}
			return result;
		}
	}
}
