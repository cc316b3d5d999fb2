package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class EndAddressHistoryRequest extends BaseRequest {
    private int order_type;
    private String phone;

    public EndAddressHistoryRequest(Context mContext) {
        super(mContext);
        // Fixed at 8 on construction. There is no setter, so every such request carries 8.
        order_type = 8;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
