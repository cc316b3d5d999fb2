package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/** Body of the request for a virtual number between driver and passenger. */
public class SecurityNumberRequest extends BaseRequest {
    private String order_id;
    private String to_phone;

    public SecurityNumberRequest(Context context) {
        super(context);
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getTo_phone() {
        return to_phone;
    }

    public void setTo_phone(String to_phone) {
        this.to_phone = to_phone;
    }

}
