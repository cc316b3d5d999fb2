/*
 * Request holder adding one key string to BaseRequest, with a no-arg and a Context constructor.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class UserCacheGetBuild extends BaseRequest {
	public String key;

	public UserCacheGetBuild() {
	}

	public UserCacheGetBuild(Context context) {
		super(context);
	}
}
