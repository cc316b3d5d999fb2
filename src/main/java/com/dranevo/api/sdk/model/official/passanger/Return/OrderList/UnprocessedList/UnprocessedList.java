/*
 * Carries one entry of the unprocessed list. It holds string fields plus an OfficialOrderDetail
 * and an OrderInfo object, and each value can be reached as a public field or through an accessor
 * pair.
 */
package com.dranevo.api.sdk.model.official.passanger.Return.OrderList.UnprocessedList;

import com.dranevo.api.sdk.model.official.passanger.Return.OrderList.OfficialOrderDetail;
import com.dranevo.api.sdk.model.official.passanger.Return.OrderList.OrderInfo;

public class UnprocessedList {
	
	public String purpose;
	public String passenger_id;
	public OfficialOrderDetail order_detail;
	public OrderInfo other_info;
	public String id;
	public String process_result;
	public String remark;
	public String getPurpose() {
		return purpose;
	}
	public String getPassenger_id(){
		return passenger_id;
	}
	public OfficialOrderDetail getOrderDetail(){
		return order_detail;
	}
	/**
	 * getOrderInfo and setOrderInfo read and write the field other_info, so the accessor name does
	 * not match the field name.
	 */
	public OrderInfo getOrderInfo() {
		return other_info;
	}
	/**
	 * The order id is held in the field named id, and getOrder_id and setOrder_id are its
	 * accessors.
	 */
	public String getOrder_id(){
		return id;
	}
	public String getProcessResult(){
		return process_result;
	}
	public String getRemark(){
		return remark;
	}
	
	
	/**
	 * Stores its argument in purpose.
	 */
	public void setPurpose(String passangerInfo) {
		this.purpose = passangerInfo;
	}
	public void setPassenger_id(String passenger_id){
		this.passenger_id=passenger_id;
	}
	public void setOrderDetail(OfficialOrderDetail orderDetail){
		this.order_detail=orderDetail;
	}
	public void setOrderInfo(OrderInfo orderInfo){
		this.other_info=orderInfo;
	}
	public void setOrder_id(String order_id){
		this.id=order_id;
	}
	/**
	 * Stores its argument in process_result.
	 */
	public void setProcessResult(String return_note) {
		this.process_result = return_note;
	}
	public void setRemark(String remark){
		this.remark=remark;
	}

}
