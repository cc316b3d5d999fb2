/*
 * Wraps a list of order id strings in order_id, exposed through getList and setList.
 */
package com.dranevo.api.sdk.model.official.passanger.Return;

import java.util.List;

public class Official_AA {
	public List<String> order_id;

	public List<String> getList() {
		return order_id;
	}

	public void setList(List<String> order_id) {
		this.order_id = order_id;
	}
}
