/*
 * Requests the list of undispatched ids with need_prepay set to 0 and passes the result or failure
 * to an optional Back. Unlike GetUnDispatchIdsTask, it neither filters the ids nor fetches their
 * orders.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.DispatchIdsBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.net.driver.conn.DispatchIdsNet;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class GetUnDispatchIdsNewTask extends BaseBBXTask{
	
	public DispatchIdsBuild build;
	private boolean showProgress;

	public GetUnDispatchIdsNewTask(Context context,boolean showProgress, Back back) {
		super(context, showProgress,back);
		this.showProgress = showProgress;

		build = new DispatchIdsBuild(context);
		// Token and uid are taken at construction, not when the task runs.
		Login user = BaseSDK.getUser(context);
		build.access_token = user.access_token;
		build.uid = user.uid;
		build.need_prepay = 0;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return new DispatchIdsNet(context,build.toJson());
	}

	@Override
	public void onFailed(int type, String msg, Object cls) {
		super.onFailed(type, msg, cls);
		if(back != null){
			this.back.fail(type, msg, cls);
		}
	}

	@Override
	public void onSuccess(Object cls) {
		if(back != null){
			this.back.success(cls);
		}
	}

}
