/*
 * Groups start and end points, whose types are reused from the MyOrderList model, with a Uinfo
 * holding name, phone and an int sex.
 */
package com.dranevo.api.sdk.model.official.passanger.Return.OrderList;

import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.End;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.Start;

public class OfficialOrderDetail {
	public End end;
	public Start start;
	public Uinfo uinfo;

	public End getEnd() {
		return end;
	}

	public Start getStart() {
		return start;
	}

	public void setEnd(End end) {
		this.end = end;
	}

	public void setStart(Start start) {
		this.start = start;
	}

	/**
	 * Static, so it can be created without an enclosing instance; uinfo has no accessor.
	 */
	public static class Uinfo {
		public String name;
		public String phone;
		public int sex;

	}

}
