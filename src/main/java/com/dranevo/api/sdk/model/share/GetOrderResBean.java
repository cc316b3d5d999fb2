/*
 * Response model with driver_name, driver_phone and an order_detail. Its OrderDetailBean adds
 * nothing to GetOrderReturnResBean.OrderDetailBean, so it carries the same start and end objects.
 */
package com.dranevo.api.sdk.model.share;

import java.io.Serializable;

public class GetOrderResBean implements Serializable {
	private String driver_name;
	private String driver_phone;
	private OrderDetailBean order_detail;

	public String getDriver_name() {
		return driver_name;
	}

	public void setDriver_name(String driver_name) {
		this.driver_name = driver_name;
	}

	public String getDriver_phone() {
		return driver_phone;
	}

	public void setDriver_phone(String driver_phone) {
		this.driver_phone = driver_phone;
	}

	public OrderDetailBean getOrder_detail() {
		return order_detail;
	}

	public void setOrder_detail(OrderDetailBean order_detail) {
		this.order_detail = order_detail;
	}

	/**
	 * Empty subclass: Gson also fills inherited fields, so start and end are read into it exactly
	 * as into the parent type.
	 */
	public static class OrderDetailBean extends GetOrderReturnResBean.OrderDetailBean {
	}
}
