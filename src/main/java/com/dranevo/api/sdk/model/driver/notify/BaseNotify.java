/*
 * Holds cmd, result and maxid as public strings with matching getters and setters; the explicit
 * no-argument constructor leaves all three null.
 */
package com.dranevo.api.sdk.model.driver.notify;

public class BaseNotify {

	public String cmd;
	public String result;
	public String maxid;
	public BaseNotify() {

	}

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public String getMaxid() {
		return maxid;
	}

	public void setMaxid(String maxid) {
		this.maxid = maxid;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

}
