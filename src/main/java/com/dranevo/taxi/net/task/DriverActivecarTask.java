/*
 * Passes a caller-built DriverActivecarBuild to DriverActivecarNet with the dialog flag set to
 * true, and relays the outcome to Back. Back is called without a null check, so a listener must be
 * supplied.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.DriverActivecarBuild;
import com.dranevo.api.sdk.net.driver.port.DriverActivecarNet;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class DriverActivecarTask extends BaseBBXTask {
	DriverActivecarBuild build;

	public DriverActivecarTask(Context context, DriverActivecarBuild build, Back back) {
		super(context, true);
		this.build=build;
		this.back = back;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return new DriverActivecarNet(context, build.toJson());
	}

	@Override
	public void onFailed(int errcode, String msg, Object obj) {
		super.onFailed(errcode, msg, obj);
		back.fail(errcode, msg, obj);
	}

	@Override
	public void onSuccess(Object obj) {
		back.success(obj);
	}
}
