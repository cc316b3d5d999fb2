/*
 * Holds one order record, mostly public String fields with accessors, plus nested Discount,
 * OfficialOrderDetail and OrderInfo objects. Most accessors are plain field reads, but a few do
 * more: two getters substitute defaults for null, the driver name passes through CutNameUtils, and
 * pay and vehicle details are kept as JSON strings that are handed to JsonBuild.getData on each
 * get and rebuilt through JsonBuild on each set. Some accessor names differ from their fields, so
 * check the body before assuming which field a method touches.
 */
package com.dranevo.api.sdk.model.official.passanger.Return.OrderList;

import com.dranevo.api.sdk.model.official.passanger.Return.Official_VclassInfo;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.Discount;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.util.CutNameUtils;

public class OfficialOrderList {
	/**
	 * Starts as "-1" instead of null, so an instance whose actual price is never assigned reports
	 * "-1" from getActual_price.
	 */
	public String actual_price = "-1";

	public String appoint_duration;

	public String appoint_time;

	public String appoint_type;

	public String audit_status;

	public String cancel_reason;

	public String car_NO;

	public String coupon_id;

	public String coupon_sum;

	public String depart_id;

	public String depart_name;

	public Discount discount;

	public String driver_id;

	public String driver_name;

	public String driver_phone;

	/**
	 * Primitive double, so it reads 0.0 when never assigned, which cannot be told apart from a
	 * real zero value.
	 */
	public double driver_star;

	public String id;

	public String line_id;

	public Official_VclassInfo mOfficial_VclassInfo;

	public OfficialOrderDetail order_detail;

	public String order_id;

	public String order_message;

	public String order_status;

	public String order_time;

	public String order_type;

	public OrderInfo other_info;

	public String own_expense;

	/**
	 * JSON text, not an object: getPayDetail and setPayDetail convert between it and PayDetail.
	 */
	public String pay_detail;

	public String pay_status;
	public String price;

	public String price_detail;

	public String purpose;

	public String reason_type;

	public String root_org_id;

	public String round_trip;

	/**
	 * Separate from driver_star; it also defaults to 0.0.
	 */
	public double star;

	public String suggest;

	public String tc_id;

	public String total_price;

	public String travel_type;

	public String valuate_status;

	/**
	 * JSON text converted to and from VehicleDetail by getVehicleDetail and setVehicleDetail.
	 */
	public String vehicle_detail;

	public String vehicle_type_id;

	public String getActual_price() {
		return actual_price;
	}

	public String getAppoint_time() {
		return appoint_time;
	}

	public String getAppoint_type() {
		return appoint_type;
	}

	public String getAudit_status() {
		return audit_status;
	}

	public String getCancel_reason() {
		return cancel_reason;
	}

	public String getCar_NO() {
		return car_NO;
	}

	public String getCoupon_id() {
		return coupon_id;
	}

	public String getCoupon_sum() {
		return coupon_sum;
	}

	public String getDepart_name() {
		return depart_name;
	}

	public Discount getDiscount() {
		return discount;
	}

	public String getDriver_id() {
		return driver_id;
	}

	/**
	 * Returns the stored name passed through CutNameUtils.getcutSurname, not the raw value;
	 * setDriver_name stores the raw value, so a get after a set need not return the same string.
	 */
	public String getDriver_name() {
		return CutNameUtils.getcutSurname(driver_name);
	}

	public String getDriver_phone() {
		return driver_phone;
	}

	public double getDriver_star() {
		return driver_star;
	}

	/**
	 * Reads appoint_duration, which setEstimate_time writes; no field is named after estimate
	 * time.
	 */
	public String getEstimate_time() {
		return appoint_duration;
	}

	public String getId() {
		return id;
	}

	public String getLine_id() {
		return line_id;
	}

	/**
	 * Null becomes "", so callers may call string methods on the result without a null check.
	 */
	public String getMessage() {
		return order_message == null ? "" : order_message;
	}

	public OfficialOrderDetail getOrderDetail() {
		return order_detail;
	}

