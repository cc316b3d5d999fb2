/*
 * Serializable record of an int type, a double sum and a Metadata object with a getter.
 */
package com.dranevo.api.sdk.model.driver.order;

import java.io.Serializable;

public class CouponMeata implements Serializable {
	public int type;
	public double sum;
	public Metadata metadata;

	public Metadata getMetadata() {
		return metadata;
	}
}
