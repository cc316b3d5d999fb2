/*
 * Posts the caller's params to the endpoint named by HttpComm.OFFICIAL_CANCEL_PRICE_Url while
 * being constructed, and keeps a GeneralParser over the response; getData then maps that response
 * into Offciail_CancelPrice.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.Offciail_CancelPrice;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class Offciail_CancelPriceNet extends BaseNetwork {
    public Offciail_CancelPriceNet(Context context, String params) {
        super(context, false);
        url = HttpComm.OFFICIAL_CANCEL_PRICE_Url;
        InputStream is = getContentWithPOST(params);
        // No parser is built when the POST yields no stream, and getData checks for that below.
        if (is != null) {
            parser = new GeneralParser(context, is);
        }
    }
    @Override
    public Object getData() {
        if (parser == null) {
            return null;
        }
        return parser.getData(Offciail_CancelPrice.class);
    }
}
