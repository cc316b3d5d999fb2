/*
 * POSTs params to the API_DRIVER_WETCAT_LOGIN endpoint on construction and parses the reply into
 * the Login model shared with LoginNet.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class WeChatLoginNet  extends BaseNetwork {


	public WeChatLoginNet(Context context,String params) {
		super(context, false);
		this.url = HttpComm.API_DRIVER_WETCAT_LOGIN;
		InputStream contentWithPOST = getContentWithPOST(params);
		if(contentWithPOST!=null){
			parser=new GeneralParser(context, contentWithPOST);
		}
	}

	/**
	 * Null means the POST returned no stream, so no parser was made.
	 */
	@Override
	public Object getData() {
		if(parser==null)
			return null;
		return parser.getData(Login.class);
	}

	
	
}
