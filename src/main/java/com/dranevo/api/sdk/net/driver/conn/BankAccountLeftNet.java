/*
 * Posts paramStr to the relative path "api/blanchQuery" during construction. The reply is decoded
 * as AccountLeftBuild through GeneralParser.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver_account.AccountLeftBuild;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * 银行接口
 */
public class BankAccountLeftNet extends BaseNetwork {

    public BankAccountLeftNet(Context ctx, String paramStr) {
        super(ctx, false);
        // The path is written as a literal, not taken from HttpComm, so only this line sets it.
        url = "api/blanchQuery";
        InputStream is = getContentWithPOST(paramStr);
        if (is != null) {
            parser = new GeneralParser(ctx, is);
        }
    }

    @Override
    public Object getData() {
        // Null when the POST returned no stream.
        if (parser == null) {
            return null;
        } else {
            return parser.getData(AccountLeftBuild.class);
        }
    }
}
