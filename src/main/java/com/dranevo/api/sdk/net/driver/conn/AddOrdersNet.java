/*
 * Sends the order data in paramStr by POST to HttpComm.API_ADD_ORDERS when constructed. The reply
 * is returned parsed into a Count.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.Count;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

/**
 * 更新订单信息
 *
 */
public class AddOrdersNet extends BaseNetwork {

	public AddOrdersNet(Context ctx, String paramStr) {
		super(ctx, false);
		url = HttpComm.API_ADD_ORDERS;
		InputStream is = getContentWithPOST(paramStr);
		if(is!=null){
			parser = new GeneralParser(ctx, is);
		}
	}
	/**
	 * Returns null when the POST yielded no stream; otherwise GeneralParser decodes the reply as
	 * Count.
	 */
	@Override
	public Object getData() {
		if(parser==null){
			return null;
		}
		return parser.getData(Count.class);
	}
}
