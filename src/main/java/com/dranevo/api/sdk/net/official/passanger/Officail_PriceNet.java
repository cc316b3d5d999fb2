/*
 * Posts params to HttpComm.OFFICIAL_PRICE_Url while constructing and parses the reply into
 * Officail_Price when getData is called.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.Officail_Price;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class Officail_PriceNet extends BaseNetwork {
    public Officail_PriceNet(Context context, String params) {
        super(context, false);
        url = HttpComm.OFFICIAL_PRICE_Url;
        InputStream is = getContentWithPOST(params);
        if (is != null) {
            parser = new GeneralParser(context, is);
        }
    }
    @Override
    public Object getData() {
        // The null guard is written as a ternary: with no parser the result is null, otherwise the
        // parser maps the stream onto Officail_Price.
        return parser == null ? null : parser.getData(Officail_Price.class);
    }
}
