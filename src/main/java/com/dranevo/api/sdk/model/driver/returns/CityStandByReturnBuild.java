/*
 * Request type declaring no fields of its own, only the no-arg and Context constructors over
 * BaseRequest.
 */
package com.dranevo.api.sdk.model.driver.returns;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class CityStandByReturnBuild extends BaseRequest {

	public CityStandByReturnBuild() {
	}

	public CityStandByReturnBuild(Context context) {
		super(context);
	}
}
