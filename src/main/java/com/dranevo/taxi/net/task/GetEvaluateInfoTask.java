/*
 * Requests the driver's evaluation info and hands the raw result or failure straight to the
 * caller's Back callback.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.GetEvaluateInfoBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.net.driver.port.GetEvaluateInfoNet;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class GetEvaluateInfoTask extends BaseBBXTask {
	
	GetEvaluateInfoBuild build;
	public GetEvaluateInfoTask(Context context, boolean showWaitDialog, Back back) {
		super(context, false);
		this.back = back;
		build = new GetEvaluateInfoBuild(context);
		// Credentials are captured here, at construction, so a task built before a re-login sends
		// the old token.
		Login user = BaseSDK.getUser(context);
		build.uid = user.uid;
		build.access_token = user.access_token;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return new GetEvaluateInfoNet(context, build.toJson());
	}
	
	@Override
	public void onFailed(int type, String msg, Object cls) {
		super.onFailed(type, msg, cls);
		// back is called without a null check here and in onSuccess, so callers must supply one.
		back.fail(type, msg, cls);
	}
	
	@Override
	public void onSuccess(Object cls) {
		back.success(cls);
	}
}
