/*
 * Serializable wrapper whose single field info holds a DriverDetail.
 */
package com.dranevo.api.sdk.model.driver.order;

import java.io.Serializable;

public class DriverInfo implements Serializable {
	public DriverDetail info;
}
