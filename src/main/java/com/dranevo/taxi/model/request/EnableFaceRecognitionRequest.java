package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class EnableFaceRecognitionRequest extends BaseRequest {
    /**
     * Both values stay null until their setters are called.
     */
    private String imei;

    private String om_code;

    public EnableFaceRecognitionRequest(Context mContext) {
        super(mContext);
    }

    public String getImei() {
        return imei;
    }

    public String getOm_code() {
        return om_code;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOm_code(String om_code) {
        this.om_code = om_code;
    }
}
