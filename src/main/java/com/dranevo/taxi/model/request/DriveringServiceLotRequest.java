package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.Location;

public class DriveringServiceLotRequest extends BaseRequest {
    /**
     * Held by reference, so later changes to the caller's Location show up in this request.
     */
    private Location location;

    public DriveringServiceLotRequest(Context mContext) {
        super(mContext);
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
