/*
 * Posts the given string to HttpComm.API_PAY_AGENT when constructed, and getData parses the stored
 * reply as AccountInfo.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.AccountInfo;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class BankAccountInfoNet extends BaseNetwork {
    public BankAccountInfoNet(Context context, String str) {
        super(context, false);
        url = HttpComm.API_PAY_AGENT;

        InputStream in = getContentWithPOST(str);
        // A null stream leaves parser unassigned here, which getData turns into a null result.
        if (null != in) parser = new GeneralParser(context, in);
    }

    @Override
    public Object getData() {
        if (null == parser) return null;
        Object accinfo = parser.getData(AccountInfo.class);

        return accinfo;
    }


}
