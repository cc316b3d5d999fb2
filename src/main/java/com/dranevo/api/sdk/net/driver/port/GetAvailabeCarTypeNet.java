/*
 * Posts the request body to HttpComm.API_CAR_TYPE_AVAILABE when constructed, and getData parses
 * the stored reply as GetAvailabeCarTypeRespBean.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.share.GetAvailabeCarTypeRespBean;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class GetAvailabeCarTypeNet extends BaseNetwork {

    public GetAvailabeCarTypeNet(Context context, String reqBody) {
        super(context, false);
        url = HttpComm.API_CAR_TYPE_AVAILABE;

        InputStream in = getContentWithPOST(reqBody);
        // Without a stream no parser is made here, and getData then returns null.
        if (null != in) {
            parser = new GeneralParser(context, in);
        }
    }

    @Override
    public Object getData() {
        return parser == null ? null : parser.getData(GetAvailabeCarTypeRespBean.class);
    }
}
