/*
 * Server reply after reporting a failed key check; getCode returns the code as text, or an empty
 * string if it is absent, null or not a primitive.
 */
package com.lh.baseutil.entity.bean.map;

import com.google.gson.JsonElement;

/**
 * 描述：key 校验不通过时，反馈到服务端
 */
public class KeyStatusBackResponse {

    private String msg;
    private JsonElement code;

    public String getCode() {
        if (code == null || code.isJsonNull() || !code.isJsonPrimitive()) return "";
        return code.getAsString();
    }

    public String getMsg() {
        return msg;
    }
}
