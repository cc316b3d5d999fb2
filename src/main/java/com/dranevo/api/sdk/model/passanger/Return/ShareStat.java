/*
 * Holds a total count and a total sum, both as strings, with matching getters and setters.
 */
package com.dranevo.api.sdk.model.passanger.Return;

public class ShareStat {
	public String totalcnt;

	public String getTotalcnt() {
		return totalcnt;
	}

	public String getTotalsum() {
		return totalsum;
	}

	public void setTotalcnt(String totalcnt) {
		this.totalcnt = totalcnt;
	}

	public void setTotalsum(String totalsum) {
		this.totalsum = totalsum;
	}

	public String totalsum;
}
