package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class DriverCountRequest extends BaseRequest {
    /**
     * Has no getter; it stays 0 until set.
     */
    private int is_drivering_service_mode;

    public DriverCountRequest(Context mContext) {
        super(mContext);
    }

    public void setIs_drivering_service_mode(int is_drivering_service_mode) {
        this.is_drivering_service_mode = is_drivering_service_mode;
    }
}
