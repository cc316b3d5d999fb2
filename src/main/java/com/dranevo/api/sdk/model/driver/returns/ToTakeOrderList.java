/*
 * Response model that pairs an int status with a list of ToTakeOrder entries.
 */
package com.dranevo.api.sdk.model.driver.returns;

import java.io.Serializable;
import java.util.List;

public class ToTakeOrderList implements Serializable {
	public int status;
	public List<ToTakeOrder> list;
}
