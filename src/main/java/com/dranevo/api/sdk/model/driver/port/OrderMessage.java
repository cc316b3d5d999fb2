/*
 * Serializable message record whose fields are all strings, including msg_isread, msg_isshow and
 * jsonData, so flags arrive as text.
 */
package com.dranevo.api.sdk.model.driver.port;

import java.io.Serializable;

public class OrderMessage implements Serializable {
	public String msg_id;
	public String msg_type;
	public String msg_title;
	public String msg_context;
	public String msg_data;
	public String msg_time;
	public String msg_to;
	public String msg_createtime;
	public String msg_isread;
	public String msg_isshow;
	public String jsonData;
}
