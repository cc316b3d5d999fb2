/*
 * Serializable record of a line_id plus int max_package_go and max_user_go.
 */
package com.dranevo.api.sdk.model.driver.returns;

import java.io.Serializable;

public class NotifyLine implements Serializable {
	public String line_id;
	public int max_package_go;
	public int max_user_go;
}
