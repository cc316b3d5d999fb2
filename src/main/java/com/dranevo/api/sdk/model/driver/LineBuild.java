/*
 * Request carrying an integer version and an app code; the Context goes to BaseRequest.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class LineBuild extends BaseRequest {
	public int version;
	public int app;
	public LineBuild(Context context) {
		super(context);
	}
}
