/*
 * Request holder with the same three ids as CashFinishBuild, line_id, order_id and passenger_id,
 * over BaseRequest.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class LineDownCashFinishBuild extends BaseRequest {
	public String line_id;
	public String order_id;
	public String passenger_id;

	public LineDownCashFinishBuild() {
	}

	public LineDownCashFinishBuild(Context context) {
		super(context);
	}
}
