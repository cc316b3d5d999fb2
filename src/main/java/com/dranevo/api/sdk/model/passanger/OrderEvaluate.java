/*
 * Request object holding an order id, a driver id, suggest and problem texts and an int star.
 * These sit next to the access_token and uid inherited from BaseRequest.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class OrderEvaluate extends BaseRequest {
	
	public String order_id;
	public String driver_id;
	public String suggest;
	/**
	 * Has no accessor, so being public it can only be set by direct field assignment.
	 */
	public String problem;
	
	/**
	 * Primitive int, so it is 0 until setStar is called, and the class checks no range.
	 */
	public int star;
	
	public OrderEvaluate(Context context) {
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
	public String getDriver_id() {
		return driver_id;
	}
	public String getSuggest() {
		return suggest;
	}
	public int getStar() {
		return star;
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
	public void setDriver_id(String driver_id) {
		this.driver_id = driver_id;
	}
	public void setSuggest(String suggest) {
		this.suggest = suggest;
	}
	public void setStar(int star) {
		this.star = star;
	}

}
