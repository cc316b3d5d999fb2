/*
 * Loads one page of a driver's friend list, ten entries per request, and passes the result or
 * failure to an optional Back callback.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.GetFriendListBuild;
import com.dranevo.api.sdk.net.driver.port.GetFriendListNet;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class GetFriendListTask extends BaseBBXTask {
	
	GetFriendListBuild build;
	public GetFriendListTask(Context context,String driver_id,
			 int pos,  int dorection,  boolean showWaitDialog,Back back){
		super(context, showWaitDialog);
		this.back = back;
		build = new GetFriendListBuild(context);
		build.driver_id = driver_id;
		build.pos = pos;
		build.count = 10;
		// Only a direction of exactly 1 is copied; any other value leaves the build's own default
		// in place.
		if(dorection == 1){
			build.dorection = 1;
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Serialized with toJsonStr, unlike the toJson used by the other tasks here.
		return new GetFriendListNet(context, build.toJsonStr());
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
