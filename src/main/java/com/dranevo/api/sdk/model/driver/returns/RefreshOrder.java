/*
 * Response model that wraps a single Order in its info field.
 */
package com.dranevo.api.sdk.model.driver.returns;

import com.dranevo.api.sdk.model.driver.order.Order;

import java.io.Serializable;

public class RefreshOrder implements Serializable {
	public Order info;
}
