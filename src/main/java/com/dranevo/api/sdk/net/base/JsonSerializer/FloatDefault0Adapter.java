/*
 * Gson adapter for Float that yields 0 whenever the value's string form fails Float.parseFloat,
 * and otherwise returns the float itself. Serialization wraps the Float as a JSON number.
 */
package com.dranevo.api.sdk.net.base.JsonSerializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * propose: float 初始为0
 *
 */
public class FloatDefault0Adapter implements JsonSerializer<Float>,
		JsonDeserializer<Float> {
	public Float deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		// Any exception lands in the catch, including a failure of getAsString itself. "1e3"
		// passes and becomes 1000.0f, while "n/a" becomes 0f.
		try {
			Float.parseFloat(json.getAsString());
		} catch (Exception e) {
			return 0f;
		}
		try {
			return json.getAsFloat();
		} catch (NumberFormatException e) {
			throw new JsonSyntaxException(e);
		}
	}

	public JsonElement serialize(Float src, Type typeOfSrc,
			JsonSerializationContext context) {
		return new JsonPrimitive(src);
	}
}
