/*
 * Request model extending BaseRequest that adds amount and gateway, both kept as strings, so they
 * are written as JSON text values.
 */
package com.dranevo.api.sdk.model.driver_account;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class DriverRechargeBuild extends BaseRequest {
	public String amount;
	public String gateway;

	public DriverRechargeBuild() {
	}

	public DriverRechargeBuild(Context context) {
		super(context);
	}
}
