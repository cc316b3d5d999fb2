/*
 * Posts the mobile number to the push-status address while the object is being built, then lets
 * getData turn the reply into a PushStatus through the parser held by the base class.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Return.PushStatus;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

/**
 * 乘客: 提示接单通知
 */
public class PushStatusNet extends BaseNetwork{

	public PushStatusNet(Context context, String mobile) {
		super(context, false);
		url = HttpComm.PUSHSTATUS_URL;
		InputStream is = getContentWithPOST(mobile);
		if (is != null){
			parser = new GeneralParser(context, is);
		}
	}

	@Override
	public Object getData() {
		// With no response stream no parser was made, so null is returned.
		if (parser == null)
			return null;
		return parser.getData(PushStatus.class);
	}

}
