/*
 * Request holder carrying order_id and passenger_id on top of BaseRequest; the Context constructor
 * calls super with it.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class FinishCarBuild extends BaseRequest {
	public String order_id;
	public String passenger_id;

	public FinishCarBuild() {
	}

	public FinishCarBuild(Context context) {
		super(context);
	}
}
