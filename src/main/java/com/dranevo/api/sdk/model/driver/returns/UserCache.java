/*
 * Serializable model holding one order_id string, whose field name is also its JSON key.
 */
package com.dranevo.api.sdk.model.driver.returns;

import java.io.Serializable;

public class UserCache implements Serializable {
	public String order_id;
}
