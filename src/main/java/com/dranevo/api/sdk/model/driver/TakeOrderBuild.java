/*
 * Request holder with four string ids, order_id, passenger_id, driver_id and line_id, on top of
 * BaseRequest.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class TakeOrderBuild extends BaseRequest {
	public String order_id;
	public String passenger_id;
	public String driver_id;
	public String line_id;

	public TakeOrderBuild() {
	}

	public TakeOrderBuild(Context context) {
		super(context);
	}
}
