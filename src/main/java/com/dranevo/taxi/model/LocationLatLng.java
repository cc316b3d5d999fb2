package com.dranevo.taxi.model;

/**
 * Only lat and lng are numeric; altitude, direction, speed and time are kept as strings.
 */
public class LocationLatLng {
	public String altitude;		//海拔
	public String direction;	//方向
	public double lat;			//纬度
	public double lng;			//经度
	public String speed;		//速度
	public String time;
}
