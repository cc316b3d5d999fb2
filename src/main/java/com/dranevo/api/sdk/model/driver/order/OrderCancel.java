/*
 * Holds a cancelled order's id, status, on-car time and reason, plus a Type enum.
 */
package com.dranevo.api.sdk.model.driver.order;

public class OrderCancel {

	public String oncar_time;

	/** 原因 */
	public String reason;
	public String order_status;
	public String order_id;

	public enum Type {
		SERVICE, AUTO;
	}
}
