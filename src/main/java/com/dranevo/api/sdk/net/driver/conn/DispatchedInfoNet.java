/*
 * Fetches the dispatched order's details by POSTing jsonParams in the constructor. getData then
 * maps the parsed reply onto DispatchedInfo; whether parser exists records whether any stream was
 * returned.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.DispatchedInfo;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

/**
 * 当前订单信息
 * 订单的详细信息
 */
public class DispatchedInfoNet extends BaseNetwork {

	public DispatchedInfoNet(Context context, String jsonParams) {
		super(context, false);
		// The URL must be in place before getContentWithPOST below, which takes only the request
		// body.
		url = HttpComm.API_DRIVER_dispatched_info;

		InputStream inputStream = getContentWithPOST(jsonParams);
		if (inputStream != null) {
			parser = new GeneralParser(context, inputStream);
		}
	}


	@Override
	public Object getData() {
		if (parser != null) {
			return parser.getData(DispatchedInfo.class);
		} else {
			return null;
		}
	}
}
