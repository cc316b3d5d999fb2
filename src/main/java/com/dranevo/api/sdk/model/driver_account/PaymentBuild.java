/*
 * Request model extending BaseRequest that adds one orderID string, which JsonBuild output leaves
 * out while it is null.
 */
package com.dranevo.api.sdk.model.driver_account;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class PaymentBuild extends BaseRequest {
	public String orderID;

	public PaymentBuild() {
	}

	public PaymentBuild(Context context) {
		super(context);
	}
}
