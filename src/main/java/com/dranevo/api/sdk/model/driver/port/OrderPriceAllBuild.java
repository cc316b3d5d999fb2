/*
 * Request holder with start_time and end_time strings on top of BaseRequest; no format is checked
 * here.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class OrderPriceAllBuild extends BaseRequest {
	public String start_time;
	public String end_time;

	public OrderPriceAllBuild() {
	}

	public OrderPriceAllBuild(Context context) {
		super(context);
	}
}
