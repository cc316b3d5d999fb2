/*
 * Request holder with seven string fields, openid, phone, vcode, passwd, carno, name and wxname,
 * on top of BaseRequest.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class WeChatRegisterBuild extends BaseRequest {
	public String openid;
	public String phone;
	public String vcode;
	public String passwd;
	public String carno;
	public String name;
	public String wxname;

	public WeChatRegisterBuild() {
	}

	public WeChatRegisterBuild(Context context) {
		super(context);
	}
}
