/*
 * Keeps the access token, uid and need_fetch_pic value returned after a login, all as strings with
 * direct getters and setters.
 */
package com.dranevo.api.sdk.model.passanger.Return;

public class Login {

	public String access_token;
	public String uid;
	/**
	 * A String, not a boolean, so any flag meaning must be parsed by the reader.
	 */
	public String need_fetch_pic;

	public String getAccess_token() {
		return access_token;
	}

	public String getNeed_fetch_pic() {
		return need_fetch_pic;
	}

	public String getUid() {
		return uid;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public void setNeed_fetch_pic(String need_fetch_pic) {
		this.need_fetch_pic = need_fetch_pic;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

}
