/*
 * Plain holder for phone, code, uid, access_token, imei, an int type and a need_fetch_pic string.
 * Unlike the request classes here it does not extend BaseRequest. It therefore declares uid and
 * access_token itself and needs no Context to build.
 */
package com.dranevo.api.sdk.model.passanger;

public class Login {
	
	public String phone;
	public String code;
	public String uid;
	public String access_token;
	public String imei;
	
	public int type;
	public String need_fetch_pic;
	
	/**
	 * getName and setName map to the phone field.
	 */
	public String getName(){
		return phone;
	}
	public String getCode(){
		return code;
	}
	public String getUid() {
		return uid;
	}
	public String getAccess_token() {
		return access_token;
	}
	
	public String getImei() {
		return imei;
	}
	
	public String getNeed_fetch_pic() {
		return need_fetch_pic;
	}
	 public void setName(String phone){
		 this.phone = phone;
	 }
	 
	 public void setCode(String code){
		 this.code=code;
	 }
	public void setUid(String uid) {
		this.uid = uid;
	}
	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
	
	public void setImei(String imei) {
		this.imei = imei;
	}
	
	public void setNeed_fetch_pic(String need_fetch_pic) {
		this.need_fetch_pic = need_fetch_pic;
	}
}
