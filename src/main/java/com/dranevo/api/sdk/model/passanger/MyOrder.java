/*
 * Request object holding three ints, start_id, direction and count, next to the access_token and
 * uid inherited from BaseRequest.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class MyOrder extends BaseRequest {
	
	/**
	 * All three are primitive ints, so any that are left unset read as 0 rather than as missing.
	 */
	public int start_id;
	public int direction;
	public int count;
	
	public MyOrder(Context context) {
		super(context);
	}
	public String getAccess_token() {
		return access_token;
	}
	public String getUid() {
		return uid;
	}
	

	public int getStartId(){
		return start_id;
	}
	public int getDirection() {
		return direction;
	}
	public int getCount() {
		return count;
	}
	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}

	
	/**
	 * Stores its argument in start_id.
	 */
	public void setStartId(int i){
		this.start_id =i;
	}
	public void setDirection(int direction) {
		this.direction = direction;
	}
	public void setCount(int count) {
		this.count = count;
	}
}
