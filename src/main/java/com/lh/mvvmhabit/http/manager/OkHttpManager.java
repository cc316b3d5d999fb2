package com.lh.mvvmhabit.http.manager;

import android.text.TextUtils;

import com.dranevo.taxi.baselib.net.retrofit.convert.CustomGsonConverterFactory;
import com.lh.baseutil.Config;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.utils.KLog;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the api interfaces of the app on one OkHttp client, against
 * Config.getInstance().BASE_URL_GATEWAY. Every request carries the logged-in driver's uid and
 * token headers. Bodies built by ParamsBuilder are already encoded and are sent as they are;
 * request beans are encoded by the converter, and encoded responses decoded.
 */
public class OkHttpManager {
    private static final int DEFAULT_TIMEOUT = 20;
    private static volatile OkHttpManager instance;

    private final OkHttpClient okHttpClient;
    private Retrofit retrofit;
    private String baseUrl;

    private OkHttpManager() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws java.io.IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        // The logged-in driver, read at send time; nothing is added before login.
                        String uid = null;
                        String token = null;
                        try {
                            uid = UserDb.getUid();
                            token = UserDb.getToken();
                        } catch (Exception e) {
                            KLog.e("HTTP", "no user store: " + e);
                        }
                        if (!TextUtils.isEmpty(uid)) {
                            builder.header("uid", uid);
                        }
                        if (!TextUtils.isEmpty(token)) {
                            builder.header("token", token);
                        }
                        Request request = builder.build();
                        KLog.i("HTTP", "---->" + request.method() + " " + request.url());
                        return chain.proceed(request);
                    }
                })
                .build();
    }

    public static OkHttpManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpManager.class) {
                if (instance == null) {
                    instance = new OkHttpManager();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * The Retrofit is rebuilt when the gateway setting has changed since the last call.
     */
    public synchronized Retrofit getRetrofit() {
        String url = Config.getInstance().BASE_URL_GATEWAY;
        if (retrofit == null || !url.equals(baseUrl)) {
            baseUrl = url;
            retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(CustomGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(url)
                    .build();
        }
        return retrofit;
    }

    public <T> T getRequest(Class<T> service) {
        return getRetrofit().create(service);
    }
}
