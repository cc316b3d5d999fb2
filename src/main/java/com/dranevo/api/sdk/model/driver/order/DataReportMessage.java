/*
 * Serializable title and body pair of strings, each with a getter and a setter that store values
 * as given.
 */
package com.dranevo.api.sdk.model.driver.order;

import java.io.Serializable;

public class DataReportMessage implements Serializable {
	private String title;
	private String body;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}
}
