/*
 * Serializable holder of one gateway string and nothing else.
 */
package com.dranevo.api.sdk.model.driver.port;

import java.io.Serializable;

public class Payment implements Serializable {
	public String gateway;
}
