/*
 * Notice payload with channel, order and dispatch ids, a text body, an order status and an end
 * Location.
 */
package com.dranevo.api.sdk.model.driver.returns;

import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.Location;

public class NotifyDispatch {
	public String app_channel;
	public String order_id;
	public String dispatched_id;
	public String body;
	public int order_status;
	public Location end_location;
}
