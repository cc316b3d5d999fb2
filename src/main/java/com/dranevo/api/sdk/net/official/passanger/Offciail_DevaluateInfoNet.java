/*
 * Sends params by POST to the "devaluate/info" path during construction and, if a response stream
 * came back, wraps it in a GeneralParser that getData later reads as Offciail_DevaluateInfo.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.Offciail_DevaluateInfo;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class Offciail_DevaluateInfoNet extends BaseNetwork {
    public Offciail_DevaluateInfoNet(Context context, String params) {
        super(context, false);
        url = "devaluate/info";
        InputStream is = getContentWithPOST(params);
        if (is != null) {
            parser = new GeneralParser(context, is);
        }
    }
    @Override
    public Object getData() {
        // The parser is set above only for a non-null stream.
        if (parser == null) {
            return null;
        }
        // Each call asks the parser again for the typed result; this class stores no parsed value
        // of its own.
        return parser.getData(Offciail_DevaluateInfo.class);
    }
}
