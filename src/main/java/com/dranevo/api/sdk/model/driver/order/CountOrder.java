/*
 * Serializable list of nested Count entries, each holding one int count.
 */
package com.dranevo.api.sdk.model.driver.order;

import java.io.Serializable;
import java.util.List;

public class CountOrder implements Serializable {
	public List<Count> list;

	public static class Count implements Serializable {
		public int count;
	}
}
