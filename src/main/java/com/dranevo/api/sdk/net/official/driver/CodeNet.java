/*
 * POSTs the caller's data to HttpComm.GETVCODE_Url during construction and wraps the reply in a
 * GeneralParser, which getData reads back as a Code object.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.Code;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class CodeNet extends BaseNetwork {
	
	public CodeNet(Context context, String data) {
		super(context, false);
		url = HttpComm.GETVCODE_Url;
		InputStream in = getContentWithPOST(data);
		if(in != null) {
			parser = new GeneralParser(context, in);
		}
	}

    @Override
    public Object getData() {
    	// No response stream means no parser, so null is returned.
    	if(parser == null) {
    		return null;
    	}else {
    		return parser.getData(Code.class);
    	}
    }

}
