/*
 * Request object that adds only an order id to the access_token and uid inherited from
 * BaseRequest, each with a plain getter and setter.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class Order extends BaseRequest {
	
	/**
	 * Null until setOrder_id or a direct assignment sets it.
	 */
	public String order_id;
	
	public Order(Context context) {
		super(context);
	}
	public String getAccess_token() {
		return access_token;
	}
	public String getUid() {
		return uid;
	}
	public String getOrder_id() {
		return order_id;
	}
	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

}
