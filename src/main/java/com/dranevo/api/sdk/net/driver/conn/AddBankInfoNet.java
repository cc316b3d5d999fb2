/*
 * Posts paramStr to HttpComm.API_PAY_AGENT during construction. Any response is wrapped in a
 * GeneralParser but is never turned into a model.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class AddBankInfoNet extends BaseNetwork {

	public AddBankInfoNet(Context ctx, String paramStr) {
		super(ctx, false);
		url = HttpComm.API_PAY_AGENT;
		InputStream is = getContentWithPOST(paramStr);
		if(is!=null){
			parser = new GeneralParser(ctx, is);
		}
	}
	/**
	 * Returns null in every case, whether or not a response arrived.
	 */
	@Override
	public Object getData() {
		return null;
	}
}
