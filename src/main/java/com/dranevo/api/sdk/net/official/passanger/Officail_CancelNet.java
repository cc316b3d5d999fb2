/*
 * Posts params to "order/cancel": the constructor sends the request and builds a GeneralParser
 * over the response, and getData returns it as Officail_Cancel, or null when the POST gave no
 * stream.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.Officail_Cancel;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class Officail_CancelNet extends BaseNetwork {
    /**
     * Construction alone sends the request; call getData afterwards to read the outcome.
     */
    public Officail_CancelNet(Context context, String params) {
        super(context, false);
        url = "order/cancel";
        InputStream is = getContentWithPOST(params);
        if (is != null) {
            parser = new GeneralParser(context, is);
        }
    }
    @Override
    public Object getData() {
        if (parser == null) {
            return null;
        }
        return parser.getData(Officail_Cancel.class);
    }
}
