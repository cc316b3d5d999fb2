/*
 * Posts jsonParams to API_STANDBY during construction and wraps any reply in a GeneralParser.
 * getData always returns null, so the object exposes no parsed result.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class StandByNet extends BaseNetwork {


	public StandByNet(Context context, String jsonParams) {
		super(context, false);
		url = HttpComm.API_STANDBY;

		InputStream inputStream = getContentWithPOST(jsonParams);
		if (inputStream != null) {
			parser = new GeneralParser(context, inputStream);
		}
	}


	@Override
	public Object getData() {
		return null;
	}

}
