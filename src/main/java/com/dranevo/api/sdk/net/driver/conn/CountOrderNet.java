/*
 * Posts a JSON body to API_ORDER_COUNT when constructed and exposes the reply parsed as
 * CountOrder. getData only reads the parser built here, so it does no network work itself.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.order.CountOrder;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class CountOrderNet extends BaseNetwork {

	public CountOrderNet(Context context, String jsonParam) {
		super(context, false);
		url = HttpComm.API_ORDER_COUNT;
		InputStream is = getContentWithPOST(jsonParam);
		// A null stream leaves parser unset, and getData then reports null.
		if (is != null) {
			parser = new GeneralParser(context, is);
		}
	}

	@Override
	public Object getData() {
		if (parser == null) {
			return null;
		} else {
			return parser.getData(CountOrder.class);
		}
	}
}
