/*
 * Unlike its neighbours, this class uses the literal relative path "api/getDrawLimit" as its
 * endpoint instead of an HttpComm constant. The POST runs in the constructor, and getData maps the
 * reply onto MiniBalanceBuild.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver_account.MiniBalanceBuild;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 获取最低提现金额
 */
public class MiniBalanceNet extends BaseNetwork {
    public MiniBalanceNet(Context context, String jsonParams) {
        super(context, false);
        url = "api/getDrawLimit";
        InputStream is = getContentWithPOST(jsonParams);
        if (is != null) {
            parser = new GeneralParser(context, is);
        }
    }

    /**
     * Reads parser directly, so call it only after the constructor received a stream and built the
     * parser.
     */
    @Override
    public Object getData() {
        return parser.getData(MiniBalanceBuild.class);
    }
}
