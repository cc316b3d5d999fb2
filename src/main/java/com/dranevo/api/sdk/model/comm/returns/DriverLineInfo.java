/*
 * Serializable description of one line: id, name, start and end, address, an int type and its
 * areas.
 */
package com.dranevo.api.sdk.model.comm.returns;

import java.io.Serializable;
import java.util.List;

public class DriverLineInfo implements Serializable {
	public String line_id;
	public String line_name;
	public String start_line;
	public String end_line;
	public String addr;
	public int type;
	public List<Area> areas;
}
