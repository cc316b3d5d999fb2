/*
 * Posts params to "org/path" inside the constructor and keeps a GeneralParser over the reply,
 * which getData turns into an Official_OrgPath.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.Official_OrgPath;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class Official_OrgPathNet extends BaseNetwork {
    /**
     * Constructing the object performs the request; this class has no separate send method.
     */
    public Official_OrgPathNet(Context context, String params) {
        super(context, false);
        url = "org/path";
        InputStream is = getContentWithPOST(params);
        if (is != null) {
            parser = new GeneralParser(context, is);
        }
    }
    @Override
    public Object getData() {
        return parser.getData(Official_OrgPath.class);
    }
}
