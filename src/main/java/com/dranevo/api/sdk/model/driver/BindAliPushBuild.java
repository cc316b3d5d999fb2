/*
 * Request carrying the device id in alidevice, with type defaulting to "android".
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class BindAliPushBuild extends BaseRequest{
	public String alidevice;
	public String type = "android";
	public BindAliPushBuild(Context context) {
		super(context);
	}
}
