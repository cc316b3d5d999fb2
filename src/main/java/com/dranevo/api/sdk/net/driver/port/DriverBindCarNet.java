/*
 * Posts the caller's body to HttpComm.API_DRIVER_BIND_CAR during construction, and getData parses
 * the reply as RegisterSuccess.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.RegisterSuccess;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class DriverBindCarNet extends BaseNetwork {
    public DriverBindCarNet(Context context, String fromData) {
        super(context, false);
        // Set before getContentWithPOST runs, so any use of url inside that call sees this
        // endpoint.
        url = HttpComm.API_DRIVER_BIND_CAR;

        InputStream ins = getContentWithPOST(fromData);
        if (ins != null) {
            parser = new GeneralParser(context, ins);
        }
    }

    @Override
    public Object getData() {
        return parser == null ? null : parser.getData(RegisterSuccess.class);
    }
}
