/*
 * Posts param to HttpComm.COUPON_RECOMMEND_Url in the constructor and keeps a GeneralParser over
 * the reply; getData parses it into RecommenUsers.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.Coupon.Recommen.RecommenUsers;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class CouponRecommendNet extends BaseNetwork {

	public CouponRecommendNet(Context context, String param) {
		super(context, false);
		url = HttpComm.COUPON_RECOMMEND_Url;
		InputStream input = this.getContentWithPOST(param);
		// The parser is built only when a stream was returned.
		if (input != null) {
			parser = new GeneralParser(context, input);
		}
	}

	@Override
	public Object getData() {
		return parser.getData(RecommenUsers.class);
	}
}
