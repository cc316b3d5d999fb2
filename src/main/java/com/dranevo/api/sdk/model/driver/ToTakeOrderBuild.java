/*
 * Request for orders to take on a line. need_type, except_orders and max_distance carry their own
 * notes, while round, limit and dispatched_id stay at 0 or null until a caller sets them.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

import java.util.List;

public class ToTakeOrderBuild extends BaseRequest {

	/**
	 * 0:抢单模式 1：配单模式，需要传location参数 2、预约单指定代抢数据
	 */
	public int need_type = 0;
	/**
	 * 线路ID
	 */
	public String line_id;
	/**
	 * 屏蔽订单ID
	 */
	public List<String> except_orders;
	/**
	 * 最大距离
	 */
	public int max_distance;
	public int round;
	public int limit;
	public String dispatched_id;
	
	public ToTakeOrderBuild(Context context) {
		super(context);
	}

}
