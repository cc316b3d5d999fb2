/*
 * Fetches data from HttpComm.CANCEL_REASON_Url by posting param when constructed; getData then
 * reads the GeneralParser built over the response into a CancelReasonList.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.CancelReasonList;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class CancelReasonListNet extends BaseNetwork {

	public CancelReasonListNet(Context context, String param) {
		super(context, false);
		url = HttpComm.CANCEL_REASON_Url;
		InputStream input = this.getContentWithPOST(param);
		// A parser is created only for a non-null response stream.
		if (input != null) {
			parser = new GeneralParser(context, input);
		}
	}

	@Override
	public Object getData() {
		return parser.getData(CancelReasonList.class);
	}
}
