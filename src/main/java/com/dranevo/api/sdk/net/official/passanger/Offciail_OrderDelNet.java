/*
 * Issues a POST to "order/del" with the given params from inside the constructor and keeps a
 * GeneralParser over any returned stream.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.Offciail_Del;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class Offciail_OrderDelNet extends BaseNetwork {
    public Offciail_OrderDelNet(Context context, String params) {
        super(context, false);
        url = "order/del";
        InputStream is = getContentWithPOST(params);
        if (is != null) {
            parser = new GeneralParser(context, is);
        }
    }
    @Override
    public Object getData() {
        // Returns null when no response stream produced a parser.
        if (parser == null) {
            return null;
        }
        // With a parser present, the result is whatever GeneralParser produces for the
        // Offciail_Del type.
        return parser.getData(Offciail_Del.class);
    }
}
