package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class DriverTodayBillRequest extends BaseRequest {
    /**
     * Has no getter; it stays null until setDriver_id is called.
     */
    private String driver_id;

    public DriverTodayBillRequest(Context mContext) {
        super(mContext);
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }
}
