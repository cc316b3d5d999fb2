/*
 * Sends param to HttpComm.PRICE_Url as a POST in the constructor; the reply goes to a
 * GeneralParser, and getData parses it into Price.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.Price;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class PriceNet extends BaseNetwork {
	public PriceNet(Context context, String param) {
		super(context, false);
		url = HttpComm.PRICE_Url;
		InputStream input = this.getContentWithPOST(param);
		// A parser is created only when the POST yielded a stream.
		if (input != null) {
			parser = new GeneralParser(context, input);
		}
	}

	@Override
	public Object getData() {
		return parser.getData(Price.class);
	}
}
