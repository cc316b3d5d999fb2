/*
 * Request object with many public fields of ints, strings and a List of Elements, which are set
 * and read directly. Only the inherited access_token and uid have accessors here.
 */
package com.dranevo.api.sdk.model.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.passanger.Return.Elements;

import java.util.List;

public class OrderSubmit extends BaseRequest {
	
	/**
	 * Unset int fields such as this one hold 0.
	 */
	public int order_type;
	public int price;
	public int schedule_fee;
	public int appoint_type;
	public String tel;
	public String order_name;
	public String open_id;
	public String order_message;
	public int car_count;
	public String appoint_time;
	public String old_order_id;
	/**
	 * Null until assigned, since no constructor or setter here creates the list.
	 */
	public List<Elements> elements;
	public int coupon_id;
	public int travel_type;
	public String time;
	public int origin_type;
	public String line_id;
	public String service_uid;
	
	
	
	 public OrderSubmit(Context context) { 
		super(context);
	}
	public String getAccess_token() {
		return access_token;
	}
	 
	public String getUid() {
		return uid;
	}
	
	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	
}
