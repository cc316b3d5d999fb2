/*
 * Posts the content string to the same pay address as PayNet during construction and reads any
 * reply as a Pay, so both classes behave the same.
 */
package com.dranevo.api.sdk.net.passeger.conn.pay;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.pay.Pay;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

/**
 *  微信支付向后台服务器提交订单
 * 
 */
public class WeiXinPayNet extends BaseNetwork {

	public WeiXinPayNet(Context context, String content) {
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
