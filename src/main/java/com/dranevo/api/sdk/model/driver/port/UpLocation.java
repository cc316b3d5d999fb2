/*
 * Serializable point with lat, lng and time as strings and a long time_stamp.
 */
package com.dranevo.api.sdk.model.driver.port;

import java.io.Serializable;

public class UpLocation implements Serializable {
	public String lat;
	public String lng;
	public String time;
	public long time_stamp;
}