	public OrderInfo getOrderInfo() {
		return other_info;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getOrder_status() {
		return order_status;
	}

	public String getOrder_time() {
		return order_time;
	}

	public String getOrder_type() {
		return order_type;
	}

	/**
	 * Null becomes "0"; for example, an order with no own_expense set reports "0", while a stored
	 * empty string is returned as is.
	 */
	public String getOwn_expense() {
		return own_expense == null ? "0" : own_expense;
	}

	/**
	 * Builds a new JsonBuild on every call and hands it pay_detail for PayDetail, so repeated
	 * calls redo the conversion; edits to the returned object stay out of pay_detail until it is
	 * passed back to setPayDetail.
	 */
	public PayDetail getPayDetail() {
		JsonBuild mJsonBuild = new JsonBuild();
		return mJsonBuild.getData(PayDetail.class,
				pay_detail);
	}

	public String getPay_status() {
		return pay_status;
	}

	public String getPrice() {
		return price;
	}

	public String getPrice_Detail() {
		return price_detail;
	}

	public String getPurpose() {
		return purpose;
	}

	public String getReason_type() {
		return reason_type;
	}

	public String getRound_trip() {
		return round_trip;
	}

	public double getStar() {
		return star;
	}

	public String getSuggest() {
		return suggest;
	}

	public String getTcId() {
		return tc_id;
	}

	public String getTotal_price() {
		return total_price;
	}

	public String getTravel_type() {
		return travel_type;
	}

	public String getValuate_status() {
		return valuate_status;
	}

	/**
	 * Follows the same pattern as getPayDetail for vehicle_detail: converted on every call, and
	 * edits persist only through setVehicleDetail.
	 */
	public VehicleDetail getVehicleDetail() {
		JsonBuild mJsonBuild = new JsonBuild();
		return mJsonBuild.getData(
				VehicleDetail.class, vehicle_detail);
	}

	/**
	 * Returns vehicle_type_id; setVehicle_id writes the same field.
	 */
	public String getVehicle_id() {
		return vehicle_type_id;
	}

	public void setActual_price(String actual_price) {
		this.actual_price = actual_price;
	}

	public void setAppoint_time(String appoint_time) {
		this.appoint_time = appoint_time;
	}

	public void setAppoint_type(String appoint_type) {
		this.appoint_type = appoint_type;
	}

	public void setAudit_status(String audit_status) {
		this.audit_status = audit_status;
	}

	public void setCancel_reason(String cancel_reason) {
		this.cancel_reason = cancel_reason;
	}

	public void setCar_NO(String car_NO) {
		this.car_NO = car_NO;
	}

	public void setCoupon_id(String coupon_id) {
		this.coupon_id = coupon_id;
	}

	public void setCoupon_sum(String coupon_sum) {
		this.coupon_sum = coupon_sum;
	}

	public void setDepart_name(String depart_name) {
		this.depart_name = depart_name;
	}

	public void setDiscount(Discount discount) {
		this.discount = discount;
	}

	public void setDriver_id(String driver_id) {
		this.driver_id = driver_id;
	}

	public void setDriver_name(String driver_name) {
		this.driver_name = driver_name;
	}

	public void setDriver_phone(String driver_phone) {
		this.driver_phone = driver_phone;
	}

	public void setDriver_star(double driver_star) {
		this.driver_star = driver_star;
	}

	public void setEstimate_time(String appoint_duration) {
		this.appoint_duration = appoint_duration;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLine_id(String line_id) {
		this.line_id = line_id;
	}

	/**
	 * Stores the value unmodified, null included; the "" substitution happens only in getMessage.
	 */
	public void setMessage(String order_message) {
		this.order_message = order_message;
	}

	public void setOrderDetail(OfficialOrderDetail order_detail) {
		this.order_detail = order_detail;
	}

	/**
	 * Writes other_info, the field getOrderInfo reads.
	 */
	public void setOrderInfo(OrderInfo mOrderInfo) {
		this.other_info = mOrderInfo;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}

	public void setOrder_time(String order_time) {
		this.order_time = order_time;
	}

	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}

	public void setOwn_expense(String own_expense) {
		this.own_expense = own_expense;
	}

	/**
	 * Serializes the given PayDetail into pay_detail at call time; later changes to that object
	 * are not reflected until it is set again.
	 */
	public void setPayDetail(PayDetail mPayDetail) {
		pay_detail = new JsonBuild().setModel(mPayDetail).getJsonString();
	}

	public void setPay_status(String pay_status) {
		this.pay_status = pay_status;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPrice_Detail(String price_detail) {
		this.price_detail = price_detail;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public void setReason_type(String reason_type) {
		this.reason_type = reason_type;
	}

	public void setRound_trip(String round_trip) {
		this.round_trip = round_trip;
	}

	public void setStar(double star) {
		this.star = star;
	}

	public void setSuggest(String suggest) {
		this.suggest = suggest;
	}

	public void setTcId(String tc_id) {
		this.tc_id = tc_id;
	}

	public void setTotal_price(String total_price) {
		this.total_price = total_price;
	}

	public void setTravel_type(String travel_type) {
		this.travel_type = travel_type;
	}

	public void setValuate_status(String valuate_status) {
		this.valuate_status = valuate_status;
	}

	/**
	 * Serializes into vehicle_detail at call time, like setPayDetail.
	 */
	public void setVehicleDetail(VehicleDetail mVehicleDetail) {
		vehicle_detail = new JsonBuild().setModel(mVehicleDetail).getJsonString();
	}

	public void setVehicle_id(String vehicle_type_id) {
		this.vehicle_type_id = vehicle_type_id;
	}
}
