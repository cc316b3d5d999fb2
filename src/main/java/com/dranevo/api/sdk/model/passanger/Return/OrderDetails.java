/*
 * Wraps one order's details in a single message field, reached through getDetails and setDetails.
 * The inner Details class gathers driver, coupon, price, location and status data for the order,
 * mostly as plain fields with matching accessors. Two accessors do more than return or assign a
 * field: getDriver_name passes the stored name through CutNameUtils.getcutSurname, and the int
 * overload of setCancel_reason writes reason_type. All fields are public, so code that reads them
 * directly bypasses the name handling.
 */
package com.dranevo.api.sdk.model.passanger.Return;

import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.Discount;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.Locations;
import com.dranevo.api.util.CutNameUtils;

public class OrderDetails {

	/**
	 * Accessed as getDetails and setDetails even though the field itself is named message.
	 */
	public Details message;

	public Details getDetails() {
		return message;
	}

	public void setDetails(Details message) {
		this.message = message;
	}

	/**
	 * Non-static inner class, so each instance is tied to an enclosing OrderDetails object.
	 */
	public class Details {
		public String cancel_reason;
		/**
		 * Reuses the standalone PriceDetail type, so its getDoubleBaseDiscount and fee sum apply
		 * here too.
		 */
		public PriceDetail price_detail;
		public Locations locations;

		public String order_message;

		public String valuate_status;

		public Discount discount;

		/**
		 * appoint_type is an int code and appoint_time a string; this class does not check that
		 * they agree.
		 */
		public int appoint_type;
		public String appoint_time;

		public String tel;
		
		
		public String getAppoint_time() {
			return appoint_time;
		}

		public int getAppoint_type() {
			return appoint_type;
		}

		public String getCancel_reason() {
			return cancel_reason;
		}

		/**
		 * Reads car_NO, which is declared just below this method rather than with the other
		 * fields.
		 */
		public String getCar_No() {
			return car_NO;
		}

		public String car_NO;
		public String time;

		public String driver_id;

		public String driver_name;
		public String driver_phone;

		public String order_name;

		public String order_id;
		public String head_pic;
		/**
		 * driver_star and star are separate double fields with separate accessors; nothing here
		 * keeps them in step.
		 */
		public double driver_star;

		public double star;

		public int order_type;

		public int order_status;

		/**
		 * urgen and urge_times are separate ints, and no link between them is kept here.
		 */
		public int urgen;

		public String coupon_id;

		/**
		 * Held as an int, unlike the double discountAmt in PriceDetail.
		 */
		public int coupon_sum;

		public int travel_type;

		public int order_origin;

		public int urge_times;

		/**
		 * Whole-number price; price_detail holds the itemised figures, several of them doubles.
		 */
		public int price;

		public String suggest;

		public String line_id;

		public int reason_type;

		public String getCoupon_id() {
			return coupon_id;
		}

		public int getCoupon_sum() {
			return coupon_sum;
		}

		public Discount getDiscount() {
			return discount;

		}

		public String getDriver_id() {
			return driver_id;
		}

		/**
		 * Returns whatever CutNameUtils.getcutSurname produces from driver_name, not the stored
		 * value itself; reading the public field gives the raw name.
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

		public String getHead_pic() {
			return head_pic;
		}

		public String getLine_id() {
			return line_id;
		}

		public Locations getLocations() {
			return locations;
		}

		public String getOrder_id() {
			return order_id;
		}

		public String getOrder_message() {
			return order_message;
		}

		public String getOrder_name() {
			return order_name;
		}

		public int getOrder_status() {
			return order_status;
		}

		public int getOrder_type() {
			return order_type;
		}

		public int getPrice() {
			return price;
		}

		public PriceDetail getPrice_Detail() {
			return price_detail;
		}

		public int getReason_type() {
			return reason_type;
		}

		public double getStar() {
			return star;
		}

		public String getSuggest() {
			return suggest;
		}

		public String getTel() {
			return tel;
		}

		public String getTime() {
			return time;
		}

		public int getTravel_type() {
			return travel_type;
		}

		public int getUrge_times() {
			return urge_times;
		}

		public int getUrgen() {
			return urgen;
		}

		public String getValuate_status() {
			return valuate_status;
		}

		public void setAppoint_time(String appoint_time) {
			this.appoint_time = appoint_time;
		}

		public void setAppoint_type(int appoint_type) {
			this.appoint_type = appoint_type;
		}

		/**
		 * Two overloads share this name; this String one sets cancel_reason.
		 */
		public void setCancel_reason(String cancel_reason) {
			this.cancel_reason = cancel_reason;
		}

		/**
		 * The int overload stores into reason_type, which getReason_type returns, and leaves
		 * cancel_reason as it was.
		 */
		public void setCancel_reason(int reason_type) {
			this.reason_type = reason_type;
		}

		public void setCar_No(String car_NO) {
			this.car_NO = car_NO;
		}

		public void setCoupon_id(String coupon_id) {
			this.coupon_id = coupon_id;
		}

		public void setCoupon_sum(int coupon_sum) {
			this.coupon_sum = coupon_sum;
		}

		public void setDiscount(Discount discount) {
			this.discount = discount;
		}

		public void setDriver_id(String driver_id) {
			this.driver_id = driver_id;
		}

		/**
		 * Stores the name unchanged; any processing happens only on read, in getDriver_name.
		 */
		public void setDriver_name(String driver_name) {
			this.driver_name = driver_name;
		}

		public void setDriver_phone(String driver_phone) {
			this.driver_phone = driver_phone;
		}

		public void setDriver_star(double driver_star) {
			this.driver_star = driver_star;
		}

		public void setHead_pic(String head_pic) {
			this.head_pic = head_pic;
		}

		public void setLine_id(String line_id) {
			this.line_id = line_id;
		}

		public void setLocations(Locations locations) {
			this.locations = locations;
		}

		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}

		public void setOrder_message(String order_message) {
			this.order_message = order_message;
		}

		public void setOrder_name(String order_name) {
			this.order_name = order_name;
		}

		public void setOrder_status(int order_status) {
			this.order_status = order_status;
		}

		public void setOrder_type(int order_type) {
			this.order_type = order_type;
		}

		public void setPrice(int price) {
			this.price = price;
		}

		public void setPrice_Detail(PriceDetail price_detail) {
			this.price_detail = price_detail;
		}

		public void setStar(double star) {
			this.star = star;
		}

		public void setSuggest(String suggest) {
			this.suggest = suggest;
		}

		public void setTel(String tel) {
			this.tel = tel;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public void setTravel_type(int travel_type) {
			this.travel_type = travel_type;
		}

		public void setUrge_times(int urge_times) {
			this.urge_times = urge_times;
		}

		public void setUrgen(int urgen) {
			this.urgen = urgen;
		}

		public void setValuate_status(String valuate_status) {
			this.valuate_status = valuate_status;
		}
	}

}
