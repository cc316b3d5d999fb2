/*
 * Builds one shared Retrofit client with the OkHttpManager HTTP client, a Gson converter, the
 * RxJava 2 call adapter and Config's JAVA_BASE_URL, and hands out its ApiService.
 */
package com.dranevo.taxi.net.rxtrofit;

import com.dranevo.api.sdk.Config;
import com.dranevo.taxi.baselib.net.retrofit.OkHttpManager;
import com.dranevo.taxi.baselib.net.retrofit.convert.GsonConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class JavaRetrofitClient
{

	/**
	 * volatile together with the second null check inside the lock means only one instance is
	 * built across threads, and no thread sees a half-built one.
	 */
	private static volatile JavaRetrofitClient instance;
	private static final int DEFAULT_TIMEOUT = 20;


	private ApiService apiService;

	private JavaRetrofitClient()
	{

		Retrofit retrofit = new Retrofit.Builder()
				.client(OkHttpManager.init())
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.baseUrl(Config.getInstance().JAVA_BASE_URL)
				.build();
		apiService = retrofit.create(ApiService.class);
	}


	public static JavaRetrofitClient getInstance()
	{
		if (instance == null)
		{
			synchronized (JavaRetrofitClient.class)
			{
				if (instance == null)
				{
					instance = new JavaRetrofitClient();
				}
			}
		}
		return instance;
	}

	public ApiService getApiService()
	{
		return getInstance().apiService;
	}
}
