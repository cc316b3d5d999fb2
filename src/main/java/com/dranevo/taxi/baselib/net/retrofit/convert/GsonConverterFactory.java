/*
 * Acts as Retrofit's body converter. A response is read whole as text, passed through decode and
 * parsed by Gson into the declared type. A request object is written to JSON by Gson, passed
 * through encode and sent as UTF-8. decode and encode return their input unchanged here and are
 * the hooks a subclass overrides.
 */
package com.dranevo.taxi.baselib.net.retrofit.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converts request bodies to JSON and JSON responses to the declared type with Gson.
 */
public class GsonConverterFactory extends Converter.Factory {
    /**
     * Every request body is labelled with this content type, whatever encode returns.
     */
    static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    protected final Gson gson;

    protected GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory create() {
        return new GsonConverterFactory(new Gson());
    }

    /** Text of the response as it is handed to Gson. */
    protected String decode(String body) {
        return body;
    }

    /** Text of the request body as it is sent. */
    protected String encode(String json) {
        return json;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return (Converter<ResponseBody, Object>) value -> {
            try {
                // The whole body is read into memory before parsing.
                return adapter.fromJson(decode(value.string()));
            } finally {
                // The body is closed in finally, so the response is released even when parsing
                // throws.
                value.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return (Converter<Object, RequestBody>) value -> {
            String json = adapter.toJson(value);
            return RequestBody.create(JSON, encode(json).getBytes(StandardCharsets.UTF_8));
        };
    }
}
