/*
 * Serializable response model with a single result string field.
 */
package com.dranevo.api.sdk.model.driver.returns;

import java.io.Serializable;

public class UserCacheGet implements Serializable {
	public String result;
}
