/*
 * Bare pair of double coordinates, ex_lat and ex_lng, with no accessors.
 */
package com.dranevo.api.sdk.model.driver;

public class CurGpsInfo {
	public double ex_lat;
	public double ex_lng;
}
