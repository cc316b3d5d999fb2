/*
 * Gson adapter for Integer that maps values failing Integer.parseInt to 0 and otherwise returns
 * the int. Serialize writes the Integer as a JSON number.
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
 * propose: Integer 初始为0
 *
 */
public class IntegerDefault0Adapter implements JsonSerializer<Integer>,
		JsonDeserializer<Integer> {
	public Integer deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		// The check uses integer parsing, so "3.7" gives 0 rather than a truncated 3. A value past
		// Integer.MAX_VALUE, such as "3000000000", also gives 0 rather than a wrapped number,
		// while "42" gives 42.
		try {
			Integer.parseInt(json.getAsString());
		} catch (Exception e) {
			return 0;
		}
		try {
			return json.getAsInt();
		} catch (NumberFormatException e) {
			throw new JsonSyntaxException(e);
		}
	}

	public JsonElement serialize(Integer src, Type typeOfSrc,
			JsonSerializationContext context) {
		return new JsonPrimitive(src);
	}
}
