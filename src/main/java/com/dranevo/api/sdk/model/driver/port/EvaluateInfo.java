/*
 * Serializable entry with create_time, star and suggest, all kept as strings.
 */
package com.dranevo.api.sdk.model.driver.port;

import java.io.Serializable;

public class EvaluateInfo implements Serializable {
	public String create_time;
	public String star;
	public String suggest;
}
