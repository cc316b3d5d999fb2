/*
 * Submits driver registration params via POST on construction and keeps the reply for getData,
 * which maps it to RegisterSuccess.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.RegisterSuccess;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class RegisterNet extends BaseNetwork {


	public RegisterNet(Context context,String params) {
		super(context, false);
		this.url = HttpComm.API_DRIVER_REGISTER;
		InputStream contentWithPOST = getContentWithPOST(params);
		if(contentWithPOST!=null){
			parser=new GeneralParser(context, contentWithPOST);
		}
	}

	/**
	 * A null result means there was no response stream, because the constructor skips building the
	 * parser in that case.
	 */
	@Override
	public Object getData() {
		if(parser==null)
			return null;
		return parser.getData(RegisterSuccess.class);
	}

	
	
}
