/*
 * Request naming a platform code, a version string and a channel; the Context goes to BaseRequest.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class VersionDetailBuild extends BaseRequest {
	public int platform;
	public String version;
	public String channel;
	public VersionDetailBuild(Context context) {
		super(context);
	}

}
