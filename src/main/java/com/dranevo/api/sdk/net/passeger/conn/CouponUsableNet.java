/*
 * Sends param as a POST to HttpComm.COUPONSABLE_Url during construction and, given a response
 * stream, builds a GeneralParser; getData reads it into the same CouponList type that CouponNet
 * uses.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.Coupon.CouponList;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class CouponUsableNet extends BaseNetwork {

	public CouponUsableNet(Context context, String param) {
		super(context, false);
		url = HttpComm.COUPONSABLE_Url;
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
