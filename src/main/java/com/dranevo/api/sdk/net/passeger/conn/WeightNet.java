/*
 * Posts the parameter string to the weight address during construction and keeps a parser over any
 * reply, which getData reads as a WeightOrVolumn.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.WeightOrVolumn;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

/**
 * 获取重量信息
 * 
 */
public class WeightNet extends BaseNetwork {

	public WeightNet(Context context, String para) {
		super(context, false);
		url = HttpComm.WEIGHT_Url;
		InputStream is = getContentWithPOST(para);
		if (is != null)
			parser = new GeneralParser(context, is);
	}

	@Override
	public Object getData() {
		// Expects the constructor to have received a stream and built the parser.
		return parser.getData(WeightOrVolumn.class);
	}
}
