/*
 * Request carrying a driver id and a driver phone; the Context goes to the BaseRequest
 * constructor.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class CiticInfoBuild extends BaseRequest {
	public String driver_id;
	public String driver_phone;
	public CiticInfoBuild(Context context) {
		super(context);
	}
}
