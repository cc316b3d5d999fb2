/*
 * Posts param to HttpComm.WAIT_URL at construction and holds a GeneralParser over the reply;
 * getData parses that into OrderWait.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.OrderWait;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class OrderWaitNet extends BaseNetwork {

	public OrderWaitNet(Context context, String param) {
		super(context, false);
		url = HttpComm.WAIT_URL;
		InputStream input = this.getContentWithPOST(param);
		// When the stream is null, the parser is not created.
		if (input != null) {
			this.parser = new GeneralParser(context, input);
		}
	}

	@Override
	public Object getData() {
		return parser.getData(OrderWait.class);
	}
}
