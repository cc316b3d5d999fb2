/*
 * Requests metered fee data. The constructor POSTs the params and wraps any returned stream in a
 * GeneralParser, which getData later maps to MeteredFee.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.MeteredFee;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class GetMeteredFeeNet extends BaseNetwork {
    public GetMeteredFeeNet(Context context, String params) {
        super(context, false);
        this.url = HttpComm.API_GET_METERED_FEE;
        // The request is made during construction, so creating this object already performs the
        // network call; with no stream, no parser is built.
        InputStream temp = getContentWithPOST(params);
        if (temp != null) {
            this.parser = new GeneralParser(context, temp);
        }
    }

    @Override
    public Object getData() {
        if (this.parser == null)
            return null;
        return this.parser.getData(MeteredFee.class);
    }
}
