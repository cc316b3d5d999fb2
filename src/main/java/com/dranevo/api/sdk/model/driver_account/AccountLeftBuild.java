/*
 * Request model extending BaseRequest with no fields of its own. One constructor passes a Context
 * up to BaseRequest, and the other calls BaseRequest's no-argument constructor.
 */
package com.dranevo.api.sdk.model.driver_account;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class AccountLeftBuild extends BaseRequest {

	public AccountLeftBuild() {
	}

	public AccountLeftBuild(Context context) {
		super(context);
	}
}
