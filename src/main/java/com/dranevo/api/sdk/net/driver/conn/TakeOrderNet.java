/*
 * POSTs jsonParam to API_ORDER_TAKE when constructed. getData then parses the stored stream into
 * TakeOrder, and a missing stream gives null instead.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.TakeOrder;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class TakeOrderNet extends BaseNetwork {
	public TakeOrderNet(Context context, String jsonParam) {
		super(context, false);
		// Set before the POST below, which takes only the body and reads the endpoint from this
		// inherited field.
		url = HttpComm.API_ORDER_TAKE;

		InputStream is = getContentWithPOST(jsonParam);
		if (is != null) {
			parser = new GeneralParser(context, is);
		}
	}

	@Override
	public Object getData() {
		// Null when no stream was returned, since parser is set only in that case.
		return parser == null ? null : parser.getData(TakeOrder.class);
	}
}
