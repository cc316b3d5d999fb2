/*
 * Posts param to HttpComm.ORDER_CANCEL_Url during construction; any reply stream goes to a
 * GeneralParser, and getData returns it parsed as CancelOrder, a type from the model.passanger
 * package rather than from its Return subpackage.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.CancelOrder;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class CancelOrderNet extends BaseNetwork {

	public CancelOrderNet(Context context, String param) {
		super(context, false);
		url = HttpComm.ORDER_CANCEL_Url;
		InputStream input = this.getContentWithPOST(param);
		if (input != null) {
			parser = new GeneralParser(context, input);
		}
	}

	@Override
	public Object getData() {
		return parser.getData(CancelOrder.class);
	}
}
