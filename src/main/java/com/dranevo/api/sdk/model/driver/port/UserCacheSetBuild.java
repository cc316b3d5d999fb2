/*
 * Request holder carrying a UserCache object in data on top of BaseRequest; the Context
 * constructor passes context to super.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.returns.UserCache;

public class UserCacheSetBuild extends BaseRequest {
	public UserCache data;

	public UserCacheSetBuild() {
	}

	public UserCacheSetBuild(Context context) {
		super(context);
	}
}
