/*
 * Posts the given string to HttpComm.API_PAY_AGENT during construction; getData reads the reply as
 * AccountLeftPortBuild and returns null when no stream was received.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.AccountLeftPortBuild;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

//余额查询
public class BankAccountLeftNet extends BaseNetwork {
    public BankAccountLeftNet(Context context, String str) {
        super(context, false);
        // This is the same endpoint as the other pay-agent classes, so only the caller's string
        // distinguishes this request from theirs.
        url = HttpComm.API_PAY_AGENT;

        InputStream in = getContentWithPOST(str);
        if (null != in) parser = new GeneralParser(context, in);
    }

    @Override
    public Object getData() {
        if (null == parser) return null;
        Object accinfo = parser.getData(AccountLeftPortBuild.class);

        return accinfo;
    }


}
