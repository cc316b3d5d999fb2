package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class ChangeDriverRecordRequest extends BaseRequest {
    /**
     * Has no getter; it stays 0 until setRecord_status is called.
     */
    private int record_status;

    public ChangeDriverRecordRequest(Context mContext) {
        super(mContext);
    }

    public void setRecord_status(int record_status) {
        this.record_status = record_status;
    }
}
