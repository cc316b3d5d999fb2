/*
 * Request carrying a target driver phone, an image source string and appro_id, with the Context
 * passed to BaseRequest.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class CiticWhiteUpdateBuild extends BaseRequest {
	public String to_driver_phone;
	public String img_src;
	public String appro_id;
	public CiticWhiteUpdateBuild(Context context) {
		super(context);
	}
}
