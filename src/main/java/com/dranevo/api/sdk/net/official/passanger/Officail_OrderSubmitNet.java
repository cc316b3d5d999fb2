/*
 * Posts params to "org/order_submit" inside the constructor and keeps a GeneralParser for the
 * reply; getData returns it as Officail_OrderSubmit, or null when no stream arrived.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.Officail_OrderSubmit;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class Officail_OrderSubmitNet extends BaseNetwork {
    public Officail_OrderSubmitNet(Context context, String params) {
        super(context, false);
        url = "org/order_submit";
        // Every construction repeats this POST, so creating another instance sends the params
        // again.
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
        return parser.getData(Officail_OrderSubmit.class);
    }
}
