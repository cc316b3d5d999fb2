/*
 * Sends the current-dispatch-id request during construction and keeps a GeneralParser over the
 * reply. getData later maps that reply onto CurDispathInfo, or yields null when no stream came
 * back.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.CurDispathInfo;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class CurDispatchIdNet extends BaseNetwork {

	public CurDispatchIdNet(Context context, String jsonParam) {
		super(context, false);
		// Set before the POST because getContentWithPOST receives only the body, so the endpoint
		// has to come from this inherited field.
		url = HttpComm.API_CUR_DISPATHCH_ID;
		InputStream is = getContentWithPOST(jsonParam);
		if (is != null) {
			parser = new GeneralParser(context, is);
		}
	}

	@Override
	public Object getData() {
		if (parser == null) {
			return null;
		} else {
			return parser.getData(CurDispathInfo.class);
		}
	}
}
