/*
 * Request with a line id, an ask time, two GpsInfo fields (cur_location and location), a place
 * name and max_user. Both locations start null, unlike CancelReportBuilder's.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class StandbyBuild extends BaseRequest {
	public String line_id;
	public float ask_time;
	public GpsInfo cur_location;
	public GpsInfo location;
	public String location_name;
	//跑单改单必传字段，原来订单号
	public String prevention_id;
	public String max_user;
	public int is_area = 0; // 0 抢 1 一键全预呼  2 地点预呼

	public StandbyBuild(Context context) {
		super(context);
	}

	
}
