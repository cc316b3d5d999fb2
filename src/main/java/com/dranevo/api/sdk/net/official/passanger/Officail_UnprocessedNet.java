/*
 * Posts params to "org/order_query" in the constructor and, in getData, reads the reply as
 * Officail_Unprocessed or, when that gives null, as Officail_Unprocessed2.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.OrderList.UnprocessedList.Officail_Unprocessed;
import com.dranevo.api.sdk.model.official.passanger.Return.OrderList.UnprocessedList.Officail_Unprocessed2;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class Officail_UnprocessedNet extends BaseNetwork {
    public Officail_UnprocessedNet(Context context, String params) {
        super(context, false);
        url = "org/order_query";
        InputStream is = getContentWithPOST(params);
        if (is != null) {
            parser = new GeneralParser(context, is);
        }
    }
    @Override
    public Object getData() {
        if (parser == null) {
            return null;
        }
        // The order of the two tries matters: Officail_Unprocessed wins whenever it parses to
        // non-null, so Officail_Unprocessed2 is reached only as the fallback, and the caller has
        // to test which type it received, or null.
        if(parser.getData(Officail_Unprocessed.class)!=null){
            return parser.getData(Officail_Unprocessed.class);
        }else{
            return parser.getData(Officail_Unprocessed2.class);
        }
    }
}
