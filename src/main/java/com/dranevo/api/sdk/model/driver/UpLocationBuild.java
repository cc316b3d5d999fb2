/*
 * Request carrying a list of UpLocation1 records, with integer type and command, a serial, and
 * start and end times as strings; locations stays null until a list is assigned.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.port.UpLocation1;

import java.util.List;

public class UpLocationBuild extends BaseRequest {
	public int type;
	public int command;
	public String serial;
	public String start_time;
	public String end_time;
	public List<UpLocation1> locations;
	public UpLocationBuild(Context context) {
		super(context);
	}
}
