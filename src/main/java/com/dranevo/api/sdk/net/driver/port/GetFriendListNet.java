/*
 * Sends the caller's body string as a POST to the driver friend-list endpoint while the object is
 * being constructed. Any reply is later mapped into a GetFriendListBack through a GeneralParser.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.GetFriendListBack;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class GetFriendListNet extends BaseNetwork {

    public GetFriendListNet(Context context, String bodyParams) {
        super(context, false);
        this.url = HttpComm.API_DRIVER_GET_FRIEND_LIST;
        // A null stream leaves the inherited parser unassigned here, and getData then reports null
        // rather than throwing.
        InputStream contentWithPOST = getContentWithPOST(bodyParams);
        if (contentWithPOST != null) {
            parser = new GeneralParser(context, contentWithPOST);
        }
    }

    @Override
    public Object getData() {
        if (parser == null)
            return null;
        return parser.getData(GetFriendListBack.class);
    }

}
