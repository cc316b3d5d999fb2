/*
 * Sends param as a POST to HttpComm.ORDER_DELETE_Url when built; getData parses the reply held by
 * GeneralParser into the generic Result model from model.base rather than into an
 * endpoint-specific type.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.base.Result;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class OrderDeleteNet extends BaseNetwork {

	public OrderDeleteNet(Context context, String param) {
		super(context, false);
		url = HttpComm.ORDER_DELETE_Url;
		InputStream input = this.getContentWithPOST(param);
		if (input != null) {
			parser = new GeneralParser(context, input);
		}
	}

	@Override
	public Object getData() {
		return parser.getData(Result.class);
	}
}
