/*
 * Posts the caller's body to HttpComm.CHECK_OWN_URL during construction; getData turns the stored
 * reply into a CheckOwnResponseBean.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.CheckOwnResponseBean;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class CheckOwnNet extends BaseNetwork {
    public CheckOwnNet(Context context, String fromData) {
        super(context, false);
        url = HttpComm.CHECK_OWN_URL;

        InputStream ins = getContentWithPOST(fromData);
        // A missing stream leaves parser unassigned here, so getData answers null rather than
        // calling the parser.
        if (ins != null) {
            parser = new GeneralParser(context, ins);
        }
    }

    @Override
    public Object getData() {
        return parser == null ? null : parser.getData(CheckOwnResponseBean.class);
    }
}
