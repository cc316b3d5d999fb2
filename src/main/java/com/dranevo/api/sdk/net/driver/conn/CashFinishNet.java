/*
 * Posts paramStr to HttpComm.API_CASH_FINISH during construction. Any reply is wrapped in a parser
 * but never decoded.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

/**
 * 获取现金完成
 *
 */
public class CashFinishNet extends BaseNetwork {

	public CashFinishNet(Context ctx, String paramStr) {
		super(ctx, false);
		url = HttpComm.API_CASH_FINISH;
		InputStream is = getContentWithPOST(paramStr);
		if(is!=null){
			parser = new GeneralParser(ctx, is);
		}
	}
	/**
	 * Always null; the parser set in the constructor is not used here.
	 */
	@Override
	public Object getData() {
		return null;
	}
}
