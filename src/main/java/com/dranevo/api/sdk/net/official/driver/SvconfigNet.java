/*
 * Posts data to the utils/time path when constructed, and getData maps the GeneralParser's reply
 * onto Svconfig.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.official.driver.returns.Svconfig;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * "utils/time", Svconfig.class,  POST
 */
public class SvconfigNet extends BaseNetwork {
	
	public SvconfigNet(Context context, String data) {
		super(context, false);
		url = "utils/time";
		InputStream in = getContentWithPOST(data);
		if(in != null) {
			parser = new GeneralParser(context, in);
		}
	}

    @Override
    public Object getData() {
    	// When the POST produced no stream there is no parser, and null is returned.
    	if(parser == null) {
    		return null;
    	}else {
    		return parser.getData(Svconfig.class);
    	}
    }

}
