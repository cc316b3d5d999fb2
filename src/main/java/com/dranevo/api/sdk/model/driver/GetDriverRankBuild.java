/*
 * Request carrying a line id; the Context goes to BaseRequest.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class GetDriverRankBuild extends BaseRequest {
	public String line_id;
	public GetDriverRankBuild(Context context) {
		super(context);
	}
}
