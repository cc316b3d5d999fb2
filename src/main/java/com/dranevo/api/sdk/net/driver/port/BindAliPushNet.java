/*
 * Posts the caller's body to HttpComm.API_BIND_ALI_PUSH when constructed, and getData reads the
 * reply as the generic Result type rather than an endpoint-specific class.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.Result;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class BindAliPushNet extends BaseNetwork {
    public BindAliPushNet(Context context, String fromData) {
        super(context, false);
        url = HttpComm.API_BIND_ALI_PUSH;

        InputStream ins = getContentWithPOST(fromData);
        if (ins != null) {
            parser = new GeneralParser(context, ins);
        }
    }

    @Override
    public Object getData() {
        // Null comes back when the constructor received no stream.
        return parser == null ? null : parser.getData(Result.class);
    }
}
