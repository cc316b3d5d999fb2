package com.dranevo.api.sdk.net.base;

import android.content.Context;
import android.text.TextUtils;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.api.util.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求基类。子类在构造里设置 url，调用 getContentWithPOST(json) 发出请求，
 * 再用返回的流建 parser，getData() 从 parser 取出 model。
 * A url without a scheme is taken relative to Config.BASE_URL. The body is the given text
 * (a JSON object from JsonBuild), posted as application/json in UTF-8.
 */
public abstract class BaseNetwork {

	/** 没有网络或请求失败 */
	public static final int NET_ERROR_CODE = -10000;

	private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
	private static OkHttpClient client;

	protected Context context;
	/** 是否接受 gzip 压缩的返回 */
	protected boolean isGzip;
	public String url;
	public BaseParser parser;
	/** 请求没有得到返回时的错误码 */
	protected int errorCode = NET_ERROR_CODE;
	protected String errorMsg;

	public BaseNetwork(Context context, boolean isGzip) {
		this.context = context;
		this.isGzip = isGzip;
	}

	private static synchronized OkHttpClient getClient() {
		if (client == null) {
			client = new OkHttpClient.Builder()
					.connectTimeout(HttpComm.CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
					.readTimeout(HttpComm.SO_TIMEOUT, TimeUnit.MILLISECONDS)
					.writeTimeout(HttpComm.HTTP_TIMEOUT, TimeUnit.MILLISECONDS)
					.build();
		}
		return client;
	}

	/** 完整的请求地址 */
	public String getUrl() {
		if (url == null) {
			return null;
		}
		if (url.startsWith("http://") || url.startsWith("https://")) {
			return url;
		}
		return Config.getInstance().BASE_URL + url;
	}

	public InputStream getContentWithPOST(String content) {
		return getContentWithPOST(content, HttpComm.HTTP_TIMEOUT);
	}

	/**
	 * Posts content to the url and returns the whole answer as a stream, or null (with
	 * errorCode set) when there is no network, the request fails or the HTTP status is not 2xx.
	 */
	public InputStream getContentWithPOST(String content, int timeout) {
		if (context != null && !SystemUtil.getNetworkStatus(context)) {
			errorCode = NET_ERROR_CODE;
			return null;
		}
		String fullUrl = getUrl();
		LogUtils.e("NetworkRequest", "RequestBody -->" + fullUrl + "\n" + content);
		try {
			OkHttpClient http = getClient();
			if (timeout != HttpComm.HTTP_TIMEOUT) {
				http = http.newBuilder()
						.connectTimeout(timeout, TimeUnit.MILLISECONDS)
						.readTimeout(timeout, TimeUnit.MILLISECONDS)
						.build();
			}
			Request.Builder builder = new Request.Builder()
					.url(fullUrl)
					.header(HttpComm.ACCEPT_CHARSET, "UTF-8")
					.post(RequestBody.create(JSON, content == null ? "" : content));
			if (isGzip) {
				builder.header(HttpComm.ACCEPT_ENCODING, HttpComm.GZIP);
			}
			Response response = http.newCall(builder.build()).execute();
			try {
				if (!response.isSuccessful() || response.body() == null) {
					errorCode = response.code();
					errorMsg = response.message();
					return null;
				}
				return new ByteArrayInputStream(response.body().bytes());
			} finally {
				response.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			errorCode = HttpComm.TIMEOUT_CODE;
			errorMsg = e.getMessage();
			return null;
		}
	}

	/** 解析后的数据, 由子类给出 */
	public abstract Object getData();

	/** status 为 0 表示成功 */
	public boolean getSuccess() {
		return parser != null && parser.status == HttpComm.API_CODE_SUCCESS;
	}

	public int getCode() {
		return parser == null ? errorCode : parser.status;
	}

	public String getMsg() {
		return parser == null ? errorMsg : parser.message;
	}

	/** 返回的原始数据 */
	public String getString() {
		return parser == null ? null : parser.data;
	}

	public String getJson() {
		return getString();
	}

	/** 另一种返回格式 {"state":"ok","result":...} 的 state */
	public String getState() {
		return parser == null || TextUtils.isEmpty(parser.state) ? null : parser.state;
	}

	public String getResult() {
		return parser == null ? null : parser.result;
	}
}
