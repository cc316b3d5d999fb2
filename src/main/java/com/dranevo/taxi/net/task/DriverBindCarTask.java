/*
 * Sends a phone number, a hashed password, a car number, a colour and the stored imei through
 * DriverBindCarNet. All values are fixed in the constructor, and the outcome goes to an optional
 * Back listener. The build is serialised with toJsonStr rather than toJson.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.DriverBindCarBuild;
import com.dranevo.api.sdk.net.driver.port.DriverBindCarNet;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.util.MD5Util;

public class DriverBindCarTask extends BaseBBXTask {
	DriverBindCarBuild build;

	public DriverBindCarTask(Context context, String phone, String pass,
			String carno, String carcolor, Back back) {
		super(context, true);
		build = new DriverBindCarBuild(context);
		build.phone = phone;
		// The password is sent as the MD5 hash of its UTF-8 bytes, not as typed.
		build.passwd = MD5Util.MD5Encode(pass, "UTF-8");
		build.carno = carno;
		// The colour argument travels in the build's name field.
		build.name = carcolor;
		// A fixed default is sent when no "imei" preference has been stored.
		build.imei = SharedPreUtil.getStringValue(context, "imei",
				"00:00:00:00:00:00");
		this.back = back;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return new DriverBindCarNet(context, build.toJsonStr());
	}
	
	@Override
	public void onFailed(int errcode, String msg, Object obj) {
		super.onFailed(errcode, msg, obj);
		if(back != null){
			back.fail(errcode, msg, obj);
		}
	}

	@Override
	public void onSuccess(Object obj) {
		if(back != null){
			back.success(obj);
		}
	}
}
