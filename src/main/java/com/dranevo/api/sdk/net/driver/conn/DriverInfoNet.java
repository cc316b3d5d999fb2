/*
 * Loads driver info for one dispatch by POSTing jsonParams at construction. It reads the reply
 * through a SaveGeneralParser keyed by the dispatch and driver ids, and getData returns it as
 * DriverInfo, or null without a stream.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.order.DriverInfo;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.HttpComm;
import com.dranevo.api.sdk.net.base.SaveGeneralParser;

import java.io.InputStream;

public class DriverInfoNet extends BaseNetwork {


	public DriverInfoNet(Context context, String jsonParams, String driverId, String dispatchId) {
		super(context, false);
		url = HttpComm.API_DRIVER_INFO;

		InputStream inputStream = getContentWithPOST(jsonParams);
		if (inputStream != null) {
			// The key is plain string concatenation with the dispatch id first: dispatchId "12"
			// and driverId "7" give "127", and a null id adds the text "null".
			parser = new SaveGeneralParser(context, inputStream, dispatchId + driverId);
		}
	}


	@Override
	public Object getData() {
		if (parser == null) {
			return null;
		} else {
			return parser.getData(DriverInfo.class);
		}
	}
}
