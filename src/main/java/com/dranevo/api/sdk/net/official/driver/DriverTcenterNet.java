/*
 * Sends data to driver/tcenter as soon as it is constructed and exposes the reply, parsed through
 * GeneralParser, as a DriverTcenter from getData.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.official.driver.returns.DriverTcenter;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * "driver/tcenter", DriverTcenter.class,  POST
 */
public class DriverTcenterNet extends BaseNetwork {
	
	public DriverTcenterNet(Context context, String data) {
		super(context, false);
		url = "driver/tcenter";
		InputStream in = getContentWithPOST(data);
		// Only a non-null stream gets a parser; otherwise the inherited parser field stays unset
		// and getData yields null.
		if(in != null) {
			parser = new GeneralParser(context, in);
		}
	}

    @Override
    public Object getData() {
    	if(parser == null) {
    		return null;
    	}else {
    		return parser.getData(DriverTcenter.class);
    	}
    }

}
