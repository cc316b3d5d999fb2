/*
 * Posts paramStr to the literal path "api/pwdEdit" during construction. Any response is wrapped in
 * a parser but never decoded.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 银行接口
 */
public class BankChangPwdNet extends BaseNetwork {

    public BankChangPwdNet(Context ctx, String paramStr) {
        super(ctx, false);
        url = "api/pwdEdit";
        InputStream is = getContentWithPOST(paramStr);
        if (is != null) {
            parser = new GeneralParser(ctx, is);
        }
    }

    /**
     * Always null, whatever the server replied.
     */
    @Override
    public Object getData() {
        return null;
    }
}
