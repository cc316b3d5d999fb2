/*
 * Holds a gateway and a code in a BaseRequest; both are private with setters only, so they stay
 * null until set.
 */
package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class PayCostRequest extends BaseRequest {

    private String gateway;
    private String id_code;

    public PayCostRequest(Context context) {
        super(context);
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setId_code(String id_code) {
        this.id_code = id_code;
    }
}
