/*
 * Posts params to "orderpay/aa" as soon as it is constructed and keeps a GeneralParser over the
 * reply stream when one comes back.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.Official_AA;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class Official_AANet extends BaseNetwork {
    public Official_AANet(Context context, String params) {
        super(context, false);
        url = "orderpay/aa";
        InputStream is = getContentWithPOST(params);
        if (is != null) {
            parser = new GeneralParser(context, is);
        }
    }
    @Override
    public Object getData() {
        // The reply is read as an Official_AA each time this is called.
        return parser.getData(Official_AA.class);
    }
}
