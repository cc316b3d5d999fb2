/*
 * Downloads the line configuration with version 1 and caches it. The returned version goes to
 * SharedPreUtil as last_line_version, and the city list goes to BaseApplication under
 * key_svconfig_line.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.comm.returns.Line;
import com.dranevo.api.sdk.model.driver.LineBuild;
import com.dranevo.api.sdk.net.config.conn.GetLineNet;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class GetLineTask extends BaseBBXTask{
	private LineBuild build;
	public GetLineTask(Context context,int code){
		super(context,false);
		build = new LineBuild(context);
		build.version = 1;
	}

	@Override
	protected Object doInBackground(Object... params) {
			return new GetLineNet(context,build.toJson());
	}
	
	@Override
	public void onFailed(int type, String msg, Object cls) {
		super.onFailed(type, msg, cls);
	}
	
	@Override
	public void onSuccess(Object cls) {
			if(cls!=null){
				// A null result, or a result of any other type, is ignored silently; failures
				// reach only the base class.
				if(cls instanceof Line){
					Line line = (Line)cls;
					SharedPreUtil.putIntValue(context, "last_line_version", line.version);
					BaseApplication.getmInstance().put("key_svconfig_line", line.cities);
				}
			}
	}
}
