/*
 * Posts param to HttpComm.Coupon_Usablecnt_Url on construction; the response stream goes into a
 * GeneralParser, and getData parses it as CouponCount.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.CouponCount;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class CouponCountNet extends BaseNetwork {

	public CouponCountNet(Context context, String param) {
		super(context, false);
		url = HttpComm.Coupon_Usablecnt_Url;
		InputStream inputStream = this.getContentWithPOST(param);
		// Only a non-null stream gets a parser here.
		if (inputStream != null) {
			parser = new GeneralParser(context, inputStream);
		}
	}

	@Override
	public Object getData() {
		return parser.getData(CouponCount.class);
	}
}
