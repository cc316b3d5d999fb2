/*
 * Request holder adding one order_id string to BaseRequest, with a no-arg and a Context
 * constructor.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class DriverOrderInfoBuild extends BaseRequest {
	public String order_id;

	public DriverOrderInfoBuild() {
	}

	public DriverOrderInfoBuild(Context context) {
		super(context);
	}
}
