package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class DispatchedIdListRequest extends BaseRequest {
    /**
     * Stays null until setDispatched_id is called.
     */
    private String dispatched_id;

    public DispatchedIdListRequest(Context mContext) {
        super(mContext);
    }

    public String getDispatched_id() {
        return dispatched_id;
    }

    public void setDispatched_id(String dispatched_id) {
        this.dispatched_id = dispatched_id;
    }
}
