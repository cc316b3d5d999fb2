/*
 * Request object holding an order id, a reason text and a numeric reason type. These sit alongside
 * the access_token and uid fields inherited from BaseRequest, which its accessors read and write.
 * Building one needs an Android Context, which is handed to BaseRequest.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class CancelOrder extends BaseRequest {
	
	public String order_id;
	public String reason;
	
	/**
	 * Being a primitive int, it stays 0 until setReason_type is called.
	 */
	public int reason_type;
	
	public CancelOrder(Context context) {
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
	public String getReason() {
		return reason;
	}
	public int getReason_type() {
		return reason_type;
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
	public void setReason(String reason) {
		this.reason = reason;
	}
	public void setReason_type(int reason_type) {
		this.reason_type = reason_type;
	}

}
