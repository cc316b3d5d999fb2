package com.dranevo.api.sdk.net.base;

import com.dranevo.api.sdk.net.base.JsonSerializer.DoubleDefault0Adapter;
import com.dranevo.api.sdk.net.base.JsonSerializer.FloatDefault0Adapter;
import com.dranevo.api.sdk.net.base.JsonSerializer.IntegerDefault0Adapter;
import com.dranevo.api.sdk.net.base.JsonSerializer.LongDefault0Adapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lh.baseutil.sdk.SDK;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

/**
 * model 与 JSON 之间的转换。
 * getJsonString / getJsonString1 / getJson2: the model's fields as one JSON object, nulls left out;
 * getJson1: the same with nulls written as null; getJson: the JSON object encrypted with
 * SDK.encrypt (the request body of the release environment, see BaseRequest.toNewJson).
 * getData: JSON text to a model, numbers that don't parse read as 0, null when the text doesn't fit.
 */
public class JsonBuild {

	private Object model;

	public JsonBuild setModel(Object model) {
		this.model = model;
		return this;
	}

	public String getJson() {
		return SDK.encrypt(getJsonString());
	}

	public String getJson1() {
		return new GsonBuilder().serializeNulls().disableHtmlEscaping().create().toJson(model);
	}

	public String getJson2() {
		return getJsonString();
	}

	public String getJsonString() {
		return new GsonBuilder().disableHtmlEscaping().create().toJson(model);
	}

	public String getJsonString1() {
		return getJsonString();
	}

	public JSONObject getJsonObject() {
		try {
			return new JSONObject(getJsonString());
		} catch (JSONException e) {
			e.printStackTrace();
			return new JSONObject();
		}
	}

	private static Gson getGson() {
		return new GsonBuilder()
				.registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
				.registerTypeAdapter(int.class, new IntegerDefault0Adapter())
				.registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
				.registerTypeAdapter(double.class, new DoubleDefault0Adapter())
				.registerTypeAdapter(Long.class, new LongDefault0Adapter())
				.registerTypeAdapter(long.class, new LongDefault0Adapter())
				.registerTypeAdapter(Float.class, new FloatDefault0Adapter())
				.registerTypeAdapter(float.class, new FloatDefault0Adapter())
				.create();
	}

	public <T> T getData(Class<T> clazz, String json) {
		return clazz.cast(getData((Type) clazz, json));
	}

	public Object getData(Type type, String json) {
		if (json == null) {
			return null;
		}
		try {
			return getGson().fromJson(json, type);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
