/*
 * Serializable record of an order_id with its old_price and new_price doubles.
 */
package com.dranevo.api.sdk.model.driver.order;

import java.io.Serializable;

public class OrderBasePriceChanged implements Serializable {
	public String order_id;
	public double old_price;
	public double new_price;
}
