/*
 * Posts the query string to HttpComm.API_DRIVER_GET_EVALUATE_INFO in the constructor and exposes
 * the reply through getData as a GetEvaluateInfo.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.GetEvaluateInfo;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class GetEvaluateInfoNet extends BaseNetwork {

    public GetEvaluateInfoNet(Context context, String query) {
        super(context, false);
        this.url = HttpComm.API_DRIVER_GET_EVALUATE_INFO;

        InputStream in = getContentWithPOST(query);
        // A null stream leaves parser unassigned, so getData answers null.
        if (null != in) {
            parser = new GeneralParser(context, in);
        }
    }

    @Override
    public Object getData() {
        return parser == null ? null : parser.getData(GetEvaluateInfo.class);
    }
}
