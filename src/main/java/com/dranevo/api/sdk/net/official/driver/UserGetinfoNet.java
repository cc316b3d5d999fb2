/*
 * Posts data to the path stored in HttpComm.user_getinfo during construction; getData then reads
 * the GeneralParser built over the reply as a UserGetinfo.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.official.driver.returns.UserGetinfo;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

/**
 * HttpComm.user_getinfo, UserGetinfo.class,  POST
 */
public class UserGetinfoNet extends BaseNetwork {
	
	public UserGetinfoNet(Context context, String data) {
		super(context, false);
		url = HttpComm.user_getinfo;
		InputStream in = getContentWithPOST(data);
		if(in != null) {
			parser = new GeneralParser(context, in);
		}
	}

    @Override
    public Object getData() {
    	// If getContentWithPOST returned null, no parser was created, so the result is null rather
    	// than an empty model.
    	if(parser == null) {
    		return null;
    	}else {
    		return parser.getData(UserGetinfo.class);
    	}
    }

}
