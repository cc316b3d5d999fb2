/*
 * Request holder for line_id, passenger_id and order_id on top of BaseRequest; the Context
 * constructor passes context to super.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class CashFinishBuild extends BaseRequest {
	public String line_id;
	public String passenger_id;
	public String order_id;

	public CashFinishBuild() {
	}

	public CashFinishBuild(Context context) {
		super(context);
	}
}
