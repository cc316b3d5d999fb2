/*
 * Fetches a driver's line for a dispatch. The POST runs in the constructor, the reply goes to a
 * SaveGeneralParser under a key built from both ids, and getData maps it onto DriverLine.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.comm.returns.DriverLine;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.HttpComm;
import com.dranevo.api.sdk.net.base.SaveGeneralParser;

import java.io.InputStream;

public class DriverLineNet extends BaseNetwork {


	public DriverLineNet(Context context, String jsonParams, String driverId, String dispatchId) {
		super(context, false);
		url = HttpComm.API_DRIVER_LINE;

		InputStream inputStream = getContentWithPOST(jsonParams);
		if (inputStream != null) {
			// The key order is dispatchId then driverId, as in DriverInfoNet, so the same pair of
			// ids yields the same key string in both classes.
			parser = new SaveGeneralParser(context, inputStream, dispatchId + driverId);
		}
	}


	@Override
	public Object getData() {
		if (parser == null) {
			return null;
		} else {
			return parser.getData(DriverLine.class);
		}
	}
}
