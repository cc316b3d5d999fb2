/*
 * Requests a verification code by POSTing params in the constructor, and parses the reply into a
 * CodeSucc model on demand.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.CodeSucc;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class RegisterCodeNet  extends BaseNetwork {


	public RegisterCodeNet(Context context,String params) {
		super(context, false);
		this.url = HttpComm.V_CODE_Url;
		InputStream contentWithPOST = getContentWithPOST(params);
		if(contentWithPOST!=null){
			parser=new GeneralParser(context, contentWithPOST);
		}
	}

	/**
	 * Yields null when the POST gave no stream and the parser was never created.
	 */
	@Override
	public Object getData() {
		if(parser==null)
			return null;
		return parser.getData(CodeSucc.class);
	}

	
	
}
