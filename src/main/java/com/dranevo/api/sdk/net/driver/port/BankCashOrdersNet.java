/*
 * Posts the given string to HttpComm.API_PAY_AGENT in the constructor and keeps a GeneralParser
 * over the reply, which getData reads as BankAccountOrder.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.BankAccountOrder;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class BankCashOrdersNet extends BaseNetwork {
    public BankCashOrdersNet(Context context, String str) {
        super(context, false);
        url = HttpComm.API_PAY_AGENT;

        InputStream in = getContentWithPOST(str);
        if (null != in) parser = new GeneralParser(context, in);
    }

    @Override
    public Object getData() {
        // Guards against a constructor call that got no stream; parsing is attempted only when one
        // arrived.
        if (null == parser) return null;
        Object order = parser.getData(BankAccountOrder.class);

        return order;
    }


}
