/*
 * Sends jsonParams to API_ACTION_ON when built. Unlike OffCarNet and FinishCarNet, it keeps its
 * reply usable: getData parses the stored stream into OnCarResponse.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.OnCarResponse;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class OnCarNet extends BaseNetwork {


	public OnCarNet(Context context, String jsonParams) {
		super(context, false);
		// Endpoint set before the POST, because getContentWithPOST receives only the body.
		url = HttpComm.API_ACTION_ON;

		InputStream inputStream = getContentWithPOST(jsonParams);
		if (inputStream != null) {
			parser = new GeneralParser(context, inputStream);
		}
	}


	/**
	 * Null when no response stream was returned, since parser is set only in that case.
	 */
	@Override
	public Object getData() {
		return parser == null ? null : parser.getData(OnCarResponse.class);
	}

}
