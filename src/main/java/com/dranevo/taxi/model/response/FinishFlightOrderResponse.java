/*
 * Models a reply holding a list of order records, each with string ids, integer status and type
 * codes and an integer price; every accessor is plain.
 */
package com.dranevo.taxi.model.response;

import java.util.List;

public class FinishFlightOrderResponse {

	/**
	 * Stays null when the reply omits the list, so callers check before iterating.
	 */
	private  List<LeftCitysOrderBean> left_citys_order;

	public List<LeftCitysOrderBean> getLeft_citys_order() {
		return left_citys_order;
	}

	public void setLeft_citys_order(List<LeftCitysOrderBean> left_citys_order) {
		this.left_citys_order = left_citys_order;
	}

	/**
	 * The ids are strings: the sample line_id 774661291021000 is past int's maximum of 2147483647,
	 * so an int field could not hold it.
	 */
	public static class LeftCitysOrderBean {
		/**
		 * line_id : 774661291021000
		 * order_id : ZJ-1475646940-329990
		 * order_status : 2
		 * order_type : 13
		 * passenger_id : 329990
		 * price : 800000
		 */

		private String line_id;//航班id
		private String order_id;//订单号
		private int order_status;//状态
		private int order_type;
		private String passenger_id;//乘客id
		/**
		 * An int; the sample value 800000 fits well within its range.
		 */
		private int price;//定金

		public String getLine_id() {
			return line_id;
		}

		public String getOrder_id() {
			return order_id;
		}

		public int getOrder_status() {
			return order_status;
		}

		public int getOrder_type() {
			return order_type;
		}

		public String getPassenger_id() {
			return passenger_id;
		}

		public int getPrice() {
			return price;
		}

		public void setLine_id(String line_id) {
			this.line_id = line_id;
		}

		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}

		public void setOrder_status(int order_status) {
			this.order_status = order_status;
		}

		public void setOrder_type(int order_type) {
			this.order_type = order_type;
		}

		public void setPassenger_id(String passenger_id) {
			this.passenger_id = passenger_id;
		}

		public void setPrice(int price) {
			this.price = price;
		}
	}
}
