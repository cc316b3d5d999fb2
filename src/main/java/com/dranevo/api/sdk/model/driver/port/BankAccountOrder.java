/*
 * Serializable holder of an int count and a list of BankOrder entries.
 */
package com.dranevo.api.sdk.model.driver.port;

import java.io.Serializable;
import java.util.List;

public class BankAccountOrder implements Serializable {
	public int count;
	public List<BankOrder> data;
}
