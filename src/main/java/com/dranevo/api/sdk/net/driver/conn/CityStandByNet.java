/*
 * Posts paramStr to HttpComm.API_ACTIVE_CAR during construction and decodes the reply as
 * CityStandByReturnBuild. CityStandByCancelNet posts the reverse call.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.CityStandByReturnBuild;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

/**
 * 城市待命
 *
 */
public class CityStandByNet extends BaseNetwork {

	public CityStandByNet(Context ctx, String paramStr) {
		super(ctx, false);
		url = HttpComm.API_ACTIVE_CAR;
		InputStream is = getContentWithPOST(paramStr);
		if(is!=null){
			parser = new GeneralParser(ctx, is);
		}
	}
	@Override
	public Object getData() {
		// Null when no stream came back from the POST.
		if(parser==null){
			return null;
		}
		return parser.getData(CityStandByReturnBuild.class);
	}

}
