/*
 * Posts the caller's body to HttpComm.API_DRIVER_ACTIVE_CAR when constructed and keeps a
 * GeneralParser over the reply, which getData reads as DriverActivecar.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.DriverActivecar;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class DriverActivecarNet extends BaseNetwork {
    public DriverActivecarNet(Context context, String fromData) {
        super(context, false);
        url = HttpComm.API_DRIVER_ACTIVE_CAR;

        InputStream ins = getContentWithPOST(fromData);
        // Only a non-null stream gets a parser; otherwise getData returns null.
        if (ins != null) {
            parser = new GeneralParser(context, ins);
        }
    }

    @Override
    public Object getData() {
        return parser == null ? null : parser.getData(DriverActivecar.class);
    }
}
