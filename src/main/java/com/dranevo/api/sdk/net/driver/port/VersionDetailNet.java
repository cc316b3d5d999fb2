/*
 * Requests version details: the params are POSTed while constructing, and any reply is later
 * decoded into a VersionDetailBean.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.VersionDetailBean;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class VersionDetailNet extends BaseNetwork {
	public VersionDetailNet(Context context, String params) {
		super(context, false);
		this.url = HttpComm.VESION_DETAIL_URL;
		InputStream contentWithPOST = getContentWithPOST(params);
		if (contentWithPOST != null) {
			this.parser = new GeneralParser(context, contentWithPOST);
		}
	}

    /**
     * Returns null if the constructor got no stream, because the parser field was then never
     * assigned.
     */
    public Object getData() {
        if (parser == null)
            return null;
        return parser.getData(VersionDetailBean.class);
    }
}
