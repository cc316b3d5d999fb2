/*
 * Request model extending BaseRequest with version and channel strings and an int platform.
 * JsonBuild always writes platform, as 0 if it was never set.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class VersionBuild extends BaseRequest {
	public String version;
	public String channel;
	public int platform;

	public VersionBuild() {
	}

	public VersionBuild(Context context) {
		super(context);
	}
}
