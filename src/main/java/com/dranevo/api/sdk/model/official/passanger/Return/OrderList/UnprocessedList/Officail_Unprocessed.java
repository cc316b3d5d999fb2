/*
 * Holds a count and a list of UnprocessedList entries, each readable as a public field or through
 * a plain getter and setter.
 */
package com.dranevo.api.sdk.model.official.passanger.Return.OrderList.UnprocessedList;

import java.util.ArrayList;

public class Officail_Unprocessed {
	public int count;
	public ArrayList<UnprocessedList> list;

	public int getCount() {
		return count;
	}

	public ArrayList<UnprocessedList> getList() {
		return list;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setList(ArrayList<UnprocessedList> list) {
		this.list = list;
	}

}
