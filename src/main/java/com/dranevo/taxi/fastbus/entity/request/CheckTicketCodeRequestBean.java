/*
 * Request holder on top of BaseRequest. The constructor only passes the Context to the superclass,
 * and order_id and travel_code are plain strings that stay null until their setters are called.
 */
package com.dranevo.taxi.fastbus.entity.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class CheckTicketCodeRequestBean extends BaseRequest {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public String getTravel_code() {
        return travel_code;
    }

    private String travel_code;

    public CheckTicketCodeRequestBean(Context cxt) {
        super(cxt);
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setTravel_code(String travel_code) {
        this.travel_code = travel_code;
    }
}
