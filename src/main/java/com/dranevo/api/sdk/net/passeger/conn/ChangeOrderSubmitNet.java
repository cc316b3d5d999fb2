/*
 * Posts param to HttpComm.ORDER_CHANGE_Url at construction and parses the response through
 * GeneralParser; getData returns a ChangeOrderId, a different type from the OrderId that
 * OrderSubmitNet parses.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.ChangeOrderId;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class ChangeOrderSubmitNet extends BaseNetwork {

	public ChangeOrderSubmitNet(Context context, String param) {
		super(context, false);
		url = HttpComm.ORDER_CHANGE_Url;
		InputStream input = this.getContentWithPOST(param);
		if (input != null) {
			parser = new GeneralParser(context, input);
		}
	}

	@Override
	public Object getData() {
		return parser.getData(ChangeOrderId.class);
	}
}
