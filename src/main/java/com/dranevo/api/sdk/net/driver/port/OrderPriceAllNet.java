/*
 * Sends the body params to the API_Distribute_Order_Price_All endpoint in the constructor and
 * parses the reply as an OrderPriceAllList when getData is called.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.OrderPriceAllList;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

/**
 * @注释: 获取订单预估价格 
 */
public class OrderPriceAllNet extends BaseNetwork {
	public OrderPriceAllNet(Context context, String bodyParams) {
		super(context, false);
		this.url = HttpComm.API_Distribute_Order_Price_All;
		InputStream contentWithPOST = getContentWithPOST(bodyParams);
		if (contentWithPOST != null) {
			parser = new GeneralParser(context, contentWithPOST);
		}
	}

	/**
	 * Returns null if the POST produced no stream, since parser is only assigned for a non-null
	 * result in the constructor.
	 */
	@Override
	public Object getData() {
		if (parser == null) {
			return null;
		}
		return parser.getData(OrderPriceAllList.class);
	}
}
