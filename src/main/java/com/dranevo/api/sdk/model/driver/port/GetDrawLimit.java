/*
 * Serializable holder of amtLimit, a string rather than a number.
 */
package com.dranevo.api.sdk.model.driver.port;

import java.io.Serializable;

public class GetDrawLimit implements Serializable {
	public String amtLimit;
}
