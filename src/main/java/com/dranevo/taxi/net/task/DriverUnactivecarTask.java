/*
 * Passes a caller-built DriverUnactivecarBuild to DriverUnactivecarNet with the dialog flag on and
 * reports the outcome to Back. Back is called without a null check in either callback, so a
 * listener must be supplied.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.DriverUnactivecarBuild;
import com.dranevo.api.sdk.net.driver.port.DriverUnactivecarNet;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class DriverUnactivecarTask extends BaseBBXTask {
	DriverUnactivecarBuild build;

	public DriverUnactivecarTask(Context context, DriverUnactivecarBuild build, Back back) {
		super(context, true);
		this.build=build;
		this.back = back;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return new DriverUnactivecarNet(context, build.toJson());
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
