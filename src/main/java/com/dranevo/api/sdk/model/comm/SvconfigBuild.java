/*
 * Request holder adding an int version to BaseRequest; the Context constructor hands its argument
 * to super.
 */
package com.dranevo.api.sdk.model.comm;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class SvconfigBuild extends BaseRequest {
	public int version;

	public SvconfigBuild() {
	}

	public SvconfigBuild(Context context) {
		super(context);
	}
}
