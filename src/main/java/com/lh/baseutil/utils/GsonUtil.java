/*
 * Holds one shared Gson, created lazily on first getInstance through holder-class initialization.
 */
package com.lh.baseutil.utils;

import com.google.gson.Gson;

public class GsonUtil {

    private static class SingletonHolder {
        private static final Gson gson = new Gson();
    }

    public static Gson getInstance() {
        return SingletonHolder.gson;
    }

}
