/*
 * Posts params to "devaluate/star" during construction and reads the reply as Official_Star,
 * sharing the "devaluate/" prefix with the Offciail_Devaluate classes.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.Official_Star;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class Official_StarNet extends BaseNetwork {
    public Official_StarNet(Context context, String params) {
        super(context, false);
        url = "devaluate/star";
        InputStream is = getContentWithPOST(params);
        if (is != null) {
            parser = new GeneralParser(context, is);
        }
    }
    @Override
    public Object getData() {
        // Each call asks the parser again; this class stores no parsed result.
        return parser.getData(Official_Star.class);
    }
}
