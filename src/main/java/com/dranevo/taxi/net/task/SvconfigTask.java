/*
 * Requests server configuration. The caller's SvconfigBuild is serialized with JsonBuild in the
 * background and sent through SvconfigNet. The outcome goes to the Back callback, which is called
 * without a null check.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.comm.SvconfigBuild;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.sdk.net.config.conn.SvconfigNet;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class SvconfigTask extends BaseBBXTask {
	 SvconfigBuild svconfigBuild;

	public SvconfigTask(Context context, SvconfigBuild svconfigBuild,Back back) {
		super(context, false);
		this.back=back;
		this.svconfigBuild = svconfigBuild;
		
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Uses the generic JsonBuild serializer on the model instead of a toJson method on the
		// build.
		String json = new JsonBuild().setModel(svconfigBuild).getJsonString();
		return new SvconfigNet(context, json);
	}

	@Override
	public void onFailed(int state, String msg, Object responseObj) {
		super.onFailed(state, msg, responseObj);
		back.fail(state, msg, responseObj);

	};

	@Override
	public void onSuccess(Object result) {
		back.success(result);
	}

}
