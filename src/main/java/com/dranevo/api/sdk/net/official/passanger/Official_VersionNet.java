/*
 * Requests "version/latest" by posting postJson at construction; the returned stream feeds a
 * GeneralParser, whose result getData reads as Version.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.Version;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class Official_VersionNet extends BaseNetwork {
	public Official_VersionNet(Context context, String postJson) {
		super(context, false);
		url = "version/latest";
		InputStream input = this.getContentWithPOST(postJson);
		if (input != null) {
			this.parser = new GeneralParser(context, input);
		}
	}

	@Override
	public Object getData() {
		// Version comes from the passenger model package, not from the official one.
		return parser.getData(Version.class);
	}
}
