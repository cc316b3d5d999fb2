/*
 * The constructor performs the whole exchange: it sets the rank endpoint, POSTs jsonParams and
 * wraps any reply in a GeneralParser. getData only converts that stored reply into
 * GetDriverRankBack.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.returns.GetDriverRankBack;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

/**
 * 获取司机排名和接单量
 */
public class GetDriverRankNet extends BaseNetwork {

    public GetDriverRankNet(Context context, String jsonParams) {
        super(context, false);
        this.url = HttpComm.API_DRIVER_RANK;
        InputStream is = getContentWithPOST(jsonParams);
        if (is != null) {
            parser = new GeneralParser(context, is);
        }
    }

    @Override
    public Object getData() {
        // parser is non-null exactly when the POST returned a stream; otherwise null is returned
        // without parsing.
        if (parser != null) {
            return parser.getData(GetDriverRankBack.class);
        } else {
            return null;
        }
    }
}
