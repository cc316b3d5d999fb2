/*
 * Posts the caller's body to HttpComm.API_DRIVER_UNACTIVE_CAR in the constructor and builds a
 * GeneralParser over any reply.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class DriverUnactivecarNet extends BaseNetwork {
    public DriverUnactivecarNet(Context context, String fromData) {
        super(context, false);
        url = HttpComm.API_DRIVER_UNACTIVE_CAR;

        InputStream ins = getContentWithPOST(fromData);
        if (ins != null) {
            parser = new GeneralParser(context, ins);
        }
    }

    @Override
    public Object getData() {
        // Returns null whatever the response, and this method does not read the parser built
        // above.
        return null;
    }
}
