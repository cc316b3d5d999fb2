/*
 * Posts the caller's data string to official/login from its constructor and, through getData,
 * returns the reply parsed as a Login, or null when no response stream was obtained.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.official.driver.Login;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class LoginNet extends BaseNetwork {
	
	public LoginNet(Context context, String data) {
		super(context, false);
		url = "official/login";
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
    		return parser.getData(Login.class);
    	}
    }

}
