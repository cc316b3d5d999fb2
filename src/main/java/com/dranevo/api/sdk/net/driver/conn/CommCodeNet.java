/*
 * Posts paramStr to HttpComm.V_COMMCODE_Url during construction. The reply is exposed as a
 * CommCode decoded by GeneralParser.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.CommCode;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

/**
 * 邀请码
 *
 */
public class CommCodeNet extends BaseNetwork {

	public CommCodeNet(Context ctx, String paramStr) {
		super(ctx, false);
		url = HttpComm.V_COMMCODE_Url;
		InputStream is = getContentWithPOST(paramStr);
		if(is!=null){
			parser = new GeneralParser(ctx, is);
		}
	}
	@Override
	public Object getData() {
		// Null means the POST produced no stream; otherwise the parser builds a CommCode.
		if (parser == null){
			return null;
		}else{
			return parser.getData(CommCode.class);
		}
	}
}
