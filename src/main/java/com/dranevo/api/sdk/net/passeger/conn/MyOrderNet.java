/*
 * Posts param to HttpComm.MYORDER_Url on construction and parses the reply through GeneralParser;
 * getData returns MyOrders, the same type that MyOrderNet_Unfini reads from its separate endpoint.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.MyOrders;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class MyOrderNet extends BaseNetwork {

	public MyOrderNet(Context context, String param) {
		super(context, false);
		url = HttpComm.MYORDER_Url;
		InputStream input = this.getContentWithPOST(param);
		// The parser is built only if a stream came back.
		if (input != null) {
			parser = new GeneralParser(context, input);
		}
	}

	@Override
	public Object getData() {
		return parser.getData(MyOrders.class);
	}
}
