/*
 * Posts the mobile number to the version address during construction and passes
 * HttpComm.TIME_OUT_FIFTEEN as an extra argument to the POST call; getData reads the reply as a
 * Version.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.Version;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

/**
 * 检查版本信息获取
 * 
 */
public class VersionNet extends BaseNetwork {

	public VersionNet(Context context, String mobile) {
		super(context, false);
		url = HttpComm.VERSION_Url;
		InputStream is = getContentWithPOST(mobile, HttpComm.TIME_OUT_FIFTEEN);
		if (is != null)
			parser = new GeneralParser(context, is);
	}

	@Override
	public Object getData() {
		// A missing stream leaves parser null, so null is returned.
		if (parser == null)
			return null;
		return parser.getData(Version.class);
	}
}
