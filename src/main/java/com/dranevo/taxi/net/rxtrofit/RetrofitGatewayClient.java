/*
 * Lazily builds a single ApiGatewayService proxy on Config's BASE_URL_GATEWAY, using
 * OkHttpManager.init(), CustomGsonConverterFactory and the RxJava 2 call adapter. It is handed out
 * through getInstance().getApiGatewayService().
 */
package com.dranevo.taxi.net.rxtrofit;

import com.dranevo.api.sdk.Config;
import com.dranevo.taxi.baselib.net.retrofit.OkHttpManager;
import com.dranevo.taxi.baselib.net.retrofit.convert.CustomGsonConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitGatewayClient {
    private ApiGatewayService apiGatewayService;
    /**
     * volatile is needed for the double-checked locking in getInstance() to publish a fully
     * constructed object.
     */
    private static volatile RetrofitGatewayClient instance;

    private RetrofitGatewayClient() {
        Retrofit retrofit2 = new Retrofit.Builder()
                .client(OkHttpManager.init())
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(Config.getInstance().BASE_URL_GATEWAY)
                .build();
        apiGatewayService = retrofit2.create(ApiGatewayService.class);
    }

    public static RetrofitGatewayClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitGatewayClient.class) {
                // Re-checked under the lock so racing first callers build only one client.
                if (instance == null) {
                    instance = new RetrofitGatewayClient();
                }
            }
        }
        return instance;
    }

    public ApiGatewayService getApiGatewayService() {
        return getInstance().apiGatewayService;
    }
}
