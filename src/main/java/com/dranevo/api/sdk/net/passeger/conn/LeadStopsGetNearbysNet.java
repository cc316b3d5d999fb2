/*
 * Posts param to HttpComm.GetNearbys_Url as the object is created and keeps a GeneralParser over
 * any reply; getData parses it as LeadStopsGetNearbys, or returns null when no parser exists.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.LeadStopsGetNearbys;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class LeadStopsGetNearbysNet extends BaseNetwork {

	public LeadStopsGetNearbysNet(Context context, String param) {
		super(context, false);
		url = HttpComm.GetNearbys_Url;
		InputStream input = this.getContentWithPOST(param);
		if (input != null) {
			parser = new GeneralParser(context, input);
		}
	}

	@Override
	public Object getData() {
		// The parser is absent when the POST gave back a null stream.
		if (parser == null) {
			return null;
		}
		return parser.getData(LeadStopsGetNearbys.class);
	}
}
