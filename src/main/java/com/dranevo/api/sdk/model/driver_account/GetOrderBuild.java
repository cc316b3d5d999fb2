/*
 * Request model extending BaseRequest with driverID and transType strings and the ints page and
 * rows. Because page and rows are primitives, they are always written, as 0 when unset.
 */
package com.dranevo.api.sdk.model.driver_account;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class GetOrderBuild extends BaseRequest {
	public String driverID;
	public String transType;
	public int page;
	public int rows;

	public GetOrderBuild() {
	}

	public GetOrderBuild(Context context) {
		super(context);
	}
}
