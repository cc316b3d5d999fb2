/*
 * Model of a driver_id, an access_token and a list of order_ids strings, all private behind
 * getters and setters. getOrder_ids returns the stored list itself, so changes to that list show
 * in this bean. The list is null until it is set.
 */
package com.dranevo.api.sdk.model.share;

import java.io.Serializable;
import java.util.List;

public class MoreOrdersListBean implements Serializable {
	private String driver_id;
	private String access_token;
	private List<String> order_ids;

	public String getDriver_id() {
		return driver_id;
	}

	public void setDriver_id(String driver_id) {
		this.driver_id = driver_id;
	}

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public List<String> getOrder_ids() {
		return order_ids;
	}

	public void setOrder_ids(List<String> order_ids) {
		this.order_ids = order_ids;
	}
}
