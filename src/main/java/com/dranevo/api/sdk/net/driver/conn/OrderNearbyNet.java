/*
 * Queries nearby orders by POSTing jsonParam during construction. The returned stream, if any, is
 * kept in a GeneralParser that getData reads as NearbyOrder.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.NearbyOrder;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class OrderNearbyNet extends BaseNetwork {

	public OrderNearbyNet(Context context, String jsonParam) {
		super(context, false);
		// The endpoint field has to be set ahead of getContentWithPOST, whose only argument is the
		// body.
		url = HttpComm.API_ORDER_NEARBY;
		InputStream is = getContentWithPOST(jsonParam);
		if (is != null) {
			parser = new GeneralParser(context, is);
		}
	}

	/**
	 * Null when no stream was returned; parser is unset otherwise.
	 */
	@Override
	public Object getData() {
		return parser == null ? null : parser.getData(NearbyOrder.class);
	}
}
