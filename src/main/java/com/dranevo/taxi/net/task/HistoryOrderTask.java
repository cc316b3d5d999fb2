/*
 * Loads order history for a caller-built HistoryOrderBuild and forwards the result or failure to
 * an optional Back callback.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.HistoryOrderBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.net.driver.conn.HistoryOrderNet;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class HistoryOrderTask extends BaseBBXTask{
	private HistoryOrderBuild build;
	public HistoryOrderTask(Context context,HistoryOrderBuild build ,Back back) {
		super(context, false);
		this.back = back;
		this.build = build;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The current token and uid are written into the caller's build when the task runs, so the
		// caller's object is changed and the latest login is used.
		Login user = BaseSDK.getUser(context);
		build.access_token = user.access_token;
		build.uid = user.uid;
		return new HistoryOrderNet(context,build.toJson());
	}

	@Override
	public void onFailed(int type, String msg, Object cls) {
		super.onFailed(type, msg, cls);
		if(back!=null){
			back.fail(type, msg, cls);
		}
	}

	@Override
	public void onSuccess(Object cls) {
		if(back!=null){
			back.success(cls);
		}
	}
}
