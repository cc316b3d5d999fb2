/*
 * Loads order history. jsonParams are POSTed in the constructor, and getData parses the stored
 * reply as DispatchOrder, returning null when the POST produced no stream.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.DispatchOrder;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class HistoryOrderNet extends BaseNetwork {

	public HistoryOrderNet(Context context, String jsonParams) {
		super(context, false);
		// The endpoint has to be set before the POST below, which takes only the body.
		this.url = HttpComm.API_ORDER_HISTORY_;
		InputStream is = getContentWithPOST(jsonParams);
		if (is != null) {
			parser = new GeneralParser(context, is);
		}
	}

	@Override
	public Object getData() {
		if (parser == null) {
			return null;
		} else {
			return parser.getData(DispatchOrder.class);
		}
	}
}
