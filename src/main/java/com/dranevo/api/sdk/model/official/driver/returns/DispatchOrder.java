/*
 * Response model that pairs an int status with one OfficialOrder1 held in info.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

import java.io.Serializable;

public class DispatchOrder implements Serializable {
	public int status;
	public OfficialOrder1 info;
}
