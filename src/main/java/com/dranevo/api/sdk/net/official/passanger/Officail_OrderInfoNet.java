/*
 * Posts params to "order/info" when constructed and holds a GeneralParser over the reply, which
 * getData turns into an Officail_OrderInfo; a null stream leaves parser null and getData returns
 * null.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.Officail_OrderInfo;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class Officail_OrderInfoNet extends BaseNetwork {
    /**
     * The params string is handed as it is to getContentWithPOST.
     */
    public Officail_OrderInfoNet(Context context, String params) {
        super(context, false);
        url = "order/info";
        InputStream is = getContentWithPOST(params);
        if (is != null) {
            parser = new GeneralParser(context, is);
        }
    }
    @Override
    public Object getData() {
        if (parser == null) {
            return null;
        }
        return parser.getData(Officail_OrderInfo.class);
    }
}
