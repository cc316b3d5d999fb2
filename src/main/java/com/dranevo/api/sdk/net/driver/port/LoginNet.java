/*
 * Performs a login POST as soon as it is constructed and holds the response for getData, which
 * parses it into a Login model.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class LoginNet extends BaseNetwork {
    public LoginNet(Context context, String params) {
        super(context, false);
        this.url = HttpComm.LOGIN_Url;
        InputStream contentWithPOST = getContentWithPOST(params);
        if (contentWithPOST != null) {
            this.parser = new GeneralParser(context, contentWithPOST);
        }
    }

    /**
     * Without a response stream the parser stays unassigned and this returns null, so callers must
     * check before casting to Login.
     */
    public Object getData() {
        if (this.parser == null)
            return null;
        return this.parser.getData(Login.class);
    }

}
