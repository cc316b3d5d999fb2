/*
 * Sends a DriverDeleteFriendBuild holding two driver ids, the acting one and the one to delete,
 * through DriverDeleteFriendNet with the dialog flag on. The outcome is relayed to an optional
 * Back listener. No session token is added here; the build gets only the context and the two ids.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.DriverDeleteFriendBuild;
import com.dranevo.api.sdk.net.driver.port.DriverDeleteFriendNet;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class DriverDeleteFriendTask extends BaseBBXTask {

	DriverDeleteFriendBuild build;

	public DriverDeleteFriendTask(Context context, String driver_id,
			String delete_driver_id, Back back) {
		super(context, true);
		build = new DriverDeleteFriendBuild(context);
		this.back = back;
		build.delete_driver_id = delete_driver_id;
		build.driver_id = driver_id;

	}

	@Override
	protected Object doInBackground(Object... params) {
		return new DriverDeleteFriendNet(context, build.toJsonStr());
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
