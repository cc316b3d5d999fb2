/*
 * Serializable list of nested OrderPriceAll entries, each holding one double price.
 */
package com.dranevo.api.sdk.model.driver.port;

import java.io.Serializable;
import java.util.List;

public class OrderPriceAllList implements Serializable {
	public List<OrderPriceAll> list;

	public static class OrderPriceAll implements Serializable {
		public double price;
	}
}
