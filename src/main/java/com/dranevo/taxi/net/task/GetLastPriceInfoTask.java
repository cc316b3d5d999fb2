/*
 * Queries last price info for a caller-built request and forwards the result or failure to an
 * optional Back callback.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.LastPriceInfoBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.net.driver.port.GetLastPriceInfoNet;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class GetLastPriceInfoTask extends BaseBBXTask {
	
	LastPriceInfoBuild build;
	public GetLastPriceInfoTask(Context context, LastPriceInfoBuild xb,
			 boolean show,  Back back) {
		    super(context,show);
		    Login user = BaseSDK.getUser(context);
		    this.back = back;
     		// The caller's own LastPriceInfoBuild is stamped with the current token and uid and
     		// then kept as build, so the caller sees these fields set afterwards.
     		if(xb!=null){
     			xb.access_token = user.access_token;
     			xb.uid = user.uid;
     		}
	        build = xb;
	}
    
	@Override
	protected Object doInBackground(Object... params) {
		return new GetLastPriceInfoNet(context, build.toJson());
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
			if(this.back!=null){
				this.back.success(cls);
			}
	}
}
