/*
 * Request with a platform code, a channel, and pos and count integers, all 0 or null until set.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class VersionListBuild extends BaseRequest{
	public int platform;
	public String channel;
	public int pos;
	public int count;
	public VersionListBuild(Context context) {
		super(context);
	}
}
