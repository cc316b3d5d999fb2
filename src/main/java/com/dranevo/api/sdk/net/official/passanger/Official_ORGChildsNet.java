/*
 * Posts params to "org/childs" inside the constructor and keeps a GeneralParser over the reply
 * stream, which getData maps to Official_ORGChilds.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.Official_ORGChilds;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class Official_ORGChildsNet extends BaseNetwork {
    /**
     * Creating the object sends the request; getData only reads the result afterwards.
     */
    public Official_ORGChildsNet(Context context, String params) {
        super(context, false);
        url = "org/childs";
        InputStream is = getContentWithPOST(params);
        if (is != null) {
            parser = new GeneralParser(context, is);
        }
    }
    @Override
    public Object getData() {
        return parser.getData(Official_ORGChilds.class);
    }
}
