/*
 * Posts the mobile number to the token address during construction, keeps a parser over any reply,
 * and lets getData read it as a Token.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Token;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

/**
 * 获取对应的token值
 * 
 */
public class TokenNet extends BaseNetwork {
	public TokenNet(Context context, String mobile) {
		super(context, false);
		url = HttpComm.TOKEN_Url;
		InputStream is = getContentWithPOST(mobile);
		if (is != null) {
			parser = new GeneralParser(context, is);
		}
	}

	@Override
	public Object getData() {
		// With no stream there is no parser, so the caller gets null.
		if (parser == null)
			return null;
		return parser.getData(Token.class);
	}

}
