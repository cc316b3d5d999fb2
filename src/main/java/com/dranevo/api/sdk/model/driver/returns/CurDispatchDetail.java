/*
 * Serializable holder of a single dispatched_id string and nothing else.
 */
package com.dranevo.api.sdk.model.driver.returns;

import java.io.Serializable;

public class CurDispatchDetail implements Serializable {
	public String dispatched_id;
}
