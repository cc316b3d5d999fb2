/*
 * Response carrying a message, a dispatch id and an integer is_auto flag.
 */
package com.dranevo.api.sdk.model.driver;

public class OrderStart {
	public String message;
	public String dispatched_id;
	public int is_auto;
}
