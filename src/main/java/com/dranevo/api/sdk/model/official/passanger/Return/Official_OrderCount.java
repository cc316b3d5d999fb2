/*
 * Carries one integer count, cnt, through getCount and setCount.
 */
package com.dranevo.api.sdk.model.official.passanger.Return;

public class Official_OrderCount {
	public int cnt;

	public int getCount() {
		return cnt;
	}

	public void setCount(int cnt) {
		this.cnt = cnt;
	}
}
