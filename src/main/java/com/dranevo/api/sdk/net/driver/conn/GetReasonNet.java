/*
 * Requests reasons for one dispatched order and action type. The constructor POSTs to
 * API_CANCEL_REASON and hands the reply to a SaveGeneralParser keyed by both values, which getData
 * reads as a ReasonList.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.ReasonList;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.HttpComm;
import com.dranevo.api.sdk.net.base.SaveGeneralParser;

import java.io.InputStream;

public class GetReasonNet extends BaseNetwork {

	public GetReasonNet(Context context, String jsonParams, String dispatched_id, String action_type) {
		super(context, false);
		url = HttpComm.API_CANCEL_REASON;
		InputStream is = getContentWithPOST(jsonParams);
		if (is != null) {
			// The key puts action_type first, the reverse of the id order in DriverInfoNet:
			// action_type "2" and dispatched_id "88" give "288".
			parser = new SaveGeneralParser(context, is, action_type + dispatched_id);
		}
	}


	@Override
	public Object getData() {
		if (parser == null) {
			return null;
		} else {
			return parser.getData(ReasonList.class);
		}
	}
}
