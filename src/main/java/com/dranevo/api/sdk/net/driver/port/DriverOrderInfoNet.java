/*
 * Posts the request body to HttpComm.API_DRIVER_ORDER_INFO at construction, and getData turns the
 * stored reply into a DriverOrderInfo.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.DriverOrderInfo;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class DriverOrderInfoNet extends BaseNetwork {

    public DriverOrderInfoNet(Context context, String reqBody) {
        super(context, false);
        url = HttpComm.API_DRIVER_ORDER_INFO;

        InputStream in = getContentWithPOST(reqBody);
        // A null stream leaves parser unassigned, so getData later yields null instead of parsing.
        if (null != in) {
            parser = new GeneralParser(context, in);
        }
    }


    @Override
    public Object getData() {
        return parser == null ? null : parser.getData(DriverOrderInfo.class);
    }
}
