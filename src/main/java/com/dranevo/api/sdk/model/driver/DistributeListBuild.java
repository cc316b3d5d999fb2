/*
 * Request holder with start_order_id and int direction and count fields on top of BaseRequest; the
 * ints default to 0.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class DistributeListBuild extends BaseRequest {
	public String start_order_id;
	public int direction;
	public int count;

	public DistributeListBuild() {
	}

	public DistributeListBuild(Context context) {
		super(context);
	}
}
