/*
 * Follows the same flow as MyOrderNet but against HttpComm.MYORDER_Unfini_Url: param is posted in
 * the constructor, the reply goes to a GeneralParser, and getData parses it into MyOrders.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.MyOrders;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class MyOrderNet_Unfini extends BaseNetwork {

	public MyOrderNet_Unfini(Context context, String param) {
		super(context, false);
		url = HttpComm.MYORDER_Unfini_Url;
		InputStream input = this.getContentWithPOST(param);
		// No parser is made for a null stream.
		if (input != null) {
			parser = new GeneralParser(context, input);
		}
	}

	@Override
	public Object getData() {
		return parser.getData(MyOrders.class);
	}
}
