/*
 * Requests dispatch ids at construction time. The reply is parsed into DispatchIds only when
 * getData is called, and a missing response stream yields null instead of a parse.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.DispatchIds;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class DispatchIdsNet extends BaseNetwork {
	public DispatchIdsNet(Context context, String jsonParam) {
		super(context, false);
		// Assigned first, because the POST below takes only the body and reads the endpoint from
		// this field.
		url = HttpComm.API_DISPATCH_IDS;
		InputStream is = getContentWithPOST(jsonParam);
		if (is != null) {
			parser = new GeneralParser(context, is);
		}
	}

	@Override
	public Object getData() {
		if (parser == null) {
			return null;
		} else {
			return parser.getData(DispatchIds.class);
		}
	}
}
