/*
 * Sends a caller-built DriverShareToFriendBuild in its toJsonStr form through
 * DriverShareToFriendNet with the dialog flag on. Failure or success is forwarded to an optional
 * Back listener. The build is used as given; no session credentials are added here.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.DriverShareToFriendBuild;
import com.dranevo.api.sdk.net.driver.port.DriverShareToFriendNet;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class DriverShareToFriendTask extends BaseBBXTask {

	DriverShareToFriendBuild build;

	public DriverShareToFriendTask(Context context,
			DriverShareToFriendBuild build, Back back) {
		super(context, true);
		this.build = build;
		this.back = back;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return new DriverShareToFriendNet(context, build.toJsonStr());
	}

	@Override
	public void onFailed(int errcode, String msg, Object obj) {
		super.onFailed(errcode, msg, obj);
		if (back != null) {
			back.fail(errcode, msg, obj);
		}
	}

	@Override
	public void onSuccess(Object obj) {
		if (back != null) {
			back.success(obj);
		}
	}
}
