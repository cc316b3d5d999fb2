/*
 * Request holder combining a line_id, an int max_distance and a GpsInfo location on top of
 * BaseRequest; max_distance defaults to 0.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.GpsInfo;

public class OrderNearbyBuild extends BaseRequest {
	public String line_id;
	public int max_distance;
	public GpsInfo location;

	public OrderNearbyBuild() {
	}

	public OrderNearbyBuild(Context context) {
		super(context);
	}
}
