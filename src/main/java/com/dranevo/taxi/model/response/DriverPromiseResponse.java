/*
 * Carries the driver-passenger agreement state, the is_promise flag and the agreement's URL, each
 * with a plain getter and setter.
 */
package com.dranevo.taxi.model.response;

/**
 * 司乘协议的id
 * is_promise    是否确认过协议   0还没有   1 已经确认过
 * url     司乘协议的url
 */

public class DriverPromiseResponse {

	private int is_promise;
	private  String url;

	public int getIs_promise() {
		return is_promise;
	}

	public String getUrl() {
		return url;
	}

	public void setIs_promise(int is_promise) {
		this.is_promise = is_promise;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
