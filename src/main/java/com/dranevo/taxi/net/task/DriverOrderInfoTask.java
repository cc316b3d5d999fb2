/*
 * Requests one order's details. The constructor puts the order id and the current user's uid and
 * token into a DriverOrderInfoBuild, and the background step sends it through DriverOrderInfoNet
 * with the dialog flag off. Both callbacks call Back without a null check, so a listener is
 * required.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.DriverOrderInfoBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.net.driver.port.DriverOrderInfoNet;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class DriverOrderInfoTask extends BaseBBXTask {
	DriverOrderInfoBuild build;

	public DriverOrderInfoTask(Context context, String order_id,Back back) {
		super(context, false);
		build = new DriverOrderInfoBuild(context);
		Login user = BaseSDK.getUser(context);
		build.uid = user.uid;
		build.access_token = user.access_token;
		build.order_id=order_id;
		this.back = back;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return new DriverOrderInfoNet(context, build.toJson());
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
