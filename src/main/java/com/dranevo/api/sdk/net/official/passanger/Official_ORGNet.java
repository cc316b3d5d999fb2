/*
 * Posts params to "org/myorg" from the constructor and returns the reply as Official_ORG through
 * getData.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.Official_ORG;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class Official_ORGNet extends BaseNetwork {
    public Official_ORGNet(Context context, String params) {
        super(context, false);
        // The path is written inline here instead of coming from an HttpComm constant.
        url = "org/myorg";
        InputStream is = getContentWithPOST(params);
        if (is != null) {
            // The parser exists only when getContentWithPOST returned a stream.
            parser = new GeneralParser(context, is);
        }
    }
    @Override
    public Object getData() {
        return parser.getData(Official_ORG.class);
    }
}
