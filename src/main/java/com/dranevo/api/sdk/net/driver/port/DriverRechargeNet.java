/*
 * Posts the caller's body to HttpComm.API_DRIVER_RECHARGE when constructed; getData reads the
 * reply as DriverRecharge, as CiticPayNet does for its endpoint.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.DriverRecharge;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class DriverRechargeNet extends BaseNetwork {
    public DriverRechargeNet(Context context, String fromData) {
        super(context, false);
        url = HttpComm.API_DRIVER_RECHARGE;

        InputStream ins = getContentWithPOST(fromData);
        if (ins != null) {
            parser = new GeneralParser(context, ins);
        }
    }
    @Override
    public Object getData() {
        // Null when no stream came back from the constructor's call.
        return parser == null ? null : parser.getData(DriverRecharge.class);
    }
}
