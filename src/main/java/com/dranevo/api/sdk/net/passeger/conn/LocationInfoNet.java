/*
 * Posts param to HttpComm.LOCATION_INFO_URL in the constructor and builds a GeneralParser from the
 * returned stream; getData converts the parsed reply into LocationInfo.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.LocationInfo;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class LocationInfoNet extends BaseNetwork {

	public LocationInfoNet(Context context, String param) {
		super(context, false);
		url = HttpComm.LOCATION_INFO_URL;
		InputStream input = this.getContentWithPOST(param);
		// Parser creation is skipped for a null stream.
		if (input != null) {
			parser = new GeneralParser(context, input);
		}
	}

	@Override
	public Object getData() {
		return parser.getData(LocationInfo.class);
	}
}
