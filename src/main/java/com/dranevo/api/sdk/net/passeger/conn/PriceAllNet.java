/*
 * Posts param to HttpComm.V_ALL_URL while constructing and builds a GeneralParser from any reply;
 * getData returns the PriceAll result, or null when no stream arrived.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.PriceAll;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class PriceAllNet extends BaseNetwork {
	public PriceAllNet(Context context, String param) {
		super(context, false);

		url = HttpComm.V_ALL_URL;
		InputStream input = this.getContentWithPOST(param);
		// A null stream leaves the parser unset, which is what makes getData return null.
		if (input != null) {
			parser = new GeneralParser(context, input);
		}
	}

	@Override
	public Object getData() {
		return parser == null ? null : parser.getData(PriceAll.class);
	}
}
