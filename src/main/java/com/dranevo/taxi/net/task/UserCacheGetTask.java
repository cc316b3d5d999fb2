/*
 * Reads the user's server-side cache. The constructor stamps the caller's UserCacheGetBuild with
 * the logged-in access token and uid. doInBackground sends it through UserCacheGetNet, and the
 * result goes to the optional Back callback.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.port.UserCacheGetBuild;
import com.dranevo.api.sdk.net.driver.port.UserCacheGetNet;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class UserCacheGetTask extends BaseBBXTask {

	UserCacheGetBuild userCacheGetBuild;

	public UserCacheGetTask(Context context,
			UserCacheGetBuild userCacheGetBuild,boolean isProgress, Back back) {
		super(context,isProgress);
		Login login = BaseSDK.getUser(context);
		// Writes into the caller's build, so it must be non-null. The token and uid are taken when
		// the task is created, not when it runs.
		userCacheGetBuild.access_token = login.access_token;
		userCacheGetBuild.uid = login.uid;
		this.userCacheGetBuild = userCacheGetBuild;
		this.back = back;
	}

	@Override
	protected Object doInBackground(Object... params) {
		
		return new UserCacheGetNet(context, userCacheGetBuild.toJson());
	}

	@Override
	public void onFailed(int state, String msg, Object responseObj) {
		super.onFailed(state, msg, responseObj);
		if (back != null) {
			back.fail(state, msg, responseObj);
		}
	}

	@Override
	public void onSuccess(Object result) {
		if (back != null) {
			back.success(result);
		}
	}

}
