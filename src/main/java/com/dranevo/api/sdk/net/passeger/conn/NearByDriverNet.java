/*
 * Posts param during construction to one of two endpoints, chosen by flag, then wraps the reply in
 * GeneralParser so that getData can read it as NearByDriver.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.NearByDriver;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class NearByDriverNet extends BaseNetwork {

	public NearByDriverNet(Context context, String param, boolean flag) {
		super(context, false);
		// A true flag picks HttpComm.NEARBYDRIVER_Url and a false one picks NEARBYDRIVER2_Url;
		// both responses parse into the same NearByDriver type.
		url = flag ? HttpComm.NEARBYDRIVER_Url : HttpComm.NEARBYDRIVER2_Url;
		InputStream input = this.getContentWithPOST(param);
		if (input != null) {
			parser = new GeneralParser(context, input);
		}
	}

	@Override
	public Object getData() {
		return parser.getData(NearByDriver.class);
	}
}
