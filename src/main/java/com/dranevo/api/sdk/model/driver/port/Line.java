/*
 * Serializable holder of a version and a list of Cities, the same shape as comm.returns.Line.
 */
package com.dranevo.api.sdk.model.driver.port;

import com.dranevo.api.sdk.model.comm.returns.line.Cities;

import java.io.Serializable;
import java.util.List;

public class Line implements Serializable {
	public int version;
	public List<Cities> cities;
}
