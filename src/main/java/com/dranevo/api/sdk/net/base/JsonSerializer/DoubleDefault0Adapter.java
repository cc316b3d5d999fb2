/*
 * Gson adapter for Double that turns any value whose string form does not parse as a double into 0
 * instead of failing. Serialize writes the Double back as a JSON number.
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
 * propose: double 初始为0
 */
public class DoubleDefault0Adapter implements JsonSerializer<Double>,
		JsonDeserializer<Double> {
	public Double deserialize(final JsonElement json, final Type typeOfT,
                              final JsonDeserializationContext context) throws JsonParseException {
		// This parse only tests the value and its result is thrown away. "12.5" passes and is read
		// below as 12.5, while "" or "abc" throws here and yields 0d.
		try {
			Double.parseDouble(json.getAsString());
		} catch (Exception e) {
			return 0d;
		}
		try {
			return json.getAsDouble();
		} catch (NumberFormatException e) {
			throw new JsonSyntaxException(e);
		}
	}

	public JsonElement serialize(final Double src, final Type typeOfSrc,
			final JsonSerializationContext context) {
		return new JsonPrimitive(src);
	}
}
