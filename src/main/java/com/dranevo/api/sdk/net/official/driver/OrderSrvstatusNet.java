/*
 * Sends the caller's data to order/srvstatus as soon as the object exists and wraps any reply
 * stream in a GeneralParser.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * "order/srvstatus", ,  POST
 */
public class OrderSrvstatusNet extends BaseNetwork {
	
	public OrderSrvstatusNet(Context context, String data) {
		super(context, false);
		url = "order/srvstatus";
		InputStream in = getContentWithPOST(data);
		if(in != null) {
			parser = new GeneralParser(context, in);
		}
	}

    @Override
    public Object getData() {
    	// Nothing is read from the parser here; the result is always null.
    	return null;
    }

}
