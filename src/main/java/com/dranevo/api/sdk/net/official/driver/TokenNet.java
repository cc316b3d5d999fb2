/*
 * Posts data to the path in HttpComm.VERIFYTOKEN_Url from its constructor and, through getData,
 * returns the reply parsed as the Token model from the passanger package, or null when no response
 * stream was obtained.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Token;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class TokenNet extends BaseNetwork {
	
	public TokenNet(Context context, String data) {
		super(context, false);
		url = HttpComm.VERIFYTOKEN_Url;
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
    		return parser.getData(Token.class);
    	}
    }
}
