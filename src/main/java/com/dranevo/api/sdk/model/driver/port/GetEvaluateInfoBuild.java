/*
 * Request type that adds no fields to BaseRequest and only declares its two constructors.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class GetEvaluateInfoBuild extends BaseRequest {

	public GetEvaluateInfoBuild() {
	}

	public GetEvaluateInfoBuild(Context context) {
		super(context);
	}
}
