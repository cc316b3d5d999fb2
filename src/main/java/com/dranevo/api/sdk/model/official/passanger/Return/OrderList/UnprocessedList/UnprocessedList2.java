/*
 * Mirrors UnprocessedList field for field, except that order_detail and other_info are plain
 * strings rather than nested objects. Callers therefore receive those two parts as raw text.
 */
package com.dranevo.api.sdk.model.official.passanger.Return.OrderList.UnprocessedList;

public class UnprocessedList2 {

	public String purpose;
	public String passenger_id;
	public String order_detail;
	public String other_info;
	public String id;
	public String process_result;
	public String remark;

	public String getPurpose() {
		return purpose;
	}

	public String getPassenger_id() {
		return passenger_id;
	}

	public String getOrderDetail() {
		return order_detail;
	}

	/**
	 * Returns the other_info field, so the accessor name differs from the field name.
	 */
	public String getOrderInfo() {
		return other_info;
	}

	/**
	 * The order id is held in the field named id.
	 */
	public String getOrder_id() {
		return id;
	}

	public String getProcessResult() {
		return process_result;
	}

	public String getRemark() {
		return remark;
	}

	public void setPurpose(String passangerInfo) {
		this.purpose = passangerInfo;
	}

	public void setPassenger_id(String passenger_id) {
		this.passenger_id = passenger_id;
	}

	public void setOrderDetail(String orderDetail) {
		this.order_detail = orderDetail;
	}

	public void setOrderInfo(String orderInfo) {
		this.other_info = orderInfo;
	}

	public void setOrder_id(String order_id) {
		this.id = order_id;
	}

	/**
	 * Stores its argument in process_result.
	 */
	public void setProcessResult(String return_note) {
		this.process_result = return_note;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
