/*
 * Model of an order_id string, an int file_id and a boxed Long appointTime. file_id reads 0 when
 * unset, while appointTime can be null, so unboxing it to a long throws NullPointerException.
 */
package com.dranevo.api.sdk.model.share;

import java.io.Serializable;

public class MoreOrderData implements Serializable {
	private String order_id;
	private int file_id;
	private Long appointTime;

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public int getFile_id() {
		return file_id;
	}

	public void setFile_id(int file_id) {
		this.file_id = file_id;
	}

	public Long getAppointTime() {
		return appointTime;
	}

	public void setAppointTime(Long appointTime) {
		this.appointTime = appointTime;
	}
}
