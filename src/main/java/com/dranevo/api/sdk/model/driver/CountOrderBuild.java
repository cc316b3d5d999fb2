/*
 * Request type adding no fields to BaseRequest; only its two constructors are declared here.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class CountOrderBuild extends BaseRequest {

	public CountOrderBuild() {
	}

	public CountOrderBuild(Context context) {
		super(context);
	}
}
