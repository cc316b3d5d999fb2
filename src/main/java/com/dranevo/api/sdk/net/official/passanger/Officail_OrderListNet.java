/*
 * Posts params to "order/passengerorders" in the constructor, then getData reads the reply as one
 * of two shapes, trying OfficialOrders first and OfficialOrders2 second.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.OrderList.OfficialOrders;
import com.dranevo.api.sdk.model.official.passanger.Return.OrderList.OfficialOrders2;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class Officail_OrderListNet extends BaseNetwork {
    public Officail_OrderListNet(Context context, String params) {
        super(context, false);
        url = "order/passengerorders";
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
        // A null first attempt picks the fallback: a reply that yields no OfficialOrders is parsed
        // as OfficialOrders2, which may itself be null, so callers must check which type, if any,
        // came back.
        if(parser.getData(OfficialOrders.class)!=null){
        return parser.getData(OfficialOrders.class);
        }else{
            return parser.getData(OfficialOrders2.class);
        }
    }
}
