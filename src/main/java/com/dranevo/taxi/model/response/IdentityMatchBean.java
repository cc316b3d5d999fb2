/*
 * Carries an error message and a matched flag, both as strings; the sample shows matched as the
 * text FALSE rather than a boolean.
 */
package com.dranevo.taxi.model.response;

/**
 * 网约车或顺风车认证成功（直接进入认证成功界面， 此时按钮置灰 ）
 * 网约车未认证（需要三张图片）
 * 顺风车未认证（仅仅需要一张身份证正面）
 */

public class IdentityMatchBean {

	/**
	 * error_message : 行驶证已经被认证
	 * matched : FALSE
	 */

	String error_message;
	String matched;

	public String getError_message() {
		return error_message;
	}

	public String getMatched() {
		return matched;
	}

	public void setError_message(String error_message) {
		this.error_message = error_message;
	}

	public void setMatched(String matched) {
		this.matched = matched;
	}
}
