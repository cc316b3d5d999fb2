/*
 * Wraps a single OfficialOrderList in info, stored and returned by reference with no null check.
 */
package com.dranevo.api.sdk.model.official.passanger.Return;

import com.dranevo.api.sdk.model.official.passanger.Return.OrderList.OfficialOrderList;

public class Officail_OrderInfo {
	public OfficialOrderList info;

	public OfficialOrderList getInfo() {
		return info;
	}

	public void setInfo(OfficialOrderList info) {
		this.info = info;
	}
	
}
