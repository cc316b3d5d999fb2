/*
 * Model holding two Address objects from this package, start and end.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

import java.io.Serializable;

public class OrderDetail implements Serializable {
	public Address start;
	public Address end;
}
