/*
 * Sends postJson as a POST to the relative path "utils/time" while the object is being built, and
 * hands any returned stream to a GeneralParser; getData then maps the parsed response onto
 * OfficialTime.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.OrderList.OfficialTime;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class Official_UtilsTimeNet extends BaseNetwork {
	public Official_UtilsTimeNet(Context context, String postJson) {
		super(context, false);
		url = "utils/time";
		InputStream input = this.getContentWithPOST(postJson);
		// A parser is created only when the POST returned a stream.
		if (input != null) {
			this.parser = new GeneralParser(context, input);
		}
	}

	@Override
	public Object getData() {
		return parser.getData(OfficialTime.class);
	}
}
