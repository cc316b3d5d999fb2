/*
 * Posts the caller's body to HttpComm.API_DRIVER_TO_FRIENDS during construction and keeps a
 * GeneralParser over the reply for getData.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.DriverDeleteFriendBack;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class DriverShareToFriendNet extends BaseNetwork {
    public DriverShareToFriendNet(Context context, String fromData) {
        super(context, false);
        url = HttpComm.API_DRIVER_TO_FRIENDS;

        InputStream ins = getContentWithPOST(fromData);
        if (ins != null) {
            parser = new GeneralParser(context, ins);
        }
    }

    @Override
    public Object getData() {
        // Parsed as DriverDeleteFriendBack, the type DriverDeleteFriendNet also uses, so both
        // replies are read through one model.
        return parser == null ? null : parser.getData(DriverDeleteFriendBack.class);
    }
}
