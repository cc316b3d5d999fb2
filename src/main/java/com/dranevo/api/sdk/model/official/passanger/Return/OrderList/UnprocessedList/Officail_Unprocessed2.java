/*
 * Same shape as Officail_Unprocessed, a count plus a list, but its entries are UnprocessedList2,
 * whose nested parts are plain strings.
 */
package com.dranevo.api.sdk.model.official.passanger.Return.OrderList.UnprocessedList;

import java.util.ArrayList;

public class Officail_Unprocessed2 {

	public int count;
	public ArrayList<UnprocessedList2> list;

	public int getCount() {
		return count;
	}

	public ArrayList<UnprocessedList2> getList() {
		return list;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setList(ArrayList<UnprocessedList2> list) {
		this.list = list;
	}

}
