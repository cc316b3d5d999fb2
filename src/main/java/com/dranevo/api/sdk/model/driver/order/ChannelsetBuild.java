/*
 * Request holder with two int status fields, disp_ch_status and self_ch_status, on top of
 * BaseRequest.
 */
package com.dranevo.api.sdk.model.driver.order;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class ChannelsetBuild extends BaseRequest {
	public int disp_ch_status;
	public int self_ch_status;

	public ChannelsetBuild() {
	}

	public ChannelsetBuild(Context context) {
		super(context);
	}
}
