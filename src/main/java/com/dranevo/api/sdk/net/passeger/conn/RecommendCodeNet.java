/*
 * Posts a code to the recommend-code address during construction and, when a response stream comes
 * back, keeps a GeneralParser so getData can read the reply as a RecommendCode.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.RecommendCode;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

/**
 * 推荐码类
 * 
 */
public class RecommendCodeNet extends BaseNetwork {

	public RecommendCodeNet(Context context, String code) {
		super(context, false);
		url = HttpComm.Recommend_code_Url;
		InputStream is = getContentWithPOST(code);
		if (is != null)
			parser = new GeneralParser(context, is);
	}

	@Override
	public Object getData() {
		// Expects the constructor to have received a stream and built the parser.
		return parser.getData(RecommendCode.class);
	}
}
