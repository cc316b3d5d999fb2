/*
 * Writes user cache data by POSTing params during construction; getData later parses the server
 * reply into a UserCacheSet.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.UserCacheSet;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class UserCacheSetNet extends BaseNetwork {
    public UserCacheSetNet(Context context, String params) {
        super(context, false);
        this.url = HttpComm.API_user_cache_set_info;
        // The POST is made after url is assigned. A null stream leaves parser unassigned, and
        // getData then answers null.
        InputStream contentWithPOST = getContentWithPOST(params);
        if (contentWithPOST != null) {
            this.parser = new GeneralParser(context, contentWithPOST);
        }
    }

    @Override
    public Object getData() {
        if (this.parser == null)
            return null;
        return this.parser.getData(UserCacheSet.class);
    }
}
