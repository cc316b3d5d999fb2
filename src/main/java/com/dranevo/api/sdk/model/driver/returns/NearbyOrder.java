/*
 * Serializable wrapper whose list field holds Order entries.
 */
package com.dranevo.api.sdk.model.driver.returns;

import com.dranevo.api.sdk.model.driver.order.Order;

import java.io.Serializable;
import java.util.List;

public class NearbyOrder implements Serializable {
	public List<Order> list;
}
