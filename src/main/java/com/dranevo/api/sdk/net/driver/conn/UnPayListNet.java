/*
 * Posts the caller's body to HttpComm.API_UNPAY_LIST during construction and keeps a GeneralParser
 * over the reply for getData.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.DispatchOrder;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class UnPayListNet extends BaseNetwork {
    public UnPayListNet(Context context, String fromData) {
        super(context, false);
        url = HttpComm.API_UNPAY_LIST;

        InputStream ins = getContentWithPOST(fromData);
        if (ins != null) {
            parser = new GeneralParser(context, ins);
        }
    }

    @Override
    public Object getData() {
        // The reply is read as DispatchOrder, not UnPayList as in UnPayCountNet; null comes back
        // if no stream was received.
        return parser == null ? null : parser.getData(DispatchOrder.class);
    }
}
