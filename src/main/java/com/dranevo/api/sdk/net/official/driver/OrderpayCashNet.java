/*
 * Posts data to orderpay/cash in its constructor, building a parser over the response stream when
 * one is returned.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * "orderpay/cash", ,  POST
 */
public class OrderpayCashNet extends BaseNetwork {
	
	public OrderpayCashNet(Context context, String data) {
		super(context, false);
		url = "orderpay/cash";
		InputStream in = getContentWithPOST(data);
		if(in != null) {
			parser = new GeneralParser(context, in);
		}
	}

    @Override
    public Object getData() {
    	// Callers receive null from getData in every case, even when a reply was parsed.
    	return null;
    }

}
