/*
 * Posts the parameter string to the share-detail address during construction and keeps a
 * GeneralParser over any reply, so getData can return a ShareDetail.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.ShareDetail;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

/**
 * 获取分享详情
 * 
 */
public class ShareDetailNet extends BaseNetwork {

	public ShareDetailNet(Context context, String para) {
		super(context, false);
		url = HttpComm.SHARE_DETAIL_Url;
		InputStream is = getContentWithPOST(para);
		if (is != null)
			parser = new GeneralParser(context, is);
	}

	@Override
	public Object getData() {
		// Expects the constructor to have received a stream and built the parser.
		return parser.getData(ShareDetail.class);
	}
}
