/*
 * Converts between model objects and JSON text. setModel stores the object, and the getJson
 * variants build a Gson tree from it through toTree and print that tree. getData parses text back
 * into a given type using the number adapters registered in getGson. The model is kept in a field,
 * so an instance serializes whatever was set last; setModel returns this for chaining, as in new
 * JsonBuild().setModel(req).getJsonString().
 */
package com.dranevo.api.sdk.net.base;

import com.dranevo.api.sdk.net.base.JsonSerializer.DoubleDefault0Adapter;
import com.dranevo.api.sdk.net.base.JsonSerializer.FloatDefault0Adapter;
import com.dranevo.api.sdk.net.base.JsonSerializer.IntegerDefault0Adapter;
import com.dranevo.api.sdk.net.base.JsonSerializer.LongDefault0Adapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.lh.baseutil.sdk.SDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;

/**
 * model 与 JSON 之间的转换。
 * getJsonString / getJsonString1 / getJson2: the model's fields as one JSON object, nulls left out;
 * getJson1: the same with nulls written as null; getJson: the JSON object encrypted with
 * SDK.encrypt (the request body of the release environment, see BaseRequest.toNewJson).
 * getData: JSON text to a model, numbers that don't parse read as 0, null when the text doesn't fit.
 */
public class JsonBuild {

	/**
	 * Null until setModel is called; with no model, getJsonString gives the text null and
	 * getJsonObject gives an empty JSONObject.
	 */
	private Object model;

	public JsonBuild setModel(Object model) {
		this.model = model;
		return this;
	}

	public String getJson() {
		return SDK.encrypt(getJsonString());
	}

	/**
	 * The only variant that keeps null fields; for example, a null bankNo is written as
	 * "bankNo":null.
	 */
	public String getJson1() {
		return toJson(true);
	}

	public String getJson2() {
		return getJsonString();
	}

	public String getJsonString() {
		return toJson(false);
	}

	public String getJsonString1() {
		return getJsonString();
	}

	private String toJson(boolean serializeNulls) {
		// disableHtmlEscaping keeps characters such as <, > and = literal instead of turning them
		// into unicode escapes.
		GsonBuilder builder = new GsonBuilder().disableHtmlEscaping();
		if (serializeNulls) {
			builder.serializeNulls();
		}
		Gson gson = builder.create();
		return gson.toJson(toTree(model, gson, serializeNulls));
	}

	/**
	 * Gson's tree of value, built field by field so that a field a subclass declares again (a
	 * request's own uid beside BaseRequest's) is written once, with the subclass's value.
	 * Names follow @SerializedName; static, transient and synthetic fields are left out.
	 */
	private static JsonElement toTree(Object value, Gson gson, boolean serializeNulls) {
		if (value == null) {
			return JsonNull.INSTANCE;
		}
		// org.json values are reparsed from their text, so a JSONObject field is written as its
		// content, such as {"a":1}, not as the object's internal members.
		if (value instanceof JSONObject || value instanceof JSONArray) {
			return JsonParser.parseString(value.toString());
		}
		// && binds tighter than ||, so the Collection exclusion applies only to the java. name
		// test. A HashMap matches the Map test and goes to Gson whole, so model objects inside a
		// Map skip the field walk below.
		if (value instanceof JsonElement || value instanceof CharSequence || value instanceof Number
				|| value instanceof Boolean || value instanceof Character || value instanceof Enum
				|| value instanceof Map || value.getClass().getName().startsWith("java.")
				&& !(value instanceof Collection)) {
			return gson.toJsonTree(value);
		}
		// An ArrayList fails the java. test through the Collection exclusion and lands here.
		// Arrays such as String[] have class names starting with [ and also land here. Each
		// element goes through toTree again.
		if (value instanceof Collection || value.getClass().isArray()) {
			JsonArray array = new JsonArray();
			if (value instanceof Collection) {
				for (Object item : (Collection<?>) value) {
					array.add(toTree(item, gson, serializeNulls));
				}
			} else {
				for (int i = 0; i < Array.getLength(value); i++) {
					array.add(toTree(Array.get(value, i), gson, serializeNulls));
				}
			}
			return array;
		}
		JsonObject object = new JsonObject();
		for (Class<?> c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				int modifiers = field.getModifiers();
				// Synthetic fields include an inner class's hidden reference to its enclosing
				// instance, which would otherwise pull the outer object into the output.
				if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
					continue;
				}
				SerializedName serializedName = field.getAnnotation(SerializedName.class);
				String name = serializedName != null ? serializedName.value() : field.getName();
				// The first field with a given name wins: a subclass uid of "7" beats a superclass
				// uid of "3". If the subclass value is null and nulls are skipped, nothing is
				// added, so the superclass's "3" is written.
				if (object.has(name)) {
					continue;
				}
				try {
					// A failure in setAccessible or get is printed, and only that field is left
					// out.
					field.setAccessible(true);
					Object fieldValue = field.get(value);
					// When serializeNulls is false, a null field adds nothing, so its key is
					// absent rather than set to null.
					if (fieldValue != null) {
						object.add(name, toTree(fieldValue, gson, serializeNulls));
					} else if (serializeNulls) {
						object.add(name, JsonNull.INSTANCE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return object;
	}

	/**
	 * Parses getJsonString through org.json; non-object text, such as null for a missing model or
	 * [1,2] for a list model, yields an empty JSONObject.
	 */
	public JSONObject getJsonObject() {
		try {
			return new JSONObject(getJsonString());
		} catch (JSONException e) {
			e.printStackTrace();
			return new JSONObject();
		}
	}

	private static Gson getGson() {
		// A new Gson on every call; these registrations apply only to getData parsing, never to
		// toJson.
		return new GsonBuilder()
				.registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
				.registerTypeAdapter(int.class, new IntegerDefault0Adapter())
				.registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
				.registerTypeAdapter(double.class, new DoubleDefault0Adapter())
				.registerTypeAdapter(Long.class, new LongDefault0Adapter())
				.registerTypeAdapter(long.class, new LongDefault0Adapter())
				.registerTypeAdapter(Float.class, new FloatDefault0Adapter())
				.registerTypeAdapter(float.class, new FloatDefault0Adapter())
				.registerTypeAdapter(JSONObject.class, (JsonDeserializer<JSONObject>) (json, typeOfT, context) -> {
					try {
						return json.isJsonObject() ? new JSONObject(json.toString()) : null;
					} catch (JSONException e) {
						// The JsonParseException propagates out of fromJson, where getData catches
						// it and returns null for the whole parse.
						throw new JsonParseException(e);
					}
				})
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
			// Any exception, such as malformed text or an object where the type expects a list, is
			// printed and becomes a null result.
			return getGson().fromJson(json, type);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
