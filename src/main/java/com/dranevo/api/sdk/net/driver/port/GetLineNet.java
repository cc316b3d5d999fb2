/*
 * Posts the params string to the CONFIG_LINE endpoint during construction, and getData exposes the
 * reply parsed as a Line.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.Line;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class GetLineNet extends BaseNetwork {
    public GetLineNet(Context context, String params) {
        super(context, false);
        this.url = HttpComm.CONFIG_LINE;
        InputStream contentWithPOST = getContentWithPOST(params);
        if (contentWithPOST != null) {
            this.parser = new GeneralParser(context, contentWithPOST);
        }
    }

    /**
     * Null here means the POST returned no stream; otherwise the parser decodes the body as a
     * Line.
     */
    public Object getData() {
        if (this.parser == null)
            return null;
        return this.parser.getData(Line.class);
    }
}
