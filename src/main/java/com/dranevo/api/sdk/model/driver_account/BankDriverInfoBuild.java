/*
 * Request model extending BaseRequest that adds only a driverID string. Its Context constructor
 * hands the context to BaseRequest.
 */
package com.dranevo.api.sdk.model.driver_account;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class BankDriverInfoBuild extends BaseRequest {
	public String driverID;

	public BankDriverInfoBuild() {
	}

	public BankDriverInfoBuild(Context context) {
		super(context);
	}
}
