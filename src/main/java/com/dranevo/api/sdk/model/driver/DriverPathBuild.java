/*
 * Request describing a route for an order. It holds start and end locations as strings, a total
 * distance and duration, waypoint and polyline strings, and a list of PathStep segments built up
 * with addStep.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

import java.util.ArrayList;
import java.util.List;

public class DriverPathBuild extends BaseRequest {

	public String cur_order_id;
	// 当前起始点
	public String cur_start_location;
	// 当前结束点
	public String cur_end_location;
	public String driver_id;
	public float distance;
	public long duration;
	public String waypoints = "";
	public String polylines = "";
	public int strategy = -1;
	public String type = "android";
	public int version = 1;
	public int order_status; // 4已接单 12已出发 9开始计费 11已到达  必须值
	/**
	 * steps starts as an empty list, so addStep, clearSteps and getStepCount work without setup;
	 * the PathStep overload adds the given object as is, null included.
	 */
	public List<PathStep> steps = new ArrayList<PathStep>();

	public DriverPathBuild(Context context) {
		super(context);
	}
	public void addStep(float distance, long duration, String polyline){
		PathStep step = new PathStep(distance, duration, polyline);
		steps.add(step);
	}
	public void clearSteps(){
		steps.clear();
	}
	public int getStepCount(){
		return steps.size();
	}
	public void addStep(PathStep step){
		steps.add(step);
	}
	
	
}
