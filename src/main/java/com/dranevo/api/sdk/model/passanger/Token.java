/*
 * Request model extending BaseRequest that adds imei and device_code strings, each left out of
 * JsonBuild output while null.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class Token extends BaseRequest {
	public String imei;
	public String device_code;

	public Token() {
	}

	public Token(Context context) {
		super(context);
	}
}
