/*
 * Sends data to syn/price as part of construction; the response, if any, is wrapped in a parser
 * that getData never consults.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * "syn/price", ,  POST
 */
public class SynPriceNet extends BaseNetwork {
	
	public SynPriceNet(Context context, String data) {
		super(context, false);
		url = "syn/price";
		InputStream in = getContentWithPOST(data);
		if(in != null) {
			parser = new GeneralParser(context, in);
		}
	}

    @Override
    public Object getData() {
    	// Always null.
    	return null;
    }

}
