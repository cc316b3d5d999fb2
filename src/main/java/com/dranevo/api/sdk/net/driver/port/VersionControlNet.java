/*
 * Requests the version list by POSTing params from the constructor, and getData parses the reply
 * into a VersionControlBean.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.VersionControlBean;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class VersionControlNet extends BaseNetwork {
	public VersionControlNet(Context context, String params) {
		super(context, false);
		this.url = HttpComm.VESION_LIST_URL;
		InputStream contentWithPOST = getContentWithPOST(params);
		if (contentWithPOST != null) {
			parser = new GeneralParser(context, contentWithPOST);
		}
	}

    /**
     * Null comes back when no stream was received, since the parser exists only for a non-null
     * POST result.
     */
    @Override
    public Object getData() {
        if (parser == null)
            return null;
        return parser.getData(VersionControlBean.class);
    }

}
