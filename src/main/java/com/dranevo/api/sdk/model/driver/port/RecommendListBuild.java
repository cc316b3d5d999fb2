/*
 * Request type with no fields beyond BaseRequest; it only declares the no-arg and Context
 * constructors.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class RecommendListBuild extends BaseRequest {

	public RecommendListBuild() {
	}

	public RecommendListBuild(Context context) {
		super(context);
	}
}
