/*
 * Uploads the driver's path by POSTing jsonParams when constructed. getData parses the reply as
 * the generic BaseResponse type from the retrofit package rather than a path-specific model, or
 * returns null without a stream.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;

import java.io.InputStream;

public class DriverPathUploadNet extends BaseNetwork {

	public DriverPathUploadNet(Context context, String jsonParams) {
		super(context, false);
		url = HttpComm.API_DRIVER_PATH_UPLOAD;
		InputStream is = getContentWithPOST(jsonParams);
		if (is != null) {
			parser = new GeneralParser(context, is);
		}
	}

	@Override
	public Object getData() {
		if (parser == null) {
			return null;
		} else {
			return parser.getData(BaseResponse.class);
		}
	}
}
