/*
 * Calls HttpComm.GETINFO_Url with a POST of param when constructed and hands the reply stream to a
 * GeneralParser; getData maps the parsed body onto User.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.User;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class GetUserNet extends BaseNetwork {

	public GetUserNet(Context context, String param) {
		super(context, false);
		url = HttpComm.GETINFO_Url;
		InputStream input = this.getContentWithPOST(param);
		// No stream means no parser.
		if (input != null) {
			parser = new GeneralParser(context, input);
		}
	}

	@Override
	public Object getData() {
		return parser.getData(User.class);
	}
}
