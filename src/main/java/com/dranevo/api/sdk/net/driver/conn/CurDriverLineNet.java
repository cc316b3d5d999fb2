/*
 * Posts the current-driver-line request as soon as the object is built and wraps any returned
 * stream in a GeneralParser. getData turns that stream into a CurDriverLine, or returns null.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.CurDriverLine;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class CurDriverLineNet extends BaseNetwork {

	public CurDriverLineNet(Context context, String jsonParam) {
		super(context, false);
		url = HttpComm.API_CUR_DRIVER_LINE;
		InputStream is = getContentWithPOST(jsonParam);
		if (is != null) {
			parser = new GeneralParser(context, is);
		}
	}

	@Override
	public Object getData() {
		// Null here means the POST produced no stream, since the constructor is the only place
		// parser is set.
		if (parser == null) {
			return null;
		} else {
			return parser.getData(CurDriverLine.class);
		}
	}
}
