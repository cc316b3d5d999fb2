/*
 * Request with line and dispatch ids and a place name. cur_location starts as a GpsInfo whose
 * coordinates read as 0, so it is not null until reassigned.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class CancelReportBuilder extends BaseRequest{
	public String line_id;
	public String dispatched_id;
	public GpsInfo cur_location = new GpsInfo();
	public String location_name;
	public CancelReportBuilder(Context context) {
		super(context);
	}
}
