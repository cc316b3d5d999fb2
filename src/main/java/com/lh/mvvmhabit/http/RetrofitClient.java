/*
 * Hands out API interface proxies from one lazily created RetrofitClient. Every getter goes
 * through create, which asks the OkHttpManager singleton for a new proxy built on its current
 * Retrofit.
 */
package com.lh.mvvmhabit.http;

import com.lh.mvvmhabit.api.AgentApi;
import com.lh.mvvmhabit.api.AgentInterNetApi;
import com.lh.mvvmhabit.api.BaseApi;
import com.lh.mvvmhabit.http.manager.OkHttpManager;

/**
 * Entry to the app's api interfaces, all built by OkHttpManager on the gateway url.
 */
public class RetrofitClient {
    private static volatile RetrofitClient instance;

    private RetrofitClient() {
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    /**
     * Nothing is cached here. A proxy obtained after the gateway url setting changes is therefore
     * built on the Retrofit that OkHttpManager rebuilt, and it uses the new base url.
     */
    public <T> T create(Class<T> service) {
        return OkHttpManager.getInstance().getRequest(service);
    }

    public BaseApi getBaseApi() {
        return create(BaseApi.class);
    }

    public AgentApi getAgentApi() {
        return create(AgentApi.class);
    }

    public AgentInterNetApi getAgentInterNetApi() {
        return create(AgentInterNetApi.class);
    }
}
