/*
 * Computes the great-circle distance between two longitude and latitude points with the haversine
 * formula on a sphere.
 */
package com.dranevo.androidapi.util;

/**
 * 经纬度计算
 */
public class LocationUtil {

	private static final double EARTH_RADIUS = 6378137.0;

	/**
	 * 两点间的球面距离(米), 参数顺序为 经度1, 纬度1, 经度2, 纬度2
	 */
	public static int getDistance(double lng1, double lat1, double lng2, double lat2) {
		double radLat1 = Math.toRadians(lat1);
		double radLat2 = Math.toRadians(lat2);
		double a = radLat1 - radLat2;
		double b = Math.toRadians(lng1) - Math.toRadians(lng2);
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
				+ Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
		// The central angle in radians times the radius in metres, rounded to the nearest whole
		// metre.
		return (int) Math.round(s * EARTH_RADIUS);
	}
}
