/*
 * Posts params to HttpComm.OFFICIAL_TOKEN_Url during construction and reads the reply as the Token
 * model from the non-official passanger package.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Token;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class Official_TokenNet extends BaseNetwork {
    public Official_TokenNet(Context context, String params) {
        super(context, false);
        url = HttpComm.OFFICIAL_TOKEN_Url;
        InputStream is = getContentWithPOST(params);
        if (is != null) {
            parser = new GeneralParser(context, is);
        }
    }
    @Override
    public Object getData() {
        // The same Token type as the passanger model package is used, so code that handles that
        // model applies to this reply too.
        return parser.getData(Token.class);
    }
}
