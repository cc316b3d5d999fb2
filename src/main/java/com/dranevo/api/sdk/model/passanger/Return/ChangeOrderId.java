/*
 * Pairs an int id with a single order id string, read and written through plain accessors.
 */
package com.dranevo.api.sdk.model.passanger.Return;

public class ChangeOrderId {

	public int id;

	public String order_id;

	public int getId() {
		return id;
	}

	public String getOrderId() {
		return order_id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setOrderIdList(String order_id) {
		this.order_id = order_id;
	}

}
