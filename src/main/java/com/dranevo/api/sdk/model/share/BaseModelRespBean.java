/*
 * Response model holding an int status and a message string behind getters and setters. status
 * stays 0 when the key is absent, since that is the int default.
 */
package com.dranevo.api.sdk.model.share;

import java.io.Serializable;

public class BaseModelRespBean implements Serializable {
	private int status;
	private String message;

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
}
