/*
 * Request object adding two string fields, startid and num, to the access_token and uid inherited
 * from BaseRequest.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class Coupon extends BaseRequest {
	
	/**
	 * Both values are strings, not numbers, so any numeric formatting is left to the caller, and
	 * unset they stay null.
	 */
	public String startid;
	public String num;
	
	public Coupon(Context context) {
		super(context);
	}
	
	public String getAccess_token() {
		return access_token;
	}

	public String getUid() {
		return uid;
	}
	
	public String getNum() {
		return num;
	}

	public String getStartId(){
		return startid;
	}
	
	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
	
	public void setNum(String num) {
		this.num = num;
	}
	
	public void setStartId(String startid){
		this.startid=startid;
	}
}
