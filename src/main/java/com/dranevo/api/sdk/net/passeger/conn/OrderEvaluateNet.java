/*
 * Posts param to HttpComm.ORDER_EVALUATE_Url during construction and wraps any reply in a
 * GeneralParser; getData reads it as the generic Result, as OrderDeleteNet does.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.base.Result;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class OrderEvaluateNet extends BaseNetwork {

	public OrderEvaluateNet(Context context, String param) {
		super(context, false);
		url = HttpComm.ORDER_EVALUATE_Url;
		InputStream input = this.getContentWithPOST(param);
		// A parser is created only for a non-null stream.
		if (input != null) {
			parser = new GeneralParser(context, input);
		}
	}

	@Override
	public Object getData() {
		return parser.getData(Result.class);
	}
}
