/*
 * Posts paramStr to HttpComm.V_CODE_Url while the object is constructed. The reply is exposed as a
 * CodeSucc decoded by GeneralParser.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.CodeSucc;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

/**
 * 验证码
 *
 */
public class CodeNet extends BaseNetwork {

	public CodeNet(Context ctx, String paramStr) {
		super(ctx, false);
		url = HttpComm.V_CODE_Url;
		InputStream is = getContentWithPOST(paramStr);
		if(is!=null){
			parser = new GeneralParser(ctx, is);
		}
	}

	@Override
	public Object getData() {
		// Null means the POST produced no stream, so there is nothing to parse.
		if (parser == null){
			return null;
		}else{
			return parser.getData(CodeSucc.class);
		}
	}
}
