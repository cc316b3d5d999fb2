/*
 * Posts params to "org/order_count" during construction; when a stream comes back it is wrapped in
 * a GeneralParser, and getData reads it as Official_OrderCount.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.Official_OrderCount;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class Official_OrderCountNet extends BaseNetwork {
    public Official_OrderCountNet(Context context, String params) {
        super(context, false);
        url = "org/order_count";
        InputStream is = getContentWithPOST(params);
        if (is != null) {
            parser = new GeneralParser(context, is);
        }
    }
    @Override
    public Object getData() {
        // It is returned as Object to fit the BaseNetwork override, so callers cast to
        // Official_OrderCount.
        return parser.getData(Official_OrderCount.class);
    }
}
