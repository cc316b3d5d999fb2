/*
 * Posts params to HttpComm.OFFICIAL_VCODE_Url during construction; a GeneralParser is built over
 * the reply stream when one exists, and getData reads it as Official_Code.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.Official_Code;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class Official_CodeNet extends BaseNetwork {
    public Official_CodeNet(Context context, String params) {
        super(context, false);
        // The path is taken from the shared HttpComm constant, not a literal.
        url = HttpComm.OFFICIAL_VCODE_Url;
        InputStream is = getContentWithPOST(params);
        if (is != null) {
            parser = new GeneralParser(context, is);
        }
    }
    @Override
    public Object getData() {
        return parser.getData(Official_Code.class);
    }
}
