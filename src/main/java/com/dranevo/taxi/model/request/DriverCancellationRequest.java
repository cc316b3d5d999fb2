package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class DriverCancellationRequest extends BaseRequest {
    /**
     * Package-private, and null until setVcode is called.
     */
    String vcode;

    public DriverCancellationRequest(Context mContext) {
        super(mContext);
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}
