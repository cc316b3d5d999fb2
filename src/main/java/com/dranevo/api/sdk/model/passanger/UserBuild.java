/*
 * Request object wrapping one Info object together with the access_token and uid inherited from
 * BaseRequest, each with a getter and setter.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.passanger.Return.Info;

public class UserBuild extends BaseRequest {
	
	public Info info;
	
	public UserBuild(Context context) {
		super(context);
	}
	public String getAccess_token() {
		return access_token;
	}
	
	public String getUid() {
		return uid;
	}
	public Info getInfo() {
		return info;
	}
	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
	
	public void setUid(String uid) {
		this.uid = uid;
	}
	/**
	 * Stores the reference as given, so the Info object is shared with the caller, not copied.
	 */
	public void setInfo(Info info) {
		this.info = info;
	}

}
