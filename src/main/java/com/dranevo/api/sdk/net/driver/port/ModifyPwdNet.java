/*
 * Posts the params to the API_modify_password_info endpoint during construction and wraps any
 * reply in a GeneralParser, but converts nothing into a model.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

/**
 * 修改密码
 * 
 */

public class ModifyPwdNet extends BaseNetwork {
    public ModifyPwdNet(Context context, String params) {
        super(context, false);
        this.url = HttpComm.API_modify_password_info;
        InputStream contentWithPOST = getContentWithPOST(params);
        if (contentWithPOST != null) {
            this.parser = new GeneralParser(context, contentWithPOST);
        }
    }

    /**
     * Both branches yield null, so the result cannot tell whether a response stream arrived; the
     * parser is never read here.
     */
    @Override
    public Object getData() {
        if (this.parser == null)
            return null;
        return null;
    }
}
