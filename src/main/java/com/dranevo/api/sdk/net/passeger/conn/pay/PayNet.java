/*
 * Posts the content string to the pay address during construction and keeps a parser over any
 * reply, which getData reads as a Pay.
 */
package com.dranevo.api.sdk.net.passeger.conn.pay;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.pay.Pay;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

/**
 * 支付
 * 
 */
public class PayNet extends BaseNetwork {

	public PayNet(Context context, String content) {
		super(context, false);
		url = HttpComm.PAY_Url;
		InputStream is = getContentWithPOST(content);
		if (is != null)
			parser = new GeneralParser(context, is);
	}

	@Override
	public Object getData() {
		// Expects the constructor to have received a stream and built the parser.
		return parser.getData(Pay.class);
	}
}
