/*
 * POSTs params to the endpoint named by API_sacn_list_info during construction and decodes the
 * reply as a SacnList when getData runs.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.SacnList;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class SacnListNet extends BaseNetwork {
    public SacnListNet(Context context, String params) {
        super(context, false);
        this.url = HttpComm.API_sacn_list_info;
        InputStream contentWithPOST = getContentWithPOST(params);
        if (contentWithPOST != null) {
            this.parser = new GeneralParser(context, contentWithPOST);
        }
    }

    /**
     * Null is returned when the constructor received no stream; otherwise the stored GeneralParser
     * is asked for a SacnList.
     */
    public Object getData() {
        if (this.parser == null)
            return null;
        return this.parser.getData(SacnList.class);
    }
}
