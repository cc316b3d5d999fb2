/*
 * Posts params to "org/order_operate" while constructing and keeps a GeneralParser over any reply;
 * getData reads it back as Official_Operate.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.Official_Operate;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class Official_OperateNet extends BaseNetwork {
    public Official_OperateNet(Context context, String params) {
        super(context, false);
        url = "org/order_operate";
        InputStream is = getContentWithPOST(params);
        if (is != null) {
            parser = new GeneralParser(context, is);
        }
    }
    @Override
    public Object getData() {
        // The parsed Official_Operate is handed back as a plain Object, so callers cast it.
        return parser.getData(Official_Operate.class);
    }
}
