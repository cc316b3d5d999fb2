/*
 * Posts jsonParams to API_ACTION_OUTLINE_PAY at construction and wraps any reply in a
 * GeneralParser. getData returns null unconditionally, so the parsed reply is not exposed.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class OutLinePayNet extends BaseNetwork {


	public OutLinePayNet(Context context, String jsonParams) {
		super(context, false);
		url = HttpComm.API_ACTION_OUTLINE_PAY;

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
