/*
 * Posts the caller's body to HttpComm.TOKEN_Url during construction and, when a stream comes back,
 * wraps it in a GeneralParser that getData reads as a Token.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.passanger.Token;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

/**
 * token网络请求
 */
public class TokenNet extends BaseNetwork {
    public TokenNet(Context context, String fromData) {
        super(context, false);
        url = HttpComm.TOKEN_Url;

        // Unlike the one-argument calls in the other classes here, this passes a second argument
        // that evaluates to 15000.
        InputStream ins = this.getContentWithPOST(fromData, 60 * 1000 / 4);
        if (ins != null) {
            parser = new GeneralParser(context, ins);
        }
    }

    @Override
    public Object getData() {
        return parser == null ? null : parser.getData(Token.class);
    }
}
