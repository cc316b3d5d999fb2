package com.dranevo.api.sdk.net.base;

import android.content.Context;
import android.text.TextUtils;

import com.dranevo.api.util.LogUtils;
import com.lh.baseutil.sdk.SDK;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Reads a whole response and keeps its text in data. A body that is not JSON is taken as
 * encrypted and passed through SDK.decrypt. The envelope keys are read from the top level:
 * status (int, 0 = success), message (or msg), state ("ok") and result.
 */
public abstract class BaseParser {

	protected Context context;
	/** 返回的原始数据（JSON） */
	public String data;
	public int status = -1;
	public String message;
	public String state;
	public String result;

	public BaseParser(Context context, InputStream stream) {
		this.context = context;
		data = read(stream);
		parseEnvelope();
	}

	private static String read(InputStream stream) {
		if (stream == null) {
			return null;
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = stream.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			stream.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private void parseEnvelope() {
		if (TextUtils.isEmpty(data)) {
			return;
		}
		String text = data.trim();
		if (!text.startsWith("{") && !text.startsWith("[")) {
			try {
				text = SDK.decrypt(text);
				data = text;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			JSONObject json = new JSONObject(text);
			status = json.optInt("status", -1);
			message = json.has("message") ? json.optString("message") : json.optString("msg", null);
			state = json.optString("state", null);
			result = json.optString("result", null);
		} catch (Exception e) {
			LogUtils.e("BaseParser", "not a json object: " + data);
		}
	}

	/**
	 * 按 clazz 解析整个返回数据, 失败时返回 null
	 */
	public <T> T getData(Class<T> clazz) {
		if (TextUtils.isEmpty(data)) {
			return null;
		}
		return new JsonBuild().getData(clazz, data);
	}

	protected abstract Object parseData();
}
