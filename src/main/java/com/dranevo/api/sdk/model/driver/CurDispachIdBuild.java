/*
 * Request holder adding a single line_id string to BaseRequest, with a no-arg and a Context
 * constructor.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class CurDispachIdBuild extends BaseRequest {
	public String line_id;

	public CurDispachIdBuild() {
	}

	public CurDispachIdBuild(Context context) {
		super(context);
	}
}
