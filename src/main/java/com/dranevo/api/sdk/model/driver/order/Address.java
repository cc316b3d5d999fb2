/*
 * Describes one end of an order and, for city-bus orders, picks between the entered address and a
 * station. area_level sets the rule: 1 keeps the address on the start side only, 2 on the end side
 * only, 3 on both, and any other value uses the station on both. The two coordinate getters share
 * stationLocation, a point parsed lazily from the station_location JSON text; setStationLocation
 * clears it.
 */
package com.dranevo.api.sdk.model.driver.order;

import android.text.TextUtils;

import com.dranevo.api.sdk.model.driver.GpsInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Address {

	public String address;
	public String name;
	public String phone;
	public int sex;
	public String img;
	private List<String> imgs;
	public GpsInfo location;// 地址坐标

	public String province;
	public String city;
	public String district;

	public String is_try;
	public String is_zhaohu;
	public String remark;

	private String station_location;// 车站的实际位置
	private String station_name;
	private int area_level;

	public String appoint_time1;

	/**
	 * 巴士预约时间
	 */
	public String appoint_time;


	public String getName() {
		return name;
	}

	/**
	 * Only type 4 goes through the area_level rules; every other type returns the raw address and
	 * ignores isStart.
	 */
	public String getAddressName(int type,boolean isStart){
		// 4 为城市巴士订单
		if(type == 4){
			if(isStart)
				return getBusStartAddress();
			else
				return getBusEndAddress();
		}else {
			return address;
		}
	}

	/**
	 * 获取城市巴士上车名
	 */
	public String getBusStartAddress(){
		// Example: area_level 2 gives station_name here but address in getBusEndAddress; the
		// default 0 gives station_name on both sides.
		if(1 == area_level || 3 == area_level){
			return address;
		}else
			return station_name;
	}

	/**
	 * 获取城市巴士下车名
	 */
	public String getBusEndAddress(){
		if(2 == area_level || 3 == area_level){
			return address;
		}else
			return station_name;
	}

	/**
	 * 获取住址，位置下的adr地址
	 */
	public String getAddress() {
		return address;
	}

	public String getPhone() {
		return phone;
	}

	public String getImg() {
		return img;
	}

	public List<String> getImgs() {
		return imgs;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setImgs(List<String> imgs) {
		this.imgs = imgs;
	}

	public GpsInfo getGpsLocation() {
		return this.location;
	}

	/**
	 * 获取订单在地图上的点
	 *
	 * 按 area_level 取地址位置，否则取车站的实际位置，车站位置缺失时退回地址位置
	 *
	 * isStart : 分清是订单的始发地还是目的地；
	 */
	public double getLocationLng(boolean isStart) {

		// Parses only while no point is cached. If the text is malformed or lacks lat or lng,
		// org.json throws, the cache stays null, and the parse is tried again on the next call.
		if(stationLocation == null && !TextUtils.isEmpty(station_location)){
			try {
				JSONObject jsonObject = new JSONObject(station_location);
				stationLocation = new GpsInfo(jsonObject.getDouble("lat"),jsonObject.getDouble("lng"));
			} catch (JSONException e) {
				e.printStackTrace();
				stationLocation = null;
			}
		}

		GpsInfo mlocation;
		// Same area_level rule as the bus name getters. When the station is chosen but has no
		// parsed point, the address location is used instead.
		if (isStart) {
			if (1 == area_level || 3 == area_level) {
				mlocation = location;
			} else
				mlocation = stationLocation != null ? stationLocation : location;
		} else {
			if (2 == area_level || 3 == area_level) {
				mlocation = location;
			} else
				mlocation = stationLocation != null ? stationLocation : location;
		}

		// Returns 0 when neither point exists, which cannot be told apart from a real 0
		// coordinate.
		if (null == mlocation)
			return 0;

		return mlocation.getLng();
	}

	/**
	 * 获取订单在地图上的点
	 *
	 * 按 area_level 取地址位置，否则取车站的实际位置，车站位置缺失时退回地址位置
	 *
	 * isStart : 分清是订单的始发地还是目的地；
	 */
	public double getLocationLat(boolean isStart) {

		// Same steps as getLocationLng; change both together so the two coordinates of one point
		// agree.
		if(stationLocation == null && !TextUtils.isEmpty(station_location)){
			try {
				JSONObject jsonObject = new JSONObject(station_location);
				stationLocation = new GpsInfo(jsonObject.getDouble("lat"),jsonObject.getDouble("lng"));
			} catch (JSONException e) {
				e.printStackTrace();
				stationLocation = null;
			}
		}

		GpsInfo mlocation;
		if (isStart) {
			if (1 == area_level || 3 == area_level) {
				mlocation = location;
			} else
				mlocation = stationLocation != null ? stationLocation : location;
		} else {
			if (2 == area_level || 3 == area_level) {
				mlocation = location;
			} else
				mlocation = stationLocation != null ? stationLocation : location;
		}

		if (null == mlocation)
			return 0;

		return mlocation.getLat();
	}

	private GpsInfo stationLocation;

	/**
	 * Replaces the raw text and clears the point cached in stationLocation, so the next location
	 * getter parses the new value.
	 */
	public void setStationLocation(String json) {
		this.station_location = json;
		this.stationLocation = null;
	}
}
