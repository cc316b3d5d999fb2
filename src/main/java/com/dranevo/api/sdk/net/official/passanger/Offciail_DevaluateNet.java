/*
 * Posts params to "devaluate/add" inside the constructor, so creating the object is what sends the
 * request; getData returns the response parsed as Offciail_Devaluate, or null when no stream came
 * back.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.Offciail_Devaluate;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class Offciail_DevaluateNet extends BaseNetwork {
    public Offciail_DevaluateNet(Context context, String params) {
        super(context, false);
        url = "devaluate/add";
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
        // The parsed value comes back as a plain Object, so callers cast it to Offciail_Devaluate.
        return parser.getData(Offciail_Devaluate.class);
    }
}
