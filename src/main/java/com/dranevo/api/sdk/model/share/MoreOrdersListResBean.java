/*
 * Response model with an int status, a message and a result list of ShareOrderSdkResBean.
 * getResult returns the stored list, which stays null when the parsed text has no result key.
 */
package com.dranevo.api.sdk.model.share;

import java.io.Serializable;
import java.util.List;

public class MoreOrdersListResBean implements Serializable {
	private int status;
	private String message;
	private List<ShareOrderSdkResBean> result;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public List<ShareOrderSdkResBean> getResult() {
		return result;
	}

	public void setResult(List<ShareOrderSdkResBean> result) {
		this.result = result;
	}
}
