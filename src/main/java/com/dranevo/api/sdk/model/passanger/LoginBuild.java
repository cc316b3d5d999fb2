/*
 * Request object adding phone, code, imei, recommend_code and an int type to the fields inherited
 * from BaseRequest. Only code, imei and phone have accessors, and the phone pair is named getName
 * and setName.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class LoginBuild extends BaseRequest {
	
	public String phone;
	public String code;
	public String imei;
	public String recommend_code;
	
	public int type;
	
	public LoginBuild(Context context) {
		super(context);
	}
	
	public String getCode(){
		return code;
	}
	
	public String getImei() {
		return imei;
	}
	
	public String getName(){
		return phone;
	}
	 
	 public void setCode(String code){
		 this.code=code;
	 }
	 
	 public void setImei(String imei) {
		this.imei = imei;
	}
	
	 public void setName(String phone){
		 this.phone = phone;
	 }
}
