/*
 * Login request carrying a WeChat name, openid and unionid plus the device IMEI.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * 微信同步登录
 */
public class WeChatLoginBuild extends BaseRequest {
    /**
     * Passes the Context to BaseRequest, as every request class here except SacnListBuild does.
     */
    public WeChatLoginBuild(Context mContex) {
        super(mContex);
    }

    /**
     * wxname : nismzmmm
     * imei : sadfsdfsdffsdfsdfsdf
     * openid : skdfsjdlfdf
     * unionid : sdfsjlkdff
     */

    public String wxname;
    public String imei;
    public String openid;
    public String unionid;
}
