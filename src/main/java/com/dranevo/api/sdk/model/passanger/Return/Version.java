/*
 * Model with version, description and download_url strings and the int flags force and updata.
 * isForce and isUpdata test for exactly 1, so 0, 2 or -1 all read as false.
 */
package com.dranevo.api.sdk.model.passanger.Return;

import java.io.Serializable;

public class Version implements Serializable {
	public String version;
	public String description;
	public String download_url;
	public int force;
	public int updata;

	/** 是否强制更新 */
	public boolean isForce() {
		return force == 1;
	}

	/** 是否有新版本 */
	public boolean isUpdata() {
		return updata == 1;
	}
}
