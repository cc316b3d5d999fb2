/*
 * Request holder with an int type and phone, code and passwd strings on top of BaseRequest.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class ResetPwdBuild extends BaseRequest {
	public int type;
	public String phone;
	public String code;
	public String passwd;

	public ResetPwdBuild() {
	}

	public ResetPwdBuild(Context context) {
		super(context);
	}
}
