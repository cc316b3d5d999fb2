/*
 * Serializable holder of a single line_id string and nothing else.
 */
package com.dranevo.api.sdk.model.driver.returns;

import java.io.Serializable;

public class CurDriverLine implements Serializable {
	public String line_id;
}
