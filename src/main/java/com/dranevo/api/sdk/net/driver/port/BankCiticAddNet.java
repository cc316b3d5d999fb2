/*
 * Posts the given string to HttpComm.API_PAY_AGENT at construction time; getData parses the reply
 * as BankCiticAdd or yields null if the call returned no stream.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.order.BankCiticAdd;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class BankCiticAddNet extends BaseNetwork {
    public BankCiticAddNet(Context context, String str) {
        super(context, false);
        url = HttpComm.API_PAY_AGENT;

        InputStream in = getContentWithPOST(str);
        if (null != in) parser = new GeneralParser(context, in);
    }

    @Override
    public Object getData() {
        // The constructor only wraps the stream; the conversion to BankCiticAdd is requested here.
        if (null == parser) return null;
        Object city = parser.getData(BankCiticAdd.class);

        return city;
    }

}
