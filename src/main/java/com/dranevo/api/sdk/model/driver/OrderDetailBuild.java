/*
 * Request holder with order_id and passenger_id strings on top of BaseRequest and two
 * constructors.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class OrderDetailBuild extends BaseRequest {
	public String order_id;
	public String passenger_id;

	public OrderDetailBuild() {
	}

	public OrderDetailBuild(Context context) {
		super(context);
	}
}
