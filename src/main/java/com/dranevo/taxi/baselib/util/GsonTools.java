package com.dranevo.taxi.baselib.util;

import com.google.gson.Gson;

/**
 * JSON text of an object.
 */
public class GsonTools {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
