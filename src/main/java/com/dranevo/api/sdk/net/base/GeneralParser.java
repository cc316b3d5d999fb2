/*
 * Parser whose parseData turns the kept data text, after BaseParser has read it and applied any
 * decryption, into an org.json JSONObject. It returns null for null text, for a JSON array and for
 * any other text that is not an object.
 */
package com.dranevo.api.sdk.net.base;

import android.content.Context;

import org.json.JSONObject;

import java.io.InputStream;

/**
 * 通用解析：保存返回数据，getData(Class) 把整个返回解析成对应的 model
 */
public class GeneralParser extends BaseParser {

	public GeneralParser(Context context, InputStream stream) {
		super(context, stream);
	}

	@Override
	protected Object parseData() {
		try {
			return data == null ? null : new JSONObject(data);
		} catch (Exception e) {
			return null;
		}
	}
}
