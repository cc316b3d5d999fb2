/*
 * Fetches user info through GETINFO_Url at construction and parses the reply into the
 * passenger-package UserBuild on demand. getData returns null when no stream was received.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.UserBuild;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class GetUserNet extends BaseNetwork {

	public GetUserNet(Context context, String jsonParams) {
		super(context, false);
		this.url = HttpComm.GETINFO_Url;
		InputStream is = getContentWithPOST(jsonParams);
		if (is != null) {
			parser = new GeneralParser(context, is);
		}
	}

	@Override
	public Object getData() {
		if (parser == null) {
			return null;
		} else {
			return parser.getData(UserBuild.class);
		}
	}
}
