/*
 * Reads user cache data. The constructor POSTs the params and keeps any reply stream in a
 * GeneralParser, which getData maps to UserCacheGet.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.UserCacheGet;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class UserCacheGetNet extends BaseNetwork {
    public UserCacheGetNet(Context context, String params) {
        super(context, false);
        this.url = HttpComm.API_user_cache_get_info;
        InputStream contentWithPOST = getContentWithPOST(params);
        if (contentWithPOST != null) {
            this.parser = new GeneralParser(context, contentWithPOST);
        }
    }

    /**
     * Returns null if the POST yielded nothing, so the caller must null-check before casting the
     * Object to UserCacheGet.
     */
    public Object getData() {
        if (this.parser == null)
            return null;
        return this.parser.getData(UserCacheGet.class);
    }
}
