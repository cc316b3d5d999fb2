/*
 * Serializable set of four strings: status, message, data and orderID.
 */
package com.dranevo.api.sdk.model.driver.port;

import java.io.Serializable;

public class RechargeInfo implements Serializable {
	public String status;
	public String message;
	public String data;
	public String orderID;
}
