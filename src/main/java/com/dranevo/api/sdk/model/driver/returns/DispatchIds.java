/*
 * Holds two private dispatch id strings with no accessors, and a public list of strings.
 */
package com.dranevo.api.sdk.model.driver.returns;

import java.util.List;

public class DispatchIds {
	private String cur_dispatched_id;
	private String cur_pre_dispatched_id;
	public List<String> list;

}
