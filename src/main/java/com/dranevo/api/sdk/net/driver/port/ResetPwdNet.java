/*
 * Posts the params to the API_reset_password_info endpoint while constructing and wraps any reply
 * in a GeneralParser, without mapping it to a model.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

/**
 * 重置密码接口
 * 
 */

public class ResetPwdNet extends BaseNetwork {
    public ResetPwdNet(Context context, String params) {
        super(context, false);
        this.url = HttpComm.API_reset_password_info;
        InputStream contentWithPOST = getContentWithPOST(params);
        if (contentWithPOST != null) {
            this.parser = new GeneralParser(context, contentWithPOST);
        }
    }

    /**
     * Returns null on both paths, so a caller cannot learn from this whether the reset request
     * returned a stream.
     */
    @Override
    public Object getData() {
        if (this.parser == null)
            return null;
        return null;
    }
}
