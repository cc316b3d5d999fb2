/*
 * Serializable holder of an int status and one Order in info.
 */
package com.dranevo.api.sdk.model.driver.port;

import com.dranevo.api.sdk.model.driver.order.Order;

import java.io.Serializable;

public class DriverOrderInfo implements Serializable {
	public int status;
	public Order info;
}
