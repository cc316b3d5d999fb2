/*
 * Serializable message with from, to, id, sn, time, expire and data strings plus an int type.
 */
package com.dranevo.api.sdk.model.driver.notify;

import java.io.Serializable;

public class Msg implements Serializable {
	public String from;
	public String id;
	public String sn;
	public String time;
	public String to;
	public String expire;
	public String data;
	public int type;
}
