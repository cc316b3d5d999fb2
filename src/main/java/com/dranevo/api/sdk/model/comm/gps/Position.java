/*
 * Request model for one position sample. It holds a GpsInfo location, three numeric readings, car
 * and driver identifiers, and line ids as a single string or as a JSONObject. The Context goes to
 * BaseRequest.
 */
package com.dranevo.api.sdk.model.comm.gps;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.GpsInfo;

import org.json.JSONObject;

public class Position extends BaseRequest {
	/** 定位坐标 */
	public GpsInfo location;
	public double iv;
	/** 行驶方向(角度)，表示车辆在这个坐标点的行驶方向 */
	public double az;
	/* 海拔高度 */
	public double al;
	public String car_no;
	public String uid;
	public int driver_type;
	public String car_class_name;

	public String line_id;
	/**
	 * Only line_ids has accessors; every other field is read and written directly.
	 */
	public JSONObject line_ids;

	public JSONObject getLine_ids() {
		return line_ids;
	}

	public void setLine_ids(JSONObject line_ids) {
		this.line_ids = line_ids;
	}

	public Position(Context context) {
		super(context);

	}

}
