/*
 * Serializable wrapper around one list of DriverLineInfo entries; the list stays null unless set.
 */
package com.dranevo.api.sdk.model.comm.returns;

import java.io.Serializable;
import java.util.List;

public class DriverLine implements Serializable {
	public List<DriverLineInfo> list;
}
