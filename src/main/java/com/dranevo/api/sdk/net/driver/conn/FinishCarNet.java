/*
 * Posts jsonParams to API_ACTION_FINISH during construction and wraps any reply in a
 * GeneralParser. getData ignores that parser and always returns null.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class FinishCarNet extends BaseNetwork {


	public FinishCarNet(Context context, String jsonParams) {
		super(context, false);
		// Set before the POST, whose only argument is the body.
		url = HttpComm.API_ACTION_FINISH;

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
