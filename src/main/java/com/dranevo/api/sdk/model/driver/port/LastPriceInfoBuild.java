/*
 * Request holder with line_id and order_id strings on top of BaseRequest and two constructors.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class LastPriceInfoBuild extends BaseRequest {
	public String line_id;
	public String order_id;

	public LastPriceInfoBuild() {
	}

	public LastPriceInfoBuild(Context context) {
		super(context);
	}
}
