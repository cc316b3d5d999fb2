/*
 * Posts jsonParams to API_ACTION_OFF while being constructed and wraps any reply in a
 * GeneralParser. getData always returns null, so the object carries no parsed result.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class OffCarNet extends BaseNetwork {


	public OffCarNet(Context context, String jsonParams) {
		super(context, false);
		url = HttpComm.API_ACTION_OFF;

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
