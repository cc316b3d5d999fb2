/*
 * Serializable pair of strings: a userName and a carNo.
 */
package com.dranevo.api.sdk.model.driver.port;

import java.io.Serializable;

public class AccountInfo implements Serializable {
	public String userName;
	public String carNo;
}
