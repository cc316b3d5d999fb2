/*
 * Request whose six String fields are public with no accessors, so callers assign them directly
 * after passing a Context to BaseRequest.
 */
package com.dranevo.api.sdk.model.share;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class WeChatVerifitionBean extends BaseRequest {
    public String phone;
    public String vcode;
    public String wxname;
    public String openid;
    public String unionid;
    public String imei;


    public WeChatVerifitionBean(Context context) {
        super(context);
    }
}
