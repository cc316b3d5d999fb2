/*
 * Request for history orders: a starting id, a count and a start and end appointment time held as
 * strings.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class HistoryOrderBuild extends BaseRequest {
	public String start_id;
	public int count;
	public String start_appoint_time;
	public String end_appoint_time;
	public HistoryOrderBuild(Context context) {
		super(context);
	}
}
