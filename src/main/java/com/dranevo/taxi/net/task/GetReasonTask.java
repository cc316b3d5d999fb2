/*
 * Fetches the reason list with the current user's token and uid, tagged "reason", and caches its
 * list in BaseApplication under key_reason. No callback is involved, and failures go only to the
 * base class.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.returns.ReasonList;
import com.dranevo.api.sdk.net.driver.conn.GetReasonNet;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

/**
 * 获取原因列表
 */
public class GetReasonTask extends BaseBBXTask{
	public GetReasonTask(Context context){
		super(context,false);
	}
	@Override
	protected Object doInBackground(Object... params) {
		BaseRequest base = new BaseRequest(context);
		// Credentials are read when the task runs, so the latest login is used.
		Login user = BaseSDK.getUser(context);
		base.access_token = user.access_token;
		base.uid = user.uid;
		return new GetReasonNet(context, base.toJson(), base.uid, "reason");
	}
	@Override
	public void onFailed(int type, String msg, Object cls) {
		super.onFailed(type, msg, cls);
	}
	@Override
	public void onSuccess(Object cls) {
		if(cls!=null){
			ReasonList reas = (ReasonList)cls;
			if(reas!=null){
				BaseApplication.getmInstance().put("key_reason", reas.list);
			}
		}
	}
}
