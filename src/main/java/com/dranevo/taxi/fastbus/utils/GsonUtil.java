/*
 * Keeps one shared Gson instance, created the first time getInstance loads the holder class.
 */
package com.dranevo.taxi.fastbus.utils;

import com.google.gson.Gson;

/**
 * Gson 处理工具类
 */
public class GsonUtil {

    private static class GsonHolder {
        private final static Gson gson = new Gson();
    }

    public static Gson getInstance() {
        return GsonHolder.gson;
    }

}
