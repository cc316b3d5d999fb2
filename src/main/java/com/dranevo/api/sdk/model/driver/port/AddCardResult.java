/*
 * Serializable status and message, both plain strings with public access.
 */
package com.dranevo.api.sdk.model.driver.port;

import java.io.Serializable;

public class AddCardResult implements Serializable {
	public String status;
	public String message;
}
