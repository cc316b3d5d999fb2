/*
 * Posts param to the endpoint held in HttpComm.ACTIVITY_Url as soon as the object is built; a
 * returned stream goes to GeneralParser, and getData reads it as ActivityContent.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.ActivityContent;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class ActivityNet extends BaseNetwork {

	public ActivityNet(Context context, String param) {
		super(context, false);
		url = HttpComm.ACTIVITY_Url;
		InputStream input = this.getContentWithPOST(param);
		// Parser creation is skipped when no stream came back.
		if (input != null) {
			parser = new GeneralParser(context, input);
		}
	}

	@Override
	public Object getData() {
		return parser.getData(ActivityContent.class);
	}
}
