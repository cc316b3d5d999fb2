/*
 * Performs the driver login POST in its constructor and parses the reply into the same Login model
 * that LoginNet uses.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class ULoginNet  extends BaseNetwork {


	public ULoginNet(Context context,String params) {
		super(context, false);
		this.url = HttpComm.API_DRIVER_LOGIN;
		InputStream contentWithPOST = getContentWithPOST(params);
		if(contentWithPOST!=null){
			parser=new GeneralParser(context, contentWithPOST);
		}
	}

	/**
	 * No response stream means parser was never assigned, and this returns null.
	 */
	public Object getData() {
		if(parser==null)
			return null;
		return parser.getData(Login.class);
	}

	
	
}
