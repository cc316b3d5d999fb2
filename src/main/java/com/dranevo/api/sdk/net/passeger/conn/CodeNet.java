/*
 * Sends param as a POST to HttpComm.V_CODE_Url in the constructor and wraps any reply in a
 * GeneralParser, which getData reads into a Code object.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.Code;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class CodeNet extends BaseNetwork {

	public CodeNet(Context context, String param) {
		super(context, false);
		url = HttpComm.V_CODE_Url;

		InputStream input = this.getContentWithPOST(param);
		if (input != null) {
			parser = new GeneralParser(context, input);
		}
	}

	@Override
	public Object getData() {
		// Without a response stream the parser was never created, so null is returned instead of
		// parsing.
		if (parser == null) {
			return null;
		}
		return parser.getData(Code.class);
	}
}
