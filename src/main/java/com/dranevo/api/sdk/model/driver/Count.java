/*
 * Response wrapper for one integer count, readable only through getCount.
 */
package com.dranevo.api.sdk.model.driver;

public class Count {
	private int count;
	public int getCount() {
		return count;
	}
	
}
