/*
 * Request with order, passenger and line ids plus a GpsInfo location and its name; all fields
 * start null.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class OnCarBuild  extends BaseRequest {
	public String order_id;
	public String passenger_id;
	public String line_id;
	public GpsInfo location;
	public String location_name;
	public OnCarBuild(Context context) {
		super(context);
	}
}
