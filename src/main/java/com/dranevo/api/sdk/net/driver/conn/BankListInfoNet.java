/*
 * Posts paramStr to HttpComm.API_PAY_AGENT during construction and decodes the reply as
 * BankListBuild. BankInfoNet and BankGetCashNet use the same endpoint.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver_account.BankListBuild;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

/**
 * 银行接口
 */
public class BankListInfoNet extends BaseNetwork {

    public BankListInfoNet(Context ctx, String paramStr) {
        super(ctx, false);
        // Same endpoint as the other pay-agent classes; only the params and the parsed type
        // differ.
        url = HttpComm.API_PAY_AGENT;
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
            return parser.getData(BankListBuild.class);
        }
    }
}
