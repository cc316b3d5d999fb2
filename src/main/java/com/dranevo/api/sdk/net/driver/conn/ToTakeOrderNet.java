/*
 * Sends the caller's body to HttpComm.API_FIND_NEAR_ACTIVE_ORDER while the object is constructed,
 * and keeps a GeneralParser over the returned stream so getData can later read it as a
 * ToTakeOrderList.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.ToTakeOrderList;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class ToTakeOrderNet extends BaseNetwork {
    public ToTakeOrderNet(Context context, String fromData) {
        super(context, false);
        url = HttpComm.API_FIND_NEAR_ACTIVE_ORDER;

        InputStream ins = getContentWithPOST(fromData);
        // With no stream, parser is left unassigned here and getData returns null.
        if (ins != null) {
            parser = new GeneralParser(context, ins);
        }
    }

    @Override
    public Object getData() {
        return parser == null ? null : parser.getData(ToTakeOrderList.class);
    }
}
