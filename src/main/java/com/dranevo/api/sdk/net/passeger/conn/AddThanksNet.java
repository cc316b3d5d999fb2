/*
 * Sends param as a POST to HttpComm.ADD_THANKS_URL in the constructor and keeps a GeneralParser
 * over the reply, from which getData builds an AddThanks result.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.AddThanks;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class AddThanksNet extends BaseNetwork {
	public AddThanksNet(Context context, String param) {
		super(context, false);
		url = HttpComm.ADD_THANKS_URL;
		InputStream input = this.getContentWithPOST(param);
		// The parser stays unset when getContentWithPOST returns null.
		if (input != null) {
			parser = new GeneralParser(context, input);
		}
	}

	@Override
	public Object getData() {
		return parser.getData(AddThanks.class);
	}
}
