/*
 * Posts the given string to HttpComm.API_OPENCHARGE_CITICCHARGECASHIER in the constructor and
 * exposes the reply as DriverRecharge, the same type DriverRechargeNet parses from its own
 * endpoint.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.DriverRecharge;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class CiticPayNet extends BaseNetwork {
    public CiticPayNet(Context context, String str) {
        super(context, false);
        url = HttpComm.API_OPENCHARGE_CITICCHARGECASHIER;

        InputStream in = getContentWithPOST(str);
        if (null != in) parser = new GeneralParser(context, in);
    }

    @Override
    public Object getData() {
        // Returns null when no stream was obtained during construction.
        if (null == parser) return null;
        Object accinfo = parser.getData(DriverRecharge.class);

        return accinfo;
    }


}
