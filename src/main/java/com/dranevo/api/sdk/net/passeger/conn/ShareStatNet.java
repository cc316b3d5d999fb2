/*
 * Posts the content string to the share-statistics address during construction and keeps a
 * GeneralParser over any reply, so getData can return a ShareStat.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.ShareStat;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

/**
 * 分享统计
 *
 */
public class ShareStatNet extends BaseNetwork {

	public ShareStatNet(Context context, String content) {
		super(context, false);
		url = HttpComm.SHARE_STAT_Url;
		InputStream is = getContentWithPOST(content);
		if (is != null)
			parser = new GeneralParser(context, is);
	}

	@Override
	public Object getData() {
		// Expects the constructor to have received a stream and built the parser.
		return parser.getData(ShareStat.class);
	}
}
