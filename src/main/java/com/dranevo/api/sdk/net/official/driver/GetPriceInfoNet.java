/*
 * Posts the request body to the path held in HttpComm.get_price_info when constructed; getData
 * then asks the resulting GeneralParser for a GetPriceInfo object, or returns null if no stream
 * came back.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.official.driver.returns.GetPriceInfo;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

/**
 * HttpComm.get_price_info, GetPriceInfo.class,  POST
 */
public class GetPriceInfoNet extends BaseNetwork {
	
	public GetPriceInfoNet(Context context, String data) {
		super(context, false);
		url = HttpComm.get_price_info;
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
    		return parser.getData(GetPriceInfo.class);
    	}
    }

}
