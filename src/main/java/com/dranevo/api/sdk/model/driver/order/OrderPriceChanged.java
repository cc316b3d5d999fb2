/*
 * Serializable record pairing an order_id with a PriceDetail from the passenger model package.
 */
package com.dranevo.api.sdk.model.driver.order;

import com.dranevo.api.sdk.model.passanger.Return.PriceDetail;

import java.io.Serializable;

public class OrderPriceChanged implements Serializable {
	public String order_id;
	public PriceDetail price_detail;
}
