/*
 * POSTs data to version/latest while constructing and lets getData return the reply as the Version
 * model from the passanger Return package.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.Version;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * "version/latest", Version.class,  POST
 */
public class VersionNet extends BaseNetwork {
	
	public VersionNet(Context context, String data) {
		super(context, false);
		url = "version/latest";
		InputStream in = getContentWithPOST(data);
		if(in != null) {
			parser = new GeneralParser(context, in);
		}
	}

    @Override
    public Object getData() {
    	// Without a parser, that is with no response stream, the result is null.
    	if(parser == null) {
    		return null;
    	}else {
    		return parser.getData(Version.class);
    	}
    }

}
