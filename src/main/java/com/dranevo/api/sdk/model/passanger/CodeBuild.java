/*
 * Request object carrying a phone string and an int type, on top of the access_token and uid
 * inherited from BaseRequest.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class CodeBuild extends BaseRequest {
	
	public String phone;
	
	public int type;
	
	public CodeBuild(Context context) {
		super(context);
	}
	public String getAccess_token() {
		return access_token;
	}
	/**
	 * Returns phone, and getName and setName are the only accessors for that field.
	 */
	public String getName(){
		return phone;
	}
	public String getUid() {
		return uid;
	}
	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
	public void setName(String phone){
		 
		 this.phone = phone;
	}
	
	public void setUid(String uid) {
		this.uid = uid;
	}
}
