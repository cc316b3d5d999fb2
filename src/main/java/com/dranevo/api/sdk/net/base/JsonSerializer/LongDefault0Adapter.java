/*
 * Gson adapter for Long: values whose string form fails Long.parseLong become 0L, and all others
 * are returned through getAsLong. Serialize wraps the Long in a JSON number primitive.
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
 * propose: Long 初始为0
 */
public class LongDefault0Adapter implements JsonSerializer<Long>,
		JsonDeserializer<Long> {
	public Long deserialize(final JsonElement json, final Type typeOfT,
			final JsonDeserializationContext context) throws JsonParseException {
		// Because the check is Long.parseLong, both "12.0" and "" yield 0L. "9223372036854775808",
		// one past Long.MAX_VALUE, also yields 0L instead of an error.
		try {
			Long.parseLong(json.getAsString());
		} catch (Exception e) {
			return 0L;
		}
		try {
			return json.getAsLong();
		} catch (NumberFormatException e) {
			throw new JsonSyntaxException(e);
		}
	}

	public JsonElement serialize(final Long src, final Type typeOfSrc,
			final JsonSerializationContext context) {
		return new JsonPrimitive(src);
	}
}
