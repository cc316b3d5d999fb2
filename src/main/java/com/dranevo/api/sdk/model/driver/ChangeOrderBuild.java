/*
 * Request for changing an order: passenger and order ids, a free-text reason with an integer
 * reason_type, and a GpsInfo location.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class ChangeOrderBuild extends BaseRequest{

	public String passenger_id;
	public String order_id;
	public String reason;
	public GpsInfo location;
	public int reason_type;
	public ChangeOrderBuild(Context context) {
		super(context);
	}

}
