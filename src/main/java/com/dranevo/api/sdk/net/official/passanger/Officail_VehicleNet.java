/*
 * Posts params to "vehicle/list" from the constructor and holds a GeneralParser over the reply,
 * which getData maps to Officail_Vehicle.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.Officail_Vehicle;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class Officail_VehicleNet extends BaseNetwork {
    public Officail_VehicleNet(Context context, String params) {
        super(context, false);
        url = "vehicle/list";
        InputStream is = getContentWithPOST(params);
        if (is != null) {
            parser = new GeneralParser(context, is);
        }
    }
    @Override
    public Object getData() {
        // Null comes back, rather than a parse attempt, when the request produced no stream.
        if (parser == null) {
            return null;
        }
        return parser.getData(Officail_Vehicle.class);
    }
}
