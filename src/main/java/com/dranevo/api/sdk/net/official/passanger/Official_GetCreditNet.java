/*
 * Posts params to "official/get_pay_credit" inside the constructor and exposes the reply, typed as
 * Official_GetCredit, through getData.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.Official_GetCredit;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class Official_GetCreditNet extends BaseNetwork {
    /**
     * The request is sent before the constructor returns; getData only reads what that request
     * produced.
     */
    public Official_GetCreditNet(Context context, String params) {
        super(context, false);
        url = "official/get_pay_credit";
        InputStream is = getContentWithPOST(params);
        if (is != null) {
            parser = new GeneralParser(context, is);
        }
    }
    @Override
    public Object getData() {
        return parser.getData(Official_GetCredit.class);
    }
}
