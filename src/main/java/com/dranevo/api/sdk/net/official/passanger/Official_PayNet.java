/*
 * Posts params to "orderpay/online" from the constructor and returns the reply as Official_Pay
 * through getData.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.Official_Pay;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class Official_PayNet extends BaseNetwork {
    public Official_PayNet(Context context, String params) {
        super(context, false);
        url = "orderpay/online";
        // Every new instance repeats this POST with its params, so create one instance per
        // request.
        InputStream is = getContentWithPOST(params);
        if (is != null) {
            parser = new GeneralParser(context, is);
        }
    }
    @Override
    public Object getData() {
        return parser.getData(Official_Pay.class);
    }
}
