/*
 * Request holder with an int type, a phone, and old_passwd and new_passwd strings on top of
 * BaseRequest.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class ModifyPwdBuild extends BaseRequest {
	public int type;
	public String phone;
	public String old_passwd;
	public String new_passwd;

	public ModifyPwdBuild() {
	}

	public ModifyPwdBuild(Context context) {
		super(context);
	}
}
