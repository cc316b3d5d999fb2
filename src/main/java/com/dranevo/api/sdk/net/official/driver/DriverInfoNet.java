/*
 * The constructor POSTs data to driver/info and keeps a GeneralParser over the reply, and getData
 * maps that reply onto Info.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.official.driver.returns.Info;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * "driver/info", Info.class,  POST
 */
public class DriverInfoNet extends BaseNetwork {
	
	public DriverInfoNet(Context context, String data) {
		super(context, false);
		url = "driver/info";
		// The call runs inside the constructor, so creating this object does not return until
		// getContentWithPOST does.
		InputStream in = getContentWithPOST(data);
		if(in != null) {
			parser = new GeneralParser(context, in);
		}
	}

    @Override
    public Object getData() {
    	if(parser == null) {
    		return null;
    	}else {
    		return parser.getData(Info.class);
    	}
    }
}
