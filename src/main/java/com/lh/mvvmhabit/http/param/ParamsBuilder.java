/*
 * Collects request parameters in an ArrayMap, turns them into JSON with Gson, logs it, passes it
 * through SDK.encrypt and wraps the returned string in an OkHttp RequestBody of PostJsonBody's
 * JSON media type. addParams returns the builder for chaining, and build reads the map as it is at
 * that moment.
 */
package com.lh.mvvmhabit.http.param;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.lh.baseutil.sdk.SDK;
import com.lh.baseutil.utils.KLog;

import java.util.Set;

import okhttp3.RequestBody;

public class ParamsBuilder {

    private static Gson gson = new Gson();
    private ArrayMap<String, Object> map;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public ParamsBuilder() {
        this.map = new ArrayMap<>();
    }


    // 添加公共参数
    private ParamsBuilder addCommonParams() {
        return addParams("token", "TOKEN_PLACEHOLDER");
    }

    // 添加参数
    public ParamsBuilder addParams(@NonNull String key, Object value) {
        // A null or empty key is rejected with NullPointerException; a repeated key overwrites the
        // earlier value.
        if (TextUtils.isEmpty(key)) {
            throw new NullPointerException("key 不能为空！");
        }
        map.put(key, value);
        return this;
    }

    // 构建加密后的请求体
    public RequestBody build() {
        return toRequestBody();
    }

    // 清空参数
    public void clear() {
        if (map != null && map.size() > 0) {
            map.clear();
        }
    }

    // 重置为空的参数集合
    public ParamsBuilder getEmptyRequestBody() {
        // Swaps in a new map instead of clearing the old one.
        map = new ArrayMap<>();
        return this;
    }

    // 转成json字符串
    public String toJson() {
        String json = gson.toJson(map);
        KLog.i("http request :" + json);
        return json;
    }

    // 将map转成json，并加密，最终转成RequestBody
    public RequestBody toRequestBody() {
        String value = SDK.encrypt(toJson()); // app加密算法加密
        return RequestBody.create(PostJsonBody.JSON, value);
    }


    public ParamsBuilder addParams(@NonNull java.util.Map<String, Object> paramsMap) {
        Set<String> keySet = paramsMap.keySet();
        for (String key : keySet) {
            // Each entry goes through the single-key addParams, so an empty key stops the loop
            // with an exception after earlier entries were already added.
            addParams(key, paramsMap.get(key));
        }
        return this;
    }
}
