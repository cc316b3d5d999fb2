/*
 * Response model with the ints status, idx, pos and count plus a list of OfficialOrder entries.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

import java.io.Serializable;
import java.util.List;

public class OrderList implements Serializable {
	public int status;
	public int idx;
	public int pos;
	public int count;
	public List<OfficialOrder> list;
}
