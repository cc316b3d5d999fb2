package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class CheckDriverAddOrderRequest extends BaseRequest {
    /**
     * Both ids stay null until set, and no getters are defined.
     */
    private String dispatched_id;
    private String line_id;

    public CheckDriverAddOrderRequest(Context mContext) {
        super(mContext);
    }

    public void setDispatched_id(String dispatched_id) {
        this.dispatched_id = dispatched_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }
}
