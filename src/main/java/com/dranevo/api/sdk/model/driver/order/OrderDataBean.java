/*
 * Pairs a count with a list of Order objects; nothing here ties the two together.
 */
package com.dranevo.api.sdk.model.driver.order;

import java.util.List;

public class OrderDataBean {
	public int count;
	public List<Order> list;
}
