/*
 * Posts the content string to the share-link address during construction and keeps a GeneralParser
 * over any reply, so getData can return a Sharelink.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.Sharelink;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

/**
 * 获取分享链接
 * 
 */
public class SharelinkNet extends BaseNetwork {

	public SharelinkNet(Context context, String content) {
		super(context, false);
		url = HttpComm.SHARELINK_Url;
		InputStream is = getContentWithPOST(content);
		if (is != null)
			parser = new GeneralParser(context, is);
	}

	@Override
	public Object getData() {
		// Expects the constructor to have received a stream and built the parser.
		return parser.getData(Sharelink.class);
	}
}
