/*
 * Fetches a recommend list. The constructor POSTs the params and keeps a parser over any reply,
 * and getData turns that reply into a RecommendList.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.RecommendList;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class RecommendListNet extends BaseNetwork {
    public RecommendListNet(Context context, String params) {
        super(context, false);
        this.url = HttpComm.API_recommend_list_info;
        // The POST is issued here, after the endpoint is chosen, so the request is made before the
        // constructor returns.
        InputStream contentWithPOST = getContentWithPOST(params);
        if (contentWithPOST != null) {
            this.parser = new GeneralParser(context, contentWithPOST);
        }
    }

    public Object getData() {
        if (this.parser == null)
            return null;
        return this.parser.getData(RecommendList.class);
    }
}
