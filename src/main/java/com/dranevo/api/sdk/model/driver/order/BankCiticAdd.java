/*
 * Serializable status and message pair of strings behind getters and setters; status is text, so
 * callers compare it as a string.
 */
package com.dranevo.api.sdk.model.driver.order;

import java.io.Serializable;

public class BankCiticAdd implements Serializable {
	private String status;
	private String message;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
