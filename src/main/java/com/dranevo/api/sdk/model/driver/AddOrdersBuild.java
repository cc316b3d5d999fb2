/*
 * Request carrying a dispatch id, a line id, a GpsInfo location and a list of AddOrders entries;
 * every field starts null and the Context goes to BaseRequest.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.order.AddOrders;

import java.util.List;

public class AddOrdersBuild extends BaseRequest{
	public String dispatched_id;
	public String line_id;
	public GpsInfo location;
	public List<AddOrders> orders;
	public AddOrdersBuild(Context context) {
		super(context);
	}
}
