/*
 * Posts the given string to HttpComm.API_PAY_AGENT during construction; getData reads the reply as
 * GetDrawLimit and returns null if no stream was received.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.GetDrawLimit;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

//余额上限限制查询
public class GetDrawLimitNet extends BaseNetwork {
    public GetDrawLimitNet(Context context, String str) {
        super(context, false);
        // This endpoint is shared with the other pay-agent classes, so the caller's string alone
        // separates this request from theirs.
        url = HttpComm.API_PAY_AGENT;

        InputStream in = getContentWithPOST(str);
        if (null != in) parser = new GeneralParser(context, in);
    }

    @Override
    public Object getData() {
        if (null == parser) return null;
        Object drawLimit = parser.getData(GetDrawLimit.class);

        return drawLimit;
    }


}
