/*
 * Serializable holder of one order_id string and nothing else.
 */
package com.dranevo.api.sdk.model.driver.port;

import java.io.Serializable;

public class NotifyDispatch implements Serializable {
	public String order_id;
}
