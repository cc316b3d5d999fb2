/*
 * Posts param to HttpComm.ORDER_DETAIL_Url in the constructor and keeps a GeneralParser over the
 * returned stream, which getData turns into OrderDetails.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.OrderDetails;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class OrderDetailNet extends BaseNetwork {

	public OrderDetailNet(Context context, String param) {
		super(context, false);
		url = HttpComm.ORDER_DETAIL_Url;
		InputStream input = this.getContentWithPOST(param);
		if (input != null) {
			// The parser is left unset on a null stream, which is the case getData checks for.
			parser = new GeneralParser(context, input);
		}
	}

	@Override
	public Object getData() {
		// Parses into OrderDetails; null without a response stream from the constructor.
		return parser == null ? null : parser.getData(OrderDetails.class);
	}
}
