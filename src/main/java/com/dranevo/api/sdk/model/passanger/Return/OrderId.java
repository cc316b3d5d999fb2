/*
 * Pairs an int id with a list of order id strings. getOrderIdList returns the stored ArrayList
 * itself, so changes made through it show in this object.
 */
package com.dranevo.api.sdk.model.passanger.Return;

import java.util.ArrayList;

public class OrderId {

	public int id;

	public ArrayList<String> order_id;

	public int getId() {
		return id;
	}

	public ArrayList<String> getOrderIdList() {
		return order_id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setOrderIdList(ArrayList<String> order_id) {
		this.order_id = order_id;
	}

}
