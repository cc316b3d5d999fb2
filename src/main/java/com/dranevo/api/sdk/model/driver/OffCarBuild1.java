/*
 * Request with order and passenger ids, a PriceDetail, the line id, a GpsInfo location with its
 * name and city, and an orderType string.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class OffCarBuild1 extends BaseRequest {
	public String order_id;
	public String passenger_id;
	public PriceDetail price_detail;
	public String line_id;
	public GpsInfo location;
	public String location_name;
	public String location_city;
	public String orderType;

	public OffCarBuild1(Context context) {
		super(context);
	}

}
