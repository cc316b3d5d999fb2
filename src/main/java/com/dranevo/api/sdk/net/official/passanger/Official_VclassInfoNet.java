/*
 * Issues a POST with postJson to the "vclass/info" path when constructed, wraps the response
 * stream in a GeneralParser, and lets getData turn the parsed body into an Official_VclassInfo
 * object.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.Official_VclassInfo;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class Official_VclassInfoNet extends BaseNetwork {
	public Official_VclassInfoNet(Context context, String postJson) {
		super(context, false);
		url = "vclass/info";
		InputStream input = this.getContentWithPOST(postJson);
		// The parser exists only when the POST produced a stream.
		if (input != null) {
			this.parser = new GeneralParser(context, input);
		}
	}

	@Override
	public Object getData() {
		return parser.getData(Official_VclassInfo.class);
	}
}
