/*
 * Posts params to HttpComm.OFFICIAL_INFO_Url inside the constructor; a GeneralParser is kept only
 * when a stream comes back, and getData reads it as Officail_Info.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.Officail_Info;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class Officail_InfoNet extends BaseNetwork {
    public Officail_InfoNet(Context context, String params) {
        super(context, false);
        url = HttpComm.OFFICIAL_INFO_Url;
        InputStream is = getContentWithPOST(params);
        if (is != null) {
            parser = new GeneralParser(context, is);
        }
    }
    @Override
    public Object getData() {
        // Without a stream there is nothing to parse, so null is the result instead of an
        // Officail_Info.
        if (parser == null) {
            return null;
        }
        return parser.getData(Officail_Info.class);
    }
}
