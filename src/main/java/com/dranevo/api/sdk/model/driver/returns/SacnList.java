/*
 * Response model whose list field holds one ScanCount object, not a collection. ScanCount carries
 * three int counters: today, month and total.
 */
package com.dranevo.api.sdk.model.driver.returns;

import java.io.Serializable;

public class SacnList implements Serializable {
	public ScanCount list;

	public static class ScanCount implements Serializable {
		public int today;
		public int month;
		public int total;
	}
}
