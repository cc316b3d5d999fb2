/*
 * Posts the caller's body to HttpComm.API_DRIVER_DELETE_FRIEND in the constructor; getData reads
 * the reply as DriverDeleteFriendBack, the same type DriverShareToFriendNet uses.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.DriverDeleteFriendBack;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class DriverDeleteFriendNet extends BaseNetwork {
    public DriverDeleteFriendNet(Context context, String fromData) {
        super(context, false);
        url = HttpComm.API_DRIVER_DELETE_FRIEND;

        InputStream ins = getContentWithPOST(fromData);
        if (ins != null) {
            parser = new GeneralParser(context, ins);
        }
    }

    @Override
    public Object getData() {
        // Null is returned when the constructor got no stream to parse.
        return parser == null ? null : parser.getData(DriverDeleteFriendBack.class );
    }
}
