/*
 * Posts the caller's body to HttpComm.API_UNPAY_COUNT in the constructor; getData then parses the
 * stored response as UnPayList, or returns null when the request yielded no stream.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.UnPayList;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class UnPayCountNet extends BaseNetwork {
    public UnPayCountNet(Context context, String fromData) {
        super(context, false);
        // Assigned before getContentWithPOST so that any read of url by that call sees this
        // endpoint.
        url = HttpComm.API_UNPAY_COUNT;

        InputStream ins = getContentWithPOST(fromData);
        if (ins != null) {
            parser = new GeneralParser(context, ins);
        }
    }

    @Override
    public Object getData() {
        return parser == null ? null : parser.getData(UnPayList.class);
    }
}
