/*
 * Builds the shared client on the first init() call and returns that same client on every later
 * call.
 */
package com.dranevo.taxi.baselib.net.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * One shared OkHttp client for every BBX Retrofit client.
 */
public class OkHttpManager {
    private static final int TIMEOUT_SECONDS = 30;
    /**
     * volatile lets the double check in init() see a fully built client from any thread.
     */
    private static volatile OkHttpClient client;

    public static OkHttpClient init() {
        if (client == null) {
            synchronized (OkHttpManager.class) {
                if (client == null) {
                    // Connecting, reading and writing each time out after 30 s.
                    client = new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }
}
