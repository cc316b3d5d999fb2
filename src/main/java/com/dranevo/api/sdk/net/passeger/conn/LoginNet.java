/*
 * Sends param to HttpComm.LOGIN_Url as a POST at construction; a returned stream is wrapped in
 * GeneralParser, and getData reads it as a Login result.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.Login;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class LoginNet extends BaseNetwork {

	public LoginNet(Context context, String param) {
		super(context, false);
		url = HttpComm.LOGIN_Url;
		InputStream input = this.getContentWithPOST(param);
		// The parser is set only for a non-null stream.
		if (input != null) {
			parser = new GeneralParser(context, input);
		}
	}

	@Override
	public Object getData() {
		return parser.getData(Login.class);
	}
}
