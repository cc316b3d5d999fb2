/*
 * Serializable wrapper around a single notice string and nothing else.
 */
package com.dranevo.api.sdk.model.driver.port;

import java.io.Serializable;

public class Notice implements Serializable {
	public String notice;
}
