/*
 * Posts params to the HttpComm.OFFICIAL_COMBO_Url endpoint during construction and exposes the
 * reply, typed as Officail_Combo, through getData.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.Officail_Combo;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class Officail_ComboNet extends BaseNetwork {
    public Officail_ComboNet(Context context, String params) {
        super(context, false);
        // The path comes from the shared HttpComm constant rather than a literal, so it follows
        // any change to that constant.
        url = HttpComm.OFFICIAL_COMBO_Url;
        InputStream is = getContentWithPOST(params);
        if (is != null) {
            parser = new GeneralParser(context, is);
        }
    }
    @Override
    public Object getData() {
        // The parser is created only for a non-null stream.
        if (parser == null) {
            return null;
        }
        return parser.getData(Officail_Combo.class);
    }
}
