/*
 * POSTs jsonParams to LOGIN_Url as soon as the object exists. getData then reads the reply as the
 * passenger-package Login model, or gives null if nothing came back.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.Login;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class LoginNet extends BaseNetwork {

	public LoginNet(Context context, String jsonParams) {
		super(context, false);
		this.url = HttpComm.LOGIN_Url;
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
			return parser.getData(Login.class);
		}
	}
}
