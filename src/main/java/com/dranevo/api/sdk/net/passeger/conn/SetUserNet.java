/*
 * Posts the given parameter string to the set-info address during construction and keeps a parser
 * over any reply, which getData reads as a User.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.User;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

/**
 * 设置用户信息
 *
 */
public class SetUserNet extends BaseNetwork {

	public SetUserNet(Context context, String para) {
		super(context, false);
		url = HttpComm.SETINFO_Url;
		InputStream is = getContentWithPOST(para);
		if (is != null)
			parser = new GeneralParser(context, is);
	}

	@Override
	public Object getData() {
		// Expects the constructor to have received a stream and built the parser.
		return parser.getData(User.class);
	}
}
