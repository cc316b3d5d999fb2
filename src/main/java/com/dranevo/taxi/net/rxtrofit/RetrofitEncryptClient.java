/*
 * Same lazy singleton shape as RetrofitClient, holding an ApiService on BASE_URL and an
 * ApiGatewayService on BASE_URL_GATEWAY. Here both Retrofit instances convert bodies through
 * CustomGsonConverterFactory instead of GsonConverterFactory. Both use OkHttpManager.init() and
 * the RxJava 2 call adapter, and the base URLs are fixed at first construction.
 */
package com.dranevo.taxi.net.rxtrofit;

import com.dranevo.api.sdk.Config;
import com.dranevo.taxi.baselib.net.retrofit.OkHttpManager;
import com.dranevo.taxi.baselib.net.retrofit.convert.CustomGsonConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitEncryptClient {
    private ApiService apiService;
    private ApiGatewayService apiGatewayService;
    /**
     * volatile is required so the double-checked locking in getInstance() publishes a fully
     * constructed object to other threads.
     */
    private static volatile RetrofitEncryptClient instance;

    private RetrofitEncryptClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .client(OkHttpManager.init())
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(Config.getInstance().BASE_URL)
                .build();
        apiService = retrofit.create(ApiService.class);

        Retrofit retrofit2 = new Retrofit.Builder()
                .client(OkHttpManager.init())
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(Config.getInstance().BASE_URL_GATEWAY)
                .build();
        apiGatewayService = retrofit2.create(ApiGatewayService.class);
    }

    /**
     * The outer null check avoids locking after the first creation, and the synchronized inner
     * check makes sure only one instance is built.
     */
    public static RetrofitEncryptClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitEncryptClient.class) {
                if (instance == null) {
                    instance = new RetrofitEncryptClient();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor is private, so only one instance can exist and getInstance() here returns
     * this same object.
     */
    public ApiService getApiService() {
        return getInstance().apiService;
    }

    public ApiGatewayService getGatewayApiService() {
        return getInstance().apiGatewayService;
    }
}
