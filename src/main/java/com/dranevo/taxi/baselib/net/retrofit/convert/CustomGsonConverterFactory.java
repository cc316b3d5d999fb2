package com.dranevo.taxi.baselib.net.retrofit.convert;

import com.google.gson.Gson;
import com.lh.baseutil.sdk.SDK;

/**
 * Gson converter of the encrypted clients: request bodies are sent encrypted with the app's
 * SDK.encrypt; a response that is not plain JSON is decrypted with SDK.decrypt before parsing.
 */
public class CustomGsonConverterFactory extends GsonConverterFactory {

    private CustomGsonConverterFactory(Gson gson) {
        super(gson);
    }

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory(new Gson());
    }

    @Override
    protected String encode(String json) {
        return SDK.encrypt(json);
    }

    @Override
    protected String decode(String body) {
        String text = body == null ? "" : body.trim();
        if (text.startsWith("{") || text.startsWith("[")) {
            return text;
        }
        return SDK.decrypt(text);
    }
}
