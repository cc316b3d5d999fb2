/*
 * Posts params to "orderpay/monthly" during construction and reads the reply as the generic Result
 * model from the base package rather than an endpoint-specific type.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.base.Result;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class Official_MonthlyNet extends BaseNetwork {
    public Official_MonthlyNet(Context context, String params) {
        super(context, false);
        url = "orderpay/monthly";
        InputStream is = getContentWithPOST(params);
        if (is != null) {
            parser = new GeneralParser(context, is);
        }
    }
    @Override
    public Object getData() {
        // Callers get only what the Result model holds for this endpoint.
        return parser.getData(Result.class);
    }
}
