/*
 * Posts params to "tc/mytc" inside the constructor and reads the reply through the Officail_TC
 * model, whose name uses the Officail spelling while this class uses Official.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.Officail_TC;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class Official_TCNet extends BaseNetwork {
    public Official_TCNet(Context context, String params) {
        super(context, false);
        url = "tc/mytc";
        InputStream is = getContentWithPOST(params);
        if (is != null) {
            parser = new GeneralParser(context, is);
        }
    }
    @Override
    public Object getData() {
        // The result comes back as an Object holding an Officail_TC.
        return parser.getData(Officail_TC.class);
    }
}
