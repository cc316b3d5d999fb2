/*
 * Wraps a page of orders with counts and a status, and getList also fills each order's jsonData
 * with that order serialized through one JsonBuild.
 */
package com.dranevo.api.sdk.model.driver.returns;

import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.net.base.JsonBuild;

import java.util.List;

public class DispatchOrder {
	public int count;
	public int status;
	public int all_count;
	public List<Order> list;
	public  List<Order> getList(){
		JsonBuild build = new JsonBuild();
		// The null check is part of the loop condition, so a null list skips the loop and getList
		// returns null.
		for(int i = 0 ; list!=null && i < list.size();i++){
			// jsonData is rewritten on every getList call, so it reflects the order's fields at
			// the time of that call.
			list.get(i).jsonData = build.setModel(list.get(i)).getJsonString1();
		}
		
		return list;
	}

}
