/*
 * Submits param as a POST to HttpComm.ORDER_SUBMIT_Url when constructed; the reply stream feeds a
 * GeneralParser, and getData returns it parsed as OrderId.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.OrderId;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class OrderSubmitNet extends BaseNetwork {

	public OrderSubmitNet(Context context, String param) {
		super(context, false);
		url = HttpComm.ORDER_SUBMIT_Url;
		InputStream input = this.getContentWithPOST(param);
		// The parser exists only if the POST returned a stream.
		if (input != null) {
			this.parser = new GeneralParser(context, input);
		}
	}

	@Override
	public Object getData() {
		return parser.getData(OrderId.class);
	}
}
