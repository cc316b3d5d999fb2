/*
 * Request model extending BaseRequest whose only own field, version, is private. JsonBuild still
 * reads it by reflection and writes it as version when it is non-null.
 */
package com.dranevo.api.sdk.model.share;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class GetCityBean extends BaseRequest {
	private String version;

	public GetCityBean() {
	}

	public GetCityBean(Context context) {
		super(context);
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
