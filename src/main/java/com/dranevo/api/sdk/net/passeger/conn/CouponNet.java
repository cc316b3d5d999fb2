/*
 * Requests HttpComm.COUPON_Url with a POST of param when built and wraps the reply in
 * GeneralParser; getData yields a CouponList, the same type that CouponUsableNet returns from its
 * own endpoint.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.Coupon.CouponList;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class CouponNet extends BaseNetwork {

	public CouponNet(Context context, String param) {
		super(context, false);
		url = HttpComm.COUPON_Url;
		InputStream input = this.getContentWithPOST(param);
		if (input != null) {
			parser = new GeneralParser(context, input);
		}
	}

	@Override
	public Object getData() {
		return parser.getData(CouponList.class);
	}
}
