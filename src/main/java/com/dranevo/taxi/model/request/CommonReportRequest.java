package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class CommonReportRequest extends BaseRequest {
    private String driver_id;
    /**
     * Accepts any object and holds it by reference. Changes made to it after the call show up in
     * this request.
     */
    private Object parameters;
    private String uri;

    public CommonReportRequest(Context mContext) {
        super(mContext);
    }

    public String getDriver_id() {
        return driver_id;
    }

    public Object getParameters() {
        return parameters;
    }

    public String getUri() {
        return uri;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setParameters(Object parameters) {
        this.parameters = parameters;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
