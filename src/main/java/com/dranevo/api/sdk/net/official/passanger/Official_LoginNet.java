/*
 * Posts params to "official/login" while being constructed and wraps any reply stream in a
 * GeneralParser; getData returns that reply as Official_Login.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.Official_Login;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class Official_LoginNet extends BaseNetwork {
    public Official_LoginNet(Context context, String params) {
        super(context, false);
        url = "official/login";
        // params go to the POST as given; this class adds no fields of its own.
        InputStream is = getContentWithPOST(params);
        if (is != null) {
            parser = new GeneralParser(context, is);
        }
    }
    @Override
    public Object getData() {
        return parser.getData(Official_Login.class);
    }
}
