/*
 * Holds a dispatched id and two integer status codes: status and city_channel_status.
 */
package com.dranevo.api.sdk.model.driver.returns;

public class TakeOrder {
	public String dispatched_id;
	public int status;
	public int city_channel_status;
}
