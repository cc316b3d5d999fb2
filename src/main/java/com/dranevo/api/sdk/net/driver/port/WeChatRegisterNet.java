/*
 * POSTs params to the API_DRIVER_WETCAT_REGISTER endpoint in the constructor, and getData maps the
 * reply into RegisterSuccess, the same model RegisterNet uses.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.RegisterSuccess;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class WeChatRegisterNet  extends BaseNetwork {


	public WeChatRegisterNet(Context context,String params) {
		super(context, false);
		this.url = HttpComm.API_DRIVER_WETCAT_REGISTER;
		InputStream contentWithPOST = getContentWithPOST(params);
		if(contentWithPOST!=null){
			parser=new GeneralParser(context, contentWithPOST);
		}
	}

	/**
	 * Yields null when no response stream arrived, because the constructor then left the parser
	 * unassigned.
	 */
	@Override
	public Object getData() {
		if(parser==null)
			return null;
		return parser.getData(RegisterSuccess.class);
	}

	
	
}
