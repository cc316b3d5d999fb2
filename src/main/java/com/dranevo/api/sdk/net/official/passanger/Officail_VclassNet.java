/*
 * Posts params to "vclass/passengeruseable" during construction; getData returns the reply parsed
 * as Officail_Vehicle, the same model Officail_VehicleNet uses for "vehicle/list", or null with no
 * stream.
 */
package com.dranevo.api.sdk.net.official.passanger;

import android.content.Context;

import com.dranevo.api.sdk.model.official.passanger.Return.Officail_Vehicle;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

public class Officail_VclassNet extends BaseNetwork {
    public Officail_VclassNet(Context context, String params) {
        super(context, false);
        url = "vclass/passengeruseable";
        InputStream is = getContentWithPOST(params);
        if (is != null) {
            parser = new GeneralParser(context, is);
        }
    }
    @Override
    public Object getData() {
        // A null parser means the POST returned no stream.
        if (parser == null) {
            return null;
        }
        return parser.getData(Officail_Vehicle.class);
    }
}
